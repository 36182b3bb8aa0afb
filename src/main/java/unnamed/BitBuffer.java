/*
 * Stores a growable sequence of bits packed into 32-bit words, where bit i lives at position i &
 * 31 of word i / 32 and size counts the bits in use. Every append goes through addBit, which grows
 * the array through ensureCapacity, so bulk appends add one bit at a time. get, toBytes and
 * toString read the same layout back, and xor combines two buffers word by word.
 */
package unnamed;

import java.util.Arrays;

public final class BitBuffer implements Cloneable {
    /**
     * Backing words; their count times 32 is the capacity, which can be larger than size.
     */
    public int[] bits;
    public int size;

    public BitBuffer() {
        this.size = 0;
        this.bits = new int[1];
    }

    /**
     * Keeps the given array itself, so the caller and this buffer share it.
     */
    public BitBuffer(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    /**
     * Rounds up to whole words: 32 bits need 1 word, 33 bits need 2.
     */
    public static int[] makeArray(int size) {
        return new int[((size + 31) / 32)];
    }

    public void addBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.bits;
            int currentSize = this.size;
            int index = currentSize / 32;
            words[index] = words[index] | (1 << (currentSize & 31));
        }
        this.size++;
    }

    public void appendBitArray(BitBuffer other) {
        int otherSize = other.size;
        ensureCapacity(this.size + otherSize);
        for (int i = 0; i < otherSize; i++) {
            addBit(other.get(i));
        }
    }

    /**
     * Writes the low numBits of value, most significant first: value 5 with numBits 3 adds true,
     * false, true. numBits 0 adds nothing.
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        for (int left = numBits; left > 0; left--) {
            addBit(((value >> (left + -1)) & 1) == 1);
        }
    }

    @Override
    public BitBuffer clone() {
        return new BitBuffer((int[]) this.bits.clone(), this.size);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BitBuffer)) {
            return false;
        }
        BitBuffer other = (BitBuffer) obj;
        // Equality needs the same size and element-by-element equal word arrays, array length
        // included.
        return this.size == other.size && Arrays.equals(this.bits, other.bits);
    }

    public boolean get(int i) {
        return ((1 << (i & 31)) & this.bits[i / 32]) != 0;
    }

    public int getSize() {
        return this.size;
    }

    public int getSizeInBytes() {
        // Rounds up: 9 bits need 2 bytes.
        return (this.size + 7) / 8;
    }

    @Override
    public int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    /**
     * Packs numBytes bytes starting at bitOffset, putting the first bit into the high bit of each
     * byte: bits 1,0,0,0,0,0,0,1 give 0x81.
     */
    public void toBytes(int bitOffset, byte[] array, int offset, int numBytes) {
        for (int i = 0; i < numBytes; i++) {
            int theByte = 0;
            for (int j = 0; j < 8; j++) {
                if (get(bitOffset)) {
                    theByte |= 1 << (7 - j);
                }
                bitOffset++;
            }
            array[offset + i] = (byte) theByte;
        }
    }

    public void xor(BitBuffer other) {
        // Compares word counts, not sizes; this buffer's words are flipped in place.
        if (this.bits.length != other.bits.length) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        int i = 0;
        while (true) {
            int[] words = this.bits;
            if (i < words.length) {
                words[i] = words[i] ^ other.bits[i];
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(this.size);
        for (int i = 0; i < this.size; i++) {
            // A space comes before each group of 8 bits, so bits 1,0,1 print as " X.X".
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    public final void ensureCapacity(int size) {
        // Grows only when needed, to exactly the words that size requires, and copies the old
        // words so bits already set stay set.
        if (size > this.bits.length * 32) {
            int[] newBits = makeArray(size);
            int[] oldBits = this.bits;
            System.arraycopy(oldBits, 0, newBits, 0, oldBits.length);
            this.bits = newBits;
        }
    }
}
