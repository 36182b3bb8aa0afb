/*
 * Subclasses turn a string into one row of black and white modules through encode(String), and the
 * ZXing Writer entry point turns that row into an image. The five-argument encode checks the input
 * and takes the quiet zone from getQuietZone() unless a MARGIN hint overrides it. It then hands
 * the row to renderMatrix, which scales each module to a whole number of pixels and centres the
 * result. fillRuns helps subclasses build rows from alternating run lengths.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public abstract class AbstractBarcodeWriter implements Writer {

    /**
     * Writes each run in turn and flips the colour after every run, starting with the given one;
     * e.g. runs {2,1} at start 0 with true give true,true,false and return 3. The caller must size
     * row, since writing past its end throws ArrayIndexOutOfBoundsException.
     */
    public static int fillRuns(boolean[] row, int start, int[] runs, boolean color) {
        int lengthFilled = 0;
        for (int run : runs) {
            for (int j = 0; j < run; j++) {
                row[start++] = color;
            }
            lengthFilled += run;
            color = !color;
        }
        return lengthFilled;
    }

    /**
     * Width is raised to at least code plus quiet zone and height to at least 1. Example: 20
     * modules, quiet zone 10, width 100 gives multiple 100/30=3 and left padding (100-60)/2=20, so
     * each module is 3 pixels wide.
     */
    public static BitMatrix renderMatrix(boolean[] quietCode, int width, int height, int quiteZone) {
        int inputW = quietCode.length;
        int lengthWithQuietZones = quiteZone + inputW;
        width = Math.max(width, lengthWithQuietZones);
        height = Math.max(1, height);
        int multiple = (width / lengthWithQuietZones);
        int leftPadding = (width - (inputW * multiple)) / 2;
        BitMatrix matrix = new BitMatrix(width, height);
        for (int inputX = 0, outputX = leftPadding; inputX < inputW; inputX++, outputX +=
                multiple) {
            if (quietCode[inputX]) {
                matrix.setRegion(outputX, 0, multiple, height);
            }
        }
        return matrix;
    }


    /**
     * @return the horizontal pixels (false = white, true = black)
     */
    public abstract boolean[] encode(String contents);

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // A null contents throws NullPointerException here; empty and negative sizes throw
        // IllegalArgumentException rather than WriterException.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }

        int sidesMargin = getQuietZone();
        if (hints != null) {
            // A MARGIN hint that is not an Integer throws ClassCastException.
            Integer requestedMargin = (Integer) hints.get(EncodeHintType.MARGIN);
            if (requestedMargin != null) {
                sidesMargin = requestedMargin;
            }
        }

        boolean[] code = this.encode(contents);
        return renderMatrix(code, width, height, sidesMargin);

    }

    /**
     * @return the default margin
     */
    public int getQuietZone(){
        return 10;
    }
}
