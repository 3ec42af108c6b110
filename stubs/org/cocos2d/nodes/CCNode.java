// Stand-in for the cocos2d-android class CCNode: a scene-graph node that draws nothing. Children keep
// their insertion order; actions and schedules advance only while the node is in the running scene,
// and cleanup stops them for good.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
    protected CGPoint position_ = CGPoint.zero();
    protected CGPoint anchorPoint_ = CGPoint.zero();
    protected CGSize contentSize_ = new CGSize(0, 0);
    /** Layers, menus and scenes are placed by their position alone and ignore their anchor. */
    protected boolean isRelativeAnchorPoint_ = true;
    private float scaleX_ = 1, scaleY_ = 1, rotation_;
    private boolean visible_ = true;
    private int opacity_ = 255;
    private CCNode parent_;
    private boolean isRunning_;
    private final List<CCNode> children_ = new ArrayList<CCNode>();
    private final List<CCAction> actions_ = new ArrayList<CCAction>();
    private final Map<String, float[]> schedules_ = new LinkedHashMap<String, float[]>();

    public void addChild(CCNode child) {
        addChild(child, 0);
    }

    /**
     * The z argument is ignored and children stay in insertion order, whereas cocos2d keeps them
     * sorted by z.
     */
    public void addChild(CCNode child, int z) {
        child.parent_ = this;
        children_.add(child);
        if (isRunning_)
            child.onEnter();
    }

    public void removeChild(CCNode child, boolean cleanup) {
        if (child.parent_ != this)
            return;
        if (child.isRunning_)
            child.onExit();
        if (cleanup)
            child.cleanup();
        children_.remove(child);
        child.parent_ = null;
    }

    public void removeFromParentAndCleanup(boolean cleanup) {
        if (parent_ != null)
            parent_.removeChild(this, cleanup);
    }

    public void removeAllChildren(boolean cleanup) {
        for (CCNode child : new ArrayList<CCNode>(children_))
            removeChild(child, cleanup);
    }

    public List<CCNode> getChildren() {
        return children_;
    }

    public CCNode getParent() {
        return parent_;
    }

    public void setPosition(CGPoint position) {
        position_ = position;
    }

    public void setPosition(float x, float y) {
        position_ = CGPoint.ccp(x, y);
    }

    public CGPoint getPosition() {
        return position_;
    }

    public void setAnchorPoint(CGPoint anchorPoint) {
        anchorPoint_ = anchorPoint;
    }

    public void setAnchorPoint(float x, float y) {
        anchorPoint_ = CGPoint.ccp(x, y);
    }

    public CGPoint getAnchorPoint() {
        return anchorPoint_;
    }

    public void setContentSize(CGSize size) {
        contentSize_ = new CGSize(size.width, size.height);
    }

    public void setContentSize(float width, float height) {
        contentSize_ = new CGSize(width, height);
    }

    public CGSize getContentSize() {
        return contentSize_;
    }

    public void setVisible(boolean visible) {
        visible_ = visible;
    }

    public boolean getVisible() {
        return visible_;
    }

    public void setScale(float scale) {
        scaleX_ = scale;
        scaleY_ = scale;
    }

    public void setScaleX(float scaleX) {
        scaleX_ = scaleX;
    }

    public void setScaleY(float scaleY) {
        scaleY_ = scaleY;
    }

    public float getScaleX() {
        return scaleX_;
    }

    public float getScaleY() {
        return scaleY_;
    }

    public void setRotation(float rotation) {
        rotation_ = rotation;
    }

    public float getRotation() {
        return rotation_;
    }

    public void setOpacity(int opacity) {
        opacity_ = opacity;
    }

    public int getOpacity() {
        return opacity_;
    }

    /** Converts a point of the running scene's parent space (GL, y up) into this node's space. */
    public CGPoint convertToNodeSpace(CGPoint point) {
        // Rotation is not undone here, unlike cocos2d, whose node-space conversion inverts the
        // full transform including rotation.
        CGPoint p = parent_ == null ? point : parent_.convertToNodeSpace(point);
        float x = (p.x - position_.x) / scaleX_;
        float y = (p.y - position_.y) / scaleY_;
        if (isRelativeAnchorPoint_) {
            x += anchorPoint_.x * contentSize_.width;
            y += anchorPoint_.y * contentSize_.height;
        }
        return CGPoint.ccp(x, y);
    }

    public void runAction(CCAction action) {
        action.start(this);
        actions_.add(action);
    }

    /** Calls the public method selector(float) every interval seconds until unscheduled. */
    public void schedule(String selector, float interval) {
        schedules_.put(selector, new float[] { interval, 0 });
    }

    public void unschedule(String selector) {
        schedules_.remove(selector);
    }

    public boolean isRunning() {
        return isRunning_;
    }

    public void onEnter() {
        isRunning_ = true;
        for (CCNode child : new ArrayList<CCNode>(children_))
            child.onEnter();
    }

    public void onEnterTransitionDidFinish() {
        for (CCNode child : new ArrayList<CCNode>(children_))
            child.onEnterTransitionDidFinish();
    }

    public void onExit() {
        isRunning_ = false;
        for (CCNode child : new ArrayList<CCNode>(children_))
            child.onExit();
    }

    public void cleanup() {
        actions_.clear();
        schedules_.clear();
        for (CCNode child : new ArrayList<CCNode>(children_))
            child.cleanup();
    }

    /** Draws nothing: the stand-in has no renderer. */
    public void visit(GL10 gl) {
    }

    /** One frame of dt seconds for this node's actions and schedules, then its children's. */
    void tick(float dt) {
        for (CCAction action : new ArrayList<CCAction>(actions_)) {
            if (isRunning_ && actions_.contains(action) && action.step(dt))
                actions_.remove(action);
        }
        for (Map.Entry<String, float[]> entry : new ArrayList<Map.Entry<String, float[]>>(schedules_.entrySet())) {
            float[] timer = entry.getValue();
            if (!isRunning_ || schedules_.get(entry.getKey()) != timer)
                continue;
            timer[1] += dt;
            if (timer[1] >= timer[0]) {
                timer[1] -= timer[0];
                // The selector gets the interval, not the elapsed time, and any overshoot carries
                // into the next period; cocos2d's timer passes the elapsed time and restarts from
                // zero.
                CCCallFunc.invoke(this, entry.getKey(), timer[0]);
            }
        }
        for (CCNode child : new ArrayList<CCNode>(children_)) {
            if (isRunning_ && child.parent_ == this)
                child.tick(dt);
        }
    }
}
