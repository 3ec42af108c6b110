// Stand-in for the cocos2d-android class CCParticleSmoke: a plain node that emits nothing and, when
// asked to, removes itself after its duration.
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;

public class CCParticleSmoke extends CCNode {
    private float duration_;
    private boolean autoRemoveOnFinish_;

    public static CCNode node() {
        return new CCParticleSmoke();
    }

    /**
     * Ignored here; cocos2d-android draws its particles with it.
     */
    public void setTexture(CCTexture2D texture) {
    }

    public void setLife(float life) {
    }

    public void setSpeed(float speed) {
    }

    public void setDuration(float duration) {
        duration_ = duration;
    }

    public void setAutoRemoveOnFinish(boolean autoRemove) {
        autoRemoveOnFinish_ = autoRemove;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        if (autoRemoveOnFinish_)
            schedule("finish", duration_);
    }

    public void finish(float dt) {
        removeFromParentAndCleanup(true);
    }
}
