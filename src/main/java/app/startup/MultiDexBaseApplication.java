/*
 * An Application base class that installs MultiDex as soon as its base context is attached, ahead
 * of onCreate.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class MultiDexBaseApplication extends Application 
{
	@Override
	protected void attachBaseContext(Context base) 
	{
	    // The base context must be attached first, because MultiDex.install works on this
	    // application.
	    super.attachBaseContext(base);
	    
	    /* Обязательно вызываем до момента использования MultiDex! */
	    MultiDex.install(this);
	}
}
