/*
 * Plain mutable holder of int options; index starts at -1 and flags at a nonzero preset mask.
 */
package unnamed;

public class DisplayOptions {

    public int index = -1;

    @Deprecated
    public int legacyFlags = 0;

    public int flags = 0x00001007;

    public int option1;
    public int option2;
    public int option3;
    public int option4;
}
