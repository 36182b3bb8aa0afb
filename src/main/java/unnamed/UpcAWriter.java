/*
 * Encodes UPC-A barcodes by turning the digits into a 13-digit EAN-13 string with a leading 0 and
 * drawing it with Ean13Encoder; any other format is rejected.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

public final class UpcAWriter implements BarcodeEncoder {
  public final Ean13Encoder ean13Writer = new Ean13Encoder();

  @Override
  public BitMatrix encode(String contents,
                                 BarcodeFormat format,
                                 int width,
                                 int height,
                                 Map<EncodeHintType, ?> hints) throws WriterException {
    if (format != BarcodeFormat.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }
    return ean13Writer.encode(preencode(contents),
        BarcodeFormat.EAN_13, width, height, hints);
  }

  public static String preencode(String contents) {
    int length = contents.length();
    if (length == 11) {
      // No check digit present, calculate it and add it
      int sum = 0;
      for (int i = 0; i < 11; i++) {
        sum += (contents.charAt(i) - '0') * ((i % 2 == 0) ? 3 : 1);
      }
      // Example: 03600029145 weighs in at 42 + 16 = 58, and (1000 - 58) % 10 = 2 gives
      // 036000291452. Twelve digits are taken as given, without checking the last one.
      contents += (1000 - sum) % 10;
    } else if (length != 12) {
      throw new IllegalArgumentException(
          "Requested contents should be 11 or 12 digits long, but got " + contents.length());
    }
    return '0' + contents;
  }
}
