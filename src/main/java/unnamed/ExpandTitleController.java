/*
 * Builds and drives an expanded title block. initViews creates a vertical LinearLayout holding a
 * title and a subtitle ColorTransitionTextView, and the setters then change their text,
 * visibility, click handling and expanded state. initViews must run before any method that reads
 * container, titleView or subtitleView without a null check, or that call throws
 * NullPointerException. Two flags carry state across calls: containerVisible lets setVisible
 * override what setContainerVisibility applies, and expanded makes setExpanded act only on a
 * change. Setting a title click listener also installs a TouchDelegate, so taps anywhere in the
 * container reach the title.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;

import miuix.appcompat.R;
import miuix.appcompat.internal.view.ColorTransitionTextView;

public class ExpandTitleController {


    /**
     * While false, setContainerVisibility turns a request for 0 into 4, the value setVisible uses
     * when hiding; only setVisible changes this flag.
     */
    public boolean containerVisible = true;


    public ColorTransitionTextView subtitleView;

    public int subtitleStyle;

    public LinearLayout container;

    public ColorTransitionTextView titleView;

    public Context context;

    public int titleStyle;
    /**
     * Last state passed to setExpanded; a repeated call with the same value does nothing.
     */
    public boolean expanded = false;
    // Consumes touches while the touched view is not clickable.
    public View.OnTouchListener blockTouchListener = new View.OnTouchListener() {
        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent event) {
            return !view.isClickable();
        }
    };

    public ExpandTitleController(Context context) {
        this.context = context;
        this.titleStyle = R.style.Miuix_AppCompat_TextAppearance_WindowTitle_Expand;
        this.subtitleStyle = R.style.Miuix_AppCompat_TextAppearance_WindowTitle_Subtitle_Expand;
    }

    /**
     * A new params object is made for each child, so the subtitle margins set in initViews do not
     * change the title's.
     */
    public final LinearLayout.LayoutParams createTitleLayoutParams() {
        return new LinearLayout.LayoutParams(-2, -2);
    }

    public View getContainer() {
        return this.container;
    }

    public int getContainerVisibility() {
        return this.container.getVisibility();
    }

    public void initViews() {
        Resources resources = this.context.getResources();
        LinearLayout linearLayout = new LinearLayout(this.context);
        this.container = linearLayout;
        linearLayout.setImportantForAccessibility(2);
        this.container.setOrientation(1);
        this.container.post(() -> setContainerBackground());
        ColorTransitionTextView colorTransitionTextView = new ColorTransitionTextView(this.context, null, R.attr.expandTitleTheme);
        this.titleView = colorTransitionTextView;
        colorTransitionTextView.setId(R.id.action_bar_title_expand);
        this.titleView.setVerticalScrollBarEnabled(false);
        this.titleView.setHorizontalScrollBarEnabled(false);
        this.titleView.setFocusableInTouchMode(false);
        if (FeatureFlags.getLevel() <= 1) {
            TypographyUtils.applyLightFont(this.titleView);
        }
        this.container.addView(this.titleView, createTitleLayoutParams());
        ColorTransitionTextView subtitleTextView = new ColorTransitionTextView(this.context, null, R.attr.expandSubtitleTheme);
        this.subtitleView = subtitleTextView;
        subtitleTextView.setId(R.id.action_bar_subtitle_expand);
        // Starts hidden with 8, the value setSubtitle uses for empty text, and shows only once
        // setSubtitle gets non-empty text or setSubtitleVisibility is called.
        this.subtitleView.setVisibility(8);
        this.subtitleView.setVerticalScrollBarEnabled(false);
        this.subtitleView.setHorizontalScrollBarEnabled(false);
        this.container.addView(this.subtitleView, createTitleLayoutParams());
        // addView stored these params on the child, so getLayoutParams returns that same object
        // and the margins set here are picked up by the next layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.subtitleView.getLayoutParams();
        layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.action_bar_subtitle_top_margin);
        layoutParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.action_bar_subtitle_bottom_margin);
    }

    public final void setContainerBackground() {
        this.container.setBackground(ThemeUtils.getDrawable(this.context, android.R.attr.actionBarItemBackground));
    }

    public final void updateTouchDelegate() {
        // The rectangle covers the whole container from its top-left corner, so a 300×120
        // container gives Rect(0, 0, 300, 120) and taps anywhere in it go to titleView. The size
        // is read at call time and is 0×0 before layout, which is why setTitleClickListener posts
        // this call.
        TouchDelegate touchDelegate = new TouchDelegate(new Rect(0, 0, this.container.getWidth(), this.container.getHeight()), this.titleView);
        this.container.setTouchDelegate(touchDelegate);
    }

    public void onConfigurationChanged(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Re-applies both styles, then the same light-font rule as initViews; below API 23 the
            // text keeps its current appearance.
            this.titleView.setTextAppearance(this.titleStyle);
            this.subtitleView.setTextAppearance(this.subtitleStyle);
            if (FeatureFlags.getLevel() <= 1) {
                TypographyUtils.applyLightFont(this.titleView);
            }
        }
    }

    public void setAllClickable(boolean z) {
        View textView = this.titleView;
        // The null checks let this run before initViews without throwing.
        if (textView != null) {
            textView.setClickable(z);
        }
        View textView2 = this.subtitleView;
        if (textView2 != null) {
            textView2.setClickable(z);
        }
    }

    public void setContainerEnabled(boolean z) {
        this.container.setEnabled(z);
    }

    public void setTitleClickListener(View.OnClickListener onClickListener, boolean z) {
        this.titleView.setOnClickListener(onClickListener);
        this.titleView.post(() -> updateTouchDelegate());
        // setClickable runs after setOnClickListener, which marks a view clickable, so passing
        // false keeps the listener stored but leaves the title not clickable.
        this.titleView.setClickable(z);
    }

    public void setSubtitle(CharSequence charSequence) {
        this.subtitleView.setText(charSequence);
        setSubtitleVisibility(TextUtils.isEmpty(charSequence) ? 8 : 0);
    }

    public void setSubtitleClickable(boolean z) {
        View textView = this.subtitleView;
        if (textView != null) {
            textView.setClickable(z);
        }
    }

    public void setSubtitleClickListener(View.OnClickListener onClickListener, boolean z) {
        if (this.subtitleView != null) {
            this.subtitleView.setOnClickListener(onClickListener);
            this.subtitleView.setClickable(z);
            // Only the subtitle gets blockTouchListener, so while z is false its touches are
            // consumed by the subtitle.
            this.subtitleView.setOnTouchListener(this.blockTouchListener);
        }
    }

    public void setSubtitleVisibility(int i) {
        this.subtitleView.setVisibility(i);
    }

    public void setExpanded(boolean z, int i) {
        // Collapsing calls e(false, false) before the flag changes. Expanding calls e(true, false)
        // only when i is 1, so any other i just records the new state.
        if (this.expanded != z) {
            if (!z) {
                this.titleView.e(false, false);
            }
            this.expanded = z;
            if (z && i == 1) {
                this.titleView.e(true, false);
            }
        }
    }

    public void setTitle(CharSequence charSequence) {
        this.titleView.setText(charSequence);
        // A null or empty title disables the container.
        setContainerEnabled(!TextUtils.isEmpty(charSequence));
    }

    public void setTitleClickable(boolean z) {
        View textView = this.titleView;
        if (textView != null) {
            textView.setClickable(z);
        }
    }

    public void setTitleVisibility(int i) {
        this.titleView.setVisibility(i);
    }

    public void setContainerVisibility(int i) {
        // With containerVisible false, a request for 0 becomes 4, while requests for 8 or 4 pass
        // through unchanged.
        if (this.containerVisible || i != 0) {
            this.container.setVisibility(i);
        } else {
            this.container.setVisibility(4);
        }
    }

    public void setVisible(boolean z) {
        // Acts only on a change, mapping true to 0 and false to 4, and overwrites whatever
        // setContainerVisibility had applied, including 8.
        if (this.containerVisible != z) {
            this.containerVisible = z;
            this.container.setVisibility(z ? 0 : 4);
        }
    }
}
