/*
 * Wraps another ArrayAdapter so that its dropdown rows appear inside a checkable frame. Count,
 * items, ids, stable-id support and change notifications all go to the wrapped adapter.
 * getDropDownView nests the wrapped adapter's row in a container next to a radio button whose
 * state comes from the SelectionChecker. applyItemAccessibility makes a row report itself to
 * accessibility services as a radio button.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import miuix.androidbasewidget.widget.CheckedTextView;
import miuix.appcompat.R;

public class SpinnerCheckableAdapter extends ArrayAdapter {

    /**
     * Key under which a DropDownViewHolder is stored on a row; a recycled view without it is not
     * reused, and a new row is inflated instead.
     */
    public static final int dropdownViewTagKey = R.id.tag_spinner_dropdown_view;
    public LayoutInflater inflater;
    public ArrayAdapter wrappedAdapter;
    /**
     * May be null; rows are then always shown unchecked.
     */
    public SelectionChecker selectionChecker;

    public static class DropDownViewHolder {
        public FrameLayout container;
        public RadioButton checkBox;
    }

    public interface SelectionChecker {
        boolean isPositionChecked(int position);
    }

    public interface Checkable {
        boolean isCheckableAdapter();
    }

    public SpinnerCheckableAdapter(@NonNull Context context, ArrayAdapter wrappedAdapter, SelectionChecker selectionChecker) {
        this(context, R.layout.miuix_appcompat_simple_spinner_layout_integrated, wrappedAdapter, selectionChecker);
    }

    public SpinnerCheckableAdapter(@NonNull Context context, int resource, ArrayAdapter wrappedAdapter, SelectionChecker selectionChecker) {
        // The superclass gets a layout and text1 as its text view id, but item data comes from
        // wrappedAdapter through the overrides below.
        super(context, resource, android.R.id.text1);
        this.inflater = LayoutInflater.from(context);
        this.wrappedAdapter = wrappedAdapter;
        this.selectionChecker = selectionChecker;
    }

    /**
     * position is captured when the delegate is set, so a recycled row needs this call again for
     * its new position; the node info itself is rebuilt on each request from the row's current
     * title, summary and checkbox.
     */
    public void applyItemAccessibility(View convertView, final int position) {

        convertView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // get view
                CheckedTextView title = host.findViewById(android.R.id.title);
                CheckedTextView summary = host.findViewById(android.R.id.summary);
                AppCompatRadioButton checkBox = host.findViewById(android.R.id.checkbox);

                info.setClassName(RadioButton.class.getName());
                info.setClickable(true);
                info.setCheckable(true);

                // process checkbox button
                final boolean isCheckBoxSelected = checkBox != null && checkBox.isActivated();
                // A row that is already selected cannot be selected again, so it is reported as
                // checked and not clickable, and its click action is removed.
                if (isCheckBoxSelected) {
                    info.setClickable(false);
                    info.setChecked(true);
                    info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                } else {
                    info.setChecked(false);
                }

                // process content description
                String titleTxt = title != null ? title.getText().toString() : null;
                String summaryTxt = summary != null ? summary.getText().toString() : null;

                if (!TextUtils.isEmpty(titleTxt) || !TextUtils.isEmpty(summaryTxt)) {
                    info.setContentDescription(titleTxt + " " + summaryTxt);
                }

                // use the item text in description mode
                if (wrappedAdapter instanceof DropDownSpinnerAdapter && ((DropDownSpinnerAdapter) wrappedAdapter).isDescriptionMode()) {
                    // In description mode the item's text replaces the title-and-summary
                    // description.
                    info.setContentDescription(wrappedAdapter.getItem(position).toString());
                }

                // Runs last, so for a checkable wrapped adapter the item's text replaces any
                // description set above.
                if (wrappedAdapter instanceof Checkable && ((Checkable) wrappedAdapter).isCheckableAdapter()) {
                    info.setContentDescription(wrappedAdapter.getItem(position).toString());
                }

            }
        });
    }

    @Override
    public int getCount() {
        return wrappedAdapter.getCount();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        DropDownViewHolder dropDownViewHolder;
        if (convertView != null && convertView.getTag(dropdownViewTagKey) != null) {
            dropDownViewHolder = (DropDownViewHolder) convertView.getTag(dropdownViewTagKey);
        } else {
            convertView = inflater.inflate(R.layout.miuix_appcompat_spinner_dropdown_checkable_item, parent, false);
            dropDownViewHolder = new DropDownViewHolder();
            dropDownViewHolder.container = convertView.findViewById(R.id.spinner_dropdown_container);
            dropDownViewHolder.checkBox = convertView.findViewById(android.R.id.checkbox);
            convertView.setTag(dropdownViewTagKey, dropDownViewHolder);
        }
        if (dropDownViewHolder != null) {
            // The previous nested row is handed to the wrapped adapter as its convertView so it
            // can be reused; whatever the adapter returns replaces the container's content.
            View cachedView = dropDownViewHolder.container.getChildAt(0);
            View newView = wrappedAdapter.getDropDownView(position, cachedView, parent);
            dropDownViewHolder.container.removeAllViews();
            dropDownViewHolder.container.addView(newView);
            boolean checked = selectionChecker != null && selectionChecker.isPositionChecked(position);
            dropDownViewHolder.checkBox.setChecked(checked);
            // ViewGroup passes the activated state down to its children, so the checkbox also
            // becomes activated, which is the state the accessibility delegate checks.
            convertView.setActivated(checked);
        }

        return convertView;
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return wrappedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Notifies this adapter's observers first, then those of the wrapped adapter.
        wrappedAdapter.notifyDataSetChanged();
    }

}
