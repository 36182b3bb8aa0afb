/*
 * Arranges views into a tree of nested linear-layout nodes. ViewLayoutInfo supplies each view's
 * mark, order and weights. build sorts the views by order, then fillNode walks the sorted array
 * once. Whenever a view's mark rises above the current node's level, fillNode opens a child group
 * and recurses into it. The caller's array is sorted in place, so callers see its new order.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class ViewTreeBuilder {
    public interface ViewLayoutInfo {

        int getMark(View view);

        int getOrder(View view);

        float getWeight(View view);

        float getGroupWeight(View view);
    }

    /**
     * 构造节点树
     * @param array 待排列的view
     * @param viewLayoutInfo view的层级信息
     * @return 根节点
     */
    public static ViewNode build(@NonNull View[] array, @NonNull ViewLayoutInfo viewLayoutInfo) {
        //1.排序
        Arrays.sort(array, (p1, p2) -> compareByOrder(viewLayoutInfo, p1, p2));

        //2. create root node
        ViewNode root = new ViewNode();
        // Level 1 makes views with mark 1 direct leaves of the root.
        root.setLevel(1);
        root.setGroupWeight(1.0f);
        root.setOrientation(LinearLayout.VERTICAL);

        //3. fill root
        fillNode(array, 0, root, viewLayoutInfo);
        return root;
    }

    /**
     * Sorts ascending by order; Arrays.sort on objects is stable, so views with equal orders keep
     * their input order.
     */
    public static int compareByOrder(ViewLayoutInfo viewLayoutInfo, View o1, View o2) {
        return viewLayoutInfo.getOrder(o1) - viewLayoutInfo.getOrder(o2);
    }

    /**
     * Returns the index of the first view whose mark is positive but below this node's level, or
     * array.length; views with a mark of zero or less are skipped.
     */
    public static int fillNode(@NonNull View[] array, final int idx,
            @NonNull ViewNode parentNode,
            @NonNull ViewLayoutInfo viewLayoutInfo) {
        final int level = parentNode.getLevel();
        for (int i = idx; i < array.length; ++i) {
            int newMark = viewLayoutInfo.getMark(array[i]);
            // An even mark lays the group out horizontally and an odd mark vertically, so mark 2
            // is horizontal and mark 3 vertical.
            final int newOrientation = newMark % 2 == 0 ? LinearLayout.HORIZONTAL :
                    LinearLayout.VERTICAL;
            final float newWeight = viewLayoutInfo.getWeight(array[i]);
            final float newGroupWeight = viewLayoutInfo.getGroupWeight(array[i]);
            final View newView = array[i];
            if (newMark == level) {
                ViewLeaf newChild = new ViewLeaf();
                newChild.setLevel(newMark);
                newChild.setView(newView);
                newChild.setWeight(newWeight);
                parentNode.getChildren().add(newChild);
            } else if (newMark > level) {
                // Recursion starts at this same view, which then matches the new level and becomes
                // the group's first leaf; marks 1,2,2,1 give a root leaf, a level-2 group holding
                // two leaves, then another root leaf.
                ViewNode newChild = new ViewNode();
                newChild.setLevel(newMark);
                newChild.setOrientation(newOrientation);
                newChild.setGroupWeight(newGroupWeight);
                parentNode.getChildren().add(newChild);
                // continue at the index returned by the sub node; the loop increment adds the 1 back
                i = fillNode(array, i, newChild, viewLayoutInfo) - 1;
            } else if (newMark > 0) {
                // A lower positive mark closes this group and hands the index back to an ancestor.
                return i;
            }
        }
        return array.length;
    }
}
