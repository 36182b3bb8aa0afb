/*
 * Holds one shared Gson instance, reachable as a Java field, a getter and a toJson helper.
 */
package unnamed

import com.google.gson.Gson

object GsonHelper {
    @JvmStatic fun getInstance(): GsonHelper = this
    @JvmField
    val gson = Gson()

    fun getGson(): Gson { return gson }

    fun toJson(obj: Any): String {
        val json = gson.toJson(obj)
        return json
    }
}
