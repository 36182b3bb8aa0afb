/*
 * Shows a non-cancelable dialog pinned to the bottom of the screen, with a title, an optional
 * description and two buttons. The constructor inflates the layout and binds the four views while
 * the text fields are still null, so the dialog starts blank with the description hidden.
 * updateContent then stores the strings and listeners, writes them into the views and shows the
 * dialog if it is not already on screen. Each button's click wrapper reads its listener field at
 * click time, so a later updateContent changes what the button does without rebinding.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.welbenia.common.R;

public class ConfirmDialog extends AppCompatDialog {

    public TextView titleView;
    public TextView descView;
    public TextView yesView;
    public TextView noView;

    public String title;
    public String desc;
    public String yesText;
    public String noText;

    public View.OnClickListener yesListener;
    public View.OnClickListener noListener;


    public ConfirmDialog(Context context) {
        super(context, R.style.CommonFloatingDialogFragment);
        setContentView(R.layout.common_mopermission_layout_confirmdialog);
        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        noView = findViewById(R.id.tv_no);
        yesView = findViewById(R.id.tv_yes);
        titleView.setText(title);
        descView.setText(desc);
        // An empty or null description collapses the view with GONE instead of leaving a blank
        // gap; updateContent applies the same rule.
        if (TextUtils.isEmpty(desc)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
        }
        yesView.setText(yesText);
        noView.setText(noText);
        // With a null listener the button does nothing, and the wrapper never dismisses the
        // dialog, so closing it is up to the listener or the caller.
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onClick(v);
                }
            }
        });
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null) {
                    yesListener.onClick(v);
                }
            }
        });

        // Back presses and outside touches cannot close the dialog.
        setCancelable(false);
        Window window = getWindow();
        window.setDimAmount(0.3f);
        View decorView = window.getDecorView();
        decorView.setBackgroundResource(R.color.transparent);
        decorView.setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        // The animation style is written into the window's attribute object, and that same object
        // is passed back through setAttributes below.
        window.getAttributes().windowAnimations = R.style.CommonPermissionDialogAnim;
        // Full width and content height at the bottom give a panel that spans the screen's lower
        // edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public void updateContent(String title, String desc,
                              String yesText, String noText,
                              View.OnClickListener yesListener, View.OnClickListener noListener) {
        this.title = title;
        this.desc = desc;
        this.yesText = yesText;
        this.noText = noText;
        this.yesListener = yesListener;
        this.noListener = noListener;

        if (null != titleView) {
            titleView.setText(title);
        }

        if (null != descView) {
            descView.setText(desc);
            if (TextUtils.isEmpty(desc)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
            }
        }

        if (null != yesView) {
            yesView.setText(yesText);
        }

        if (null != noView) {
            noView.setText(noText);
        }

        // Repeated calls while the dialog is visible only refresh the texts and listeners.
        if (!isShowing()) {
            super.show();
        }
    }


}
