/*
 * Lets a banner item declare how many grid cells it spans.
 */
package unnamed

interface BannerItemSpec {
    /**
     * 占据格子数
     */
    val spanCount: Int
}
