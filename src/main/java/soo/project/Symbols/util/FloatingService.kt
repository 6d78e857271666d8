/*
 * Shows a draggable floating button and a hidden close target as system overlay windows for as
 * long as this service runs. onCreate builds both views and their top-left-anchored layout params,
 * attaches them to the WindowManager, restores a saved button position and centres the close
 * target. Touch handling is handed to a TouchListener that receives this service, and
 * isOverlappingCloseView compares the two views' on-screen bounds. onDestroy detaches both views,
 * so the lateinit views must already be attached by then.
 */
package soo.project.Symbols.util

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.util.Preconditions
import app.common.PrefsHolder
import soo.project.Symbols.App
import soo.project.Symbols.R

class FloatingService : Service() {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Built when the service object is constructed, before onCreate, so it takes the application
     * context from App.instance rather than the service.
     */
    @JvmField
    val gestureDetector = GestureDetector(App.instance, GestureListener())
    @JvmField
    val touchListener = TouchListener(1, this)

    /**
     * Public mutable state exposed as plain Java fields; nothing in this file reads or writes
     * these four after setting them to zero.
     */
    @JvmField
    var viewX = DEFAULT_INT
    @JvmField
    var viewY = DEFAULT_INT
    @JvmField
    var touchX = DEFAULT_INT.toFloat()
    @JvmField
    var touchY = DEFAULT_INT.toFloat()

    override fun onCreate() {
        super.onCreate()

        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 플로팅 버튼
        button = View(this).apply {
            setBackgroundResource(R.drawable.floating_button)
        }

        closeView = View(this).apply {
            setBackgroundResource(R.drawable.delete_floating)
        }

        // TYPE_PHONE cannot be used for app overlays from Android O onward, so newer versions use
        // TYPE_APPLICATION_OVERLAY.
        val layoutFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }

        // FLAG_NOT_FOCUSABLE keeps key input going to the app underneath, and TOP|LEFT gravity
        // makes x and y offsets from the screen's top-left corner.
        buttonLayoutParams = WindowManager.LayoutParams(
            Preconditions.dpToPx(50),
            Preconditions.dpToPx(50),
            layoutFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            this.gravity = Gravity.TOP or Gravity.LEFT // 좌측 상단
        }

        closeLayoutParams = WindowManager.LayoutParams(
            Preconditions.dpToPx(60),
            Preconditions.dpToPx(60),
            layoutFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.LEFT // 좌측 상단
        }

        // 터치 이벤트 리스너
        button.setOnTouchListener(touchListener)

        // 닫기 뷰와 플로팅 버튼 추가
        windowManager.addView(closeView, closeLayoutParams)
        // Both views are added before any updateViewLayout call, because WindowManager rejects
        // updates for views that are not attached.
        windowManager.addView(button, buttonLayoutParams)

        val preferences = PrefsHolder.preferences

        // A saved position is applied only if either coordinate is nonzero, so a stored (0, 0)
        // looks the same as having nothing saved.
        if (preferences.getInt("floating_x", DEFAULT_INT) != DEFAULT_INT
            || preferences.getInt("floating_y", DEFAULT_INT) != DEFAULT_INT
        ) {
            buttonLayoutParams.x = preferences.getInt("floating_x", DEFAULT_INT)
            buttonLayoutParams.y = preferences.getInt("floating_y", DEFAULT_INT)
            windowManager.updateViewLayout(button, buttonLayoutParams)
        }

        // 화면 크기에 따라 위치 조정
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // 화면 높이의 2/3 위치로 이동
        closeLayoutParams.x = (displayMetrics.widthPixels / 2) - Preconditions.dpToPx(25)
        // The view has not been laid out yet, so its height is still 0 here and y is simply two
        // thirds of the screen height, after integer division: 2000 / 3 = 666, times 2 = 1332.
        closeLayoutParams.y = (displayMetrics.heightPixels / 3) * 2 - closeView.height / 2
        windowManager.updateViewLayout(closeView, closeLayoutParams)
        // Hidden only after its position is set, so it stays in place until something makes it
        // visible.
        closeView.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.removeView(button)
        val windowManager1 = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager1.removeView(closeView)
    }

    /**
     * Returns true when the on-screen rectangles of the button and the close view share area;
     * intersect also shrinks closeRect, but it is discarded.
     */
    fun isOverlappingCloseView(): Boolean {
        val closeRect = Rect().apply {
            val closeLocation = IntArray(2)
            closeView.getLocationOnScreen(closeLocation)
            left = closeLocation[0]
            top = closeLocation[1]
            right = left + closeView.width
            bottom = top + closeView.height
        }

        val buttonRect = Rect().apply {
            val buttonLocation = IntArray(2)
            button.getLocationOnScreen(buttonLocation)
            left = buttonLocation[0]
            top = buttonLocation[1]
            right = left + button.width
            bottom = top + button.height
        }

        return closeRect.intersect(buttonRect)
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    lateinit var button: View
    lateinit var closeView: View
    lateinit var buttonLayoutParams: WindowManager.LayoutParams
    lateinit var closeLayoutParams: WindowManager.LayoutParams
    lateinit var windowManager: WindowManager
}
