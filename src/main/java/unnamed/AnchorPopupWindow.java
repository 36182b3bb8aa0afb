/*
 * Shows an arrow popup beside an anchor view. With useAnchor set, showAnchoredTo works out window
 * coordinates from the anchor's location, helper's arrow sizes and dimension resources, chosen by
 * getPosition(). It then sets the content wrapper's margins and subtracts them from the show
 * point, so the content lands on the computed spot.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import miuix.popupwidget.R;

public class AnchorPopupWindow extends BaseArrowPopup {
    public int arrowWidth;
    public int arrowHeight;
    public boolean useAnchor;

    @Override
    public void showPopup(View anchor, int xoff, int yoff) {
        // With useAnchor set, xoff and yoff are ignored.
        if (useAnchor) {
            showAnchoredTo(anchor);
        } else {
            super.showPopup(anchor, xoff, yoff);
        }
    }

    /**
     * True only for positions 32 and 64, the cases that put the popup beside the anchor.
     */
    public final boolean isHorizontalPosition() {
        return getPosition() == 32
                || getPosition() == 64;
    }

    public final void showAnchoredTo(View anchor) {
        super.setPopupWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setPopupHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        helper.setAnchor(anchor);

        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        int x = location[0];
        int y = location[1];

        int[] sizes = helper.getArrowSizes(getPosition());

        int vPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.miuix_appcompat_guide_popup_horizontal_padding);
        int hPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.miuix_appcompat_guide_popup_vertical_padding);
        int arrowPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.miuix_appcompat_arrow_popup_view_paddingStart);
        int arrowPaddingTop = getContext().getResources().getDimensionPixelOffset(R.dimen.miuix_appcompat_arrow_popup_view_paddingTop);
        int hMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.miuix_appcompat_guide_popup_margin_horizontal);

        // A position not listed here leaves x and y at the anchor's window location.
        switch (getPosition()) {
            // Non-RTL example: anchor x=100, width 80 and arrowPadding 10 give x=170. Anchor
            // y=500, height 40 and sizes[0]=200 give y=500-(200-40)/2=420, which centres the popup
            // vertically on the anchor.
            case 32:
                if (layoutDirection == 1
                        || (layoutDirection == 2 && ViewUtils.isRtl(anchor))) {
                    x = x - (arrowPadding + vPadding * 2 + arrowWidth + sizes[1]);
                } else {
                    x = x + anchor.getMeasuredWidth() - arrowPadding;
                }
                y = y - (sizes[0] - anchor.getMeasuredHeight()) / 2;
                break;
            // Cases 16 and 8 centre x on the anchor, then fall through to the y step they share
            // with 17/18 and 9/10.
            case 16:
                x = x - (arrowPadding * 2 + vPadding * 2 + arrowWidth - anchor.getMeasuredWidth()) / 2;
            case 17:
            case 18:
                y = y - (arrowHeight + sizes[0] + arrowPaddingTop + hPadding);
                break;
            case 64:
                if (layoutDirection == 1
                        || (layoutDirection == 2 && ViewUtils.isRtl(anchor))) {
                    x = x + anchor.getMeasuredWidth() - arrowPadding;
                } else {
                    x = x - (arrowPadding + vPadding * 2 + arrowWidth + sizes[1]);
                }
                y = y - (sizes[0] - anchor.getMeasuredHeight()) / 2;
                break;
            case 8:
                x = x - (arrowPadding * 2 + vPadding * 2 + arrowWidth - anchor.getMeasuredWidth()) / 2;
            case 9:
            case 10:
                y = y + anchor.getMeasuredHeight() - arrowPaddingTop;
                break;
        }

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

        LinearLayout wrapper = helper.findViewById(R.id.content_wrapper);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) wrapper.getLayoutParams();
        // A tall enough screen gets two arrow heights of margin above and below. Otherwise the
        // margins come from the leftover height and the popup elevation.
        if (displayMetrics.heightPixels >= sizes[0] + (arrowHeight * 5) + (arrowPaddingTop * 2) + (hPadding * 2)) {
            params.setMargins(hMargin, arrowHeight * 2, hMargin, arrowHeight * 2);
        } else {
            params.setMargins(
                    hMargin,
                    isHorizontalPosition() ? ((displayMetrics.heightPixels - arrowHeight - sizes[0] - (arrowPaddingTop * 2) - (hPadding * 2)) / 2) : helper.getPopupElevation(),
                    hMargin,
                    isHorizontalPosition() ? helper.getPopupElevation() : helper.getPopupElevation() + sizes[0]
            );
        }
        wrapper.setLayoutParams(params);

        // The offsets must be read after the params are set. With hMargin 20 and a top margin of
        // 30, the window is shown at (x-20, y-30), which places the wrapper content at x,y.
        showAtLocation(anchor, Gravity.START | Gravity.TOP, x - params.leftMargin, y - params.topMargin);

        helper.setAutoDismiss(isAutoDismiss());
        helper.update();
    }
}
