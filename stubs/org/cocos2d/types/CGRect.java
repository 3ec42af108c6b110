// Stand-in for the cocos2d-android class CGRect: an origin and a size.
package org.cocos2d.types;

public class CGRect {
    public CGPoint origin;
    public CGSize size;

    public static CGRect make(CGPoint origin, CGSize size) {
        CGRect rect = new CGRect();
        rect.origin = origin;
        rect.size = size;
        return rect;
    }
}
