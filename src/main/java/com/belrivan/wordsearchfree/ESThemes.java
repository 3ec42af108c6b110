/*
 * Holds the asset paths for one visual theme, chosen by an integer code passed to the constructor.
 * Every path field starts with the Soup look as its initializer. The constructor then overwrites a
 * subset of them when the code is NEWS_PAPER. Callers read the public fields directly to load
 * textures; HowToPlayScreen, for example, reads its background, text and close button images from
 * Globals.curTheme. nTheme records the code finally in effect, so an unrecognised code ends up as
 * SOUP_YELLOW with the Soup defaults untouched.
 */
package com.belrivan.wordsearchfree;

public class ESThemes {
	
	/**
	 * Theme code that selects the NewsPaper asset set in the constructor's switch.
	 */
	public static final int NEWS_PAPER = 1;
	

	/**
	 * Theme code for the yellow Soup look. It is also the fallback for unknown codes and the value
	 * Globals starts with.
	 */
	public static final int SOUP_YELLOW = 6;

	/**
	 * Set by the constructor to its argument, then reset to SOUP_YELLOW when the switch does not
	 * recognise it, so after construction it is always 1 or 6.
	 */
	public int nTheme = SOUP_YELLOW;

	/**
	 * Field initializers give the Soup paths and run before the constructor body, so the switch
	 * only needs to assign the fields that differ for a theme.
	 */
	public String MainBackGround = "themes/Soup/Yellow/M_mainscreenYellow.jpg";
	public String MainBtnPlayDown = "themes/Soup/M_playDown.png";
	public String MainBtnPlayUp = "themes/Soup/M_playUp.png";
	public String MainBtnOptionsDown = "themes/Soup/M_optionsDown.png";
	public String MainBtnOptionsUp = "themes/Soup/M_optionsUp.png";
	public String MainBtnAboutDown = "themes/Soup/M_aboutDown.png";
	public String MainBtnAboutUp = "themes/Soup/M_aboutUp.png";
	/**
	 * These four paths sit outside the themes folder and the constructor never reassigns them, so
	 * every theme shares them.
	 */
	public String MainBtnMoreGamesDown = "cmensenasoftGamesDown.png";
	public String MainBtnMoreGamesUp = "cmensenasoftGamesUp.png";
	public String MainBtnTwitter = "twitter32.png";
	public String MainBtnFacebook = "facebook32.png";

	public String AboutBackground = "themes/Soup/M_aboutScreen.png";
	public String AboutText = "themes/Soup/M_about.png";
	public String CloseBtnDown = "themes/Soup/M_closeBtnDown.png";
	public String CloseBtnUp = "themes/Soup/M_closeBtnUp.png";

	public String OptionsBackground = "themes/Soup/M_optionsScreen.png";
	public String OptionsText = "themes/Soup/M_options.png";
	public String OptionsBtnOff = "themes/Soup/M_offBtn.png";
	public String OptionsBtnOn = "themes/Soup/M_onBtn.png";
	/**
	 * None of the eight color pointer images is reassigned for NEWS_PAPER, so that theme keeps the
	 * Soup versions.
	 */
	public String OptionsBtnColorGreenOn = "themes/Soup/M_colorPointerG_On.png";
	public String OptionsBtnColorGreenOff = "themes/Soup/M_colorPointerG_OFF.png";
	public String OptionsBtnColorRedOn = "themes/Soup/M_colorPointerR_On.png";
	public String OptionsBtnColorRedOff = "themes/Soup/M_colorPointerR_OFF.png";
	public String OptionsBtnColorYellowOn = "themes/Soup/M_colorPointerY_On.png";
	public String OptionsBtnColorYellowOff = "themes/Soup/M_colorPointerY_OFF.png";
	public String OptionsBtnColorBlueOn = "themes/Soup/M_colorPointerB_On.png";
	public String OptionsBtnColorBlueOff = "themes/Soup/M_colorPointerB_OFF.png";

	/**
	 * Only this path and MainBackGround live under the Yellow subfolder; they are the two paths
	 * the SOUP_YELLOW case sets again.
	 */
	public String GameBackground = "themes/Soup/Yellow/M_gameScreenY.jpg";
	public String GameNextDown = "themes/Soup/M_nextDown.png";
	public String GameNextUp = "themes/Soup/M_nextUp.png";
	public String GameNextCatDown = "themes/Soup/M_nextcategoryDown.png";
	public String GameNextCatUp = "themes/Soup/M_nextCategoryUp.png";
	public String GameMainMenuDown = "themes/Soup/M_mainMenu2Down.png";
	public String GameMainMenuUp = "themes/Soup/M_mainMenu2Up.png";
	public String GameHelpDown = "themes/Soup/M_helpDown.png";
	public String GameHelpUp = "themes/Soup/M_helpUp.png";
	public String GameContinueDown = "themes/Soup/M_continueDown.png";
	public String GameContinueUp = "themes/Soup/M_continueUp.png";
	public String GameTime = "themes/Soup/M_Time.png";
	/**
	 * Format patterns with one %s slot: String.format(LettersPathUp, "A") gives
	 * themes/Soup/soupletters/letterA_2x.png. The Up and Down patterns are identical in both
	 * themes, so pressed and normal letters resolve to the same image.
	 */
	public String LettersPathUp = "themes/Soup/soupletters/letter%s_2x.png";
	public String LettersPathDown = "themes/Soup/soupletters/letter%s_2x.png";


	/**
	 * The congratulations screen pairs a table image with a separate text overlay, as the About,
	 * Options and How to Play screens pair a background with a text sprite.
	 */
	public String GameCongratulationsImage = "themes/Soup/M_congratsTableScreen.png";       
	public String GameCongratulationsText = "themes/Soup/M_congratsTable.png";
	
	
	public String HowToPlayBackground = "themes/Soup/M_howtoPlayScreen.png";
	public String HowToPlayText = "themes/Soup/M_howtoPlay.png";

	
	
	/**
	 * High score screen assets. Note the lower-case c in LocalHighScoreschangeNameUp, which
	 * callers must use as spelled.
	 */
	public String LocalHighScoresBackground = "themes/Soup/M_WShscores.png";    
	public String LocalHighScoresBackgroundText = "themes/Soup/M_YouScore.png"; 
	public String LocalHighScoresPlayAgainDown = "themes/Soup/M_playAgainDown.png";    
	public String LocalHighScoresPlayAgainUp = "themes/Soup/M_playAgainUp.png";
	public String LocalHighScoresChangeNameDown = "themes/Soup/M_WSchangeNameDown.png";  
	public String LocalHighScoreschangeNameUp = "themes/Soup/M_WSchangeNameUp.png";  
	public String LocalHighScoresQuitDown = "themes/Soup/M_quitDown.png";     
	public String LocalHighScoresQuitUp = "themes/Soup/M_quitUp.png";   
	public String LocalHighScoresPointer = "themes/Soup/M_WSnamePointer.png";


	/**
	 * Alerts have three situation-specific backgrounds on top of AlertScreen, plus four button
	 * pairs. The yes button's normal image is the field AlertBtnYesPlease, without an Up suffix.
	 */
	public String AlertScreen = "themes/Soup/M_Alert.png"; 
	public String AlertExitScreen = "themes/Soup/M_exitAlert.png"; 
	public String AlertNextScreen = "themes/Soup/M_newgameAlert.png"; 
	public String AlertNextCategoryScreen = "themes/Soup/M_nextcategoryAlert.png"; 
	public String AlertBtnKeepPlayingDown = "themes/Soup/M_keepDown.png";    
	public String AlertBtnKeepPlayingUp = "themes/Soup/M_keepUp.png";  
	public String AlertBtnLetMeOutDown = "themes/Soup/M_letDown.png";  
	public String AlertBtnLetMeOutUp = "themes/Soup/M_letUp.png";  
	public String AlertBtnYesPleaseDown = "themes/Soup/M_yesDown.png";     
	public String AlertBtnYesPlease = "themes/Soup/M_yesUp.png";  
	public String AlertBtnNoImFineDown = "themes/Soup/M_imFineDown.png";      
	public String AlertBtnNoImFineUp = "themes/Soup/M_imFineUp.png";  
	
	
	/**
	 * Saved-game prompt, with continue, new game and cancel button pairs over a screen image and a
	 * text image.
	 */
	public String SaveGameScreen = "themes/Soup/U_savedAlertScreen.png"; 
	public String SaveGameText = "themes/Soup/M_savedAlert.png";    
	public String SaveGameBtnContinueDown = "themes/Soup/M_alertBtncontinueDown.png";  
	public String SaveGameBtnContinueUp = "themes/Soup/M_alertBtncontinueUp.png";  
	public String SaveGameBtnNewGameDown = "themes/Soup/M_alertBtnnewDown.png";      
	public String SaveGameBtnNewGameUp = "themes/Soup/M_alertBtnnewUp.png";  
	public String SaveGameBtnCancelDown = "themes/Soup/M_alertBtncancelDown.png";      
	public String SaveGameBtnCancelUp = "themes/Soup/M_alertBtncancelUp.png";   
	
	
	public String LookUpBackground = "themes/Soup/M_lookUpScreen.png";    
	public String LookUpText = "themes/Soup/M_lookUp.png"; 
	
	
	/**
	 * Theme may be any int. Only 1 and 6 are recognised; any other value falls back to the Soup
	 * look.
	 */
	public ESThemes(int Theme) {
		nTheme = Theme;

		switch (nTheme) {
			// Reassigns most paths to the NewsPaper folder. Fields not listed here, such as the
			// shared main-menu buttons and the color pointers, keep their Soup initializers.
			case NEWS_PAPER: {
				MainBackGround = "themes/NewsPaper/M_NPmainScreen.jpg";
				MainBtnPlayDown = "themes/NewsPaper/M_NPplayDown.png";
				MainBtnPlayUp = "themes/NewsPaper/M_NPplayUp.png";
				MainBtnOptionsDown = "themes/NewsPaper/M_NPoptionsDown.png";
				MainBtnOptionsUp = "themes/NewsPaper/M_NPoptionsUp.png";
				MainBtnAboutDown = "themes/NewsPaper/M_NPaboutDown.png";
				MainBtnAboutUp = "themes/NewsPaper/M_NPaboutUp.png";
				AboutBackground = "themes/NewsPaper/M_NPaboutScreen.png";
				AboutText = "themes/NewsPaper/M_NPabout.png";
				CloseBtnDown = "themes/NewsPaper/M_NPcloseDown.png";
				CloseBtnUp = "themes/NewsPaper/M_NPcloseUp.png";
				OptionsBackground = "themes/NewsPaper/M_NPoptionsScreen.png";
				OptionsText = "themes/NewsPaper/M_NPoptions.png";
				OptionsBtnOff = "themes/NewsPaper/M_NPaudioSelectorOff.png";
				OptionsBtnOn = "themes/NewsPaper/M_NPaudioSelector.png";
				GameBackground = "themes/NewsPaper/M_NPgameScreen.jpg";
				GameNextDown = "themes/NewsPaper/M_NPnextDown.png";
				GameNextUp = "themes/NewsPaper/M_NPnextUp.png";
				GameNextCatDown = "themes/NewsPaper/M_NPnextCategoryDown.png";
				GameNextCatUp = "themes/NewsPaper/M_NPnextCategoryUp.png";
				GameMainMenuDown = "themes/NewsPaper/M_NPmainMenu2Down.png";
				GameMainMenuUp = "themes/NewsPaper/M_NPmainMenu2Up.png";
				GameHelpDown = "themes/NewsPaper/M_NPhelpDown.png";
				GameHelpUp = "themes/NewsPaper/M_NPhelpUp.png";
				GameContinueDown = "themes/NewsPaper/M_NPcontinueDown.png";
				GameContinueUp = "themes/NewsPaper/M_NPcontinueUp.png";
				GameTime = "themes/NewsPaper/M_NPtime.png";
				// With "A" this pattern yields themes/NewsPaper/letters/NPletterA_2x.png.
				LettersPathUp = "themes/NewsPaper/letters/NPletter%s_2x.png";
				LettersPathDown = "themes/NewsPaper/letters/NPletter%s_2x.png";
				GameCongratulationsImage = "themes/NewsPaper/M_NPcongratsTable.png";
				GameCongratulationsText = "themes/NewsPaper/M_NPcongrats.png";
				HowToPlayBackground = "themes/NewsPaper/M_NPhowtoPlayScreen.png";
				HowToPlayText = "themes/NewsPaper/M_NPhowtoPlay.png";
				// LocalHighScoresBackground and LookUpBackground both point to M_NPScreen.png in
				// this theme. The high score and look-up screens therefore share one background
				// and differ only by their text images.
				LocalHighScoresBackground = "themes/NewsPaper/M_NPScreen.png"; 
				LocalHighScoresBackgroundText = "themes/NewsPaper/M_NPscores.png";
				LocalHighScoresPlayAgainDown = "themes/NewsPaper/M_NPplayAgainDown.png";
				LocalHighScoresPlayAgainUp = "themes/NewsPaper/M_NPplayAgainUp.png";
				LocalHighScoresChangeNameDown = "themes/NewsPaper/M_NPchangeNameDown.png";
				LocalHighScoreschangeNameUp = "themes/NewsPaper/M_NPchangeNameUp.png";
				LocalHighScoresQuitDown = "themes/NewsPaper/M_NPquitDown.png";
				LocalHighScoresQuitUp = "themes/NewsPaper/M_NPquitUp.png";
				LocalHighScoresPointer = "themes/NewsPaper/M_NPnamePointer.png";
				// Alert and saved-game images for this theme carry a News suffix rather than the
				// NP prefix used above.
				AlertScreen = "themes/NewsPaper/M_AlertNews.png"; 
				AlertExitScreen = "themes/NewsPaper/M_exitAlertNews.png";
				AlertNextScreen = "themes/NewsPaper/M_newgameAlertNews.png";    
				AlertNextCategoryScreen = "themes/NewsPaper/M_nextcategoryAlertNews.png";
				AlertBtnKeepPlayingDown = "themes/NewsPaper/M_keepDownNews.png";
				AlertBtnKeepPlayingUp = "themes/NewsPaper/M_keepUpNews.png";
				AlertBtnLetMeOutDown = "themes/NewsPaper/M_letDownNews.png";
				AlertBtnLetMeOutUp = "themes/NewsPaper/M_letUpNews.png";
				AlertBtnYesPleaseDown = "themes/NewsPaper/M_yesDownNews.png";
				AlertBtnYesPlease = "themes/NewsPaper/M_yesUpNews.png";
				AlertBtnNoImFineDown = "themes/NewsPaper/M_imFineDownNews.png";
				AlertBtnNoImFineUp = "themes/NewsPaper/M_imFineUpNews.png";
				SaveGameScreen = "themes/NewsPaper/M_savedAlertScreenNews.png";
				SaveGameText = "themes/NewsPaper/M_savedAlertNews.png";
				SaveGameBtnContinueDown = "themes/NewsPaper/M_alertBtncontinueDownNews.png";
				SaveGameBtnContinueUp = "themes/NewsPaper/M_alertBtncontinueUpNews.png";  
				SaveGameBtnNewGameDown = "themes/NewsPaper/M_alertBtnnewDownNews.png";
				SaveGameBtnNewGameUp = "themes/NewsPaper/M_alertBtnnewUpNews.png";
				SaveGameBtnCancelDown = "themes/NewsPaper/M_alertBtncancelDownNews.png";
				SaveGameBtnCancelUp = "themes/NewsPaper/M_alertBtncancelUpNews.png";
				LookUpBackground = "themes/NewsPaper/M_NPScreen.png";
				LookUpText = "themes/NewsPaper/M_NPlookUp_green.png";

				break;
			}

			// Reassigns the same two Yellow paths the initializers already hold, so the result
			// equals the defaults.
			case SOUP_YELLOW:
				MainBackGround = "themes/Soup/Yellow/M_mainscreenYellow.jpg";
				GameBackground = "themes/Soup/Yellow/M_gameScreenY.jpg";
				break;

			// Unknown codes keep every Soup default and rewrite nTheme, so anything reading it
			// sees SOUP_YELLOW.
			default: {
				nTheme = SOUP_YELLOW;
				break;
			}
		}
	}
}
