package app.ui.util

import pooling.PoolLimits

open class ByteArrayPool {
    val buffers: Any
    var size = 0

    /**
     * This constructor keeps a String as buffers, so a later release or acquire on such an
     * instance fails at the ArrayDeque cast.
     */
    constructor(size: Int, buffers: String) {
        this.size = size
        this.buffers = buffers
    }

    fun release(array: ByteArray) {
        synchronized(this) {
            // The limit check and the running count both use the full array size.
            if (size + array.size < PoolLimits.maxBytes) {
                // Each array's full size is counted against the limit
                size += array.size
                (buffers as ArrayDeque<ByteArray>).addLast(array)
            }
        }
    }

    fun acquire(size: Int): ByteArray {
        // Only the deque access is locked; when the pool is empty a new array is allocated outside
        // the lock. A pooled array is returned whatever its length, so it may differ from the
        // requested size.
        val array = synchronized(this) {
            (buffers as ArrayDeque<ByteArray>).removeLastOrNull()?.also {
                this.size -= it.size
            }
        }

        return array ?: ByteArray(size)
    }

    constructor() {
        buffers = ArrayDeque<ByteArray>()
    }
}
