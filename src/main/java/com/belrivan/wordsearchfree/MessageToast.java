/*
 * Shows long toasts only in debuggable builds: Show posts the work to the UI thread, and there
 * isDevMode checks the application's FLAG_DEBUGGABLE bit, so release builds show nothing.
 */
package com.belrivan.wordsearchfree;

import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import org.cocos2d.nodes.CCDirector;

class MessageToast {
	
	public static void Show(final String Message) {
    	CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	if(MessageToast.isDevMode()) {
	        		Toast.makeText(CCDirector.sharedDirector().getActivity(), Message, Toast.LENGTH_LONG).show();
            	}
            }
        });

	}

	public static boolean isDevMode() {
		return (CCDirector.theApp.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
