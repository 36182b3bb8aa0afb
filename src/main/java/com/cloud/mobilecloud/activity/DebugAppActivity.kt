/*
 * Fills a debug screen with account, build, device and screen details, and lets the user switch a
 * cached environment choice and open a game by name. BaseActivity drives the flow: initView picks
 * which rows are visible and builds the environment spinner, initData fills the text views, and
 * initListener wires the close and launch actions. The user-agent text comes from getUserAgent,
 * which reads system properties through getSystemProperty and getDeviceModelName and keeps the
 * results in the nullable fields so each is computed once per activity instance. The spinner's
 * position is saved in MMKV and restored the next time the screen opens.
 */
package com.cloud.mobilecloud.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobile.databinding.ActivityDebugAppBinding
import com.cloud.mobilecloud.R
import com.cloud.router.mobile.AppNavigator
import com.welbenia.common.RpcType
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvi.base.BaseActivity
import unnamed.Logger
import unnamed.AppConfig
import unnamed.CloudEnvironment

class DebugAppActivity : BaseActivity<ActivityDebugAppBinding>() {

    /**
     * Built on the first getUserAgent call and reused afterwards; null means not yet computed.
     */
    private var userAgent: String? = null
    private var deviceName: String? = null
    /**
     * Cached by getDeviceModelName; once it holds any string, even an empty one, that method
     * returns it without reading properties again.
     */
    private var marketName: String? = null

    /**
     * Spinner item. toString gives the label the ArrayAdapter shows. Equality needs both the label
     * and the RpcType to match, so two items that share STAGING but have different labels are
     * still unequal.
     */
    class EnvOption(val envString: String, private val gameName: RpcType) {
        override fun toString(): String {
            return envString
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EnvOption) return false

            if (envString != other.envString) return false
            if (gameName != other.gameName) return false

            return true
        }

        /**
         * Combines the same two fields that equals compares, so equal options hash alike.
         */
        override fun hashCode(): Int {
            return 31 * envString.hashCode() + gameName.hashCode()
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        binding.tvUserId.text = MilinkAccount.getInstance().getUserId().toString()
        binding.tvBuildType.text = "release"
        binding.tvBranch.text = ""
        binding.tvVersion.text = AppConfig.versionName.toString()
        binding.tvSdkVersion.text = "3.4.1.200"
        binding.tvUa.text = getUserAgent()
        val screenWidth: Int = ScreenUtils.getScreenWidth()
        val screenHeight: Int = ScreenUtils.getScreenHeight()
        // For a 1080 by 2340 screen this shows " w : 1080 , h : 2340".
        binding.tvScreenFit.text = " w : $screenWidth , h : $screenHeight"
        binding.tvCurrentEnv.text = CloudEnvironment.env.toString()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.title.setOnClickListener { closePage(this,it) }
        binding.rlOpenZennoRio.setOnClickListener { openZennoRio(this,it) }
    }

    /**
     * The standalone app, with neither SDK mode on, shows the app version, game launch and app
     * environment rows. Either SDK mode shows the SDK version and SDK environment rows instead.
     * The spinner is set up in both cases.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (!AppGlobal.getInstance().isSdkMode() && !AppGlobal.getInstance().isSdkEmbedMode()) {
            binding.rlSdkVersion.visibility = View.GONE
            binding.rlVersion.visibility = View.VISIBLE
            binding.rlOpenZennoRio.visibility = View.VISIBLE
            binding.rlAppEnv.visibility = View.VISIBLE
            binding.rlSdkEnv.visibility = View.GONE
        } else {
            binding.rlSdkVersion.visibility = View.VISIBLE
            binding.rlVersion.visibility = View.GONE
            binding.rlOpenZennoRio.visibility = View.GONE
            binding.rlAppEnv.visibility = View.GONE
            binding.rlSdkEnv.visibility = View.VISIBLE
        }
        setupEnvSpinner()
    }

    private fun closePage(activity:DebugAppActivity,view:View){
        activity.finish()
    }

    /**
     * Does nothing when the text box is empty; a null launch config is passed on as an empty
     * string.
     */
    private fun openZennoRio(activity:DebugAppActivity,view:View){
        val gameName = activity.binding.etOpenZennoRio.getText().toString()
        if(gameName.isNotEmpty()){
            val config = AppGlobal.getInstance().getLaunchConfig()
            AppNavigator.getInstance().navigateToGame(gameName, config?:"")
        }
    }

    /**
     * Calls the hidden SystemProperties.get(key) through reflection. Any exception, such as the
     * class or method not being found, is logged and turns into an empty string.
     */
    fun getSystemProperty(key: String): String {
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val method = systemProperties.getMethod("get", String::class.java)
            return method.invoke(null, *arrayOf<Any?>(key)) as String
        } catch (e: Exception) {
            Log.w("", "", e)
        }
        return ""
    }

    /**
     * Joins manufacturer, model name, display id, SDK level and device with "|", giving for
     * example "M|X1|B.1|33|x1". The result is then cached.
     */
    fun getUserAgent(): String {
        if (userAgent == null) {
            val buffer = StringBuffer()
                .append(getSystemProperty("ro.product.manufacturer")).append("|")
                .append(getDeviceModelName()).append("|")
                .append(getSystemProperty("ro.build.display.id")).append("|")
                .append(getSystemProperty("ro.build.version.sdk")).append("|")
            if (this.deviceName == null) {
                this.deviceName = getSystemProperty("ro.product.device")
            }
            userAgent = buffer.append(this.deviceName).toString()
        }
        return userAgent.toString()
    }

    /**
     * Only the list position is saved, not the option itself, so reordering emvArray changes what
     * a saved index points to.
     */
    fun setupEnvSpinner() {
        // env option
        val emvArray = arrayOf(
            EnvOption("默认环境", RpcType.STAGING),
            EnvOption("测试环境", RpcType.STAGING),
            EnvOption("预发环境", RpcType.PREVIEW),
            EnvOption("正式环境", RpcType.ONLINE)
        )

        val envAdapter = ArrayAdapter(this, R.layout.item_debug_spinner, emvArray)
        envAdapter.setDropDownViewResource(R.layout.item_debug_spinner_drop)
        binding.spSwitchSdkEnv.adapter = envAdapter

        //读取上次操作的环境
        val idx = PMMKV.getInstance().getMmkv()?.getInt("tag_cache_debug_env_index", 0)
        // idx is null only when MMKV is unavailable; the spinner then keeps its default first
        // item. A missing key reads as 0.
        if (idx != null) {
            binding.spSwitchSdkEnv.setSelection(idx)
        }
        // Each selection is logged and its position written back under the same key that is read
        // above, so the choice survives the next visit.
        binding.spSwitchSdkEnv.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try {
                    Logger.log("cache sdk env:$position  , envString ${(binding.spSwitchSdkEnv.selectedItem as? EnvOption)?.envString}")
                    PMMKV.getInstance().getMmkv()?.putInt("tag_cache_debug_env_index", position)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                return
            }

        }
    }

    fun getDeviceModelName(): String {
        if (marketName == null) {
            try {
                marketName = getSystemProperty("ro.product.marketname")
                // This recursive call returns at once, because marketName is already non-null. It
                // only tests whether the market name property was empty, and if so Build.MODEL is
                // used instead.
                if (TextUtils.isEmpty(getDeviceModelName())) {
                    marketName = Build.MODEL
                }
            } catch (e: Exception) {
                Log.w("", "", e)
            } catch (e: NoClassDefFoundError) {
                Log.e("", "", e)
            } catch (e: NoSuchFieldError) {
                Log.e("", "", e)
            } catch (e: NoSuchMethodError) {
                Log.e("", "", e)
            }
            // This runs after any caught error, or when Build.MODEL was also empty, and falls back
            // to the ro.product.model property.
            if (TextUtils.isEmpty(marketName)) {
                marketName = getSystemProperty("ro.product.model")
            }
        }
        return marketName.toString()
    }
}
