package handlers;

import android.content.Intent;
import android.os.Bundle;

/**
 * Gets the results of the services that BaseServiceTaskManager starts, with the intent that
 * started each one.
 */
public interface ServiceResultListener {
    void onServiceResult(int requestId, Intent intent, int resultCode, Bundle resultData);
}
