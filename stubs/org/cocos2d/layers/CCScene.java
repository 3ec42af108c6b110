// Stand-in for the cocos2d-android class CCScene: the root node of a screen, placed by its position.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
    protected CCScene() {
        // The content size stays zero here; cocos2d-android sizes a scene to the window.
        isRelativeAnchorPoint_ = false;
    }

    public static CCScene node() {
        return new CCScene();
    }
}
