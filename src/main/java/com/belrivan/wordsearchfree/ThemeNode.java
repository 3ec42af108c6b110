/*
 * Shows one theme's selector button as a node. The constructor maps the theme id to an off image
 * name and an on image name, shows the off image and sizes the node to it. setIsSelected then
 * swaps the sprite between the two textures.
 */
package com.belrivan.wordsearchfree;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;

public class ThemeNode extends CCNode {

	/* Class instances
	 * */
	private CCSprite spTheme;
	private String strThemeUP = "";
	private String strThemeDown = "";
	private int _Theme;
	
	
	/* Constructor
	 * */
	public ThemeNode(int Theme) {		
		
		_Theme = Theme;
		initTheme();
		
	}

	
	public void initTheme  () {
		switch (_Theme) {
		
		case ESThemes.NEWS_PAPER:
			strThemeUP = "M_newsThemeBtnOff.png";
			strThemeDown = "M_newsThemeBtnOn.png";			
			break;

		case ESThemes.SOUP_YELLOW:			
			strThemeUP = "M_soupThemeBtnOff.png";
			strThemeDown = "M_soupThemeBtnOn.png";
			break;

		default:
			break;
		}			
		
		spTheme = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(strThemeUP)); 
		spTheme.setPosition(CGPoint.zero());
		addChild(spTheme, 10);
		setContentSize(spTheme.getContentSize());
	}
	
	
	
	/* Getters & Setters
	 * */
	public int getTheme () { 
		return _Theme;
	}

		
	/* User Custom functions
     * */
	public void setIsSelected (boolean Selected) {
		
		// Both textures come from the shared cache, so toggling again reuses images that are
		// already loaded.
		if (Selected)
			spTheme.setTexture(CCTextureCache.sharedTextureCache().addImage(strThemeDown));
		else 
			spTheme.setTexture(CCTextureCache.sharedTextureCache().addImage(strThemeUP));
	}
	
}
