package unnamed

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.net.JarURLConnection

/**
 * Entry to ARouter for navigation and injection. getInstance() throws InitException until
 * initRouter has run.
 */
object RouterHelper {
    private const val ROUTES_PACKAGE = "com.alibaba.android.arouter.routes"

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun router(): ARouter = ARouter.getInstance()

    /**
     * Registers the route tables the build generated (ARouter$$Root$$*, $$Providers$$*,
     * $$Interceptors$$*) when they sit on a class path (JVM), as the register plugin does in an
     * APK build, then starts ARouter. In a dex, nothing is found here and ARouter scans the dex.
     */
    @JvmStatic
    @Synchronized
    fun initRouter(application: Application) {
        registerRouteTables()
        ARouter.init(application)
    }

    private fun registerRouteTables() {
        val names = sortedSetOf<String>()
        val loader = RouterHelper::class.java.classLoader ?: return
        val dir = ROUTES_PACKAGE.replace('.', '/')
        try {
            for (url in loader.getResources(dir)) {
                when (url.protocol) {
                    "file" -> File(url.toURI()).list()?.let { names.addAll(it) }
                    "jar" -> (url.openConnection() as JarURLConnection).jarFile.use { jar ->
                        for (entry in jar.entries()) {
                            if (entry.name.startsWith("$dir/")) names.add(entry.name.substring(dir.length + 1))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            return
        }
        val register = try {
            Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                .getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        } catch (e: Exception) {
            return
        }
        for (file in names) {
            if (!file.endsWith(".class")) continue
            val simpleName = file.removeSuffix(".class")
            if (simpleName.startsWith("ARouter\$\$Root\$\$") ||
                simpleName.startsWith("ARouter\$\$Providers\$\$") ||
                simpleName.startsWith("ARouter\$\$Interceptors\$\$")
            ) {
                register.invoke(null, "$ROUTES_PACKAGE.$simpleName")
            }
        }
    }
}
