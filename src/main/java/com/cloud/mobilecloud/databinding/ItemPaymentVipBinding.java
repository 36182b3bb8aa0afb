/*
 * Wraps the item_payment_vip layout, a ConstraintLayout holding a count row and five text views
 * for currency, diamond, discount and VIP-day values. inflate always inflates detached and then
 * adds the view to the parent only on request, and both overloads finish in bind. bind resolves
 * the six children by id in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. No field is ever left null.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class ItemPaymentVipBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it as the ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout llCount;
    @NonNull
    public final TextView tvCurrencyNum;
    @NonNull
    public final TextView tvCurrencyTag;
    @NonNull
    public final TextView tvDiamondNum;
    @NonNull
    public final TextView tvDiscountNum;
    @NonNull
    public final TextView tvVipDay;

    private ItemPaymentVipBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llCount,
                                  @NonNull TextView tvCurrencyNum, @NonNull TextView tvCurrencyTag,
                                  @NonNull TextView tvDiamondNum, @NonNull TextView tvDiscountNum,
                                  @NonNull TextView tvVipDay) {
        this.rootView = rootView;
        this.llCount = llCount;
        this.tvCurrencyNum = tvCurrencyNum;
        this.tvCurrencyTag = tvCurrencyTag;
        this.tvDiamondNum = tvDiamondNum;
        this.tvDiscountNum = tvDiscountNum;
        this.tvVipDay = tvVipDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view that has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentVipBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever the caller passes, so the returned view is the item
        // root and not the parent. The parent is added to only in the step below, and it must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_payment_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentVipBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view
        int id;
        // This labeled block exits by break on the first missing view, leaving id set to that view
        // for the error message. A complete lookup returns from inside the block, so the code
        // after it runs only on failure.
        missingId: {
            // The lookup order decides which id is reported: if both tv_discount_num and
            // tv_vip_day are absent, only tv_discount_num is named, because its check runs first.
            id = R.id.ll_count;
            LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
            if (llCount == null) {
                break missingId;
            }

            id = R.id.tv_currency_num;
            TextView tvCurrencyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyNum == null) {
                break missingId;
            }

            id = R.id.tv_currency_tag;
            TextView tvCurrencyTag = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyTag == null) {
                break missingId;
            }

            id = R.id.tv_diamond_num;
            TextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondNum == null) {
                break missingId;
            }

            id = R.id.tv_discount_num;
            TextView tvDiscountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountNum == null) {
                break missingId;
            }

            id = R.id.tv_vip_day;
            TextView tvVipDay = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDay == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; a root of another type throws
            // ClassCastException.
            return new ItemPaymentVipBinding((ConstraintLayout) rootView, llCount, tvCurrencyNum,
                    tvCurrencyTag, tvDiamondNum, tvDiscountNum, tvVipDay);
        }
        // getResourceName turns the numeric id into its package:id/name form, for example ending
        // in tv_vip_day when that was the last lookup, so the failure names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
