/*
 * Holds per-task state: the file, resumable and cancelled flags, and stats objects that the
 * constructor creates new for each instance.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class TaskState implements Cloneable {
    public File file;
    public boolean resumable;
    public SessionStats config;
    public ByteCounter byteCounter;
    public TimingStats progressInfo;
    public ListContainer stats;
    public boolean cancelled;

    public TaskState() {
        new ArrayList<>();
        new ArrayList<>();
        stats = new ListContainer();
        config = new SessionStats();
        byteCounter = new ByteCounter();
        progressInfo = new TimingStats();
        cancelled = false;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
