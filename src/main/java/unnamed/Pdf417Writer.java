/*
 * Encodes a string as a PDF417 barcode into a BitMatrix. encode checks the format, applies any
 * optional hints to a PdfEncoder and picks a margin. bitMatrixFromEncoder then generates the
 * barcode and rotates it when its orientation disagrees with the requested box. It also picks an
 * integer scale that fits, and toMatrix copies the set cells into a BitMatrix padded by the
 * margin.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;

import java.nio.charset.Charset;
import java.util.Map;

public final class Pdf417Writer implements BarcodeEncoder {
    /**
     * Rotation is decided on the base matrix. The scale comes from integer division, and the
     * smaller of the two axis factors is used so the barcode fits both ways.
     */
    public static BitMatrix bitMatrixFromEncoder(PdfEncoder encoder, String contents, int width, int height, int margin) throws WriterException {
        encoder.generate(contents, 2);
        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(2, 8);
        boolean rotated = false;
        // Rotates when the matrix's orientation differs from the requested one. A matrix with 10
        // rows and 100 columns, requested at 200 wide and 400 high, is not tall while the request
        // is, so it is turned.
        if (originalScale.length > originalScale[0].length != height > width) {
            originalScale = rotate(originalScale);
            rotated = true;
        }

        // Integer division: with 100 columns in 400 width, scaleX is 4; with 60 rows in 200
        // height, scaleY is 3; so scale becomes 3.
        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;
        int scale = scaleX;
        if (scaleX >= scaleY) {
            scale = scaleY;
        }

        // With scale above 1 the encoder builds a new matrix with both base factors multiplied,
        // and that fresh matrix is unrotated, so it is turned again when needed. With scale 0 or 1
        // the base matrix is used as it is, which can be larger than the requested size.
        if (scale > 1) {
            originalScale = encoder.getBarcodeMatrix().getScaledMatrix(scale * 2, scale * 8);
            byte[][] scaledMatrix = originalScale;
            if (rotated) {
                scaledMatrix = rotate(originalScale);
            }

            return toMatrix(scaledMatrix, margin);
        } else {
            return toMatrix(originalScale, margin);
        }
    }

    /**
     * The output is margin cells wider and taller on each side than the input, and only cells
     * equal to 1 are set.
     */
    public static BitMatrix toMatrix(byte[][] input, int margin) {
        BitMatrix bitMatrix = new BitMatrix(input[0].length + margin * 2, input.length + margin * 2);
        bitMatrix.a();
        // Input rows go to falling y values starting from d() - margin - 1, so the first input row
        // lands at the largest y.
        int y = bitMatrix.d() - margin - 1;

        // x counts input rows and is increased at the end of the body, while the update clause
        // lowers y.
        for (int x = 0; x < input.length; --y) {
            for (int x1 = 0; x1 < input[0].length; ++x1) {
                if (input[x][x1] == 1) {
                    bitMatrix.f(x1 + margin, y);
                }
            }

            ++x;
        }

        return bitMatrix;
    }

    /**
     * Turns the matrix a quarter turn clockwise. Input row x becomes column rows-1-x, so in a 2x3
     * input, row 0 ends up as the last column of the 3x2 result.
     */
    public static byte[][] rotate(byte[][] input) {
        byte[][] newScale = new byte[input[0].length][input.length];

        for (int x = 0; x < input.length; ++x) {
            int flipped = input.length - x - 1;

            for (int y = 0; y < input[0].length; ++y) {
                newScale[y][flipped] = input[x][y];
            }
        }

        return newScale;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // Any format other than PDF_417 is rejected before any encoding work.
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        } else {
            PdfEncoder encoder = new PdfEncoder();
            // Without a MARGIN hint, including when hints is null, every side gets 30 cells.
            int margin = 30;
            if (hints != null) {
                EncodeHintType key = EncodeHintType.PDF417_COMPACT;
                if (hints.containsKey(key)) {
                    // Each hint value is cast to the type this code expects, so a value of another
                    // type throws ClassCastException.
                    encoder.setCompact((Boolean) hints.get(key));
                }

                key = EncodeHintType.PDF417_COMPACTION;
                if (hints.containsKey(key)) {
                    encoder.setCompaction((Compaction) hints.get(key));
                }

                key = EncodeHintType.PDF417_DIMENSIONS;
                if (hints.containsKey(key)) {
                    Dimensions dimensions = (Dimensions) hints.get(key);
                    encoder.setDimensions(dimensions.a(), dimensions.c(), dimensions.b(), dimensions.d());
                }

                key = EncodeHintType.MARGIN;
                Object value;
                if (hints.containsKey(key)) {
                    value = hints.get(key);
                    // Any Number works here because only its intValue is used.
                    margin = ((Number) value).intValue();
                } else {
                    margin = 30;
                }

                EncodeHintType key1 = EncodeHintType.CHARACTER_SET;
                if (hints.containsKey(key1)) {
                    value = hints.get(key1);
                    // Charset.forName throws for an unknown or illegal name, which aborts the
                    // encode.
                    encoder.setEncoding(Charset.forName((String) value));
                }
            }

            return bitMatrixFromEncoder(encoder, contents, width, height, margin);
        }
    }
}
