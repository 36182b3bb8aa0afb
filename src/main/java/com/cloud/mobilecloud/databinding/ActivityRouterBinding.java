/*
 * View binding for the activity_router layout, whose root is a FrameLayout with no id-looked-up
 * children. bind only checks for null and casts, and inflate creates the view, optionally attaches
 * it, then binds it.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cloud.mobilecloud.R;

public final class ActivityRouterBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	private ActivityRouterBinding(@NonNull FrameLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	public static ActivityRouterBinding bind(@NonNull View rootView) {
		// Without this check the cast below would accept null and yield a binding whose root is
		// null.
		if (rootView == null)
			throw new NullPointerException("rootView");
		// Throws ClassCastException if the root is not a FrameLayout.
		return new ActivityRouterBinding((FrameLayout)rootView);
	}

	@NonNull
	public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attach set to false so the parent's layout params apply. Attaching happens
		// explicitly on the next lines, which needs a non-null parent whenever attachToParent is
		// true.
		View root = inflater.inflate(R.layout.activity_router, parent, false);
		if (attachToParent)
			parent.addView(root);
		return bind(root);
	}

	@NonNull
	public FrameLayout getRoot() {
		return this.rootView;
	}
}
