// Stand-in for the cocos2d-android class CCRepeatForever: restarts its action each time it ends.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
    private final CCAction other_;

    protected CCRepeatForever(CCAction action) {
        other_ = action;
    }

    public static CCRepeatForever action(CCAction action) {
        return new CCRepeatForever(action);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        other_.start(aTarget);
    }

    @Override
    public boolean step(float dt) {
        if (other_.step(dt))
            other_.start(target);
        return false;
    }
}
