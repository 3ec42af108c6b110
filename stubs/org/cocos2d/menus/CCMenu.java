// Stand-in for the cocos2d-android class CCMenu: a touch layer holding menu items. A touch selects the
// enabled, visible item under it (hit-tested through the parents' positions and scales), moving onto
// another item selects that one, and ending over the selected item activates it.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenu extends CCLayer {
    private static final int kCCMenuTouchPriority = -128;
    private CCMenuItem selectedItem_;

    /**
     * This menu starts at the origin with zero content size, whereas cocos2d's CCMenu starts
     * centred on the screen with the window size.
     */
    protected CCMenu() {
        setIsTouchEnabled(true);
    }

    public static CCMenu menu(CCMenuItem... items) {
        CCMenu menu = new CCMenu();
        for (CCMenuItem item : items)
            menu.addChild(item);
        return menu;
    }

    @Override
    public void registerWithTouchDispatcher() {
        CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, kCCMenuTouchPriority, true);
    }

    private CCMenuItem itemForTouch(MotionEvent event) {
        CGPoint point = convertToNodeSpace(
                CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY())));
        for (CCNode child : getChildren()) {
            if (!(child instanceof CCMenuItem) || !child.getVisible() || !((CCMenuItem) child).isEnabled())
                continue;
            float width = child.getContentSize().width * Math.abs(child.getScaleX());
            float height = child.getContentSize().height * Math.abs(child.getScaleY());
            float left = child.getPosition().x - child.getAnchorPoint().x * width;
            float bottom = child.getPosition().y - child.getAnchorPoint().y * height;
            if (point.x >= left && point.x <= left + width && point.y >= bottom && point.y <= bottom + height)
                return (CCMenuItem) child;
        }
        return null;
    }

    /**
     * The item being replaced gets no unselected call here, whereas cocos2d's menu unselects it
     * before selecting another.
     */
    private void select(CCMenuItem item) {
        selectedItem_ = item;
        if (item != null)
            item.selected();
    }

    @Override
    public boolean ccTouchesBegan(MotionEvent event) {
        select(itemForTouch(event));
        return selectedItem_ != null;
    }

    @Override
    public boolean ccTouchesMoved(MotionEvent event) {
        CCMenuItem item = itemForTouch(event);
        if (item != selectedItem_)
            select(item);
        return true;
    }

    @Override
    public boolean ccTouchesEnded(MotionEvent event) {
        CCMenuItem item = selectedItem_;
        select(null);
        if (item != null && item == itemForTouch(event))
            item.activate();
        return true;
    }

    @Override
    public boolean ccTouchesCancelled(MotionEvent event) {
        select(null);
        return true;
    }
}
