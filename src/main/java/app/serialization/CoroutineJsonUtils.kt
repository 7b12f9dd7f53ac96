/*
 * Collects unrelated helpers. trim shortens stack traces by collapsing repeated frame cycles.
 * invokeAndComplete runs a block as a coroutine body and turns its outcome into the coroutine's
 * completion state. invokeAllCollectingErrors lets an updater gather tasks, runs them all, then
 * rethrows the first failure. The remaining helpers check encoder and decoder types for JSON
 * serializers, print object identities, and dispatch on Shape subtypes.
 */
package app.serialization

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import jobs.FailedResult
import jobs.JobStates
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import scopes.ScopedCoroutine
import shapes.ArcShape
import shapes.CubicShape
import shapes.EllipseShape
import shapes.LineShape
import shapes.QuadShape
import shapes.RectShape
import shapes.Shape
import text.Messages
import trace.StackTraceTrimmer
import updates.CollectingTask
import updates.DataUpdater

import com.google.gson.internal.g_2
import com.zipoapps.premiumhelper.util.r_2

import java.util.ArrayDeque
import java.util.HashMap

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CoroutineJsonUtils : StackTraceTrimmer, g_2 {

    /**
     * Each call returns a new, empty ArrayDeque.
     */
    override fun e(): Any = ArrayDeque<Any>()

    // Frames that repeat an earlier cycle are kept for at most ten repetitions.
    override fun trim(elements: Array<StackTraceElement>): Array<out StackTraceElement?> {
        // Maps each frame to the last index where it started a step. A repeat of that frame at
        // distance cycleSize marks a candidate cycle of that length.
        val map = HashMap<StackTraceElement, Int>()
        // stack cannot overflow, since each step writes at most as many frames as it consumes.
        val stack = arrayOfNulls<StackTraceElement>(elements.size)
        var resultSize = 0
        // depth counts consecutive occurrences of the current cycle, with the first occurrence
        // counted as 1.
        var depth = 1
        var i = 0
        while (i < elements.size) {
            val element = elements[i]
            val prevIndex = map[element]
            var next = i
            var found = false
            if (prevIndex != null) {
                val cycleSize = i - prevIndex
                // The candidate repeat must fit in the remaining frames. Otherwise the frame is
                // kept as an ordinary one.
                if (i + cycleSize <= elements.size) {
                    var j = 0
                    while (j < cycleSize && elements[prevIndex + j] == elements[i + j]) {
                        j++
                    }
                    if (j >= cycleSize) {
                        // Copies happen only while depth is 1 to 9, so a cycle is kept ten times
                        // in total. For example, A B repeated twelve times keeps 20 of the 24
                        // frames.
                        if (depth < 10) {
                            System.arraycopy(elements, i, stack, resultSize, cycleSize)
                            resultSize += cycleSize
                            depth++
                        }
                        // next points at the last frame of the matched run, so the loop resumes
                        // just after it. Frames inside the skipped run are not recorded in map.
                        next = i + cycleSize - 1
                        found = true
                    }
                }
            }
            if (!found) {
                stack[resultSize] = elements[i]
                resultSize++
                depth = 1
            }
            map[element] = i
            i = next + 1
        }
        val trimmed = arrayOfNulls<StackTraceElement>(resultSize)
        System.arraycopy(stack, 0, trimmed, 0, resultSize)
        // When nothing was dropped the original array instance is returned, not a copy.
        if (resultSize < elements.size) return trimmed
        return elements
    }

    companion object {
        @JvmField
        var counter: Long = 0L

        @JvmField
        var instance: CoroutineJsonUtils? = null

        // Runs the block with the coroutine as its continuation and completes the coroutine
        // with the result unless the block suspended.
        @JvmStatic
        fun invokeAndComplete(
            coroutine: ScopedCoroutine,
            receiver: ScopedCoroutine,
            block: (ScopedCoroutine, ScopedCoroutine) -> Any?
        ): Any? {
            val result = try {
                block(receiver, coroutine)
            } catch (e: Throwable) {
                // A thrown exception becomes a FailedResult, so it completes the coroutine like
                // any other result instead of escaping here.
                FailedResult(e, false)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = coroutine.tryComplete(result)
            // waitingChildren means completion is deferred until child jobs finish, so the caller
            // sees suspension.
            if (state === JobStates.waitingChildren) return COROUTINE_SUSPENDED
            // A failed final state is rethrown as its cause. Any other state is unboxed to the
            // plain value.
            if (state is FailedResult) throw state.cause
            return JobStates.unbox(state)
        }

        @JvmStatic
        suspend fun invokeAllCollectingErrors(
            tasks: List<*>,
            updater: DataUpdater
        ) {
            val tasksToDispose = ArrayList<suspend () -> Unit>()
            // CollectingTask fills tasksToDispose while updater.run executes. The tasks themselves
            // only run after run returns.
            updater.run(CollectingTask(tasks, tasksToDispose, null))
            // Every task runs even after one fails. The first throwable is kept, each later one
            // goes to r_2.e with it, and the first is thrown at the end. For example, failures X
            // then Y call r_2.e(X, Y) and then throw X.
            tasksToDispose.asSequence().fold(null) { acc: Throwable?, task ->
                try {
                    task()
                    acc
                } catch (t: Throwable) {
                    if (acc == null) t else {
                        r_2.e(acc, t)
                        acc
                    }
                }
            }?.let { throw it }
        }

        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
            // error() throws IllegalStateException naming the actual decoder class. The two
            // message literals are joined with no space between them.
            return (decoder as? JsonDecoder) ?: error(
                "This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${decoder::class}"
            )
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder): JsonEncoder {
            return (encoder as? JsonEncoder)
                ?: error(
                    "This serializer can be used only with Json format." +
                            "Expected Encoder to be JsonEncoder, got ${encoder::class}"
                )
        }

        @JvmStatic
        fun StringBuilder.appendObjectId(node: Any?) {
            // A null node prints as the bare word null.
            if (node == null) {
                append("null")
                return
            }
            var printName = node.javaClass.simpleName
            // Anonymous classes have an empty simpleName, so the text after the last dot of the
            // full class name is used instead.
            if (printName.isEmpty()) printName =
                node.javaClass.name.substringAfterLast('.') // anonymous class
            append(printName)
            append(
                '{'
            )
            // The result reads as the name, an opening brace and the hexadecimal identity hash,
            // with nothing appended after the hash.
            append(Integer.toHexString(System.identityHashCode(node)))
        }

        @JvmStatic
        fun findMissedJavaVersion(javaMajorVersion: Shape): Any? = when (javaMajorVersion) {
            is LineShape -> {
               javaMajorVersion.update()
                javaMajorVersion.tasks[0]
            }
            is QuadShape -> {
               javaMajorVersion.update()
                javaMajorVersion.tasks[0]
            }
            is CubicShape -> {
               javaMajorVersion.update()
                javaMajorVersion.tasks[0]
            }
            is ArcShape -> {
               javaMajorVersion.update()
                javaMajorVersion.tasks[0]
            }
            is RectShape -> {
               javaMajorVersion.update()
                javaMajorVersion.tasks[0]
            }
            is EllipseShape -> {
               javaMajorVersion.update()
                javaMajorVersion.tasks[0]
            }

            else -> throw IllegalArgumentException(
                Messages.getString("awt.235", arrayOf<Any>(javaMajorVersion.javaClass))
            )
        }

    }
}
