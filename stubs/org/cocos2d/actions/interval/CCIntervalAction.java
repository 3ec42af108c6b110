// Stand-in for the cocos2d-android class CCIntervalAction: an action that runs over a duration and
// updates its node with the elapsed fraction, from 0 to 1.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction extends CCAction {
    protected final float duration;
    private float elapsed_;

    protected CCIntervalAction(float duration) {
        this.duration = duration;
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        elapsed_ = 0;
    }

    @Override
    public boolean step(float dt) {
        // The first step's dt counts here, unlike in cocos2d-android.
        elapsed_ += dt;
        update(duration <= 0 ? 1 : Math.min(1, elapsed_ / duration));
        return elapsed_ >= duration;
    }

    protected abstract void update(float t);
}
