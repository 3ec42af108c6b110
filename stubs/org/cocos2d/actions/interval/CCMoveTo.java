// Stand-in for the cocos2d-android class CCMoveTo: moves the node to a position.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
    private final CGPoint end_;
    private CGPoint start_;

    protected CCMoveTo(float duration, CGPoint position) {
        super(duration);
        end_ = position;
    }

    public static CCMoveTo action(float duration, CGPoint position) {
        return new CCMoveTo(duration, position);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        start_ = aTarget.getPosition();
    }

    @Override
    protected void update(float t) {
        target.setPosition(start_.x + (end_.x - start_.x) * t, start_.y + (end_.y - start_.y) * t);
    }
}
