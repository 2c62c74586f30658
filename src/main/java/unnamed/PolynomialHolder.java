// Polynomial over a GaloisField: coefficients from the highest degree down, leading zeros dropped.
package unnamed;

import java.util.Arrays;

public final class PolynomialHolder {
    public final GaloisField field;
    public final int[] coefficients;

    public PolynomialHolder(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }
}
