// Stand-in for the cocos2d-android class CCSprite: a node showing a texture, whose content size is
// the texture's.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;

public class CCSprite extends CCNode {
    private CCTexture2D texture_;

    protected CCSprite(CCTexture2D texture) {
        anchorPoint_ = CGPoint.ccp(0.5f, 0.5f);
        setTexture(texture);
    }

    public static CCSprite sprite(String path) {
        return sprite(CCTextureCache.sharedTextureCache().addImage(path));
    }

    public static CCSprite sprite(CCTexture2D texture) {
        return new CCSprite(texture);
    }

    public void setTexture(CCTexture2D texture) {
        texture_ = texture;
        setContentSize(texture.width, texture.height);
    }

    public CCTexture2D getTexture() {
        return texture_;
    }
}
