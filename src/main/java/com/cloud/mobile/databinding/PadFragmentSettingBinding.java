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

/**
 * View binding for pad_fragment_setting.xml.
 */
public final class PadFragmentSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currentRecordNumber;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final TextView exitLogin;

  @NonNull
  public final LinearLayout llGameOpenWay;

  @NonNull
  public final LinearLayout llOnlineService;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUserAgreement;

  private PadFragmentSettingBinding(@NonNull FrameLayout rootView, @NonNull TextView currentRecordNumber, @NonNull TextView currentVersion, @NonNull TextView exitLogin, @NonNull LinearLayout llGameOpenWay, @NonNull LinearLayout llOnlineService, @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llUserAgreement) {
    this.rootView = rootView;
    this.currentRecordNumber = currentRecordNumber;
    this.currentVersion = currentVersion;
    this.exitLogin = exitLogin;
    this.llGameOpenWay = llGameOpenWay;
    this.llOnlineService = llOnlineService;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pad_fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadFragmentSettingBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.current_version;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.current_record_number;
      TextView currentRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (currentRecordNumber == null) {
        break missingId;
      }

      id = R.id.exit_login;
      TextView exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.ll_game_open_way;
      LinearLayout llGameOpenWay = ViewBindings.findChildViewById(rootView, id);
      if (llGameOpenWay == null) {
        break missingId;
      }

      id = R.id.ll_online_service;
      LinearLayout llOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineService == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      return new PadFragmentSettingBinding((FrameLayout) rootView, currentRecordNumber, currentVersion, exitLogin, llGameOpenWay, llOnlineService, llPrivacyPolicy, llUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
