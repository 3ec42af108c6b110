// Stand-in for the cocos2d-android class CCMoveInRTransition: a transition that moves in from the right its scene (drawn by
// nothing here) and hands over after its duration.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCMoveInRTransition extends CCTransitionScene {
    protected CCMoveInRTransition(float duration, CCScene scene) {
        super(duration, scene);
    }

    public static CCMoveInRTransition transition(float duration, CCScene scene) {
        return new CCMoveInRTransition(duration, scene);
    }
}
