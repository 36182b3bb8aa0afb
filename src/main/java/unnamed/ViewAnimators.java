/*
 * Factory methods that return unstarted ObjectAnimators for slide and zoom transitions. The caller
 * sets the duration and starts them. None of them changes the view's visibility, so a view zoomed
 * out stays in place at alpha 0.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewAnimators {

    public static ObjectAnimator slideInUp(@NonNull View view) {
        // The height is read when the animator is built. A view not yet laid out has height 0 and
        // will not move. With a height of 200 px, translationY goes from 200 to 0.
        return ObjectAnimator.ofFloat(view, "translationY", new float[]{(float)view.getHeight(), 0.0F});
    }

    public static ObjectAnimator slideOutDown(@NonNull View view) {
        return ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F, (float)view.getHeight()});
    }
    public static ObjectAnimator zoomIn(@NonNull View view) {
        // Scale and alpha change together in one animator, from half size and transparent to full
        // size and opaque.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", new float[]{0.5f, 1.0f});
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", new float[]{0.5f, 1.0f});

        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", new float[]{0.0f, 1.0f});

        return ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{scaleX, scaleY, alpha});
    }

    public static ObjectAnimator zoomOut(@NonNull View view) {
        // The reverse of zoomIn: the view shrinks from full size to half size while fading from
        // alpha 1 to 0.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f, 0.5f});
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0f, 0.5f});

        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", new float[]{1.0f, 0.0f});

        return ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{scaleX, scaleY, alpha});
    }
}
