/*
 * Mutable result holder that starts out as failed with an empty message.
 */
package unnamed;

public class OperationResult {
    public boolean success = false;
    public String message = "";
}
