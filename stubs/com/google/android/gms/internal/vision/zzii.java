// Stand-in for Mobile Vision's protobuf CodedOutputStream (R8 name internal.vision.zzii, not served): zzg is the
// size of a value written as an unsigned varint (computeUInt32SizeNoTag).
package com.google.android.gms.internal.vision;

public abstract class zzii {
    public static int zzg(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
