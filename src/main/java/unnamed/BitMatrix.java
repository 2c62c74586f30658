/*
 * A two-dimensional bit grid packed into an int array row by row, with rowStride ints per row and
 * 32 bits per int. get reads single bits, and clone, equals, hashCode and toString all work from
 * the four public fields. Callers must fill those fields, since the constructor sets none of them.
 */
package unnamed;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {

    public int width;

    public int height;

    /**
     * Number of ints making up one row; for get to stay in range, bits needs at least height *
     * rowStride ints.
     */
    public int rowStride;

    public int[] bits;

    public BitMatrix() {
    }


    public final boolean get(int x, int y) {
        // The word index is y*rowStride + x/32 and the bit index is x&31, so x=37, y=2,
        // rowStride=3 reads bit 5 of bits[7].
        int offset = y * this.rowStride;
        return (this.bits[offset + x / 32] >>> (x & 31) & 1) != 0;
    }

    @Override
    public final Object clone() {
        // Copies the int array so the clone's bits can change without touching this matrix.
        int[] bitsCopy = (int[])this.bits.clone();
        BitMatrix matrix = new BitMatrix();
        matrix.width = this.width;
        matrix.height = this.height;
        matrix.rowStride = this.rowStride;
        matrix.bits = bitsCopy;
        return matrix;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BitMatrix)) {
            return false;
        } else {
            // Two matrices are equal only when all three sizes match and every int of bits
            // matches.
            BitMatrix that = (BitMatrix)other;
            if (this.width == that.width) {
                if (this.height == that.height) {
                    if (this.rowStride == that.rowStride) {
                        if (Arrays.equals(this.bits, that.bits)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.width;
        result = result * 31 + result;
        result = 31 * result + this.height;
        result = 31 * result + this.rowStride;
        result = 31 * result + Arrays.hashCode(this.bits);
        return result;
    }

    @Override
    public final String toString() {
        int width = this.width;
        int height = this.height;
        // Capacity (width+1)*height reserves one char per column plus one newline per row.
        StringBuilder result = new StringBuilder((width + 1) * height);

        for(int y = 0; y < height; ++y) {
            for(int x = 0; x < width; ++x) {
                result.append(this.get(x, y) ? "" : "  ");
            }

            result.append("\n");
        }

        return result.toString();
    }


}
