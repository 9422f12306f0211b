package com.renrolin.javaengine;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.renrolin.javaengine.services.BaseServiceTaskManager;
import com.renrolin.javaengine.services.CommandExecutorService;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;

import app.broadcast.DeferredEventReceiver;
import com.elravo.tribez3gp.Log2;

public class GameServiceManager extends BaseServiceTaskManager
{
	public GameServiceManager(Application gameApp){
		super(gameApp);
	}

	/**
	 * Sends the request as HttpGetTask sends its GET, with the given method, the headers (names
	 * and values in turn) and the body, if any; the answer comes back the same way, as
	 * EVENT_HTTP_RESPONSE or EVENT_HTTP_FAILED. No service runs it, so there is no request id.
	 */
	public int sendRequest(final String url, final String method, final String[] headers, final byte[] body, long ptrServer, long ptrUserObject)
	{
		new HttpGetTask(url, ptrServer, ptrUserObject) {
			@Override
			protected HttpUriRequest createRequest() {
				HttpEntityEnclosingRequestBase request = new HttpEntityEnclosingRequestBase() {
					@Override
					public String getMethod() {
						return method;
					}
				};
				request.setURI(URI.create(url));
				for (int i = 0; i + 1 < headers.length; i += 2)
					request.addHeader(headers[i], headers[i + 1]);
				if (body != null && body.length > 0)
					request.setEntity(new ByteArrayEntity(body));
				return request;
			}
		}.execute();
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
