/*
 * Keeps a process-wide, volatile ConsentManager slot that is null until assigned, and one shared
 * CommonFunctions built with 0.
 */
package app.common

import android.content.Context
import app.util.CommonFunctions

class ConsentManager(context: Context) {
    companion object {
        @Volatile
        @JvmStatic
        var instance: ConsentManager? = null

        @JvmField
        val factory = CommonFunctions(0)
    }
}
