/*
 * Builds action-bar title pieces. The two controller factories call initViews before returning the
 * controller. createUpButton builds a hidden FrameLayout holding the up-arrow icon, and adds it to
 * parent only when one is given. Padding and icon setup are posted, so they run after this method
 * has returned, when the icon is already inside the layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import miuix.animation.Folme;
import miuix.animation.IHoverStyle;
import miuix.appcompat.R;

public class UpButtonFactory {

	public static TitleController createOverlay(Context context, int left, int top) {
		TitleController overlay = new TitleController(context, left, top);
		overlay.initViews();
		return overlay;
	}

	public static ExpandTitleController createRipple(Context context) {
		ExpandTitleController rippleController = new ExpandTitleController(context);
		rippleController.initViews();
		return rippleController;
	}

	/**
	 * Builds the Up button and its layout.
	 *
	 * @param context the context used to create the views
	 * @param parent the parent view on which the up button view will be added, may be null
	 * @return the "Up" view
	 */
	public static View createUpButton(Context context, ViewGroup parent) {

		// Horizontal padding goes on the side that depends on the layout direction
		final int padding =
				context.getResources()
						.getDimensionPixelOffset(R.dimen.miuix_appcompat_action_bar_title_view_padding_horizontal);
		final FrameLayout upLayout = new FrameLayout(context);
		upLayout
				.post(
						() -> {
							// Puts the padding on the left in RTL and on the right otherwise,
							// which is the end side in both cases.
							if (ViewUtils.isRtl(upLayout)) {
								upLayout.setPadding(padding, 0, 0, 0);
							} else {
								upLayout.setPadding(0, 0, padding, 0);
							}
						});
		upLayout.setId(R.id.up);
		// Starts GONE; nothing here makes it visible.
		upLayout.setVisibility(View.GONE);
		upLayout.setContentDescription(
				context.getResources().getString(R.string.actionbar_button_up_description));
		ViewCompat.setAccessibilityDelegate(
				upLayout,
				new AccessibilityDelegateCompat() {
					@Override
					public void onInitializeAccessibilityNodeInfo(
							View host, AccessibilityNodeInfoCompat info) {
						super.onInitializeAccessibilityNodeInfo(host, info);
						// Reporting Button as the class name makes accessibility services treat
						// this FrameLayout as a button.
						info.setClassName(Button.class.getName());
					}
				});
		upLayout.setClipChildren(false);

		AppCompatImageView upIcon = new AppCompatImageView(context);
		// Lets the icon show the layout's pressed and focused states.
		upIcon.setDuplicateParentStateEnabled(true);
		upIcon.post(() -> setupUpIcon(upIcon, context));

		// -2 is WRAP_CONTENT for both width and height.
		upLayout.addView(upIcon, new FrameLayout.LayoutParams(-2, -2));

		if (parent != null) {
			parent.addView(upLayout);
		}

		return upLayout;
	}

	/**
	 * Sets the icon to the theme's homeAsUpIndicator drawable and adds a hover effect.
	 */
	private static void setupUpIcon(AppCompatImageView upIcon, Context context) {
		upIcon.setImageDrawable(
				ThemeUtils.resolveDrawable(
						context,
						android.R.attr.homeAsUpIndicator));
		Folme.useAt(upIcon).hover().setFeedbackRadius(60);
		// Hovering anywhere on the parent layout drives the icon's floated effect. getParent is
		// non-null here because the post runs after addView.
		Folme.useAt(upIcon)
				.hover()
				.setEffect(IHoverStyle.HoverEffect.FLOATED_WRAPPED)
				.handleHoverOf((View) upIcon.getParent());
	}
}
