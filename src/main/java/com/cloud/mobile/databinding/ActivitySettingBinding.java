/*
 * Wraps the settings screen layout. inflate builds the view tree, and bind looks up five required
 * children by id and keeps them as final fields beside the FrameLayout root. A missing child stops
 * construction with a NullPointerException that names its resource id, so a binding object never
 * holds a null view.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currentRecordNumber;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final TextView exitLogin;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llSetting;

  private ActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currentRecordNumber, @NonNull TextView currentVersion,
      @NonNull TextView exitLogin, @NonNull FrameLayout flRoot, @NonNull LinearLayout llSetting) {
    this.rootView = rootView;
    this.currentRecordNumber = currentRecordNumber;
    this.currentVersion = currentVersion;
    this.exitLogin = exitLogin;
    this.flRoot = flRoot;
    this.llSetting = llSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it returns the parent instead
    // of the new root. The root is added by hand instead, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out while id still holds the id just tried; for example, if
    // current_version is absent, the message names current_version even when later views are also
    // absent.
    missingId: {
      id = R.id.current_record_number;
      TextView currentRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (currentRecordNumber == null) {
        break missingId;
      }

      id = R.id.current_version;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.exit_login;
      TextView exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a FrameLayout fails here with
      // ClassCastException; fl_root is a separate child found above.
      return new ActivitySettingBinding((FrameLayout) rootView, currentRecordNumber,
          currentVersion, exitLogin, flRoot, llSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
