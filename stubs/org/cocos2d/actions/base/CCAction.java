// Stand-in for the cocos2d-android class CCAction: the base of actions run by a node.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
    protected CCNode target;

    public void start(CCNode aTarget) {
        target = aTarget;
    }

    /** Advances the action by dt seconds; returns true once it is done. */
    public abstract boolean step(float dt);
}
