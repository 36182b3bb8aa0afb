/*
 * Callback for an event on a list item, given the item and its position.
 */
package unnamed;

public interface ItemEventListener {
    void onEvent(ListItem item, int position);
}
