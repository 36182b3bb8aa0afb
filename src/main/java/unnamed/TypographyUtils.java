/*
 * Applies a light or medium sans-serif typeface to a TextView. Each Typeface is created on first
 * use and cached in a static field. If setting it throws, the view falls back to the default
 * typeface and a warning is logged.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

public class TypographyUtils {

    public static Typeface lightTypeface;

    public static Typeface mediumTypeface;

    public static void applyLightFont(TextView view) {
        Typeface tf = lightTypeface;
        try {
            if (tf == null) {
                // Created on the first call only; later calls reuse the cached instance.
                tf = Typeface.create("sans-serif-light", Typeface.NORMAL);
                lightTypeface = tf;
            }
            view.setTypeface(tf);
        } catch (Exception ex) {
            Log.w("Typography", "Failed to set [sans-serif-medium normal] typeface!", ex);
            view.setTypeface(Typeface.DEFAULT);
        }
    }

    public static void applyMediumFont(TextView view) {
        Typeface tf = mediumTypeface;
        try {
            if (tf == null) {
                // Cached in the same way as the light typeface, but in its own field.
                tf = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                mediumTypeface = tf;
            }

            view.setTypeface(tf);
        } catch (Exception ex) {
            Log.w("Typography", "Failed to set [sans-serif-medium normal] typeface!", ex);
            view.setTypeface(Typeface.DEFAULT);
        }
    }
}
