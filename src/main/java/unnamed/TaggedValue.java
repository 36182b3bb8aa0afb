/*
 * Immutable pair that ties an EventBus, used as the key, to an arbitrary value object.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class TaggedValue {

    public final EventBus key;
    public final Object value;

    public TaggedValue(EventBus key, Object value) {
        this.key = key;
        this.value = value;
    }
}
