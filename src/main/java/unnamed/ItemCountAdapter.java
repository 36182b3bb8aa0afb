/*
 * Abstract barcode writer whose quiet zone equals the start guard's length.
 */
package unnamed;

public abstract class ItemCountAdapter extends AbstractBarcodeWriter {

    @Override
    public int getQuietZone() {
        return UpcEanChecksum.START_GUARD.length;
    }
}
