/*
 * Holds typed references to the duration-record menu layout's views. These include a refresh
 * container, a list and a free-duration tip. The static factories inflate or bind
 * R.layout.fragment_menu_duration_record through ViewDataBinding, which picks the concrete
 * subclass and casts the result. Overloads without a component pass DataBindingUtil's default. No
 * field exists for the outermost view; the subclass keeps that one itself, and flRoot is a
 * separate inner container.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobilecloud.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMenuDurationRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRecordDuration;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the pull-to-refresh container that the list sits under in this layout.
   */
  @NonNull
  public final SmartRefreshLayout srlMainFeed;

  @NonNull
  public final TextView tvFreeDurationTip;

  /**
   * The references are stored exactly as the subclass passes them; _localFieldCount sizes the base
   * class's observer slots.
   */
  public FragmentMenuDurationRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRecordDuration, FrameLayout flRoot,
      RecyclerView recyclerView, SmartRefreshLayout srlMainFeed, TextView tvFreeDurationTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRecordDuration = flRecordDuration;
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
    this.srlMainFeed = srlMainFeed;
    this.tvFreeDurationTip = tvFreeDurationTip;
  }

  public static FragmentMenuDurationRecordBinding bind(@NonNull View view) {
    // The view must already be inflated from this layout for the cast in the two-argument bind to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMenuDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuDurationRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding goes through the base class keyed by this layout id; the returned object is cast to
    // this type.
    return (FragmentMenuDurationRecordBinding)bind(component, view, R.layout.fragment_menu_duration_record);
  }

  @Deprecated
  @NonNull
  public static FragmentMenuDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds its binding, attaching it to root when
    // asked.
    return (FragmentMenuDurationRecordBinding)inflateInternal(inflater, R.layout.fragment_menu_duration_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuDurationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the caller must add the returned root to a view group itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean inflation applies no parent layout parameters.
    return (FragmentMenuDurationRecordBinding)inflateInternal(inflater, R.layout.fragment_menu_duration_record, null, false, component);
  }
}
