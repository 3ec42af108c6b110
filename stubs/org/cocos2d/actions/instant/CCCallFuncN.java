// Stand-in for the cocos2d-android class CCCallFuncN: calls target.selector(node) by reflection, with
// the node that runs the action.
package org.cocos2d.actions.instant;

public class CCCallFuncN extends CCCallFunc {
    protected CCCallFuncN(Object target, String selector) {
        super(target, selector);
    }

    public static CCCallFuncN action(Object target, String selector) {
        return new CCCallFuncN(target, selector);
    }

    @Override
    public boolean step(float dt) {
        invoke(receiver_, selector_, target);
        return true;
    }
}
