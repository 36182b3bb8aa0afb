/*
 * Binds item_definition, exposing its LinearLayout root and five children: a FrameLayout and
 * TextView pair for the enhancement description, a LinearLayout item, a RecyclerView and a
 * CustomSwitch. The inflate overloads create the tree and hand it to bind. bind resolves the five
 * children one by one in declaration order and builds the holder only when every lookup succeeds.
 * Otherwise it throws an exception naming the first id that came back null. All references are
 * final once the private constructor has run.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.CustomSwitch;

public final class ItemDefinitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEnhancementEffectDesc;

  @NonNull
  public final LinearLayout llSuperResolutionItem;

  @NonNull
  public final RecyclerView rvDefinition;

  @NonNull
  public final CustomSwitch switchSw;

  @NonNull
  public final TextView tvEnhancementEffectDesc;

  private ItemDefinitionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEnhancementEffectDesc, @NonNull LinearLayout llSuperResolutionItem,
      @NonNull RecyclerView rvDefinition, @NonNull CustomSwitch switchSw,
      @NonNull TextView tvEnhancementEffectDesc) {
    this.rootView = rootView;
    this.flEnhancementEffectDesc = flEnhancementEffectDesc;
    this.llSuperResolutionItem = llSuperResolutionItem;
    this.rvDefinition = rvDefinition;
    this.switchSw = switchSw;
    this.tvEnhancementEffectDesc = tvEnhancementEffectDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving it detached and without container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the return value for bind; a null parent combined
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefinitionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name the resource.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are missing only the earliest
      // (starting with fl_enhancement_effect_desc) is reported.
      id = R.id.fl_enhancement_effect_desc;
      FrameLayout flEnhancementEffectDesc = ViewBindings.findChildViewById(rootView, id);
      if (flEnhancementEffectDesc == null) {
        break missingId;
      }

      id = R.id.ll_super_resolution_item;
      LinearLayout llSuperResolutionItem = ViewBindings.findChildViewById(rootView, id);
      if (llSuperResolutionItem == null) {
        break missingId;
      }

      id = R.id.rv_definition;
      // The found view is assigned to the declared type, so a view with rv_definition that is not
      // a RecyclerView would fail here with ClassCastException rather than the missing-id error.
      RecyclerView rvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rvDefinition == null) {
        break missingId;
      }

      id = R.id.switch_sw;
      // Same rule for switch_sw: it must be a CustomSwitch or a subclass.
      CustomSwitch switchSw = ViewBindings.findChildViewById(rootView, id);
      if (switchSw == null) {
        break missingId;
      }

      id = R.id.tv_enhancement_effect_desc;
      // Example: if only tv_enhancement_effect_desc is absent, the first four lookups pass, id is
      // R.id.tv_enhancement_effect_desc at the break, and that name appears in the message.
      TextView tvEnhancementEffectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancementEffectDesc == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a LinearLayout.
      return new ItemDefinitionBinding((LinearLayout) rootView, flEnhancementEffectDesc,
          llSuperResolutionItem, rvDefinition, switchSw, tvEnhancementEffectDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
