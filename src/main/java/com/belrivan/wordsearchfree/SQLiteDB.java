/*
 * Wraps one SQLiteDatabase held in static fields, opened by initSQlite, which must run before any
 * other method. OpenHelper creates the schema. It seeds a config row with id 1 holding the current
 * category, theme and user, seeds one categories row per category index, and pre-fills userscores
 * with ten levels for each of 64 categories. Getters on config return fallback values when that
 * row is missing. Methods that return a Cursor leave closing it to the caller, except where noted.
 */
package com.belrivan.wordsearchfree;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDB 
{
    static private SQLiteDatabase dbSqLite;
    static private Context _context;

    /**
     * getWritableDatabase is the call that runs OpenHelper.onCreate or onUpgrade when the file is
     * new or its version differs.
     */
    public static void initSQlite(Context contexto) 
    {
        _context = contexto;
        OpenHelper oh = new OpenHelper(_context);
        dbSqLite = oh.getWritableDatabase();

    }
    
    /**
     * Returns an open cursor, including the seeded rows with empty names. The caller must close
     * it.
     */
    public static Cursor getScoresByCategory(int Category)
    {
    	String strQuery = "SELECT * FROM userscores WHERE catID = " + Category;
    	return dbSqLite.rawQuery(strQuery, null);
    }
    
    public static String getCurrentUser()
    {
    	String strQuery = "SELECT currentuser FROM config WHERE configid=1";
    	Cursor c = dbSqLite.rawQuery(strQuery, null);
    	
    	try
    	{
    		if( c.moveToFirst() )
    			return c.getString(0);
    	}
    	finally
    	{
    		c.close();
    	}
    	
    	// Matches the default user name seeded in onCreate.
    	return "You";
    }
    
    public static void setCurrentUser(String CurrentUser )
    {
    	// There is no WHERE clause, so every config row is updated. The user name is bound as a
    	// parameter.
    	String strQuery = "UPDATE config SET currentuser=?";
    	dbSqLite.execSQL(strQuery, new Object[]{CurrentUser});
    }
    
    public static Cursor getUsersScores(int Category)
    {
    	String strQuery = "SELECT * FROM userscores WHERE length(usrName)>0 AND catID = " + Category;
    	Cursor c = dbSqLite.rawQuery(strQuery, null);
    	// Returns null, not an empty cursor, when no scores have a non-empty name, so callers must
    	// check for null and close any other result.
    	if( !c.moveToFirst() )
    	{
    		c.close();
    		c = null;
    	}
    	
    	return c;
    }
    
    /**
     * Failures are only printed, so callers such as setCurrentTheme and SaveGame cannot tell
     * whether a statement ran.
     */
    public static void execQuery(String strQuery)
    {
    	try
    	{
    		dbSqLite.execSQL(strQuery);
    	}
    	catch( Exception ex )
    	{
    		ex.printStackTrace();
    	}
    }

    /**
     * Returns null when the query throws, which is why SaveGame checks for null before using the
     * result.
     */
    public static Cursor execQueryResult(String strQuery)
    {
    	Cursor cursor = null;
    	try
    	{
    		 cursor = dbSqLite.rawQuery(strQuery, null);
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    	
    	return cursor;
    }
    
    public static Cursor getUserScore(int scoreID)
    {
    	String strQuery = "SELECT * FROM userscores WHERE usrscoreID = " + scoreID;
    	// Returns an open cursor that the caller must close.
    	return dbSqLite.rawQuery(strQuery, null);
    }
    
    public static void updateScoreByID(int scoreID, String userName)
    {
    	// The name is bound as a parameter and the id is concatenated into the SQL text. Errors
    	// are printed and ignored.
    	String strQuery = "UPDATE userscores SET usrName = ? WHERE usrscoreID=" + scoreID;
    	try
    	{
    		dbSqLite.execSQL(strQuery, new Object[]{userName});
    	}
    	catch( Exception ex )
    	{
    		ex.printStackTrace();
    	}
    }
    
    public static void setCurrentTheme(int CurrentTheme)
    {
    	String strQuery = "UPDATE config SET currenttheme = " + CurrentTheme + " WHERE configid=1";
    	execQuery(strQuery);    	
    }
    
    public static int getCurrentTheme()
    {
    	String strQuery = "SELECT currenttheme FROM config WHERE configid=1";
    	Cursor c = dbSqLite.rawQuery(strQuery, null);
    	
    	try
    	{
    		if( c.moveToFirst() )
    			return c.getInt(0);
    	}
    	finally
    	{
    		c.close();
    	}
    	
    	// Fallback used only when config row 1 is missing.
    	return ESThemes.SOUP_YELLOW;
    }
    
    public static void setCurrentCategory( int CurrentCategory )
    {
    	String strQuery = "UPDATE config SET categoryid = " + CurrentCategory + " WHERE configid=1";
    	execQuery(strQuery); 
    }
    
    public static int getCurrentCategory()
    {
    	String strQuery = "SELECT categoryid FROM config WHERE configid=1";
    	Cursor c = dbSqLite.rawQuery(strQuery, null);
    	try
    	{
    		if( c.moveToFirst() )
    			return c.getInt(0);
    	}
    	finally
    	{
    		c.close();
    	}
    	
    	return 0;
    }
    
    /**
     * Returns SQLite's last inserted rowid for this connection, which is 0 if nothing has been
     * inserted. The value 1 is returned only if the query yields no row.
     */
    public static int getLastInsertId()
    {
    	String strQuery = "SELECT last_insert_rowid()";
    	Cursor c = dbSqLite.rawQuery(strQuery, null);
    	try
    	{
    		if( c.moveToFirst() )
    			return c.getInt(0);
    	}
    	finally
    	{
    		c.close();
    	}
    	
    	return 1;
    }

    private static class OpenHelper extends SQLiteOpenHelper 
    {
        public OpenHelper(Context context) 
        {
        	// Any change to the version number makes SQLiteOpenHelper call onUpgrade on existing
        	// installs.
        	super(context,"ultimate.db", null, 11);
        }

        @Override
        public void onCreate(SQLiteDatabase db) 
        {
            db.execSQL("CREATE TABLE config (configid INTEGER PRIMARY KEY AUTOINCREMENT, categoryid INTEGER, currenttheme INTEGER,currentuser TEXT)");
            // This row, configid 1, is the one that the config getters and setters target.
            db.execSQL("INSERT INTO config (configid,categoryid,currenttheme, currentuser) VALUES(1,0,6,'You') "); // default values
            db.execSQL("CREATE TABLE categories (categoryid INTEGER PRIMARY KEY AUTOINCREMENT, categoryindex INTEGER,categoryname TEXT)");
            db.execSQL("CREATE TABLE userscores(usrscoreID INTEGER PRIMARY KEY, catID INTEGER, usrLevel INTEGER, scoreTime  INTEGER, usrName TEXT)");
            
            db.execSQL("CREATE TABLE savedgame(gameid INTEGER PRIMARY KEY, timeseconds INTEGER, categoryid INTEGER)");
            db.execSQL("CREATE TABLE gamewords(wordid INTEGER PRIMARY KEY,originalword TEXT, word TEXT, founded INTEGER, x1 INTEGER, y1 INTEGER, x2 INTEGER, y2 INTEGER, wordidx INTEGER)");
            db.execSQL("CREATE TABLE gameletters(letterid INTEGER PRIMARY KEY, letter TEXT, selected INTEGER)");
            db.execSQL(fillCategories());
            fillScore(db);
        }

        /**
         * Drops every table whatever the old version was, so an upgrade discards scores, settings
         * and any saved game before recreating the seed data.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
        {
        	db.execSQL("DROP TABLE IF EXISTS config");
            db.execSQL("DROP TABLE IF EXISTS categories");
            db.execSQL("DROP TABLE IF EXISTS userscores");
            db.execSQL("DROP TABLE IF EXISTS savedgame");
            db.execSQL("DROP TABLE IF EXISTS gamewords");
            db.execSQL("DROP TABLE IF EXISTS gameletters");
            onCreate(db);
        }
        
        /**
         * Builds one "INSERT ... SELECT ... UNION SELECT ..." statement with 64 rows, for indices
         * 0 to 63. For example: " SELECT 0, 'a'  UNION  SELECT 1, 'b' ". Each row has a distinct
         * index, so UNION drops none. Names are inserted inside single quotes.
         */
        private String fillCategories()
        {
        	String strQuery = "INSERT INTO categories(categoryindex, categoryname) ";
        	boolean firstTime = true;
        	
        	for( int nIndex = 0; nIndex<=63; nIndex++)
        	{
        		// The first iteration skips " UNION " so the statement starts with a bare SELECT.
        		if( !firstTime )
        		{
        			strQuery += " UNION ";
        			firstTime = false;
        		}
        		else 
					firstTime = false;
        		
        		strQuery += " SELECT " + nIndex + ", '" + Categories.getCategoryName(nIndex) + "' ";
        	}
        	return strQuery;
        }
        
        /**
         * Runs one statement per category, each with ten level rows, giving 640 rows in all.
         * scoreTime is 300 times the level, so level 3 seeds 900. usrName is empty, so
         * getUsersScores, which requires a non-empty name, skips these rows until a name is
         * written.
         */
        private void fillScore(SQLiteDatabase db)
        {
        	for( int catIndx = 0; catIndx<=63; catIndx++)
        	{        		
        		String strQuery = "INSERT INTO userscores(catID, usrLevel, scoreTime,usrName) ";
            	boolean firstTime = true;
            	
        		for( int level=1; level<=10; level++ )
        		{
        			if( !firstTime )
            		{
            			strQuery += " UNION ";
            			firstTime = false;
            		}
            		else 
    					firstTime = false;
        			
        			strQuery += " SELECT " + catIndx + "," + level + "," + 300*level + ",''";
        		}
        		db.execSQL(strQuery);
        	}
        }
    }
    
}
