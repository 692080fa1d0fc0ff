/*
 * Receives push messages and shows a local notification for two payload types read from the
 * message data map. "one_user" messages appear only when the stored login matches the payload's
 * user_id, and "all_user" messages appear for everyone. Any other type shows nothing. Tapping a
 * "one_user" notification opens SplashActivity.
 */
package com.app.mehrazi.utils

import android.app.PendingIntent
import android.util.Log
import com.app.mehrazi.R
import com.app.mehrazi.data.local.LoginHolder
import com.app.mehrazi.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.karn.notify.Notify

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMessagingTAG"
    }

    /**
     * Lazy, so the holder is built on the first message, after the service already has its
     * context.
     */
    private val loginHolder by lazy { LoginHolder.getInstance(this) }
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.i(TAG, "onMessageReceived: ")
        try {
            // Each field is null when its key is missing from the payload.
            val type = message.data["type"]
            val userId = message.data["user_id"]
            val title = message.data["title"]
            val msg = message.data["message"]
            val intentType = message.data["intent_type"]
            val data = message.data["data"]
            when (type) {
                "one_user" -> {
                    // The stored id is compared as a string with the payload value, so a
                    // logged-out user or a different id drops the message.
                    if (loginHolder.isLogin() && loginHolder.getUserId().toString() == userId) {
                        Notify
                            .with(this)
                            .asBigText {
                                this.title = title
                                text = msg
                                expandedText = msg
                                bigText = ""
                            }
                            .meta {
                                cancelOnClick = true
                                // FLAG_IMMUTABLE is required from Android 12. With a fixed request
                                // code and FLAG_UPDATE_CURRENT, each new notification updates the
                                // same PendingIntent.
                                clickIntent = PendingIntent.getActivity(
                                    this@MyFirebaseMessagingService,
                                    1957,
                                    SplashActivity.intent(this@MyFirebaseMessagingService),
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            }
                            .header {
                                icon = R.mipmap.ic_launcher
                                color = R.color.color_main
                            }
                            .alerting(getString(R.string.app_name)) {
                                channelImportance = Notify.IMPORTANCE_MIN
                            }
                            .show()
                    }
                }
                "all_user" -> {
                    Notify.with(this)
                        .content {
                            this.title = title
                            text = msg
                        }
                        .asBigText {
                            bigText = msg
                        }
                        .show()
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and swallowed, so a malformed payload does not crash the
            // service.
            Log.e(TAG, "onMessageReceived: ${e.message}", e)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
