/*
 * Decodes a MaxiCode symbol from an image that holds only the symbol. It finds the box around all
 * dark pixels and samples a 33-row by 30-column module grid inside it, shifting every odd row by
 * half a module. Each sampled module is mapped through a bit table into 144 six-bit codewords.
 * Error correction runs on the leading codewords first; the mode read from them then decides how
 * the rest is corrected and whether postal fields are placed before the message text. The mode
 * also becomes the result's error-correction-level metadata.
 */
package app.barcode2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import app.barcode.BarcodeFormat;
import app.barcode.BarcodeReader;
import app.barcode.BinaryImage;
import app.barcode.ChecksumException;
import app.barcode.DecodeHintType;
import app.barcode.FormatException;
import app.barcode.NotFoundException;
import app.barcode.ResultMetadataType;
import app.barcode.ResultPoint;
import app.barcode.ScanResult;
import app.barcode.common.BitMatrix;
import app.barcode2.decoder.MaxiCodeBitTable;
import app.barcode2.decoder.MaxiCodeDecoder;
import app.barcode2.decoder.MaxiCodeMessageParser;

public final class MaxiCodeReader implements BarcodeReader {

    /**
     * Shared empty array used as the result points, since no symbol corners are reported.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * Kept across decode calls; reset leaves it untouched.
     */
    public final MaxiCodeDecoder decoder = new MaxiCodeDecoder();

    @Override
    public final void reset() {}

    @Override
    public final ScanResult decode(BinaryImage image, Map<DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        // Only calls that carry the PURE_BARCODE hint are handled; any other call reports not
        // found before the image is read.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.INSTANCE;
        }
        BitMatrix bits = image.getMatrix();

        int width = bits.width;
        int height = bits.height;
        // Minimums start past the far edge and maximums at -1. If no set bit is seen, each maximum
        // stays below its minimum and the rectangle below becomes null.
        int iMinX = width, iMaxX = -1;
        int iMinY = height, iMaxY = -1;

        // Each matrix row is rowSize 32-bit words, and bit k of word j is pixel x = j * 32 + k.
        for (int i = 0; i < height; i++){
            for (int j = 0; j < bits.rowSize; j++){
                int bitsOffset = i * bits.rowSize + j;
                int word = bits.words[bitsOffset];
                if (word!=0 ){
                    if ( i < iMinY ) iMinY = i;
                    if ( i > iMaxY ) iMaxY = i;
                    // offsetX is the x of the word's bit 0. The bit scans below only run when this
                    // word could still move a bound.
                    int offsetX = j << 5;
                    if ( offsetX < iMinX ){
                        // Shifting left by 31 - k keeps only bits 0 to k, so counting up stops at
                        // the lowest set bit. For word 0b1000 it stops at 3.
                        int unsetBit=0;
                        while ((word << (31-unsetBit)) == 0 ) unsetBit++;
                        if ( (offsetX+unsetBit) < iMinX ) iMinX = offsetX + unsetBit;
                    }
                    if ( (offsetX+31) > iMaxX ) {
                        // Shifting right by k keeps bits k and above, so counting down stops at
                        // the highest set bit. For 0b1000 it also stops at 3.
                        int unsetBit=31;
                        while ((word >>> unsetBit) == 0 ) unsetBit--;
                        if ( (offsetX+unsetBit)> iMaxX  ) iMaxX = offsetX + unsetBit;
                    }
                }
            }
        }
        // Holds left, top, width and height, with width and height counted inclusively: x from 10
        // to 19 gives width 10.
        int[] enclosingRectangle = (iMaxX < iMinX || iMaxY < iMinY) ? null : (new int[] { iMinX, iMinY, iMaxX - iMinX + 1, iMaxY - iMinY + 1});

        if (enclosingRectangle == null) {
            throw NotFoundException.INSTANCE;
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width2 = enclosingRectangle[2];
        int height2 = enclosingRectangle[3];

        // The sampling grid is 30 modules across and 33 rows down.
        int nCols=30;
        int nRows=33;
        // One int per row. Since x stays below 32, x / 32 is 0, so row y uses entry y, and column
        // x is bit x.
        int[] bitNibbles = new int[nRows];
        for (int y=0; y<nRows; y++) {
            // Samples the middle of row y's band. With height2 66 and y 0, iy is top + 33 / 33 =
            // top + 1.
            int iy = top + (y * height2 + height2 / 2) / nRows ;
            for (int x=0; x<nCols; x++) {
                // Odd rows are shifted by half a module. With width2 60, column 0 samples left + 1
                // on row 0 and left + 2 on row 1.
                int ix = left + (x * width2 + width2/2 + (y&0x01)*width2/2 ) / nCols;
                if (bits.get(ix,iy)) {
                    bitNibbles[x/32 + y] |= 1 << (x&0x1f);
                }
            }
        }

        // Map each sampled module to its bit in the codewords
        byte[] codewords = new byte[144];
        for (int y = 0; y < nRows; y++) {
            // Entry x holds the bit number of the module at column x of row y. A negative entry
            // means the module carries no codeword bit.
            int[] bitNumbers = MaxiCodeBitTable.BIT_NUMBERS[y];
            for (int x = 0; x < nCols; x++) {
                int bit = bitNumbers[x];
                if (bit >= 0 && ((bitNibbles[x / 32 + y] >>> (x & 0x1f)) & 1) != 0) {
                    // Bit numbers are grouped six per codeword, high bit first, so bit 13 adds 16
                    // to codeword 2.
                    codewords[bit / 6] |= (byte) (1 << (5 - bit % 6));
                }
            }
        }
        byte[] payload;
        // The leading part is corrected first because the mode is read from codeword 0 and picks
        // how the rest is corrected.
        decoder.correctErrors(codewords, 0, 10, 10, 0);
        // The mode is the low four bits of codeword 0; only 2 to 5 pass the switch.
        int mode = codewords[0] & 0x0F;
        switch (mode) {
            case 2:
            case 3:
            case 4:
                // Starting at 20, the counts 84 and 40 reach codeword 143. The call runs twice,
                // with the last argument 1 and then 2. The payload is 10 + 84 = 94 bytes.
                decoder.correctErrors(codewords, 20, 84, 40, 1);
                decoder.correctErrors(codewords, 20, 84, 40, 2);
                payload = new byte[94];
                break;
            case 5:
                // The counts 68 and 56 also end at codeword 143, which leaves a 10 + 68 = 78 byte
                // payload.
                decoder.correctErrors(codewords, 20, 68, 56, 1);
                decoder.correctErrors(codewords, 20, 68, 56, 2);
                payload = new byte[78];
                break;
            default:
                throw FormatException.create();
        }
        // The payload is codewords 0 to 9 followed by the codewords from 20 on, so codewords 10 to
        // 19 are left out.
        System.arraycopy(codewords, 0, payload, 0, 10);
        System.arraycopy(codewords, 20, payload, 10, payload.length - 10);

        StringBuilder result = new StringBuilder(144);

        String postcode;
        switch (mode) {
            case 2:
            case 3:
                if (mode == 2) {
                    // Mode 2 spreads a numeric postcode over the listed payload bits and keeps its
                    // digit count in a separate six-bit field.
                    int postCode2 = MaxiCodeMessageParser.readInt(payload, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                    int postCode2Length = MaxiCodeMessageParser.readInt(payload, new byte[]{39, 40, 41, 42, 31, 32});
                    // The digit count sets the number of zeros in the pattern, so value 1234 with
                    // count 5 formats as 01234.
                    DecimalFormat df = new DecimalFormat("0000000000".substring(0, postCode2Length));
                    postcode = df.format(postCode2);
                } else {
                    // Mode 3 instead carries six characters, each a six-bit index into the first
                    // character set.
                    postcode = String.valueOf(
                            new char[]{
                                    MaxiCodeMessageParser.CHARACTER_SETS[0].charAt(MaxiCodeMessageParser.readInt(payload, new byte[]{39, 40, 41, 42, 31, 32})),
                                    MaxiCodeMessageParser.CHARACTER_SETS[0].charAt(MaxiCodeMessageParser.readInt(payload, new byte[]{33, 34, 35, 36, 25, 26})),
                                    MaxiCodeMessageParser.CHARACTER_SETS[0].charAt(MaxiCodeMessageParser.readInt(payload, new byte[]{27, 28, 29, 30, 19, 20})),
                                    MaxiCodeMessageParser.CHARACTER_SETS[0].charAt(MaxiCodeMessageParser.readInt(payload, new byte[]{21, 22, 23, 24, 13, 14})),
                                    MaxiCodeMessageParser.CHARACTER_SETS[0].charAt(MaxiCodeMessageParser.readInt(payload, new byte[]{15, 16, 17, 18, 7, 8})),
                                    MaxiCodeMessageParser.CHARACTER_SETS[0].charAt(MaxiCodeMessageParser.readInt(payload, new byte[]{9, 10, 11, 12, 1, 2})),
                            });
                }
                // Country and service are zero-padded to three digits, so 5 becomes 005.
                NumberFormat threeDigits = new DecimalFormat("000");
                String country = threeDigits.format(MaxiCodeMessageParser.readInt(payload,
                        new byte[] { 53, 54, 43, 44, 45, 46, 47, 48, 37, 38 }));
                String service = threeDigits.format(MaxiCodeMessageParser.readInt(payload,
                        new byte[] { 55, 56, 57, 58, 59, 60, 49, 50, 51, 52 }));

                // Modes 2 and 3 read their message with the arguments 10 and 84. Modes 4 and 5
                // below use 1 with 93 and with 77.
                result.append(MaxiCodeMessageParser.readMessage(10, 84, payload));
                if (result.toString().startsWith("[)>\u001e01\u001d")) {
                    result.insert(9, postcode + '\u001d' + country + '\u001d' + service + '\u001d');
                } else {
                    result.insert(0, postcode + '\u001d' + country + '\u001d' + service + '\u001d');
                }
                break;
            case 4:
                result.append(MaxiCodeMessageParser.readMessage(1, 93, payload));
                break;
            case 5:
                result.append(MaxiCodeMessageParser.readMessage(1, 77, payload));
                break;
            default: break;
        }
        String resultStr= result.toString();
        // The mode number is reused as the error-correction level string.
        String ecLevel = String.valueOf(mode);

        // The result's raw bytes are the corrected payload, not all 144 codewords.
        ScanResult r = new ScanResult(resultStr, payload, NO_POINTS, BarcodeFormat.MAXICODE);
        if (ecLevel != null) {
            r.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return r;
    }
}
