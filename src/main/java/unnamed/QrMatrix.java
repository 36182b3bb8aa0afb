/*
 * Lays out the characters of data as 8-bit shapes in a grid of width by height modules, walking
 * diagonals that start at row 4, column 0. Each cell holds -1 until assigned, then 0 for light or
 * 1 for dark, stored row-major at y * width + x. placeModules drives the walk: it uses placeBlock
 * at ordinary positions and one of four corner patterns at fixed positions chosen by the width,
 * while placeBit wraps coordinates that fall off the grid. data needs at least one character for
 * each shape placed.
 */
package unnamed;

import java.util.Arrays;

public class QrMatrix {
    public final CharSequence data;
    public final int width;
    public final int height;
    public final byte[] modules;

    public QrMatrix(CharSequence data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;

        modules = new byte[width * height];
        Arrays.fill(modules, (byte) -1);
    }

    public final void setModule(int x, int y, boolean filled) {
        modules[y * width + x] = filled ? (byte) 1 : (byte) 0;
    }

    public final boolean isFilled(int x, int y) {
        // Returns true for any assigned cell, light or dark; only -1 counts as open.
        return modules[y * width + x] >= 0;
    }

    public final boolean isDark(int x, int y) {
        return modules[y * width + x] == 1;
    }

    /**
     * Takes row then column and swaps them to (x, y) for setModule. With height 10, r = -1 becomes
     * 9 and c shifts by 4 - 14 % 8 = -2; the next check wraps c if that makes it negative.
     */
    public final void placeBit(int r, int c, int i, int j) {
        if (r < 0) {
            r += height;
            c += 4 - (height + 4) % 8;
        }
        if (c < 0) {
            c += width;
            r += 4 - (width + 4) % 8;
        }
        // 1 << 8 - j parses as 1 << (8 - j), so j = 1 tests bit 0x80 and j = 8 tests bit 0x01 of
        // the character.
        setModule(c, r, (data.charAt(i) & 1 << 8 - j) != 0);
    }

    /**
     * Puts character i into an eight-cell shape whose lower-right cell is (r, c), with the most
     * significant bit at the top left.
     */
    public final void placeBlock(int r, int c, int i) {
        placeBit(r - 2, c - 2, i, 1);
        placeBit(r - 2, c - 1, i, 2);
        placeBit(r - 1, c - 2, i, 3);
        placeBit(r - 1, c - 1, i, 4);
        placeBit(r - 1, c, i, 5);
        placeBit(r, c - 2, i, 6);
        placeBit(r, c - 1, i, 7);
        placeBit(r, c, i, 8);
    }

    public final void placeCornerA(int i) {
        placeBit(height - 1, 0, i, 1);
        placeBit(height - 1, 1, i, 2);
        placeBit(height - 1, 2, i, 3);
        placeBit(0, width - 2, i, 4);
        placeBit(0, width - 1, i, 5);
        placeBit(1, width - 1, i, 6);
        placeBit(2, width - 1, i, 7);
        placeBit(3, width - 1, i, 8);
    }

    public final void placeCornerB(int i) {
        placeBit(height - 3, 0, i, 1);
        placeBit(height - 2, 0, i, 2);
        placeBit(height - 1, 0, i, 3);
        placeBit(0, width - 4, i, 4);
        placeBit(0, width - 3, i, 5);
        placeBit(0, width - 2, i, 6);
        placeBit(0, width - 1, i, 7);
        placeBit(1, width - 1, i, 8);
    }

    public final void placeCornerC(int i) {
        placeBit(height - 3, 0, i, 1);
        placeBit(height - 2, 0, i, 2);
        placeBit(height - 1, 0, i, 3);
        placeBit(0, width - 2, i, 4);
        placeBit(0, width - 1, i, 5);
        placeBit(1, width - 1, i, 6);
        placeBit(2, width - 1, i, 7);
        placeBit(3, width - 1, i, 8);
    }

    public final void placeCornerD(int i) {
        placeBit(height - 1, 0, i, 1);
        placeBit(height - 1, width - 1, i, 2);
        placeBit(0, width - 3, i, 3);
        placeBit(0, width - 2, i, 4);
        placeBit(0, width - 1, i, 5);
        placeBit(1, width - 3, i, 6);
        placeBit(1, width - 2, i, 7);
        placeBit(1, width - 1, i, 8);
    }

    public final void placeModules() {
        int i;
        int bitValIndex = 0;

        int row = 4; // current module coordinates row
        int col = 0; // current module coordinates column

        do {
            // check special cases first

            if (row == height && col == 0) {
                placeCornerA(bitValIndex++);
            }

            // width % 8 == 4 implies width % 4 == 0, so this corner and the next one never both
            // fire.
            if (row == height - 2 && col == 0 && width % 4 != 0) {
                placeCornerB(bitValIndex++);
            }

            if (row == height - 2 && col == 0 && width % 8 == 4) {
                placeCornerC(bitValIndex++);
            }

            if (row == height + 4 && col == 2 && width % 8 == 0) {
                placeCornerD(bitValIndex++);
            }

            // then the up right part
            while (true) {
                // Cells off the grid or already assigned are skipped, and the character index
                // advances only when a shape is placed.
                if (row < height && col >= 0 && !isFilled(col, row)) {
                    placeBlock(row, col, bitValIndex++);
                }

                row -= 2;
                col += 2;
                if (row < 0 || col >= width) {
                    break;
                }
            }

            // Steps one row down and three columns right to start the down-left sweep.
            row += 1;
            col += 3;

            // then the down left part
            while (true) {
                if (row >= 0 && col < width && !isFilled(col, row)) {
                    placeBlock(row, col, bitValIndex++);
                }

                row += 2;
                col -= 2;
                if (row >= height || col < 0) {
                    break;
                }
            }
            row += 3;
            col += 1;
        } while (row < height || col < width);

        i = width - 1;
        int j = height - 1;
        // If the bottom-right cell is still unassigned, it and the cell diagonally above it get a
        // fixed dark pair instead of data.
        if (!isFilled(i, j)) {
            setModule(width - 1, height - 1, true);
            setModule(width - 2, height - 2, true);
        }
    }
}
