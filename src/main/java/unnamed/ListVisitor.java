/*
 * Callback that receives a ListIterator over Lottie Content items.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

public interface ListVisitor {
    void visit(ListIterator<Content> iterator);
}
