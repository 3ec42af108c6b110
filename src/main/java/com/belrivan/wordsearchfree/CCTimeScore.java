/*
 * Draws an MM:SS clock from five digit and colon sprites, where each digit's texture file is named
 * by its value. Once startTimer schedules timer every second, each tick adds one to secondsPassed
 * and redraws the digits, but only while bTimerEnable is true. setStateTimer pauses and resumes
 * counting without unscheduling. setStartTime and restartTime change the count without redrawing,
 * so the display catches up on the next tick or after clearTimer.
 */
package com.belrivan.wordsearchfree;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;

public class CCTimeScore extends CCNode {

    private Boolean bTimerEnable = true;
    private CCSprite dots, minuteDec, minuteUnit, secondDec, secondUnit;
    private int secondsPassed;
    private String initPath="timer/";

    public CCTimeScore() {

        // The newspaper theme loads its digits from a subfolder of timer/.
        if (Globals.nCurTheme==ESThemes.NEWS_PAPER)
            initPath+="timesnr/";
        minuteDec = CCSprite.sprite(CCTextureCache
                .sharedTextureCache().addImage(
                        initPath+"UT_num00.png"));
        minuteUnit = CCSprite.sprite(CCTextureCache
                .sharedTextureCache().addImage(
                        initPath+"UT_num00.png"));

        secondDec = CCSprite.sprite(CCTextureCache
                .sharedTextureCache().addImage(
                        initPath+"UT_num00.png"));
        secondUnit = CCSprite.sprite(CCTextureCache
                .sharedTextureCache().addImage(
                        initPath+"UT_num00.png"));
        dots = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(initPath+"UT_dots.png"));
        minuteDec.setScale(1.5f);
        minuteUnit.setScale(1.5f);

        secondDec.setScale(1.5f);
        secondUnit.setScale(1.5f);
        dots.setScale(1.5f);
        minuteDec.setPosition(CGPoint.zero());
        // Sprites are spaced 17 points apart left to right: two minute digits, the colon, then two
        // seconds digits.
        minuteUnit.setPosition(CGPoint.ccp(minuteDec.getPosition().x + 17, 0));
        dots.setPosition(CGPoint.ccp(minuteUnit.getPosition().x + 17, 0));

        secondDec.setPosition(CGPoint.ccp(dots.getPosition().x + 17, 0));
        secondUnit.setPosition(CGPoint.ccp(secondDec.getPosition().x + 17, 0));

        addChild(minuteDec);
        addChild(minuteUnit);
        addChild(secondDec);
        addChild(secondUnit);
        addChild(dots);
    }

    public void clearTimer() {
        minuteDec.setTexture(CCTextureCache
                .sharedTextureCache().addImage(
                        initPath+"UT_num00.png"));
        minuteUnit.setTexture(CCTextureCache
                .sharedTextureCache().addImage(
                        initPath+"UT_num00.png"));

        secondDec.setTexture(CCTextureCache
                .sharedTextureCache().addImage(
                        initPath+"UT_num00.png"));
        secondUnit.setTexture(CCTextureCache
                .sharedTextureCache().addImage(
                        initPath+"UT_num00.png"));
    }

    public void setTime(int nSeconds) {

        // 125 s gives 2 minutes 5 seconds, displayed 02:05.
        float totalMinutes = nSeconds / 60.0f;

        // Truncation gives whole minutes: 125 / 60.0 = 2.08 becomes 2.
        int min = (int) totalMinutes;
        int seconds = nSeconds % 60;

        // From 6000 seconds (100 minutes) onward the digits are no longer updated and keep their
        // last value.
        if (min <= 99) {
            minuteDec.setTexture(CCTextureCache
                    .sharedTextureCache()
                    .addImage(
                            initPath+"UT_num0"
                                    + (min / 10) + ".png"));

            minuteUnit.setTexture(CCTextureCache.sharedTextureCache().addImage(
                    initPath+"UT_num0" + (min % 10) + ".png"));

            secondDec.setTexture(CCTextureCache
                    .sharedTextureCache()
                    .addImage(
                            initPath+"UT_num0"
                                    + (seconds / 10) + ".png"));

            secondUnit.setTexture(CCTextureCache.sharedTextureCache().addImage(
                    initPath+"UT_num0" + (seconds % 10) + ".png"));
        }
    }

    public void startTimer() {
        try {
            this.bTimerEnable = true;
            // Schedules the method named "timer" every 1 second, so it must keep the signature
            // timer(float).
            this.schedule("timer", 1);
        } catch (Exception e) {
        }
    }

    public void setStateTimer(boolean active) {
        this.bTimerEnable = active;
    }

    public void stopTimer() {
        try {
            this.unschedule("timer");
        } catch (Exception e) {
        }
    }

    public void setStartTime(int Seconds) {
        // Only stores the count; the digits change on the next tick.
        this.secondsPassed = Seconds;
    }

    public int getTime() {
        return this.secondsPassed;
    }

    public void restartTime() {
        setStartTime(0);
    }

    public void timer(float time) {
        if (this.bTimerEnable) {
            this.secondsPassed++;
            setTime(secondsPassed);
        }
    }
}
