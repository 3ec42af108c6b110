// Stand-in for the cocos2d-android class CCCallFunc: calls target.selector() by reflection. Its
// invoke helper is also how the stand-in calls menu selectors and schedules by name.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2d.actions.base.CCAction;

public class CCCallFunc extends CCAction {
    protected final Object receiver_;
    protected final String selector_;

    protected CCCallFunc(Object target, String selector) {
        receiver_ = target;
        selector_ = selector;
    }

    public static CCCallFunc action(Object target, String selector) {
        return new CCCallFunc(target, selector);
    }

    @Override
    public boolean step(float dt) {
        invoke(receiver_, selector_);
        return true;
    }

    /** Calls the public method of that name taking as many arguments as given. */
    public static void invoke(Object target, String selector, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(selector) && method.getParameterTypes().length == args.length) {
                try {
                    method.setAccessible(true);
                    method.invoke(target, args);
                    return;
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException)
                        throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error)
                        throw (Error) e.getCause();
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalArgumentException(target.getClass().getName() + " has no method " + selector);
    }
}
