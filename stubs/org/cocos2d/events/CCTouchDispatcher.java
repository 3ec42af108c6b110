// Stand-in for the cocos2d-android class CCTouchDispatcher. Targeted delegates get ccTouchesBegan in
// priority order (lowest value first); one that returns true gets that touch's moved, ended and
// cancelled calls, and a swallowing one keeps the touch from the delegates after it.
package org.cocos2d.events;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;

public class CCTouchDispatcher {
    private static final CCTouchDispatcher sharedDispatcher_ = new CCTouchDispatcher();

    private static class Handler {
        final CCLayer delegate;
        final int priority;
        final boolean swallowsTouches;

        Handler(CCLayer delegate, int priority, boolean swallowsTouches) {
            this.delegate = delegate;
            this.priority = priority;
            this.swallowsTouches = swallowsTouches;
        }
    }

    private final List<Handler> handlers_ = new ArrayList<Handler>();
    private final List<CCLayer> claimed_ = new ArrayList<CCLayer>();

    public static CCTouchDispatcher sharedDispatcher() {
        return sharedDispatcher_;
    }

    /**
     * Targeted delegates get the plural ccTouchesBegan family here, whereas cocos2d sends
     * ccTouchBegan, ccTouchMoved and the rest to targeted delegates.
     */
    public void addTargetedDelegate(CCLayer delegate, int priority, boolean swallowsTouches) {
        removeDelegate(delegate);
        int index = 0;
        while (index < handlers_.size() && handlers_.get(index).priority <= priority)
            index++;
        handlers_.add(index, new Handler(delegate, priority, swallowsTouches));
    }

    public void removeDelegate(CCLayer delegate) {
        for (Handler handler : new ArrayList<Handler>(handlers_)) {
            if (handler.delegate == delegate)
                handlers_.remove(handler);
        }
        claimed_.remove(delegate);
    }

    /** Hands one MotionEvent from the surface view to the delegates. */
    public void touch(MotionEvent event) {
        // Only these four actions are handled, so an extra finger's ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP are ignored; cocos2d's dispatcher passes every pointer on to its
        // delegates.
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            claimed_.clear();
            for (Handler handler : new ArrayList<Handler>(handlers_)) {
                if (handlers_.contains(handler) && handler.delegate.ccTouchesBegan(event)) {
                    claimed_.add(handler.delegate);
                    if (handler.swallowsTouches)
                        break;
                }
            }
            break;
        case MotionEvent.ACTION_MOVE:
            for (CCLayer delegate : new ArrayList<CCLayer>(claimed_)) {
                if (claimed_.contains(delegate))
                    delegate.ccTouchesMoved(event);
            }
            break;
        case MotionEvent.ACTION_UP:
            for (CCLayer delegate : new ArrayList<CCLayer>(claimed_)) {
                if (claimed_.contains(delegate))
                    delegate.ccTouchesEnded(event);
            }
            claimed_.clear();
            break;
        case MotionEvent.ACTION_CANCEL:
            for (CCLayer delegate : new ArrayList<CCLayer>(claimed_)) {
                if (claimed_.contains(delegate))
                    delegate.ccTouchesCancelled(event);
            }
            claimed_.clear();
            break;
        }
    }
}
