/*
 * Gathers device, app and hardware facts: which video decoders exist, whether the device looks
 * like a TV, root traces, ABI, app version, identifiers, refresh rate and chipset identity. When
 * the object is first touched, its init block passes a task to AsyncTask.run. That task lists
 * every codec into infoList and stores the decoder types in supportCodecList. Both codec getters
 * fall back to H264 while that list is empty. The TV verdict is scored once and cached in
 * modelIsTv, and getDeviceType and getDeviceInfo reuse it. getSocInfo collects build fields and
 * system properties, tries explicit chip-code regexes first and platform aliases second, and
 * checks the tenant lists set from outside before the built-in tables.
 */
package com.obrevo.utils

import com.eldanex.storage.AsyncTask
import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.core.content.pm.PackageInfoCompat

import com.obrevo.solid.entity.SocInfo
import com.obrevo.solid.entity.SocMappingEntity
import com.obrevo.solid.entity._enum.CodecTypeEnum
import com.obrevo.utils.log.WLLog

import java.io.File
import java.util.LinkedList
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * 设备信息
 */
@Keep
object WLCGDeviceUtil {
    /**
     * Fully qualified name of the hidden system-properties class that getProperty loads by
     * reflection.
     */
    private const val CLASS_NAME = "android.os.SystemProperties"

    private val TAG = WLCGTAGUtils.buildLogTAG("WLCGDeviceUtil")

    /**
     * Filled by the init block with every codec from REGULAR_CODECS, encoders included; readers
     * skip encoders themselves, and isCanUseH265Codec returns false while this list is still
     * empty.
     */
    val infoList = LinkedList<MediaCodecInfo>()
    /**
     * CodecTypeEnum values of the decoders, without repeats and in first-seen order; an empty list
     * means either nothing was recognised or the scan has not finished, and both getters then
     * answer H264 only.
     */
    private val supportCodecList = mutableListOf<Int>()
    /**
     * Regex sources appended after the built-in chip-code patterns in resolveByExplicitCode; they
     * are compiled on every call with IGNORE_CASE, so a new assignment takes effect on the next
     * getSocInfo.
     */
    var tenantSocRegexList: List<String> = ArrayList()
    /**
     * Tenant mappings consulted before any built-in table: buildSocInfoFromCode looks up uppercase
     * codes (confidence 100) and resolveByPlatformAlias looks up lowercase property values
     * (confidence 90); entities whose map is null are passed over.
     */
    val tenantSocMappingList: ArrayList<SocMappingEntity> = ArrayList()
    /**
     * Runs once, on first access to the object, so even the no-op init() is enough to start the
     * codec scan.
     */
    init {
        AsyncTask.run({
            WLLog.debug_d(TAG, "start MediaCodecList")
            val codecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
            val codecInfos = codecList.codecInfos
            infoList.addAll(codecInfos)
            WLLog.debug_d(TAG, "end MediaCodecList ${infoList.size}")

            try {
                // The set makes several decoders for the same type add one value, and keeps the
                // order in which each type first appears.
                val codecSet = LinkedHashSet<Int>()
                infoList.forEach {
                    // Encoders are skipped because the list describes what the device can decode.
                    if (it.isEncoder) return@forEach

                    // Mime types that CodecTypeEnum.create does not know give null and are
                    // dropped.
                    it.supportedTypes.forEach { type ->
                        CodecTypeEnum.create(type)?.let { codecTypeEnum ->
                            codecSet.add(codecTypeEnum.value)
                        }
                    }
                }
                // Clearing first makes this a replacement of the list contents rather than an
                // append.
                supportCodecList.clear()
                supportCodecList.addAll(codecSet)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 101)
    }

    /**
     * 获取 支持的解码器
     */
    fun getSupportCodecList(): List<Int> {
        // Single-element H264 list whenever nothing is known yet, whether the scan is still
        // pending or found no recognised decoder.
        if (supportCodecList.isEmpty()) {
            return listOf(CodecTypeEnum.H264.value)
        }
        // Returns a copy so callers cannot change the shared list.
        return ArrayList(supportCodecList)
    }

    /**
     * 通过 SDP 来取相同的
     */
    fun getSupportCodecListWithSDP(dispatchCodecType: CodecTypeEnum): List<Int> {
        if (supportCodecList.isEmpty()) {
            return listOf(CodecTypeEnum.H264.value)
        }
        // Keeps only supported values that the dispatched type allows. H264 allows H264. H265
        // allows H265 and H264. AV1 allows AV1, H265 and H264. Any other type allows none. Output
        // order follows supportCodecList. Example: supported [H264, AV1, H265] with H265
        // dispatched gives [H264, H265]. If only H265 is supported and H264 is dispatched, the
        // result is empty; the H264 fallback applies only when the supported list itself is empty.
        val codecList = supportCodecList.toList()
        val arrayList = ArrayList<Int>()
        codecList.forEach { value ->
            if (dispatchCodecType == CodecTypeEnum.H264 && value == CodecTypeEnum.H264.value) {
                arrayList.add(value)
            } else if (dispatchCodecType == CodecTypeEnum.H265) {
                if (value == CodecTypeEnum.H265.value || value == CodecTypeEnum.H264.value) {
                    arrayList.add(value)
                }
            } else if (dispatchCodecType == CodecTypeEnum.AV1) {
                if (value == CodecTypeEnum.AV1.value) {
                    arrayList.add(value)
                } else if (value == CodecTypeEnum.H265.value) {
                    arrayList.add(value)
                } else if (value == CodecTypeEnum.H264.value) {
                    arrayList.add(value)
                }
            }
        }
        return arrayList
    }

    /**
     * Cache for isTV: null means not yet computed, and once it holds a value it is returned for
     * every later context unless set back to null.
     */
    var modelIsTv: Boolean? = null

    /**
     * Only logs; calling it has the side effect of initialising the object, which starts the codec
     * scan.
     */
    fun init() {
        WLLog.d(TAG, "init")
    }

    /**
     * Locations where an su binary is looked for by isRoot.
     */
    private val suPathname: Array<String> = arrayOf(
        "/data/local/su",
        "/data/local/bin/su",
        "/data/local/xbin/su",
        "/system/xbin/su",
        "/system/bin/su",
        "/system/bin/.ext/su",
        "/system/bin/failsafe/su",
        "/system/sd/xbin/su",
        "/system/usr/we-need-root/su",
        "/sbin/su",
        "/su/bin/su"
    )

    /**
     * 是否是root
     */
    fun isRoot(): Boolean {
        try {
            // Returns true at the first listed path that exists; if any check throws, the scan
            // stops and the answer is false.
            for (path in suPathname) {
                if (File(path).exists())
                    return true
            }
        } catch (e: Exception) {
            // 无法访问时按非root处理
        }
        return false
    }

    /**
     *  是否 是 电视设备 ,这个方法 还是有失误的可能
     */
    fun isTV(context: Context?): Boolean {
        // A null context neither computes nor caches, so it returns the cached verdict or false; a
        // later call with a real context still computes it.
        if (modelIsTv == null && context != null)
            modelIsTv = isTvImpl(context)
        return modelIsTv ?: false
    }

    private fun isTvImpl(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // Each signal adds points and the device counts as a TV at 20 or more, so one strong
        // signal (20) or two weak ones (10 each) suffice. Example: a model name containing "tv"
        // (+10) on a device without the telephony feature (+10) reaches exactly 20 and is a TV,
        // while a handset with telephony and no other signal scores 0.
        var score = 0
        var log = ""
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Television UI mode is one of the strong signals, worth 20.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            score += 20

            log += "\n UI_MODE : TYPE_TELEVISION \n score += 20"
        }

        val packageManager = context.packageManager
        val featureInfos = packageManager.systemAvailableFeatures
        log += " \n FEATURE_LEANBACK : "
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            score += 20

            log += " true "

            log += " \n score += 20"
        }

        log += " \n FEATURE_LEANBACK_ONLY : "
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK_ONLY)) {
            score += 20

            log += " true "

            log += " \n score += 20"
        }

        log += " \n FEATURE_TELEVISION : "
        // Television hardware feature, checked by its literal feature name, worth 20.
        if (packageManager.hasSystemFeature("android.hardware.type.television")) {
            score += 20

            log += " true "

            log += " \n score += 20"
        }

        // The checks on each feature are independent and nothing caps them. A feature whose name
        // contains "hdmi.cec" also contains "hdmi", so it adds 10 + 20 = 30, and several matching
        // features keep stacking.
        for (feature in featureInfos) {
            if (feature.name?.lowercase(Locale.getDefault())?.contains("hdmi") == true) {

                log += "FEATURE_HDMI = ${feature.name}"

                score += 10

                log += " \n score += 10"
            }

            // Four spellings of CEC are accepted: dot, dash, underscore or none.
            if (feature.name?.lowercase(Locale.getDefault())?.contains("hdmi.cec") == true ||
                feature.name?.lowercase(Locale.getDefault())?.contains("hdmi-cec") == true ||
                feature.name?.lowercase(Locale.getDefault())?.contains("hdmi_cec") == true ||
                feature.name?.lowercase(Locale.getDefault())?.contains("hdmicec") == true
            ) {

                log += " \n FEATURE_HDMI_CEC = true "

                score += 20
                log += " \n score += 20"
            }

            if (feature.name?.lowercase(Locale.getDefault())?.contains("freesync") == true) {

                log += "freesync = ${feature.name}"
                score += 10
                log += " \n score += 10"
            }
        }

        // Adds 20 at most once: the break stops at the first feature whose lowercase name contains
        // "mitv".
        for (feature in featureInfos) {
            if (feature.name?.lowercase(Locale.getDefault())?.startsWith("mitv") == true
                || feature.name?.lowercase(Locale.getDefault())?.contains("mitv") == true
            ) {

                log += "FEATURE_START_WITH_TV : true ${feature.name}"

                score += 20

                log += " \n score += 20"
                break
            }
        }
        val brand = Build.BRAND

        log += "Build.BRAND =  $brand"

        // Adds 10 once even if the lowercase brand contains several of the listed words.
        if (brand.lowercase(Locale.getDefault()).contains("skyworth") ||//创维
            brand.lowercase(Locale.getDefault()).contains("hisense") ||//海信
            brand.lowercase(Locale.getDefault()).contains("tcl") ||//tcl
            brand.lowercase(Locale.getDefault()).contains("changhong") ||//长虹
            brand.lowercase(Locale.getDefault()).contains("leiniaoos") ||//雷鸟,TCL新品牌
            brand.lowercase(Locale.getDefault()).contains("konka") ||//康佳
            brand.lowercase(Locale.getDefault()).contains("coocaa") ||//酷开
            brand.lowercase(Locale.getDefault()).contains("aoc") ||
            brand.lowercase(Locale.getDefault()).contains("panasonic") ||
            brand.lowercase(Locale.getDefault()).contains("toshiba")
        ) {
            score += 10

            log += " \n score += 10"
        }

        log += " \n"


        val model = Build.MODEL

        log += "Build.MODEL =  $model"

        // Either substring adds 10, and the else-if means a model containing both still adds only
        // 10.
        if (model.lowercase(Locale.getDefault()).contains("mitv")) {
            score += 10

            log += " \n score += 10"
        } else if (model.lowercase(Locale.getDefault()).contains("tv")) {
            score += 10

            log += " \n score += 10"
        }

        // getProperty returns "" on failure, which makes the "tv" check below fail instead of
        // throwing.
        val buildCharacteristics = getProperty("ro.build.characteristics", "")

        log += " \n ro.build.characteristics : $buildCharacteristics"


        if (buildCharacteristics.lowercase(Locale.getDefault()).contains("tv")) {
            score += 10

            log += " \n score += 10"
        }

        //判断是否是8K 设备
        if (is8K(context)) {

            log += "8K屏幕 : true"

            // An 8K panel alone reaches the threshold.
            score += 20
            log += " \n score += 20"
        }

        // A missing telephony feature adds 10, which stays below the threshold unless another
        // signal also fires.
        if (!hasSimFeature(context)) {
            log += "打电话的能力 : false"
            score += 10
        }


        return score >= 20
    }

    /**
     * Uses the real display size and compares the shorter side with 4000 and the longer with 7000,
     * so orientation does not matter: 7680x4320 is true, 3840x2160 is false.
     */
    fun is8K(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val shortSideOver4000 = size.x.coerceAtMost(size.y) > 4000
        val longSideOver7000 = size.x.coerceAtLeast(size.y) > 7000
        return shortSideOver4000 && longSideOver7000
    }

    private fun hasSimFeature(context: Context): Boolean {
        val pm = context.packageManager
        return pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    fun isCanUseH265Codec(): Boolean {
        try {
            // Reads infoList, so it returns false until the init block has filled it; the first
            // decoder whose type equals the H265 mime type (ignoring case) is logged and ends the
            // search.
            if (infoList.size > 0) {
                for (info in infoList) {
                    if (info.isEncoder) continue

                    for (type in info.supportedTypes) {
                        if (CodecTypeEnum.H265.mimeType.equals(type, ignoreCase = true)) {
                            WLLog.i("selectCodec", "SelectCodec : " + info.name)
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 生成设备信息串
     * @return String
     */
    @SuppressLint("HardwareIds")
    fun generateDeviceInfo(): String {
        // If reading the fields throws, only the bare "acme" prefix is returned; otherwise the
        // fields are joined with no separators.
        var deviceInfo = "acme"
        try {
            deviceInfo = "acme" + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MODEL +
                    Build.ID + Build.PRODUCT + Build.VERSION.RELEASE + Build.SERIAL
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deviceInfo
    }

    /**
     * 设备 ABI
     * @return String
     */
    fun getAbiList(): String {
        // Comma-joined ABIs in the order the platform reports them.
        return TextUtils.join(",", Build.SUPPORTED_ABIS)
    }

    fun getAbiRuntime(): String {
        var abi_Runtime = "arm"
        // Splits java.library.path on ":"; if the property is missing, "/system/lib" alone is
        // used, which can only lead to "arm_v7a" or "arm".
        val rundir = listOf(
            *(System.getProperty(
                "java.library.path",
                "/system/lib"
            )?.split(":")?.toTypedArray() ?: emptyArray())
        )
        val rundirSet = HashSet(rundir)
        // "arm64" only when /system/lib64 is present and /system/lib is absent. Example:
        // "/system/lib64:/vendor/lib64" gives "arm64", while a path holding both directories goes
        // to the armeabi-v7a check and otherwise stays "arm".
        if (rundirSet.contains("/system/lib64") && !rundirSet.contains("/system/lib")) {
            //纯64位系统
            abi_Runtime = "arm64"
        } else if (rundirSet.contains("/system/lib") && isSupportCpuAbi("armeabi-v7a")) {
            //32位,64位动态加载系统
            abi_Runtime = "arm_v7a"
        }
        return abi_Runtime
    }

    //判断CPU是否支持（ARM64-V8a,ARMv7,x86）
    fun isSupportCpuAbi(abi: String): Boolean {
        // Exact, case-sensitive match against the ABIs the device reports.
        val abiSet = HashSet<String>()
        abiSet.addAll(listOf(*Build.SUPPORTED_ABIS))
        return abiSet.contains(abi)
    }

    /**
     * AppPackageName
     * @return String
     */
    fun getAppPackageName(context: Context): String {
        return context.packageName
    }

    /**
     * AppVersionCode
     * @return String
     */
    fun getAppVersionCode(context: Context): String? {
        var appVersionCode: String? = null
        try {
            // Looks up the app's own package; if it is not found, the method returns null instead
            // of throwing.
            val packageInfo: PackageInfo =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
            // PackageInfoCompat gives the version code as a long on every API level, which is then
            // turned into decimal text.
            val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
            appVersionCode = versionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appVersionCode
    }

    /**
     * AppVersionName
     * @return String
     */
    fun getAppVersionName(context: Context): String? {
        var appVersionName: String? = null
        try {
            val packageInfo: PackageInfo =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
            // versionName can itself be null, as can the result after a NameNotFoundException.
            appVersionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appVersionName
    }

    /**
     * 获取设备平台类型
     * @return String
     */
    fun getDeviceType(context: Context?): String {
        // Goes through isTV, so the first call with a context runs the full scoring and later
        // calls reuse the cached verdict.
        return if (isTV(context)) "TV"
        else "Phone"
    }

    /**
     * 获取Android唯一标识
     */
    @SuppressLint("HardwareIds")
    fun getAndroidID(context: Context?) : String? {
        // A null context gives "", not null.
        if(context == null) return ""

        var androidID: String?
        try {
            // A setting that is missing leaves androidID null, and that null is returned
            // unchanged.
            androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            androidID = ""
        }
        // One fixed value is turned into "" so callers treat it like a missing ID; every other
        // value, null included, passes through.
        return if("9774d56d682e549c" == androidID) "" else androidID
    }

    fun getDeviceInfo(context: Context?, version: String): MutableMap<String, String> {
        // HashMap, so the order of the entries is not kept.
        val deviceInfo = HashMap<String, String>()

        deviceInfo["osCategory"] = "ANDROID"
        deviceInfo["os"] = "Android"
        deviceInfo["btype"] = Build.MODEL

        deviceInfo["deviceType"] = getDeviceType(context)

        deviceInfo["clientVer"] = version

        //9.0_28
        deviceInfo["osVer"] = Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT

        // Always the constant "1"; nothing in this method varies it.
        deviceInfo["isOneLine"] = "1"
        return deviceInfo
    }

    /**
     * @param context context
     * @param oaid oaid
     */
    @SuppressLint("HardwareIds")
    fun getDeviceInfoStr(context: Context, oaid: String, ua: String = "", deviceType: Int = -1): String {
        val deviceInfo = JSONObject()

        // android_id comes from getAndroidID and can be "" or null.
        try {
            deviceInfo.put("manufacturer", Build.MANUFACTURER)          // 设备厂商
            deviceInfo.put("model", Build.MODEL)                        // 设备型号
            deviceInfo.put("product", Build.PRODUCT)
            deviceInfo.put("buildid", Build.ID)
            deviceInfo.put("android_id", getAndroidID(context))
            deviceInfo.put("board", Build.BOARD)
            deviceInfo.put("oaid", oaid)
            deviceInfo.put("brand", Build.BRAND)
            deviceInfo.put("ua", ua)
            deviceInfo.put("display", Build.DISPLAY)
            deviceInfo.put("device", Build.DEVICE)
            deviceInfo.put("hardware", Build.HARDWARE)
            deviceInfo.put("serial", Build.SERIAL)
            // The default of -1, or any other negative number, leaves the deviceType key out of
            // the JSON.
            if(deviceType >= 0) {
                deviceInfo.put("deviceType", deviceType)
            }
        } catch (e: JSONException) {
            // Rethrown unchecked, so callers do not have to declare or catch JSONException.
            throw RuntimeException(e)
        }
        return deviceInfo.toString()
    }

    /**
     * 获取屏幕刷新率
     */
    fun getRefreshRate(context: Context?): Int {
        // 60 is returned when the context is null, the API level is below M, or reading the rate
        // throws.
        var refreshRate = 60
        context?.let { cxt ->
            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On R and later the context's own display is used, and a null display gives 0
                    // rather than 60. Older levels use the WindowManager default display. The
                    // float is truncated, so 59.94 becomes 59.
                    refreshRate = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        cxt.display?.refreshRate?.toInt() ?: 0
                    } else {
                        cxt.getSystemService(WindowManager::class.java)!!.defaultDisplay.refreshRate.toInt()
                    }
                    WLLog.e(WLCGTAGUtils.buildLogTAG("getRefreshRate"), "当前设备的刷新率是 --->>>> $refreshRate")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return refreshRate
    }

    /**
     * 读取系统属性
     * @param key String
     * @param defaultValue String
     * @return String
     */
    @SuppressLint("PrivateApi")
    fun getProperty(key: String?, defaultValue: String): String {
        // The inner catch handles exceptions from loading or invoking the hidden class; the outer
        // catch also absorbs errors that are not Exceptions; both paths return defaultValue.
        try {
            try {
                val clazz = Class.forName(CLASS_NAME)
                // Static method called through reflection; the result is cast to String.
                return clazz.getMethod("get", String::class.java, String::class.java)
                    .invoke(clazz, key, defaultValue) as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            // 读取失败时返回默认值
        }
        return defaultValue
    }

    /**
     * 获取 WebView 的 UserAgent
     * @return String
     */
    fun getUA(context: Context): String {
        // Creates a new WebView on every call just to read its default user agent.
        val settings = WebView(context).settings
        return settings.userAgentString
    }

    /**
     * 按照字符串进行取差集
     * @param s1 String
     * @param s2 String
     * @return String
     */
    fun getDiffString(s1: String, s2: String): String {
        // Multiset difference that keeps order: each character of s1 cancels one equal character
        // of s2, and the characters left over from s1 are returned. Example: s1 "aabc", s2 "ab"
        // gives "ac", because the first "a" and the "b" are cancelled and the second "a" and "c"
        // remain.
        val list1: MutableList<Char> = ArrayList()
        for (c in s1.toCharArray()) {
            list1.add(c)
        }

        val list2: MutableList<Char> = ArrayList()
        for (c in s2.toCharArray()) {
            list2.add(c)
        }

        // Aliases list2, a list built here, so removals use up matched characters without touching
        // s2.
        val shorter: MutableList<Char> = list2
        val diffArray: MutableList<Char> = ArrayList()

        for (ccc in list1.iterator()) {
            if (shorter.contains(ccc)) {
                // Removes the first equal element by value, because the argument is a Char and not
                // an index, so a repeated character is cancelled only once per match.
                shorter.remove(ccc)
            } else {
                diffArray.add(ccc);
            }
        }

        return String(diffArray.toCharArray())
    }

    //region 获取SOC信息

    private val qualcommCodeMarketingMap: Map<String, String> = mapOf(
        "MSM8974" to "Snapdragon 800",
        "MSM8974AA" to "Snapdragon 801",
        "MSM8974AB" to "Snapdragon 801",
        "MSM8974AC" to "Snapdragon 801",
        "MSM8974AC" to "Snapdragon 801",
        "APQ8084" to "Snapdragon 805",
        "MSM8984" to "Snapdragon 805",
        "MSM8992" to "Snapdragon 808",
        "MSM8994" to "Snapdragon 810",
        "MSM8996" to "Snapdragon 820",
        "MSM8998" to "Snapdragon 835",
        "SDM660" to "Snapdragon 660",
        "SDM710" to "Snapdragon 710",
        "SDM730" to "Snapdragon 730",
        "SDM730G" to "Snapdragon 730G",
        "SDM765" to "Snapdragon 765 / 765G",
        "SDM845" to "Snapdragon 845",
        "SM4350" to "Snapdragon 480 / 480+",
        "SM4375" to "Snapdragon 4 Gen 1",
        "SM4450" to "Snapdragon 4 Gen 2",
        "SM4635" to "Snapdragon 4s Gen 2",
        "SM6115" to "Snapdragon 662",
        "SM6125" to "Snapdragon 665",
        "SM6150" to "Snapdragon 675",
        "SM6225" to "Snapdragon 680",
        "SM6250" to "Snapdragon 690",
        "SM6350" to "Snapdragon 690",
        "SM6370" to "Snapdragon 695 / 6s Gen 3",
        "SM6375" to "Snapdragon 695",
        "SM6450" to "Snapdragon 6 Gen 1",
        "SM6475" to "Snapdragon 6 Gen 3",
        "SM7150" to "Snapdragon 730 / 730G / 732G",
        "SM7225" to "Snapdragon 750G",
        "SM7250" to "Snapdragon 765 / 765G / 768G",
        "SM7315" to "Snapdragon 780G",
        "SM7325" to "Snapdragon 778G",
        "SM7350" to "Snapdragon 780G",
        "SM7450" to "Snapdragon 7 Gen 1",
        "SM7435" to "Snapdragon 7s Gen 2",
        "SM7475" to "Snapdragon 7+ Gen 2",
        "SM7550" to "Snapdragon 7 Gen 3",
        "SM7635" to "Snapdragon 7s Gen 3",
        "SM7675" to "Snapdragon 7+ Gen 3",
        "SM8150" to "Snapdragon 855",
        "SM8150P" to "Snapdragon 855+",
        "SM8150-AC" to "Snapdragon 860",
        "SM8250" to "Snapdragon 865",
        "SM8250AC" to "Snapdragon 870",
        "SM8350" to "Snapdragon 888",
        "SM8450" to "Snapdragon 8 Gen 1",
        "SM8475" to "Snapdragon 8+ Gen 1",
        "SM8550" to "Snapdragon 8 Gen 2",
        "SM8635" to "Snapdragon 8s Gen 3",
        "SM8650" to "Snapdragon 8 Gen 3",
        "SM8750" to "Snapdragon 8 Elite",
        "SM8850" to "Snapdragon 8 Elite 2"
    )

    /**
     * Lowercase platform names used only by resolveByPlatformAlias, where a hit has confidence 85
     * and keeps the property value's original casing as its code.
     */
    private val qualcommPlatformMarketingMap: Map<String, String> = mapOf(
        "msmnile" to "Snapdragon 855",
        "kona" to "Snapdragon 865",
        "lahaina" to "Snapdragon 888",
        "taro" to "Snapdragon 8 Gen 1",
        "waipio" to "Snapdragon 8 Gen 1",
        "cape" to "Snapdragon 8+ Gen 1",
        "kalama" to "Snapdragon 8 Gen 2",
        "pineapple" to "Snapdragon 8 Gen 3",
        "sun" to "Snapdragon 8 Elite",
        "volcano" to "Snapdragon 8 Elite",
        "shima" to "Snapdragon 7 Gen 1",
        "yupik" to "Snapdragon 778G",
        "crow" to "Snapdragon 7 Gen 3",
        "parrot" to "Snapdragon 7s Gen 2",
        "blair" to "Snapdragon 6 Gen 1",
        "holi" to "Snapdragon 695",
        "bengal" to "Snapdragon 460 / 662",
        "trinket" to "Snapdragon 665",
        "atoll" to "Snapdragon 720G / 730G / 732G",
        "lito" to "Snapdragon 765 / 765G / 768G",
        "khaje" to "Snapdragon 6 / 7 series"
    )

    /**
     * Uppercase codes used twice: by buildSocInfoFromCode at confidence 100, and by
     * resolveByPlatformAlias on the uppercased property value at confidence 95.
     */
    private val mediatekCodeMarketingMap: Map<String, String> = mapOf(
        "MT6761" to "Helio A22",
        "MT6762" to "Helio P22 / A22 / G25",
        "MT6765" to "Helio P35 / G35",
        "MT6768" to "Helio G70 / G80 / G85",
        "MT6781" to "Helio G96",
        "MT6785" to "Helio G90 / G90T",
        "MT6789" to "Helio G99",
        "MT6833" to "Dimensity 700",
        "MT6853" to "Dimensity 720 / 800U / 930",
        "MT6873" to "Dimensity 800 / 820",
        "MT6875" to "Dimensity 8200 / 8200-Ultra",
        "MT6877" to "Dimensity 900",
        "MT6878" to "Dimensity 8200 / 8250",
        "MT6879" to "Dimensity 920",
        "MT6880" to "Dimensity 930",
        "MT6883" to "Dimensity 1000 / 1000+",
        "MT6885" to "Dimensity 1000L",
        "MT6886" to "Dimensity 7200 / 7200-Ultra",
        "MT6889" to "Dimensity 8300 / 8300-Ultra",
        "MT6891" to "Dimensity 1100",
        "MT6893" to "Dimensity 1200",
        "MT6895" to "Dimensity 8100 / 8000",
        "MT6983" to "Dimensity 9000",
        "MT6985" to "Dimensity 9200 / 9200+",
        "MT6989" to "Dimensity 9300 / 9300+",
        "MT6991" to "Dimensity 9400",
        "MT6993" to "Dimensity 9500 / 9500+"
    )

    /**
     * Same dual use as the previous table: explicit codes at 100, platform-property values at 95.
     */
    private val samsungCodeMarketingMap: Map<String, String> = mapOf(
        "EXYNOS9810" to "Exynos 9810",
        "EXYNOS9820" to "Exynos 9820",
        "EXYNOS9825" to "Exynos 9825",
        "EXYNOS990" to "Exynos 990",
        "EXYNOS1080" to "Exynos 1080",
        "EXYNOS1280" to "Exynos 1280",
        "EXYNOS1380" to "Exynos 1380",
        "EXYNOS1480" to "Exynos 1480",
        "EXYNOS2100" to "Exynos 2100",
        "EXYNOS2200" to "Exynos 2200",
        "EXYNOS2400" to "Exynos 2400",
        "S5E5515" to "Exynos 850",
        "S5E8825" to "Exynos 1280",
        "S5E8835" to "Exynos 1380",
        "S5E8845" to "Exynos 1480",
        "S5E9840" to "Exynos 9810",
        "S5E9820" to "Exynos 9820",
        "S5E9825" to "Exynos 9825",
        "S5E9830" to "Exynos 990",
        "S5E9845" to "Exynos 2100",
        "S5E9925" to "Exynos 2200",
        "S5E9945" to "Exynos 2400"
    )

    /**
     * Uppercase keys for explicit codes only; the alias step uses the lowercase twin below.
     */
    private val kirinCodeMarketingMap: Map<String, String> = mapOf(
        "KIRIN980" to "Kirin 980",
        "KIRIN985" to "Kirin 985",
        "KIRIN990" to "Kirin 990",
        "KIRIN9000" to "Kirin 9000",
        "KIRIN9000E" to "Kirin 9000E",
        "KIRIN9000S" to "Kirin 9000S",
        "KIRIN9010" to "Kirin 9010"
    )

    /**
     * Reached only from buildSocInfoFromCode, since the alias step never consults it.
     */
    private val unisocCodeMarketingMap: Map<String, String> = mapOf(
        "T310" to "Unisoc Tiger T310",
        "T606" to "Unisoc Tiger T606",
        "T610" to "Unisoc Tiger T610",
        "T612" to "Unisoc Tiger T612",
        "T616" to "Unisoc Tiger T616",
        "T618" to "Unisoc Tiger T618",
        "T620" to "Unisoc T620",
        "T700" to "Unisoc T700",
        "T740" to "Unisoc T740",
        "T750" to "Unisoc T750",
        "T760" to "Unisoc T760",
        "T770" to "Unisoc T770",
        "T820" to "Unisoc T820",
        "T9100" to "Unisoc T9100"
    )

    /**
     * Lowercase twin of the uppercase code table above, matched against lowercased property values
     * at confidence 95.
     */
    private val kirinPlatformMarketingMap: Map<String, String> = mapOf(
        "kirin980" to "Kirin 980",
        "kirin985" to "Kirin 985",
        "kirin990" to "Kirin 990",
        "kirin9000" to "Kirin 9000",
        "kirin9000e" to "Kirin 9000E",
        "kirin9000s" to "Kirin 9000S",
        "kirin9010" to "Kirin 9010"
    )

    /**
     * Uppercases the code and looks it up in the tenant maps, then in five built-in tables, each
     * hit at confidence 100. Without a hit, a prefix rule gives the vendor with the code itself as
     * name. Example: "mt12345" becomes "MT12345" and, if not listed, gets confidence 70. It
     * returns null when no prefix fits, so the caller tries its next pattern.
     */
    private fun buildSocInfoFromCode(rawCode: String, source: String): SocInfo? {
        val code = rawCode.uppercase(Locale.getDefault())
        // Tenant entries come first, so a tenant mapping replaces the built-in name for the same
        // code.
        tenantSocMappingList.forEach { entity ->
            entity.map?.get(code)?.let { marketingName ->
                return SocInfo(
                    manufacturer = entity.manufacturer,
                    code = code,
                    name = marketingName,
                    source = source,
                    confidence = 100
                )
            }
        }

        qualcommCodeMarketingMap[code]?.let { marketingName ->
            return SocInfo(
                manufacturer = "Qualcomm",
                code = code,
                name = marketingName,
                source = source,
                confidence = 100
            )
        }

        mediatekCodeMarketingMap[code]?.let { marketingName ->
            return SocInfo(
                manufacturer = "MediaTek",
                code = code,
                name = marketingName,
                source = source,
                confidence = 100
            )
        }

        samsungCodeMarketingMap[code]?.let { marketingName ->
            return SocInfo(
                manufacturer = "Samsung",
                code = code,
                name = marketingName,
                source = source,
                confidence = 100
            )
        }

        kirinCodeMarketingMap[code]?.let { marketingName ->
            return SocInfo(
                manufacturer = "Huawei",
                code = code,
                name = marketingName,
                source = source,
                confidence = 100
            )
        }

        unisocCodeMarketingMap[code]?.let { marketingName ->
            return SocInfo(
                manufacturer = "Unisoc",
                code = code,
                name = marketingName,
                source = source,
                confidence = 100
            )
        }

        // The order of the prefix checks matters: SM/SDM/MSM is tested before MT, EXYNOS/S5E and
        // KIRIN, and "T" comes last. A code matched by the APQ pattern but missing from the table
        // fits no prefix and yields null.
        return when {
            code.startsWith("SM") || code.startsWith("SDM") || code.startsWith("MSM") -> {
                SocInfo(
                    manufacturer = "Qualcomm",
                    code = code,
                    name = code,
                    source = source,
                    confidence = 70
                )
            }

            code.startsWith("MT") -> {
                SocInfo(
                    manufacturer = "MediaTek",
                    code = code,
                    name = code,
                    source = source,
                    confidence = 70
                )
            }

            code.startsWith("EXYNOS") || code.startsWith("S5E") -> {
                SocInfo(
                    manufacturer = "Samsung",
                    code = code,
                    name = code,
                    source = source,
                    confidence = 70
                )
            }

            code.startsWith("KIRIN") -> {
                SocInfo(
                    manufacturer = "Huawei",
                    code = code,
                    name = code,
                    source = source,
                    confidence = 70
                )
            }

            // Only one letter of prefix supports this guess, hence the lowest confidence, 60.
            code.startsWith("T") -> {
                SocInfo(
                    manufacturer = "Unisoc",
                    code = code,
                    name = code,
                    source = source,
                    confidence = 60
                )
            }

            else -> null
        }
    }

    /**
     * Insertion order sets the resolution order: SOC fields first, then Build fields, then system
     * properties. Each key doubles as the source name stored in the resulting SocInfo.
     */
    private fun collectSocCandidates(): LinkedHashMap<String, String> {
        val candidates = linkedMapOf<String, String>()

        // The SOC_MANUFACTURER and SOC_MODEL fields exist only from API level S.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            putIfNotBlank(candidates, "build.soc_manufacturer", Build.SOC_MANUFACTURER)
            putIfNotBlank(candidates, "build.soc_model", Build.SOC_MODEL)
        }

        putIfNotBlank(candidates, "build.hardware", Build.HARDWARE)
        putIfNotBlank(candidates, "build.board", Build.BOARD)
        putIfNotBlank(candidates, "build.product", Build.PRODUCT)
        putIfNotBlank(candidates, "build.device", Build.DEVICE)
        putIfNotBlank(candidates, "build.brand", Build.BRAND)
        putIfNotBlank(candidates, "build.manufacturer", Build.MANUFACTURER)
        putIfNotBlank(candidates, "build.model", Build.MODEL)

        // getProperty returns "" for an unreadable or missing property, and putIfNotBlank then
        // skips it.
        listOf(
            "ro.soc.manufacturer",
            "ro.soc.model",
            "ro.board.platform",
            "ro.mediatek.platform",
            "ro.vendor.mediatek.platform",
            "ro.hardware",
            "ro.boot.hardware",
            "ro.product.board",
            "ro.product.platform",
            "ro.vendor.qti.soc_model",
            "ro.vendor.qcom.platform",
            "ro.chipname"
        ).forEach { propertyKey ->
            putIfNotBlank(candidates, propertyKey, getProperty(propertyKey, ""))
        }

        return candidates
    }

    private fun putIfNotBlank(
        candidates: LinkedHashMap<String, String>,
        key: String,
        value: String?
    ) {
        // Null or blank values are left out, so resolvers can assume every stored value has text;
        // stored values are trimmed.
        if (value.isNullOrBlank()) return
        candidates[key] = value.trim()
    }

    private fun resolveByExplicitCode(candidateMap: Map<String, String>): SocInfo? {
        // Rebuilt on each call; word boundaries stop a code from matching inside a longer token,
        // and the optional space allows forms like "EXYNOS 990".
        val codePatterns = mutableListOf(
            Regex("\\bSM\\d{4,5}(?:AC|P)?\\b", RegexOption.IGNORE_CASE),
            Regex("\\bSDM\\d{3,4}[A-Z]?\\b", RegexOption.IGNORE_CASE),
            Regex("\\bAPQ\\d{4}\\b", RegexOption.IGNORE_CASE),
            Regex("\\bMSM\\d{4}\\b", RegexOption.IGNORE_CASE),
            Regex("\\bMT\\d{4,5}\\b", RegexOption.IGNORE_CASE),
            Regex("\\bEXYNOS\\s?\\d{3,4}\\b", RegexOption.IGNORE_CASE),
            Regex("\\bS5E\\d{4}\\b", RegexOption.IGNORE_CASE),
            Regex("\\bKIRIN\\s?\\d{3,4}[A-Z]?\\b", RegexOption.IGNORE_CASE),
            Regex("\\bT\\d{3,4}\\b", RegexOption.IGNORE_CASE)
        )
        // Within one candidate, tenant patterns are tried after the built-in ones; a tenant
        // pattern that fails to compile throws, and getSocInfo catches that.
        tenantSocRegexList.forEach { tenantPattern ->
            codePatterns.add(Regex(tenantPattern, RegexOption.IGNORE_CASE))
        }

        // Candidates form the outer loop, so the earliest candidate that yields any SocInfo wins
        // over a better pattern hit in a later one.
        candidateMap.forEach { (source, rawValue) ->
            val normalizedValue = rawValue.uppercase(Locale.getDefault())

            codePatterns.forEach { pattern ->
                val code = pattern.find(normalizedValue)?.value ?: return@forEach
                // Drops spaces so "EXYNOS 990" becomes "EXYNOS990", the key used by the table.
                val compactCode = code.replace(" ", "")
                // A null result (no table hit and no prefix rule) moves on to the next pattern and
                // candidate instead of stopping.
                buildSocInfoFromCode(compactCode, source)?.let { return it }
            }
        }

        return null
    }

    private fun resolveByPlatformAlias(candidateMap: Map<String, String>): SocInfo? {
        // Only these keys are consulted, in this order; Build.HARDWARE, BOARD and the other Build
        // fields take no part in alias resolution.
        val orderedKeys = listOf(
            "build.soc_model",
            "ro.soc.model",
            "ro.board.platform",
            "ro.mediatek.platform",
            "ro.vendor.mediatek.platform",
            "ro.hardware",
            "ro.boot.hardware",
            "ro.product.board",
            "ro.product.platform",
            "ro.vendor.qti.soc_model",
            "ro.vendor.qcom.platform",
            "ro.chipname"
        )

        orderedKeys.forEach { key ->
            val value = candidateMap[key] ?: return@forEach
            // Two casings are needed because the alias tables are lowercase-keyed and the code
            // tables uppercase-keyed.
            val normalized = value.lowercase(Locale.getDefault())
            val upper = value.uppercase(Locale.getDefault())

            // Tenant maps are matched on the lowercase value here, at confidence 90, before any
            // built-in alias.
            tenantSocMappingList.forEach { entity ->
                entity.map?.get(normalized)?.let { marketingName ->
                    return SocInfo(
                        manufacturer = entity.manufacturer,
                        code = value,
                        name = marketingName,
                        source = key,
                        confidence = 90
                    )
                }
            }

            qualcommPlatformMarketingMap[normalized]?.let { marketingName ->
                return SocInfo(
                    manufacturer = "Qualcomm",
                    code = value,
                    name = marketingName,
                    source = key,
                    confidence = 85
                )
            }

            mediatekCodeMarketingMap[upper]?.let { marketingName ->
                return SocInfo(
                    manufacturer = "MediaTek",
                    code = upper,
                    name = marketingName,
                    source = key,
                    confidence = 95
                )
            }

            samsungCodeMarketingMap[upper]?.let { marketingName ->
                return SocInfo(
                    manufacturer = "Samsung",
                    code = upper,
                    name = marketingName,
                    source = key,
                    confidence = 95
                )
            }

            kirinPlatformMarketingMap[normalized]?.let { marketingName ->
                return SocInfo(
                    manufacturer = "Huawei",
                    code = value,
                    name = marketingName,
                    source = key,
                    confidence = 95
                )
            }
        }

        return null
    }

    private fun resolveSocInfo(candidateMap: LinkedHashMap<String, String>): SocInfo {
        // Copies into a fresh ordered map, keeping the candidate order that both resolvers depend
        // on.
        val normalizedMap = linkedMapOf<String, String>()
        candidateMap.forEach { (key, value) ->
            normalizedMap[key] = value.trim()
        }

        // Explicit codes take precedence; platform aliases are tried only when no candidate held a
        // resolvable code.
        resolveByExplicitCode(normalizedMap)?.let { return it.copy() }
        resolveByPlatformAlias(normalizedMap)?.let { return it.copy() }

        // Default SocInfo when neither approach recognised anything.
        return SocInfo()
    }

    fun getSocInfo(): SocInfo {
        return try {
            // Nothing is cached: each call re-reads the Build fields and system properties and
            // re-runs both resolvers, and any exception produces a default SocInfo.
            resolveSocInfo(collectSocCandidates())
        } catch (e: Exception) {
            e.printStackTrace()
            SocInfo()
        }
    }

    //endregion 获取SOC

}
