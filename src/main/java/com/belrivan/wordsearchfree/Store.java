/*
 * Holds the store identifiers, the selected store (CurrentStore, 0 by default) and four button
 * flags that the activity fills in for that store when it is created.
 */
package com.belrivan.wordsearchfree;

class Store {
	
	   
	public static final int GOOGLE = 0;
	public static final int AMAZON = 1;
	public static final int SYNAPSY = 2;
	public static final int BARNESNOBLE = 3;
	public static final int SAMSUNG = 4;
	
	public static int CurrentStore = 0;
	
	/* Buttons configuration by store
	 * */
	public static boolean btnMoreESGames = false;
	public static boolean btnFirstAd = false;
	public static boolean btnSecondAd = false;
	public static boolean btnGetFull = false;
	
	
	
}
