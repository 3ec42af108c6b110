// Stand-in for the cocos2d-android class CCSequence: runs its actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
    private final CCAction[] actions_;
    private int current_;

    protected CCSequence(CCAction[] actions) {
        actions_ = actions;
    }

    public static CCSequence actions(CCAction first, CCAction... others) {
        CCAction[] actions = new CCAction[others.length + 1];
        actions[0] = first;
        System.arraycopy(others, 0, actions, 1, others.length);
        return new CCSequence(actions);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        current_ = 0;
        actions_[0].start(aTarget);
    }

    @Override
    public boolean step(float dt) {
        // Time left over when an action ends is dropped, since the next one starts with dt 0;
        // cocos2d's CCSequence is an interval action that splits its elapsed time across its
        // parts.
        while (actions_[current_].step(dt)) {
            if (++current_ == actions_.length)
                return true;
            actions_[current_].start(target);
            dt = 0;
        }
        return false;
    }
}
