// Stand-in for the cocos2d-android class CCMenuItemImage: a sprite menu item built from two image paths.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItemSprite {
    protected CCMenuItemImage(String normalImage, String selectedImage, Object target, String selector) {
        super(CCSprite.sprite(normalImage), CCSprite.sprite(selectedImage), null, target, selector);
    }

    public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
        return new CCMenuItemImage(normalImage, selectedImage, target, selector);
    }
}
