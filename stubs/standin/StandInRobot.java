package standin;

import brilato.event.Event;
import brilato.event.responses.ResponseCamera;
import brilato.event.responses.ResponseMicrophones;
import brilato.event.responses.ResponseProjectVersion;
import brilato.event.responses.ResponseRecognizer;
import brilato.event.responses.ResponseSpeaker;
import brilato.event.responses.ResponseWebServerPort;
import brilato.util.NameFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * STAND-IN for the robot's server, which is a host program and is not rebuilt here. It is a plain
 * broker that lets a skill run without a robot: TCP, one JSON object per line. Each client connects
 * with a ticket and a name and subscribes with a name filter; each event a client sends is relayed
 * to the other clients whose filter accepts its name (never back to its sender), and the requests
 * that a skill sends at its start are answered the way a robot would answer them.
 *
 * Start: java standin.StandInRobot [port], port 1932 by default.
 */
public class StandInRobot {

    /** The name that the stand-in's own events carry as their sender */
    static final String NAME = "robot";

    private final ServerSocket server;
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    private class Client {
        final Socket socket;
        final OutputStream out;
        String name = "?";
        NameFilter filter;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(String sender, JSONObject event) {
            try {
                out.write((new JSONObject().put("cmd", "event").put("sender", sender).put("event", event) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                clients.remove(this);
            }
        }
    }

    public StandInRobot(int port) throws IOException {
        server = new ServerSocket(port);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void start() {
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Client client = new Client(server.accept());
                    clients.add(client);
                    Thread reader = new Thread(() -> read(client), "stand-in client");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "stand-in robot");
        accept.setDaemon(true);
        accept.start();
    }

    public void close() throws IOException {
        server.close();
        for (Client client : clients)
            client.socket.close();
    }

    private void read(Client client) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(client.socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty())
                    continue;
                JSONObject message = new JSONObject(line);
                switch (message.getString("cmd")) {
                    case "connect":
                        client.name = message.optString("name", "?");
                        break;
                    case "subscribe":
                        client.filter = NameFilter.compile(message.getString("filter"));
                        break;
                    case "event":
                        JSONObject event = message.getJSONObject("event");
                        relay(client, client.name, event);
                        Event reply = reply(event);
                        if (reply != null)
                            relay(null, NAME, reply.toJSON());
                        break;
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
        clients.remove(client);
    }

    /** Sends an event to every client but its sender whose subscription accepts it */
    private void relay(Client from, String sender, JSONObject event) {
        String name = event.getString("event_name");
        for (Client client : clients) {
            if (client != from && client.filter != null && client.filter.accepts(name))
                client.send(sender, event);
        }
    }

    /** The robot's answer to an event, or null */
    Event reply(JSONObject event) {
        String name = event.getString("event_name");
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "RequestWebServerPort":
                return new ResponseWebServerPort.Builder().port(8080).buildEvent();
            case "RequestProjectVersion":
                return new ResponseProjectVersion.Builder().versionNumber("2.0.0").buildEvent();
            case "RequestCamera":
                return new ResponseCamera.Builder().cameraConnected(true).buildEvent();
            case "RequestSpeaker":
                return new ResponseSpeaker.Builder().speakerList(Arrays.asList("stand-in speaker")).buildEvent();
            case "RequestMicrophones":
                return new ResponseMicrophones.Builder().availableDevices(Arrays.asList("stand-in microphone")).buildEvent();
            case "RequestRecognizer":
                return new ResponseRecognizer.Builder().activeRecognizer("stand-in").buildEvent();
            default:
                return null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1932;
        StandInRobot robot = new StandInRobot(port);
        robot.start();
        System.out.println("Stand-in robot listening on port " + robot.getPort());
        Thread.currentThread().join();
    }
}
