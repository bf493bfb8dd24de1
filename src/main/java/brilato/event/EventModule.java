package brilato.event;

import brilato.util.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.logging.log4j.Logger;

/**
 * The base class for a module that handles events and runs on its own thread.
 */
public abstract class EventModule implements Runnable, EventListener {

    /**
     * Marker compared by identity. It wakes the blocked take() so that scheduled actions run; it
     * is never dispatched.
     */
    private static Event INTERRUPT_EVENT = new CustomEvent.Builder(null).buildEvent();

    private Thread thread;

    private Lock moduleLock = new ReentrantLock();

    /**
     * Bounded to 1000 events. add() throws when the queue is full rather than blocking.
     */
    private BlockingQueue<Event> eventQueue = new ArrayBlockingQueue<>(1000);

    private List<Runnable> actionQueue = new LinkedList<>();

    /**
     * Static lock, so all modules share it. The queue itself is still per instance.
     */
    private static final Object ACTIONQUEUE_LOCK = new Object();

    private boolean running = false, enabled = true;

    private String uuid = UUID.randomUUID().toString();

    final String moduleName = getClass().getSimpleName() + '-' + uuid;

    private Logger logger = CommonUtils.getLogger(getClass());

    private boolean eventQueueHealthy = true;

    private Event lastProcessedEvent;

    private EventRouter<Event> eventRouter = new EventRouter<>(this, Event.class);

    /**
     * Starts the module
     *
     * @throws InitializationException an exception
     */
    public final void start() throws InitializationException {
        // init() runs on the caller's thread before the module thread exists; if it throws, no
        // thread is started.
        init();
        running = true;
        thread = new Thread(this, moduleName);
        thread.start();
    }

    /**
     * Stops the module
     */
    public void stop() {
        logger.debug("Stopping module " + moduleName);
        // Clearing the flag alone does not wake a blocked take(); the interrupt breaks it out with
        // InterruptedException.
        running = false;
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException error) {
            logger.error(error);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns the module name
     *
     * @return the module name
     */
    public String getName() {
        return moduleName;
    }

    @Override
    public final void run() {
        try {
            while (running) {
                List<Runnable> currentActions;
                // Takes a snapshot and clears under the lock, so actions added while these run
                // wait for the next loop pass.
                synchronized (ACTIONQUEUE_LOCK) {
                    currentActions = new ArrayList<>(actionQueue);
                    actionQueue.clear();
                }
                try {
                    acquireLock();
                    for (Runnable r : currentActions) {
                        try {
                            r.run();
                        } catch (Throwable e) {
                            logger.error("Problem executing action {}", r, e);
                        }
                    }
                } finally {
                    releaseLock();
                }

                // Actions run before blocking here, so an action scheduled while the thread waits
                // is handled after the marker event wakes it.
                Event event = eventQueue.take();
                if (event == INTERRUPT_EVENT) {
                    continue;
                }
                lastProcessedEvent = event;
                // When disabled, events are still taken off the queue and dropped, and the last
                // processed event is still recorded.
                if (enabled) {
                    try {
                        acquireLock();
                        eventRouter.dispatch(event);
                    } catch (Throwable e) {
                        logger.error("Problem processing event {}", event.event_name, e);
                    } finally {
                        releaseLock();
                    }
                }
            }
        } catch (InterruptedException error) {
            logger.error(error);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns if the module is running or not
     *
     * @return boolean
     */
    public boolean isRunning() {
        return running;
    }

    private void scheduleEvent(Event message) {
        try {
            // While the queue is full, events are dropped; the overflow is logged once until an
            // event fits again.
            eventQueue.add(message);
            eventQueueHealthy = true;
        } catch (IllegalStateException e) {
            if (eventQueueHealthy) {
                logger.error("GeneralEvent queue full " + eventQueue.size() + ". Last processed event: " + lastProcessedEvent);
                logger.error("Queue filled with: " + eventQueue);
            }
            eventQueueHealthy = false;
        }
    }

    @Override
    public final void onEvent(Event message) {
        scheduleEvent(message);
    }

    /**
     * Schedules an action to run on the module thread
     *
     * @param runnable the action
     */
    protected void scheduleAction(Runnable runnable) {
        synchronized (ACTIONQUEUE_LOCK) {
            actionQueue.add(runnable);
        }
        // The marker takes a queue slot; while the queue is full it is dropped, and the action runs
        // after the next event is taken.
        scheduleEvent(INTERRUPT_EVENT);
    }

    /**
     * Acquires the lock for the module
     */
    protected void acquireLock() {
        moduleLock.lock();
    }

    /**
     * Releases the lock for the module
     */
    protected void releaseLock() {
        moduleLock.unlock();
    }

    /**
     * This method is called before the module starts running. If it throws an
     * exception, the module will not start
     *
     * @throws InitializationException an exception
     */
    public void init() throws InitializationException {

    }

    public String toString() {
        return moduleName;
    }

    /**
     * Returns the simple class name of the module
     *
     * @return String
     */
    public String getDefaultName() {
        return getClass().getSimpleName();
    }

    /**
     * Sets whether received events should be dispatched or not
     *
     * @param enabled is enabled or not
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
