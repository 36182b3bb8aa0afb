/*
 * Immutable width-and-height pair with value equality and a readable "WxH" string. The constructor
 * rejects negative sides, so every instance holds two non-negative ints.
 */
package unnamed;

public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException();
        }
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Dimensions) {
            Dimensions dim = (Dimensions) other;
            return (this.width == dim.width && this.height == dim.height);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Scales width by 32713 before adding height, so 1x0 hashes to 32713 and 0x1 to 1; equal
        // pairs always hash alike, and very large widths wrap on int overflow.
        return width * 32713 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
