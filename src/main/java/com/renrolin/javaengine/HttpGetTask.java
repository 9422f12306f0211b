/*
 * Runs one HTTP request as an AsyncTask. doInBackground sends the request from createRequest using
 * a pooled client and buffers the whole body. onPostExecute then runs on the UI thread and posts
 * EVENT_HTTP_RESPONSE or EVENT_HTTP_FAILED through EventManager. Either event carries the status
 * code, the body bytes and the two long values given to the constructor. Subclasses can override
 * createRequest to send other methods, headers or bodies.
 */
package com.renrolin.javaengine;

import android.os.AsyncTask;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

import com.elravo.tribez3gp.Log2;

public class HttpGetTask extends AsyncTask<Void, String, Boolean>
{
	private String url = null;
	private ByteArrayOutputStream responseBuffer;
	/**
	 * Stays 0 when the request fails before a status line is read.
	 */
	private int statusCode;
	/**
	 * These two values are not read here; they are only copied into the result Bundle.
	 */
	private long ptrServer;
	private long ptrUserObject;

	public HttpGetTask(String loc_url, long loc_ptrServer, long loc_ptrUserObject){
		super();
		this.url = loc_url;

		Log2.debug("RequestHttpGet", "RequestHttpGet mRequest = " + url);

		this.ptrServer = loc_ptrServer;
		this.ptrUserObject = loc_ptrUserObject;
	}
	
	/**
	 * The bundle may hold a partial body, or a status from a response whose body failed to read.
	 */
	private void dispatchFailure()
	{
		Bundle params = new Bundle();
		params.putInt("_statusCode", this.statusCode);
		params.putLong("_ptrServer", this.ptrServer);
		params.putLong("_ptrUserObject", this.ptrUserObject);
		if(responseBuffer != null)
			params.putByteArray("_responseData", responseBuffer.toByteArray());
		else
			params.putByteArray("_responseData", new String("").getBytes());

		EventManager.getInstance().postEventToService("EVENT_HTTP_FAILED", params);
		
	}

	private void dispatchResponse()
	{
		Bundle params = new Bundle();
		if(responseBuffer != null)
			params.putByteArray("_responseData", responseBuffer.toByteArray());
		else
			params.putByteArray("_responseData", new String("").getBytes());

		params.putLong("_ptrServer", this.ptrServer);
		params.putLong("_ptrUserObject", this.ptrUserObject);
		params.putInt("_statusCode", this.statusCode);

		EventManager.getInstance().postEventToService("EVENT_HTTP_RESPONSE", params);
	}

	/**
	 * The request to send: a GET of the url.
	 */
	protected HttpUriRequest createRequest()
	{
		return new HttpGet(this.url);
	}

	@Override
	protected Boolean doInBackground(Void... params)
	{

		boolean result = false;

        DefaultHttpClient httpclient = HttpClientPool.acquire();

        try {
            // Any HTTP status, including 4xx or 5xx, counts as success here; only a thrown
            // exception or error leads to failure.
            HttpResponse response = httpclient.execute(createRequest());
            StatusLine statusLine = response.getStatusLine();
            this.statusCode = statusLine.getStatusCode();
        	        	
           	HttpEntity entity = response.getEntity();
            // A response without an entity, such as one with no body, leaves the buffer empty but
            // still succeeds.
            InputStream responseStream = (entity != null) ? entity.getContent() : null;
            this.responseBuffer = new ByteArrayOutputStream();
            
        	byte[] bytes = new byte[8192];
        	int bytesRead;
        	if (responseStream != null)
        	{
        	    try {
        	        while ((bytesRead = responseStream.read(bytes)) != -1)
        	        {
        	            this.responseBuffer.write(bytes, 0, bytesRead);
        	        }
        	    } finally {
        	        responseStream.close();
        	    }
        	}
        	
        	result = true;
        	// toString decodes the buffer with the platform default charset, for logging only.
        	Log2.debug("RequestHttpGet", "GameSocialService get response server responseString: " + this.responseBuffer.toString());

           
        }catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        }
        catch (Exception exc) {
        	exc.printStackTrace();
        }
        catch(Error error) {
        	error.printStackTrace();
        } 
        
        // This runs after every catch branch, so the client goes back to the pool whether the
        // request succeeded or not.
        HttpClientPool.release(httpclient);


		return result;

	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		
		if(result){
			this.dispatchResponse();
		}else{
			this.dispatchFailure();
		}
		
		// The buffer is closed and cleared after dispatch because dispatch copies it into the
		// Bundle first.
		if(this.responseBuffer != null){
			try {
				this.responseBuffer.close();
				this.responseBuffer = null;
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		
	}

}
