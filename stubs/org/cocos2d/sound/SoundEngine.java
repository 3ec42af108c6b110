// Stand-in for the cocos2d-android class SoundEngine: loads each raw resource into an
// android.media.SoundPool once and plays it from there.
package org.cocos2d.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class SoundEngine {
    private static SoundEngine sharedEngine_;
    private final SoundPool soundPool_ = new SoundPool.Builder().setMaxStreams(4).build();
    private final Map<Integer, Integer> effects_ = new HashMap<Integer, Integer>();

    public static SoundEngine sharedEngine() {
        if (sharedEngine_ == null)
            sharedEngine_ = new SoundEngine();
        return sharedEngine_;
    }

    public void preloadEffect(Context context, int resId) {
        if (!effects_.containsKey(resId))
            effects_.put(resId, soundPool_.load(context, resId, 1));
    }

    public void playEffect(Context context, int resId) {
        preloadEffect(context, resId);
        soundPool_.play(effects_.get(resId), 1, 1, 0, 0, 1);
    }
}
