// Stand-in for the cocos2d-android class CCMoveInLTransition: a transition that moves in from the left its scene (drawn by
// nothing here) and hands over after its duration.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCMoveInLTransition extends CCTransitionScene {
    protected CCMoveInLTransition(float duration, CCScene scene) {
        super(duration, scene);
    }

    public static CCMoveInLTransition transition(float duration, CCScene scene) {
        return new CCMoveInLTransition(duration, scene);
    }
}
