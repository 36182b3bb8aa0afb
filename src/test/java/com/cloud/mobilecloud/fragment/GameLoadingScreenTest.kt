package com.cloud.mobilecloud.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.FeatureInfo
import android.hardware.input.InputManager
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.blankj.utilcode.util.SPUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.core.request.Repository
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.activity.GameContainerActivity
import com.cloud.mobilecloud.activity.GameTransferActivity
import com.cloud.mobilecloud.activity.MainActivity
import com.cloud.mobilecloud.activity.RouterActivity
import com.cloud.mobilecloud.dialog.GameExitDialogFragment
import com.cloud.mobilecloud.dialog.GameStartTipDialog
import com.cloud.mobilecloud.dialog.NoPlayTimeDialog
import com.cloud.mobilecloud.widget.GameLoadingView
import com.cloud.mobilecloud.widget.LoadingQuickQueueTipView
import com.cloud.mobilecloud.widget.MoveView
import com.cloud.test.DataTestSupport
import com.cloud.test.StandInServer
import com.cloud.test.ThreadSleepClock
import com.obrevo.game.EngineStandIn
import com.obrevo.mobile.entity.GameMsg
import com.obrevo.service.WLCGStartService
import com.welbenia.common.manager.MilinkAccount
import com.xiaomi.gamecenter.sdk.MiCommplatform
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInputEvent
import unnamed.GameStatsReporter
import unnamed.GameStatusViewModel
import unnamed.MainProviderAdapter
import unnamed.PrivacyDialogFragment
import unnamed.toJsonBody
import java.io.File
import java.time.Duration

/**
 * Jobs 3 to 18 as a user takes them: from the launcher intent through the privacy consent, the home
 * feed and a game's start tip to sign-in, and through the transfer page and the launch gate into the
 * game container, each opened from the intent the app started. The loading page shows the place in
 * the queue the stand-in server gives and downloads the game's super-resolution demo video;
 * the stream starts on the engine stand-in and its statistics reach the game page; a touch and a
 * key on the game reach it, and so does the text typed into the input the game asks for; the float
 * ball opens the in-game menu, whose network switch hides the network info; back opens the exit
 * dialog; play time is billed until the user, who has little of it, gets the no-time dialog, and
 * leaving the game from it ends the session on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi", shadows = [ThreadSleepClock::class])
class GameLoadingScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private var container: GameContainerActivity? = null

    @Before
    fun freshInstall() {
        DataTestSupport.restartRouter()
        DataTestSupport.displayFrames()
        StandInServer.start()
        // No consent given and nobody signed in (both outlive a single test).
        SPUtils.getInstance("app_privacy").clear(true)
        MilinkAccount.clearSession()
        // As in a new process: WorkManager keeps, for the whole JVM, the instance an earlier test's Application made.
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // The queue request describes the device, its features included.
        shadowOf(app.packageManager).addSystemAvailableFeature(FeatureInfo().apply { name = "android.hardware.touchscreen" })
        // Past the dialogs' anti-shake window after boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Leaving stops the SDK's work before the next test. */
    @After
    fun leaveTheGame() {
        container?.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aUserPlaysAGameFromTheLauncherToTheExit() {
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        DataTestSupport.frames(splash, 16)
        splash.fragments().filterIsInstance<PrivacyDialogFragment>().single().requireView()
            .requireViewById<View>(R.id.bt_confirm).performClick()
        val main = open(shadowOf(splash).nextStartedActivity) as MainActivity

        // Home: tap the game in the "Play now" module; its start tip starts it after sign-in.
        val home = main.supportFragmentManager.findFragmentByTag("tag_home") as MainFragment
        val list = home.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as MainProviderAdapter
        DataTestSupport.awaitFrames(main) { adapter.data.any { it.moduleType == 7 } }
        val row = adapter.data.indexOfFirst { it.moduleType == 7 && it.feedResBean?.gameId == "1001" }
        DataTestSupport.awaitFrames(main) { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        DataTestSupport.frames(main, 16)
        val tip = home.childFragmentManager.fragments.filterIsInstance<GameStartTipDialog>().single()
        tip.requireView().requireViewById<View>(R.id.start_game).performClick()
        // User 104 of the server's data (not a member, 120 s of play time) signs in to the SDK.
        assertTrue(MiCommplatform.getInstance().completeLogin(MiAccountInfo("mid-104", "st-104")))

        open(nextStarted(main), GameTransferActivity::class.java)
        open(nextStarted(main), RouterActivity::class.java)
        val container = open(nextStarted(main), GameContainerActivity::class.java) as GameContainerActivity
        this.container = container

        // The loading page shows the place in the queue, which runs down until the stream starts.
        val places = mutableListOf<String>()
        val loading = container.supportFragmentManager.findFragmentByTag("tag_game_loading")!!.requireView()
        loading.requireViewById<TextView>(R.id.tv_cur_position).doAfterTextChanged { places += it.toString() }
        // It shows the play time left in minutes, as the server counts it.
        val remain = loading.requireViewById<TextView>(R.id.tv_remain_time)
        val remains = mutableListOf(remain.text.toString()).apply { remain.doAfterTextChanged { add(it.toString()) } }
        DataTestSupport.awaitFrames(container) { container.supportFragmentManager.findFragmentByTag("tag_game_loading") == null }
        assertEquals("2", places.first())
        assertTrue(remains.toString(), "Free time left: 2分" in remains)
        // Game 1001's info names the server's demo video, which the loading page has downloaded.
        val video = File(app.cacheDir, "super_video.mp4")
        DataTestSupport.awaitFrames(container) { video.length() > 0 }
        assertEquals("super-resolution demo video stand-in", video.readText())
        val runningPage = container.supportFragmentManager.findFragmentByTag("tag_game_running")!!
        val running = runningPage.requireView()
        // The stream's statistics, as the SDK reports them, reach the game page, which keeps them
        // for its network info.
        GameStatsReporter.reportStatistics(GameMsg().apply { setBandWidth(2500000) }, WLCGStartService.getInstance().gameAdapter!!.listener)
        val status = ViewModelProvider(container)[GameStatusViewModel::class.java]
        DataTestSupport.awaitFrames(container) { status.netInfo.value?.bandWidth == 2500000 }

        // A touch in the middle of the game is the middle of the 1280 x 720 stream.
        val game = running.requireViewById<View>(R.id.fl_game_container)
        val at = IntArray(2).also { game.getLocationInWindow(it) }
        val x = at[0] + game.width / 2f
        val y = at[1] + game.height / 2f
        val t = SystemClock.uptimeMillis()
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        assertEquals("TouchEvent 0,1,0,640,360,2", EngineStandIn.lastInput())
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // A key of a keyboard plugged into the device: A (65).
        val keyboard = InputDevice.Builder().setId(7).setName("USB keyboard").setSources(InputDevice.SOURCE_KEYBOARD)
            .setKeyboardType(InputDevice.KEYBOARD_TYPE_ALPHABETIC).setExternal(true).build()
        shadowOf(app.getSystemService(InputManager::class.java)).apply {
            addInputDevice(keyboard)
            addInputDeviceKeys(7, intArrayOf(KeyEvent.KEYCODE_W, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_D, KeyEvent.KEYCODE_ESCAPE))
        }
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val key = KeyEvent(t, t + 50L * action, action, KeyEvent.KEYCODE_A, 0, 0, 7, 30, 0, InputDevice.SOURCE_KEYBOARD)
            Shadow.extract<ShadowInputEvent>(key).setDevice(keyboard)
            container.dispatchKeyEvent(key)
        }
        DataTestSupport.frames(container, 16)
        assertEquals("KeyboardEventV3 2,65", EngineStandIn.lastInput())

        // The game asks for text input with its own input method (imes 2, a text field): the
        // keyboard opens on the edit view, and what the user types there reaches the game.
        EngineStandIn.serverSends("open_ime", "", "{\"imes\":2,\"inputType\":1}")
        val keyboardShown = shadowOf(container.getSystemService(InputMethodManager::class.java))
        DataTestSupport.awaitFrames(container) { keyboardShown.isSoftInputVisible }
        val edit = container.window.decorView.findFocus() as EditText
        edit.onCreateInputConnection(EditorInfo())!!.commitText("gg", 1)
        assertEquals("DeviceData ime,{\"ultraData\":{\"text\":\"gg\",\"text_before\":\"\",\"start\":0,\"before\":0," +
            "\"count\":2,\"selectionStart\":2,\"selectionEnd\":2}},", EngineStandIn.lastCommand())

        // The float ball, out for a few seconds once the game starts (a tap while it slides out
        // only slides it out), opens the menu; its network switch hides the network info over the game.
        val ball = (running.requireViewById<ViewGroup>(R.id.wv_float_ball)).getChildAt(0) as MoveView
        DataTestSupport.awaitFrames(container) { !ball.disableMove && ball.getChildAt(0).translationX == 0f }
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val drawer = running.requireViewById<DrawerLayout>(R.id.drawer_layout)
        DataTestSupport.awaitFrames(container) { drawer.isDrawerOpen(Gravity.START) }
        val netInfo = running.requireViewById<View>(R.id.view_net_info)
        assertEquals(View.VISIBLE, netInfo.visibility)
        val netSwitch = container.getString(R.string.show_net_state)
        DataTestSupport.awaitFrames(container) { findText(drawer, netSwitch) != null }
        (findText(drawer, netSwitch)!!.parent as View).performClick()
        DataTestSupport.frames(container, 16)
        assertEquals(View.GONE, netInfo.visibility)

        // Back closes the menu, then opens the exit dialog; its cancel goes back to the game.
        back(container)
        assertFalse(drawer.isDrawerOpen(Gravity.START))
        back(container)
        val exit = container.fragments().filterIsInstance<GameExitDialogFragment>().single()
        exit.requireView().requireViewById<View>(R.id.tv_cancel).performClick()
        DataTestSupport.frames(container, 16)
        assertTrue(container.fragments().none { it is GameExitDialogFragment })

        // Play time is billed (every 20 s) against the server's 120 s; the last minute counts down
        // to the no-time dialog.
        DataTestSupport.awaitFrames(container, 1000) { runningPage.childFragmentManager.fragments.any { it is NoPlayTimeDialog } }
        assertTrue(container.gameControlViewModel.getBillingLiveData().value!!.data!!.availablePlaySeconds < 120)
        val dialog = runningPage.childFragmentManager.fragments.filterIsInstance<NoPlayTimeDialog>().single().requireView()
        assertEquals(container.getString(R.string.no_play_time_dialog_tip), dialog.requireViewById<TextView>(R.id.tv_title).text.toString())

        // Leaving from it leaves the game and ends the session on the server.
        dialog.requireViewById<View>(R.id.tv_cancel).performClick()
        DataTestSupport.awaitFrames(container) {
            container.isFinishing && runBlocking { Repository.instance.billing("MTA0", "1001", toJsonBody("{}")) }.code == 4004
        }
    }

    /** The loading view's progress ticks run on a thread of their own, which ends once the view stops. */
    @Test
    fun aStoppedLoadingViewLeavesNoTickThread() {
        val ticks = { Thread.getAllStackTraces().keys.filter { it.name == "GameLoadingView" } }
        val before = ticks()
        val view = GameLoadingView(app)
        view.startLogin()
        val thread = (ticks() - before.toSet()).single()
        view.stopAnimator()
        thread.join(5000)
        assertFalse(thread.isAlive)
    }

    /** A quick-queue tip hidden while it bobs shows again for the next session. */
    @Test
    fun aQuickQueueTipHiddenWhileItBobsShowsForTheNextSession() {
        val tip = LoadingQuickQueueTipView(app)
        tip.updateQuickQueueTip(false)
        AppGlobal.instance.sessionId = "session-1"
        tip.updateQuickQueueTip(true)
        tip.updateQuickQueueTip(false)
        AppGlobal.instance.sessionId = "session-2"
        tip.updateQuickQueueTip(true)
        assertEquals(View.VISIBLE, tip.visibility)
    }

    private fun open(intent: Intent, expected: Class<out Activity>? = null): Activity {
        val name = intent.component!!.className
        expected?.let { assertEquals(it.name, name) }
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
    }

    /** The next activity the app started (requests to the system's permission page aside). */
    private fun nextStarted(window: Activity): Intent {
        while (true) {
            DataTestSupport.awaitFrames(window) { shadowOf(app).peekNextStartedActivity() != null }
            val next = shadowOf(app).nextStartedActivity
            if (next.component?.packageName == app.packageName) return next
        }
    }

    private fun back(window: Activity) {
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        DataTestSupport.frames(window, 500)
    }

    private fun Activity.fragments() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments

    private fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
