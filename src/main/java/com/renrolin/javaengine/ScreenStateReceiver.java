/*
 * Tracks screen state from system broadcasts: screen-off sets the public flag and user-present
 * clears it, so the flag stays true from screen off until the user unlocks the device.
 */
package com.renrolin.javaengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elravo.tribez3gp.Log2;

public class ScreenStateReceiver extends BroadcastReceiver {

    public boolean screenOff = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        
    	if (intent != null && context != null) {	    	
			if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
		    	Log2.info("GameView", "ActionState ScreenReceiver - ACTION_SCREEN_OFF");
	            screenOff = true;	     
	            
	        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
	        	Log2.info("GameView", "ActionState ScreenReceiver - ACTION_USER_PRESENT");
	            screenOff = false;
	        }
    	}
    }

}
