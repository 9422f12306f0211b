/*
 * Shows a web page in a borderless, translucent dialog placed over the running game at the
 * rectangle given to create. The page is either loaded from a URL or, for DT_STATIC, read as HTML
 * from an expansion-file entry by a background task. A progress dialog covers each load, and the
 * WebView stays invisible until a page finishes. The dialog window forwards back-key events and
 * touches outside the rectangle to the game activity, and on dismiss it finishes a touch left
 * pressed. Instances must come from create, since one rebuilt by the system has no type and closes
 * itself.
 */
package com.renrolin.javaengine;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class BrowserDialog extends DialogFragment {
	/**
	 * DT_URL loads url in the WebView; DT_STATIC treats url as an entry path inside the expansion
	 * file.
	 */
	public enum DialogType{DT_URL, DT_STATIC};
	
	private WebView webView = null;
	private StaticPageLoader staticPageLoader;
	private Rect bounds = null;
	/**
	 * 0 after a DOWN, 1 after an UP, -1 once dismiss has sent its own UP.
	 */
	private int touchState;
	private MotionEvent lastTouchEvent;
	private FrameLayout container;
	private DialogType type;
	private String url;

	static final FrameLayout.LayoutParams fullScreenParams = new
			FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
            ViewGroup.LayoutParams.FILL_PARENT);

    private ProgressDialogFragment waitDialog;


	private void dismissWaitDialog(){
		try {
			if (waitDialog != null && waitDialog.getShowsDialog()) {
				waitDialog.dismissAllowingStateLoss();
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
		// Cleared even when dismissal throws, so the next showWaitDialog builds a new fragment.
		waitDialog = null;
	}

	private void showWaitDialog() {
		try {
            if (waitDialog == null) {
				waitDialog = ProgressDialogFragment
                        .newInstance(null, true);
			}
            if (waitDialog != null && !waitDialog.isVisible()) {
				waitDialog.show(getActivity().getFragmentManager(),
						"WaitingProgressDialog");
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

    public static BrowserDialog create(String url, Rect bounds, DialogType type){
	    BrowserDialog dlg = new BrowserDialog();

        dlg.url = url;
        dlg.type = type;

        // Copied, so later changes to the caller's Rect do not move the dialog.
        dlg.bounds = new Rect(bounds);

		dlg.staticPageLoader = null;
        return dlg;
    }

	@Override
	public void dismiss() {
		super.dismiss();

		// Finish a touch that was still down on the game activity when the dialog closed
		if(lastTouchEvent != null && touchState == 0){
			// Set before sending, so a second dismiss does not send another UP.
			touchState = -1;
			lastTouchEvent.setAction(MotionEvent.ACTION_UP);

			GameApplication.getInstance().getActivity().onTouchEvent(lastTouchEvent);
			lastTouchEvent = null;
		}
	}

	public class EventDispatchDialog extends Dialog{
		public EventDispatchDialog(Context context) {
			super(context);
		}
		
		public boolean dispatchKeyEvent(KeyEvent event) {
			// Back first cancels a pending static read, hides the spinner and stops loading. It
			// then goes to the game activity's onKeyDown or onKeyUp, whose result is returned;
			// only other actions, or a thrown exception, reach the dialog's own handling.
			if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
				try {
					if(staticPageLoader != null){
						staticPageLoader.cancel(true);
					}
				}catch (Exception e){}

				try {
					dismissWaitDialog();

					if(webView != null){
						webView.stopLoading();
					}

					if(event.getAction() == KeyEvent.ACTION_DOWN){
						return GameApplication.getInstance().getActivity().onKeyDown(event.getKeyCode(), event);
					}else if(event.getAction() == KeyEvent.ACTION_UP){
						return GameApplication.getInstance().getActivity().onKeyUp(event.getKeyCode(), event);
					}
				}catch (Exception ex){
					ex.printStackTrace();
				}
			}
			return super.dispatchKeyEvent(event);
		}
		
		public boolean dispatchTouchEvent(MotionEvent ev) {
	    	if(getShowsDialog()){
	    		// Touches outside bounds are shifted by its top-left corner and also given to the
	    		// game. For example, with bounds (100,50)-(500,400), a touch at (20,30) reaches
	    		// the game at (120,80). setLocation changes the event itself, so the dialog and
	    		// lastTouchEvent also see the shifted point.
	    		if(!bounds.contains((int)ev.getX(), (int)ev.getY()) ){
                    ev.setLocation(ev.getX() + bounds.left, ev.getY() + bounds.top);
                    GameApplication.getInstance().getActivity().onTouchEvent(ev);
	    		}
	    	}
	    	
	    	if(ev.getAction() == MotionEvent.ACTION_DOWN){
	    		touchState = 0;
	    	}else if(ev.getAction() == MotionEvent.ACTION_UP){
	    		touchState = 1;
	    	}
	    	
	    	// obtain copies the event, keeping it usable after the system recycles the original.
	    	lastTouchEvent = MotionEvent.obtain(ev);
	    	return super.dispatchTouchEvent(ev);
		}
	}

    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            getActivity().startActivity(intent);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showWaitDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            dismissWaitDialog();
            // A load error closes the whole dialog, not just the spinner.
            dismiss();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissWaitDialog();

            container.setBackgroundColor(Color.TRANSPARENT);
            webView.setVisibility(View.VISIBLE);
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // No type means a system-restored instance, which onCreate already dismisses; it gets no
        // view.
        if(type == null){
            return null;
        }

        this.container = new FrameLayout(getActivity());
        setupWebView(2);

        // Window features must be requested before content is set, so this precedes
        // setContentView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Sized and placed from bounds: bounds (100,50)-(500,400) give a 400x350 area at left 100,
        // top 50.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bounds.width(), bounds.height());

        params.leftMargin = bounds.left;
        params.topMargin = bounds.top;
        getDialog().setContentView(this.container, params);

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        getDialog().getWindow().setAttributes(lp);

        return container;
    }

    /**
     * Saves nothing and skips super, so a recreated instance has null type and url.
     */
    @Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recreated by the system after its activity was: the game that opened it starts again
		// and cannot hide it, so it is not shown again.
		if(type == null){
			setShowsDialog(false);
			dismissAllowingStateLoss();
		}
		setStyle(DialogFragment.STYLE_NO_TITLE, 
				android.R.style.Theme_Translucent_NoTitleBar);
	}
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new EventDispatchDialog(getActivity());
        // Neither back nor an outside tap closes the dialog by itself; back is handled in
        // dispatchKeyEvent.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void setupWebView(int contentHeight) {
        RelativeLayout layout = new RelativeLayout(getActivity());
        webView = new WebView(this.getActivity());
        
        webView.setWebViewClient(new PageWebViewClient());

        String userAgent = webView.getSettings().getUserAgentString();
        // A fixed mobile user agent is set only when the WebView reports none.
        if(userAgent == null || userAgent.length() == 0){
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
        }

		if(!webView.getSettings().getDomStorageEnabled()){
			webView.getSettings().setDomStorageEnabled(true);
		}

        if(type.equals(DialogType.DT_URL)){
			webView.loadUrl(this.url);
        }else if(type.equals(DialogType.DT_STATIC)){
            try {
				staticPageLoader = new StaticPageLoader();
				staticPageLoader.execute();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Kept invisible until onPageFinished, so no half-drawn page shows over the game.
        webView.setLayoutParams(fullScreenParams);
        webView.setVisibility(View.INVISIBLE);
        webView.setBackgroundColor(Color.TRANSPARENT);

        layout.setLayoutParams(fullScreenParams);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(webView, fullScreenParams);
        container.addView(layout, fullScreenParams);
    }


    /**
     * Reads the static page off the UI thread. onPreExecute shows the spinner; onPostExecute hides
     * it and loads the HTML with no base URL. A task cancelled by the back key does not run
     * onPostExecute.
     */
    private class StaticPageLoader extends AsyncTask<Void, Void, String>{
        public StaticPageLoader() {
            super();
        }

        @Override
        protected String doInBackground(Void... params) {
            return readStaticFile(url);
        }

        @Override
        protected void onPreExecute() {
            showWaitDialog();
        }

        @Override
        protected void onPostExecute(String s) {
            dismissWaitDialog();
            if(webView != null){
                webView.loadDataWithBaseURL(null, s == null ? "" : s, "text/html", "utf-8", null);
            }

            super.onPostExecute(s);
        }
    }

	/**
	 * Reads the entry at path from the expansion file under GameView's external data path; a
	 * failure or a null read gives an empty string, never null.
	 */
	public static String readStaticFile(String path){
		String res = null;
		try {
			res = ObbFileReader.readObbEntry(GameView.getExternalDataPath(), path);
		}catch (Exception ex){
			ex.printStackTrace();
		}

		return res == null ? "" : res;
	}
}
