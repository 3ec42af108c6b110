// Stand-in for the cocos2d-android class CCLayer: a node that, with touch enabled, registers with the
// CCTouchDispatcher while it is running. It ignores its anchor point when placed.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
    private boolean isTouchEnabled_;

    public CCLayer() {
        isRelativeAnchorPoint_ = false;
    }

    public void setIsTouchEnabled(boolean enabled) {
        if (enabled == isTouchEnabled_)
            return;
        isTouchEnabled_ = enabled;
        if (isRunning()) {
            if (enabled)
                registerWithTouchDispatcher();
            else
                CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
        }
    }

    public void registerWithTouchDispatcher() {
        // This stub registers a targeted, non-swallowing delegate at priority 0, whereas cocos2d's
        // CCLayer registers a standard delegate.
        CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, 0, false);
    }

    @Override
    public void onEnter() {
        if (isTouchEnabled_)
            registerWithTouchDispatcher();
        super.onEnter();
    }

    @Override
    public void onExit() {
        if (isTouchEnabled_)
            CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
        super.onExit();
    }

    public boolean ccTouchesBegan(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesMoved(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesEnded(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesCancelled(MotionEvent event) {
        return false;
    }
}
