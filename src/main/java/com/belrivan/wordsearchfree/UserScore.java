/*
 * Holds one score record (database id, category, user name, current flag and a total time in
 * seconds) and formats that time as minutes and seconds.
 */
package com.belrivan.wordsearchfree;

class UserScore {

	public int scoreid;												//id in the BD
	public int category;											// id of category
	public int time;												//total time
	public String strUser;
	public boolean bCurrent;										//current score.
	
	public UserScore()
	{
		strUser = "";	
		category = 0;
		scoreid = 0;
		time = 0;
		bCurrent=false;
	}
	
	public UserScore(int scoreID, int Category, int Time, String User, boolean Current)
	{
		scoreid = scoreID;
		category = Category;
		time = Time;
		strUser = User;
		bCurrent=Current;
		
	}
	
	
	
	public String getTime()
	{
		
		int min=0,sec=0;
		if (time < 60)
			sec = time;
		else
		{
			min =time/60;
			sec =time%60;			
		}	
						
		// Seconds below 10 get a leading zero, so a time of 125 gives 2:05 and 40 gives 0:40.
		return Integer.toString(min) + ":" + ((sec < 10)?Integer.valueOf(0):"") + Integer.toString(sec) ;
				
	}
	
	
}
