/*
 * Wraps a D2D client as an attribution data source. Init creates the client from a URL and key and
 * registers it with the services' analytics as an early sender. IsInitialized reports whether Init
 * has run, and OnUserUpdated forwards to the client, so it depends on Init being called first.
 */
package com.jalnolix.gsd2d;

import services.AttributionData;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

import d2d.D2DClient;

public class GSD2DService implements AttributionData
{
    protected D2DClient client;
    protected GSServices services;

    public GSD2DService(GSServices _services)
    {
        client = null;
        GSLogger.info("Created GSD2DService");
        services = _services;
    }


    public GSServices GetServices()
    {
        return services;
    }

    public void Init(String url, String key)
    {
        GSLogger.info("Initing D2D service: " + url);
        client = new D2DClient(this, url, key);
        services.getAnalytics().withEarlySender(client);
    }

    @Override
    public boolean IsInitialized()
    {
        return client != null;
    }

    @Override
    public void OnUserUpdated()
    {
        client.onUserUpdated();
    }
}
