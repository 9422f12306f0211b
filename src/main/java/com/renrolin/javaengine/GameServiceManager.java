package com.renrolin.javaengine;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.renrolin.javaengine.services.BaseServiceTaskManager;
import com.renrolin.javaengine.services.CommandExecutorService;

import app.broadcast.DeferredEventReceiver;
import com.elravo.tribez3gp.Log2;

public class GameServiceManager extends BaseServiceTaskManager
{
	public GameServiceManager(Application gameApp){
		super(gameApp);
	}

	public int sendRequest(String request, String degugRequest, String[] keys, byte[] values, long ptrServer, long ptrUserObject)
	{
		return -1;
	}
	
	public int postEvent(String eventName, Bundle params)
	{
		Class<CommandExecutorService> aService = CommandExecutorService.class;
		// Each event gets a fresh request id, which both tags the service intent and tracks the
		// started service.
		int id = nextRequestId();
		Intent intent = createServiceIntent(aService, DeferredEventReceiver.class.getName(), id);
		
		intent.putExtra("_event", eventName);
		// An absent or empty bundle is left off the intent, so the service then sees no "_params"
		// extra.
		if (params != null && !params.isEmpty())
			intent.putExtra("_params", params);

		Log2.info("GameCoreActivity", "onServiceCallback postEvent eventName: " + eventName);
 
		return startTrackedService(id, intent);
	}
	
}
