/*
 * Declares the typed view fields of the fragment_game_menu data-binding layout and the static ways
 * to create one. It holds twenty-two views: FrameLayout containers, ImageViews, a rounded avatar
 * image, two plain View dividers, a RecyclerView, and TextViews. inflate runs through
 * ViewDataBinding.inflateInternal with the fragment_game_menu layout ID, and bind goes through
 * ViewDataBinding.bind. The class is abstract: a concrete subclass must pass the resolved views
 * into the constructor in declared order. With no explicit component, the default from
 * DataBindingUtil is used.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobilecloud.R;
import com.welbenia.common.widget.CloudRoundedImageView;

public abstract class FragmentGameMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgUserAvatarVip;

  @NonNull
  public final FrameLayout flAnnounce;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flFuidCopy;

  @NonNull
  public final FrameLayout flMenuContainer;

  @NonNull
  public final FrameLayout flMenuExit;

  @NonNull
  public final FrameLayout flMenuRestart;

  @NonNull
  public final ImageView ivAnnounce;

  @NonNull
  public final ImageView ivFuidCopy;

  @NonNull
  public final ImageView ivMenuExit;

  @NonNull
  public final ImageView ivMenuRestart;

  @NonNull
  public final ImageView ivRvBottom;

  /**
   * Typed as CloudRoundedImageView from the common widget package, not as a plain ImageView.
   */
  @NonNull
  public final CloudRoundedImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserAvatarVip;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View menuBottomIcDivide;

  @NonNull
  public final View menuDivideLine;

  /**
   * Only the view reference is held here; an adapter and layout manager must be set on it
   * elsewhere before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvMenuTab;

  @NonNull
  public final TextView tvEnv;

  @NonNull
  public final TextView tvUserFuid;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView userFuidTitle;

  /**
   * All twenty-two views are positional parameters, many of the same type, so a swapped argument
   * compiles fine and quietly binds the wrong view to a field.
   */
  public FragmentGameMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bgUserAvatarVip, FrameLayout flAnnounce, FrameLayout flContainer,
      FrameLayout flContent, FrameLayout flFuidCopy, FrameLayout flMenuContainer,
      FrameLayout flMenuExit, FrameLayout flMenuRestart, ImageView ivAnnounce, ImageView ivFuidCopy,
      ImageView ivMenuExit, ImageView ivMenuRestart, ImageView ivRvBottom,
      CloudRoundedImageView ivUserAvatar, ImageView ivUserAvatarVip, View menuBottomIcDivide,
      View menuDivideLine, RecyclerView rvMenuTab, TextView tvEnv, TextView tvUserFuid,
      TextView tvUserName, TextView userFuidTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgUserAvatarVip = bgUserAvatarVip;
    this.flAnnounce = flAnnounce;
    this.flContainer = flContainer;
    this.flContent = flContent;
    this.flFuidCopy = flFuidCopy;
    this.flMenuContainer = flMenuContainer;
    this.flMenuExit = flMenuExit;
    this.flMenuRestart = flMenuRestart;
    this.ivAnnounce = ivAnnounce;
    this.ivFuidCopy = ivFuidCopy;
    this.ivMenuExit = ivMenuExit;
    this.ivMenuRestart = ivMenuRestart;
    this.ivRvBottom = ivRvBottom;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarVip = ivUserAvatarVip;
    this.menuBottomIcDivide = menuBottomIcDivide;
    this.menuDivideLine = menuDivideLine;
    this.rvMenuTab = rvMenuTab;
    this.tvEnv = tvEnv;
    this.tvUserFuid = tvUserFuid;
    this.tvUserName = tvUserName;
    this.userFuidTitle = userFuidTitle;
  }

  @NonNull
  public static FragmentGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be a non-null ViewGroup for the layout to be added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step, passing through the
    // component it was given, which may be null.
    return ViewDataBinding.<FragmentGameMenuBinding>inflateInternal(inflater, R.layout.fragment_game_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentGameMenuBinding>inflateInternal(inflater, R.layout.fragment_game_menu, null, false, component);
  }

  public static FragmentGameMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_game_menu; the layout ID tells ViewDataBinding
    // which binding class to build.
    return (FragmentGameMenuBinding)bind(component, view, R.layout.fragment_game_menu);
  }
}
