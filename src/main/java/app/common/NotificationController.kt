/*
 * Builds the low-importance ongoing notification whose tap starts FloatingService, and creates its
 * channel first on platforms that have channels. buildNotification can be called more than once,
 * because creating a channel with an existing id does not add a second channel. The companion's
 * instance slot is never set here, so it stays null until some other code assigns it.
 */
package app.common

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import soo.project.Symbols.R
import soo.project.Symbols.util.FloatingService

/**
 * The ongoing notification of the settings screen; a tap on it starts the floating button.
 */
class NotificationController(private val context: Context) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun buildNotification(): Notification {
        // Channels exist only from API 26. On older versions NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Request code 0 and an explicit intent to FloatingService. FLAG_IMMUTABLE stops whoever
        // fires the notification from changing the intent, and Android 12 targets must state
        // mutability.
        val intent = PendingIntent.getService(
            context, 0, Intent(context, FloatingService::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // setOngoing(true) keeps the notification in place when the user swipes it.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.floating_button)
            .setContentTitle(context.getString(R.string.notification_title))
            .setContentText(context.getString(R.string.notification_text))
            .setContentIntent(intent)
            .setOngoing(true)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "symbols"
        var instance: NotificationController? = null
    }
}
