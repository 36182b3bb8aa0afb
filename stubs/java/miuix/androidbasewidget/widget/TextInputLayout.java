/*
 * Stand-in for the vendor UI library's (miuix) TextInputLayout, outside code: a vertical container
 * for an input field and the views added under it (such as an error line). a(TextView, int) gives
 * such a text view the text appearance style the caller names.
 */
package miuix.androidbasewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class TextInputLayout extends LinearLayout {

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void a(TextView textView, int styleResId) {
        TextViewCompat.setTextAppearance(textView, styleResId);
    }
}
