// Stand-in for the cocos2d-android class CCMenuItem: the base of menu items. Activating an enabled
// item calls target.selector(item) by reflection.
package org.cocos2d.menus;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenuItem extends CCNode {
    private final Object target_;
    private final String selector_;
    private boolean isEnabled_ = true;

    protected CCMenuItem(Object target, String selector) {
        anchorPoint_ = CGPoint.ccp(0.5f, 0.5f);
        target_ = target;
        selector_ = selector;
    }

    public void setIsEnabled(boolean enabled) {
        isEnabled_ = enabled;
    }

    public boolean isEnabled() {
        return isEnabled_;
    }

    /** A finger is on the item. */
    public void selected() {
    }

    public void activate() {
        if (isEnabled_)
            CCCallFunc.invoke(target_, selector_, this);
    }
}
