package app.channel

import concurrent.Segment
import context.CoroutineContext
import coroutines.Waiter
import java.util.concurrent.atomic.AtomicReferenceArray

internal class ChannelSegment<E>(
    id: Long, prev: ChannelSegment<E>?, val channel: BufferedChannel<E>?,
    pointers: Int
) : Segment<ChannelSegment<E>>(
    id,
    prev,
    pointers
) {

    /**
     * Two cells per slot: element at 2*i, state at 2*i+1. For example, slot 3 uses cells 6 and 7.
     */
    val cells =
        AtomicReferenceArray<Any?>(
            SEGMENT_SIZE * 2
        )

    override val maxSlots: Int
        get() = SEGMENT_SIZE


    fun getState(index: Int) = cells[index * 2 + 1]

    fun setState(index: Int, value: Any?) {
        cells[index * 2 + 1] = value
    }

    /**
     * lazySet may become visible to other threads later than a plain set.
     */
    fun setElementLazy(index: Int, value: Any?) {
        cells.lazySet(index * 2, value)
    }

    fun casState(index: Int, from: Any?, to: Any?) = cells.compareAndSet(index * 2 + 1, from, to)

    override fun cancelCell(index: Int, cause: CoroutineContext) {
        // Indices from SEGMENT_SIZE on address the sender half of the cells.
        val countCancelledReceivers = index >= SEGMENT_SIZE
        // Folds the index back into slot range, so SEGMENT_SIZE + 2 becomes slot 2.
        val i = if (countCancelledReceivers) index - SEGMENT_SIZE else index
        // The element is read but not used.
        cells[i * 2]
        while (true) {
            val state = getState(i)
            when {
                state is Waiter || state is BarcodeCallback -> {
                    val marked = if (countCancelledReceivers) INTERRUPTED_SEND else INTERRUPTED_RCV
                    // A failed CAS means the state changed concurrently; re-read and retry.
                    if (!casState(i, state, marked)) continue

                    // Clean the element slot
                    setElementLazy(i, null)
                    // trySend is true only when the original index was below SEGMENT_SIZE.
                    completeSlot(i, !countCancelledReceivers)
                    if (countCancelledReceivers) channel!!
                    return
                }
                // Already interrupted: only the element is cleared, and completeSlot is not called
                // again.
                state === INTERRUPTED_SEND || state === INTERRUPTED_RCV -> {
                    // Clean the element slot
                    setElementLazy(i, null)
                    if (countCancelledReceivers) channel!!
                    return
                }
                state === RESUMING_BY_EB || state === RESUMING_BY_RCV -> continue // retry until the state changes
                // Completed, buffered or closed cells are left as they are.
                state === DONE_RCV || state === BUFFERED || state === CHANNEL_CLOSED -> return
                else -> error("unexpected state: $state")
            }
        }
    }

    // For a cancelled receiver, hands the global cell index to the channel; then marks the slot as cleaned.
    fun completeSlot(index: Int, trySend: Boolean) {
        if (trySend) {
            // With a SEGMENT_SIZE of 32, segment id 2 and slot 5 give global index 69. The result
            // is a Long because id is.
            val globalIndex = id * SEGMENT_SIZE + index
            channel!!.waitExpandBufferCompletion(globalIndex)
        }

        onSlotCleaned()
    }

}
