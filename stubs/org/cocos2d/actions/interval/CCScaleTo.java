// Stand-in for the cocos2d-android class CCScaleTo: scales the node to a factor.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
    private final float end_;
    private float startX_, startY_;

    protected CCScaleTo(float duration, float scale) {
        super(duration);
        end_ = scale;
    }

    public static CCScaleTo action(float duration, float scale) {
        return new CCScaleTo(duration, scale);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        startX_ = aTarget.getScaleX();
        startY_ = aTarget.getScaleY();
    }

    @Override
    protected void update(float t) {
        target.setScaleX(startX_ + (end_ - startX_) * t);
        target.setScaleY(startY_ + (end_ - startY_) * t);
    }
}
