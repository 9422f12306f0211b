package com.renrolin.javaengine;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Idle HTTP clients shared by the request tasks: acquire takes one or makes a new one, release
 * gives it back for the next task, so kept-alive connections are reused.
 */
final class HttpClientPool
{
	private static final ConcurrentLinkedQueue<DefaultHttpClient> idleClients = new ConcurrentLinkedQueue<DefaultHttpClient>();

	static DefaultHttpClient acquire()
	{
		DefaultHttpClient client = idleClients.poll();
		return client != null ? client : new DefaultHttpClient();
	}

	static void release(DefaultHttpClient client)
	{
		idleClients.add(client);
	}
}
