/*
 * Mutable holder of decoder options, with defaults: disabled, one thread, auto-restart on, retry
 * limit six.
 */
package unnamed;

public class DecoderOptions {
    public boolean enabled = false;
    
    public int threadCount = 1;
    
    public boolean autoRestart = true;
    
    public boolean debugMode = false;
    
    public int retryLimit = 6;
}
