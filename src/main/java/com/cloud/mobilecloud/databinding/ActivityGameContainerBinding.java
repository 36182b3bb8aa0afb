/*
 * Holds typed references to the four FrameLayouts of the activity_game_container layout and offers
 * static bind and inflate entry points. Every overload either fills in the library's default
 * binding component or passes one in, then hands off to ViewDataBinding, which returns the
 * concrete subclass (ActivityGameContainerBindingImpl here) and casts it to this type.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class ActivityGameContainerBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout flEnhanceBgView;

	@NonNull
	public final FrameLayout flGameContainer;

	@NonNull
	public final FrameLayout gameLoadingContainer;

	@NonNull
	public final FrameLayout gameRunningContainer;

	/**
	 * Parameters are in alphabetical order of field name, not layout order. The subclass maps
	 * bindings-array slots onto them by position, so any reordering here must be mirrored there.
	 */
	public ActivityGameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout flEnhanceBgView, FrameLayout flGameContainer, FrameLayout gameLoadingContainer,
			FrameLayout gameRunningContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.flEnhanceBgView = flEnhanceBgView;
		this.flGameContainer = flGameContainer;
		this.gameLoadingContainer = gameLoadingContainer;
		this.gameRunningContainer = gameRunningContainer;
	}

	/**
	 * Supplies DataBindingUtil's default component, so the common call needs only the view.
	 */
	public static ActivityGameContainerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityGameContainerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityGameContainerBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id lets the library choose the matching subclass; the cast assumes the view
		// was inflated from activity_game_container.
		return (ActivityGameContainerBinding)bind(component, view, R.layout.activity_game_container);
	}

	@Deprecated
	@NonNull
	public static ActivityGameContainerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root and attachToRoot pass through unchanged, so the parent's layout params and whether
		// the view is attached follow the inflater's usual rules.
		return (ActivityGameContainerBinding)inflateInternal(inflater, R.layout.activity_game_container,
				root, attachToRoot, component);
	}

	@NonNull
	public static ActivityGameContainerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityGameContainerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Passes a null root and false, so the hierarchy comes back detached and without parent
		// layout params.
		return (ActivityGameContainerBinding)inflateInternal(inflater, R.layout.activity_game_container, null, false, component);
	}
}
