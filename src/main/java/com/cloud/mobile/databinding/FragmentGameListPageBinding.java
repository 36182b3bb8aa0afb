/*
 * Declares the data-binding type for the fragment_game_list_page layout: six public final view
 * references fixed at construction, plus static factories that either inflate that layout or bind
 * an already inflated view. Every factory overload ends in one of two data-binding library calls,
 * inflateInternal or bind, always with R.layout.fragment_game_list_page. The overloads that take
 * no component pass DataBindingUtil's default component.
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

@SuppressWarnings("unused")
public abstract class FragmentGameListPageBinding extends ViewDataBinding {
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
   * Subclasses built by the binding machinery call this; _localFieldCount is the number of
   * observable fields the subclass watches, and FragmentGameListPageBindingImpl passes 0.
   */
  public FragmentGameListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root and attached only when attachToRoot is true; a non-null
    // root still supplies layout parameters when it is not attached.
    return ViewDataBinding.<FragmentGameListPageBinding>inflateInternal(inflater, R.layout.fragment_game_list_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new root has no layout parameters from a container until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentGameListPageBinding>inflateInternal(inflater, R.layout.fragment_game_list_page, null, false, component);
  }

  public static FragmentGameListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameListPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_game_list_page; the library's generic
    // result is cast down to this type.
    return (FragmentGameListPageBinding)bind(component, view, R.layout.fragment_game_list_page);
  }
}
