/*
 * Runs Runnables on a single-thread ScheduledThreadPoolExecutor, either repeating at a fixed rate
 * from time zero or once after a delay, with all times in milliseconds. Scheduling a Runnable
 * again cancels its previous future first. Futures are kept in a WeakHashMap keyed by the
 * Runnable, so an entry goes away once the Runnable is no longer reachable elsewhere.
 */
package app.scheduler;

import com.elravo.tribez3gp.Env;

import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler 
{
	private final static ScheduledThreadPoolExecutor executor;
	private final static WeakHashMap<Runnable, ScheduledFuture> scheduledTasks;
	
	public synchronized static void scheduleAtFixedRate(final Runnable runnable, final long period)
	{
		if(runnable == null) Env.error("runnable is null!");
		else if(period <= 0) Env.error("period is invalid: "+period);
		else
		{
			// cancel(false) lets a run already in progress finish; it only stops later runs.
			cancelTask(runnable);
			final ScheduledFuture future = executor.scheduleAtFixedRate(runnable, 0, period, TimeUnit.MILLISECONDS);		
			scheduledTasks.put(runnable, future);
		}
	}

	public synchronized static void scheduleOnce(final Runnable runnable, final long delay)
	{
		if(runnable == null) Env.error("runnable is null!");
		else
		{
			cancelTask(runnable);
			final ScheduledFuture future = executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);		
			scheduledTasks.put(runnable, future);
		}
	}
	
	public synchronized static void cancelTask(final Runnable runnable)
	{
		final ScheduledFuture future = scheduledTasks.get(runnable);
		if(future == null) return;
		// The entry stays in the map after cancelling, and the next schedule call overwrites it.
		future.cancel(false);
	}
	
	static 
	{
		// With one thread, tasks run one after another, so a long task delays every other.
		executor = new ScheduledThreadPoolExecutor(1);
		scheduledTasks = new WeakHashMap<Runnable, ScheduledFuture>();
	}
}
