/*
 * Checks the paging layer with three empty pages in a 300 by 400 rect. Pages are placed downward,
 * calls that move to, select, add or remove pages end on the page asked, and a drag snaps either
 * to the nearest page or back.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.junit.Test;

/** Job 17: the paging layer, three pages 400 high overlapping by 100. */
public class SpinnerWheelTest extends GameTest {
	ArrayList<CCLayer> pages = new ArrayList<CCLayer>();
	CCSpinnerWheel wheel;

	void showWheel() {
		launch();
		for (int page = 0; page < 3; page++)
			pages.add(new CCLayer());
		// With 100 passed here, pages sit 300 apart: page 0 at 300 and page 2 at -300. The wheel's
		// y is 300 times the current page.
		wheel = new CCSpinnerWheel().initWithLayers(pages, 100, CGRect.make(CGPoint.zero(), new CGSize(300, 400)));
		CCScene scene = CCScene.node();
		scene.addChild(wheel);
		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * Presses at the first y, moves through the rest and lifts at the last, all at x 150, then
	 * idles while the snap runs.
	 */
	void drag(float... ys) {
		touch(MotionEvent.ACTION_DOWN, CGPoint.ccp(150, ys[0]));
		for (int i = 1; i < ys.length; i++)
			touch(MotionEvent.ACTION_MOVE, CGPoint.ccp(150, ys[i]));
		touch(MotionEvent.ACTION_UP, CGPoint.ccp(150, ys[ys.length - 1]));
		idle(400);
	}

	@Test
	public void pagesStackDownwardAndEachCallEndsOnThePageAsked() {
		showWheel();
		assertEquals(300, pages.get(0).getPosition().y, 0);
		assertEquals(-300, pages.get(2).getPosition().y, 0);

		wheel.moveToPage(2);
		idle(400);
		assertEquals(600, wheel.getPosition().y, 0);
		wheel.selectPage(1);
		assertEquals(300, wheel.getPosition().y, 0);
		wheel.addPage(new CCLayer(), 0);
		idle(400);
		assertEquals(4, wheel.totalScreens());
		assertEquals(4, wheel.getChildren().size());
		assertEquals(300, wheel.getPosition().y, 0);
		wheel.moveToPage(3);
		// Removing the last page while it is current moves the current page back to the new last
		// page, index 2.
		wheel.removePage(pages.get(3));
		idle(400);
		assertEquals(2, wheel.currentScreen_);
		assertEquals(600, wheel.getPosition().y, 0);
		wheel.removePageWithNumber(0);
		wheel.moveToPage(1);
		idle(400);
		assertEquals(1, wheel.currentScreen_);
		assertEquals(300, wheel.getPosition().y, 0);
	}

	@Test
	public void aLongDragSnapsToTheNearestPageAndAShortOneBack() {
		showWheel();
		// This 210 point drag lands on page 1. The next drag covers only 12 points, so the wheel
		// stays on page 1.
		drag(100, 110, 310);
		assertEquals(1, wheel.currentScreen_);
		assertEquals(300, wheel.getPosition().y, 0);
		drag(100, 105, 112);
		assertEquals(1, wheel.currentScreen_);
		assertEquals(300, wheel.getPosition().y, 0);
	}
}
