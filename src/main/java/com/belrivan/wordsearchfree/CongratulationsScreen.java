/*
 * Overlays a theme congratulations image and text centred at (512, 384), fades both in over 0.2 s
 * and plays the congratulations sound. When the text's fade-in ends, the listener's OnFinishLoad
 * runs. The listener is called without a check, so setOnFinishLoad must be called before that 0.2
 * s passes. CloseScreen fades both out and removes the node once the text's fade-out ends.
 */
package com.belrivan.wordsearchfree;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;

public class CongratulationsScreen extends CCNode {
    private CCSprite congratulationsImage;
    private CCSprite congratulationsText;
    private OnStateListener onStateListener;
    public CongratulationsScreen() {
        congratulationsImage = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameCongratulationsImage));
        congratulationsImage.setPosition(CGPoint.ccp(512, 384));
        addChild(congratulationsImage, 20);
        congratulationsText = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameCongratulationsText));
        congratulationsText.setPosition(CGPoint.ccp(512, 384));
        addChild(congratulationsText, 20);
        congratulationsImage.runAction(CCFadeIn.action(0.2f));

        // Only the text's sequence carries the callback; both fades last 0.2 s, so they end
        // together.
        CCCallFuncN cleanup = CCCallFuncN.action(this, "showSamsungAdsCallBack");
        congratulationsText.runAction(CCSequence.actions(CCFadeIn.action(0.2f),cleanup));

        ESMusicPlayer.playCongratsSound();
    }

    public void CloseScreen()
    {
        congratulationsImage.runAction(CCFadeOut.action(0.2f));


        CCCallFuncN cleanup = CCCallFuncN.action(this, "cleanUpCallBack");
        // The node is removed only after the fade, so its children stay visible while fading.
        congratulationsText.runAction(CCSequence.actions(CCFadeOut.action(0.2f),cleanup));

    }

    public void cleanUpCallBack(Object sender) {

        this.removeFromParentAndCleanup(true);
    }

    public void showSamsungAdsCallBack(Object sender) {
        onStateListener.OnFinishLoad();
    }

    public void setOnFinishLoad(OnStateListener eventListener) {
        onStateListener = eventListener;
    }

    public interface OnStateListener {
        public void OnFinishLoad();
    }
}
