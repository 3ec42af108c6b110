// Stand-in for the cocos2d-android class CCMenuItemLabel: a menu item shown by a label, sized by it.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.ccColor3B;

/**
 * Disabling it leaves the label's colour unchanged here, whereas cocos2d's CCMenuItemLabel
 * switches to a disabled colour.
 */
public class CCMenuItemLabel extends CCMenuItem {
    private CCLabel label_;

    protected CCMenuItemLabel(CCLabel label, Object target, String selector) {
        super(target, selector);
        setLabel(label);
    }

    public static CCMenuItemLabel item(CCLabel label, Object target, String selector) {
        return new CCMenuItemLabel(label, target, selector);
    }

    public static CCMenuItemLabel item(String string, Object target, String selector) {
        return new CCMenuItemLabel(CCLabel.makeLabel(string, "Arial", 32), target, selector);
    }

    public void setLabel(CCLabel label) {
        label_ = label;
        setContentSize(label.getContentSize());
    }

    public CCLabel getLabel() {
        return label_;
    }

    public void setColor(ccColor3B color) {
        label_.setColor(color);
    }
}
