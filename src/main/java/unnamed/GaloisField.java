/*
 * Builds a Galois field of size base from a primitive polynomial, with exp and log tables that
 * turn multiplication into adding exponents. The static block builds six fields, and only the one
 * with polynomial 285 and size 256 is kept in DATA_MATRIX_FIELD.
 */
package unnamed;

public final class GaloisField {
    public static final GaloisField DATA_MATRIX_FIELD;
    public final int primitive;
    public final int base;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final PolynomialHolder zero;

    static {
        new GaloisField(4201, 4096, 1);
        new GaloisField(1033, 1024, 1);
        new GaloisField(67, 64, 1);
        new GaloisField(19, 16, 1);
        DATA_MATRIX_FIELD = new GaloisField(285, 256, 0);
        new GaloisField(301, 256, 1);
    }

    public GaloisField(int i, int i2, int i3) {
        this.primitive = i;
        this.base = i2;
        this.generatorBase = i3;
        this.expTable = new int[i2];
        this.logTable = new int[i2];
        int i4 = 1;
        // Each step doubles the value; when it reaches base it is reduced with XOR by the
        // polynomial and masked to base-1. In GF(16) with 19: 8 doubles to 16, then (16^19)&15
        // gives 3.
        for (int i5 = 0; i5 < i2; i5++) {
            this.expTable[i5] = i4;
            i4 <<= 1;
            if (i4 >= i2) {
                i4 = (i4 ^ i) & (i2 - 1);
            }
        }
        // Only base-1 nonzero elements get logs; logTable[0] stays 0 and has no meaning, which is
        // why multiply checks for zero first.
        for (int i6 = 0; i6 < i2 - 1; i6++) {
            this.logTable[this.expTable[i6]] = i6;
        }
        this.zero = new PolynomialHolder(this, new int[]{0});
    }

    public final int multiply(int i, int i2) {
        if (i == 0 || i2 == 0) {
            return 0;
        }
        int[] iArr = this.logTable;
        // In GF(16), 2 times 8 has logs 1 and 3, so the sum 4 picks expTable[4], which is 3.
        return this.expTable[(iArr[i] + iArr[i2]) % (this.base - 1)];
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendIntChar(new StringBuilder("GF(0x").append(Integer.toHexString(this.primitive)).append(','), this.base, ')');
    }
}
