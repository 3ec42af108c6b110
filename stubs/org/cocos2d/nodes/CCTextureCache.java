// Stand-in for the cocos2d-android class CCTextureCache: reads each image's size from assets/ once
// (bounds only) and caches it by path. A missing file throws, as the engine does.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
    private static final CCTextureCache sharedTextureCache_ = new CCTextureCache();
    private final Map<String, CCTexture2D> textures_ = new HashMap<String, CCTexture2D>();

    public static CCTextureCache sharedTextureCache() {
        return sharedTextureCache_;
    }

    public CCTexture2D addImage(String path) {
        CCTexture2D texture = textures_.get(path);
        if (texture == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try {
                InputStream in = CCDirector.theApp.getAssets().open(path);
                BitmapFactory.decodeStream(in, null, options);
                in.close();
            } catch (IOException e) {
                throw new RuntimeException("Can't load image " + path, e);
            }
            texture = new CCTexture2D(path, options.outWidth, options.outHeight);
            textures_.put(path, texture);
        }
        return texture;
    }
}
