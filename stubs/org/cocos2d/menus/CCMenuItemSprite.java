// Stand-in for the cocos2d-android class CCMenuItemSprite: a menu item shown by its normal image (the
// selected and disabled ones are drawn by nothing here) and sized by it. While a finger holds it, its
// hold listener is called.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemSprite extends CCMenuItem {
    public interface OnHoldListener {
        public void OnHoldDown(Object sender);
    }

    private CCNode normalImage_;
    private Object holdSender_;
    private OnHoldListener holdListener_;

    protected CCMenuItemSprite(CCNode normalImage, CCNode selectedImage, CCNode disabledImage, Object target,
            String selector) {
        super(target, selector);
        setNormalImage(normalImage);
    }

    public static CCMenuItemSprite item(CCNode normalImage, CCNode selectedImage, Object target, String selector) {
        return new CCMenuItemSprite(normalImage, selectedImage, null, target, selector);
    }

    public void setNormalImage(CCNode image) {
        normalImage_ = image;
        setContentSize(image.getContentSize());
    }

    public CCNode getNormalImage() {
        return normalImage_;
    }

    public void setOnHoldDownListener(Object sender, OnHoldListener listener) {
        holdSender_ = sender;
        holdListener_ = listener;
    }

    @Override
    public void selected() {
        super.selected();
        if (holdListener_ != null)
            holdListener_.OnHoldDown(holdSender_);
    }
}
