// Stand-in for the cocos2d-android class CCLabel: keeps its text, font, size and colour. Its content
// size is the text's width measured with a Paint (a font name ending in .ttf loads from assets/) by
// the font size in height.
package org.cocos2d.nodes;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
    public enum TextAlignment {
        LEFT
    }

    private final Paint paint_ = new Paint();
    private String string_;
    private ccColor3B color_ = ccColor3B.ccWHITE;

    protected CCLabel(String string, String fontName, float fontSize) {
        anchorPoint_ = CGPoint.ccp(0.5f, 0.5f);
        paint_.setTextSize(fontSize);
        paint_.setTypeface(fontName.endsWith(".ttf")
                ? Typeface.createFromAsset(CCDirector.theApp.getAssets(), fontName)
                : Typeface.create(fontName, Typeface.NORMAL));
        setString(string);
    }

    public static CCLabel makeLabel(String string, String fontName, float fontSize) {
        return new CCLabel(string, fontName, fontSize);
    }

    public static CCLabel makeLabel(String string, String fontName, float fontSize, TextAlignment alignment) {
        return new CCLabel(string, fontName, fontSize);
    }

    public void setString(String string) {
        string_ = string;
        setContentSize(paint_.measureText(string), paint_.getTextSize());
    }

    public String getString() {
        return string_;
    }

    public void setColor(ccColor3B color) {
        color_ = color;
    }

    public ccColor3B getColor() {
        return color_;
    }
}
