// Stand-in for the cocos2d-android class CCFadeIn: raises the node's opacity from 0 to 255.
package org.cocos2d.actions.interval;

public class CCFadeIn extends CCIntervalAction {
    protected CCFadeIn(float duration) {
        super(duration);
    }

    public static CCFadeIn action(float duration) {
        return new CCFadeIn(duration);
    }

    @Override
    protected void update(float t) {
        target.setOpacity((int) (255 * t));
    }
}
