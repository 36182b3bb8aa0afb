/*
 * Implements HttpSyncRequestProtocol and declares no members, so it uses only what the interface
 * itself provides.
 */
package unnamed;

public final class NoOpCallback implements HttpSyncRequestProtocol {}
