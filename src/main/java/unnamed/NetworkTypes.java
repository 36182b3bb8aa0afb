/*
 * Maps network type 1 to "WIFI" and 2 to "MOBILE"; any other value throws a NullPointerException
 * from throw null.
 */
package unnamed;

public abstract class NetworkTypes {

    public static String getNetworkName(int type) {
        switch (type){
            case 1:
                return "WIFI";
            case 2:
                return "MOBILE";
            default:
                throw null;
        }
    }

}
