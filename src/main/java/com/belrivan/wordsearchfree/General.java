/*
 * Detaches the given layer from its parent, passing true for cleanup.
 */
package com.belrivan.wordsearchfree;

import org.cocos2d.layers.CCLayer;

class General {
	 public static void closeLayer(CCLayer layer) {
		 layer.removeFromParentAndCleanup(true);
	}
}
