package unnamed;

/**
 * Marker type that only gives a constructor a distinct signature; never instantiated.
 */
public final class DefaultConstructorMarker2 {
    private DefaultConstructorMarker2() {
    }
}
