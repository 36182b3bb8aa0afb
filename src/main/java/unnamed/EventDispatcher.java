/*
 * Queues messages and drains them on the host's executor through one scheduled task. enqueue adds
 * a message under this object's lock and submits run only when running is false. run dispatches
 * each message to the host. It exits only after a timed poll and a second poll under the lock both
 * find nothing, and it clears running inside that same lock. A concurrent enqueue therefore either
 * lands before the check or starts a new task.
 */
package unnamed;

import java.util.logging.Level;

public final class EventDispatcher implements Runnable, EventSink
{
    public final EventBus host;

    public final EventQueue queue;

    public volatile boolean running;

    public EventDispatcher( EventBus host )
    {
        this.host = host;
        this.queue = new EventQueue();
    }

    @Override
    public void enqueue( PairKey unique, Object payload )
    {
        PooledMessage message = PooledMessage.obtain( unique, payload );
        synchronized ( this )
        {
            queue.enqueue( message );
            if ( !running )
            {
                running = true;
                host.getExecutor().execute( this );
            }
        }
    }

    @Override
    public void run()
    {
        boolean idleExit = false;
        try
        {
            while ( true )
            {
                PooledMessage message = queue.poll( 1000 );
                if ( message == null )
                {
                    synchronized ( this )
                    {
                        message = queue.poll();
                        if ( message == null )
                        {
                            running = false;
                            idleExit = true;
                            return;
                        }
                    }
                }

                host.dispatch( message );
            }
        }
        catch ( InterruptedException e )
        {
            host.getLogger().log( Level.WARNING, Thread.currentThread().getName()
                    + " was interruppted", e );
        }
        finally
        {
            // After an interruption or a dispatch exception, running is still cleared so the next
            // enqueue schedules a fresh task. The idle path has already cleared it, so it is
            // skipped here.
            if ( !idleExit )
            {
                synchronized ( this )
                {
                    running = false;
                }
            }
        }
    }

}
