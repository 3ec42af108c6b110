/*
 * Holds the package-qualified name of the app's C2D_MESSAGE permission as a constant.
 */
package com.belrivan.wordsearchfree;

public final class Manifest {
	
	public static final class permission { 
		public static final String C2D_MESSAGE = "com.belrivan.wordsearchfree.permission."+"C2D_MESSAGE";
		
	}
}
