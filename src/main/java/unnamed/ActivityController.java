/*
 * Contract for an object that attaches to and detaches from an AppCompatActivity, shows, hides,
 * refreshes and releases, and also acts as a TouchFilter.
 */
package unnamed;

import miuix.appcompat.app.AppCompatActivity;

public interface ActivityController extends TouchFilter {
    void attach(AppCompatActivity activity);

    void detach(AppCompatActivity activity);

    void release();

    boolean isAttached();

    void show();

    void hide();

    boolean isShowing();

    boolean canShow();

    void refresh();

}
