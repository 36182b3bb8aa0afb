/*
 * Turns a string into a Data Matrix symbol as a module bitmap. encode checks the arguments, merges
 * the shape and size hints, encodes the text, picks a symbol size from the encoded length, adds
 * error correction and places the codewords in a data grid. buildSymbolMatrix then wraps each data
 * region in border rows and columns, and toBitMatrix converts the grid to bits.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Map;

public final class DataMatrixWriter implements BarcodeEncoder {
   /**
    * Sets a bit only where the byte cell equals exactly 1; any other cell value leaves that bit
    * off.
    */
   public static BitMatrix toBitMatrix(ByteMatrix matrix) {
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      BitMatrix output = new BitMatrix(width, height);
      output.clear();

      for(int x = 0; x < width; ++x) {
         for(int y = 0; y < height; ++y) {
            if (matrix.get(x, y) == 1) {
               output.set(x, y);
            }
         }
      }

      return output;
   }

   /**
    * Copies each data row with one solid module before each region and one alternating module
    * after it, and puts an alternating row above each band of region rows and a solid row below
    * it. For an 8x8 data area with 8x8 regions, each row becomes 1 + 8 + 1 = 10 modules and the 8
    * rows become 10, which fills a 10x10 symbol.
    */
   public static BitMatrix buildSymbolMatrix(QrMatrix placement, ConfigBase config) {
      int dataWidth = config.getDataWidth();
      int dataHeight = config.getDataHeight();
      ByteMatrix matrix = new ByteMatrix(config.getSymbolWidth(), config.getSymbolHeight());
      // matrixY counts output rows separately from y because border rows are interleaved with the
      // data rows.
      int matrixY = 0;

      for(int y = 0; y < dataHeight; ++y) {
         // top border of a region: alternating modules
         if (y % config.regionHeight == 0) {
            int matrixX = 0;

            for(int x = 0; x < config.getSymbolWidth(); ++x) {
               matrix.set(matrixX, matrixY, x % 2 == 0);
               ++matrixX;
            }

            ++matrixY;
         }

         int matrixX = 0;

         for(int x = 0; x < dataWidth; ++x) {
            // left border of a region: solid line
            if (x % config.regionWidth == 0) {
               matrix.set(matrixX, matrixY, true);
               ++matrixX;
            }

            matrix.set(matrixX, matrixY, placement.isDark(x, y));
            ++matrixX;
            // right border of a region: alternating modules
            if (x % config.regionWidth == config.regionWidth - 1) {
               // The right border follows the data row index y, so it is dark on even data rows,
               // not on even output rows.
               matrix.set(matrixX, matrixY, y % 2 == 0);
               ++matrixX;
            }
         }

         ++matrixY;
         // bottom border of a region: solid line
         if (y % config.regionHeight == config.regionHeight - 1) {
            matrixX = 0;

            for(int x = 0; x < config.getSymbolWidth(); ++x) {
               matrix.set(matrixX, matrixY, true);
               ++matrixX;
            }

            ++matrixY;
         }
      }

      return toBitMatrix(matrix);
   }

   @Override
   public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
      if (contents.isEmpty()) {
         throw new IllegalArgumentException("Found empty contents");
      } else if (format != BarcodeFormat.DATA_MATRIX) {
         throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
      } else if (width < 0 || height < 0) {
         throw new IllegalArgumentException("Requested dimensions are too small: " + width + "x" + height);
      } else {
         SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
         // The requested width and height serve only as a minimum size, and a MIN_SIZE hint
         // replaces them. The result always has the chosen symbol's own module dimensions.
         Dimensions minSize = new Dimensions(width, height);
         Dimensions maxSize = null;
         if (hints != null) {
            // Hint values are cast directly, so a value of the wrong type fails with
            // ClassCastException.
            SymbolShapeHint requestedShape = (SymbolShapeHint)hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
               shape = requestedShape;
            }

            Dimensions requestedMin = (Dimensions)hints.get(EncodeHintType.MIN_SIZE);
            if (requestedMin != null) {
               minSize = requestedMin;
            }

            Dimensions requestedMax = (Dimensions)hints.get(EncodeHintType.MAX_SIZE);
            if (requestedMax != null) {
               maxSize = requestedMax;
            }
         }

         String encoded = HighLevelEncodeUtil.encodeHighLevel(contents, shape, minSize, maxSize);
         ConfigBase config = ConfigBase.lookup(encoded.length(), shape, minSize, maxSize, true);
         String codewords = ErrorCorrection.encodeECC200(encoded, config);
         QrMatrix placement = new QrMatrix(codewords, config.getDataWidth(), config.getDataHeight());
         // place() must run before buildSymbolMatrix reads isDark from the grid.
         placement.place();
         return buildSymbolMatrix(placement, config);
      }
   }
}
