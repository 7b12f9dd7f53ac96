/*
 * Implements several unrelated callback interfaces on one object that holds a single untyped
 * target. Each callback casts target to the type it needs, so a wrong target fails only when that
 * callback fires. The toolbar callback switches the barcode image screen between full and original
 * brightness. The preference callback opens a configured link. upload posts a gzipped JSON body
 * and turns the outcome into a response: a status code, an optional redirect URL and a
 * next-request delay. The remaining callbacks forward straight to target.
 */
package app.barcode.listener

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeImageActivity
import com.vungle.ads.k0_2
import com.zipoapps.premiumhelper.Premium
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.util.LinkUtils
import encoders.EncodeException
import encoders.json.JsonEncoder
import encoders.json.JsonEncoderContext
import premium.config.ConfigKeys
import transport.TransportBackend
import transport.logging.TransportLogging
import transport.model.ServerResponse
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Shared callback object; the type of target depends on which callback is used.
class CompositeListener(val target: Any) :
    Toolbar.OnMenuItemClickListener,
    Preference.OnPreferenceClickListener,
    com.applovin.exoplayer2.c.i_2.a_2,
    com.vungle.ads.internal.h_2.b_2,
    SuccessContinuation<Any?, Any?> {
    /**
     * Ignores the incoming result and returns an already completed task whose value is target
     * itself.
     */
    override fun then(result: Any?): Task<Any?> =
        Tasks.forResult<Any?>(target as com.google.firebase.remoteconfig.internal.a_2.a_3?)

    /**
     * Opens the link stored under LINK_URL only when target is an Activity. Any other Context
     * skips the link, and the click is reported as handled either way.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = target as Context
        Premium.getInstance()
        val activity = context as? Activity
        if (activity != null) {
            LinkUtils.openLink(activity, PremiumHelper.getInstance().configuration.get(ConfigKeys.LINK_URL))
        }
        return true
    }
    override fun onImpression(view: View?) = k0_2.a(target as k0_2, view)
    /**
     * The two menu items swap visibility on each press, so only the one that undoes the current
     * brightness is visible.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = target as BarcodeImageActivity
        when (item.itemId) {
            R.id.increaseBrightness -> {
                val window = activity.getWindow()
                val layoutParams: WindowManager.LayoutParams = activity.getWindow().getAttributes()
                // Reassigning window.attributes is what makes the window apply the change; editing
                // the returned object alone does not. A value of 1.0f is full brightness for this
                // window only.
                window.attributes = layoutParams.apply { screenBrightness = 1.0f }
                activity.binding.toolbar.menu.let {
                    it.findItem(R.id.increaseBrightness).setVisible(false)
                    it.findItem(R.id.resetBrightness).setVisible(true)
                }
                return true
            }
            R.id.resetBrightness -> {
                // Restores whatever value the activity holds in originalBrightness, so reset is
                // only as accurate as that saved value.
                val brightness = activity.originalBrightness
                val window = activity.getWindow()
                val layoutParams: WindowManager.LayoutParams = activity.getWindow().getAttributes()
                window.attributes = layoutParams.apply { screenBrightness = brightness }
                activity.binding.toolbar.menu.let {
                    it.findItem(R.id.resetBrightness).setVisible(false)
                    it.findItem(R.id.increaseBrightness).setVisible(true)
                }
                return true
            }
            else -> return true
        }
    }
    override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.c.i_2?) =
        (target as com.applovin.exoplayer2.i.d_2).a(buffer as com.applovin.exoplayer2.i.k_2?)

    /**
     * Failures while connecting or writing the body do not throw. They become synthetic responses:
     * 500 for a refused connection or unknown host, 400 for an encoding error or any other
     * IOException while sending. The two network cases are caught first because they are
     * themselves IOExceptions. Errors after the body is sent, such as reading the status, still
     * propagate.
     */
    @Throws(IOException::class)
    fun upload(request: TransportBackend.Request): TransportBackend.Response {
        val backend = target as TransportBackend
        val url = request.url
        val tag = TransportLogging.getTag("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed here. A 301, 302 or 307 goes back to the caller together with
        // its Location URL.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
        // Content-Encoding matches the gzip stream the body is written through below.
        // Accept-Encoding lets the reply come compressed, which the read path handles.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is added only when the request carries one.
        request.apiKey?.let { k ->
            connection.setRequestProperty("X-Goog-Api-Key", k)
        }
        try {
            // Closing the gzip stream through use writes its trailer. The JSON writer is flushed
            // inside that block so no buffered text is lost before the close.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    // Reuses the backend encoder's object, value and fallback encoders and its
                    // null setting, in a fresh context bound to this connection's writer.
                    val jsonEncoder = backend.encoder.delegate as JsonEncoder
                    val encoderContext = JsonEncoderContext(
                        writer,
                        jsonEncoder.objectEncoders,
                        jsonEncoder.valueEncoders,
                        jsonEncoder.fallbackEncoder,
                        jsonEncoder.ignoreNullValues
                    )
                    encoderContext.add(request.body)
                    // finish completes the JSON document before the flush pushes it into the gzip
                    // stream.
                    encoderContext.finish()
                    encoderContext.jsonWriter.flush()
                }
            }
        } catch (e4: ConnectException) {
            TransportLogging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e4)
            return TransportBackend.Response(500, null, 0L)
        } catch (e5: UnknownHostException) {
            TransportLogging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e5)
            return TransportBackend.Response(500, null, 0L)
        } catch (e2: EncodeException) {
            TransportLogging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2)
            return TransportBackend.Response(400, null, 0L)
        } catch (e3: IOException) {
            TransportLogging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
            return TransportBackend.Response(400, null, 0L)
        }
        // getResponseCode waits for the server's reply; an IOException here is not caught and
        // reaches the caller.
        val responseCode = connection.getResponseCode()
        val statusTag = TransportLogging.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)))
        }
        TransportLogging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLogging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Example: a 307 skips the block below and returns 307 with the Location header's URL and
        // a delay of 0.
        val isRedirect = responseCode == 302 || responseCode == 301 || responseCode == 307
        if (!isRedirect) {
            // Any other non-200 code, such as 503, returns at once with no URL and a delay of 0,
            // leaving the body unread.
            if (responseCode != 200) {
                return TransportBackend.Response(responseCode, null, 0L)
            }
            connection.getInputStream().use { inputStream ->
                val responseStream: InputStream =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                responseStream.use {
                    val nextRequestMillis =
                        ServerResponse.parse(BufferedReader(InputStreamReader(responseStream))).nextRequestMillis
                    return TransportBackend.Response(responseCode, null, nextRequestMillis)
                }
            }
        }
        return TransportBackend.Response(responseCode, URL(connection.getHeaderField("Location")), 0L)
    }
}
