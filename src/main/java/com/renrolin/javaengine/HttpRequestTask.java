/*
 * Fetches a URL with GET on a background thread, decodes the body as UTF-8, and reports the result
 * on the UI thread through EventManager. The outcome is RequestTaskSuccess when the text is
 * non-empty and RequestTaskFail otherwise, each tagged with the query id and the two long values
 * from the constructor. The HTTP status is not checked, so an error page with a body is reported
 * as success, while an empty body counts as failure.
 */
package com.renrolin.javaengine;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class HttpRequestTask extends AsyncTask<Void, String, String>
{
	private String queryId;
	private String url;
	private long ptrServer;
	private long ptrUserObject;

	public HttpRequestTask(String loc_queryId, String loc_url, long loc_ptrServer, long loc_ptrUserObject)
	{
		super();
		this.queryId = loc_queryId;
		this.url = loc_url;
		this.ptrServer = loc_ptrServer;
		this.ptrUserObject = loc_ptrUserObject;
	}

	private void dispatchFailure(String requestText)
	{
		Bundle params = new Bundle();
		params.putString("_queryId", queryId);
		// Called from onPostExecute, the text is null or empty here, so the placeholder array is
		// what gets sent.
		if (TextUtils.isEmpty(requestText))
			params.putByteArray("_requestText", new String("").getBytes());
		else
			params.putByteArray("_requestText", requestText.getBytes());

		params.putLong("_ptrServer", this.ptrServer);
		params.putLong("_ptrUserObject", this.ptrUserObject);

		EventManager.getInstance().postEventToService("RequestTaskFail", params);

	}

	private void dispatchSuccess(String requestText)
	{
		Bundle params = new Bundle();
		params.putString("_queryId", this.queryId);
		params.putByteArray("_requestText", requestText.getBytes());
		params.putLong("_ptrServer", this.ptrServer);
		params.putLong("_ptrUserObject", this.ptrUserObject);

		EventManager.getInstance().postEventToService("RequestTaskSuccess", params);
	}

	@Override
	protected String doInBackground(Void... params)
	{
		String responseText = null;

		DefaultHttpClient httpclient = HttpClientPool.acquire();
		InputStream requestStream = null;
		ByteArrayOutputStream responseBuffer = null;

		try
		{
			HttpGet httpGet = new HttpGet(url);
			HttpResponse response = httpclient.execute(httpGet);

			HttpEntity entity = response.getEntity();
			// A response with no entity throws here; the exception is caught below, and the null
			// result becomes a failure.
			requestStream = entity.getContent();
			responseBuffer = new ByteArrayOutputStream();

			byte[] bytes = new byte[8192];
			int bytesRead;
			while ((bytesRead = requestStream.read(bytes)) != -1)
			{
				responseBuffer.write(bytes, 0, bytesRead);
			}

			// An undecodable body still yields a String, because this constructor replaces
			// malformed bytes instead of throwing.
			responseText = new String(responseBuffer.toByteArray(), "UTF-8");
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
		}
		catch (Error error)
		{
			error.printStackTrace();
		}
		finally
		{
			// Both streams are closed in finally, so a failed read does not leave them open.
			if (responseBuffer != null) try
			{
				responseBuffer.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			if (requestStream != null) try
			{
				requestStream.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		HttpClientPool.release(httpclient);

		return responseText;

	}

	@Override
	protected void onPostExecute(String requestResponse)
	{
		super.onPostExecute(requestResponse);

		// Both null (from any exception) and an empty body take the failure path.
		if (!TextUtils.isEmpty(requestResponse))
		{
			this.dispatchSuccess(requestResponse);
		}
		else
		{
			this.dispatchFailure(requestResponse);
		}

	}

}
