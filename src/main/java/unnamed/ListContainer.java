/*
 * Holds a list in a public field, starting as an empty ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class
ListContainer {

    public List list = new ArrayList<>();

    public ListContainer() {

    }
}
