/*
 * Serves several callback interfaces from one class, with the constructor's type number choosing
 * the extractor factory and the value-validation rule; the remaining methods ignore it. apply
 * turns a ViewHost report into UTF-8 JSON bytes using the serializer's shared encoder
 * configuration. targetSdkVersion reports the app's target SDK as text, onFailure logs failures
 * under the PremiumHelper tag, and the companion offers a Parcel-to-IObjectWrapper reader and a
 * key builder.
 */
package app.helper

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Parcel
import com.applovin.exoplayer2.e.B_2
import com.applovin.exoplayer2.e.a.a_2
import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.i.w_2
import com.applovin.exoplayer2.e.l_2
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.tasks.OnFailureListener
import components.LibraryVersion
import json.JsonEncoderConfig
import json.JsonEncoderContext
import logging.AppLog
import report.ViewHost
import serializer.ReportSerializer
import transport.Transformer
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset

class ValidatingHelper : ValueValidator, Transformer, OnFailureListener,
    l_2, ListValidator, LibraryVersion.VersionExtractor {
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    override fun a(
        uri: Uri?,
        responseHeaders: MutableMap<String?, MutableList<String?>?>?
    ): Array<h_2?> {
        return B_2.a(this, uri, responseHeaders)
    }

    override fun apply(input: Any): Any {
        val report = input as ViewHost
        val encoder = ReportSerializer.encoder
        val writer = StringWriter()
        try {
            // Each call builds a fresh encoding context over a new StringWriter, reusing only the
            // shared config's encoders and null-handling flag.
            val config = encoder.config as JsonEncoderConfig
            val context = JsonEncoderContext(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            context.add(report)
            context.close()
            context.jsonWriter.flush()
        } catch (ignore: IOException) {
        }
        // An IOException is swallowed, so whatever text was written before the failure, possibly
        // none, is still returned as bytes.
        return writer.toString().toByteArray(Charset.forName("UTF-8"))
    }

    override fun targetSdkVersion(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.getApplicationInfo()
        // A missing ApplicationInfo yields an empty string, not an exception.
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() + "" else ""
    }

    override fun createExtractors(): Array<h_2?> {
        return when (type) {
            // Type 3 selects one extractor factory; every other type, including 0, selects the
            // other.
            3 -> a_2.e()
            else -> w_2.b()
        }
    }

    open override fun isValidValue(value: Any?): Boolean {
        // Each type fixes the expected class of value, so a value of another class throws
        // ClassCastException rather than returning false; for example type 18 accepts 0.5 and
        // rejects 1.5, and type 26 rejects 0L.
        when (type) {
            0 -> return true
            7, 9, 10, 12, 15, 19, 21, 22, 24, 25 -> return value as Long >= 0
            17 -> return value as Double >= 0
            18, 14, 23 -> return value as Double >= 0 && value <= 1
            26, 27 -> return value as Long > 0
            // Type 11 accepts any non-empty string.
            11 -> return (value as String).length >= 1
        }
        // Types not listed fall through to the non-negative Long check.
        return value as Long >= 0
    }

    open override fun isValid(list: List<*>): Boolean {
        // Only an empty list is invalid; its elements are not inspected.
        return list.size >= 1
    }

    override fun onFailure(e: Exception) {
        AppLog.tag("PremiumHelper").d(e)
    }

    companion object {
        @JvmStatic
        fun readObjectWrapper(source: Parcel): IObjectWrapper? {
            // The generated stub's asInterface returns null for a null binder, so a parcel without
            // one yields null.
            val wrapper: IObjectWrapper? = IObjectWrapper.Stub.asInterface(source.readStrongBinder())
            // The parcel is recycled after the read, so the caller must not use it again.
            source.recycle()
            return wrapper
        }

        @JvmStatic
        fun getKey(startLimit: Int, keyNumber: Int, factor: String?): String {
            // startLimit only sets the builder's initial capacity and never appears in the key;
            // factor "k" with keyNumber 3 gives "k3", and a null factor appends "null".
            return StringBuilder(startLimit).append(factor).append(keyNumber).toString()
        }
    }
}
