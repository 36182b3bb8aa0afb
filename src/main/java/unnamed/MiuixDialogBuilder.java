/*
 * Adapts an AlertDialog.Builder so that every setter it overrides forwards its arguments to a
 * delegate object instead of the base builder. Each override calls one delegate method and returns
 * this, so chained calls keep going through this wrapper. None of them calls super, so the base
 * builder's own stored options for these settings stay at their defaults. The delegate is supplied
 * at construction and is public, so it can be swapped. A null delegate makes every forwarded
 * setter throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

public class MiuixDialogBuilder extends AlertDialog.Builder {
    /**
     * Receives every forwarded call. Nothing is cached here, so replacing it affects only the
     * calls made after the swap.
     */
    public miuix.appcompat.app.c.a delegate;

    /**
     * Passes 0 as the theme id, leaving the theme choice to the base builder's handling of a zero
     * id.
     */
    public MiuixDialogBuilder(Context context, miuix.appcompat.app.c.a delegate) {
        this(context, 0, delegate);
    }

    /**
     * themeId reaches only the superclass constructor. The delegate is stored afterwards and never
     * sees it.
     */
    public MiuixDialogBuilder(Context context, int themeId, miuix.appcompat.app.c.a delegate) {
        super(context, themeId);
        this.delegate = delegate;
    }

    /**
     * A resource-id icon goes to delegate.i, while the Drawable overload below goes to delegate.j,
     * so the two forms stay separate calls.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setIcon(int iconId) {
        this.delegate.i(iconId);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setIcon(@Nullable Drawable icon) {
        this.delegate.j(icon);
        return this;
    }

    /**
     * attrId is a theme attribute id, not a drawable id, and is forwarded unchanged to delegate.k.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setIconAttribute(int attrId) {
        this.delegate.k(attrId);
        return this;
    }

    /**
     * Button setters come in pairs. String-resource ids and CharSequence texts go to different
     * delegate methods: A and B here, s and t for negative, u and v for neutral. The listener is
     * passed through as given, null included.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.delegate.A(textId, listener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.delegate.B(text, listener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        this.delegate.s(textId, listener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.delegate.t(text, listener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        this.delegate.u(textId, listener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.delegate.v(text, listener);
        return this;
    }

    /**
     * Only the flag is forwarded, so the base builder's own cancelable setting is not changed by
     * this call.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setCancelable(boolean cancelable) {
        this.delegate.c(cancelable);
        return this;
    }

    /**
     * Cancel, dismiss and key listeners each go to their own delegate method (w, x and z), and
     * nothing is kept here.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.delegate.w(onCancelListener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.delegate.x(onDismissListener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        this.delegate.z(onKeyListener);
        return this;
    }

    /**
     * itemsId is an array resource id. The CharSequence[] form below passes the array reference
     * itself to delegate.m.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setItems(int itemsId, DialogInterface.OnClickListener listener) {
        this.delegate.l(itemsId, listener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        this.delegate.m(items, listener);
        return this;
    }

    /**
     * The adapter and the click listener are forwarded together in one call to delegate.b.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        this.delegate.b(adapter, listener);
        return this;
    }

    /**
     * labelColumn names the cursor column that supplies each item's text, and it is forwarded with
     * the cursor unchanged.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setCursor(Cursor cursor, DialogInterface.OnClickListener listener, String labelColumn) {
        this.delegate.d(cursor, listener, labelColumn);
        return this;
    }

    /**
     * checkedItems is handed over as the same array reference, with no length check against the
     * item count.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setMultiChoiceItems(int itemsId, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        this.delegate.p(itemsId, checkedItems, listener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        this.delegate.r(items, checkedItems, listener);
        return this;
    }

    /**
     * The cursor form takes column names for both the checked flag and the label, in that order,
     * matching the base signature.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setMultiChoiceItems(Cursor cursor, String isCheckedColumn, String labelColumn, DialogInterface.OnMultiChoiceClickListener listener) {
        this.delegate.q(cursor, isCheckedColumn, labelColumn, listener);
        return this;
    }

    /**
     * The four single-choice overloads map to C, D, F and E. checkedItem is forwarded without any
     * range check.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setSingleChoiceItems(int itemsId, int checkedItem, DialogInterface.OnClickListener listener) {
        this.delegate.C(itemsId, checkedItem, listener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn, DialogInterface.OnClickListener listener) {
        this.delegate.D(cursor, checkedItem, labelColumn, listener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        this.delegate.F(items, checkedItem, listener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        this.delegate.E(adapter, checkedItem, listener);
        return this;
    }

    /**
     * Item-selection events are configured only on the delegate, through y.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.delegate.y(listener);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setView(int layoutResId) {
        this.delegate.I(layoutResId);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setView(View view) {
        this.delegate.J(view);
        return this;
    }

    /**
     * The title id and the title text go to G and H, and a custom title view goes to e.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setTitle(int titleId) {
        this.delegate.G(titleId);
        return this;
    }

    /**
     * A null title is forwarded unchanged, with no check here.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setTitle(@Nullable CharSequence title) {
        this.delegate.H(title);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setCustomTitle(@Nullable View customTitleView) {
        this.delegate.e(customTitleView);
        return this;
    }

    /**
     * The message id and the message text go to n and o. As with the title, null text is passed
     * straight through.
     */
    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setMessage(int messageId) {
        this.delegate.n(messageId);
        return this;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setMessage(@Nullable CharSequence message) {
        this.delegate.o(message);
        return this;
    }
}
