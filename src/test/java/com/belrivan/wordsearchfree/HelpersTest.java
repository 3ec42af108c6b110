/*
 * Checks three small helpers on their own: a theme button whose image sprite swaps between off and
 * on textures, a toast that appears only once the application is flagged debuggable, and closing a
 * layer, which detaches it from its parent.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 18: the small public helpers. */
public class HelpersTest extends GameTest {
	@Test
	public void themeNodeSwapsItsOffAndOnImages() {
		launch();
		ThemeNode node = new ThemeNode(ESThemes.NEWS_PAPER);
		// The first child is the image sprite, and setIsSelected changes the texture of that same
		// sprite rather than replacing it.
		CCNode image = node.getChildren().get(0);
		assertEquals("M_newsThemeBtnOff.png", texture(image));
		node.setIsSelected(true);
		assertEquals("M_newsThemeBtnOn.png", texture(image));
		node.setIsSelected(false);
		assertEquals("M_newsThemeBtnOff.png", texture(image));
	}

	@Test
	public void theToastShowsOnlyInADebuggableBuild() {
		launch();
		MessageToast.Show("release");
		assertNull(ShadowToast.getTextOfLatestToast());
		// Setting FLAG_DEBUGGABLE on the running application's info is enough for the next Show
		// call to post a toast.
		activity.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		MessageToast.Show("debug");
		assertEquals("debug", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closeLayerRemovesItFromItsParent() {
		CCNode parent = new CCNode();
		CCLayer layer = new CCLayer();
		parent.addChild(layer);
		General.closeLayer(layer);
		assertNull(layer.getParent());
		assertTrue(parent.getChildren().isEmpty());
	}
}
