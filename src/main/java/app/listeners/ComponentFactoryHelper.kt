/*
 * Acts as a dependency-container factory, a bundle decoder, and a pair of numeric and list
 * validators, with the validation rule picked by the kind passed in. create reads a context, an
 * app handle's persistence key, a set of heartbeat sinks and an agent-info provider from the
 * container, then builds a heartbeat recorder from them. The companion holds small static string,
 * arithmetic and logging helpers that do not depend on kind.
 */
package app.listeners

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import app.helper.ListCheck
import app.helper.ValueCheck
import com.applovin.exoplayer2.aq
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.google.android.gms.measurement.internal.zzfy
import com.selredex.camscanner.docreader.activities.DocumentEditorActivity
import components.ComponentCreator
import components.DependencyContainer
import core.AppHandle
import heartbeat.HeartbeatRecorder
import heartbeat.HeartbeatSink
import platform.AgentInfoPublisher

class ComponentFactoryHelper(
    val kind: Int,
) : ComponentCreator,
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    ValueCheck<Any>,
    ListCheck<Any> {
    override fun create(container: DependencyContainer): Any {
        // Dependencies are looked up on each call, and each call constructs a new recorder.
        val context = container.get(Context::class.java)

        return HeartbeatRecorder(
            context,
            container.get(AppHandle::class.java).persistenceKey(),
            container.setOf(HeartbeatSink::class.java),
            container.getProvider(AgentInfoPublisher::class.java),
        )
    }

    /**
     * The kind decides both the expected boxed type and the rule; a Double passed where a Long is
     * expected throws ClassCastException. Kinds not listed fall through to a Long range of 1 to
     * 100 inclusive, so 0 fails there even though it passes the non-negative kinds.
     */
    override fun isValueValid(value: Any): Boolean {
        when (kind) {
            7 -> return (value as Long) >= 0
            8 -> return (value as Double) > 0.0
            9 -> return (value as Long) >= 0
            10 -> return (value as Long) >= 0
            11 -> return (value as Long) >= 0
            12 -> return (value as Long) >= 0
            13 -> return (value as Long) >= 0
            16 -> return (value as Long) >= 0
            17 -> return (value as Long) >= 0
            18 -> {
                val number = value as Double
                // Closed unit interval: 0.0 and 1.0 both pass, while 1.01 fails.
                return number in 0.0..1.0
            }
            21 -> return (value as Long) >= 0
            22 -> {
                val number = value as Double
                return number in 0.0..1.0
            }
            25 -> return (value as Long) >= 0
            27 -> {
                val number = value as Double
                return number in 0.0..1.0
            }
            else -> return (value as Long) in 1L..100L
        }
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        return aq.b(bundle)
    }

    /**
     * Only kind 19 needs two entries; every other kind, listed or not, accepts any non-empty list.
     */
    override fun isValid(list: List<Any>): Boolean {
        return when (kind) {
            14 -> list.size >= 1
            15 -> list.size >= 1
            19 -> list.size >= 2
            20 -> list.size >= 1
            23 -> list.size >= 1
            24 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    companion object {
        /** Integer arithmetic: value * multiplier / divisor + offset. */
        @JvmStatic
        fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
            // Division truncates before the offset is added. For example, value 7, multiplier 3,
            // divisor 2 and offset 1 give 21 / 2 = 10, then 11. A zero divisor throws
            // ArithmeticException, and a large product overflows Int silently.
            return value * multiplier / divisor + offset
        }

        @JvmStatic
        fun concatAroundInt(number: Int, prefix: String?, suffix: String?): String {
            // A null suffix is appended as the text "null".
            return StringBuilder(prefix).append(number).append(suffix).toString()
        }

        @JvmStatic
        fun concatWithChar(first: String?, second: String?, last: Char): String {
            return StringBuilder(first).append(second).append(last).toString()
        }

        @JvmStatic
        fun logToMeasurement(service: zzfy, message: String?) {
            service.zzay().zzk().zza(message)
        }

        @JvmStatic
        fun setTextColorResource(activity: DocumentEditorActivity, colorRes: Int, view: TextView) {
            view.setTextColor(activity.resources.getColor(colorRes))
        }

        @JvmStatic
        fun appendAndLog(builder: StringBuilder, message: String?, adapter: GoogleMediationAdapter) {
            builder.append(message)
            // The adapter logs the whole builder, including anything appended before this call,
            // and the builder keeps the added text afterwards.
            adapter.log(builder.toString())
        }
    }
}
