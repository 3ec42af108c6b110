// Stand-in for the cocos2d-android class CCDrawingPrimitives: the stand-in has no renderer, so it
// draws nothing.
package org.cocos2d.opengl;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.types.CGRect;

public class CCDrawingPrimitives {
    /**
     * Empty here; cocos2d-android draws the rectangle's outline.
     */
    public static void ccDrawRect(GL10 gl, CGRect rect) {
    }
}
