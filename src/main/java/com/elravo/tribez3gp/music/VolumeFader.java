/*
 * Moves a float value toward a goal in fixed increments on a single background scheduler thread,
 * then tells an optional listener that the fade ended. startFade cancels any earlier fade,
 * computes the step size from the target's current value and schedules the step task at a fixed
 * rate, and the task cancels itself after its twentieth step.
 */
package com.elravo.tribez3gp.music;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class VolumeFader {

	public interface FadeListener {

		void onFadeFinished();
	}

	public interface FadeTarget {

		void setValue(float value);
		float getValue();
	}

	private boolean running;
	private FadeListener listener;
	private float nextValue;
	private volatile int stepCount;
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private volatile ScheduledFuture<?> scheduledTask;
	private float stepDelta;
	private final Runnable stepTask = new Runnable() {

		@Override
		public void run() {
			synchronized (VolumeFader.this) {
				// Each step adds the delta to the target's current value, so changes made to the
				// value from elsewhere shift where the fade ends.
				VolumeFader.this.nextValue = VolumeFader.this.target.getValue() + VolumeFader.this.stepDelta;
				++VolumeFader.this.stepCount;
				if (VolumeFader.this.stepCount >= 20) {
					VolumeFader.this.scheduledTask.cancel(false);
					VolumeFader.this.scheduledTask = null;
					VolumeFader.this.running = false;
				}
				VolumeFader.this.target.setValue(VolumeFader.this.nextValue);
			}
			// The listener runs after the monitor is released, so its work does not block
			// isRunning or startFade callers on other threads.
			if (!VolumeFader.this.running) {
				FadeListener l = VolumeFader.this.listener;
				if (l != null) {
					l.onFadeFinished();
				}
			}
		}
	};
	private final FadeTarget target;

	public VolumeFader(FadeTarget target) {

		if (target == null) {
			throw new IllegalArgumentException("lever must not be null");
		}

		this.target = target;
	}

	public synchronized boolean isRunning() {
		return this.running;
	}

	public void setListener(FadeListener listener) {
		this.listener = listener;
	}

	// The fade is split into 20 equal steps spread over the given duration.
	public synchronized void startFade(float seconds, float goal) {
		// cancel(false) lets a step that is already running finish rather than interrupting it.
		if (this.scheduledTask != null) {
			this.scheduledTask.cancel(false);
		}
		this.running = true;
		this.stepCount = 0;
		// Fading from 1.0 to 0.0 gives a stepDelta of -0.05. The first argument times 1000 is
		// split into 20 periods, so 2 gives 100 ms per step; a step takes at least 1 ms, so 0
		// fades at once.
		this.stepDelta = (goal - this.target.getValue()) / 20.f;
		// Because this method holds the monitor, the first step, which has no delay, waits until
		// scheduledTask refers to the new task before it can run.
		this.scheduledTask = executor.scheduleAtFixedRate(this.stepTask, 0L, Math.max(1L, (long)((seconds*1000)/20)), TimeUnit.MILLISECONDS);
	}

}
