/*
 * Picks a format-specific encoder for each call and delegates to it, so callers can encode any
 * supported ZXing BarcodeFormat through one object. A fresh encoder instance is created on every
 * call, and no state is kept between calls. The four-argument encode only forwards to
 * encodeWithHints with null hints.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

public final class BarcodeWriterDispatcher implements BarcodeEncoder {
    @Override
    public final BitMatrix encodeWithHints(final String contents, final BarcodeFormat format, final int width, final int height, final Map<EncodeHintType, ?> hints) throws WriterException {
        BarcodeEncoder encoder;
        // Eleven formats are mapped, for example QR_CODE to QrEncoder and DATA_MATRIX to
        // DataMatrixWriter, and the chosen encoder receives the same format value it was picked
        // for. A null format throws NullPointerException at this switch.
        switch (format) {
            case EAN_8: {
                encoder = new Ean8Encoder();
                break;
            }
            case EAN_13: {
                encoder = new Ean13Encoder();
                break;
            }
            case UPC_A: {
                encoder = new UpcAWriter();
                break;
            }
            case QR_CODE: {
                encoder = new QrEncoder();
                break;
            }
            case CODE_39: {
                encoder = new Code39Encoder();
                break;
            }
            case CODE_128: {
                encoder = new Code128Writer();
                break;
            }
            case ITF: {
                encoder = new ItfEncoder();
                break;
            }
            case PDF_417: {
                encoder = new Pdf417Writer();
                break;
            }
            case CODABAR: {
                encoder = new CodabarEncoder();
                break;
            }
            case DATA_MATRIX: {
                encoder = new DataMatrixWriter();
                break;
            }
            case AZTEC: {
                encoder = new AztecEncoder();
                break;
            }
            // Any other format, such as UPC_E or MAXICODE, fails here before any encoding work
            // starts.
            default: {
                throw new IllegalArgumentException("No encoder available for format " + format);
            }
        }

        return encoder.encodeWithHints(contents, format, width, height, hints);
    }

    /**
     * Convenience form with no hints: forwards null as the hint map to encodeWithHints.
     */
    public final BitMatrix encode(final String contents, final BarcodeFormat format, final int width, final int height) throws WriterException {
        return this.encodeWithHints(contents, format, width, height, null);
    }
}
