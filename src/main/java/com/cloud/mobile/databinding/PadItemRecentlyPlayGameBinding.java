package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

/**
 * Field holder for pad_item_recently_play_game; PadItemRecentlyPlayGameBindingImpl fills it.
 */
public abstract class PadItemRecentlyPlayGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvGame;

  public PadItemRecentlyPlayGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ImageView ivRecommend, TextView tvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivRecommend = ivRecommend;
    this.tvGame = tvGame;
  }

  @NonNull
  public static PadItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PadItemRecentlyPlayGameBinding>inflateInternal(inflater, R.layout.pad_item_recently_play_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PadItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PadItemRecentlyPlayGameBinding>inflateInternal(inflater, R.layout.pad_item_recently_play_game, null, false, component);
  }

  /**
   * The view must be the root of an inflated pad_item_recently_play_game.
   */
  public static PadItemRecentlyPlayGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadItemRecentlyPlayGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (PadItemRecentlyPlayGameBinding)bind(component, view, R.layout.pad_item_recently_play_game);
  }
}
