/*
 * Callback receiving a chosen ItemData together with its position when a selection happens.
 */
package unnamed;

public interface PositionListener {

    void onSelect(ItemData item, int position);
}
