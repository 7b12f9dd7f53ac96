/*
 * Sends analytics calls to Firebase Analytics through the a_2 hooks. Hook a stores the
 * FirebaseAnalytics instance in firebaseAnalytics. Hooks d, e and f read that lateinit field, so
 * they throw if a has not run first. Hooks b and c do nothing.
 */
package analytics.firebase

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zipoapps.blytics.a_2
import logging.AppLog
import tracking.EventParams

class FirebasePlatform : a_2() {

    companion object {
        const val MAX_VALUE_LENGTH = 100
    }

    @SuppressLint("MissingPermission")
    override fun a(application: Application, isDebug: Boolean) {
        super.a(application, isDebug)
        // getInstance is given the Application, so the client is bound to the application context.
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        AppLog.tag("FirebasePlatform").info("Initialized")
    }

    override fun b(event: EventParams) {
    }

    override fun c(event: EventParams) {
    }

    override fun d(name: String) {
        // Values longer than 36 characters are cut off
        val truncated = if (name.length > 36) name.substring(0, 36) else name
        firebaseAnalytics.a.zzM(truncated)
    }

    override fun e(name: String, value: String) {
        firebaseAnalytics.a.zzN(null, name, value, false)
    }

    override fun f(params: Bundle, name: String) {
        for (key in params.keySet()) {
            if (params[key] is String) {
                val value = params.getString(key)
                // Only String entries are trimmed. A 150-character value is replaced by its first
                // 100 characters, while values of other types are passed on unchanged.
                if (value != null && value.length > MAX_VALUE_LENGTH) {
                    val trimmed = value.substring(0, MAX_VALUE_LENGTH)
                    params.putString(key, trimmed)
                }
            }
        }

        firebaseAnalytics.a.zzx(name, params)
    }

    lateinit var firebaseAnalytics: FirebaseAnalytics
}
