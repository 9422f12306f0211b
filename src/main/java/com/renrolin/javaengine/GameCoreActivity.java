/*
 * Hosts the game's GL view and an optional intro video sequence, and translates Android lifecycle,
 * key and touch events into game calls run on the GL thread through queueEvent. onCreate builds
 * the root layout with an invisible GameView. onGameStarted then plays each URI in gameApp.uris in
 * turn (skipping ones that fail) before startGame attaches the renderer and makes the view
 * visible. Input is forwarded only while the shared GameApplication reports the Running state and
 * the game view is visible and attached. pauseGame and resumeGame, driven by onStop and onResume,
 * save and restore the video position and toggle the screen lock.
 */
package com.renrolin.javaengine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;

import app.broadcast.DeferredEventReceiver;
import com.renrolin.javaengine.GameApplication.GLGameState;
import com.elravo.tribez3gp.Log2;
import handlers.ServiceResultListener;

/**
 * Base activity that hosts the GL game view and an optional intro video sequence, and forwards
 * keys and touches to the game on the GL thread through queueEvent. Subclasses must set
 * isSupported, forcedOrientation and depthSize before super.onCreate reads them.
 */
public abstract class GameCoreActivity extends FragmentActivity implements GameEventListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, ServiceResultListener
{
	/**
	 * Read once in onCreate: LANDSCAPE and PORTRAIT map to the sensor variants of that
	 * orientation, and DEFAULT leaves orientation free and lets lockOrientation work.
	 */
	public static enum EForcedOrientation{DEFAULT, PORTRAIT, LANDSCAPE};
	/**
	 * sAppRunning is only read here. Together with sGameViewShown, set by startGame, it picks
	 * which teardown path onDestroy takes.
	 */
	public static boolean sAppRunning = false;
	public static boolean sGameViewShown = false;

	/**
	 * Set by onPause and cleared by onResume; the delayed runnable in pauseGame reads it to decide
	 * whether to release the screen lock.
	 */
	private boolean paused;
	protected GameApplication gameApp;

	protected RelativeLayout rootLayout = null;
	/**
	 * Index into gameApp.uris of the video now playing. startVideoPlayback resets it to 0 and
	 * playNextVideo increments it.
	 */
	private int videoIndex = 0;
	/**
	 * Playback position in milliseconds captured by pauseGame and used by resumeGame to seek;
	 * startGame resets it to 0.
	 */
	private int videoPosition = 0;
	private VideoView videoView = null;
	private ScreenStateReceiver screenReceiver = null;
	protected int depthSize = 0;
	protected EForcedOrientation forcedOrientation = EForcedOrientation.DEFAULT;
	/**
	 * Requested orientation to restore when lockOrientation(false) runs.
	 */
	protected int savedOrientation;
	protected boolean isSupported = true;

	private GameView gameView;
	/**
	 * Pointer ids that went down and have not ended yet. Ids are added on the UI thread and
	 * removed on the GL thread, so every access is synchronized on the set itself.
	 */
	private HashSet<Integer> activeTouchIds = new HashSet<Integer>();

	/**
	 * Reapplied on focus changes and at the end of each touch because the system can drop
	 * immersive mode. It is skipped unless the game is marked visible and the window has focus.
	 */
	private void hideSystemUi() {
		// Immersive sticky full screen on API 19 and above
		if (gameApp.visible && hasWindowFocus() && android.os.Build.VERSION.SDK_INT >= 19) {
			rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		hideSystemUi();

	}

	/**
	 * Used to skip orientation forcing and locking on devices reporting this system feature.
	 */
	private boolean isChromeOsDevice()
	{
		return getPackageManager().hasSystemFeature("org." + "chromium" + ".arc.device_management");
	}

	/**
	 * Advances to the next intro video; a video that throws on setup is skipped by recursing.
	 * Recursion is bounded because each call increments videoIndex. Example with two URIs: index 1
	 * becomes 2, which is >= length 2, so the video view is removed and the game starts.
	 */
	private void playNextVideo() 
	{
		videoIndex ++;

		if (!(videoView == null || videoIndex >= gameApp.uris.length)) {
			try {
				Log2.debug("GameView", "Video set: " + gameApp.uris[videoIndex]);
				videoView.stopPlayback();
				videoView.setVideoURI(gameApp.uris[videoIndex]);
				videoView.start();
				onVideoStarted();
			} catch (Exception e) {
				e.printStackTrace();
				Log2.debug("GameView", "Exception Video set: " + videoIndex);
				playNextVideo();
			} catch (Error e) {
				e.printStackTrace();
				Log2.debug("GameView", "Error Video set: " + videoIndex);
				playNextVideo();
			}
		} else {
			removeVideoView();
			startGame();
		}
	}

	/**
	 * Locks the current orientation for the duration of the intro. The null check makes repeated
	 * calls no-ops while a video view exists.
	 */
	public void startVideoPlayback()
	{
		lockOrientation(true);
		if (videoView == null) {
			videoView = new AspectVideoView(this);
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int height = metrics.heightPixels;
			int width = metrics.widthPixels;
			videoView.setMinimumWidth(width);
			videoView.setMinimumHeight(height);
			videoView.setTag("VideoView");
			videoView.setOnCompletionListener(this);
			videoView.setOnErrorListener(this);
			// Tapping a playing video skips to the next one. Returning false leaves the touch
			// unconsumed.
			videoView.setOnTouchListener(new View.OnTouchListener(){

				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					if (videoView != null) {
						if (videoView.isPlaying()) {
							onVideoSkipped();
							playNextVideo();
							return false;
						}
					}
					return false;
				}

			});

			// The video view holds focus, so BACK (skip) and the volume keys must be handled here
			// rather than in onKeyDown.
			videoView.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (videoView != null) {
							if (videoView.isPlaying()) {
								onVideoSkipped();
								playNextVideo();
								return true;
							}
						}
					} else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
						AudioManager audioManager = (AudioManager)getSystemService(Activity.AUDIO_SERVICE);
						audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
						return true;
					}
					else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
						AudioManager audioManager = (AudioManager)getSystemService(Activity.AUDIO_SERVICE);
						audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
						return true;
					}
					return false;
				}
			});

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT
					);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			videoView.setLayoutParams(params);
			rootLayout.addView(videoView);
			videoView.requestFocus();
			videoView.requestLayout();
			// The sequence always restarts from the first URI when a new video view is created.
			videoIndex = 0;
			videoView.setVideoURI(gameApp.uris[videoIndex]);
			videoView.start();
			onVideoStarted();
		}
	}	

	@Override
	public void EventOccured(String event_name, Bundle params) {
		if(event_name.equals("ShowKeyboard")) {
			this.showKeyboard(this);
		} else if(event_name.equals("HideKeyboard")) {
			this.hideKeyboard(this);
		}
		if (event_name.equals("OpenUrl") && params != null) {
			try {
				if (params.size() > 0) {
					String url = params.getString("_url");
					if (url.length() > 0) {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onServiceResult(int requestId, Intent intent, int resultCode, Bundle params) {
		String action = intent.getAction();
		Log2.info("GameView", "onServiceCallback ActionHttpRequest action: " + action);

		if (action.equals(DeferredEventReceiver.class.getName())) {
			if (params != null) {
				try {
					String event_name = params.getString("_event");
					Bundle event_params = params.getBundle("_params");

					EventManager.getInstance().notifyListeners(event_name, event_params);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}		


	}	

	/**
	 * videoView is cleared only when the view is actually found in rootLayout; otherwise the field
	 * is left set.
	 */
	public void removeVideoView() {
		if (videoView != null) {
			View vrw = rootLayout.findViewWithTag(videoView.getTag());
			boolean video_view_added = ((vrw != null));
			if (video_view_added) {
				rootLayout.removeView(videoView);
				videoView = null;
			}
		}
	}	


	/**
	 * Moves focus back to the game view before hiding the input method. The shared keyboard flag
	 * is cleared even when there is no game view.
	 */
	public void hideKeyboard(Context act) {
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (this.gameView != null) {
			this.gameView.requestFocus();
			imm.hideSoftInputFromWindow(this.gameView.getWindowToken(), 0);
		}
		GameView.IsKeyboardShown = false;
	}

	/**
	 * Does nothing on Chrome OS or when an orientation is forced. Locking pins the sensor variant
	 * of the current portrait or landscape configuration. Unlocking restores the requested
	 * orientation that was saved at lock time, or at create if it never locked.
	 */
	public void lockOrientation(boolean lock) {
		if (!isChromeOsDevice() && forcedOrientation == EForcedOrientation.DEFAULT) {
			if (lock) {
				// The previous request is saved before it is overwritten so unlocking can restore
				// it.
				savedOrientation = getRequestedOrientation();			
				int currentOrientation = getRequestedOrientation();			
				Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
				int rotation = display.getRotation();
				int orientation = getResources().getConfiguration().orientation;

				// If the configuration is neither landscape nor portrait, currentOrientation keeps
				// the existing request and nothing changes.
				switch (orientation) {
				case Configuration.ORIENTATION_LANDSCAPE:
					currentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
					break;
				case Configuration.ORIENTATION_PORTRAIT:
					currentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
					break;
				} 
				setRequestedOrientation(currentOrientation);
			} else {
				setRequestedOrientation(savedOrientation);
			}	
		}
	}

	protected abstract void showErrorDialog(String message, String title, boolean finish);

	/**
	 * Entry point after the game reports it started: plays the intro if there is one, otherwise
	 * shows the game directly.
	 */
	public void onGameStarted()
	{
		Log2.debug("GameView", "game started");
		startIntro();
	}

	/**
	 * Empty hooks for subclasses; they are called from the video and render paths and have no
	 * effect here.
	 */
	protected void onVideoStarted() {

	}

	protected void onVideoSkipped() {

	}

	protected void onVideoFinished() {

	}

	protected void onRenderStarted()
	{

	}

	@Override
	public void onCompletion(MediaPlayer arg0) 
	{
		Log2.debug("GameView", "Video finished");
		onVideoFinished();
		playNextVideo();		
	}

	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		Log2.info("GameView", "onCreate");
		gameApp = GameApplication.getInstance();
		PermissionHelper.setDefaultActivity(this);
		
		// Unsupported devices only get the error dialog; no layout, receiver or game view is
		// created.
		if (!isSupported) {
			showErrorDialog(getResources().getString(StringResIds.messageId), getResources().getString(StringResIds.titleId), true);
			return;
		}

		// Saved before any forced orientation is applied, so an unlock without an earlier lock
		// restores the original request.
		savedOrientation = getRequestedOrientation();
		if (!isChromeOsDevice() && (forcedOrientation != EForcedOrientation.DEFAULT)) {
			switch (forcedOrientation) {
			case LANDSCAPE:	
				setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				break;
			case PORTRAIT:
				setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				break;
			case DEFAULT:
				break;
			default:
				break;
			}
		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// The layout is reused if a subclass has already created rootLayout.
		if(rootLayout == null) {
			rootLayout = new RelativeLayout(this);
			rootLayout.setBackgroundColor(Color.BLACK);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT
					);
			rootLayout.setLayoutParams(params);
		}

		setContentView(rootLayout);
		// The application is attached to the first activity only.
		if (gameApp.getActivity() == null){
			gameApp.attach(this);
		}

		EventManager.getInstance().addListener(this, "ShowKeyboard");
		EventManager.getInstance().addListener(this, "HideKeyboard");	    
		EventManager.getInstance().addListener(this, "OpenUrl");	    

		// Key and touch handlers pass input straight to the framework until another part sets the
		// state to Running.
		gameApp.setGameState(GLGameState.Initialized);

		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		screenReceiver = new ScreenStateReceiver();
		registerReceiver(screenReceiver, filter);

		// The view starts invisible, and startGame relies on that: it attaches the renderer only
		// while the view is still invisible.
		gameView = new GameView(this, depthSize);
		gameView.setTag("ViewGLRender");
		gameView.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
				);
		gameView.setLayoutParams(params);
		rootLayout.addView(gameView);

		// A hidden EditText is handed to the game view for text input; it is not added to the
		// layout here.
		EditText et = new EditText(this);
		et.setVisibility(View.INVISIBLE);
		gameView.SetInputText(et);
		gameApp.gameView = gameView;

		gameView.onActivityCreated(this, savedInstanceState);

		GameSizeManager.createInstance();
	}

	@Override
	protected void onDestroy ()
	{   	
		if (gameView != null && !(sAppRunning && sGameViewShown)) {
			gameView.onActivityDestroyed(this);
		}
		Log2.info("GameView", "onDestroy");

		// Unregistered only if onCreate got far enough to register it.
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
			screenReceiver = null;
		}

		if (sAppRunning && sGameViewShown) {
			if (gameView != null){
				gameView.onActivityDestroyed(this);				
			}
			rootLayout.removeAllViews();
			gameView = null;
		}

		EventManager.getInstance().removeListener(this, "ShowKeyboard");
		EventManager.getInstance().removeListener(this, "HideKeyboard");	    
		EventManager.getInstance().removeListener(this, "OpenUrl");	    

		super.onDestroy();

	}

	@Override
	public boolean onError(MediaPlayer arg0, int arg1, int arg2) 
	{
		Log2.debug("GameView", "Video playing error");
		playNextVideo();		
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (gameApp.getGameState() != GLGameState.Running)
			return super.onKeyDown(keyCode, event);

		if (!(gameView == null || gameView.getVisibility() != View.VISIBLE || rootLayout == null))
		{
			View vrw = rootLayout.findViewWithTag(gameView.getTag());
			boolean gameview_fAdded = ((vrw != null));
			if (gameview_fAdded){

				if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
					AudioManager audioManager = (AudioManager)getSystemService(Activity.AUDIO_SERVICE);
					audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
					return true;
				}
				else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
					AudioManager audioManager = (AudioManager)getSystemService(Activity.AUDIO_SERVICE);
					audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
					return true;
				}


				int keyChar = 0;
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getAction() == EditorInfo.IME_ACTION_DONE) {
					keyChar = GameView.IK_Return;
				}
				else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
					keyChar = GameView.IK_Backspace;
				}
				else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					keyChar = GameView.IK_Escape;
				}
				else if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
					return super.onKeyDown(keyCode, event);
				}
				else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
					keyChar = 1073741906;
				}
				else if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
					return true;
				}


				if (gameApp.getGameState() == GLGameState.Running) {
					final int kc = keyChar;

					// queueEvent runs the call on the GL thread, where the game code expects
					// input.
					gameView.queueEvent(new Runnable(){
						public void run()
						{
							GameView.KeyDown(kc);
						}
					});
					return true;
				} else {
					return super.onKeyDown(keyCode, event);
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event)
	{
		if (gameApp.getGameState() != GLGameState.Running)
			return super.onKeyUp(keyCode, event);

		if (!(gameView == null || gameView.getVisibility() != View.VISIBLE || rootLayout == null))
		{		
			View vrw = rootLayout.findViewWithTag(gameView.getTag());
			boolean gameview_fAdded = ((vrw != null));
			if (gameview_fAdded){

				int key_char = event.getUnicodeChar();
				int keyCode_event = event.getKeyCode();
				boolean isKeyDown = false;

				int keyChar = 0;
				if ((keyCode_event == KeyEvent.KEYCODE_ENTER || event.getAction() == EditorInfo.IME_ACTION_DONE ) || (event.getAction() == EditorInfo.IME_ACTION_GO)) {
					isKeyDown = true;
					keyChar = GameView.IK_Return;
					key_char = 0;
				}
				else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
					keyChar = GameView.IK_Backspace;
					key_char = 0;
					isKeyDown = true;
				}
				else if (keyCode == KeyEvent.KEYCODE_BACK) {
					key_char = 27;
					keyChar = GameView.IK_Escape;
					isKeyDown = true;
				}
				else if (keyCode == KeyEvent.KEYCODE_HOME) {
					return super.onKeyDown(keyCode, event);
				}
				else if (keyCode == KeyEvent.KEYCODE_MENU) {
					keyChar = 1073741906;
					key_char = 0;
					isKeyDown = true;
				}
				else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				}

				if (gameApp.getGameState() == GLGameState.Running) {
					final boolean is_key_down = isKeyDown;
					final int kc = keyChar;
					final int key_char_enc = key_char;

					gameView.queueEvent(new Runnable(){
						public void run()
						{
							if (is_key_down) {
								GameView.KeyUp(kc);
							} else {
								GameView.KeyChar(key_char_enc);
							}
						}
					});
					return true;
				} else {
					return super.onKeyUp(keyCode, event);
				}

			}
		} 

		return super.onKeyUp(keyCode, event);
	}


	@Override
	protected void onPause ()
	{
		super.onPause();
		Log2.debug("GameView", "onPause");
		paused = true;

		// hideKeyboard clears the flag, so it is set back to true here to make onResume reopen the
		// keyboard.
		if (GameView.IsKeyboardShown) { 
			hideKeyboard(this);
			GameView.IsKeyboardShown = true;
		}
		
		if (gameView != null) {
			gameView.onActivityPaused(this);
		}

	}

	@Override
	protected void onResume ()
	{
		super.onResume();
		Log2.debug("GameView", "onResume");
		paused = false;
		// Restarts the intro video or the game view, whichever is active.
		resumeGame();

		if (GameView.IsKeyboardShown) {
			// The flag is cleared before posting because showKeyboard sets it again when the event
			// arrives.
			GameView.IsKeyboardShown = false;
			EventManager.getInstance().postEvent("ShowKeyboard");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log2.debug("GameView", "onStart");
		// Network monitoring and the service manager are tied to the started period and released in
		// onStop.
		gameApp.startNetworkMonitoring(this);
		gameApp.getServiceManager().addListener(this);
		// Flushed after adding the listener so results that arrived while stopped are delivered to
		// this activity.
		gameApp.getServiceManager().flushResults();

	}

	@Override
	protected void onStop() {
		super.onStop();
		gameApp.stopNetworkMonitoring();
		Log2.debug("GameView", "onStop");
		// The game is paused here on stop rather than in onPause.
		pauseGame();
		gameApp.getServiceManager().removeListener(this);
	}


	@Override
	public boolean onTouchEvent (final MotionEvent event)
	{
		if (gameApp.getGameState() != GLGameState.Running)
			return super.onTouchEvent(event);

		if (!(gameView == null || gameView.getVisibility() != View.VISIBLE || rootLayout == null))
		{	
			View vrw = rootLayout.findViewWithTag(gameView.getTag());
			boolean gameview_fAdded = ((vrw != null));
			if (gameview_fAdded){

				// Masking removes the pointer index bits so POINTER_DOWN and POINTER_UP are
				// recognised for any finger.
				final int action = event.getAction() & MotionEvent.ACTION_MASK;

				switch (action)
				{
				case MotionEvent.ACTION_POINTER_DOWN:
				case MotionEvent.ACTION_DOWN:

					// For down events only the pointer at the action index changed, so only that
					// one is reported.
					final int index_p_down = event.getActionIndex();
					final int p_down_id = event.getPointerId(index_p_down);
					final int x_p_down = (int)event.getX(index_p_down);
					final int y_p_down = (int)event.getY(index_p_down);
					if (gameApp.getGameState() == GLGameState.Running) {
						synchronized(activeTouchIds)
						{
							activeTouchIds.add(p_down_id);
						}
						gameView.queueEvent(new Runnable(){
							public void run()
							{
								GameView.TouchBegan(p_down_id, x_p_down, y_p_down);
							}
						});
					} else {
						return super.onTouchEvent(event);
					}
					break;

				case MotionEvent.ACTION_MOVE:
					
					if (gameApp.getGameState() == GLGameState.Running) {
						// A MOVE event carries all active pointers in one event, so each one is
						// reported.
						for (int i=0; i<event.getPointerCount(); i++) {
							final int p_move_id = event.getPointerId(i);
							final int x_move = (int)event.getX(i);
							final int y_move = (int)event.getY(i);
							gameView.queueEvent(new Runnable(){
								public void run()
								{
									GameView.TouchMoved(p_move_id, x_move, y_move);
								}
							});
						}
					}
					else {
						return super.onTouchEvent(event);
					}
					break;
					
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					
					hideSystemUi();
					
					final boolean isCancel = (action == MotionEvent.ACTION_CANCEL);
					final int index_p_up = event.getActionIndex();
					final int p_up_id = event.getPointerId(index_p_up);
					final int x_p_up = (int)event.getX(index_p_up);
					final int y_p_up = (int)event.getY(index_p_up);
					if (gameApp.getGameState() == GLGameState.Running) {
						// on cancel, end every touch that is still active
						
						gameView.queueEvent(new Runnable(){
							public void run()
							{
								HashSet<Integer> idsCopy = new HashSet<Integer>();
								synchronized(activeTouchIds)
								{
									idsCopy.addAll(activeTouchIds);
									if (isCancel) {
										activeTouchIds.clear();
									} else {
										activeTouchIds.remove(p_up_id);	
									}
								}
								if (isCancel) {
									for (int id : idsCopy) {
										GameView.TouchEnded(id, x_p_up, y_p_up);
									}	
								} else {
									GameView.TouchEnded(p_up_id, x_p_up, y_p_up);
								}
							}
						});
					} else {
						return super.onTouchEvent(event);
					}
					break;
					
				default:
					break;

				}
				return true;
			} 
		} 
		
		return super.onTouchEvent(event);
	}	


	/**
	 * Called from onStop. The screen lock is released after a 1000 ms delay, unless the activity
	 * has resumed by then, as well as immediately when the game view is shown. The video position is saved only while a video is playing.
	 */
	void pauseGame ()
	{
		Log2.debug("GameView", "pauseGame");
	
		// The Handler uses the calling thread's looper, so the delayed check runs on the UI thread
		// and sees the latest paused value.
		Handler handle = new Handler();
		handle.postDelayed(new Runnable() {
	    	 public void run() {
	    		 if (paused) {
	    			 gameApp.setScreenLock(false);
	    		 }
	    	}
		}, 1000);
		
		try {
			if(videoView != null) {
				if(videoView.isPlaying()) {
					videoView.pause();
					// The position is read after pausing so resumeGame can seek back to it.
					videoPosition = videoView.getCurrentPosition();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		// The remaining steps apply only once the game view has been shown by startGame.
		if (gameView == null || gameView.getVisibility() != View.VISIBLE || rootLayout == null)
			return;

		View vrw = rootLayout.findViewWithTag(gameView.getTag());
		boolean gameview_fAdded = ((vrw != null));
		if (!gameview_fAdded)
			return;


		Log2.info("GameView", "release wake lock");
		gameApp.setScreenLock(false);
		gameView.onActivityStopped(this);
	}

	protected void resumeGame ()
	{
		Log2.debug("GameView", "resumeGame");
		
		try {

			if(videoView != null) {
				videoView.seekTo(videoPosition);
				videoView.start();
				onVideoStarted();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		if (gameView == null || gameView.getVisibility() != View.VISIBLE || rootLayout == null)
			return;

		View vrw = rootLayout.findViewWithTag(gameView.getTag());
		boolean gameview_fAdded = ((vrw != null));
		if (!gameview_fAdded)
			return;

		// Takes the screen lock and resumes the game only once the game view is visible and
		// attached.
		gameApp.setScreenLock(true);
		gameView.onActivityResumed(this);
	}

	public void startGame ()
	{
		sGameViewShown = true;
		videoPosition = 0;
		// Releases the intro orientation lock, restoring the orientation saved when it was taken.
		lockOrientation(false);
		// The renderer is set only on the first call, while the view is still invisible.
		if (!(gameView == null || gameView.getVisibility() == View.VISIBLE || rootLayout == null))
		{
			View vrw = rootLayout.findViewWithTag(gameView.getTag());
			boolean gameview_fAdded = ((vrw != null));

			if (gameview_fAdded){				
				// The renderer and surface format are set before the view becomes visible.
				gameView.setRenderer(new GameRenderer());
				gameView.getHolder().setFormat(PixelFormat.RGBA_8888);
				gameView.setVisibility(View.VISIBLE);
				// Called because onResume ran while the view was still invisible and skipped the
				// game-resume path.
				resumeGame();
				onRenderStarted();
			}
		}
		if (gameView != null) {
			gameView.requestFocus();	
		}
	}

	/**
	 * Sets the shared flag that onPause and onResume use to restore the keyboard across a pause.
	 */
	public void showKeyboard(Context act) {
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.showSoftInput(gameView, InputMethodManager.SHOW_FORCED);
		GameView.IsKeyboardShown = true;
	}

	public void startIntro() {
		if (gameApp.uris != null && gameApp.uris.length > 0) {
			startVideoPlayback();
		} else {
			startGame();
		}
	}
}
