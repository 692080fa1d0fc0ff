// Stands in for io.karn.notify.Notify (the Notify library): builds a notification with NotificationCompat
// and posts it on a channel named by the alerting key.
package io.karn.notify

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class Notify private constructor(private val context: Context) {
    class Content {
        var title: CharSequence? = null
        var text: CharSequence? = null
        var expandedText: CharSequence? = null
        var bigText: CharSequence? = null
    }

    class Meta {
        var cancelOnClick = true
        var clickIntent: PendingIntent? = null
    }

    class Header {
        // Drawable resource; 0 uses the app's icon
        var icon = 0
        // Color resource; 0 leaves the default
        var color = 0
    }

    class Alerts(val channelKey: String) {
        var channelImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    }

    private val content = Content()
    private var bigTextStyle = false
    private val meta = Meta()
    private val header = Header()
    private var alerts = Alerts(DEFAULT_CHANNEL)

    fun content(init: Content.() -> Unit) = apply { content.init() }
    fun asBigText(init: Content.() -> Unit) = apply { content.init(); bigTextStyle = true }
    fun meta(init: Meta.() -> Unit) = apply { meta.init() }
    fun header(init: Header.() -> Unit) = apply { header.init() }
    fun alerting(key: String, init: Alerts.() -> Unit) = apply { alerts = Alerts(key).apply(init) }

    /**
     * Returns nothing in this stub, unlike Notify, whose show() returns the id of the posted
     * notification. Here the ids simply count up from 1 within the process.
     */
    fun show() {
        val manager = NotificationManagerCompat.from(context)
        // Does nothing below API 26
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(alerts.channelKey, alerts.channelImportance)
                .setName(alerts.channelKey).build()
        )
        val builder = NotificationCompat.Builder(context, alerts.channelKey)
            .setSmallIcon(if (header.icon != 0) header.icon else context.applicationInfo.icon)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setAutoCancel(meta.cancelOnClick)
            .setContentIntent(meta.clickIntent)
        if (header.color != 0) builder.color = ContextCompat.getColor(context, header.color)
        // Expanded, the notice shows bigText, or expandedText when bigText is empty
        if (bigTextStyle) builder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(content.bigText?.takeIf { it.isNotEmpty() } ?: content.expandedText ?: content.text)
        )
        manager.notify(nextId++, builder.build())
    }

    companion object {
        const val IMPORTANCE_MIN = NotificationManagerCompat.IMPORTANCE_MIN
        private const val DEFAULT_CHANNEL = "default"
        private var nextId = 1

        fun with(context: Context) = Notify(context)
    }
}
