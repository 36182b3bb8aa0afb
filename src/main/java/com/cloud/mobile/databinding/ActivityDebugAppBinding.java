/*
 * Binds the activity_debug_app layout to typed view references. inflate builds the view tree from
 * the layout resource and always finishes in bind. bind looks up 18 child views by id under a
 * ScrollView root. It either throws on the first view that is absent or passes them all to the
 * private constructor. So every public field of a returned binding is set and non-null, and
 * getRoot hands back the same ScrollView that bind was given.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;

public final class ActivityDebugAppBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * view passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from the view with id et_open_cloud_game, and rlOpenZennoRio from rl_open_cloud_game,
   * so search the layout by those ids rather than by the field names.
   */
  @NonNull
  public final EditText etOpenZennoRio;

  @NonNull
  public final RelativeLayout rlAppEnv;

  @NonNull
  public final RelativeLayout rlOpenZennoRio;

  @NonNull
  public final RelativeLayout rlSdkEnv;

  @NonNull
  public final RelativeLayout rlSdkVersion;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final Spinner spSwitchSdkEnv;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvBuildType;

  @NonNull
  public final TextView tvCurrentEnv;

  @NonNull
  public final TextView tvDeviceLevel;

  @NonNull
  public final TextView tvScreenFit;

  @NonNull
  public final TextView tvSdkVersion;

  @NonNull
  public final TextView tvUa;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only caller, and each argument has already been null-checked there.
   * Many parameters share a type, so swapping two in the call at the end of bind would still
   * compile but bind the wrong views.
   */
  private ActivityDebugAppBinding(@NonNull ScrollView rootView, @NonNull EditText etOpenZennoRio,
      @NonNull RelativeLayout rlAppEnv, @NonNull RelativeLayout rlOpenZennoRio,
      @NonNull RelativeLayout rlSdkEnv, @NonNull RelativeLayout rlSdkVersion,
      @NonNull RelativeLayout rlVersion, @NonNull Spinner spSwitchSdkEnv,
      @NonNull LinearLayout title, @NonNull ImageView titleBack, @NonNull TextView tvBranch,
      @NonNull TextView tvBuildType, @NonNull TextView tvCurrentEnv, @NonNull TextView tvDeviceLevel,
      @NonNull TextView tvScreenFit, @NonNull TextView tvSdkVersion, @NonNull TextView tvUa,
      @NonNull TextView tvUserId, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.etOpenZennoRio = etOpenZennoRio;
    this.rlAppEnv = rlAppEnv;
    this.rlOpenZennoRio = rlOpenZennoRio;
    this.rlSdkEnv = rlSdkEnv;
    this.rlSdkVersion = rlSdkVersion;
    this.rlVersion = rlVersion;
    this.spSwitchSdkEnv = spSwitchSdkEnv;
    this.title = title;
    this.titleBack = titleBack;
    this.tvBranch = tvBranch;
    this.tvBuildType = tvBuildType;
    this.tvCurrentEnv = tvCurrentEnv;
    this.tvDeviceLevel = tvDeviceLevel;
    this.tvScreenFit = tvScreenFit;
    this.tvSdkVersion = tvSdkVersion;
    this.tvUa = tvUa;
    this.tvUserId = tvUserId;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityDebugAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asked for true. With true, inflate
    // would return the parent instead of the inflated ScrollView, and bind needs that ScrollView.
    // The parent is still used to build layout params, and the view is added to it below.
    View root = inflater.inflate(R.layout.activity_debug_app, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block is a single failure exit. Any lookup that returns null breaks out with id
    // still holding that view's id, so only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.et_open_cloud_game;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the id.
      EditText etOpenZennoRio = ViewBindings.findChildViewById(rootView, id);
      if (etOpenZennoRio == null) {
        break missingId;
      }

      id = R.id.rl_app_env;
      RelativeLayout rlAppEnv = ViewBindings.findChildViewById(rootView, id);
      if (rlAppEnv == null) {
        break missingId;
      }

      id = R.id.rl_open_cloud_game;
      RelativeLayout rlOpenZennoRio = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenZennoRio == null) {
        break missingId;
      }

      id = R.id.rl_sdk_env;
      RelativeLayout rlSdkEnv = ViewBindings.findChildViewById(rootView, id);
      if (rlSdkEnv == null) {
        break missingId;
      }

      id = R.id.rl_sdk_version;
      RelativeLayout rlSdkVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlSdkVersion == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.sp_switch_sdk_env;
      Spinner spSwitchSdkEnv = ViewBindings.findChildViewById(rootView, id);
      if (spSwitchSdkEnv == null) {
        break missingId;
      }

      // title and titleBack are bound only here; PadActivityDebugAppBinding has neither, so code
      // shared between the two bindings must not use them.
      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_build_type;
      TextView tvBuildType = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildType == null) {
        break missingId;
      }

      id = R.id.tv_current_env;
      TextView tvCurrentEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEnv == null) {
        break missingId;
      }

      id = R.id.tv_device_level;
      TextView tvDeviceLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLevel == null) {
        break missingId;
      }

      id = R.id.tv_screen_fit;
      TextView tvScreenFit = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenFit == null) {
        break missingId;
      }

      id = R.id.tv_sdk_version;
      TextView tvSdkVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSdkVersion == null) {
        break missingId;
      }

      id = R.id.tv_ua;
      TextView tvUa = ViewBindings.findChildViewById(rootView, id);
      if (tvUa == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeed. The cast requires the layout root to be a
      // ScrollView; any other root type throws ClassCastException here.
      return new ActivityDebugAppBinding((ScrollView) rootView, etOpenZennoRio, rlAppEnv,
          rlOpenZennoRio, rlSdkEnv, rlSdkVersion, rlVersion, spSwitchSdkEnv, title, titleBack,
          tvBranch, tvBuildType, tvCurrentEnv, tvDeviceLevel, tvScreenFit, tvSdkVersion, tvUa,
          tvUserId, tvVersion);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example one ending in id/tv_ua, so the message names the missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
