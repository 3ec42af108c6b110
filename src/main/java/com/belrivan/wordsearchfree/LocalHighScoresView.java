/*
 * Shows the local best-times table for the current category as a fading cocos2d node. The
 * constructor builds the themed sprites, labels and three menu buttons. It then merges the new
 * score into the stored rows, writes up to ten of them back and draws each row with a pointer
 * beside the new one. Play again and quit tell the listener, then fade the node out and remove it.
 * Change name opens an Android dialog on the UI thread and queues a rebuild on the GL thread, so a
 * listener must be set before play again or quit is tapped.
 */
package com.belrivan.wordsearchfree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class LocalHighScoresView extends CCNode
{
	private CCSprite iViewBackground;
	private CCSprite iViewText;
	private CCMenuItemSprite btnPlayAgain;
	private CCMenuItemSprite btnQuit;
	private CCMenuItemSprite btnChangeName;
	private CCLabel lblCategory;
	private CCLabel lblTime;
	private CCMenu menu;
	/**
	 * Score shown by this view; updateScores gives it a new row id, and the id sort there can
	 * change that id again, so the pointer follows the reordered row.
	 */
	private UserScore currentScore;
	private OnStateListener onStateListener;

	public LocalHighScoresView(UserScore CurrentScore)
	{
		// Must be assigned before LoadUIContent, which reads its time for lblTime.
		currentScore = CurrentScore;
		LoadUIContent();
		fillScores();
	}

	/**
	 * Builds every sprite, label and button from Globals.curTheme and positions them per theme;
	 * also called by refillScores after all children are removed, so it must not rely on earlier
	 * state.
	 */
	public void LoadUIContent()
	{		
		iViewBackground = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.LocalHighScoresBackground));
		iViewText= CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.LocalHighScoresBackgroundText));
		btnPlayAgain = CCMenuItemSprite.item(CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.LocalHighScoresPlayAgainUp)), CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.LocalHighScoresPlayAgainDown)), this, "playAgainCallBack");
		btnQuit = CCMenuItemSprite.item(CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.LocalHighScoresQuitUp)), CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.LocalHighScoresQuitDown)), this, "quitCallBack");
		btnChangeName = CCMenuItemSprite.item(CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.LocalHighScoreschangeNameUp)), CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.LocalHighScoresChangeNameDown)), this, "changeNameCallBack");
		lblCategory = CCLabel.makeLabel(Categories.getCategoryName(Globals.Category), "Arial", 30.f, CCLabel.TextAlignment.LEFT);
		lblTime = CCLabel.makeLabel(currentScore.getTime(), "Arial", 30.f);

		// Only NEWS_PAPER and SOUP_YELLOW set positions and colours; any other theme keeps the
		// nodes at their defaults.
		switch (Globals.nCurTheme)
		{
			case ESThemes.NEWS_PAPER:
				iViewBackground.setPosition(CGPoint.ccp(424.f, 387.f));
				iViewText.setPosition(CGPoint.ccp(424.f, 387.f));
				btnPlayAgain.setPosition(CGPoint.ccp(155.f, 140.f));
				btnQuit.setPosition(CGPoint.ccp(750.f, 140.f));
				btnChangeName.setPosition(CGPoint.ccp(485.f, 140.f));
				lblCategory.setPosition(CGPoint.ccp(320.f, 545.f));
				lblCategory.setColor(ccColor3B.ccBLACK);
				lblTime.setPosition(CGPoint.ccp(595.f, 545.f));
				lblTime.setColor(ccColor3B.ccBLACK);
				break;

			case ESThemes.SOUP_YELLOW:
				iViewBackground.setPosition(CGPoint.ccp(424.f, 387.f));
				iViewText.setPosition(CGPoint.ccp(424.f, 605.f));
				btnPlayAgain.setPosition(CGPoint.ccp(210.f, 175.f));
				btnQuit.setPosition(CGPoint.ccp(689.f, 175.f));
				btnChangeName.setPosition(CGPoint.ccp(476.f, 175.f));
				lblCategory.setPosition(CGPoint.ccp(320.f, 545.f));
				lblCategory.setColor(ccColor3B.ccRED);
				lblTime.setPosition(CGPoint.ccp(595.f, 545.f));
				lblTime.setColor(ccColor3B.ccRED);
				break;
		}

		addChild(iViewBackground, 0);
		addChild(iViewText, 0);

		menu = CCMenu.menu(btnPlayAgain, btnQuit, btnChangeName);
		// Putting the menu at the origin lets the item positions set above read as coordinates in
		// this node.
		menu.setPosition(CGPoint.getZero());
		addChild(lblCategory, 0);
		addChild(lblTime, 0);
		addChild(menu, 0);
		// Every static element fades in over the same 0.2 seconds as the score rows drawn later by
		// showScore.
		float time = 0.2f;
		iViewBackground.runAction(CCFadeIn.action(time));
		iViewText.runAction(CCFadeIn.action(time));
		btnPlayAgain.runAction(CCFadeIn.action(time));
		btnQuit.runAction(CCFadeIn.action(time));
		btnChangeName.runAction(CCFadeIn.action(time));
		lblCategory.runAction(CCFadeIn.action(time));
		lblTime.runAction(CCFadeIn.action(time));
		showChartboostAds();
	}


	/***********************************************************************************
	 * ADS
	 **********************************************************************************/

	private void showAds()
	{
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				// create a layout manager for ads
				ViewGroup vGroup = new ViewGroup(CCDirector.sharedDirector().getActivity().getApplicationContext())
				{
					@Override protected void onLayout(boolean changed, int l, int t, int r, int b)
					{}
				};

				// give the layout manager wrap-content width and height
				vGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				getFullScreenAd(CCDirector.theApp, "UWSFHD_END_OF_GAME", vGroup);
			}
		});
	}

	private void getFullScreenAd(Context context, String AdSpace, ViewGroup viewSpace)
	{
		if (Store.CurrentStore == Store.GOOGLE)
		{
			final Timer myTimer = new Timer();
			myTimer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					Globals.bScreenAd = true;
					myTimer.cancel();
				}
			}, 1500);
		}
		else if (Store.CurrentStore == Store.AMAZON)
		{
		}
	}

	private void showChartboostAds()
	{
		if (Store.CurrentStore == Store.GOOGLE)
		{
		}
		else if (Store.CurrentStore == Store.AMAZON)
		{
		}
	}

	/***********************************************************************************
	 * CAllBacks
	 **********************************************************************************/

	public void quitCallBack(Object sender)
	{
		// Disabling all three buttons stops a second tap from running during the fade-out.
		enableBtns(false);
		onStateListener.OnClose();
		closeScreen();
	}

	public void playAgainCallBack(Object sender)
	{
		// Same order as quit: disable, notify the listener, then fade and remove.
		enableBtns(false);
		onStateListener.OnPlay();
		closeScreen();
	}

	public void changeNameCallBack(Object Sender)
	{
		enableBtns(false);
		// Android dialogs have to be built on the activity's UI thread, not the cocos2d GL thread
		// that delivers this callback; the buttons stay disabled until one of the dialog buttons
		// re-enables them.
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable()
																{
																	public void run()
																	{
																		final AlertDialog.Builder myDialog = new AlertDialog.Builder(CCDirector.theApp);

																		myDialog.setTitle("Change the user name");

																		final TextView tv = new TextView(CCDirector.theApp);
																		tv.setText("New user name:");
																		ViewGroup.LayoutParams lpTV = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
																		tv.setLayoutParams(lpTV);

																		final EditText editText = new EditText(CCDirector.theApp);
																		ViewGroup.LayoutParams lpET = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
																		editText.setLayoutParams(lpET);
																		// The field starts with the stored user name so the
																		// player edits it rather than retyping.
																		editText.setText(SQLiteDB.getCurrentUser());

																		final LinearLayout mainFrame = new LinearLayout(CCDirector.theApp);
																		mainFrame.setOrientation(LinearLayout.VERTICAL);
																		mainFrame.addView(tv);
																		mainFrame.addView(editText);
																		myDialog.setView(mainFrame);

																		myDialog.setPositiveButton("Save", new DialogInterface.OnClickListener()
																		{
																			public void onClick(DialogInterface arg0, int arg1)
																			{
																				String strUser = editText.getText().toString();

																				// An empty entry saves nothing and shows the same
																				// dialog again.
																				if (strUser.length() > 0)
																				{
																					SQLiteDB.setCurrentUser(strUser);
																					// The scene is rebuilt on the GL thread, not this UI thread.
																					CCDirector.sharedDirector().getOpenGLView().queueEvent(new Runnable()
																					{
																						public void run()
																						{
																							refillScores();
																						}
																					});
																				}
																				else
																				{
																					// The closing dialog still holds the frame, which the new one takes over.
																					((ViewGroup) mainFrame.getParent()).removeView(mainFrame);
																					// The builder creates a fresh dialog each time show
																					// is called, reusing the detached frame.
																					myDialog.show();
																				}
																				enableBtns(true);
																			}
																		});
																		myDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
																		{
																			public void onClick(DialogInterface arg0, int arg1)
																			{
																				// Cancel changes nothing and only gives the buttons
																				// back.
																				enableBtns(true);
																			}
																		});
																		myDialog.show();
																	}
																}
																);
	}

	/**
	 * Scales a coordinate laid out for a 1024 by 768 screen to the real display, e.g. on a
	 * 1280-wide display 512 becomes 1280 / 1024 * 512 = 640, and on an 800-high display 384
	 * becomes 400.
	 */
	public static int getScaled(float Value, boolean isWidth)
	{
		float result;

		if (isWidth)
		{
			result = CCDirector.theApp.getWindowManager().getDefaultDisplay().getWidth() / 1024.f * Value;
		}
		else
		{
			result = CCDirector.theApp.getWindowManager().getDefaultDisplay().getHeight() / 768.f * Value;
		}
		return Math.round(result);
	}


	/***********************************************************************************
	 * TOP SCORES
	 **********************************************************************************/

	private void fillScores()
	{
		// The table is written to the database first, so the read in showScore already contains
		// the new score.
		updateScores();
		showScore();
	}

	private void refillScores()
	{
		// Going from the last index down keeps the remaining indices valid if each removal shrinks
		// this list.
		List<CCNode> list = getChildren();
		for (int nIdx = list.size() - 1; nIdx >= 0; nIdx--)
		{
			list.get(nIdx).removeFromParentAndCleanup(true);
		}
		LoadUIContent();
		// Only the new score's row is renamed; updateScores is not rerun, so the id assigned when
		// the view opened still names that row.
		SQLiteDB.updateScoreByID(currentScore.scoreid, SQLiteDB.getCurrentUser());
		showScore();
	}

	/**
	 * Rows are 60 units apart, starting at y 493, five per column; after the fifth row the counter
	 * resets and x moves from 380 to 720, so the sixth score sits at (720, 493) and the seventh at
	 * (720, 433).
	 */
	private void showScore()
	{
		int nCounter = 0, min, sec, nX = 380;
		ArrayList<UserScore> scores;

		scores = getCategoryScores(Globals.Category);

		for (UserScore userScore : scores)
		{
			min = 0;
			int score = userScore.time;

			// Seconds become m:ss, e.g. 125 gives sec 5 and min 2, and the label reads 2:05
			// because a single-digit second gets a leading 0.
			if (score < 60)
			{
				sec = score;
			}
			else
			{
				sec = score % 60;
				min = (score - sec) / 60;
			}
			// Rows with an empty user name show only the time.
			if (userScore.strUser.length() > 0)
			{
				CCLabel timeUser;
				timeUser = CCLabel.makeLabel(userScore.strUser, "Arial", 27f, CCLabel.TextAlignment.LEFT);
				timeUser.setPosition(CGPoint.ccp(nX - 180, 493 - (nCounter * 60)));
				timeUser.setColor(ccColor3B.ccRED);
				addChild(timeUser, 3);
				timeUser.runAction(CCFadeIn.action(0.2f));
			}

			CCLabel time;
			time = CCLabel.makeLabel(min + ":" + (sec < 10 ? 0 : "") + sec, "Arial", 27f);
			time.setPosition(CGPoint.ccp(nX, 493 - (nCounter * 60)));
			time.setColor(ccColor3B.ccRED);
			addChild(time, 3);
			time.runAction(CCFadeIn.action(0.2f));

			// Matching is by row id, which updateScores has already moved to the new score's final
			// slot.
			if (userScore.scoreid == currentScore.scoreid)
			{
				CCSprite pointer = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.LocalHighScoresPointer));
				// The pointer sits 300 left of the time column, shifted 170 right on the newspaper
				// theme: x 250 or 80 in the first column, 590 or 420 in the second.
				pointer.setPosition(CGPoint.ccp((Globals.nCurTheme == ESThemes.NEWS_PAPER ? 170 : 0) + (nX - 300), 493 - (nCounter * 60)));
				addChild(pointer, 3);
				pointer.runAction(CCFadeIn.action(0.2f));
			}

			if (++nCounter == 5)
			{
				nCounter = 0;
				nX = 720;
			}
		}
	}

	public void setCurrentScore(UserScore userScore)
	{
		// Only swaps the object; nothing is redrawn or written until fillScores or refillScores
		// runs.
		currentScore = userScore;
	}

	// doubles single quotes so a user name can sit inside a SQL string literal
	private static String escapeSql(String value)
	{
		// For example, it's becomes it''s; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Merges the new score into the category's stored rows and writes the top ten back by row id.
	 */
	private void updateScores()
	{
		Cursor c = SQLiteDB.getUsersScores(Globals.Category);

		ArrayList<UserScore> listScores = new ArrayList<UserScore>();

		if (c != null && c.moveToFirst())
		{
			do
			{
				// Columns 0, 1, 3 and 4 hold id, category, time and user name, the same layout
				// getCategoryScores reads.
				listScores.add(new UserScore(c.getInt(0), c.getInt(1), c.getInt(3), c.getString(4), false));
			}
			while (c.moveToNext());
			c.close();
		}

		int scoreid;
		if (listScores.size() > 0)
		{
			// The new score takes one more than the id of the last row returned, or category times
			// ten plus one when there are none, e.g. 31 for category 3.
			scoreid = listScores.get(listScores.size() - 1).scoreid;
		}
		else
		{
			scoreid = Globals.Category * 10;
		}

		currentScore.scoreid = scoreid + 1;

		listScores.add(currentScore);

		// Bubble sort by time ascending, so the fastest time comes first.
		for (int i = 0; i < listScores.size() - 1; i++)
		{
			for (int j = 0; j < listScores.size() - 1; j++)
			{
				if (listScores.get(j).time > listScores.get(j + 1).time)
				{
					UserScore tmp = listScores.get(j);
					listScores.set(j, listScores.get(j + 1));
					listScores.set((j + 1), tmp);
				}
			}
		}

		// A second bubble sort puts the ids back in ascending order by slot while times and names
		// stay put. With stored rows (31, 50) and (32, 90) and a new time of 70 given id 33, the
		// time sort yields 31, 33, 32, and this pass swaps the ids so time 70 now has id 32.
		for (int i = 0; i < listScores.size() - 1; i++)
		{
			for (int j = 0; j < listScores.size() - 1; j++)
			{
				if (listScores.get(j).scoreid > listScores.get(j + 1).scoreid)
				{
					int scoreID = listScores.get(j).scoreid;
					listScores.get(j).scoreid = listScores.get(j + 1).scoreid;
					listScores.get((j + 1)).scoreid = scoreID;
				}
			}
		}

		// At most the first ten slots are written; slower entries are not written back.
		for(int nIndex = 0; nIndex < (listScores.size() <= 10 ? listScores.size() : 10); nIndex ++)
		{
			// The user name is quoted for the SQL literal through escapeSql; times and ids are
			// integers.
			String strQuery = "UPDATE userscores SET scoreTime=" + listScores.get(nIndex).time + ", usrName='" + escapeSql(listScores.get(nIndex).strUser) + "'  WHERE usrscoreID=" + listScores.get(nIndex).scoreid;
			SQLiteDB.execQuery(strQuery);
		}
	}

	private ArrayList<UserScore> getCategoryScores(int CategoryID)
	{
		ArrayList<UserScore> scores = new ArrayList<UserScore>();
		// Rows come back in the order the query returns them, and showScore draws them in that
		// order.
		Cursor c = SQLiteDB.getScoresByCategory(CategoryID);

		if (c != null && c.moveToFirst())
		{
			do
			{
				int id = c.getInt(0);
				int categoryid = c.getInt(1);
				int score = c.getInt(3);
				String user = c.getString(4);

				scores.add(new UserScore(id, categoryid, score, user, false));
			}
			while (c.moveToNext());
		}
		// Closed whether or not any row was read.
		if (c != null)
			c.close();
		return scores;
	}


	/***********************************************************************************
	 * Others
	 **********************************************************************************/

	public interface OnStateListener
	{
		public void OnChangeName();

		public void OnPlay();

		public void OnClose();
	}

	/**
	 * All three buttons share one enabled state.
	 */
	private void enableBtns(boolean Active)
	{
		btnChangeName.setIsEnabled(Active);
		btnPlayAgain.setIsEnabled(Active);
		btnQuit.setIsEnabled(Active);
	}

	private void closeScreen()
	{
		// Each child except the menu fades out over 0.2 seconds.
		for (CCNode tmp : getChildren())
		{
			if (!tmp.equals(menu) && !tmp.equals(btnQuit))
			{
				tmp.runAction(CCFadeOut.action(0.2f));
			}
		}
		CCCallFuncN function = CCCallFuncN.action(this, "closeScreenCallBack");
		// The quit button's fade is followed by a callback, so the node is removed only after the
		// 0.2 second fade has finished.
		CCSequence seq = CCSequence.actions(CCFadeOut.action(0.2f), function);
		btnQuit.runAction(seq);
	}

	public void closeScreenCallBack(Object Sender)
	{
		// Cleanup stops the running actions of this node and its children as it leaves the scene.
		removeFromParentAndCleanup(true);
	}

	public void setOnStateListener(OnStateListener eventListener)
	{
		// Must be set before play again or quit is tapped, because both call it without a null
		// check.
		onStateListener = eventListener;
	}
}
