package unnamed

interface ItemTypeProvider {

    /**
     * Integer type reported by an implementation; this interface sets no range.
     */
    val itemType: Int
}
