/*
 * Runs one round of an 11x11 word search on a cocos2d layer. It builds the buttons, word list,
 * timer and letter grid, then either restores a saved round or places the category's words at
 * random and fills the remaining cells with random letters. A word is chosen with two taps: the
 * first tap on a letter marks a start dot, and the second reads the letters on the line between
 * them and checks that string, or its reverse, against the unfound words. A match greys the word
 * in the list and draws a ribbon over the board, and twelve found words end the round with a
 * congratulations overlay and a Continue button. The grid, word lists, timer and end flag are
 * static so the static saveGame and restartTimer reach the running round; each overlay pauses the
 * timer and disables the menus, and its close listener restores both.
 */
package com.belrivan.wordsearchfree;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

@SuppressLint("DefaultLocale")
public class GameScreenLayer extends CCLayer 
{
	
	/**
	 * btnContinue sits at the same spot as btnNextCat in both themes; changeMenu shows either
	 * Continue alone or the other four, so they never overlap on screen.
	 */
	private CCMenuItemSprite btnNext,btnNextCat,btnMainMenu,btnHelp,btnContinue;
	
	/**
	 * Values for changeMenu: MenuContinue is used after the last word is found, MenuNext during
	 * play.
	 */
	public final int MenuContinue=0;
	public final int MenuNext=1;
	
	private CCSprite timeLayer;
	private CCMenu menuGame;
	private CCMenu menuLettersItem;
	/**
	 * Enlarged copy of a held letter, shown by the hold listener and hidden on every touch end.
	 */
	private CCLetterPointer letterPointer;
	/**
	 * Tries used so far to place the current word; locateWord resets it to 0 after each success or
	 * failure, so the 500-try limit applies per word.
	 */
	private int nCountRepeats = 0;
	/**
	 * Words found in this round. Reaching 12 ends the round, and the Next buttons skip their
	 * confirmation once it is at least 12.
	 */
	private int nCounterWords = 0;
	
	/**
	 * Preview ribbon and end dot shown while a second letter is held after a first tap;
	 * ccTouchesEnded hides them.
	 */
	private CCSprite middleLine;
	private CCSprite secondLine;
	/**
	 * Screen positions of the start and end letters of the current selection; both go back to null
	 * after every second tap.
	 */
	private CGPoint firstPoint;
	private CGPoint secondPoint;
	
	private CCLetterItem firstLetterItem;
	/**
	 * True between the first and second tap of a selection.
	 */
	private boolean bFirstPressed=false;
	private CCMenu menuWords;
	private CCLabel lblCategory;
	private CCSprite background;
	private AlertScreen alertExit;
	/**
	 * One SelectionPack per started selection; the last entry is the one in progress, and
	 * isValidSelection removes it when the letters match no word.
	 */
	private ArrayList<SelectionPack> arrayLines= new ArrayList<SelectionPack>();
	/**
	 * Letter grid indexed [row][col], one-letter strings; while a board is generated an empty
	 * string marks a free cell.
	 */
	private static String[][] char_array;
	/**
	 * Words in category order, used for the word menu and for saving. selectedListWords is a
	 * shallow clone sorted longest first, so both lists hold the same SelectedWord objects and
	 * marking one found shows in both.
	 */
	private static ArrayList<SelectedWord> randomListWords;
	private static CCTimeScore timeScore;
	private static ArrayList<SelectedWord> selectedListWords;
	private DictionaryScreen dictionary;
	private UserScore userScore;
	/**
	 * Set once the last word is found, so saveGame does not write back a round whose save was just
	 * cleared.
	 */
	private static boolean bEndedGame=false;
	private CongratulationsScreen congratScreen;
	private HowToPlayScreen howToPlay;
	
	/**
	 * Words placed diagonally (directions 5 to 8) during one board generation attempt.
	 */
	private int DiagonalCounter=0;

	// Back on the board asks to leave; an overlay takes Back while it is shown and hands it back here
	// when it closes.
	private UltimateWordSearchActivity.OnBackListener onBackListener = new UltimateWordSearchActivity.OnBackListener() {
		
		@Override
		public void OnBack() {
			// The sender is not read by mainMenuCallBack, so null is passed.
			mainMenuCallBack(null);
		}
	};

	
	/**
	 * bEndedGame is static and may still be true from the previous round, so it is reset before
	 * loadUIContent builds or restores the board.
	 */
	public GameScreenLayer() 
	{	
		bEndedGame=false;
		Globals.nCurrentScreen=Globals.GameScreen;
		Globals.bGameScreenShowed=true;

		loadUIContent();
	}

	/**
	 * Once the enter transition ends, the transition is flagged as finished globally and touch is
	 * turned back on for the letters, words and game buttons.
	 */
	public void onEnterTransitionDidFinish() {
		super.onEnterTransitionDidFinish();
		Globals.EndTransition=true;
		enableBtns(true);
	}


	
	/**
	 * Each call builds a fresh layer, and with it a new or restored round, on the scene from
	 * UltimateWordSearchActivity; Next, Next category and Play again all pass this to
	 * replaceScene.
	 */
	public static CCScene scene()
    {
      CCScene scene = UltimateWordSearchActivity.getScene();
      CCLayer layer = new GameScreenLayer();
      scene.addChild(layer);
      // return the scene
      return scene;
    }


	/** loadUIContent
	* load the parts of the page: background, buttons, letters, words and timer
	*/
	@SuppressLint("DefaultLocale")
	private void loadUIContent()
	{
		background=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameBackground));
		
		btnNext=CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameNextUp)), 
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameNextDown)), 
				this, "nextCallBack");
		
		btnNextCat=CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameNextCatUp)), 
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameNextCatDown)), 
				this, "nextCatCallBack");
				
		btnMainMenu=CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameMainMenuUp)), 
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameMainMenuDown)), 
				this, "mainMenuCallBack");
		
		btnHelp=CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameHelpUp)), 
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameHelpDown)), 
				this, "HelpCallBack");
		
		btnContinue=CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameContinueUp)), 
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameContinueDown)), 
				this, "ContinueCallBack");
		
		// Continue stays hidden until the round ends; changeMenu(MenuNext) at the end of setup
		// leaves it hidden.
		btnContinue.setIsEnabled(false);
		btnContinue.setVisible(false);
		
		timeLayer=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.GameTime));

		
		// The menus sit at the origin so each item's position is a screen coordinate.
		menuGame=CCMenu.menu(btnNext,btnNextCat,btnMainMenu,btnHelp,btnContinue);
		menuGame.setPosition(
				CGPoint.zero()
				);
		
		menuLettersItem=CCMenu.menu();
		menuLettersItem.setPosition(
				CGPoint.zero()
				);
		
		letterPointer=new CCLetterPointer("A",45);
		letterPointer.setVisible(false);

		menuWords=CCMenu.menu();
		menuWords.setPosition(CGPoint.ccp(0, 0));
		
		timeScore=new CCTimeScore();
		
		// Positions and the category label's font and color depend on the theme; lblCategory is
		// created inside these cases and later only has its text changed by changeCategoryLabel.
		switch(Globals.nCurTheme)
		{
			case ESThemes.NEWS_PAPER:
				background.setPosition(
						CGPoint.ccp(512, 384)
						);
				btnNext.setPosition(CGPoint.ccp(880,450));
				btnNextCat.setPosition(CGPoint.ccp(880,350));
				btnMainMenu.setPosition(CGPoint.ccp(880,250));
				btnHelp.setPosition(CGPoint.ccp(880,60));
				btnContinue.setPosition(CGPoint.ccp(880,350));
				
				timeLayer.setPosition(CGPoint.ccp(870,710));
				letterPointer.setPosition(CGPoint.ccp(512, 384));
				timeScore.setPosition(CGPoint.ccp(835, 630));
				lblCategory=CCLabel.makeLabel(Categories.getCategoryName(Globals.Category), "Arial", 30);
				lblCategory.setPosition(CGPoint.ccp(365, 745));
				lblCategory.setColor(ccColor3B.ccBLACK);
				break;

			case ESThemes.SOUP_YELLOW:
				
				background.setPosition(
						CGPoint.ccp(512, 384)
						);
				btnNext.setPosition(CGPoint.ccp(890,450));
				btnNextCat.setPosition(CGPoint.ccp(890,350));
				btnMainMenu.setPosition(CGPoint.ccp(890,250));
				btnHelp.setPosition(CGPoint.ccp(890,60));
				btnContinue.setPosition(CGPoint.ccp(890,350));
				timeLayer.setPosition(CGPoint.ccp(870,710));
				letterPointer.setPosition(CGPoint.ccp(512, 384));
				timeScore.setPosition(CGPoint.ccp(835, 650));
				
				lblCategory=CCLabel.makeLabel(Categories.getCategoryName(Globals.Category), "zapfino.ttf", 50);
				lblCategory.setPosition(CGPoint.ccp(365, 740));
				lblCategory.setColor(ccColor3B.ccc3(255, 204, 0));
				
				break;
		}
		
		// The preview ribbon and end dot start hidden; the hold listener in viewCharArray moves,
		// scales and shows them.
		middleLine=CCSprite.sprite("ribbon_02.png");
		middleLine.setPosition(CGPoint.ccp(512, 384));
		
		secondLine=CCSprite.sprite("reddot_01.png");
		secondLine.setPosition(CGPoint.ccp(512, 384));
		
		
		middleLine.setVisible(false);
		secondLine.setVisible(false);
		
		// Z order: background 0, letters 10, pointer, word list and category label 11; overlays
		// are added later at 12, 15 and 20 so they cover the board.
		addChild(background,0);
		addChild(timeLayer);
		addChild(menuGame);
		addChild(menuLettersItem,10);
		addChild(letterPointer,11);
		addChild(menuWords,11);
		setIsTouchEnabled(true);
		addChild(timeScore);
		addChild(lblCategory,11);
		addChild(middleLine);
		addChild(secondLine);
		
		// A stored round is restored; otherwise a new board is generated.
		if (SaveGame.AreGameSaved())
			loadSavedGame();
		else
			newGame();
		
		// The timer starts after the board exists; for a restored round loadSavedGame has already
		// set the saved time.
		timeScore.startTimer();
		
		changeMenu(MenuNext);
		
		// Back on this screen opens the leave confirmation.
		UltimateWordSearchActivity.setOnBackListener(onBackListener);

	}
	
	/**
	 * Method used to clear all matrix with letters
	 */
	private void clearArrays() 
	{
		// The grid is static, so it is allocated once and reused across rounds; every cell is
		// reset to an empty string so locateWord sees the whole grid as free, including on each
		// regeneration retry.
		try
		{
			if (char_array==null)
				char_array= new String[11][11];
			for (int nRow=0;nRow<11;nRow++)
				for (int nCol=0;nCol<11;nCol++)
					char_array[nRow][nCol]="";
		}
		catch(Exception ex)
		{
			// On failure the error is only logged and generation goes on.
			Log.v("GameScreen","Error cleaning  char_array:"+ex.getMessage());
		}
	}
	
	/**
	 * Saves the current game unless it has already ended
	 */
	public static void saveGame()
	{
		// Skipped after the last word is found, because letterCallBack has already cleared the
		// stored round.
		if (!bEndedGame)
		{
			SaveGame.InitSaveGame(Globals.Category,timeScore.getTime() , randomListWords,char_array);
			SaveGame.startSaveGame();
		}
	}
	
	/**
	 * method used to load a saved game from the data base
	 */
	public void loadSavedGame()
	{
		// Index 0 holds the saved time passed to the timer and index 1 the category.
		int[] gameDetails=SaveGame.getGameDetails();
		if (gameDetails!=null)
		{
			Globals.Category=gameDetails[1];
			changeCategoryLabel(Globals.Category);

			// Both lists are rebuilt the same way as in newGame, so checkWord and
			// setSelectedWordsPoints work on a restored round.
			randomListWords=SaveGame.getSelectedWordsList();
			selectedListWords=(ArrayList<SelectedWord>) randomListWords.clone();
			selectedListWords=orderSelectedWords(selectedListWords);
			setFoundedWords();
            
            // The saved grid replaces the letters before viewCharArray builds the letter items.
            char_array= SaveGame.getLettersMatrix();
            viewCharArray();
			// This must follow viewCharArray: found words are redrawn through drawSelection, whose
			// findLetterItem searches the letter items by row and column.
			createWordsMenu(randomListWords);
			enableBtns(true);
			timeScore.setStartTime(gameDetails[0]);
		}
		else 
			newGame();
	}
	
	/**
	 * Count the words that are already found
	 */
	public void setFoundedWords() 
	{
		// Adds to nCounterWords without resetting it; the count starts at 0 for each new layer.
		for (SelectedWord tmp:randomListWords)
			if (tmp.getIsFounded())
				nCounterWords++;
	}

	private void newGame() {
		
		// Every attempt starts from an empty grid, so a partly filled grid from a failed attempt
		// is discarded.
		clearArrays();
		// Only categories 0 to 10 have names and words; higher values wrap to 0.
		if(Globals.Category>10) Globals.Category= 0;		//Autoreset
		changeCategoryLabel(Globals.Category);
		// Menus stay untouchable while the board is being generated.
		enableBtns(false);
		randomListWords=Utilities.getWordsCategory(Globals.Category);
		selectedListWords=(ArrayList<SelectedWord>) randomListWords.clone();
		// Words are placed longest first, while the grid has the most free cells.
		selectedListWords=orderSelectedWords(selectedListWords);
		
        // If any word fails to fit, or five or more diagonal placements are not reached, the board
        // is generated again from the start with a fresh word list.
        if (locateWord(selectedListWords))
        {
            // Here no word is found yet, so createWordsMenu does not call drawSelection and can
            // run before the letter items exist.
            createWordsMenu(randomListWords);
            fillEmptyCharArray();
            viewCharArray();
            enableBtns(true);
        }
        else 
            newGame();

	}
	
	/**
	 * create a menu that contain graphic buttons with the words to build. 
	 * @param RandomWords Words to put into the menu
	 */
	private void createWordsMenu(ArrayList<SelectedWord> RandomWords)
	{
		int nCounterX=0,nCounterY=0;
		switch(Globals.nCurTheme)
		{
			default :

				// Labels run four to a row: x = 50 + 160 * column, y = 115 - 40 * row. The sixth
				// word (index 5) lands at column 1, row 1, that is (210, 75); twelve words fill
				// rows at y 115, 75 and 35.
				for (SelectedWord tmp:RandomWords)
				{
					CCLabel label= CCLabel.makeLabel(tmp.getLabelWord().toLowerCase(), "Arial", 25);
					if (Globals.nCurTheme==ESThemes.NEWS_PAPER)
						label.setColor(ccColor3B.ccWHITE);
					else
						label.setColor(ccColor3B.ccBLACK);
					// Tapping a word label opens its dictionary entry through toDictionary.
					CCMenuItemLabel btnLabel= CCMenuItemLabel.item(label,this, "toDictionary");
					// Left-middle anchor makes the x value the left edge of the label.
					btnLabel.setAnchorPoint(0, .5f);
					btnLabel.setPosition(CGPoint.ccp(50+(nCounterX*160), 115-(nCounterY*40)));
					
					menuWords.addChild(btnLabel);
					nCounterX++;
					if (nCounterX>=4)
					{
						nCounterX=0;
						nCounterY++;
					}
					// Only restored rounds have found words here; their label is greyed and their
					// ribbon redrawn from the cells stored by setSelectedWordsPoints.
					if (tmp.getIsFounded())
					{
						checkListWord(tmp.getLabelWord());
						drawSelection(tmp.point1,tmp.point2);
					}

				}
				break;
		}		
	}
	
	/**
	 * Method called when one button of one word is pushed.
	 * this method opens the dictionary screen for that word.
	 * @param sender
	 */
	public void toDictionary(Object sender)
	{
		ESMusicPlayer.clickSound();
		if(Globals.Category<=22)
		{
			// The timer is paused and the board disabled while the dictionary overlay is open; the
			// CONTINUE result undoes both.
			this.enableBtns(false);
			timeScore.setStateTimer(false);
			CCLabel tmpLbl=(CCLabel)((CCMenuItemLabel)sender).getLabel();
			// The label text is normalized before lookup: "ice cream" becomes "ICECREAM" and then
			// "icecream".
			String lblText=removeDiacriticalMarks(tmpLbl.getString()).toLowerCase();
			dictionary= new DictionaryScreen(lblText);
			dictionary.setOnCloseListener(new DictionaryScreen.OnClickListener() {
				
				public void OnClick(int EventResult) {
					if (EventResult==OnClickEventResult.CONTINUE)
					{
						dictionary.removeFromParentAndCleanup(true);
						timeScore.setStateTimer(true);
						enableBtns(true);
						Globals.nCurrentScreen=Globals.GameScreen;
						// The overlay takes Back while shown, so the board's listener is
						// registered again on close.
						UltimateWordSearchActivity.setOnBackListener(onBackListener);
					}		
				}

			});
			
			addChild(dictionary,20);
		}
	}
	
	/**
	 * order words by length
	 * @param selected words to order
	 * @return ArrayList<SelectedWord> of words ordered
	 */
	private ArrayList<SelectedWord> orderSelectedWords(ArrayList<SelectedWord> selected)
	{
		// Bubble sort in place, longest first. Only strictly shorter words move back, so equal
		// lengths keep their order. Lengths [3,5,4] become [5,3,4] and then [5,4,3] in the first
		// pass. The same list is returned.
		for (int i=0;i<selected.size()-1;i++)
		{
			for (int j=0;j<selected.size()-1;j++)
			{
				if (selected.get(j).getLabelWord().length()<selected.get(j+1).getLabelWord().length())
				{
					SelectedWord tmp=selected.get(j);
					selected.set(j, selected.get(j+1));
					selected.set(j+1,tmp);
				}
			}
		}
		
		return selected;
		
	}
	
	/**
	 * Generate a Random number not greater or lower than specified values
	 * @param min
	 * @param max
	 * @return a integer between min or max
	 */
	private int random(int min, int max)
	{
		// Both bounds are inclusive: nextInt(max-min+1) yields 0 to max-min, so random(1,8) gives
		// 1 to 8 and random(0,10) any grid index.
		Random r = new Random();
		int result =r.nextInt(max-min+1)+min;
		return result;
		
	}
	/**
	 * Method to locate randomly all words in the letters array
	 * @param words
	 * @return true if every word was located and more than four of them are diagonal
	 */
	private boolean locateWord(ArrayList<SelectedWord> words)
	{
		// Stops at the first word that cannot be placed. Success also needs more than four
		// diagonal words, so a board with exactly four diagonals is rejected and newGame tries
		// again.
		boolean result=false;
		DiagonalCounter=0;
		for (SelectedWord word : words)
		{
			if (!locateWord(word))
				return result;
		}
		if (DiagonalCounter>4) 
			result=true;
		return result;
	}
	
	/**
	 * Method used to locate random each word into the numpad
	 * @param word word to put in the numpad
	 * @return true if the word was placed in the numpad
	 */
	private boolean locateWord(SelectedWord word)
	{
		// Each try picks one of the eight directions and a start cell, and checks that the last
		// letter stays inside rows and columns 0 to 10. For a five-letter word starting at (2,8)
		// going right (0,1), the end column is 8 + 4 = 12, so that try is discarded.
		int nRndDirection = 0;
		boolean bBreak=false;
		int length=word.getWord().length();
		// An empty word cannot be placed, so it fails the whole placement.
		if (length <=0)
			return false;
		do
		{
			if (bBreak)
			{
				// The success set on the previous pass is handled here: directions 5 to 8 from
				// getDirection are the diagonals counted for the board check.
				if (nRndDirection >= 5) DiagonalCounter++;
				nCountRepeats=0;
				return true;
			}
	
			//Generate random values
			nRndDirection = random(1,8);	//get a ramdon direction
			int[] direction = getDirection(nRndDirection);
			int from_row=random(0,10);
			int from_column=random(0,10);
			//Determine ending positions
			int row_movement=direction[0];
			int col_movement=direction[1];
		
			int to_row=from_row+((length-1)*row_movement);
			int to_column=from_column+((length-1)*col_movement);
			
			
			int currentRow=from_row;
			int currentCol=from_column;
			//Validate selection
			if (to_row>=0 && to_row<=10 && to_column>=0 && to_column<=10)
			{
				boolean bValid=true;
				for(int i=0;i<length;i++)
				{
					
					// A cell is usable when it is free or already holds the same letter, which
					// lets words cross on a shared letter.
					if ((char_array[currentRow][currentCol].compareTo(String.valueOf(word.getWord().charAt(i)))==0) 
						|| (char_array[currentRow][currentCol].compareTo("")==0))
					{
						// Do nothing
					}
					else
					{
						bValid=false;
						break;
					}
					
					currentRow+=row_movement;
					currentCol+=col_movement;

				}
				// Letters are written only after every cell of the path passed the check, so a
				// rejected try leaves the grid unchanged.
				if (bValid)
				{
					Log.v("GameScreen","Random direction approved selected :"+nRndDirection);
	                currentRow=from_row;
	                currentCol=from_column;  
	                
					for(int i=0;i<length;i++)
					{		
						char_array[currentRow][currentCol] = String.valueOf(word.getWord().charAt(i));
						
						currentRow+=row_movement;
						currentCol+=col_movement;
					}
					bBreak=true;//success
				}
			}
				
			nCountRepeats++;
		}while(nCountRepeats<500);//avoid eternal loop if not possible to locate all words in the numpad

		nCountRepeats=0;
		return false;//Return failed
	}
	
	/**
	 * Remove all diacritical marks from a string
	 * @param string
	 * @return the upper case text, or an empty string if it has other than plain letters
	 */
	public static String removeDiacriticalMarks(String string) 
	{
		//Text trimmed
		int space=string.lastIndexOf(" ");
		// Spaces are dropped only when the text contains one.
		if (space>=0)
		{
			string= string.trim();
			string= string.replace(" ", "");
		}
		
		//lower case the text
		string=string.toLowerCase();
		// "Crème brûlée" goes to "crèmebrûlée", then the replacements give "cremebrulee", returned
		// as "CREMEBRULEE"; anything still outside a to z, such as an apostrophe, yields an empty
		// string.
		string=string.replace("-", "");
		
		//Replace diacritics
		string=string.replace("ñ", "n");
		string=string.replaceAll("[Çç]", "c");
		string=string.replaceAll("[àâáäãå]", "a");
		string=string.replaceAll("[èéêë]","e");
		string=string.replaceAll("[ïîìí]","i");
		string=string.replaceAll("[òóöô]","o");
		string=string.replaceAll("[ûùúü]","u");
		string=string.replaceAll("[ÿ]","y");
		
		//Only plain letters are accepted, finally upercase
		if(string.matches("[a-z]+")==true)
		{
			string=string.toUpperCase();
		}
		else
		{
			string="";
		}
		return string;
	}

	/**
	 * Return the direction for the next letter to put in the random location 
	 * @param Direction 
	 * @return row and column movement
	 */
	private int[] getDirection(int Direction)
	{
		// Returns {row step, column step}. Row 0 is drawn at the top of the board, so "up" lowers
		// the row. Any code other than 1 to 8, such as the 0 from getDirectionInverter for one
		// cell, gives {0,0}.
		int[] direction=new int[2];
		//1 - right
		if (Direction == 1) 
		{
			direction[0]=0;direction[1]=1;
		}
		//2 - left
		if (Direction == 2)
		{
			direction[0]=0;direction[1]=-1;
		}
		//3 - up
		if (Direction == 3)
		{
			direction[0]=-1;direction[1]=0;
		}
		//4 - down
		if (Direction == 4) 
		{
			direction[0]=1;direction[1]=0;
		}
		//5 - diagonal right up 
		if (Direction == 5)
		{
			direction[0]=-1;direction[1]=1;
		}
		//6 - diagonal right down 
		if (Direction == 6) 
		{
			direction[0]=1;direction[1]=1;
		}
		//7 - diagonal left up
		if (Direction == 7) 
		{
			direction[0]=-1;direction[1]=-1;
		}
		//8 - diagonal left down
		if (Direction == 8) 
		{
			direction[0]=1;direction[1]=-1;
		}

		return direction;
	}
	
	/**
	 * Method that locate the letters from the right direction depending the positions
	 * of the inicial point with the final point
	 * @param point1
	 * @param point2
	 * @return row and column movement
	 */
	private int[] getDirectionInverter(int[] point1,int[] point2)
	{
		// Points are {row, column}. Any pair that differs in both row and column gets a diagonal
		// code, even when it is not at 45 degrees: (0,0) to (2,5) gives 6, step (1,1). (3,2) to
		// (3,7) is the same row with a growing column, so it gives 1, step (0,1).
		int direction=0;
		int nX1=point1[1];
		int nY1=point1[0];
		int nX2=point2[1];
		int nY2=point2[0];
		if (nX1==nX2 && nY1==nY2)
			direction=0;
		else
		{
			if (nX1==nX2) //Vertical
			{
				if (nY1>nY2)
					direction=3;
				else
					direction=4;
			}
			
			if (nY1==nY2) //Horizontal
			{
				if (nX1<nX2)
					direction=1;
				else
					direction=2;
			}
			
			if (nX1<nX2 && nY1<nY2) //diagonal
				direction=6;
			if (nX1<nX2 && nY1>nY2) //diagonal
				direction=5;
			if (nX1>nX2 && nY1<nY2) //diagonal
				direction=8;
			if (nX1>nX2 && nY1>nY2) //diagonal
				direction=7;
		}
		
		return getDirection(direction);
	}
	
	private boolean isValidDirection(int[] point1, int[] point2)
	{
		boolean bResult=true;

		try
		{
			bResult=false;
			// The slope is column change over row change in float. Same row gives an infinite
			// slope (true), same column gives 0 (true), an exact diagonal gives ±1 (true), and the
			// same cell gives 0/0 = NaN (false). (2,3) to (5,6) gives 1; (2,3) to (4,6) gives 1.5,
			// false. The result only picks the preview texture.
			float slope=((float)point2[1]-(float)point1[1])/((float)point2[0]-(float)point1[0]);
			if (slope==1)
				bResult=true;
			else
				if (slope==-1)
					bResult=true;
				else
					if (slope==0)
						bResult=true;
					else
						if (Float.isInfinite(slope))
							bResult=true;
		}
		catch(ArithmeticException ex)
		{
			bResult=true;
		}
		
		return bResult;
	}
	
	/**
	 * Event used to go to the main menu window
	 * @param sender
	 */
	public void mainMenuCallBack(Object sender)
	{
		
		// The timer is paused and the board disabled while the alert is open at z 20.
		ESMusicPlayer.clickSound();
		timeScore.setStateTimer(false);
		alertExit=new AlertScreen(1);
		enableBtns(false);
		addChild(alertExit,20);
		alertExit.setOnCloseListener(
				new AlertScreen.OnClickListener() {
					
					public void OnClick(int EventResult) 
					{
						if (EventResult==OnClickEventResult.OK)
						{
							enableBtns(false);
							// Unlike the OK paths of the Next buttons, this one leaves SaveGame's
							// stored round in place.
							UltimateWordSearchActivity.replaceSceneFade(MainMenuScreen.scene());
						}
						else
						{
							// Cancel removes the alert, resumes the timer, restores touch and
							// takes Back again.
							alertExit.removeFromParentAndCleanup(true);
							enableBtns(true);	
							timeScore.setStateTimer(true);
							Globals.nCurrentScreen=Globals.GameScreen;
							UltimateWordSearchActivity.setOnBackListener(onBackListener);
							alertExit=null;
						}
							
					}
				}
		);	  
	}
	
	/**
	 * Event methos used to go to the next category in the same menu
	 * @param sender
	 */
	public void nextCatCallBack(Object sender)
	{
		ESMusicPlayer.clickSound();
	    // With all 12 words found the stored round was already cleared in letterCallBack, so the
	    // category advances without asking.
	    if (nCounterWords>=12)	    	
	    {
	    	enableBtns(false);
			Globals.Category++;

			// Categories wrap after 10: category 10 goes to 11 and then back to 0. The category is
			// also written with SQLiteDB.setCurrentCategory.
			if(Globals.Category> 10) Globals.Category=0;	//Autoreset
			SQLiteDB.setCurrentCategory(Globals.Category);
			UltimateWordSearchActivity.replaceScene(scene());
	    }
		else
		{
			timeScore.setStateTimer(false);
			alertExit=new AlertScreen(3);
			enableBtns(false);
			addChild(alertExit,20);
			alertExit.setOnCloseListener(
					new AlertScreen.OnClickListener() {
						
						public void OnClick(int EventResult) 
						{
							if (EventResult==OnClickEventResult.OK)
							{							
								enableBtns(false);
								
								Globals.Category++;
								if(Globals.Category>10) Globals.Category=0;					//Autoreset
								SQLiteDB.setCurrentCategory(Globals.Category);
								// Clearing the stored round makes the new scene's loadUIContent
								// generate a fresh board instead of restoring this one.
								SaveGame.clearDB();
								
								UltimateWordSearchActivity.replaceScene(scene());
							}
							else
							{
								alertExit.removeFromParentAndCleanup(true);
								enableBtns(true);
								timeScore.setStateTimer(true);
								Globals.nCurrentScreen=Globals.GameScreen;
								UltimateWordSearchActivity.setOnBackListener(onBackListener);
							}
								
						}
					}
			);
		}
	}
	
	/**
	 * Event method used to start a new game in the same category
	 * @param sender
	 */
	public void nextCallBack(Object sender)
	{
	    ESMusicPlayer.clickSound();
	    // Same flow as nextCatCallBack but keeps the category, so only a new board is built.
	    if (nCounterWords>=12)	    	
	    {
	    	enableBtns(false);

			SQLiteDB.setCurrentCategory(Globals.Category);
			UltimateWordSearchActivity.replaceScene(scene());
	    }
		else
		{
			timeScore.setStateTimer(false);
			alertExit=new AlertScreen(2);
			enableBtns(false);
			addChild(alertExit,20);
			alertExit.setOnCloseListener(
					new AlertScreen.OnClickListener() {
						
						public void OnClick(int EventResult) 
						{
							if (EventResult==OnClickEventResult.OK)
							{							
								enableBtns(false);

								SQLiteDB.setCurrentCategory(Globals.Category);
								// Clearing the stored round makes the new scene generate a board
								// instead of restoring this one.
								SaveGame.clearDB();
								
								UltimateWordSearchActivity.replaceScene(scene());
							}
							else
							{
								alertExit.removeFromParentAndCleanup(true);
								enableBtns(true);
								timeScore.setStateTimer(true);
								Globals.nCurrentScreen=Globals.GameScreen;
								UltimateWordSearchActivity.setOnBackListener(onBackListener);
							}
								
						}
					}
			);
		}
	}
	
	/**
	 * Event called when you are in the congratulation window and you are put
	 * change to the local high score window
	 * @param sender
	 */
	public void ContinueCallBack(Object sender)
	{
		ESMusicPlayer.clickSound();
		
	    // congratScreen exists only after the last word was found.
	    if (congratScreen != null)
			 congratScreen.CloseScreen();
		   
	    enableBtns(false);
		timeScore.setStateTimer(false);
		
		// The score holds the current category and the elapsed time from timeScore.
		userScore= new UserScore(0,Globals.Category,timeScore.getTime(),SQLiteDB.getCurrentUser(),true);
		LocalHighScoresView higScores=new LocalHighScoresView(userScore);
		higScores.setOnStateListener(new LocalHighScoresView.OnStateListener() {
			
			// Play builds a new round through scene(); Close puts the Next, Next category, Main
			// menu and Help buttons back.
			public void OnPlay() {
				UltimateWordSearchActivity.replaceScene(scene());
				enableBtns(true);
				
			}
			
			public void OnClose() {
				changeMenu(MenuNext);
				enableBtns(true);
				
			}

			public void OnChangeName() {
			}
		});
		higScores.setCurrentScore(userScore);
		higScores.setPosition(CGPoint.getZero());
		addChild(higScores,15);		
	}
	
	/**
	 * Event called when the user push the help button
	 * @param sender
	 */
	public void HelpCallBack(Object sender)
	{
		ESMusicPlayer.clickSound();
		enableBtns(false);
		timeScore.setStateTimer(false);
		
		// Help opens at z 12, above the letters and word list; closing resumes the timer and takes
		// Back again.
		howToPlay=new HowToPlayScreen();
		howToPlay.setPosition(CGPoint.zero());
		addChild(howToPlay,12);
		howToPlay.setOnCloseListener(new HowToPlayScreen.OnCloseListener() {
			
			public void OnClose() 
			{
				timeScore.setStateTimer(true);
				enableBtns(true);
				Globals.nCurrentScreen=Globals.GameScreen;
				UltimateWordSearchActivity.setOnBackListener(onBackListener);
			}
		});
	}
	
	/**
	 * Method used to get a random letter from the alphabet
	 * @return
	 */
	private String getRandomLetter()
	{
		String alphabet="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		// Math.random() is in [0,1), so the index runs from 0 to 25 and substring picks one letter
		// from A to Z.
		int character = (int)(Math.random() * alphabet.length()) ;
		String letter = alphabet.substring(character, character + 1);
		return letter;
	}
	
	/**
	 * Method to put a random letter into the array of letters
	 */
	private void fillEmptyCharArray()
	{
		for (int nRow=0;nRow<11;nRow++)
		{
			for (int nCol=0;nCol<11;nCol++)
			{
				// Cells not claimed by any placed word get a random letter.
				if (char_array[nRow][nCol]=="" || char_array[nRow][nCol]==null)
					char_array[nRow][nCol]=getRandomLetter();
			}
		}
	}
	
	/**
	 * Method to show all letters on the board
	 */
	private void viewCharArray()
	{
		// Row r, column c is drawn at (90 + 55c, 695 - 52r); row 1, column 2 sits at (200, 643).
		// Items are added row by row, so item index = row * 11 + column, which setSelectedWord
		// relies on.
		int nY = 695;		
		int nX=90;
		
		for (int nRow=0;nRow<11;nRow++)
		{
			for (int nCol=0;nCol<11;nCol++)
			{
				try
				{
					// The theme paths are format patterns that take the cell's letter.
					String letterPathUp=String.format(Globals.curTheme.LettersPathUp,char_array[nRow][nCol]);
					String letterPathDown=String.format(Globals.curTheme.LettersPathDown,char_array[nRow][nCol]);
					CCSprite tmpUp=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(letterPathUp));
					CCSprite tmpDown=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(letterPathDown));
					CCLetterItem tmp=new CCLetterItem(tmpUp, tmpDown, this, "letterCallBack");	
					tmp.setLetter(char_array[nRow][nCol]);
					tmp.nRow=nRow;
					tmp.nCol=nCol;
					tmp.setPosition(CGPoint.ccp(nX, nY));
					tmp.setOnHoldDownListener(tmp, new CCMenuItemSprite.OnHoldListener() {
						
						@SuppressWarnings("static-access")
						public void OnHoldDown(Object sender) {
							CCLetterItem letterTmp=(CCLetterItem)sender;
							// the two top rows show the pointer below the letter
							if (letterTmp.getPosition().y==695 || letterTmp.getPosition().y==643)
							{
								letterPointer.setPosition(CGPoint.ccp(letterTmp.getPosition().x, letterTmp.getPosition().y-50));
								letterPointer.locateGlobe(true);
							}
							else
							{
								letterPointer.setPosition(CGPoint.ccp(letterTmp.getPosition().x, letterTmp.getPosition().y+50));
								letterPointer.locateGlobe(false);
							}
							
							letterPointer.setLetter(letterTmp.getLetter());
							letterPointer.setVisible(true);
	
							// Once a first letter is chosen, holding another letter previews the
							// line between them, in the final style when isValidDirection accepts
							// the pair.
							if (bFirstPressed)
							{
								SelectionPack selectionPack=arrayLines.get(arrayLines.size()-1);
								int[] point1={firstLetterItem.nRow,firstLetterItem.nCol};
								int[] point2={letterTmp.nRow,letterTmp.nCol};
								boolean bValidDirection=isValidDirection(point1,point2);
								String strDot="reddot_01.png";
								String strMiddle="ribbon_02.png";
								if (bValidDirection)
								{
									strDot="reddot_01_right.png";
									strMiddle="ribbon_02_right.png";
								}
								CGPoint firstPosition=firstLetterItem.getPosition();
								CGPoint secondPosition=letterTmp.getPosition();
								float fDistance=getLongitud(firstPosition,secondPosition);
								CGPoint middlePoint=CGPoint.ccp((firstPosition.x+secondPosition.x)/2, (firstPosition.y+secondPosition.y)/2);
								selectionPack.first.setTexture(CCTextureCache.sharedTextureCache().addImage(strDot));
								middleLine.setTexture(CCTextureCache.sharedTextureCache().addImage(strMiddle));
								secondLine.setTexture(CCTextureCache.sharedTextureCache().addImage(strDot));
								secondLine.setPosition(secondPosition);
								middleLine.setVisible(true);
								secondLine.setVisible(true);
								// The ribbon's horizontal scale is the distance divided by 120, so
								// a 240-pixel span gives a scale of 2.
								float fXScale=fDistance/120;
								middleLine.setScaleX(fXScale);
								middleLine.setPosition(middlePoint);
								
								// The angle comes from atan of the screen slope. A vertical pair
								// has an infinite slope, giving 90 degrees and a rotation of 270.
								// cocos2d rotates clockwise, so 360 minus the angle turns the
								// ribbon counterclockwise to match the line.
								float fSlope=(secondPosition.y-firstPosition.y)/(secondPosition.x-firstPosition.x);
								double dangule=Math.atan(fSlope);
								
								float fangule=(float)dangule;
								fangule=(float)(180*fangule/Math.PI);
								
								middleLine.setRotation(360-fangule);
							}
						}
					});
					
					menuLettersItem.addChild(tmp,10);

					nX=nX+55;		
				}
				catch(Exception ex)
				{
					// After an error the remaining cells are not built.
					Log.v("GameScreen","Big error happend :"+ex.getMessage());
					return;
				}
			}
			nY=nY-52;
			nX=90;
		}
	}
	
	/**
	 * Draws the lasting dots and ribbon for a found word in a restored round, with the same
	 * geometry as letterCallBack; the cells are {row, column}.
	 */
	public void drawSelection(int[] point1, int[] point2)
	{
		CGPoint firstPoint=findLetterItem(point1[0], point1[1]);
		CGPoint secondPoint=findLetterItem(point2[0], point2[1]);
		String strDot="ribbongreen_01.png";
		String strMiddle="ribbongreen_02.png";

		if (Globals.nCurTheme==ESThemes.NEWS_PAPER)
		{
			strDot="reddot_01_right.png";
			strMiddle="ribbon_02_right.png";
		}
		
		CCSprite first=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(strDot));
		first.setPosition(firstPoint);
		addChild(first);
		
		CCSprite second=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(strDot));
		second.setPosition(secondPoint);
		addChild(second);

		float fDistance=getLongitud(firstPoint,secondPoint);
		CGPoint middlePoint=CGPoint.ccp((firstPoint.x+secondPoint.x)/2, (firstPoint.y+secondPoint.y)/2);
		
		CCSprite middle= CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(strMiddle));
		float fXScale=fDistance/120;
		middle.setScaleX(fXScale);
		middle.setPosition(middlePoint);
		
		float fSlope=(secondPoint.y-firstPoint.y)/(secondPoint.x-firstPoint.x);
		double dangule=Math.atan(fSlope);
		
		float fangule=(float)dangule;
		fangule=(float)(180*fangule/Math.PI);
		
		middle.setRotation(360-fangule);
		addChild(middle);

	}

	/**
	 * Linear search of the letter items by grid cell; returns null when no item matches.
	 */
	private CGPoint findLetterItem(int Row, int Col)
	{
		for (CCNode tmp:menuLettersItem.getChildren())
		{
			if ((((CCLetterItem)tmp).nRow==Row && ((CCLetterItem)tmp).nCol==Col))
				return ((CCLetterItem)tmp).getPosition();
		}
		return null;
	}
	
	public void letterCallBack(Object sender)
	{
		// Taps on letters do nothing once all 12 words are found.
		if (nCounterWords>=12)
			return;
		//Add the pressed effect
		CCLetterItem tmp=(CCLetterItem)sender;
		tmp.setIsPressed(!tmp.isPressed());
		
		
		SelectionPack selectionPack=new SelectionPack();
		// First tap: a start dot is drawn and a new SelectionPack is appended to arrayLines to be
		// completed by the second tap.
		if (!bFirstPressed)
		{
			firstLetterItem=tmp;
			bFirstPressed=true;
			String strFirst="ribbongreen_01.png";
			if (Globals.nCurTheme==ESThemes.NEWS_PAPER)
				strFirst="reddot_01_right.png";
			CCSprite first=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(strFirst));
			firstPoint=tmp.getPosition();
			first.setPosition(firstPoint);
			selectionPack.firstLetter=tmp;
			selectionPack.first=first;
			arrayLines.add(selectionPack);
			addChild(first);
		}
		else //Second letter
		{
			// The second tap completes the last pack; a fresh pack is used only when none is
			// pending, and is appended at 1143.
			if (arrayLines.size()<=0)
				selectionPack=new SelectionPack();
			else
				selectionPack=arrayLines.get(arrayLines.size()-1);
			String strDot="ribbongreen_01.png";
			String strMiddle="ribbongreen_02.png";
			if (Globals.nCurTheme==ESThemes.NEWS_PAPER)
			{
				strDot="reddot_01_right.png";
				strMiddle="ribbon_02_right.png";
			}
			// The start dot switches to the final texture now that the selection has an end.
			selectionPack.first.setTexture(CCTextureCache.sharedTextureCache().addImage(strDot));
			
			CCSprite first=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(strDot));
			secondPoint=tmp.getPosition();
			first.setPosition(secondPoint);
			float fDistance=getLongitud(firstPoint,secondPoint);
			CGPoint middlePoint=CGPoint.ccp((firstPoint.x+secondPoint.x)/2, (firstPoint.y+secondPoint.y)/2);
			CCSprite middle= CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(strMiddle));
			float fXScale=fDistance/120;
			middle.setScaleX(fXScale);
			middle.setPosition(middlePoint);
			
			// Same angle calculation as the preview: a horizontal pair gives slope 0 and rotation
			// 360.
			float fSlope=(secondPoint.y-firstPoint.y)/(secondPoint.x-firstPoint.x);
			double dangule=Math.atan(fSlope);
			
			float fangule=(float)dangule;
			fangule=(float)(180*fangule/Math.PI);
			
			middle.setRotation(360-fangule);
			addChild(middle);
			selectionPack.secondLetter=tmp;
			selectionPack.second=first;
			selectionPack.middle=middle;
			if (arrayLines.size()<=0)
				arrayLines.add(selectionPack);
			addChild(first);
			
			try
			{
				// On a match the counter rises and the letters keep their pressed image; on a miss
				// isValidSelection has already removed the sprites and the pack, and the letters
				// go back to normal.
				if (isValidSelection(selectionPack))
				{
					nCounterWords++;
					ESMusicPlayer.playSoundSelectedWord();
					setSelectedWord(selectionPack,true);
				}
				else
				{
					setSelectedWord(selectionPack,false);
					bFirstPressed=false;
					firstPoint=null;
					secondPoint=null;
				}
			}
			catch(Exception exp)
			{
				// An exception while reading the letters, such as a walk that leaves the grid,
				// removes this selection's sprites and resets the first-tap state.
				selectionPack.first.removeFromParentAndCleanup(true);
				selectionPack.second.removeFromParentAndCleanup(true);
				selectionPack.middle.removeFromParentAndCleanup(true);
				
				selectionPack.first=null;
				selectionPack.second=null;
				selectionPack.middle=null;
				
				bFirstPressed=false;
				firstPoint=null;
				secondPoint=null;

			}
			
			// The twelfth word ends the round: the stored round is cleared, the board and timer
			// stop, the congratulations overlay opens at z 20 and only Continue is shown.
			if (nCounterWords==12)
			{
				bEndedGame=true;
				SaveGame.clearDB();
				
				menuLettersItem.setIsTouchEnabled(false);
				timeScore.stopTimer();
				congratScreen=new CongratulationsScreen();
				congratScreen.setOnFinishLoad(
						new CongratulationsScreen.OnStateListener() {
							
							public void OnFinishLoad() {
								// The ad is shown only when the store is Google.
								if (Store.CurrentStore==Store.GOOGLE)
								{
									AdMobGDPR.showAd();
								}
							}
						});
				addChild(congratScreen,20);
				changeMenu(MenuContinue);
			}
			

			// Every second tap ends the selection, so the next tap starts a new one.
			bFirstPressed=false;
			firstPoint=null;
			secondPoint=null;
		}
		unSelectLetters(tmp);
	}
	
	/**
	 * Restore the normal image of every letter that is not part of a found word,
	 * except the last one pressed
	 * @param LastItemSelected cuadrate last selected
	 */
	public void unSelectLetters(CCLetterItem LastItemSelected)
	{
		for (CCNode tmp:menuLettersItem.getChildren())
		{
			if (!((CCLetterItem)tmp).bWasSelected)
			{
				if (!LastItemSelected.equals(tmp))
					((CCLetterItem)tmp).setNormalImage(CCSprite.sprite(String.format(Globals.curTheme.LettersPathUp,((CCLetterItem)tmp).getLetter())));
			}

			
		}
	}
	
	/**
	 * Walks from the first cell to the second with the steps from getDirectionInverter and sets
	 * each letter's image: the pressed image and bWasSelected for a found word, the normal image
	 * otherwise. Letters already in a found word are not changed.
	 */
	public void setSelectedWord(SelectionPack selectionPack, boolean Selected)
	{
		int[] point1={selectionPack.firstLetter.nRow,selectionPack.firstLetter.nCol};
		int[] point2={selectionPack.secondLetter.nRow,selectionPack.secondLetter.nCol};
		int[] direction=getDirectionInverter(point1,point2);
		int row_movement=direction[0];
		int col_movement=direction[1];
		int nCurrentRow=point1[0];
		int nCurrentCol=point1[1];
		int nLastRow=point2[0];
		int nLastCol=point2[1];
		boolean bEndWord=false;
		int nIndex=0;
		do
		{
			// The item index is row * 11 + column, matching the order viewCharArray adds the
			// items.
			nIndex=(nCurrentRow)*11+nCurrentCol;
			CCLetterItem tmpLetter=(CCLetterItem)menuLettersItem.getChildren().get(nIndex);
			if (!tmpLetter.getWasSelected())
			{
				String curLetter;
				if (Selected)
				{
					tmpLetter.setWasSelected(true);
					curLetter=String.format(Globals.curTheme.LettersPathDown, tmpLetter.getLetter());
				}
				else
					curLetter=String.format(Globals.curTheme.LettersPathUp,tmpLetter.getLetter());
					
				tmpLetter.setNormalImage(
						CCSprite.sprite(curLetter)
						);
			}
			
			// The walk stops on the end cell; the end cell is reached only when the step lines up
			// with it.
			bEndWord=nCurrentCol==nLastCol & nCurrentRow == nLastRow;
			
			if (bEndWord)
				break;
			
			nCurrentRow=nCurrentRow+row_movement;
			nCurrentCol=nCurrentCol+col_movement;
		}while(true);
	}
	
	/**
	 * Calculate the distance between two points
	 * @param A
	 * @param B
	 * @return the distance between those two points
	 */
	private float getLongitud(CGPoint A, CGPoint B)
	{
		// Euclidean distance in pixels: (90,695) to (255,695) gives 165.
		return (float)Math.sqrt(Math.pow(B.x-A.x, 2)+(Math.pow(B.y-A.y, 2)));
	}

	/**
	 * Method to check if the selection of the words is valid
	 * @param selectionPack
	 * @return
	 */
	private boolean isValidSelection(SelectionPack selectionPack)
	{
		boolean bResult=true;
		
		int[] point1={selectionPack.firstLetter.nRow,selectionPack.firstLetter.nCol};
		int[] point2={selectionPack.secondLetter.nRow,selectionPack.secondLetter.nCol};
		int[] direction=getDirectionInverter(point1,point2);
		int row_movement=direction[0];
		int col_movement=direction[1];
		int nCurrentRow=point1[0];
		int nCurrentCol=point1[1];
		// Reading starts at the first cell and adds one letter per step until the second cell;
		// (3,2) to (3,5) reads four letters, and the same cell twice reads one. If the step never
		// lands on the second cell, the walk leaves the grid and the array access throws.
		String selectedWord=char_array[nCurrentRow][nCurrentCol];
		
		if (!((direction[0]==0)&&(direction[1]==0)))
		{
			do
			{
				nCurrentRow=nCurrentRow+row_movement;
				nCurrentCol=nCurrentCol+col_movement;
				selectedWord=selectedWord+char_array[nCurrentRow][nCurrentCol];
			}while ((nCurrentRow!=point2[0])||(nCurrentCol!=point2[1]));
		}
		
		// A match stores the two cells on the word for saving; a miss removes the three sprites
		// and the pending arrayLines entry.
		if (checkWord(selectedWord))
			setSelectedWordsPoints(selectedWord,point1,point2);
		else
		{
			selectionPack.first.removeFromParentAndCleanup(true);
			selectionPack.second.removeFromParentAndCleanup(true);
			selectionPack.middle.removeFromParentAndCleanup(true);
			selectionPack.first=null;
			selectionPack.second=null;
			selectionPack.middle=null;
			arrayLines.remove(arrayLines.size()-1);
			bResult=false;
		}
		
		return bResult;
		
	}
	
	/**
	 * Validate if the word selected is valid comparing with the selected list of words
	 * @param Word
	 * @return
	 */
	private boolean checkWord(String Word)
	{
		boolean result=true;
		// Only unfound words are tried, longest first, compared after normalization in both
		// directions, so "TAC" read backwards matches "CAT". The first match is marked found in
		// both lists and greyed in the word menu.
		for(SelectedWord selWord:selectedListWords)
		{
			if (!selWord.getIsFounded())
			{
				String strWord=removeDiacriticalMarks(selWord.getWord());
				if ((strWord.compareTo(Word)==0) 
					|| (invert(strWord).compareTo(Word)==0))
				{
					selWord.setIsFounded(checkListWord(selWord.getWord()));
					checkListWord(selWord.getWord());
					selWord.setIsFounded(true);
					return result;
				}
			}
		}
		result=false;
		return result;
	}
	
	/**
	 * Return a string with the order invert
	 * @param Word
	 * @return
	 */
	private String invert(String Word)
	{
		String temp="";
		// Builds the reverse one character at a time: "ABC" gives "CBA".
		for (int i=Word.length()-1;i>=0;i--)
		{
			temp=temp+Word.charAt(i);
		}
		
		return temp;
	}
	
	/**
	 * Compare the selected word versus the words to search trough
	 * @param Word
	 * @return
	 */
	private boolean checkListWord(String Word)
	{
		boolean found=false;
		// Both sides are normalized the same way, so accents, spaces and case do not matter. Only
		// the first matching label is greyed and underlined by a pointer sprite scaled to the
		// label width.
		String wordLower=removeDiacriticalMarks(Word).toLowerCase();
		for (CCNode tmp:menuWords.getChildren())
		{

			CCLabel tmpLbl=(CCLabel)((CCMenuItemLabel)tmp).getLabel();
			String lblText=removeDiacriticalMarks(tmpLbl.getString()).toLowerCase();
			if (lblText.compareTo(wordLower)==0)
			{
				tmpLbl.setColor(ccColor3B.ccGRAY);
				CCSprite pointer=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("NamePointer.png"));
				pointer.setAnchorPoint(0, .5f);
				pointer.setScaleX(tmp.getContentSize().width/pointer.getContentSize().width);
				pointer.setPosition(tmp.getPosition());
				addChild(pointer);
				found=true;
				break;
			}
		}
		
		return found;
	}
	
	/**
	 * update the current label of the category
	 * @param nCategory
	 */
	private void changeCategoryLabel(int nCategory)
	{
		// Only the text changes; lblCategory's position and font stay as set in loadUIContent.
		String strCategory=Categories.getCategoryName(nCategory);
		lblCategory.setString(strCategory);	
	}
	
	private void changeMenu(int TypeMenu)
	{
		// Every button is hidden and disabled first, so only the chosen set remains visible.
		btnNext.setIsEnabled(false);
		btnNext.setVisible(false);
		
		btnNextCat.setIsEnabled(false);
		btnNextCat.setVisible(false);
		
		btnMainMenu.setIsEnabled(false);
		btnMainMenu.setVisible(false);
		
		btnHelp.setIsEnabled(false);
		btnHelp.setVisible(false);
		
		btnContinue.setIsEnabled(false);
		btnContinue.setVisible(false);
		
		switch(TypeMenu)
		{
		case MenuContinue:
			btnContinue.setIsEnabled(true);
			btnContinue.setVisible(true);
			break;
		case MenuNext:
			btnNext.setIsEnabled(true);
			btnNext.setVisible(true);
			
			btnNextCat.setIsEnabled(true);
			btnNextCat.setVisible(true);
			
			btnMainMenu.setIsEnabled(true);
			btnMainMenu.setVisible(true);
			
			btnHelp.setIsEnabled(true);
			btnHelp.setVisible(true);
			break;
		}
	}
	
	/**
	 * Method to change the touch state of the letters, words and game buttons menus
	 * @param Active boolena that controls the change of state
	 */
	private void enableBtns(boolean Active)
	{
		// Toggles touch on the letter grid, game buttons and word list together.
		menuLettersItem.setIsTouchEnabled(Active);
		menuGame.setIsTouchEnabled(Active);
		menuWords.setIsTouchEnabled(Active);
	}
	
	/**
	 * Store the locations of the found word in its entry of the word list
	 * @param strSelWord
	 * @param point1
	 * @param point2
	 */
	@SuppressWarnings("static-access")
	private void setSelectedWordsPoints(String strSelWord, int[] point1, int[] point2)
	{
		for(SelectedWord selWord:randomListWords)
		{
			// Picks the first word with all four stored coordinates still at -1 or less, that is
			// with no cells recorded yet, whose word forwards or backwards equals the selection in
			// lower case. These cells are what createWordsMenu later passes to drawSelection for a
			// restored round.
			if (!((selWord.point1[0]>-1)||(selWord.point1[1]>-1)||(selWord.point2[0]>-1)||(selWord.point2[1]>-1)))
			{
				String strWord=selWord.getWord().toLowerCase();
				String strWordInverted=this.invert(strWord);

				strSelWord=strSelWord.trim();
				strSelWord=strSelWord.toLowerCase();
				if (strWord.compareTo(strSelWord)==0 || strWordInverted.compareTo(strSelWord)==0)
				{
					selWord.point1=point1;
					selWord.point2=point2;
					break;
				}
			}
		}
	}
	
	/**
	 * method called to restart the timer
	 */
	public static void restartTimer()
	{
		// Static so code outside the layer can resume the running round's timer.
		timeScore.setStateTimer(true);
	}
	
	/**
	 * Sprites and letter items of one two-tap selection: start dot and letter, end dot and letter,
	 * and the ribbon between them.
	 */
	class SelectionPack
	{
		public CCSprite first;
		public CCLetterItem firstLetter;
		public CCSprite second;
		public CCLetterItem secondLetter;
		public CCSprite middle;
		
		public SelectionPack()
		{

		}
		/**
		 * Needs all three sprites set; removes them from the layer and drops the references.
		 */
		public void clearAll()
		{
			first.removeFromParentAndCleanup(true);
			second.removeFromParentAndCleanup(true);
			middle.removeFromParentAndCleanup(true);
			first=null;
			second=null;
			middle=null;
		}
	}
	
	/**
	 * Board cell button: nRow and nCol stay -1 until viewCharArray sets them, bIsPressed flips on
	 * every tap, and bWasSelected marks a letter that belongs to a found word.
	 */
	private class CCLetterItem extends CCMenuItemSprite
	{
		private String strLetter="";
		private boolean bIsPressed=false;
		public int nRow=-1;
		public int nCol=-1;
		private boolean bWasSelected=false;
	
		protected CCLetterItem(CCNode normalSprite, CCNode selectedSprite,
				CCNode target, String selector) {
			// No disabled image is given.
			super(normalSprite, selectedSprite, null, target, selector);
		}

		public String getLetter() {
			return strLetter;
		}

		public void setLetter(String strLetter) {
			this.strLetter = strLetter;
		}
		public boolean isPressed() {
			return bIsPressed;
		}
		public void setIsPressed(boolean bIsPressed) {
			this.bIsPressed = bIsPressed;
		}
		
		public void setWasSelected(boolean WasSelected)
		{
			bWasSelected=WasSelected;
		}
		public boolean getWasSelected()
		{
			return bWasSelected;
		}
	}
	
	public void registerWithTouchDispatcher() {
		// Integer.MIN_VALUE is the lowest priority value, so this layer is offered touches before
		// other targeted delegates; false keeps touches from being swallowed so the menus still
		// get them.
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, Integer.MIN_VALUE, false);
	}

	
	public boolean ccTouchesBegan(MotionEvent event) {
		CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		// Claims the touch whenever the converted point is not null.
		return touchPoint!=null;
	}
	
	public boolean ccTouchesMoved(MotionEvent event) {
		CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		return touchPoint!=null;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		// Lifting the finger hides the letter pointer and the selection preview.
		letterPointer.setVisible(false);
		middleLine.setVisible(false);
		secondLine.setVisible(false);
		return true;
		
	}
}
