/*
 * Binds a layout rooted in a FrameLayout and exposes three TextViews, a LinearLayout and an inner
 * FrameLayout found beneath that root. Both inflate overloads inflate the layout detached,
 * optionally add the root to the given parent, and hand it to bind. bind looks up the five views
 * in a fixed order and stops at the first absent one, throwing a NullPointerException whose
 * message carries that view's resource name. All references are final, so the binding reflects
 * exactly the views present at bind time.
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

public final class PadActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currentRecordNumber;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final TextView exitLogin;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final FrameLayout preferenceContainer;

  private PadActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currentRecordNumber, @NonNull TextView currentVersion,
      @NonNull TextView exitLogin, @NonNull LinearLayout llSetting,
      @NonNull FrameLayout preferenceContainer) {
    this.rootView = rootView;
    this.currentRecordNumber = currentRecordNumber;
    this.currentVersion = currentVersion;
    this.exitLogin = exitLogin;
    this.llSetting = llSetting;
    this.preferenceContainer = preferenceContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root rather than the
    // parent, which bind needs. The addView below then does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pad_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. For example, if both exit_login and ll_setting were absent,
    // the message would name exit_login, because the block is left at the first miss.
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

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.preference_container;
      FrameLayout preferenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (preferenceContainer == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException only
      // after all five children have been found.
      return new PadActivitySettingBinding((FrameLayout) rootView, currentRecordNumber,
          currentVersion, exitLogin, llSetting, preferenceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
