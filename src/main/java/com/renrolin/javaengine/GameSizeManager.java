/*
 * Tracks the current surface size and its scale against the engine's app size, and tells
 * registered listeners when the size changes. createInstance must run before getInstance, which
 * returns null until then. GameRenderer feeds updateGameSize from onSurfaceChanged.
 */
package com.renrolin.javaengine;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

import com.elravo.tribez3gp.Log2;

public class GameSizeManager
{
	private static GameSizeManager instance;
	public static void createInstance()
	{
		instance = new GameSizeManager();
	}

	public static GameSizeManager getInstance()
	{
		return instance;
	}

	private ArrayList<SizeListener> sizeListeners = new ArrayList<SizeListener>();
	/**
	 * Stays at -1 on both axes until the first updateGameSize call.
	 */
	private PointF scale = new PointF(-1f, -1f);
	/**
	 * Starts at Integer.MAX_VALUE, so the first real update always counts as a change and notifies
	 * listeners.
	 */
	private Point gameSize = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);
	
	public void addSizeListener(SizeListener listener)
	{
		sizeListeners.add(listener);
	}
	
	public PointF getScale()
	{
		return scale;
	}

	public Point getGameSize()
	{
		return gameSize;
	}

	public void removeSizeListener(SizeListener listener)
	{
		sizeListeners.remove(listener);
	}
	
	public synchronized void updateGameSize(int width, int height)
	{
		int appWidth = GameView.GetAppWidth();
		int appHeight = GameView.GetAppHeight();

		// Scale is app size divided by surface size; for example, an app width of 1280 on a
		// 640-pixel surface gives 2.0.
		scale.x = (float)appWidth / width;
		scale.y = (float)appHeight / height;
		
		Log2.debug("GameWindow", "old: " + gameSize);
		Log2.debug("GameWindow", "new: " + width +  ", " + height);
		if(gameSize.x != width || gameSize.y != height)
		{
			gameSize.x = width;
			gameSize.y = height;
			// Listeners get the shared Point itself, the same object getGameSize returns, not a
			// copy.
			for(SizeListener l : sizeListeners)
				l.onSizeChanged(gameSize);
			Log2.debug("GameWindow", "new Size: " + gameSize);
		}
	}
	
	public static interface SizeListener
	{
		public void onSizeChanged(Point newSize);
	}
}
