/*
 * Orders touch entities by pointer ID, highest first.
 */
package unnamed;

import com.obrevo.game.entity.TouchEntity;
import java.util.Comparator;

public final class PointerIdComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        TouchEntity touchEntity1 = (TouchEntity) o1;
        TouchEntity touchEntity2 = (TouchEntity) o2;
        // For IDs 1 and 3 this returns 2, so ID 3 sorts first.
        return touchEntity2.getPointerId() - touchEntity1.getPointerId();
    }
}
