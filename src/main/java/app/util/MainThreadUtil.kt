/*
 * Shares one main-looper Handler, plus an Executor that posts each task to it.
 */
package app.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object MainThreadUtil {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val executor = Executor { handler.post(it) }
}
