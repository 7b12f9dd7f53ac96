/*
 * Maps each QR error correction level to its two-bit encoding and back, using an array indexed by
 * those bits for the reverse lookup.
 */
package qrcode;

public enum ErrorCorrectionLevel {

    L(0x1),
    M(0x0),
    Q(0x3),
    H(0x2);
    public static ErrorCorrectionLevel forBits(int bits) {
        // Bits outside 0 to 3 are rejected; for example, forBits(2) returns H.
        if (bits < 0 || bits >= FOR_BITS.length) {
            throw new IllegalArgumentException();
        }
        return FOR_BITS[bits];
    }

    private final int bits;



    // Levels indexed by their two-bit encoding.
    private static final ErrorCorrectionLevel[] FOR_BITS = new ErrorCorrectionLevel[] { M, L, H, Q };

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }


    public int getBits() {
        return bits;
    }
}
