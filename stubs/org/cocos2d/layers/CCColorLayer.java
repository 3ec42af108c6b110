// Stand-in for the cocos2d-android class CCColorLayer: a layer filled with a colour, drawn by nothing here.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
    /**
     * The colour is ignored here; cocos2d-android fills the layer with it.
     */
    protected CCColorLayer(ccColor4B color) {
    }
}
