/*
 * Encodes text into Data Matrix codewords: each character becomes one or more small values, the
 * values are grouped in threes, and each group of three is packed into two codewords. The class
 * also holds unrelated static helpers. encode reads characters from the EncoderContext and appends
 * their values to a local buffer. It keeps the context's symbol size matched to the codewords it
 * would need, and at the end of input it gives back characters that would leave a partial triplet.
 * handleEOD then flushes complete triplets through encodeTriplet and decides whether to write the
 * unlatch value. The rest renders SVG streams into PictureDrawables, supplies fresh maps as an
 * ObjectConstructor, and offers companion helpers for polymorphic JSON decoding, closing
 * resources, coroutine cancellation, class lookup, descriptor hashing, string interleaving and
 * reuse of child views.
 */
package app.datamatrix

import android.graphics.RectF
import android.graphics.drawable.PictureDrawable
import android.view.ViewGroup
import div.builder.DivItemBuilderResult
import com.google.gson.internal.ObjectConstructor
import com.zipoapps.premiumhelper.util.ThrowableUtils
import context.CoroutineContext
import coroutines.Job
import descriptors.PolymorphicKind
import descriptors.PrimitiveKind
import descriptors.SerialDescriptor
import descriptors.SerialKind
import encoding.DataMatrixCharset
import enums.EnumEntriesList
import errors.JsonErrors
import format.Formatting
import json.Json
import json.JsonClassDiscriminator
import json.JsonDecoder
import json.JsonElements
import json.JsonObject
import json.JsonPrimitive
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import model.Div
import polymorphic.AbstractPolymorphicSerializer
import app.ui.Callback
import app.reflect.ClassifierRef
import serialization.DeserializationStrategy
import strings.StringConcat
import svg.SvgDocument
import svg.SvgException
import tree.JsonTreeDecoder
import app.listeners.ComponentFactoryHelper
import view.ViewHost
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.util.LinkedHashMap

/**
 * Subclasses can change the mode number from getBlockSize and the per-character mapping in
 * encodeChar, and encode and handleEOD reach both through virtual calls.
 */
open class SvgBase32Encoder : Encoder, ObjectConstructor<Any?> {
    /**
     * Stops when the input runs out, or when the look-ahead at a triplet boundary reports a mode
     * other than getBlockSize(). In both cases handleEOD flushes whatever the buffer holds.
     */
    override fun encode(context: EncoderContext) {
        val buffer = StringBuilder()
        while (context.hasMore()) {
            val c = context.currentChar
            // pos moves past the character before it is encoded, so a later pos-- points back at
            // the character being given back.
            context.pos++
            var n = encodeChar(c, buffer)
            // Each complete triplet becomes two codewords. For example, 7 buffered values hold 2
            // triplets, giving 4 codewords, and the leftover value is not counted yet.
            val unwrittenCodeWords = buffer.length / 3 shl 1
            var rest = unwrittenCodeWords + context.codewords!!.length

            // Lets the context pick a symbol large enough for the codewords so far, so that
            // dataCapacity below matches the current size.
            context.updateSymbolInfo(rest)
            // Free codewords left in the chosen symbol after the pending ones. The end-of-input
            // handling uses this number to decide how many trailing values may stay.
            var available = context.symbolInfo!!.dataCapacity - rest
            if (!context.hasMore()) { // at the end, give back characters that leave the last triplet incomplete
                val removed = StringBuilder()
                // Two stray values, with a free count other than exactly 2, are not kept as they
                // are, so the last character is taken back.
                if (buffer.length % 3 == 2) {
                    if (available < 2 || available > 2) {
                        val length = buffer.length
                        // Cuts the n values of the last character from the end of the buffer.
                        buffer.delete(length - n, length)
                        context.pos--
                        n = encodeChar(context.currentChar, removed)
                        // Clearing symbolInfo makes handleEOD choose the symbol again for the
                        // shorter buffer.
                        context.symbolInfo = null
                    }
                }
                // Keeps backtracking while one stray value remains, except when the last character
                // took at most 3 values and exactly one codeword is free.
                while (buffer.length % 3 == 1 && (n <= 3 && available != 1 || n > 3)) {
                    val length = buffer.length
                    buffer.delete(length - n, length)
                    context.pos--
                    n = encodeChar(context.currentChar, removed)
                    context.symbolInfo = null
                }
                break
            }
            // Mode changes are checked only at triplet boundaries, so no partial triplet is
            // pending when encoding is handed over.
            if (buffer.length % 3 == 0) {
                var newMode: Int = DataMatrixCharset.lookAhead(context.charset,
                    context.pos, getBlockSize())
                if (newMode != getBlockSize()) {
                    // Signals the caller to continue the remaining input in mode 0.
                    context.newEncoding = 0
                    break
                }
            }
        }
        handleEOD(context, buffer)
    }

    /**
     * Each call returns a new, empty map that keeps insertion order.
     */
    override fun construct(): Any? = LinkedHashMap<Any?, Any?>()

    /**
     * Returns null when parsing or rendering throws SvgException. The IllegalArgumentException
     * from a missing root element is not caught and reaches the caller.
     */
    fun svgToPictureDrawable(svgData: ByteArrayInputStream): PictureDrawable? = try {
        val document = SvgDocument.getFromInputStream(svgData)
        val rootElem = requireNotNull(document.rootElement) { "SVG document is empty" }

        val viewBox = rootElem.viewBox
        // The viewBox's min and max corners become a RectF, whose width and height are then taken
        // as the content size.
        val viewBoxRect = viewBox?.run {
            RectF(minX, minY, maxX(), maxY())
        }

        val contentWidth: Float
        val contentHeight: Float

        if (viewBoxRect != null) {
            contentWidth = viewBoxRect.width()
            contentHeight = viewBoxRect.height()
        } else {
            requireNotNull(document.rootElement) { "SVG document is empty" }
            contentWidth = document.size().width
            requireNotNull(document.rootElement) { "SVG document is empty" }
            contentHeight = document.size().height
        }

        // Gives a document without a viewBox one of 0, 0, width, height. A zero or negative
        // dimension leaves the root untouched.
        if (viewBoxRect == null && contentWidth > 0f && contentHeight > 0f) {
            val root = requireNotNull(document.rootElement) { "SVG document is empty" }
            root.viewBox = SvgDocument.ViewBox(0f, 0f, contentWidth, contentHeight)
        }

        // The picture is recorded from the document's current state, including any viewBox set
        // just above.
        PictureDrawable(document.renderToPicture())
    } catch (ex: SvgException) {
        null
    }

    /**
     * Mode number that encode compares with the look-ahead result; 1 here.
     */
    open fun getBlockSize() = 1

    /**
     * Appends one character's values to sb and returns how many it added. Values 0, 1 and 2 act as
     * prefixes that select a second set for the value that follows them.
     */
    open fun encodeChar(c: Char, sb: StringBuilder): Int {
        when {
            c == ' ' -> {
                // space
                sb.append(3.toChar())
                return 1
            }
            c in '0'..'9' -> {
                // digits
                sb.append((c.code - 44).toChar())
                return 1
            }
            c in 'A'..'Z' -> {
                // upper case
                sb.append((c.code - 51).toChar())
                return 1
            }
            c.code < ' '.code -> {
                // less than space
                sb.append(0.toChar())
                sb.append(c)
                return 2
            }
            c in '!'..'/' -> {
                // punctuation before the digits
                sb.append(1.toChar())
                // After prefix 1, '!' (33) maps to 0 and '/' (47) to 14.
                sb.append((c.code - 33).toChar())
                return 2
            }
            c in ':'..'@' -> {
                // punctuation
                sb.append(1.toChar())
                // ':' (58) continues at 15 in the same prefix-1 set, so the punctuation ranges do
                // not overlap.
                sb.append((c.code - 43).toChar())
                return 2
            }
            (c in '['..'_') -> {
                // punctuation after the upper case letters
                sb.append(1.toChar())
                // '[' (91) maps to 22, continuing after '@' at 21.
                sb.append((c.code - 69).toChar())
                return 2
            }
            (c in '`'..'\u007f') -> {
                // lower case and the remaining ascii
                sb.append(2.toChar())
                // For example, 'a' (97) gives prefix 2 followed by value 1.
                sb.append((c.code - 96).toChar())
                return 2
            }
            else -> {
                // above ascii: prefix, then the character shifted down by 128
                sb.append("\u0001\u001e")
                // Adds the two prefix values, then recurses on the code minus 128. For example,
                // 'é' (233) becomes 'i' (105), which adds 2 and 9, so 4 is returned.
                return 2 + encodeChar((c.code - 128).toChar(), sb)
            }
        }
    }

    /**
     * Runs once encode stops. The branch depends on how many values are left after whole triplets,
     * and on the free codewords in the symbol chosen for the pending ones.
     */
    open fun handleEOD(context: EncoderContext, buffer: StringBuilder) {
        val unwrittenCodeWords = buffer.length / 3 shl 1
        val rest = buffer.length % 3
        val curCodeWords = unwrittenCodeWords + context.codewords!!.length
        context.updateSymbolInfo(curCodeWords)
        var available = context.symbolInfo!!.dataCapacity - curCodeWords
        // For example, 8 values leave rest 2; one 0 value completes the third triplet, and all 9
        // values are written as 6 codewords.
        if (rest == 2) {
            buffer.append(0.toChar()) // pad the last triplet
            while (buffer.length >= 3) {
                encodeTriplet(context, buffer)
            }
            // The unlatch value is written only when more input follows.
            if (context.hasMore()) {
                context.writeChar('\u00fe')
            }
        } else if (available == 1 && rest == 1) {
            // Here the single leftover value is never written. pos is stepped back after this
            // block, so the last character is read again once newEncoding takes effect.
            while (buffer.length >= 3) {
                encodeTriplet(context, buffer)
            }
            if (context.hasMore()) {
                context.writeChar('\u00fe')
            }
            // else no unlatch
            context.pos--
        } else if (rest == 0) {
            while (buffer.length >= 3) {
                encodeTriplet(context, buffer)
            }
            // With nothing left over, the unlatch is also written while the symbol still has free
            // codewords.
            if (available > 0 || context.hasMore()) {
                context.writeChar('\u00fe')
            }
        } else {
            // Should not reach here.
            throw IllegalStateException("Unexpected case. Please report!")
        }
        // Every branch that returns normally leaves the context set to continue in mode 0.
        context.newEncoding = 0
    }

    companion object {
        /**
         * Rejects kinds the class-discriminator approach cannot carry: enum kinds, any primitive
         * kind, and a polymorphic kind. Other kinds return normally.
         */
        @JvmStatic
        fun checkPolymorphicKind(kind: SerialKind) {
            if (kind is SerialKind.ENUM) {
                throw IllegalStateException("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            }
            if (kind is PrimitiveKind) {
                throw IllegalStateException("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            }
            if (kind is PolymorphicKind) {
                throw IllegalStateException("Actual serializer for polymorphic cannot be polymorphic itself")
            }
        }

        /**
         * Only the first JsonClassDiscriminator annotation on the descriptor counts. With none,
         * the name from the Json configuration applies.
         */
        @JvmStatic
        fun classDiscriminator(descriptor: SerialDescriptor, json: Json): String {
            for (annotation in descriptor.annotations) {
                if (annotation is JsonClassDiscriminator) {
                    return annotation.discriminator
                }
            }
            return json.configuration.classDiscriminator
        }

        /**
         * A null closeable does nothing. With no cause, an exception from close propagates. With a
         * cause, that exception is attached to the cause as suppressed, so the original failure
         * stays the one thrown by the caller.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    ThrowableUtils.addSuppressed(cause, closeException)
                }
            }
        }

        /**
         * Non-polymorphic strategies, and the array-polymorphism setting, deserialize directly.
         * Otherwise the whole element is read first, so the discriminator can be looked up before
         * the concrete serializer is chosen.
         */
        @JvmStatic
        fun decodePolymorphic(decoder: JsonDecoder, deserializer: DeserializationStrategy<*>): Any? {
            if (deserializer is AbstractPolymorphicSerializer<*>) {
                val configuration = decoder.json.configuration
                if (configuration.useArrayPolymorphism) {
                    return deserializer.deserialize(decoder)
                }
                val discriminator = classDiscriminator(deserializer.descriptor, decoder.json)
                val element = decoder.decodeJsonElement()
                val descriptor = deserializer.descriptor
                if (element !is JsonObject) {
                    throw JsonErrors.decodingException(
                        -1,
                        "Expected " + JsonObject::class + " as the serialized body of " + descriptor.serialName +
                            ", but had " + element::class
                    )
                }
                // A missing discriminator key leaves type null, and null is still passed to the
                // module lookup. A non-primitive value goes to unexpectedElement instead.
                val typeElement = element[discriminator]
                var type: String? = null
                if (typeElement != null) {
                    val primitiveDescriptor = JsonElements.primitiveDescriptor
                    val primitive = typeElement as? JsonPrimitive
                        ?: JsonElements.unexpectedElement("JsonPrimitive", typeElement)
                    type = primitive.content
                }
                // A null result means the module has no serializer for this base class and type.
                // The error carries the element text.
                val actualSerializer = decoder.serializersModule.getPolymorphic(deserializer.baseClass, type)
                if (actualSerializer == null) {
                    val message = StringConcat.concat(
                        "Polymorphic serializer was not found for ",
                        if (type == null) "missing class discriminator ('null')"
                        else Formatting.join("class discriminator '", type, '\'')
                    )
                    throw JsonErrors.decodingExceptionWithInput(element.toString(), -1, message)
                }
                val json = decoder.json
                // Decodes the same object through a tree decoder that knows the discriminator key.
                // If the found serializer is itself polymorphic, the lookup repeats.
                return decodePolymorphic(
                    JsonTreeDecoder(json, element, discriminator, actualSerializer.descriptor),
                    actualSerializer
                )
            }
            return deserializer.deserialize(decoder)
        }

        /**
         * Does nothing when the context has no Job or its Job is still active. Otherwise it throws
         * that Job's cancellation exception.
         */
        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            val job = context.get(Job.Key)
            if (job != null && !job.isActive) {
                throw job.cancellationException
            }
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)

        /**
         * The cast throws ClassCastException when kClass is not a ClassBasedDeclarationContainer.
         */
        @JvmStatic
        fun javaClassOf(kClass: ClassifierRef<*>): Class<*> =
            (kClass as ClassBasedDeclarationContainer).jClass

        // boxed class for primitive types, the class itself otherwise
        @JvmStatic
        fun javaObjectType(kClass: ClassifierRef<*>): Class<*> {
            // The same cast applies here. For a primitive class, its name selects the wrapper; for
            // example, int gives Integer and void gives Void.
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (jClass.isPrimitive) {
                when (jClass.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return jClass
        }

        // combines the serial name, the type parameters, the element names and the element kinds
        @JvmStatic
        fun descriptorHashCode(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            // Type parameters are hashed by content, so arrays holding equal descriptors give the
            // same hash.
            val result = descriptor.serialName.hashCode() * 31 + typeParams.contentHashCode()
            var remaining = descriptor.elementsCount
            var namesHash = 1
            while (remaining > 0) {
                // The index elementsCount - remaining runs from 0 up to elementsCount - 1, hashing
                // each element descriptor's serial name. With no elements, both hashes stay 1.
                val element = descriptor.getElementDescriptor(descriptor.elementsCount - remaining)
                remaining--
                namesHash = namesHash * 31 + (element.serialName?.hashCode() ?: 0)
            }
            var left = descriptor.elementsCount
            var kindsHash = 1
            while (left > 0) {
                val kind = descriptor.getElementDescriptor(descriptor.elementsCount - left).kind
                left--
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
            }
            return (result * 31 + namesHash) * 31 + kindsHash
        }

        // alternates the characters of both strings, starting with the first
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // Accepts only a first string equal in length to the second or one longer. For
            // example, "ace" and "bd" give "abcde", while "ab" with "abc" throws.
            val diff = first.length - second.length
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val length = first.length
            val capacity = second.length + length
            val builder = StringBuilder(capacity)
            var i = 0
            while (i < first.length) {
                builder.append(first[i])
                // Skips the missing partner on the last step when first is the longer string.
                if (second.length > i) {
                    builder.append(second[i])
                }
                i++
            }
            return builder.toString()
        }

        @JvmStatic
        fun rebindChildren(
            group: ViewGroup,
            host: ViewHost,
            items: List<*>,
            binderProvider: Callback
        ) {
            // Without a reusable list the group is left as it is. Otherwise all children are
            // removed and rebuilt in the order of items.
            val reusableList = host.currentRebindReusableList ?: return
            group.removeAllViews()
            // Each item's div first tries to reuse a taken view. A new view is created through the
            // factory only when none is available.
            for (item in items as List<DivItemBuilderResult>) {
                var view = reusableList.take(item.div)
                if (view == null) {
                    view = (binderProvider.get() as ComponentFactoryHelper).createView(item.div, item.resolver)
                }
                group.addView(view)
            }
        }

        @JvmStatic
        fun addReusedView(group: ViewGroup, host: ViewHost, div: Div): Boolean {
            // Returns true only when a view for div was taken from the reusable list and added.
            // Otherwise the group is unchanged.
            val reusableList = host.currentRebindReusableList
            if (reusableList != null) {
                val view = reusableList.take(div)
                if (view != null) {
                    group.addView(view)
                    return true
                }
            }
            return false
        }

        // packs three values of the buffer into two codewords
        @JvmStatic
        fun encodeTriplet(context: EncoderContext, buffer: StringBuilder) {
            // Reads the first three values as base-40 digits plus 1. For example, 14, 15 and 16
            // give 23017, split into 89 and 233, and the largest triplet of 39s gives 64000, which
            // still fits two bytes.
            val c1 = buffer[0].code * 1600 +
                    buffer[1].code * 40 +
                    buffer[2].code + 1
            val cw1 = (c1 / 256).toChar()
            val cw2 = (c1 % 256).toChar()
            context.codewords!!.append(String(charArrayOf(cw1, cw2)))
            // Removing the packed values lets callers loop until fewer than three remain.
            buffer.delete(0, 3)
        }
    }
}
