/*
 * Contract for list layout: the spacing between a parent and a child, a child's offset at a
 * position, bounds computed with a Rect, and which items are selectable or visible.
 */
package unnamed;

import android.graphics.Rect;

public interface ListLayoutPolicy {
    int computeSpacing(miuix.appcompat.app.d.e parent, miuix.appcompat.app.d.b child);

    int computeOffset(miuix.appcompat.app.d.b child, int position);

    int computeBounds(miuix.appcompat.app.d.d_2 parent, miuix.appcompat.app.d.b child, Rect bounds);

    boolean isSelectable(miuix.appcompat.app.d.c item);

    boolean isVisibleAt(int index);
}
