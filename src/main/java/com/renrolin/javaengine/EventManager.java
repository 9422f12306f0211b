/*
 * Keeps one shared EventManager that serves two paths. Local listeners are grouped by event name,
 * and notifyListeners calls them directly on the caller's thread. postEvent and postEventToService
 * instead schedule work on the activity's UI thread, which hands the name and optional Bundle to
 * the service manager later, without going through the local listeners.
 */
package com.renrolin.javaengine;

import android.os.Bundle;

import java.util.concurrent.ConcurrentLinkedQueue;

import com.elravo.tribez3gp.Log2;

/**
 * Process-wide registry of listeners keyed by event name. It also forwards events to the service
 * manager on the UI thread.
 */
public class EventManager
{
	/**
	 * Pairs one event name with its listeners; the queue is concurrent, so other threads can
	 * change it while it is being iterated.
	 */
	public class ListenerEntry
	{
		public String eventName = "";
		public ConcurrentLinkedQueue<GameEventListener> listeners = new ConcurrentLinkedQueue<GameEventListener>();
	}

	public static EventManager getInstance()
	{
		return SingletonHolder.INSTANCE;
	}

	private ConcurrentLinkedQueue<ListenerEntry> listeners = new ConcurrentLinkedQueue<ListenerEntry>();

	/**
	 * If the listener is already present in an entry with this name, the call returns without
	 * adding anything.
	 */
	public void addListener(GameEventListener listener, String eventName){
		for (ListenerEntry listenerEntry : listeners)
		{
			if(listenerEntry.eventName.equals(eventName))
			{
				if (listenerEntry.listeners.contains(listener))
				{
					//don't add listener once again
					return;
				}
				listenerEntry.listeners.add(listener);
			}
		}
		
		ListenerEntry listenerEntry = new ListenerEntry();
		listenerEntry.eventName = eventName;
		listenerEntry.listeners.add(listener);
		listeners.add(listenerEntry);

	}

	public synchronized void postEvent(String eventName){

		// A null Bundle is passed on, so the service receives the event with no parameters.
		postEventToService(eventName, null);

	}

	public synchronized void postEventToService(final String eventName, final Bundle params)
	{
		Log2.info("GameEventHandler", "start postEvent: " + eventName);
		try
		{
			// An exception thrown while scheduling is printed and the event is dropped; an
			// exception thrown later inside run() happens on the UI thread and is not caught here.
			GameApplication.getInstance().getActivity().runOnUiThread(new Runnable()
			{
				public void run()
				{
                    Log2.info("GameEventHandler", "send to service Event: " + eventName);
                    GameApplication.getInstance().getServiceManager().postEvent(eventName, params);
                    
				}
			});
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void notifyListeners(String eventName, Bundle params){

		for (ListenerEntry listenerEntry : listeners)
		{
			if(listenerEntry.eventName.equals(eventName))
			{
				for (GameEventListener listener : listenerEntry.listeners)
				{
					listener.EventOccured(eventName, params);
				}
				// Only the first entry whose name matches is notified.
				break;
			}
		}
	}

	public void removeListener(GameEventListener listener, String eventName){

		for (ListenerEntry listenerEntry : listeners)
		{
			if(listenerEntry.eventName.equals(eventName))
			{
				// The listener is removed from every entry with this name, not just the first.
				listenerEntry.listeners.remove(listener);
			}
		}
	}

    private EventManager(){
    }


	private static class SingletonHolder {
        /**
         * Built when the holder class is first initialized, which happens on the first getInstance
         * call.
         */
        private static final EventManager INSTANCE = new EventManager();
    }

}
