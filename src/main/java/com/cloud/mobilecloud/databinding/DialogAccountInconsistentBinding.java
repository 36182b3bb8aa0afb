/*
 * View binding for the dialog_account_inconsistent layout: a FrameLayout root with a child
 * FrameLayout and two included layouts, each wrapped in its own binding. bind looks up fl_root,
 * ic_land and ic_port in that order and binds each include through that binding's bind. If any
 * lookup fails, it throws with the resource name of that id. inflate builds the hierarchy,
 * optionally attaches it, then runs the same bind.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class DialogAccountInconsistentBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FrameLayout flRoot;

	/**
	 * Binding for the included land layout, built from the view found at ic_land.
	 */
	@NonNull
	public final LayoutAccountInconsistentLandBinding icLand;

	@NonNull
	public final LayoutAccountInconsistentPortBinding icPort;

	private DialogAccountInconsistentBinding(@NonNull FrameLayout rootView,
			@NonNull FrameLayout flRoot, @NonNull LayoutAccountInconsistentLandBinding icLand,
			@NonNull LayoutAccountInconsistentPortBinding icPort) {
		this.rootView = rootView;
		this.flRoot = flRoot;
		this.icLand = icLand;
		this.icPort = icPort;
	}

	@NonNull
	public static DialogAccountInconsistentBinding bind(@NonNull View rootView) {
		// Reused for both include lookups; only its latest value matters.
		View view;
		// id always holds the lookup in progress, so the error below names exactly the view that
		// was missing.
		int id = R.id.fl_root;
		// findChildViewById searches only the root's descendants, so flRoot is a separate view
		// from rootView.
		FrameLayout flRoot = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
		// The empty branches fall through to the shared throw at the end.
		if (flRoot == null) {
		} else {
			id = R.id.ic_land;
			view = ViewBindings.findChildViewById(rootView, id);
			if (view == null) {
			} else {
				// The nested bind can throw on its own if the included layout lacks its children.
				LayoutAccountInconsistentLandBinding icLand = LayoutAccountInconsistentLandBinding.bind(view);
				id = R.id.ic_port;
				view = ViewBindings.findChildViewById(rootView, id);
				if (view == null) {
				} else {
					LayoutAccountInconsistentPortBinding icPort = LayoutAccountInconsistentPortBinding.bind(view);
					return new DialogAccountInconsistentBinding((FrameLayout)rootView, flRoot, icLand, icPort);
				}
			}
		}
		// Only reached when a lookup returned null. For example, if ic_port is missing, id is
		// R.id.ic_port and the message names it.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + resourceName);
	}

	@NonNull
	public static DialogAccountInconsistentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogAccountInconsistentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates without attaching so parent layout params apply; attaching then needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.dialog_account_inconsistent, parent, false);
		if (attachToParent)
			parent.addView(root);
		return bind(root);
	}

	@NonNull
	public FrameLayout getRoot() {
		return this.rootView;
	}
}
