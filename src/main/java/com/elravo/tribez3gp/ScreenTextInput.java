/*
 * Implements the native screen text input on top of the engine's GameView edit text and keyboard
 * helpers. The application listener creates the single instance and registers a creator that hands
 * it to native code. The activity listener later binds the activity and updates visibleFrame on
 * every global layout pass. The application listener therefore has to run before the activity
 * listener.
 */
package com.elravo.tribez3gp;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.renrolin.javaengine.GameApplication;
import com.renrolin.javaengine.GameView;
import com.elravo.tribez3gp.swig.AndroidScreenTextInput;
import com.elravo.tribez3gp.swig.RectF;

public class ScreenTextInput extends AndroidScreenTextInput {
    private Activity activity = null;
    private Rect visibleFrame = new Rect();

    public static void register() {
        TheTribezApplication.addModuleListener(applicationListener);
        TheTribezActivity.addLifecycleListener(activityListener);
    }

    @Override
    public String GetText() {
        GameView gameView = GameApplication.getInstance().gameView;
        return gameView.GetEditText().getText().toString();
    }

    @Override
    public RectF GetVisibleScreen() {
        // The RectF is built from left, top, width and height, so a 1080x1920 frame at the origin
        // gives (0, 0, 1080, 1920).
        return new RectF(visibleFrame.left, visibleFrame.top, visibleFrame.width(), visibleFrame.height());
    }

    @Override
    public void HideScreenKeyboard() {
        GameView.hide_keyboard();
    }

    @Override
    public boolean IsScreenKeyboardVisible() {
        return GameView.IsKeyboardShown;
    }

    @Override
    public void SetText(String text) {
        GameView gameView = GameApplication.getInstance().gameView;
        gameView.GetEditText().setText(text);
    }

    @Override
    public void SetTextSelection(int start, int len) {
        // Applied only when len exceeds start. Both values go to setSelection as start and end
        // indexes, so (2, 5) selects indexes 2 to 5.
        if (len > start) {
            GameView gameView = GameApplication.getInstance().gameView;
            gameView.GetEditText().setSelection(start, len);
        }
    }

    @Override
    public void ShowScreenKeyboard() {
        GameView.show_keyboard();
    }

    private static ScreenTextInput instance = null;

    /**
     * Returns the shared instance rather than a new object, so native code always gets the one
     * whose visible frame the layout listener updates.
     */
    private static final AndroidScreenTextInputCreator creator = new AndroidScreenTextInputCreator() {
        @Override
        public AndroidScreenTextInput Create() {
            return instance;
        }
    };

    private static final TheTribezApplicationListener applicationListener = new TheTribezApplicationListener() {
        @Override
        public void onTheTribezApplicationCreate(TheTribezApplication app) {
            instance = new ScreenTextInput();

            AndroidScreenTextInput.SetCreator(creator);
        }
    };

    private static TheTribezActivityListener activityListener = new TheTribezActivityListener() {
        @Override
        public void onTheTribezActivityCreate(TheTribezActivity act, Bundle savedInstanceState) {
            try {
                // If the application listener has not run, instance is null here, and the
                // resulting exception is caught and printed.
                instance.activity = act;
                ((TheTribezActivity) instance.activity).getRootLayout().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Every layout pass, including keyboard show and hide, refreshes the frame
                        // that GetVisibleScreen reads.
                        instance.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(instance.visibleFrame);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
