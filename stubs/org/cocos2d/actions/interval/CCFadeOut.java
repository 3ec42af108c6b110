// Stand-in for the cocos2d-android class CCFadeOut: lowers the node's opacity from 255 to 0.
package org.cocos2d.actions.interval;

public class CCFadeOut extends CCIntervalAction {
    protected CCFadeOut(float duration) {
        super(duration);
    }

    public static CCFadeOut action(float duration) {
        return new CCFadeOut(duration);
    }

    @Override
    protected void update(float t) {
        target.setOpacity((int) (255 * (1 - t)));
    }
}
