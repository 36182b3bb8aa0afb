package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * The app's dialog base: anti-shake showing, with the class name as the default tag.
 */
open class BaseDialogFragment : AntiShakeDialogFragment() {

    /**
     * The page name that click and view tracking report for this dialog.
     */
    open val trackPageName: String = ""

    private var canceledOnTouchOutside = true
    private var windowGravity: Int? = null
    private var fullscreen = false
    private var keepScreenOn = false
    private var titleVisible = true
    private var statusBarVisible = true
    private var dimAmount: Float? = null
    private var fullWidth = false
    private var fullHeight = false
    private var fullWindow = false
    private var edgeToEdge: Boolean? = null
    private var windowAnimsAllowed = true
    private var darkModeAllowed = false
    private var windowWidth: Int? = null
    private var adjustResize = false

    /**
     * The activity the dialog is attached to.
     */
    val mActivity: FragmentActivity
        get() = requireActivity()

    fun defaultTag(): String = fragmentTag

    open fun showWithDefaultTag(manager: FragmentManager) {
        showWithTag(manager, defaultTag())
    }

    /**
     * The dialog style (DialogFragment.STYLE_NORMAL, STYLE_NO_TITLE, ...) with the current theme.
     * Must be called before the dialog is created.
     */
    fun setDialogType(style: Int) {
        setStyle(style, theme)
    }

    fun setDialogStyle(style: Int) = setDialogType(style)

    /**
     * The plain dialog look: no title bar.
     */
    fun initDialogStyle() = setDialogType(DialogFragment.STYLE_NO_TITLE)

    fun setupWindow() = initDialogStyle()

    /**
     * Whether a touch outside the dialog closes it.
     */
    fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutside = cancel
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    fun setOutsideCancelable(cancel: Boolean) = setCanceledOnTouchOutside(cancel)

    fun setCancelOnTouchOutside(cancel: Boolean) = setCanceledOnTouchOutside(cancel)

    fun setTouchOutsideEnabled(cancel: Boolean) = setCanceledOnTouchOutside(cancel)

    fun makeShort(cancel: Boolean) = setCanceledOnTouchOutside(cancel)

    /**
     * How dark the screen behind the dialog is (0: not dimmed).
     */
    fun setDimAmount(amount: Float) {
        dimAmount = amount
        applyWindow()
    }

    /**
     * The window's width in pixels (ViewGroup.LayoutParams.MATCH_PARENT for the screen's width).
     */
    fun setDialogWidth(width: Int) {
        windowWidth = width
        applyWindow()
    }

    fun setFullWidth() = setDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * transparent: the screen behind the dialog is not dimmed; false keeps the theme's dim.
     */
    fun transparency(transparent: Boolean) {
        if (transparent) setDimAmount(0f)
    }

    /**
     * The window shrinks above the soft keyboard.
     */
    fun setAdjustResize() {
        adjustResize = true
        applyWindow()
    }

    /**
     * When false, the back key is consumed and does not close the dialog (until a later key listener
     * replaces this one).
     */
    fun setBackPressEnabled(enabled: Boolean) {
        dialog?.setOnKeyListener(if (enabled) null else DialogInterface.OnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        })
    }

    fun setWindowGravity(gravity: Int) {
        windowGravity = gravity
        applyWindow()
    }

    /**
     * fullscreen: the window fills the screen and hides the status bar; keepScreenOn: the screen
     * stays on while the dialog shows.
     */
    fun configureWindow(fullscreen: Boolean, keepScreenOn: Boolean) {
        this.fullscreen = fullscreen
        this.keepScreenOn = keepScreenOn
        applyWindow()
    }

    fun setWindowFlags(fullscreen: Boolean, keepScreenOn: Boolean) = configureWindow(fullscreen, keepScreenOn)

    fun setWindowStyle(fullscreen: Boolean, keepScreenOn: Boolean) = configureWindow(fullscreen, keepScreenOn)

    fun overlayDismiss(fullscreen: Boolean, keepScreenOn: Boolean) = configureWindow(fullscreen, keepScreenOn)

    fun setFullScreen(fullscreen: Boolean) = configureWindow(fullscreen, keepScreenOn)

    /**
     * titleVisible: the dialog's own title bar; statusBarVisible: the system status bar above the
     * dialog.
     */
    fun setTitleBarVisible(titleVisible: Boolean, statusBarVisible: Boolean) {
        this.titleVisible = titleVisible
        this.statusBarVisible = statusBarVisible
        if (!titleVisible) {
            // A window feature can only be requested before the dialog's content is set.
            runCatching { dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE) }
        }
        applyWindow()
    }

    /**
     * fullWidth / fullHeight: the dialog window spans the screen's width / height. A window that
     * spans both has no background of its own: the content places its panel on the screen.
     */
    fun setWindowSize(fullWidth: Boolean, fullHeight: Boolean) {
        this.fullWidth = fullWidth
        this.fullHeight = fullHeight
        applyWindow()
    }

    /**
     * The window has no background and no padding of its own, so the content reaches its edges.
     */
    fun setFullWindow() {
        fullWindow = true
        applyWindow()
    }

    /**
     * Whether the dialog's content draws under the system bars.
     */
    fun isEdgeToEdge(enabled: Boolean) {
        edgeToEdge = enabled
        applyWindow()
    }

    /**
     * Whether the window animates when it opens (enter) and closes (exit); without either it
     * shows and goes at once.
     */
    fun allowWindowAnims(enter: Boolean, exit: Boolean) {
        windowAnimsAllowed = enter || exit
        applyWindow()
    }

    /**
     * The system may draw this dialog's window in dark colours when the device is in dark mode.
     */
    fun setUseDarkMode() {
        darkModeAllowed = true
        applyWindow()
    }

    /**
     * Centres the given view (a child of a FrameLayout) in the dialog; with removeMargin its
     * bottom margin is dropped.
     */
    fun adaptWidth(view: View, removeMargin: Boolean) {
        val params = view.layoutParams as? FrameLayout.LayoutParams ?: return
        params.gravity = Gravity.CENTER
        if (removeMargin) {
            params.bottomMargin = 0
        }
        view.layoutParams = params
    }

    override fun onStart() {
        super.onStart()
        applyWindow()
    }

    private fun applyWindow() {
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        val window = dialog.window ?: return
        windowGravity?.let { window.setGravity(it) }
        if (fullscreen) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else if (fullWidth || fullHeight) {
            window.setLayout(
                if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (fullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            windowWidth?.let { window.setLayout(it, ViewGroup.LayoutParams.WRAP_CONTENT) }
        }
        if (fullWindow || (fullWidth && fullHeight)) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
        }
        dimAmount?.let { window.setDimAmount(it) }
        edgeToEdge?.let { WindowCompat.setDecorFitsSystemWindows(window, !it) }
        if (darkModeAllowed && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            window.decorView.isForceDarkAllowed = true
        }
        if (!windowAnimsAllowed) {
            window.setWindowAnimations(0)
        }
        if (adjustResize) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        if (fullscreen || !statusBarVisible) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
