/*
 * Drives the engine from the GL thread. onSurfaceChanged sets the viewport and reports the surface
 * size to GameSizeManager. The first onDrawFrame uses that size to initialize GameView. Later
 * frames run tasks queued from other threads and then step the engine while the game state is
 * Running. Once GameView reports it is exiting, the renderer uninitializes the engine and finishes
 * the activity on the UI thread. The initialized and uninitStarted flags are static, so every
 * renderer instance shares them.
 */
package com.renrolin.javaengine;

import android.graphics.Point;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Display;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import com.elravo.tribez3gp.Log2;

public class GameRenderer implements GLSurfaceView.Renderer
{
	/**
	 * Callable from any thread; the task runs on the GL thread at the start of a later frame, and
	 * only once the engine is Running.
	 */
	public static void queueTask(Runnable task)
	{
		pendingTasks.add(task);
	}

	private static CopyOnWriteArrayList<Runnable> pendingTasks = new CopyOnWriteArrayList<Runnable>();

	private static boolean uninitStarted = false;
	private static boolean initialized = false;
	
	public long lastTimestamp = 0;
	public short flags = 0;
	public long frameCount = 0;

	public GameRenderer()
	{		
		// Clears a previous shutdown mark so that this renderer can initialize the engine again.
		uninitStarted = false;
	}

	private void initialize()
	{
		// Runs once per engine lifetime, and not at all while a shutdown is marked.
		if(initialized || uninitStarted)return;

		Log2.debug("GLGame", "Initialize");
		// The game size comes from the onSurfaceChanged call that GLSurfaceView makes before the
		// first onDrawFrame.
		GameView.Initialize(GameSizeManager.getInstance().getGameSize().x, GameSizeManager.getInstance().getGameSize().y, GameApplication.getInstance().getLocale(), GameView.detectOpenGLES20(GameApplication.getInstance().getActivity()));
		initialized = true;
		GameApplication.getInstance().setGameState(GameApplication.GLGameState.Running);
	}

	/**
	 * Clears only the alpha channel to 1 and keeps RGB, then restores the saved write mask; for
	 * example, a pixel (0.2, 0.4, 0.6, 0) becomes (0.2, 0.4, 0.6, 1).
	 */
	private void clearFrame()
	{
		boolean[] colorEnabled = { true, true, true, true };

		GLES20.glGetBooleanv(GLES20.GL_COLOR_WRITEMASK, colorEnabled, 0);
		GLES20.glColorMask(false, false, false, true);
		GLES20.glClearColor(0, 0, 0, 1);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		GLES20.glColorMask(colorEnabled[0], colorEnabled[1], colorEnabled[2], colorEnabled[3]);
	}

	public static void uninitialize()
	{
		try
		{
			if(initialized && !uninitStarted)
			{
				Log2.info("GLGame", "Uninitialize");
	
				// This flag is set before GameView.Uninitialize, so a re-entrant call does
				// nothing. It stays set until a new GameRenderer is constructed, which also blocks
				// initialize.
				uninitStarted = true;
	
				GameView.Uninitialize();
				initialized = false;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	private void runQueuedTasks()
	{
		if(!pendingTasks.isEmpty())
		{
			// The iterator works on a snapshot. A task queued while this loop runs waits for the
			// next frame, and a task that throws stops the loop and leaves itself and the later
			// tasks queued.
			for(Runnable r : pendingTasks)
			{
				r.run();
				pendingTasks.remove(r);
			}
		}
	}
	
	@Override
	public void onDrawFrame(GL10 gl)
	{
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		initialize();
		if (GameView.IsExiting() && !uninitStarted)
		{
			uninitialize();

			Log2.warn("GameView", "Uninitialize");
			
			Log2.warn("GameView", "App finish");
			// finish() is posted to the UI thread because this code runs on the GL thread.
			GameApplication.getInstance().getActivity().runOnUiThread(new Runnable()
			{
				public void run()
				{
					GameApplication.getInstance().getActivity().finish();
				}
			});
		}
		else
		{
			// Queued tasks and frame steps run only once the engine is initialized and in the
			// Running state. Otherwise the frame is just cleared.
			if (initialized && GameApplication.getInstance().getGameState() == GameApplication.GLGameState.Running)
			{
				runQueuedTasks();

				clearFrame();
				GameView.Step();
			}
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		Log2.info("GameWindow", "surface size: " + width + "height" + height);

		Rect visibleFrame = new Rect();
		GameApplication.getInstance().getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
		Log2.info("GameWindow", "display rectangle: " + visibleFrame);
		Display display = GameApplication.getInstance().getActivity().getWindow().getWindowManager().getDefaultDisplay();
		Point realSize = new Point();
		display.getRealSize(realSize);
		Log2.info("GameWindow", "display realSize: " + realSize);
		GLES20.glViewport(0, 0, width, height);
		// Surface size changes reach GameSizeManager listeners from here, on the GL thread.
		GameSizeManager.getInstance().updateGameSize(width, height);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
	}
}
