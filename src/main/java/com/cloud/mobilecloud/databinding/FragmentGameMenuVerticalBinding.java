/*
 * Declares typed handles to the views of the vertical game menu layout and the static ways to
 * create them. Every inflate overload ends in inflateInternal with the fragment_game_menu_vertical
 * layout id. Every bind overload ends in the base class bind for a view tree that already exists.
 * Both fall back to the default binding component when none is passed. A subclass hands the views
 * to the constructor by position, and the constructor only stores them.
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

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.MenuRecyclerView;
import com.welbenia.common.widget.CloudRoundedImageView;

public abstract class FragmentGameMenuVerticalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgUserAvatarVip;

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
  public final CloudRoundedImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserAvatarVip;

  @NonNull
  public final View menuBottomIcDivide;

  @NonNull
  public final View menuDivideLine;

  /**
   * Typed as MenuRecyclerView, so the view with id rv_menu_tab must be of that class for the
   * subclass cast to succeed.
   */
  @NonNull
  public final MenuRecyclerView rvMenuTab;

  @NonNull
  public final TextView tvEnv;

  @NonNull
  public final TextView tvUserFuid;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView userFuidTitle;

  /**
   * Stores each argument as given. The parameter order is the order a subclass must follow when it
   * passes slots of its bindings array, and nothing here checks for null.
   */
  public FragmentGameMenuVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bgUserAvatarVip, FrameLayout flContainer, FrameLayout flContent,
      FrameLayout flFuidCopy, FrameLayout flMenuContainer, FrameLayout flMenuExit,
      FrameLayout flMenuRestart, ImageView ivAnnounce, ImageView ivFuidCopy, ImageView ivMenuExit,
      ImageView ivMenuRestart, CloudRoundedImageView ivUserAvatar, ImageView ivUserAvatarVip,
      View menuBottomIcDivide, View menuDivideLine, MenuRecyclerView rvMenuTab, TextView tvEnv,
      TextView tvUserFuid, TextView tvUserName, TextView userFuidTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgUserAvatarVip = bgUserAvatarVip;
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
  public static FragmentGameMenuVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the new root view gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameMenuVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params, and attachToRoot decides whether the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameMenuVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and returns the binding created for this layout id, typed
    // by the explicit type argument.
    return ViewDataBinding.<FragmentGameMenuVerticalBinding>inflateInternal(inflater, R.layout.fragment_game_menu_vertical, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGameMenuVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Makes the same call with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentGameMenuVerticalBinding>inflateInternal(inflater, R.layout.fragment_game_menu_vertical, null, false, component);
  }

  public static FragmentGameMenuVerticalBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameMenuVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of fragment_game_menu_vertical, so that the base bind yields this
    // binding type for the cast.
    return (FragmentGameMenuVerticalBinding)bind(component, view, R.layout.fragment_game_menu_vertical);
  }
}
