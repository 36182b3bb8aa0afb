/*
 * An InputStream whose subclasses must also implement readPacket for a TaggedRecord.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class PacketInputStream extends InputStream {
    public abstract void readPacket(TaggedRecord taggedRecord) throws IOException;
}
