/*
 * Receives either a response string on success or an error code with a message.
 */
package unnamed;

public interface ResultCallback2 {

    void onSuccess( String response );

    void onError( int code, String errorMessage );
}
