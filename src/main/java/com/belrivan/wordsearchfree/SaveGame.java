/*
 * Holds a game snapshot in static fields, set by InitSaveGame, and writes it with startSaveGame
 * into the savedgame, gamewords and gameletters tables after clearing them. The read methods
 * rebuild the timer and category, the ordered word list and an 11×11 letter grid from those
 * tables. AreGameSaved reports whether a savedgame row exists. All writes go through
 * SQLiteDB.execQuery, so failures are printed rather than thrown.
 */
package com.belrivan.wordsearchfree;

import android.database.Cursor;

import java.util.ArrayList;

public class SaveGame 
{
	private static int nCategoryID = 0;
	private static int nTimeSeconds = 0;
	private static ArrayList<SelectedWord> arSelectedWords;
	private static String[][] strChar_array;
		
	/**
	 * Stores the caller's list and array references, not copies. Anything changed in them before
	 * startSaveGame is what gets written.
	 */
	public static void InitSaveGame(int CategoryID, int timeSeconds, ArrayList<SelectedWord> selectedWords, String[][] char_array)
	{
		nCategoryID = CategoryID;
		nTimeSeconds = timeSeconds;
		arSelectedWords = selectedWords;
		strChar_array = char_array;
	}
	
	/**
	 * Empties all three save tables. Each delete runs separately, so a failing one does not stop
	 * the others.
	 */
	public static void clearDB()
	{
		String strQuery = "DELETE FROM savedgame";
    	SQLiteDB.execQuery(strQuery);
    	
    	strQuery = "DELETE FROM gamewords";
    	SQLiteDB.execQuery(strQuery);
    	
    	strQuery = "DELETE FROM gameletters";
    	SQLiteDB.execQuery(strQuery);
	}
	
	public static void startSaveGame()
	{
		// Does nothing until InitSaveGame has supplied a word list and grid that are not null.
		if( arSelectedWords == null || strChar_array == null )
			return;
		
		/* 1. Delete the current saved game */
		clearDB();

    	/* 2. Save game details */
    	String strQuery = "INSERT INTO savedgame(timeseconds,categoryid) VALUES(" + nTimeSeconds + "," + nCategoryID + ")";
    	SQLiteDB.execQuery(strQuery);
    	
    	/* 3. Save ArrayList  */
    	strQuery = "INSERT INTO gamewords(originalword,word,founded,x1,y1,x2,y2,wordidx) ";
    	boolean firstTime = true;
    	
    	String labelWord;
    	String word;
    	int x1,y1,x2,y2;
    	int nCounter = 0;
    	// Each word adds one SELECT to a single UNION insert. The increasing nCounter stored as
    	// wordidx keeps every row distinct, so UNION drops none, and lets getSelectedWordsList
    	// restore the original order.
    	for( SelectedWord selWord : arSelectedWords )
    	{
    		if( !firstTime )
    		{
    			strQuery += " UNION ";
    			firstTime = false;
    		}
    		else 
				firstTime = false;
    		
    		// Found words store their two grid endpoints with founded set to 1. Unfound words
    		// store founded 0 and -1 for every coordinate.
    		if( selWord.bIsFounded )
    		{
    			labelWord = selWord.getLabelWord().toLowerCase();
    			word = selWord.strWord.toLowerCase();
    			x1 = selWord.point1[0];
    			y1 = selWord.point1[1];
    			x2 = selWord.point2[0];
    			y2 = selWord.point2[1];
    			strQuery += " SELECT '" + labelWord + "','"  + word + "',1," + x1 + "," + y1 + "," + x2 + "," + y2 + "," + nCounter++;
    		}
    		else
    		{
    			labelWord = selWord.getLabelWord().toLowerCase();
    			word = selWord.strWord.toLowerCase();
    			strQuery += " SELECT '" + labelWord + "','"  + word + "',0,-1,-1,-1,-1, " + nCounter++;
    		}
    	}
    	// With an empty word list the statement has no SELECT part and fails, so execQuery prints
    	// the error and gamewords stays empty.
    	SQLiteDB.execQuery(strQuery);
    	
    	/* 4. Save Char array */
    	nCounter = 0;
    	strQuery = "INSERT INTO gameletters(letter,selected) ";
    	firstTime = true;
    	String letter;
    	// Writes all 121 cells. The "selected" column holds the cell index row*11+col, so row 2,
    	// column 3 is stored as 25, and getLettersMatrix sorts by it to rebuild the grid.
    	for( int nRow=0; nRow< 11; nRow++ )
    		for( int nCol=0; nCol< 11; nCol++ )
    		{
    			if( !firstTime )
        		{
        			strQuery += " UNION ";
        			firstTime = false;
        		}
        		else 
    				firstTime = false;
    			letter = strChar_array[nRow][nCol];
    			strQuery += " SELECT '" + letter + "', " + nCounter++ + " ";
    		}
    	SQLiteDB.execQuery(strQuery);
	}
	
	/**
	 * Returns {timeseconds, categoryid} from the first savedgame row, or null when there is no row
	 * or the query failed.
	 */
	public static int[] getGameDetails()
	{
		String strQuery = "SELECT timeseconds, categoryid FROM savedgame ";
		Cursor c = SQLiteDB.execQueryResult(strQuery);
		
		if( c != null && c.moveToFirst() )
		{
			int nTimeSeconds = c.getInt(0);
			int nCategoryID = c.getInt(1);
			c.close();
			return new int[]{nTimeSeconds, nCategoryID};
		}
		if( c != null )
			c.close();
		return null;		
	}
	
	public static boolean AreGameSaved()
	{
		boolean bResult = false;
		String strQuery = "SELECT gameid FROM savedgame";
		
		Cursor c = SQLiteDB.execQueryResult(strQuery);
		if( c != null ) 
		{
			bResult = c.moveToFirst();
			c.close();
		}
		
		return bResult;
	}
	
	/**
	 * Rebuilds words from originalword only, in wordidx order. An unfound word comes back with
	 * both points set to {-1,-1}. The result is empty, never null.
	 */
	public static ArrayList<SelectedWord> getSelectedWordsList()
	{
		ArrayList<SelectedWord> selectedList = new ArrayList<SelectedWord>();
		String strQuery = "SELECT  originalword,founded, x1, y1, x2, y2 FROM gamewords ORDER BY wordidx ASC";
		
		Cursor c = SQLiteDB.execQueryResult(strQuery);
		
		if( c != null && c.moveToFirst() )
		{
			do
			{
				SelectedWord tmp = new SelectedWord(c.getString(0));
				tmp.bIsFounded = (c.getInt(1)==1) ? true : false;
				tmp.point1 = new int[]{c.getInt(2),c.getInt(3)};
				tmp.point2 = new int[]{c.getInt(4),c.getInt(5)};
				selectedList.add(tmp);
			}while(c.moveToNext());
		}
		if( c != null )
			c.close();
		
		return selectedList;
	}
	
	/**
	 * Cells are read row by row from the ordered cursor. With fewer than 121 rows, or a failed
	 * query, every cell stays null.
	 */
	public static String[][] getLettersMatrix()
	{
		String[][] charArray = new String[11][11];
		String strQuery = "SELECT letter,selected FROM gameletters ORDER BY selected ASC";
		
		Cursor c = SQLiteDB.execQueryResult(strQuery);
		
		if( c != null && c.getCount() >= 121 )
		{
			for( int nRow=0; nRow< 11; nRow++ )
	    		for( int nCol=0; nCol< 11; nCol++ )
	    		{
	    			if( nRow== 0 && nCol==0 )
	    				c.moveToFirst();
	    			else
	    				c.moveToNext();
	    			charArray[nRow][nCol] = c.getString(0);
	    		}
		}
		if( c != null )
			c.close();
		return charArray;
	}
	
}
