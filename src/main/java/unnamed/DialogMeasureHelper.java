/*
 * Chooses a dialog width value from a sizing object and narrows AT_MOST measure specs for a
 * dialog's width and height, leaving specs in any other mode unchanged.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;

public class DialogMeasureHelper implements DialogMeasureStrategy {
    @Override
    public TypedValue getDialogWidthValue(boolean fullscreen, boolean horizontalMoved, int width, miuix.appcompat.app.d.f sizing) {
        if (sizing == null) {
            return null;
        }
        if (fullscreen) {
            return sizing.a();
        } else if (horizontalMoved) {
            return sizing.c();
        } else {
            return width >= 500 ?
                    sizing.c() : sizing.b();
        }

    }

    @Override
    public int resolveWidthSpec(int spec, int wantedInPixels, int wantedMin, int parentSize, boolean fullscreen) {
        if (View.MeasureSpec.getMode(spec) == View.MeasureSpec.AT_MOST) {
            if (wantedInPixels > 0) {
                return View.MeasureSpec.makeMeasureSpec(wantedInPixels, View.MeasureSpec.EXACTLY);
            }
            final int min = Math.min(fullscreen ? parentSize : wantedMin, parentSize);
            if (min > 0) {
                return View.MeasureSpec.makeMeasureSpec(Math.min(min, View.MeasureSpec.getSize(spec)), View.MeasureSpec.AT_MOST);
            }
        }
        return spec;
    }

    @Override
    public int resolveHeightSpec(int spec, int wantedInPixels, int wantedFraction) {
        if (View.MeasureSpec.getMode(spec) == View.MeasureSpec.AT_MOST) {
            if (wantedInPixels > 0) {
                return View.MeasureSpec.makeMeasureSpec(wantedInPixels, View.MeasureSpec.EXACTLY);
            }
            if (wantedFraction > 0) {
                return View.MeasureSpec.makeMeasureSpec(Math.min(wantedFraction, View.MeasureSpec.getSize(spec)),
                        View.MeasureSpec.AT_MOST);
            }
        }
        return spec;
    }
}
