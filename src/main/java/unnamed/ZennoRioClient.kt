/*
 * Acts as a process-wide singleton facade that forwards cloud-gaming calls to an engine built by
 * EngineFactory2. init(app) must run first: it creates the engine once, stores the Application,
 * registers activity lifecycle callbacks and loads CloudEnv. Most forwarding methods do nothing
 * until the engine exists, while a few call it directly and so need init first. attachActivity
 * lazily builds a PipeGameSession from the global ids set by setClientVariables, and exitGame
 * tears that session down so the next attach builds a fresh one.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.cloud.common.track.RTLoggerManager
import com.cloud.core.Environment
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.InitParamBean
import com.cloud.core.bean.Interest
import com.cloud.core.bean.LoadGameParam
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.bean.PipeBaseDataBean
import com.cloud.core.bean.PipeParams
import com.cloud.core.bean.StartGameParam
import com.cloud.core.interfaces.ZennoRioStatus
import com.cloud.core.utils.AppActivityManager
import java.util.concurrent.atomic.AtomicBoolean

object ZennoRioClient : ZennoRioController {
    /**
     * Exposes the object to Java callers both as an instance getter and as a static getInstance,
     * each returning the same singleton.
     */
    @get:JvmName("instance") val instance: ZennoRioClient get() = this
    @JvmStatic fun getInstance(): ZennoRioClient = this

    /**
     * Set only by init(app); the isInitialized checks guard against use before then.
     */
    private lateinit var engine: ZennoRioController
    /**
     * Created by the first attachActivity and cleared by exitGame.
     */
    private var session: PipeResultHandler? = null
    private var registered: Boolean = false
    private lateinit var application: Application
    private lateinit var mLoadGameParam: LoadGameParam
    /**
     * Makes init(app) run its setup at most once, even across threads.
     */
    private val engineInit = AtomicBoolean(false)

    override fun keepAliveForGame() {
        if(!::engine.isInitialized)return;
        engine.keepAliveForGame()
    }
    override fun stopAudio() {
        if(!::engine.isInitialized)return;
        engine.stopAudio()
    }
    override fun setDisplay(gameDisplay: GameDisplay) {
        if(!::engine.isInitialized)return;
        engine.setDisplay(gameDisplay)
    }

    override fun setMouseVisible(flag: Boolean) {
        if(!::engine.isInitialized)return;
        engine.setMouseVisible(flag)
    }

    override val sessionId: String get() {
        // Returns the placeholder "N/A" before the engine exists, instead of throwing.
        if(!::engine.isInitialized)return "N/A";
        return engine.sessionId
    }

    override fun onGameData(data: String) {
        if(!::engine.isInitialized)return;
      engine.onGameData(data)
    }

    override fun onGameStatus(status: String) {
        if(!::engine.isInitialized)return;
       engine.onGameStatus(status)
    }

    override fun defaultOnGenericMotionEvent(event: MotionEvent) {
        if(!::engine.isInitialized)return;
       engine.defaultOnGenericMotionEvent(event)
    }

    override fun defaultOnKeyDown(keyCode: Int, event: KeyEvent) {
        if(!::engine.isInitialized)return;
        engine.defaultOnKeyDown(keyCode, event)
    }

    override fun defaultOnKeyUp(keyCode: Int, event: KeyEvent) {
        if(!::engine.isInitialized)return;
      engine.defaultOnKeyUp(keyCode, event)
    }

    override fun sendStrToClipboard(content: String) {
        if(!::engine.isInitialized)return;
        engine.sendStrToClipboard(content)
    }

    override fun sendMouseEvent(keyCode: Int, action: Int, relX: Float, relY: Float, absX: Float, absY: Float) {

        if(!::engine.isInitialized)return;
        engine.sendMouseEvent(keyCode, action, relX, relY, absX, absY);

    }

    override fun sendJoystickEvent(userIndex: Int, type: Int, xValue: Int, yValue: Int) {
        if(!::engine.isInitialized)return;
      engine.sendJoystickEvent(userIndex, type, xValue, yValue);
    }

    override fun sendKeyEvent(userIndex: Int, keyCode: Int, action: Int) {
        if(!::engine.isInitialized)return;
       engine.sendKeyEvent(userIndex, keyCode, action)
    }

    fun dispatchActivityResult(result: ActivityResult) {
        // Does nothing while no session is attached.
        session?.onActivityResult(result);
    }

    /**
     * Unlike the guarded methods, dispose and release reach the engine directly. Calling them, or
     * the menu helpers built on them, before init(app) throws because the lateinit engine is
     * unset.
     */
    override fun dispose() {
        engine.dispose()
    }

    override fun release() {
      engine.release()
    }

    /** The in-game menu's restart: the engine's release restarts the game. */
    fun reconnectGame() = release()

    /** The in-game menu's Steam restart: the engine's dispose restarts Steam. */
    fun reconnectSteam() = dispose()

    /** The in-game menu's end of the game: the engine's stopAudio kills the game. */
    fun killGame() = stopAudio()
    /**
     * Throws IllegalStateException when init(app) has not created the engine; getApplication
     * relies on this check.
     */
    fun checkInitialized() {
        if (!::engine.isInitialized) {
            throw IllegalStateException("MICloudClient 未调用init方法")
        }
    }

    fun getApplication():Application{
        checkInitialized();
        return application;
    }

    fun getLoadGameParam():LoadGameParam{
        // Throws if loadGame has not yet stored a parameter, since this lateinit field is set only
        // there.
        return mLoadGameParam;
    }

    fun attachActivity(activity: FragmentActivity,bean:PipeBaseDataBean?,activityLauncher: ActivityResultLauncher<Intent>,callback: ResultCallback,creator: StringFactory){
        // Reuses an existing session, so the activity, launcher, callback and creator from the
        // first call stay in effect until exitGame clears it.
        if (session == null) {
            // The pipe parameters take globalId and cloudChannelId as they are when the session is
            // first built, so setClientVariables must come before this call.
            val globalVariables = Environment.INSTANCE.globals;

            session = PipeGameSession(
                PipeParams(globalVariables.globalId, globalVariables.cloudChannelId),
                activity,
                activityLauncher,
                callback,
                creator
            );
        }
        // Every call, whether or not it built a new session, hands the activity and bean to the
        // session.
        session?.handlePipeData(activity,bean);
    }

    /**
     * This overload of init forwards only after init(app) has built the engine.
     */
    override fun init(initParam: InitParamBean, listener: InitCallback) {
        if(!::engine.isInitialized)return;
       engine.init(initParam, listener)
    }

    fun init(app: Application) {
        // compareAndSet flips the flag before the engine is built, so a second caller returns at
        // once. If createEngine throws, the flag stays true and init(app) will not retry.
        if (engineInit.compareAndSet(false, true)) {
            val engine2: EngineFactory2 = EngineFactory2();
            engine = engine2.createEngine(app)
            application = app;
            if (!registered) {
                app.registerActivityLifecycleCallbacks(AppActivityManager.getInstance())
                registered = true
            }
            CloudEnv.loadEnv();
        }
    }

    override fun startQueue(nodeItem: NodeResultItem, quickQueue: Boolean, interest: Interest?, needKick: Boolean) {
        if(!::engine.isInitialized)return;
       engine.startQueue(nodeItem, quickQueue, interest, needKick)
    }

    override fun onKeyBoardEvent(keyCode: Int, action: Int) {
        if(!::engine.isInitialized)return;
        engine.onKeyBoardEvent(keyCode, action)
    }

    override fun onPause() {
        if(!::engine.isInitialized)return;
        engine.onPause()
    }

    override fun onResume() {
        if(!::engine.isInitialized)return;
       engine.onResume()
    }

    override fun openVibration(enable: Boolean) {
        if(!::engine.isInitialized)return;
        engine.openVibration(enable)
    }

    override fun chooseNode(nodeList: List<NodeResultItem>, listener: NodeListCallback) {
        if(!::engine.isInitialized)return;
       engine.chooseNode(nodeList, listener)
    }

    override fun loadGame(loadGameParam: LoadGameParam, listener: StatusListener) {
        // Stores the parameter for getLoadGameParam before forwarding; this call has no
        // initialization guard.
        mLoadGameParam = loadGameParam;
        engine.loadGame(loadGameParam, listener)
    }

    override fun startGame(activity: Activity,container: FrameLayout, startGameParam: StartGameParam, listener: GameStreamListener) {
        if(!::engine.isInitialized)return;
        engine.startGame(activity, container,startGameParam,listener)
    }

    override fun reconnectServer() {
        if(!::engine.isInitialized)return;
        engine.reconnectServer()
    }

    /**
     * Like setGameResolution and startVideo, this reads the engine without a guard, so it needs
     * init(app) first.
     */
    override val gameStatus: ZennoRioStatus get() {
        return engine.gameStatus
    }

    override fun setGameResolution(w: Int, h: Int) {
        return engine.setGameResolution(w, h)
    }

    override fun setDebugMode(debug: Boolean) {
        if(!::engine.isInitialized)return;
       engine.setDebugMode(debug)
    }

    override fun startVideo() {
        engine.startVideo()
    }

    override fun exitGame() {
        if(!::engine.isInitialized)return;
     // The engine shuts down first. Then the session is cleared and dropped so the next
     // attachActivity builds a new one, and the run log channel is cleared.
     engine.exitGame()
        registered = false;
        session?.clear();
        session = null;
        RTLoggerManager.instance.clear("MiZennoRio_Run");
    }

    override fun sendMSGToGame(message: String) {
        if(!::engine.isInitialized)return;
        engine.sendMSGToGame(message)
    }

    fun initPlatform(context: Context) {
       // Touches neither the engine nor the session; it only initializes DeviceInfo3 with the
       // context.
       DeviceInfo3.init(context);
    }

    fun setClientVariables(fromApp:String,clientIp:String,deviceType:String,guideChannelId:String,cloudChannelId:String,globalId:String,vendorId:String){
        // Writes straight into the shared Environment globals, which attachActivity reads when it
        // first builds a session.
        val globalVariables = Environment.INSTANCE.globals;
        globalVariables.fromApp = fromApp;
        globalVariables.clientIp = clientIp;
        globalVariables.deviceType = deviceType;
        globalVariables.guideChannelId = guideChannelId;
        globalVariables.cloudChannelId = cloudChannelId;
        globalVariables.globalId = globalId;
        globalVariables.vendorId = vendorId;
    }
}
