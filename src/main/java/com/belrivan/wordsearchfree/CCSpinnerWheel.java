/*
 * Shows a vertical wheel of page layers and scrolls the whole layer along y so that one page at a
 * time rests in the active area. Pages are stacked downward by a fixed step of content height
 * minus the height offset, and each page position raises the layer by that same step. A touch that
 * starts inside touchArea records a start y. Moving at least 3 points switches state_ to sliding,
 * and the layer then follows the finger. On release moveToPage animates to a page chosen from the
 * layer's y, and moveToPageEnded returns state_ to idle. Globals.bTouch stays true after release
 * only when the layer did not move, which tells a tap from a drag.
 */
package com.belrivan.wordsearchfree;

import android.view.MotionEvent;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCDrawingPrimitives;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCSpinnerWheel extends CCLayer {

    public CGRect ActiveArea;
    public CGRect touchArea;
    public CGPoint pagesIndicatorPosition;
    public int currentScreen_;
    ArrayList<CCLayer> layers_;
    private int state_;
    private float minimumTouchLengthToSlide_;
    private float minimumTouchLengthToChangePage_;
    private boolean stealingTouchInProgress_;
    private float startSwipe_;
    private float pagesHeightOffset_;
    private float scrollTouch_ = 0;


    private static final int kCCScrollLayerStateIdle = 0;
    private static final int kCCScrollLayerStateSliding = 1;

    public int totalScreens() {
        return this.layers_.size();
    }

    public CCSpinnerWheel initWithLayers(ArrayList<CCLayer> layers, int heightOffset, CGRect activeArea) {
        setIsTouchEnabled(true);
        setAnchorPoint(CGPoint.zero());
        setContentSize(activeArea.size);
        minimumTouchLengthToSlide_ = 3.0f;
        minimumTouchLengthToChangePage_ = 10.0f;
        currentScreen_ = 0;
        pagesHeightOffset_ = heightOffset;
        this.layers_ = layers;
        ActiveArea = activeArea;
        // Same size as the active area but with its origin 100 points lower, so touches that begin
        // up to 100 points below the active area still start a swipe.
        touchArea = CGRect.make(CGPoint.make(activeArea.origin.x, activeArea.origin.y - 100), activeArea.size);
        updatePagesLayers();
        return this;
    }
    @Override
    public void visit(GL10 gl) {
        super.visit(gl);

        // enable point smoothing
        gl.glEnable(GL10.GL_POINT_SMOOTH);
        // blend with source alpha
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        gl.glPointSize(8 * CCDirector.sharedDirector().getContentScaleFactor());
        gl.glColor4f(0.5f, 0.5f, 0.5f, 1);
        CCDrawingPrimitives.ccDrawRect(gl, ActiveArea);
        gl.glColor4f(1, 1, 1, 1);
        gl.glPointSize(1);

        // disable point smoothing
        gl.glDisable(GL10.GL_POINT_SMOOTH);
    }
    public void updatePagesLayers() {
        int i = 0;
        for (CCLayer option : layers_) {
            // Page i sits at y = 300 - i * step. For example, with height 400 and offset 100 the
            // step is 300, so page 2 sits at -300, and raising the layer by 600 brings it to 300.
            option.setPosition(CGPoint.ccp(ActiveArea.origin.x + 10, 300 - (i * (getContentSize().height - pagesHeightOffset_))));
            // Pages already attached are only moved.
            if (option.getParent() != this)
                this.addChild(option, 10);
            i++;
        }
    }

    public CGPoint positionForPageWithNumber(int pageNumber) {
        // Only y changes: page n needs the layer raised n steps, which lands that page where page
        // 0 rests.
        return CGPoint.ccp(0, (pageNumber * (getContentSize().height - pagesHeightOffset_)));
    }

    public void addPage(CCLayer aPage) {
        addPage(aPage, this.layers_.size());
    }

    public void addPage(CCLayer aPage, int pageNumber)  {
        // Clamps the index to 0..size, so out-of-range numbers insert at the nearest end (-5 goes
        // to the front, 99 to the back).
        int max = Math.max(0, Math.min(pageNumber, this.layers_.size()));
        this.layers_.add(max, aPage);
        updatePagesLayers();
        moveToPage(currentScreen_);

    }

    public void removePage(CCLayer aPage) {
        this.layers_.remove(aPage);
        this.removeChild(aPage, true);
        updatePagesLayers();
        // Removing the last page, when shown, moves to the new last page.
        currentScreen_ = Math.min(this.currentScreen_, this.layers_.size() - 1);
        // With no pages left, currentScreen_ becomes -1 and moveToPage ignores it.
        moveToPage(currentScreen_);
    }

    public void removePageWithNumber(int page) {
        if (page >= 0 && page < this.layers_.size()) {
            removePage(this.layers_.get(page));
        }
    }

    @Override
    public void registerWithTouchDispatcher() {
        // Integer.MIN_VALUE gives this layer the first turn at touches ahead of other targeted
        // delegates, and false lets the touches continue on to them.
        CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, Integer.MIN_VALUE, false);
    }

    public void selectPage(int page) {
        if (page >= 0 && page < this.layers_.size()) {
            // Jumps at once, with no animation and no change to state_.
            this.position_ = positionForPageWithNumber(page);
            currentScreen_ = page;
        }
    }

    public void cancelAndStoleTouch(MotionEvent event) {
        stealingTouchInProgress_ = false;
        stealingTouchInProgress_ = true;
        stealingTouchInProgress_ = false;
    }

    public int pageNumberForPosition(CGPoint position)  {
        // The page comes from the layer's own current y divided by the step, rounded half up. With
        // step 300, y 420 gives 1.4, ceil 2, and since 2 - 1.4 = 0.6 it drops to page 1. y 480
        // gives 1.6, which stays at 2. The result is then clamped to a valid index.
        float pageFloat = (this.getPosition().y / (this.getContentSize().height - pagesHeightOffset_));
        int pageNumber = (int) Math.ceil(pageFloat);
        if (pageNumber - pageFloat >= 0.5f) {
            pageNumber--;
        }
        pageNumber = Math.max(0, pageNumber);
        pageNumber = Math.min(this.layers_.size() - 1, pageNumber);
        return pageNumber;
    }

    public void moveToPage(int page) {
        if (page >= 0 && page < this.layers_.size()) {
            CCMoveTo moveChangePage = CCMoveTo.action(0.3f, positionForPageWithNumber(page));
            // The callback is looked up by method name, so renaming moveToPageEnded silently stops
            // the reset to idle.
            CCSequence changePage = CCSequence.actions(moveChangePage, CCCallFunc.action(this, "moveToPageEnded"));
            runAction(changePage);
            // Set right away, before the 0.3 s slide finishes, so later drags measure from the
            // target page.
            currentScreen_ = page;
        }
    }

    // Called by name when the slide of moveToPage ends.
    public void moveToPageEnded() {
        state_ = kCCScrollLayerStateIdle;
    }

    @Override
    public boolean ccTouchesCancelled(MotionEvent event) {
        // While a touch is being taken over, cancellations are left to others.
        if (stealingTouchInProgress_) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture snaps back to the current page without animation.
            selectPage(currentScreen_);
        }
        return true;
    }

    @Override
    public boolean ccTouchesBegan(MotionEvent event) {

        boolean result = false;

        CGPoint touchPointEvent = CGPoint.ccp(event.getX(), event.getY());
        CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(touchPointEvent);

        // The bounds are inclusive and in GL coordinates, since convertToGL puts the origin at the
        // bottom-left.
        if (touchPoint.x >= touchArea.origin.x &&
                touchPoint.x <= touchArea.origin.x + touchArea.size.width &&
                touchPoint.y >= touchArea.origin.y &&
                touchPoint.y <= touchArea.origin.y + touchArea.size.height) {


            result = true;
            startSwipe_ = touchPoint.y;
            // Remembers the layer's y so ccTouchesEnded can tell whether the layer moved.
            scrollTouch_ = this.getPosition().y;
            state_ = kCCScrollLayerStateIdle;

            Globals.bTouch = true;
        }

        return result;
    }

    @Override
    public boolean ccTouchesMoved(MotionEvent event) {
        CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
        if (state_ != kCCScrollLayerStateSliding) {
            // The start point is re-based when sliding begins, so the 3-point threshold does not
            // make the page jump.
            if (Math.abs(touchPoint.y - startSwipe_) >= minimumTouchLengthToSlide_) {
                state_ = kCCScrollLayerStateSliding;
                startSwipe_ = touchPoint.y;
            }
        }

        if (state_ == kCCScrollLayerStateSliding) {
            // Offsets the current page's resting y by the finger travel. For example, on screen 1
            // with step 300, a 40-point upward move gives y 340.
            float fNewYPoint = currentScreen_ * (getContentSize().height - pagesHeightOffset_) + (touchPoint.y - startSwipe_);
            CGPoint newPoint = CGPoint.make(0, fNewYPoint);
            setPosition(newPoint);
        }
        return true;
    }

    @Override
    public boolean ccTouchesEnded(MotionEvent event) {
        CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));

        int newY = (int) touchPoint.y;
        // A release more than 10 points from the start, in either direction, settles on the page
        // nearest the layer's y; shorter releases return to the current page.
        if (newY - startSwipe_ < -minimumTouchLengthToChangePage_ && currentScreen_ + 1 <= this.layers_.size()) {
            moveToPage(pageNumberForPosition(touchPoint));
        } else if (newY - startSwipe_ > minimumTouchLengthToChangePage_ && currentScreen_ >= 0) {
            moveToPage(pageNumberForPosition(touchPoint));
        } else {

            moveToPage(currentScreen_);
        }

        // An unchanged y means a tap, so the touch is left for pages to act on as a selection.
        if (scrollTouch_ == getPosition().y) {
            Globals.bTouch = true;
        } else {
            Globals.bTouch = false;
        }
        return true;
    }
}
