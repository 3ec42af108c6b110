// Stand-in for the cocos2d-android class CCDirector. It draws nothing: while attached to a view and
// not paused it runs one frame per animation interval from a Handler on the main looper, stepping the
// running scene by the real elapsed time (SystemClock.uptimeMillis).
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
    /** Set by the CCGLSurfaceView constructor. */
    public static Activity theApp;
    private static CCDirector sharedDirector_;

    private final Handler handler_ = new Handler(Looper.getMainLooper());
    private final Runnable frame_ = new Runnable() {
        @Override
        public void run() {
            mainLoop();
        }
    };
    private View view_;
    private CCScene runningScene_;
    private float animationInterval_ = 1.0f / 60;
    private boolean paused_;
    private long lastUpdate_;

    public static CCDirector sharedDirector() {
        if (sharedDirector_ == null)
            sharedDirector_ = new CCDirector();
        return sharedDirector_;
    }

    public Activity getActivity() {
        return theApp;
    }

    public float getContentScaleFactor() {
        return 1;
    }

    public void attachInView(View view) {
        view_ = view;
        startAnimation();
    }

    public CCGLSurfaceView getOpenGLView() {
        return (CCGLSurfaceView) view_;
    }

    /**
     * This is ignored, so convertToGL only flips y; cocos2d-android also rotates points for
     * landscape orientations.
     */
    public void setDeviceOrientation(int orientation) {
    }

    /**
     * This is ignored here; cocos2d-android draws a frame-rate counter.
     */
    public void setDisplayFPS(boolean display) {
    }

    public void setLandscape(boolean landscape) {
    }

    public void setAnimationInterval(float interval) {
        animationInterval_ = interval;
        startAnimation();
    }

    public void runWithScene(CCScene scene) {
        replaceScene(scene);
    }

    /** The old scene exits and is cleaned up; the new one enters and finishes its transition. */
    public void replaceScene(CCScene scene) {
        // The swap happens at once here; cocos2d-android swaps in the new scene at the next frame.
        if (runningScene_ != null) {
            runningScene_.onExit();
            runningScene_.cleanup();
        }
        runningScene_ = scene;
        scene.onEnter();
        scene.onEnterTransitionDidFinish();
    }

    public CCScene getRunningScene() {
        return runningScene_;
    }

    public void pause() {
        paused_ = true;
        handler_.removeCallbacks(frame_);
    }

    public void resume() {
        paused_ = false;
        startAnimation();
    }

    public void end() {
        pause();
        if (runningScene_ != null) {
            runningScene_.onExit();
            runningScene_.cleanup();
            runningScene_ = null;
        }
    }

    public CGSize winSize() {
        if (view_ != null && view_.getWidth() > 0)
            return new CGSize(view_.getWidth(), view_.getHeight());
        return displaySize();
    }

    public CGSize displaySize() {
        DisplayMetrics metrics = theApp.getResources().getDisplayMetrics();
        return new CGSize(metrics.widthPixels, metrics.heightPixels);
    }

    /** Turns a view point (origin top left) into a GL point (origin bottom left). */
    public CGPoint convertToGL(CGPoint point) {
        return CGPoint.ccp(point.x, winSize().height - point.y);
    }

    private void startAnimation() {
        handler_.removeCallbacks(frame_);
        if (view_ != null && !paused_) {
            lastUpdate_ = SystemClock.uptimeMillis();
            handler_.postDelayed(frame_, frameMillis());
        }
    }

    private long frameMillis() {
        return Math.max(1, Math.round(animationInterval_ * 1000));
    }

    private void mainLoop() {
        long now = SystemClock.uptimeMillis();
        float dt = (now - lastUpdate_) / 1000f;
        lastUpdate_ = now;
        handler_.postDelayed(frame_, frameMillis());
        if (runningScene_ != null)
            ((CCNode) runningScene_).tick(dt);
    }
}
