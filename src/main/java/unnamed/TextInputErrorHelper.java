/*
 * Builds and manages the error line under a text input layout. setErrorEnabled(true) creates a
 * text view from the stored or theme-resolved appearance, colour, description and live region.
 * addErrorView then places it in a horizontal indicator row that is created on first use. Error
 * display is a two-state machine in currentState and nextState, where 0 hides the error and 1
 * shows it. setErrorText moves to 1 and refreshState moves back to 0, while changeState toggles
 * visibility and clears text. Disabling first returns to state 0, then removes the view and hides
 * the row once no views remain in it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import miuix.androidbasewidget.R;
import miuix.androidbasewidget.widget.TextInputLayout;

public final class TextInputErrorHelper {

    /**
     * Weighted frame that holds slot-0 views; views for other slots sit after it directly in
     * indicatorContainer.
     */
    public FrameLayout errorContainer;
    public LinearLayout indicatorContainer;
    /**
     * Views added through addErrorView and not yet removed; the row is hidden when this drops to
     * 0.
     */
    public int childCount;
    public final int defaultMargin = 8;

    @NonNull
    public final TextInputLayout inputLayout;
    public final Context context;
    public boolean errorEnabled;
    @Nullable
    public TextView errorView;
    @Nullable
    public CharSequence errorText;
    public int errorStyle;
    public int accessibilityLiveRegion;
    @Nullable
    public CharSequence contentDescription;
    /**
     * 0 means no error is shown and 1 means the error view is visible; only state 1 maps to a
     * view.
     */
    public int currentState;
    /**
     * Target state, set by refreshState and setErrorText and applied through updateStateIfChanged.
     */
    public int nextState;
    @Nullable
    public ColorStateList errorColor;

    /**
     * Colour and style are resolved from the theme once here; later setter calls replace them.
     */
    public TextInputErrorHelper(@NonNull TextInputLayout textInputLayout) {
        Context context = textInputLayout.getContext();
        this.context = context;
        this.inputLayout = textInputLayout;
        errorColor = resolveErrorColor(R.attr.miuixTextInputLayoutErrorColor);
        errorStyle = resolveErrorStyle(R.attr.miuixTextInputLayoutErrorStyle);
    }

    public void addErrorView(TextView textView, int slot) {
        // Both containers are created together on first use, with the row added to the input
        // layout as wrap_content in both directions.
        if (indicatorContainer == null && errorContainer == null) {
            LinearLayout linearLayout = new LinearLayout(context);
            indicatorContainer = linearLayout;
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            inputLayout.addView(indicatorContainer, -2, -2);
            setIndicatorMargin(8);
            FrameLayout frameLayout = new FrameLayout(context);
            errorContainer = frameLayout;
            // Width 0 with weight 1 lets the frame take all the width that the other indicator
            // views leave over.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            indicatorContainer.addView(frameLayout, layoutParams);
        }
        if (isFirstSlot(slot)) {
            errorContainer.setVisibility(View.VISIBLE);
            errorContainer.addView(textView);
        } else {
            LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(-2, -2);
            indicatorContainer.addView(textView, wrapParams);
        }
        // Visibility is set on every add, which undoes a GONE left by removeErrorView.
        indicatorContainer.setVisibility(View.VISIBLE);
        childCount++;
    }

    @Nullable
    public final TextView getErrorViewForState(int state) {
        // States 0 and any other value give null, so changeState skips their show and hide steps.
        if (state != 1) {
            return null;
        }
        return errorView;
    }

    public boolean isFirstSlot(int slot) {
        return slot == 0;
    }

    public final int resolveErrorStyle(int attr) {
        int styleId;
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            styleId = typedValue.resourceId;
        } else {
            styleId = R.style.Widget_TextInputLayout_Error_DayNight;
        }
        return styleId;
    }

    public final ColorStateList resolveErrorColor(int attr) {
        int colorId;
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            colorId = typedValue.resourceId;
            // resourceId is 0 when the attribute holds a literal colour rather than a reference,
            // so the raw colour in data is wrapped as a single-colour list.
            if (colorId == 0) {
                return ColorStateList.valueOf(typedValue.data);
            }
        } else {
            // When the attribute is absent from the theme, the default red colour resource is
            // used.
            colorId = R.color.miuix_color_deep_red_light_level1;
        }
        return ContextCompat.getColorStateList(context, colorId);
    }

    public final void changeState(int fromState, int toState) {
        View errorViewForState;
        if (fromState == toState) {
            return;
        }
        // For 0 to 1 only this branch finds a view and shows it at full alpha; for 1 to 0 only the
        // next branch runs, hiding the view and clearing its text.
        if (toState != 0 && (errorViewForState = getErrorViewForState(toState)) != null) {
            errorViewForState.setVisibility(View.VISIBLE);
            errorViewForState.setAlpha(1.0f);
        }
        if (fromState != 0 && (errorViewForState = getErrorViewForState(fromState)) != null) {
            errorViewForState.setVisibility(View.INVISIBLE);
            if (fromState == 1) {
                ((TextView) errorViewForState).setText((CharSequence) null);
            }
        }
        // currentState is updated even when no view was found for either state.
        currentState = toState;
    }

    public final void updateStateIfChanged(int fromState, int toState) {
        if (fromState == toState) {
            return;
        }
        changeState(fromState, toState);
    }

    public final void setIndicatorMargin(int marginDp) {
        // The cast holds only if the input layout gave the row LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicatorContainer.getLayoutParams();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 8 dp becomes 24 px at density 3.0; only the
        // left margin is set.
        layoutParams.setMargins((int) TypedValue.applyDimension(1, marginDp, context.getResources().getDisplayMetrics()), 0, 0, 0);
        indicatorContainer.setLayoutParams(layoutParams);
    }

    public final void hideIfEmpty(@NonNull ViewGroup viewGroup, int count) {
        if (count == 0) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    public int getAccessibilityLiveRegion() {
        return accessibilityLiveRegion;
    }

    @Nullable
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    public int getErrorStyle() {
        return errorStyle;
    }

    public TextView getErrorView() {
        return errorView;
    }

    @ColorInt
    public int getErrorTextColor() {
        if (errorView != null) {
            return errorView.getCurrentTextColor();
        }
        // -1 is the colour int 0xFFFFFFFF, opaque white, returned when no error view exists.
        return -1;
    }

    public void refreshState() {
        // Only a move out of state 1 is requested here; in any other state nextState keeps its
        // last value.
        if (currentState == 1) {
            nextState = 0;
        }
        updateStateIfChanged(currentState, nextState);
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public void removeErrorView(TextView textView, int slot) {
        if (indicatorContainer == null) {
            return;
        }
        if (isFirstSlot(slot) && errorContainer != null) {
            errorContainer.removeView(textView);
        } else {
            indicatorContainer.removeView(textView);
        }
        // Example: adding one error view makes the count 1, and removing it makes the count 0 and
        // sets the row to GONE.
        int remaining = childCount - 1;
        childCount = remaining;
        hideIfEmpty(indicatorContainer, remaining);
    }

    public void setAccessibilityLiveRegion(int liveRegion) {
        accessibilityLiveRegion = liveRegion;
        if (errorView != null) {
            errorView.setAccessibilityLiveRegion(liveRegion);
        }
    }

    public void setContentDescription(@Nullable CharSequence description) {
        contentDescription = description;
        if (errorView != null) {
            errorView.setContentDescription(description);
        }
    }


    @SuppressLint("WrongConstant")
    public void setErrorEnabled(boolean enabled) {
        if (errorEnabled == enabled) {
            return;
        }
        if (enabled) {
            // Stored style, colour, description and live region are reapplied because their
            // setters only reach the view once it exists.
            AppCompatTextView appCompatTextView = new AppCompatTextView(context);
            errorView = appCompatTextView;
            appCompatTextView.setId(R.id.miuix_textinput_error);
            // 5 is View.TEXT_ALIGNMENT_VIEW_START.
            errorView.setTextAlignment(5);
            setErrorTextAppearance(errorStyle);
            setErrorTextColor(errorColor);
            setContentDescription(contentDescription);
            setAccessibilityLiveRegion(accessibilityLiveRegion);
            // The view starts INVISIBLE so it keeps its space until changeState shows it on
            // entering state 1.
            errorView.setVisibility(View.INVISIBLE);
            addErrorView(errorView, 0);
        } else {
            // refreshState runs while errorView still exists, so leaving state 1 can hide the view
            // and clear its text before it is removed.
            refreshState();
            removeErrorView(errorView, 0);
            errorView = null;
        }
        errorEnabled = enabled;
    }

    public void setErrorText(CharSequence text) {
        errorText = text;
        // This needs the error view, so setErrorEnabled(true) must come first; the text is set
        // before the state change, so it is in place when the view turns visible.
        errorView.setText(text);
        if (currentState != 1) {
            nextState = 1;
        }
        updateStateIfChanged(currentState, nextState);
        errorView.announceForAccessibility(text);
    }

    public void setErrorTextAppearance(@StyleRes int style) {
        errorStyle = style;
        if (errorView != null) {
            inputLayout.a(errorView, style);
        }
    }

    public void setErrorTextColor(@Nullable ColorStateList colorStateList) {
        errorColor = colorStateList;
        // A null colour is stored, but the view keeps its current colour.
        if (errorView != null && colorStateList != null) {
            errorView.setTextColor(colorStateList);
        }
    }
}
