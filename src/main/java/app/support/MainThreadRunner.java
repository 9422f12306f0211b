package app.support;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.jalnolix.gsservices.GSServices;

public class MainThreadRunner
{
    // run in UI
    public MainThreadRunner(Runnable runnable)
    {
        boolean runOnUI = false;

        // first method: use GS activity
        GSServices ex = GSServices.getInstance();
        if (ex != null) {

            // try receiving activity
            Activity activity = ex.getActivity();
            if (activity != null) {

                // no worry, we can run on Activity object directly
                activity.runOnUiThread(runnable);
                runOnUI = true;
            }
        }

        // no worry in case it's not started - we can try UI thread
        if (!runOnUI) {

            // try running on UI
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper == Looper.myLooper()) {

                // we're on UI thread, no worry to execute here
                runnable.run();

            } else {
                // schedule on main thread
                Handler handler = new Handler(mainLooper);
                handler.post(runnable);
            }
        }
    }

    // run in UI delayed by a certain timeout
    public MainThreadRunner(Runnable runnable, long delay)
    {
        // schedule on main thread after the delay
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, delay);
    }
}
