/*
 * Maps a numeric access mode to its short mode string: 1 gives "r", 2 gives "rw", and any other
 * value throws a NullPointerException.
 */
package unnamed;

public abstract class AccessModes {

   // 1 -> read, 2 -> read/write
   public static String modeName(int mode) {
      String name;
      switch(mode) {
      case 1:
         name = "r";
         break;
      case 2:
         name = "rw";
         break;
      default:
         throw null;
      }

      return name;
   }

   public static final String getAccessModeName(int mode) {
      return modeName(mode);
   }
}
