/*
 * Writes a Base 256 segment of a Data Matrix message. It gathers characters until the look-ahead
 * leaves mode 5, adds a length field when the symbol needs one, and scrambles every byte by its
 * codeword position before writing it to the EncoderContext. The companion object holds unrelated
 * helpers: overflow-checked int and long arithmetic, floor division and modulo, stream copying,
 * string normalizing, runtime permission requests, required-field errors, enqueueing and updating
 * work over the work database, and wrapping maps with a default value.
 */
package app.datamatrix

import workimpl.EnqueueNewWork
import workimpl.OperationResult
import workimpl.SchedulerHelper
import workimpl.UniqueWorkRunnable
import workimpl.UpdateWorkTask
import workimpl.WorkManagerCore
import workimpl.WorkProcessor
import workimpl.WorkScheduler
import workimpl.WorkTypeLabel

import collections.DefaultingMap
import collections.DefaultingMapImpl

import viewsupport.SimpleCallback

import workmodel.WorkEntry

import androidx.appcompat.app.AppCompatActivity
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.WorkDatabase

import helpers.ActivityHelper
import content.ContextHelper
import descriptors.TypeDescriptor
import encoding.DataMatrixCharset
import errors.RequiredFieldsException

import com.google.gson.internal.ObjectConstructor

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap

/**
 * Encode in Base 256.
 *
 * @see AsciiEncoder
 */
open class Base256Encoder : Encoder, SimpleCallback, ObjectConstructor<Any> {

    /**
     * Returns a new empty TreeMap on each call; flush and reset below do nothing.
     */
    override fun construct(): Any = TreeMap<Any, Any>()

    override fun flush() {}

    override fun reset() {}

    override fun encode(encoderContext: EncoderContext) {
        // Index 0 holds the length field; it stays zero unless the check below fills it.
        val bytesForMessage = StringBuilder()
        // Placeholder for the length field
        bytesForMessage.append('\u0000')

        while (encoderContext.hasMoreCharacters()) {
            // While still data to read...
            bytesForMessage.append(encoderContext.getCurrentChar())
            // pos moves before the look-ahead, so the test starts at the character after the one
            // just taken; any mode other than 5 ends the segment and sets newEncoding to 0.
            encoderContext.pos += 1
            val newMode = DataMatrixCharset.lookAheadTest(
                encoderContext.message, encoderContext.pos, 5
            )
            if (newMode != 5) {
                encoderContext.newEncoding = 0
                break
            }
        }

        // len excludes the placeholder, and currentSize counts a single length byte, so the symbol
        // is sized before any second length byte is inserted.
        val len: Int = bytesForMessage.length - 1
        val currentSize: Int = encoderContext.codewords.length + len + 1
        encoderContext.updateSymbolInfo(currentSize)
        // mustPad is true when the chosen symbol still has free data capacity after this segment.
        val mustPad = encoderContext.symbolInfo.dataCapacity - currentSize > 0

        // A length field is written when more data follows or the symbol will be padded; otherwise
        // the zero placeholder stays.
        if (encoderContext.hasMoreCharacters() || mustPad) {
            // Lengths up to 249 take one byte; 300 takes two: 300/250+249 = 250, then 300%250 =
            // 50.
            if (len <= 249) {
                // 1 byte length field
                bytesForMessage.setCharAt(0, len.toChar())
            } else if (len <= 1555) {
                // 2 byte length field
                bytesForMessage.setCharAt(0, (len / 250 + 249).toChar())
                bytesForMessage.insert(1, (len % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: " + len)
            }
        }

        val dataForMessage = bytesForMessage.length

        // Randomize data
        for (i in 0 until dataForMessage) {
            // The addend depends on the codeword count, which grows with each write: with none
            // written yet it is 149*1%255+1 = 150, so a byte of 10 becomes 160.
            val pseudoRandom = ((149 * (encoderContext.codewords.length + 1)) % 255) + 1
            var tempVariable: Int = bytesForMessage[i].code + pseudoRandom
            // Sums above 255 wrap by subtracting 256, which keeps each codeword in 0..255: 200+150
            // = 350 becomes 94.
            if (tempVariable <= 255) {
                encoderContext.writeCodeword(tempVariable.toChar())
            } else {
                encoderContext.writeCodeword((tempVariable - 256).toChar())
            }
        }
    }

    companion object {

        @JvmField
        var instance: Base256Encoder? = null

        @JvmField
        var enabled: Boolean = false

        @JvmStatic
        fun compareLongs(first: Long, second: Long): Int {
            if (first < second) {
                return -1
            }
            if (first > second) {
                return 1
            }
            return 0
        }

        /**
         * Copies the whole input into the output and returns the number of bytes copied.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream): Long {
            // Reads in 8192-byte chunks until read returns a negative value; neither stream is
            // closed here.
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            var total = 0L
            while (read >= 0) {
                output.write(buffer, 0, read)
                total += read.toLong()
                read = input.read(buffer)
            }
            return total
        }

        @JvmStatic
        fun enqueueUniqueWork(workManager: WorkManagerCore, name: String, workRequest: WorkRequest): OperationResult {
            // The operation is returned at once; the enqueue itself runs later on the work
            // manager's serial executor through UniqueWorkRunnable, which is also given the
            // EnqueueNewWork built here.
            val operation = OperationResult()
            val enqueueNew = EnqueueNewWork(workRequest, workManager, name, operation)
            workManager.taskExecutor.serialExecutor.execute(
                UniqueWorkRunnable(workManager, name, operation, enqueueNew, workRequest)
            )
            return operation
        }

        /**
         * Division rounding towards negative infinity.
         */
        @JvmStatic
        fun floorDivide(dividend: Long, divisor: Long): Long {
            // For negatives, adding 1 before truncating and then subtracting 1 floors the result:
            // -7/2 gives (-6)/2-1 = -4 where plain division gives -3, and -6/2 gives (-5)/2-1 =
            // -3.
            if (dividend >= 0L) {
                return dividend / divisor
            }
            return (dividend + 1L) / divisor - 1L
        }

        /**
         * Remainder that is never negative for a positive divisor.
         */
        @JvmStatic
        fun floorMod(divisor: Int, value: Long): Int {
            val longDivisor = divisor.toLong()
            // Adding the divisor lifts a negative remainder into range: value -7 with divisor 3
            // gives (-1+3)%3 = 2.
            return ((value % longDivisor + longDivisor) % longDivisor).toInt()
        }

        @JvmStatic
        fun toLowerCaseOrEmpty(s: String?): String {
            if (s != null) {
                // Locale.ENGLISH keeps lowercasing the same whatever the device locale.
                return s.lowercase(Locale.ENGLISH)
            }
            return ""
        }

        @JvmStatic
        fun normalize(s: String?): String {
            // Null becomes an empty string; the trim drops leading and trailing spaces and control
            // characters, all of which are at or below ' '.
            return toLowerCaseOrEmpty(s).trim { it <= ' ' }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(input: InputStream): ByteArray {
            // Capacity starts at the larger of 8192 and the byte count available without blocking.
            val output = ByteArrayOutputStream(Math.max(8192, input.available()))
            copyStream(input, output)
            return output.toByteArray()
        }

        /**
         * Requests the permissions that are not granted yet; when all are granted,
         * reports the result to the activity directly.
         */
        @JvmStatic
        fun requestMissingPermissions(activity: AppCompatActivity, permissions: Array<String>, requestCode: Int) {
            val length = permissions.size
            var index = 0
            while (index < length) {
                // A result of 0 is PERMISSION_GRANTED; granted entries are skipped until the first
                // missing one.
                if (ContextHelper.checkSelfPermission(activity, permissions[index]) == 0) {
                    index++
                    continue
                }
                // At the first missing permission the whole array is scanned again, so the request
                // carries every missing permission, including any before this index.
                val missing = ArrayList<String>()
                for (permission in permissions) {
                    if (ContextHelper.checkSelfPermission(activity, permission) != 0) {
                        missing.add(permission)
                    }
                }
                ActivityHelper.requestPermissions(activity, missing.toTypedArray(), requestCode)
                return
            }
            // Reached only when every permission is granted: the activity gets an all-zero result
            // array, meaning granted, just as if a request had been answered.
            val results = IntArray(permissions.size) { 0 }
            activity.onRequestPermissionsResult(requestCode, permissions, results)
        }

        @JvmStatic
        fun requireNonNull(value: Any?, name: String) {
            if (value == null) {
                throw NullPointerException(name + " must not be null")
            }
        }

        @JvmStatic
        fun safeAddInt(first: Int, second: Int): Int {
            val sum = first + second
            // Overflow needs both operands to share a sign and shows as the sum's sign differing
            // from first: Int.MAX_VALUE + 1 wraps negative and throws.
            if ((first xor sum) < 0 && (first xor second) >= 0) {
                throw ArithmeticException("Addition overflows an int: $first + $second")
            }
            return sum
        }

        @JvmStatic
        fun safeAddLong(first: Long, second: Long): Long {
            val sum = first + second
            if ((first xor sum) < 0L && (first xor second) >= 0L) {
                throw ArithmeticException("Addition overflows a long: $first + $second")
            }
            return sum
        }

        @JvmStatic
        fun safeMultiplyInt(first: Int, second: Int): Int {
            // The product is formed in a long, which holds any product of two ints, and is then
            // range-checked.
            val product = first.toLong() * second
            if (product < -2147483648L || product > 2147483647L) {
                throw ArithmeticException("Multiplication overflows an int: $first * $second")
            }
            return product.toInt()
        }

        @JvmStatic
        fun safeMultiplyByInt(factor: Int, value: Long): Long {
            // -1, 0 and 1 are answered without multiplying; -1 needs its own check because
            // negating Long.MIN_VALUE gives Long.MIN_VALUE back.
            if (factor != -1) {
                if (factor != 0) {
                    if (factor != 1) {
                        val longFactor = factor.toLong()
                        val product = value * longFactor
                        // Dividing the product back by the factor recovers value only when no
                        // overflow occurred.
                        if (product / longFactor != value) {
                            throw ArithmeticException("Multiplication overflows a long: $value * $factor")
                        }
                        return product
                    }
                    return value
                }
                return 0L
            }
            if (value == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: $value * $factor")
            }
            return -value
        }

        @JvmStatic
        fun safeMultiplyLong(first: Long, second: Long): Long {
            if (second == 1L) {
                return first
            }
            if (first == 1L) {
                return second
            }
            if (first != 0L && second != 0L) {
                val product = first * second
                // Long.MIN_VALUE times -1 wraps to Long.MIN_VALUE, which divided by -1 gives
                // Long.MIN_VALUE again and passes the division check, so the pairs with -1 are
                // tested explicitly.
                if (product / second != first ||
                    first == Long.MIN_VALUE && second == -1L ||
                    second == Long.MIN_VALUE && first == -1L
                ) {
                    throw ArithmeticException("Multiplication overflows a long: $first * $second")
                }
                return product
            }
            // Either operand being zero gives zero.
            return 0L
        }

        @JvmStatic
        fun safeSubtractLong(first: Long, second: Long): Long {
            val difference = first - second
            // Subtraction can overflow only when the operands differ in sign, and then the
            // result's sign differs from first, as in Long.MIN_VALUE - 1.
            if ((first xor difference) < 0L && (first xor second) < 0L) {
                throw ArithmeticException("Subtraction overflows a long: $first - $second")
            }
            return difference
        }

        @JvmStatic
        fun safeToInt(value: Long): Int {
            if (value > 2147483647L || value < -2147483648L) {
                throw ArithmeticException("Calculation overflows an int: $value")
            }
            return value.toInt()
        }

        /**
         * Throws for every field whose bit is set in [expected] but not in [seen].
         */
        @JvmStatic
        fun throwMissingFields(seen: Int, expected: Int, descriptor: TypeDescriptor) {
            val missingFields = ArrayList<String>()
            // Keeps the bits set in expected but clear in seen: expected 0b101 and seen 0b001
            // leave 0b100, which names the element at index 2.
            var missingBits = seen.inv() and expected
            // All 32 bit positions are checked, and the exception after the loop is thrown on
            // every call.
            for (index in 0 until 32) {
                if ((missingBits and 1) != 0) {
                    missingFields.add(descriptor.elementNameAt(index))
                }
                missingBits = missingBits ushr 1
            }
            val serialName = descriptor.typeName()
            // The wording is singular for one missing name and plural otherwise.
            val message = if (missingFields.size == 1) {
                "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
            } else {
                "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing"
            }
            throw RequiredFieldsException(missingFields, message, null)
        }

        /**
         * Replaces an existing work entry with a new one of the same kind.
         */
        @JvmStatic
        fun updateWork(
            processor: WorkProcessor,
            database: WorkDatabase,
            configuration: Configuration,
            schedulers: List<WorkScheduler>,
            newSpec: WorkEntry,
            tags: Set<String>
        ) {
            val id = newSpec.id
            val oldSpec = database.workSpecDao().getWorkSpec(id)
                ?: throw IllegalArgumentException("Worker with " + id + " doesn't exist")
            // A finished work entry is left untouched.
            if (oldSpec.state.isFinished) {
                val result = WorkManager.UpdateResult.NOT_APPLIED
                return
            }
            // Proceeds only when the old and new entries are both periodic or both not; mixing
            // them throws below.
            if (!(oldSpec.isPeriodic() xor newSpec.isPeriodic())) {
                val enqueued = processor.isEnqueued(id)
                // Work not currently enqueued in the processor is first cancelled in each
                // scheduler, then rescheduled after the update.
                if (!enqueued) {
                    for (scheduler in schedulers) {
                        scheduler.cancel(id)
                    }
                }
                val updateTask = UpdateWorkTask(database, newSpec, oldSpec, schedulers, id, tags, enqueued)
                // The update runs inside a database transaction that is marked successful only if
                // run returns normally; otherwise endTransaction in the finally block rolls it
                // back.
                database.beginTransaction()
                try {
                    updateTask.run()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                if (!enqueued) {
                    SchedulerHelper.schedule(configuration, database, schedulers)
                }
                val result = WorkManager.UpdateResult.NOT_APPLIED
                return
            }
            val typeLabel = WorkTypeLabel.INSTANCE
            throw UnsupportedOperationException(
                "Can't update " + typeLabel.invoke(oldSpec) + " Worker to " + typeLabel.invoke(newSpec) +
                    " Worker. Update operation must preserve worker's type."
            )
        }

        @JvmStatic
        fun <K, V> withDefaultValue(map: Map<K, V>, defaultValue: (K) -> V): Map<K, V> {
            // An existing defaulting map is first unwrapped to its base map, so wrappers never
            // nest and the new default replaces the old one.
            if (map is DefaultingMap<K, V>) {
                return withDefaultValue(map.baseMap(), defaultValue)
            }
            return DefaultingMapImpl(map, defaultValue)
        }
    }
}
