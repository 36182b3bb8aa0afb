/*
 * Declares the abstract data-binding type for the game list page layout, holding six final
 * references to views in that layout. Tracking dirty state and running bindings are left to a
 * subclass. Every static inflate and bind method delegates to ViewDataBinding helpers together
 * with this layout id, and those helpers produce the concrete binding for it. The non-deprecated
 * inflate overloads and the one-argument bind pass DataBindingUtil's default component. The
 * deprecated variants take an explicit component that may be null.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobile.R;
import com.cloud.mobilecloud.widget.ResLoadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PadFragmentGameListPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ResLoadView resLoadView;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleName;

  /**
   * _localFieldCount is handed to ViewDataBinding to size the observable fields it tracks. The six
   * views arrive already resolved by the subclass and are stored as given.
   */
  public PadFragmentGameListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ResLoadView resLoadView,
      LinearLayout title, ImageView titleBack, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resLoadView = resLoadView;
    this.title = title;
    this.titleBack = titleBack;
    this.titleName = titleName;
  }

  @NonNull
  public static PadFragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no root and no attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadFragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadFragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, root and attachToRoot are forwarded to the inflater, which
    // does any attaching itself.
    return ViewDataBinding.<PadFragmentGameListPageBinding>inflateInternal(inflater, R.layout.pad_fragment_game_list_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PadFragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attaching is off, so the result is a detached view tree.
    return ViewDataBinding.<PadFragmentGameListPageBinding>inflateInternal(inflater, R.layout.pad_fragment_game_list_page, null, false, component);
  }

  public static PadFragmentGameListPageBinding bind(@NonNull View view) {
    // Uses the default component, so a view bound here matches one inflated through the
    // non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadFragmentGameListPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view, and the result is
    // cast to this type.
    return (PadFragmentGameListPageBinding)bind(component, view, R.layout.pad_fragment_game_list_page);
  }
}
