package brilato.event;

import brilato.util.CommonUtils;
import brilato.util.NameFilter;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.logging.log4j.Logger;

/**
 * Static event hub for the whole process. Events queue up and the thread in runUntilStopped hands
 * them out one at a time: first to local listeners in the order they were added, then to every
 * broker client unless the event is internal.
 */
public class EventSystem {

    /** The system name of the event system */
    private static String systemName = "EventSystem";

    /** Logger */
    private static Logger logger = CommonUtils.getLogger(EventSystem.class);

    /** List of all the event listeners */
    private static List<EventListener> modules = new CopyOnWriteArrayList<>();

    /** The broker clients to use */
    private static List<BrokerClient> brokerClients = new CopyOnWriteArrayList<>();

    /** The event queue that is distributed to the listeners */
    private static BlockingQueue<EventContainer> eventQueue = new LinkedBlockingQueue<>();

    /** Running flag */
    private static volatile Boolean running = false;

    /** Flag indicating the last message should be sent */
    private static volatile Boolean sendLastMessage = false;

    /** Map of futures which are waiting for particular events */
    private static Map<CompletableFuture<Event>, Class<? extends Event>> futures = new ConcurrentHashMap<>();
    
    /** Locks and synchronization */
    private static final Object FUTURES_LOCK = new Object();
    /**
     * RUNNING_LOCK guards only the check-and-set in runUntilStopped and the reset in stopAbruptly.
     */
    private final static Object RUNNING_LOCK = new Object();

    static {
        // Completes every waiting future whose expected type matches the distributed event
        addEventListener(event -> {
            synchronized (FUTURES_LOCK) {
                Iterator<Map.Entry<CompletableFuture<Event>, Class<? extends Event>>> entryIterator = futures.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<CompletableFuture<Event>, Class<? extends Event>> entry = entryIterator.next();
                    // isAssignableFrom means a future waiting for a supertype also completes on a
                    // subclass event. One event completes every matching future at once.
                    if (entry.getValue().isAssignableFrom(event.getClass())) {
                        entry.getKey().complete(event);
                        // Removing the entry means a later event cannot complete the same future
                        // again.
                        entryIterator.remove();
                    }
                }

            }
        });        
    }


    /**
     * Adds an event listener to the event system. Note,
     * that ordering of listeners matters, thus the first
     * listener added, will be the first to be notified of
     * the events.
     * @param module the event listener
     */
    public static synchronized EventSender addEventListener (EventListener module) {
        // Duplicates are kept, so a listener added twice is notified twice per event.
        modules.add(module);

        // The filter is always NameFilter.ALL, so each broker just gets the same subscription
        // again.
        for (BrokerClient brokerClient : brokerClients)
            updateSubscriptions(brokerClient);

        // Events sent through this handle are tagged with the listener, so distributeInternal
        // skips it and it never receives its own events.
        return new EventSender(module);
    }

    /**
     * Removes an event listener from the event system.
     * @param listener the event listener to remove
     * @return true, if the listener was successfully removed, otherwise false
     */
    public static synchronized boolean removeEventListener(EventListener listener) {
        // List.remove drops only the first occurrence of a listener added twice.
        return modules.remove(listener);
    }

    /**
     * Connects to the broker using the ticket.
     * @param ticket The ticket
     */
    public static void connectToBroker(String ticket) throws IOException {
        connectToBroker(ticket, "localhost");
    }

    /**
     * Connects to the broker using the ticket
     * @param ticket The ticket
     * @param host the hostname of the broker
     * @throws IOException if connecting to the broker fails
     */
    public static void connectToBroker(String ticket, String host) throws IOException {
        connectToBroker(ticket, host, 1932);
    }

    /**
     * Connects to the broker using the ticket
     * @param ticket The ticket
     * @param host the hostname of the broker
     * @param port the port of the broker
     * @throws IOException if connecting to the broker fails
     */
    public static void connectToBroker(String ticket, String host, int port) throws IOException {
        // Events arriving from the broker go in as internal, so local listeners get them but they
        // are not sent back out to any broker.
        BrokerClient brokerClient =
                new BrokerClient(ticket, systemName, host, port,
                                        (event, id) -> {sendInternal(event);});
        // Connects before adding, so a client whose connect throws IOException never joins
        // brokerClients.
        brokerClient.connect();
        brokerClients.add(brokerClient);
        updateSubscriptions(brokerClient);
    }

    /**
     * Stops all broker clients so we do not send/get any more messages
     */
    public static void disconnectFromBrokers() {
        for (BrokerClient client : brokerClients) {
            client.close();
        }
    }

    /**
     * Clears all queued but not yet processed events
     */
    public static void clearQueue() {
        // Dropped events never reach anyone. A sendAndWait whose reply was among them runs into
        // its timeout.
        eventQueue.clear();
    }

    /**
     * Stops the event system abruptly.
     */
    public static void stopAbruptly() {
        synchronized (RUNNING_LOCK) {
            // The loop sees this on its next pass, after the current distribution and at most one
            // 5 ms poll.
            running = false;
        }
    }

    /**
     * Stops the event system gracefully. This distributes one more
     * queued event before stopping.
     */
    public static void stopGracefully() {
        // Set before running is cleared, so the flag is already true when the loop exits and
        // sendLastMessage reads it.
        sendLastMessage = true;
        stopAbruptly();
    }

    /**
     * Distribute an event to all broker clients/external listeners
     * @param event the event to send
     */
    private static void distributeExternal (Event event) {
        for (BrokerClient brokerClient : brokerClients) {
            try {
                // An IOException from one broker is logged and does not stop delivery to the rest.
                brokerClient.send(event);
            }
            catch (IOException e) {
                logger.error("Problem sending to broker", e);
            }
        }
    }

    /**
     * Distributes an event to the listeners, except to the listener that sent it.
     *
     * If an event is produced, while processing the event, it
     * appears in the queue again, thus will not be distributed
     * immediately!
     */
    private static synchronized void distributeInternal(EventContainer container) {
        // sender is null for send and sendInternal, so every listener gets those. Listeners run on
        // the loop thread, and anything they send goes to the back of the queue. A listener added or
        // removed meanwhile counts from the next event; one that throws does not stop the rest.
        for (EventListener listener : modules) {
            try {
                if (listener != container.sender)
                    listener.onEvent(container.event);
            } catch (RuntimeException e) {
                logger.error("Problem distributing {}", container.event.event_name, e);
            }
        }
    }

    /**
     * Updates the subscriptions on the broker
     * @param brokerClient the broker client to use
     */
    public static void updateSubscriptions(BrokerClient brokerClient) {
        NameFilter filter =  NameFilter.ALL;
        try {
            brokerClient.subscribe(filter);
        }
        catch (IOException e) {
            logger.error("Problem subscribing to broker", e);
        }
    }

    /**
     * Sends an event with the given name on the event queue
     * @param eventName the name of the event
     */
    public static void send (String eventName) {
        send(new CustomEvent.Builder(eventName).buildEvent());
    }

    /**
     * Sends an event on the event queue.
     * @param event the event to send
     */
    public static void send (Event event) {
        // Returns at once. Distribution happens later on the loop thread, to all listeners and all
        // brokers.
        eventQueue.add(new EventContainer(event, false, null));
    }

    /**
     * Sends an event on the event queue, only to the internal listeners (not to the brokers).
     * @param event the event to send
     */
    public static void sendInternal (Event event) {
        eventQueue.add(new EventContainer(event, true, null));
    }

    /**
     * Sends an event, then waits for an answer. When distributing, this system runs on a parallel thread (i.e. the thread that invoked this must not be the same as the running thread that runs the event system, otherwise it will dead lock).
     * 
     * @param event the event to send
     * @param replyType Event to get as answer from the system
     * @return the reply event
     * @throws InterruptedException 
     * @throws ExecutionException 
     * @throws TimeoutException if no reply arrives within the default timeout
     */
    public static <T extends Event> T sendAndWait(Event event, Class<T> replyType) throws InterruptedException, ExecutionException, TimeoutException {
    	// Default timeout is 1000 ms.
    	return sendAndWait(event, replyType, 1000);
    }
    
    /**
     * Sends an event, then waits for an answer. When distributing, this system runs on a parallel thread (i.e. the thread that invoked this must not be the same as the running thread that runs the event system, otherwise it will dead lock).
     * 
     * @param event the event to send
     * @param replyType Event to get as answer from the system
     * @param timeout Timeout in ms
     * @return the reply event
     * @throws InterruptedException
     * @throws ExecutionException
     * @throws TimeoutException if no reply arrives within the timeout
     */
    public static <T extends Event> T sendAndWait(Event event, Class<T> replyType, int timeout) throws InterruptedException, ExecutionException, TimeoutException {
        CompletableFuture<Event> fut = new CompletableFuture<>();
        
        // Registered before sending so that a fast reply cannot be distributed before the future
        // exists. If the sent event itself matches replyType, it completes the future.
        futures.put(fut, replyType);
        
        // Then send event and wait for reply
        send(event);
        
        try {
        	// The cast holds because the future is only completed with events assignable to
        	// replyType.
        	return (T) fut.get(timeout, TimeUnit.MILLISECONDS);
        }
        catch (TimeoutException e) {
        	
        	logger.error("Timed out while waiting for {}", replyType, e);
        	// Unregistered on timeout so that a late reply does not complete an abandoned future.
        	futures.remove(fut);
        	throw e;
        }
    }
     
    /**
     * Waits for an event of type replyType
     * 
     * @param replyType The event to wait for
     * @param timeout Timeout in ms
     * @return The asked-for event
     * @throws InterruptedException
     * @throws ExecutionException
     * @throws TimeoutException
     */
    public static <T extends Event> T waitFor(Class<T> replyType, int timeout) throws InterruptedException, ExecutionException, TimeoutException {
        // Sends nothing. Only events distributed after this registration can complete it.
        CompletableFuture<Event> fut = new CompletableFuture<>();
        
        futures.put(fut, replyType);
        
        try {
        	return (T) fut.get(timeout, TimeUnit.MILLISECONDS);
        }
        catch (TimeoutException e) {
        	
        	logger.error("Timed out while waiting for {}", replyType, e);
        	futures.remove(fut);
        	throw e;
        }
    }
    
    /**
     * No timeout: blocks until a matching event is distributed, and the entry is removed only by
     * that completion.
     */
    public static <T extends Event> T waitForever(Class<T> replyType) throws InterruptedException, ExecutionException, TimeoutException {
        CompletableFuture<Event> fut = new CompletableFuture<>();
        
        futures.put(fut, replyType);
        
        return (T) fut.get();
    }
    
    /**
     * Starts the distributing loop and runs until the event system is stopped
     */
    public static void runUntilStopped() {

        // Check and set under one lock, so a concurrent second call gets IllegalStateException
        // instead of starting a second loop.
        synchronized (RUNNING_LOCK) {
            if (running) throw new IllegalStateException("The event system is already running");
            running = true;
        }

        try {

            // Each pass waits at most 5 ms, so a stop is noticed even while the queue stays empty.
            while (running) {
                distributeNextEvent();
            }
            // A graceful stop distributes at most one more event. If the queue is empty, it waits
            // 5 ms and sends nothing.
            sendLastMessage();
        }
        catch (InterruptedException error) {
            logger.error(error);
            // Restores the interrupt flag for the caller. Brokers are still disconnected below.
            Thread.currentThread().interrupt();
        }

        disconnectFromBrokers();
    }

    /**
     * Sends the last event when doing a graceful stop
     */
    private static void sendLastMessage() throws InterruptedException {
        if (sendLastMessage) {
            // Cleared first so the flag does not carry over into a later run.
            sendLastMessage = false;
            distributeNextEvent();
        }
    }

    /**
     * Distributes the next event (or waits for new events)
     */
    private static void distributeNextEvent() throws InterruptedException {
        EventContainer container = eventQueue.poll(5, TimeUnit.MILLISECONDS);
        if (container != null) {
            distributeInternal(container);

            // Internal events stay local, which also stops broker-received events from bouncing
            // back to the broker.
            if (!container.isInternal)
                distributeExternal(container.event);
        }
    }

    /**
     * Simple class attaching sender to the event.
     */
    private static class EventContainer {

        private final Event event;
        private final boolean isInternal;
        /**
         * null means no listener is skipped.
         */
        private final EventListener sender;

        public EventContainer (Event event, boolean isInternal, EventListener sender) {
            this.event = event;
            this.isInternal = isInternal;
            this.sender = sender;
        }
    }
    
    /**
     * Handle returned by addEventListener. Its events reach brokers and every local listener
     * except its owner.
     */
    public static class EventSender {
    	private final EventListener sender;
    			
    	public EventSender(EventListener sender) {
    		this.sender = sender;
    	}
    	
    	public void send(Event event) {
    		eventQueue.add(new EventContainer(event, false, this.sender));
    	}
    }
    
}
