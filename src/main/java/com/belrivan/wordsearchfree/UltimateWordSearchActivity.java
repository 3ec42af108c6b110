/*
 * Runs the whole game in one landscape, full-screen activity. It creates the cocos2d GL view,
 * preloads sounds, sets the store-dependent button flags and lays a hidden Android category list
 * over the GL view. onStart reads the theme, category and settings, attaches the director and, on
 * the first start only, runs the splash scene, which moves to the main menu after three seconds.
 * Lifecycle, screen-lock and ringing events pause the director, save the game or restart the game
 * timer through shared Globals state. Back presses are routed by Globals.nCurrentScreen and
 * Globals.EndTransition to the registered OnBackListener, and the replaceScene helpers clear
 * EndTransition before each scene change.
 */
package com.belrivan.wordsearchfree;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.transitions.CCMoveInLTransition;
import org.cocos2d.transitions.CCMoveInRTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class UltimateWordSearchActivity extends Activity {
	
	
	/**
	 * Stays true until the first onPause, and onStart shows the splash only while it is true, so
	 * coming back from the background keeps the current scene.
	 */
	public static boolean bOnCreate = true; 
	protected CCGLSurfaceView _glSurfaceView;
	protected int _splashTime = 3000;
	BroadcastReceiver screenListener;
	/**
	 * Set by onUserLeaveHint and cleared in onResume. While it is set, the lock receiver ignores
	 * all screen events, so leaving the app is not treated as a lock.
	 */
	private boolean homeKeyPressed = false;
	
	
	protected void onUserLeaveHint() {		        
		super.onUserLeaveHint();
        homeKeyPressed = true;
	}
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
						     WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        // The GL view is the main content; the category list is later added on top of it with
        // addContentView.
        _glSurfaceView = new CCGLSurfaceView(this);
        setContentView(_glSurfaceView);
        
        // Tracks lock and unlock; after a lock the game timer restarts once the user is back on the
        // game screen, which is screen 4.
        screenListener = new BroadcastReceiver() {

        	@Override
            public void onReceive(Context context, Intent intent) {        		
        		// Order on a lock: SCREEN_OFF sets fromLockScreen. On return, either USER_PRESENT
        		// or a SCREEN_ON without a keyguard clears the flag and restarts the timer.
        		// Whichever comes first uses up the flag, so the timer restarts once.
        		if(!homeKeyPressed){
        			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) { 
        				Globals.fromLockScreen = true;
        			}
        			
        			if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
        				if(Globals.fromLockScreen)	{
        					Globals.fromLockScreen = false;
        					if (Globals.nCurrentScreen == Globals.GameScreen){  
								GameScreenLayer.restartTimer();
							}
        				}
                    }        			
        			if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {        				
        				// SCREEN_ON can arrive while the keyguard is still showing; in that case
        				// nothing happens and the flag waits for USER_PRESENT.
        				KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        				if( myKM.inKeyguardRestrictedInputMode() ) {
        					
        					//it is locked
        				}
        				else {
        					//it is not locked
        					if(Globals.fromLockScreen)	{
        						Globals.fromLockScreen = false;        						
        						if (Globals.nCurrentScreen == Globals.GameScreen){  
    								GameScreenLayer.restartTimer();
    							}        						
        					}
        				}
        				
                    }
        		}
            } 
		}; 
		
		// The same receiver is registered three times, once per action, and onReceive tests the
		// action itself.
		registerReceiver(screenListener, new IntentFilter(Intent.ACTION_SCREEN_OFF)); 
		registerReceiver(screenListener, new IntentFilter(Intent.ACTION_SCREEN_ON));		
		registerReceiver(screenListener, new IntentFilter(Intent.ACTION_USER_PRESENT));
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(new myCallListener(), PhoneStateListener.LISTEN_CALL_STATE);
		
		preloadSoundEffects();
		
		
		// With CurrentStore at its default of 0, this sets btnFirstAd and btnSecondAd to true and
		// the other two flags to false.
		defineGlobalsByStore();
		
		
		
		
		// Ad consent setup runs only for store 0.
		if (Store.CurrentStore == Store.GOOGLE) {
			AdMobGDPR.init();			
		}
		
		
		// The list is built once here but stays invisible until showListViews.
		loadListView();
		
		
	}
	
	/* Load listview
	 * */
	private static View viewCategory; 
	/**
	 * These are static so that screens can show and hide the list through the static methods, with
	 * no activity reference.
	 */
	private static ArrayAdapter<Category> categoriesAdapter;	
	private static ListView categoryListView;
	/**
	 * getView resets this to black for every row it draws.
	 */
	static public int textColor = Color.BLACK;
	
	public static void loadListView() {
		try{
			 // CCDirector.theApp supplies the inflater. Any exception is only logged, and
			 // viewCategory can then stay null.
			 viewCategory =  CCDirector.theApp.getLayoutInflater().inflate(R.layout.categorieslist, null);
			 
			 ViewGroup.LayoutParams vGroupList = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	         // Starts invisible and transparent, so the GL scene shows through until
	         // showListViews.
	         viewCategory.setVisibility(View.INVISIBLE);
	         viewCategory.setBackgroundColor(Color.TRANSPARENT);
	         CCDirector.theApp.addContentView(viewCategory, vGroupList);	         	         
		 
		 } catch (Exception e){
        	Log.e("Error CategoryListView", e.toString());
		 } 
	}
	
	/* Show all other list views
	 * */
	static public  void showListViews() {
		// Needs loadListView to have run first, since lvcategories is found inside the inflated
		// layout. Any exception is printed and then swallowed.
		try {
			
			/* Make view category List visible
			 * */
			viewCategory.setVisibility(View.VISIBLE);
			
			/* Build category list
			 * */
			ArrayList<Category> categories = new ArrayList<Category>();			
			
			/* Add category to list
			 * */
			for (int nIndex = 0; nIndex <= 10; nIndex++) {				
				// Builds eleven categories, ids 0 to 10 inclusive, each with its name from
				// Categories.
				categories.add(new Category(nIndex, Categories.getCategoryName(nIndex)));
			}		
			
			// Rows are recycled, so both branches set the background and the text color, or a
			// reused row would keep the highlight.
			categoriesAdapter = new ArrayAdapter<Category>(CCDirector.theApp, R.layout.categories, categories){
				
				@Override 	
	   			public View getView(int position, View convertView, ViewGroup parent) {			
	               
	               View v =super.getView(position, convertView, parent);
	               TextView textView = (TextView) v.findViewById(R.id.categoryTextView);
	               
	               DisplayMetrics display = new DisplayMetrics();
	               CCDirector.theApp.getWindowManager().getDefaultDisplay().getMetrics(display);
	               
	               
	               
	               textColor = Color.BLACK; 	               
	               
	               /* Check Density for font height
	                * */
	               float density = display.scaledDensity;
	               // A scaledDensity above 1, such as 1.5 or 2, sets the text to 12 sp; at 1 or
	               // below the layout's size stays.
	               if (density > 1) {
	            	   textView.setTextSize(12);
	               }	               
	               
	               if(position==Globals.Category){
	                   textView.setBackgroundColor(Color.BLUE);
	                   textView.setTextColor(textColor);
	                   
	                   textView.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
	                   
	                  // Also scrolls the list to the selected row each time that row is drawn.
	                  categoryListView.setSelection(position);	                  
	               }
	                else {
	                	textView.setBackgroundColor(Color.TRANSPARENT);
	                	textView.setTextColor(textColor);
	                	
	                	textView.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
	                }
	
	               return v;
	   			} 
			};
			
            
            
            
            categoryListView = (ListView) CCDirector.theApp.findViewById(R.id.lvcategories); 
            
            categoryListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            categoryListView.setBackgroundColor(Color.TRANSPARENT);
            categoryListView.setAdapter (categoriesAdapter);
            // Scrolls so that the current category is the top visible row.
            categoryListView.setSelectionFromTop(Globals.Category, 0);
            
            
            /* Animate listview
             * */
            AlphaAnimation fadeInAnimation = new AlphaAnimation( 0.0f, 1.0f );
            fadeInAnimation.setDuration( 300 );
            viewCategory.startAnimation( fadeInAnimation );
            
            /* Set listview size
             * */
            int w = 320;
            int h = 120;
            if(CCDirector.theApp.getWindowManager().getDefaultDisplay().getWidth()>=1280){            	
            	w = getScaledValue(w, true);
            	h = 160;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            // Margins map the design point (430, 384) to screen pixels. At 1280x800, leftMargin =
            // round(1.25*430) = 538 and topMargin = round(800/768*384) = 400.
            params.leftMargin = getScaledValue(430, true);
            params.topMargin = getScaledValue(384, false);
			categoryListView.setLayoutParams(params);              
              
			// A tap stores the tapped category in both Globals and the database. The list is the
			// one the adapter uses, so arg2 indexes the same entry.
			categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                	Category tmpCat = categories.get(arg2);
                	Globals.Category = tmpCat.CategoryID;
                	SQLiteDB.setCurrentCategory(Globals.Category);                    
                }
            });	            
            
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
	}
	
	/**
	 * Converts a coordinate from the 1024x768 design space by the ratio of display width to 1024,
	 * or of height to 768, rounded to the nearest pixel.
	 */
	public static int getScaledValue(int Value, Boolean IsWidth) {
		
		int nNewValue;		
		if (IsWidth) {
			nNewValue = Math.round((CCDirector.theApp.getWindowManager().getDefaultDisplay().getWidth() / 1024.0f ) * Value);
		}
		else {
			nNewValue = Math.round((CCDirector.theApp.getWindowManager().getDefaultDisplay().getHeight() / 768.0f ) * Value);
		}	
		return nNewValue;
	}
	
	/**
	 * The view is made INVISIBLE at once, but Android keeps drawing a view that has a running
	 * animation, so the 200 ms fade is still seen.
	 */
	public static void hideOptions() {

		AlphaAnimation fadeOutAnimation = new AlphaAnimation( 1.0f, 0.0f );
		fadeOutAnimation.setDuration( 200 );
		viewCategory.startAnimation( fadeOutAnimation );
		viewCategory.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);	    
	}

	
	@Override
	public void onStart()
	{
		super.onStart();
		
		if(Store.CurrentStore == Store.GOOGLE){			
			
		} else if (Store.CurrentStore == Store.AMAZON){
		}
		
		
		// The database must be opened before the theme and category reads below.
		SQLiteDB.initSQlite(getApplicationContext());
		
		Globals.nCurTheme = SQLiteDB.getCurrentTheme();	
		Globals.curTheme = new ESThemes(SQLiteDB.getCurrentTheme());
		
		Globals.Category = SQLiteDB.getCurrentCategory();
		
		// Music, sounds and clock default to true when the preferences file has no value for them.
		setGlobals();
	  
		// Binds the director to this activity's GL view; the following calls fix landscape mode,
		// hide the FPS counter and target 60 frames per second.
		CCDirector.sharedDirector().attachInView(_glSurfaceView);
		CCDirector.sharedDirector().setDeviceOrientation(2);
		CCDirector.sharedDirector().setDisplayFPS(false);		
		CCDirector.sharedDirector().setLandscape(true);		
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);
		
		
		 // While the splash enters, EndTransition is false, so Back presses are ignored until
		 // SplashLayer sets it true.
		 if(bOnCreate){
			 Globals.EndTransition = false;			
			 CCDirector.sharedDirector().runWithScene(SplashLayer.scene());
		 }

			 
		 
		 
	}
	
	
	@Override
	public void onResume()
	{ 
		super.onResume();
		// Clearing the flag lets the lock receiver act again on the next lock.
		homeKeyPressed = false;
		if(Globals.bMusic && Globals.bPlaySongResume && !checkSilentMode() && !Globals.fromLockScreen){
			if (Globals.nCurrentScreen == Globals.GameScreen){
			} 
		}		
		Globals.bPlaySongResume =true;
		CCDirector.sharedDirector().resume();			
		
		// Coming back from Home or a call on the game screen restarts the timer here. After a lock
		// fromLockScreen is still true, so the receiver restarts it instead.
		if (Globals.nCurrentScreen == Globals.GameScreen && !Globals.fromLockScreen){  
			GameScreenLayer.restartTimer();			 					
		} 
		
	}
	@Override
	public void onPause()
	{
		super.onPause();		
		// After the first pause, onStart no longer starts the splash again.
		bOnCreate=false;
		if(Globals.bGameScreenShowed)
			GameScreenLayer.saveGame();
		CCDirector.sharedDirector().pause();
	}
	@Override
	public void onStop()
	{
		super.onStop();
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Ends the director and exits the process, so the next launch starts with all statics,
		// bOnCreate included, at their initial values.
		CCDirector.sharedDirector().end();
		System.runFinalizersOnExit(true);
		System.exit(0);
	}	
	
	/**
	 * Every scene works in a 1024x768 design space scaled to the window. A 1280x800 window gives
	 * scaleX 1.25 and scaleY about 1.042, so the aspect ratio is not kept.
	 */
	public static CCScene getScene() {
		
		
		CCScene scene = CCScene.node();
		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		scene.setContentSize(1024, 768);
		scene.setAnchorPoint(CGPoint.ccp(0, 0));
		scene.setPosition(0,0);
		
		
		scene.setScaleX(winSize.width / 1024.0f);
		scene.setScaleY(winSize.height / 768.0f);
		
					
		
		return scene;
	}
	
	
	
	
	private void setGlobals() {		
		SharedPreferences settings = CCDirector.theApp.getSharedPreferences(
                "WordSearch", 
                Context.MODE_PRIVATE);
		
		Globals.bMusic = settings.getBoolean("Music", true);		
		Globals.bSounds = settings.getBoolean("Sounds", true);
		Globals.bClock = settings.getBoolean("Clock", true);
	}	
	
	/* Handling back btn
	 * */
	public boolean onKeyDown(int keyCode, KeyEvent event){
				 
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// After an ad screen, this press clears the flag. On the game screen it also blocks
			// Back for 3 seconds by holding EndTransition false, and the Timer cancels itself once
			// it fires. On other screens the same press goes on to the dispatch below.
			if(Globals.bScreenAd){
				Globals.bScreenAd = false;
				
				if (Globals.nCurrentScreen == Globals.GameScreen){	
					Globals.EndTransition = false; 
					
					final Timer myTimer = new Timer();
					myTimer.schedule(new TimerTask() {
	                public void run() {
	                	Globals.EndTransition = true;	                	
	                	myTimer.cancel();
	                }}, 3000);			 					
				} 
				
			}
			
			// The replace helpers set EndTransition false during scene changes, so presses in that
			// time are swallowed. The method returns true in every case, so the system never
			// handles Back itself.
			if (Globals.EndTransition) {
				
				switch (Globals.nCurrentScreen) {
				
				// On the main menu, Back calls onDestroy directly, which ends the director and
				// exits the process.
				case Globals.MainScreen:					
					onDestroy();
					break;
					
				case Globals.GameScreen:
				
				case Globals.WinScreen:
					// Whichever screen registered last handles Back.
					onBackListener.OnBack();  
					break;
					
				default:						
					// On the splash no screen has registered a listener yet, so Back does nothing.
					if (onBackListener != null)
						onBackListener.OnBack();
					break;
				} 	
			}  
			return true;
			
		} else {		
			return super.onKeyDown(keyCode, event);
		}       
		
	}
	  	
	public static void replaceSceneFade (CCScene current) {
		// Back stays blocked until a scene sets EndTransition true again, as SplashLayer does in
		// onEnterTransitionDidFinish. If the transition throws, the scene is shown without one.
		Globals.EndTransition = false;		
		try {
			CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(1.0f, current));
		} catch (Exception e) {
			CCDirector.sharedDirector().replaceScene(current);
		}				
	}
	
	public static void replaceSceneInLeft (CCScene current) {
		Globals.EndTransition = false;
		try {
			CCDirector.sharedDirector().replaceScene(CCMoveInLTransition.transition(1.0f, current));
		} catch (Exception e) {
			CCDirector.sharedDirector().replaceScene(current);
		}				
	}
	
	public static void replaceSceneInRight (CCScene current) {
		Globals.EndTransition = false;
		try {
			CCDirector.sharedDirector().replaceScene(CCMoveInRTransition.transition(1.0f, current));
		} catch (Exception e) {
			CCDirector.sharedDirector().replaceScene(current);
		}				
	}
	
	/**
	 * Here a failure is ignored and EndTransition stays false.
	 */
	public static void replaceScene (CCScene current) {
		Globals.EndTransition = false;
		try {
			CCDirector.sharedDirector().replaceScene(current);
		} catch (Exception e) {			
		}
	}
	
	/**
	 * A black layer with the splash image centered in display pixels. After 3 seconds the schedule
	 * calls showMainMenuScreen.
	 */
	public static class SplashLayer extends CCColorLayer {
		protected SplashLayer(ccColor4B color) {
			super(color);
			
			CGSize winSize = CCDirector.sharedDirector().displaySize();
			CCSprite bg = CCSprite.sprite("cmsplashscreen.png");
			addChild(bg);			
			bg.setPosition(winSize.getWidth()/2, winSize.getHeight()/2);
			
			// Scheduled by method name, so showMainMenuScreen must keep that name and its float
			// parameter.
			this.schedule("showMainMenuScreen", 3.0f);
		}
		 
		public void showMainMenuScreen(float time) {			
			try {
				replaceSceneInLeft(MainMenuScreen.scene());
			} catch (Exception e) {
				CCDirector.sharedDirector().replaceScene(MainMenuScreen.scene());
			}
			
			
		}
		
		@Override
		public void onEnterTransitionDidFinish() {			
			super.onEnterTransitionDidFinish();						
			// Re-enables Back once the splash has fully appeared.
			Globals.EndTransition = true;
		}

		
		public static CCScene scene() {			
			CCScene scene = CCScene.node();			
			CCColorLayer layer = new SplashLayer(ccColor4B.ccc4(0,0,0,255));
			scene.addChild(layer);			
			return scene;
		}
	}

	/*
	 * OnBackListener for handling back btn pressed
	 */
	public interface OnBackListener  {
		public void OnBack ();
	}
	
	/**
	 * Static, so it outlives the screen that set it; it is null until the first registration.
	 */
	private static OnBackListener onBackListener;
	
	public static void setOnBackListener(OnBackListener eventListener) {
		onBackListener = eventListener;		
	}	
	
	/* Preload sound efects
	 * */
	private void preloadSoundEffects () {
		// Loading every effect up front avoids a load delay the first time each sound plays.
		Context context = CCDirector.sharedDirector().getActivity();		
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.bell1);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.bell3);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.bell5);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.bell7);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.congrats);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.congrats2);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.found1);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.found2);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.found3);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.found4);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.found5);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.mouseclick);
	}
	
	 /* Get button state by store
	 * */
	private void defineGlobalsByStore() {
		// SYNAPSY sets no flag, which leaves them as they are, false unless already set. SAMSUNG
		// falls through into the empty default, which changes nothing.
		switch (Store.CurrentStore) {
		
		case Store.AMAZON:
			Store.btnMoreESGames = true;
			Store.btnFirstAd = true;
			Store.btnSecondAd = true;
			Store.btnGetFull = true;
			break;
			
		case Store.SYNAPSY:
			
			break;

		case Store.BARNESNOBLE:
			Store.btnMoreESGames = false;
			Store.btnFirstAd = false;
			Store.btnSecondAd = false;
			Store.btnGetFull = true;
			break;
			
		case Store.GOOGLE:			
			Store.btnMoreESGames = false;
			Store.btnFirstAd = true;
			Store.btnSecondAd = true;
			Store.btnGetFull = false;
			break;
			
		case Store.SAMSUNG:			
			Store.btnMoreESGames = true;
			Store.btnFirstAd = false;
			Store.btnSecondAd = false;
			Store.btnGetFull = false;			
		default:
			break;
		}		
	}
	
	
	public boolean checkSilentMode(){
		
		
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);	
		// Any ringer mode other than normal, such as silent or vibrate, counts as silent; the
		// result is also stored in Globals.SilentMode.
		Globals.SilentMode = (am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL);
		return Globals.SilentMode;
	}
	
	/**
	 * Only a ringing call acts: it calls the activity's onPause to save the game and pause the
	 * director. Idle and off-hook do nothing.
	 */
	class myCallListener extends PhoneStateListener{

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			//state - call state
			//incomingNumber- string - incoming call	

			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:				
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK: 				
				break;
			case TelephonyManager.CALL_STATE_RINGING: 				
				onPause();
				break;
			default:
				break;
			}    
			super.onCallStateChanged(state, incomingNumber);
		}
	}
	
}
