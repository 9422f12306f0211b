/*
 * Static pass-throughs to Android drawable and typed-array calls. They create a drawable from XML,
 * read a TypedArray's changing-configuration flags and inflate an existing drawable from XML.
 */
package app.res;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableCompat {
    @NonNull
    public static Drawable createDrawableFromXml(
            @NonNull Resources r,
            @NonNull XmlPullParser parser,
            @NonNull AttributeSet attrs,
            Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Drawable.createFromXmlInner builds the drawable from the parser's current element. Parse
        // errors surface as IOException or XmlPullParserException.
        return Drawable.createFromXmlInner(r, parser, attrs, theme);
    }

    public static int getChangingConfigs(
            @NonNull TypedArray array) {
        // Returns the configuration-change flags that the values read from the array depend on.
        return array.getChangingConfigurations();
    }


    public static void inflateDrawable(
            @NonNull Drawable drawable,
            @NonNull Resources r,
            @NonNull XmlPullParser parser,
            @NonNull AttributeSet attrs,
            Resources.Theme theme)
            throws IOException, XmlPullParserException {
        drawable.inflate(r, parser, attrs, theme);
    }
}
