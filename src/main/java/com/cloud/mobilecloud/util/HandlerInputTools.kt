/*
 * Process-wide singleton that tracks game controllers of two kinds: external physical gamepads
 * reported by InputManager, and controllers added per user nickname. addListener obtains the
 * InputManager, stores the listener and scans current devices for it. startListening registers
 * this object for device add and remove callbacks, which arrive on a dedicated HandlerThread.
 * controllerMap holds both kinds, while gamepadMap holds only physical ones, so device removals
 * ignore user ids.
 */
package com.cloud.mobilecloud.util

import android.content.Context
import android.hardware.input.InputManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.InputDevice
import unnamed.GameController
import unnamed.Logger
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

class HandlerInputTools : InputManager.InputDeviceListener {
    private val controllerMap = hashMapOf<Int, GameController?>()
    /**
     * Copy-on-write, so forEach iterates a snapshot and a listener may remove itself inside a
     * callback. A null entry would throw at the !! in each notification loop.
     */
    private val listeners: CopyOnWriteArraySet<InputListener?> = CopyOnWriteArraySet<InputListener?>()
    // User controllers count down from -2; gamepads keep their input device ids, which are not
    // negative, so the two kinds never share a key in controllerMap.
    private val idCounter = AtomicInteger(-1)
    private val nicknameIds = hashMapOf<String, Int>()
    /**
     * Subset of controllerMap holding only physical gamepads; onInputDeviceRemoved acts only on
     * ids found here.
     */
    private val gamepadMap = hashMapOf<Int, GameController?>()
    private val handlerThread: HandlerThread = HandlerThread("GameControllerHandler")
    private val eventHandler: InputEventHandler
    @Volatile
    private var initialized = false

    /**
     * Handles no messages; it exists to give the device listener callbacks the handler thread's
     * looper.
     */
    inner class InputEventHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
        }
    }

    private var inputManager: InputManager? = null

    // type 1: physical gamepad, type 2: controller of a joined user
    private fun createController(deviceId: Int, devName: String, type: Int): GameController {
        return GameController(deviceId, devName, type, true, SystemClock.elapsedRealtime())
    }

    /**
     * Does nothing, not even call the listener, if the InputManager is missing. Devices already in
     * controllerMap are skipped, so a rescan for a later listener keeps the existing controllers.
     * The full list, user controllers included, goes only to the listener passed in.
     */
    private fun scanForControllers(listener: InputListener?){
        val deviceIds = inputManager?.inputDeviceIds
        if(deviceIds == null){
            return
        }
        for (deviceId in deviceIds) {

            val device = getInputDevice(deviceId)
            val deviceSource = device?.sources ?: continue
            val sourceStr = deviceSource.toString()
            Logger.debug("findControllers  deviceId = $deviceId  source = $sourceStr  deviceType = ${InputDeviceUtils.getDeviceType(
                device)}  isExternal = ${isExternalDevice(device)}")

            if (device != null) {
                if (InputDeviceUtils.getDeviceType(device) == InputDeviceUtils.DeviceType.GAMEPAD && isExternalDevice(device)) {
                    if(controllerMap.containsKey(deviceId)){
                        continue
                    }
                    controllerMap[deviceId] = createController(deviceId, device.name, 1)
                    gamepadMap[deviceId] = controllerMap[deviceId]
                }
            }
        }
        val gamepadList = getControllerList()
        listener?.onControllersFound(gamepadList)
    }

    fun getController(deviceId: Int): GameController? {
        return controllerMap[deviceId]
    }

    fun getControllerList(): List<GameController?> {
        return controllerMap.values.toMutableList()
    }

    interface InputListener {
        fun onControllersFound(connControllers: List<GameController?>)
        fun onControllerAdded(deviceId: Int)
        fun onControllerRemoved(deviceId: Int, gameController: GameController?)
    }

    private fun getInputDevice(id: Int): InputDevice? {
        return inputManager?.getInputDevice(id)
    }

    // Below Android 10 the external flag is unavailable, so no device counts as external
    fun isExternalDevice(device: InputDevice?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, a null device counts as external.
            device?.isExternal ?: true
        } else {
             false
        }
    }

    fun addUserController(userIndex: Int, avatar: String?, nickname: String) {
        // The first call yields -2, the next -3, and so on. Reusing a nickname points it at the
        // new id.
        val id = idCounter.decrementAndGet()
        nicknameIds[nickname] = id
        controllerMap[id] = createController(id, nickname, 2)
        listeners.forEach {
            it!!.onControllerAdded(id)
        }
    }

    fun removeUserController(nickname: String) {
        // An unknown nickname returns without notifying anyone.
        val id = nicknameIds[nickname] ?: return
        val controller = controllerMap[id]
        controllerMap.remove(id)
        listeners.forEach {
            it!!.onControllerRemoved(id, controller)
        }
    }

    /**
     * Listeners are cleared too, so no callbacks reach anyone until addListener is called again.
     * gamepadMap and nicknameIds keep their entries.
     */
    fun clearControllers() {
        controllerMap.clear()
        listeners.clear()
    }


    fun addListener(context: Context, listener: InputListener?) {
        if(inputManager == null){
            inputManager = context.getSystemService(Context.INPUT_SERVICE) as InputManager
        }
        // A listener already present returns before the scan, so it is not told about the
        // controllers again.
        if (listeners.contains(listener)) {
            return
        }

        listeners.add(listener)
        scanForControllers(listener)
    }

    fun startListening(context: Context) {
        // Double-checked: the volatile read skips the lock after the first registration, and the
        // second check inside the lock keeps two threads from registering twice.
        if(initialized){
            return
        }
        synchronized(this){
            if(initialized){
                return
            }
            if(inputManager == null){
                inputManager = context.getSystemService(Context.INPUT_SERVICE) as InputManager
            }
            inputManager?.registerInputDeviceListener(this, eventHandler)
            initialized = true
        }
    }

    fun removeListener(listener: InputListener?) {
        listeners.remove(listener)
    }

    override fun onInputDeviceAdded(deviceId: Int) {
        val device = getInputDevice(deviceId)
        val deviceSource = device?.sources ?: return
        val sourceStr = deviceSource.toString()
        Logger.debug("onInputDeviceAdded  deviceId = $deviceId  source = $sourceStr  deviceType = ${InputDeviceUtils.getDeviceType(
            device)}  isExternal = ${isExternalDevice(device)}")

        if (device != null) {
            if (InputDeviceUtils.getDeviceType(device) == InputDeviceUtils.DeviceType.GAMEPAD && isExternalDevice(device)) {
                // Unlike the scan, this replaces any existing entry for the id.
                controllerMap[deviceId] = createController(deviceId, device.name, 1)
                gamepadMap[deviceId] = controllerMap[deviceId]
                listeners.forEach {
                    it!!.onControllerAdded(deviceId)
                }
            }
        }

    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        // User controllers have negative ids that are never stored here, and non-gamepad devices
        // were never added, so both return early.
        val controller = gamepadMap[deviceId] ?: return
        controllerMap.remove(deviceId)
        gamepadMap.remove(deviceId)
        listeners.forEach {
            it!!.onControllerRemoved(deviceId, controller)
        }

    }

    override fun onInputDeviceChanged(deviceId: Int) {

    }
    companion object {

        /**
         * lazy is synchronized by default, so only one instance is created however many threads
         * ask.
         */
        private val instance: Lazy<HandlerInputTools> = lazy { HandlerInputTools() }

        @JvmStatic
        fun getInstance(): HandlerInputTools {
            return resolveInstance()
        }

        fun resolveInstance(): HandlerInputTools {
            return instance.value
        }
    }

    init {
        // The thread must be started first, because getLooper returns null for a thread that has
        // not been started.
        handlerThread.start()
        eventHandler = InputEventHandler(handlerThread.looper)

    }
}
