/*
 * Reed-Solomon encoder over a given GaloisField. Generator polynomials are cached by degree,
 * starting from the constant 1 at degree 0, and each higher one is the previous one times a linear
 * factor. encode treats the array's leading part as data and overwrites its last ecBytes slots
 * with the remainder of the data times x^ecBytes, divided by the generator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class
 ReedSolomonEncoder {
    public final List<GaloisPolynomial> cachedGenerators;
    public final GaloisField field;

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
        ArrayList arrayList = new ArrayList();
        this.cachedGenerators = arrayList;
        arrayList.add(new GaloisPolynomial(field, new int[]{1}));
    }

    public final GaloisPolynomial getGenerator(int degree) {
        if (degree >= this.cachedGenerators.size()) {
            List<GaloisPolynomial> list = this.cachedGenerators;
            GaloisPolynomial lastGenerator = list.get(list.size() - 1);
            // Extends the cache one degree at a time; for degree 2 with only degree 0 cached, it
            // multiplies first by the factor using exp(base), then by the one using exp(1+base).
            for (int size = this.cachedGenerators.size(); size <= degree; size++) {
                GaloisField galoisField = this.field;
                lastGenerator = lastGenerator.multiply(new GaloisPolynomial(galoisField, new int[]{1, galoisField.exp(size - 1 + galoisField.getGeneratorBase())}));
                this.cachedGenerators.add(lastGenerator);
            }
        }
        return this.cachedGenerators.get(degree);
    }

    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes != 0) {
            int dataBytes = toEncode.length - ecBytes;
            if (dataBytes > 0) {
                GaloisPolynomial generator = getGenerator(ecBytes);
                int[] infoCoefficients = new int[dataBytes];
                System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
                int[] coefficients = new GaloisPolynomial(this.field, infoCoefficients).multiplyByMonomial(ecBytes, 1).divide(generator)[1].getCoefficients();
                // A remainder shorter than ecBytes is right-aligned: with ecBytes 4 and three
                // coefficients, one zero goes at dataBytes and the coefficients fill the next
                // three slots.
                int numZeroCoefficients = ecBytes - coefficients.length;
                for (int j = 0; j < numZeroCoefficients; j++) {
                    toEncode[dataBytes + j] = 0;
                }
                System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
                return;
            }
            throw new IllegalArgumentException("No data bytes provided");
        }
        throw new IllegalArgumentException("No error correction bytes");
    }
}
