/*
 * Runs one of two background jobs picked by kind. Kind 0 plays the bundled beep.mp3 asset through
 * a new MediaPlayer, reaching the assets through the scanner's context. Any other kind treats
 * target as FirebaseMessaging and, while a shared preference flag is unset, reads the manifest's
 * notification delegation setting and runs a delegation task on Android 10 and later.
 */
package app.scanner

import android.content.Context
import android.media.MediaPlayer
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import android.content.pm.PackageManager
import app.messaging.NotificationDelegationTask

class ScanTask(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Plays the beep sound after a successful scan
            0 -> {
                val self = target as ScannerFragment
                val codeScanner = self.codeScanner
                var mediaPlayer = MediaPlayer()
                try {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                        mediaPlayer.release()
                        mediaPlayer = MediaPlayer()
                    }
                    val openFd = codeScanner.context.assets.openFd("beep.mp3")
                    mediaPlayer.setDataSource(openFd.fileDescriptor, openFd.startOffset, openFd.length)
                    // The player keeps its own reference to the descriptor once setDataSource
                    // returns, so the asset descriptor can be closed before prepare.
                    openFd.close()
                    mediaPlayer.prepare()
                    mediaPlayer.setVolume(1.0f, 1.0f)
                    // Releasing in the completion callback frees the player once playback ends;
                    // the catch block below releases it instead when an earlier step fails, such
                    // as a missing asset.
                    mediaPlayer.setOnCompletionListener { it.release() }
                    mediaPlayer.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                    mediaPlayer.release()
                }
            }
            // Sets up notification delegation once, unless it was already initialized
            else -> {
                val self = target as FirebaseMessaging
                val context = self.d
                // Falls back to the messaging context itself when it has no separate application
                // context.
                val ctx: Context = context.applicationContext ?: context

                if (!ctx.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to true unless the manifest meta-data explicitly sets
                    // the key; it also stays true when there is no package manager or the package
                    // lookup fails.
                    val delegationEnabled = try {
                        val applicationContext = context.applicationContext
                        val packageManager = applicationContext.packageManager
                        if (packageManager != null) {
                            val packageName = applicationContext.packageName
                            val applicationInfo = packageManager.getApplicationInfo(
                                packageName,
                                PackageManager.GET_META_DATA
                            )
                            if (applicationInfo != null &&
                                applicationInfo.metaData != null &&
                                applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                            ) {
                                applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } catch (ignored: PackageManager.NameNotFoundException) {
                        true
                    }

                    // Below Android 10 no delegation work runs; on 10 and later
                    // NotificationDelegationTask runs synchronously on this thread with the flag
                    // and a completion source.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult(null)
                    } else {
                        val taskCompletionSource = TaskCompletionSource<Any>()
                        val task = NotificationDelegationTask(context, delegationEnabled, taskCompletionSource)
                        task.run()
                        taskCompletionSource.task
                    }
                }
            }
        }
    }
}
