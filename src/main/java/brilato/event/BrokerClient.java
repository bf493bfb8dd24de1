/*
 * connect must come first: it opens the socket, sets the output stream that write needs, sends the
 * connect message, and only then starts the reader thread. subscribe and send throw IOException
 * until then. Every outgoing message goes through write, which holds writeLock while writing and
 * flushing, so lines sent from several threads are not interleaved. The reader thread parses each
 * line as JSON and hands events to the callback until the stream throws an IOException.
 */
package brilato.event;

import brilato.util.CommonUtils;
import brilato.util.Converters;
import brilato.util.NameFilter;
import brilato.util.ParsedInputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;

import org.apache.logging.log4j.Logger;
import org.json.JSONObject;

/**
 * A client of the robot's broker: TCP, one JSON object per line. It connects with a ticket and a
 * name, subscribes with a name filter, sends events, and hands each incoming event with the name
 * of the client that sent it to the callback.
 */
public class BrokerClient {

    private static Logger logger = CommonUtils.getLogger(BrokerClient.class);

    private final String ticket;
    private final String name;
    private final String host;
    private final int port;
    /**
     * Receives each converted event and the sender's name, or null when the message has no sender
     * field.
     */
    private final BiConsumer<Event, String> callback;

    /**
     * Both stay null until connect; write treats a null stream as not connected.
     */
    private Socket socket;
    private OutputStream out;
    private final Object writeLock = new Object();

    public BrokerClient(String ticket, String name, String host, int port, BiConsumer<Event, String> callback) {
        this.ticket = ticket;
        this.name = name;
        this.host = host;
        this.port = port;
        this.callback = callback;
    }

    public void connect() throws IOException {
        socket = new Socket(host, port);
        out = socket.getOutputStream();
        // The stream is assigned before this write, because write would otherwise throw.
        write(new JSONObject().put("cmd", "connect").put("ticket", ticket).put("name", name));
        ParsedInputStream in = new ParsedInputStream(socket.getInputStream());
        Thread reader = new Thread(() -> read(in), "BrokerClient-" + host + ":" + port);
        // As a daemon, the reader does not keep the JVM running after other threads end.
        reader.setDaemon(true);
        reader.start();
    }

    private void read(ParsedInputStream in) {
        try {
            while (true) {
                String line = in.readLine().trim();
                // Blank lines between messages are skipped.
                if (line.isEmpty())
                    continue;
                JSONObject message = new JSONObject(line);
                // Messages whose cmd is not "event" are ignored.
                if ("event".equals(message.optString("cmd"))) {
                    try {
                        callback.accept(Converters.toEvent(message.getJSONObject("event")), message.optString("sender", null));
                    } catch (RuntimeException e) {
                        logger.warn("Could not read event from broker: {}", e.getMessage());
                    }
                }
            }
        } catch (IOException e) {
            // Ending the reader this way is logged only at debug level.
            logger.debug("Broker connection closed: {}", e.getMessage());
        }
    }

    public void subscribe(NameFilter filter) throws IOException {
        write(new JSONObject().put("cmd", "subscribe").put("filter", filter.toString()));
    }

    public void send(Event event) throws IOException {
        write(new JSONObject().put("cmd", "event").put("event", event.toJSON()));
    }

    private void write(JSONObject message) throws IOException {
        if (out == null)
            throw new IOException("Not connected to the broker");
        // Each message is one line ending in "\n" and encoded as UTF-8; the bytes are built before
        // the lock is taken.
        byte[] bytes = (message.toString() + "\n").getBytes(StandardCharsets.UTF_8);
        synchronized (writeLock) {
            // The write and the flush sit under one lock, so each line reaches the socket whole.
            out.write(bytes);
            out.flush();
        }
    }

    public void close() {
        try {
            // A client that never connected has no socket to close.
            if (socket != null)
                socket.close();
        } catch (IOException e) {
            logger.debug("Problem closing broker connection: {}", e.getMessage());
        }
    }
}
