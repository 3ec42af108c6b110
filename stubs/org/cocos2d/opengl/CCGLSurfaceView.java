// Stand-in for the cocos2d-android class CCGLSurfaceView: a plain View that renders nothing. Creating
// it sets CCDirector.theApp; each MotionEvent it receives goes to the CCTouchDispatcher. The main
// looper stands in for the GL thread, so a queued event runs on it.
package org.cocos2d.opengl;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends View {
    public CCGLSurfaceView(Context context) {
        super(context);
        CCDirector.theApp = (Activity) context;
    }

    public void queueEvent(Runnable event) {
        post(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CCTouchDispatcher.sharedDispatcher().touch(event);
        return true;
    }
}
