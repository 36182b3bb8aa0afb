/*
 * Binds the dialog_debug_sdk layout to typed fields using plain view binding, with no observable
 * data. The layout's ScrollView root holds text views, edit fields, a spinner and relative-layout
 * rows. inflate expands the layout and passes its root to bind. bind looks up each child by id,
 * stops at the first one that is absent and throws an error naming it. If all are present, it
 * calls the private constructor with every view found, and the object then just holds these
 * references for its callers.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

/**
 * Only bind, called directly or through inflate, can build an instance, because the constructor is
 * private; every field is final and set once.
 */
public final class DialogDebugSdkBinding implements ViewBinding {
  /**
   * Same object as slRoot, since both come from the view passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView debugExportHandle;

  @NonNull
  public final TextView debugExprotScheme;

  @NonNull
  public final EditText etEnterPassword;

  @NonNull
  public final EditText etOpenZennoRio;

  @NonNull
  public final RelativeLayout exportScheme;

  @NonNull
  public final TextView layoutPlanButton;

  @NonNull
  public final RelativeLayout rlAppEnv;

  @NonNull
  public final RelativeLayout rlDeviceInfo;

  @NonNull
  public final RelativeLayout rlEditPassword;

  @NonNull
  public final RelativeLayout rlOpenZennoRio;

  @NonNull
  public final RelativeLayout rlSdkEnv;

  @NonNull
  public final RelativeLayout rlSdkVersion;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final ScrollView slRoot;

  @NonNull
  public final Spinner spSwitchSdkEnv;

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
  public final TextView tvTip;

  @NonNull
  public final TextView tvUa;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters follow the order in which bind looks up views, which is alphabetical by field name.
   * Adding a view means adding it at matching positions in the fields, these parameters and the
   * constructor call at the end of bind.
   */
  private DialogDebugSdkBinding(@NonNull ScrollView rootView, @NonNull TextView debugExportHandle,
      @NonNull TextView debugExprotScheme, @NonNull EditText etEnterPassword,
      @NonNull EditText etOpenZennoRio, @NonNull RelativeLayout exportScheme,
      @NonNull TextView layoutPlanButton, @NonNull RelativeLayout rlAppEnv,
      @NonNull RelativeLayout rlDeviceInfo, @NonNull RelativeLayout rlEditPassword,
      @NonNull RelativeLayout rlOpenZennoRio, @NonNull RelativeLayout rlSdkEnv,
      @NonNull RelativeLayout rlSdkVersion, @NonNull RelativeLayout rlVersion,
      @NonNull ScrollView slRoot, @NonNull Spinner spSwitchSdkEnv, @NonNull TextView tvBranch,
      @NonNull TextView tvBuildType, @NonNull TextView tvCurrentEnv, @NonNull TextView tvDeviceLevel,
      @NonNull TextView tvScreenFit, @NonNull TextView tvSdkVersion, @NonNull TextView tvTip,
      @NonNull TextView tvUa, @NonNull TextView tvUserId, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.debugExportHandle = debugExportHandle;
    this.debugExprotScheme = debugExprotScheme;
    this.etEnterPassword = etEnterPassword;
    this.etOpenZennoRio = etOpenZennoRio;
    this.exportScheme = exportScheme;
    this.layoutPlanButton = layoutPlanButton;
    this.rlAppEnv = rlAppEnv;
    this.rlDeviceInfo = rlDeviceInfo;
    this.rlEditPassword = rlEditPassword;
    this.rlOpenZennoRio = rlOpenZennoRio;
    this.rlSdkEnv = rlSdkEnv;
    this.rlSdkVersion = rlSdkVersion;
    this.rlVersion = rlVersion;
    this.slRoot = slRoot;
    this.spSwitchSdkEnv = spSwitchSdkEnv;
    this.tvBranch = tvBranch;
    this.tvBuildType = tvBuildType;
    this.tvCurrentEnv = tvCurrentEnv;
    this.tvDeviceLevel = tvDeviceLevel;
    this.tvScreenFit = tvScreenFit;
    this.tvSdkVersion = tvSdkVersion;
    this.tvTip = tvTip;
    this.tvUa = tvUa;
    this.tvUserId = tvUserId;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the ScrollView root that the ViewBinding interface requires; this is the view to add
   * to a window or parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugSdkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached and its XML layout params apply
    // only once a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off even when attaching is requested, so the call returns the
    // layout's own root rather than the parent. bind needs that root, and the attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_debug_sdk, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing-view error is raised only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogDebugSdkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error code below;
    // reaching the return inside it means all required views were found.
    missingId: {
      id = R.id.debug_export_handle;
      TextView debugExportHandle = ViewBindings.findChildViewById(rootView, id);
      if (debugExportHandle == null) {
        break missingId;
      }

      id = R.id.debug_exprot_scheme;
      TextView debugExprotScheme = ViewBindings.findChildViewById(rootView, id);
      if (debugExprotScheme == null) {
        break missingId;
      }

      id = R.id.et_enter_password;
      EditText etEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etEnterPassword == null) {
        break missingId;
      }

      // The etOpenZennoRio field is filled from the view with id et_open_cloud_game, and
      // rlOpenZennoRio below from rl_open_cloud_game; layout edits must keep those ids.
      id = R.id.et_open_cloud_game;
      EditText etOpenZennoRio = ViewBindings.findChildViewById(rootView, id);
      if (etOpenZennoRio == null) {
        break missingId;
      }

      id = R.id.export_scheme;
      RelativeLayout exportScheme = ViewBindings.findChildViewById(rootView, id);
      if (exportScheme == null) {
        break missingId;
      }

      id = R.id.layout_plan_button;
      TextView layoutPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanButton == null) {
        break missingId;
      }

      id = R.id.rl_app_env;
      RelativeLayout rlAppEnv = ViewBindings.findChildViewById(rootView, id);
      if (rlAppEnv == null) {
        break missingId;
      }

      id = R.id.rl_device_info;
      RelativeLayout rlDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceInfo == null) {
        break missingId;
      }

      id = R.id.rl_edit_password;
      RelativeLayout rlEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlEditPassword == null) {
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

      // The root itself is slRoot, so it is cast rather than searched for. A root that is not a
      // ScrollView makes bind throw ClassCastException instead of the missing-view error.
      ScrollView slRoot = (ScrollView) rootView;

      id = R.id.sp_switch_sdk_env;
      Spinner spSwitchSdkEnv = ViewBindings.findChildViewById(rootView, id);
      if (spSwitchSdkEnv == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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

      // Reached only when every lookup returned a view, so each argument meets the constructor's
      // non-null annotations.
      return new DialogDebugSdkBinding((ScrollView) rootView, debugExportHandle, debugExprotScheme,
          etEnterPassword, etOpenZennoRio, exportScheme, layoutPlanButton, rlAppEnv, rlDeviceInfo,
          rlEditPassword, rlOpenZennoRio, rlSdkEnv, rlSdkVersion, rlVersion, slRoot, spSwitchSdkEnv,
          tvBranch, tvBuildType, tvCurrentEnv, tvDeviceLevel, tvScreenFit, tvSdkVersion, tvTip,
          tvUa, tvUserId, tvVersion);
    }
    // id still holds the id whose lookup failed. For example, if tv_tip is absent while all
    // earlier views exist, the message gives tv_tip's full resource name in package:id/tv_tip
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required child fail at bind time, rather than
    // leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
