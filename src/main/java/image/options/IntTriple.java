/*
 * Compares all three fields in order and hashes with a multiply-by-31 chain.
 */
package image.options;

/**
 * Mutable three-component integer tuple.
 */
public final class IntTriple {
    public int first;
    public int second;
    public int third;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class check rejects null and any object of another class.
        if (o == null || getClass() != o.getClass()) return false;
        IntTriple intTriple = (IntTriple) o;
        if (this.first != intTriple.first) return false;
        if (this.second != intTriple.second) return false;
        return this.third == intTriple.third;
    }

    @Override
    public final int hashCode() {
        // For (1, 2, 3): 31 * (31 * 1 + 2) + 3 = 31 * 33 + 3 = 1026.
        return (31 * ((31 * this.first) + this.second)) + this.third;
    }
}
