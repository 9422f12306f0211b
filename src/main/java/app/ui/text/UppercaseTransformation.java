/*
 * Shows a view's text in upper case, using the locale taken from the context's configuration when
 * the object is built. The view's underlying text is left as it was.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class UppercaseTransformation implements TransformationMethod {

    private Locale locale;
    
    public UppercaseTransformation(Context context){
        // The locale is read once, so a later configuration change does not affect this instance.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // A null source stays null; anything else is converted to a String before upper-casing.
        return source != null ? String.valueOf(source).toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

    }
}
