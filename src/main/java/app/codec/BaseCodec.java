/*
 * Manages a growable byte buffer held in a CodecState. ensureBuffer makes room before bytes are
 * written at pos. drainBuffer copies bytes from readPos into a caller's array and drops the buffer
 * once every byte has been read.
 */
package app.codec;

import java.util.Arrays;

public abstract class BaseCodec {
    public final int lineLength;
    public final int blockSize;

    public static final class CodecState {
        public byte[] buffer;
        public int currentLinePos;
        public boolean eof;
        public int ibitWorkArea;
        public int modulus;
        /**
         * buffer read position
         */
        public int readPos;
        /**
         * buffer write position
         */
        public int pos;

        @Override
        public String toString() {
            return CodecState.class.getSimpleName() + "[buffer=" + Arrays.toString(buffer) + ", currentLinePos=" + currentLinePos +
                    ", eof=" + eof + ", ibitWorkArea=" + ibitWorkArea + ", lbitWorkArea=0" + ", modulus=" + modulus +
                    ", pos=" + pos + ", readPos=" + readPos + "]";
        }
    }

    public BaseCodec(final int unencodedBlockSize, final int encodedBlockSize) {
        // When both sizes are positive, the first size is rounded down to a multiple of four;
        // otherwise it is 0. For example, (7, 10) gives blockSize 4 and lineLength 10.
        this.blockSize = unencodedBlockSize > 0 && encodedBlockSize > 0 ? (unencodedBlockSize / 4 * 4) : 0;
        this.lineLength = encodedBlockSize;
    }

    public static byte[] ensureBuffer(final int resizeTo, final CodecState context) {
        // A null buffer starts at 8192 bytes with both positions reset. Otherwise, if space runs
        // short, the buffer doubles once and keeps its positions, for example 8192 to 16384.
        if (context.buffer == null || context.buffer.length < context.pos + resizeTo) {
            if (null == context.buffer) {
                context.buffer = new byte[8192];
                context.pos = 0;
                context.readPos = 0;

            } else {
                byte[] b = new byte[context.buffer.length * 2];
                System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
                context.buffer = b;
            }
        }
        return context.buffer;
    }

    public static void drainBuffer(final byte[] array, final int length, final CodecState context) {
        if (context.buffer != null) {
            // Copies at most the unread bytes: with pos 10, readPos 4 and length 3, three bytes
            // are copied and readPos becomes 7.
            int len = Math.min(context.pos - context.readPos, length);
            System.arraycopy(context.buffer, context.readPos, array, 0, len);
            context.readPos += len;
            if (context.readPos >= context.pos) {
                context.buffer = null; // everything has been read
            }
        }
    }
}
