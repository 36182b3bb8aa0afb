/*
 * Interface whose single method returns a StartupConfig component.
 */
package unnamed

interface MenuComponentSource {
    fun getComponent(): StartupConfig
}
