/*
 * Concatenates prefix, streamId, separator1, streamType and suffix, so ("id=", 3, ",t=", 1, ";")
 * gives "id=3,t=1;".
 */
package unnamed;

public abstract class MessageBuilder {

    public static StringBuilder buildMessage(String prefix, int streamId, String separator1, int streamType, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        return builder.append(streamId).append(separator1).append(streamType).append(suffix);
    }
}
