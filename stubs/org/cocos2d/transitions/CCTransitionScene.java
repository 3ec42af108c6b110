// Stand-in for the cocos2d-android class CCTransitionScene: a scene that holds the incoming scene and,
// after its duration, lets it finish entering. Nothing is animated.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCTransitionScene extends CCScene {
    protected CCTransitionScene(float duration, CCScene scene) {
        addChild(scene);
        schedule("finish", duration);
    }

    /** The incoming scene hears of it when the transition ends. */
    @Override
    public void onEnterTransitionDidFinish() {
    }

    public void finish(float dt) {
        unschedule("finish");
        super.onEnterTransitionDidFinish();
    }
}
