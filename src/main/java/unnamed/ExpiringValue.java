/*
 * Holds a token for a key together with its expiry time in epoch milliseconds and an error code.
 */
package unnamed;

public class ExpiringValue {
    public String key;
    public String token;
    public long expireTime;
    public int errorCode;

    public ExpiringValue(String key) {
        this.key = key;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpireTime(long time) {
        this.expireTime = time;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    // True while the expire time still lies in the future.
    public boolean isValid() {
        return expireTime > System.currentTimeMillis();
    }

    public void resetExpireTime() {
        // Zero always lies in the past, so isValid returns false after this.
        expireTime = 0;
    }
}
