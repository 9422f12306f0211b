/*
 * Callback through which EventManager hands a listener an event name and its Bundle.
 */
package com.renrolin.javaengine;

import android.os.Bundle;

public interface GameEventListener
{
	public void EventOccured(String eventId, Bundle params);
}
