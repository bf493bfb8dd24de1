package standin;

import brilato.asr.RecognitionType;
import brilato.event.Event;
import brilato.event.actions.ActionSkillTerminate;
import brilato.event.monitors.MonitorAttendEnd;
import brilato.event.monitors.MonitorChangeRecognizer;
import brilato.event.monitors.MonitorConfigVoice;
import brilato.event.monitors.MonitorGestureEnd;
import brilato.event.monitors.MonitorSpeechEnd;
import brilato.event.monitors.MonitorSpeechMark;
import brilato.event.monitors.MonitorSpeechStart;
import brilato.event.responses.ResponseCamera;
import brilato.event.responses.ResponseMicrophones;
import brilato.event.responses.ResponseProjectVersion;
import brilato.event.responses.ResponseRecognizer;
import brilato.event.responses.ResponseRobotVersion;
import brilato.event.responses.ResponseSpeaker;
import brilato.event.responses.ResponseVoice;
import brilato.event.responses.ResponseWebServerPort;
import brilato.event.senses.SenseSpeech;
import brilato.event.senses.SenseUsers;
import brilato.flow.kotlin.voice.Voice;
import brilato.records.GenericRecord;
import brilato.records.Location;
import brilato.records.User;
import brilato.util.Gender;
import brilato.util.Language;
import brilato.util.NameFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * STAND-IN for the robot's server, which is a host program and is not rebuilt here. It is a plain
 * broker that lets a skill run without a robot: TCP, one JSON object per line. Each client connects
 * with a ticket and a name and subscribes with a name filter; each event a client sends is relayed
 * to the other clients whose filter accepts its name (never back to its sender), and the requests
 * that a skill sends at its start are answered the way a robot would answer them. It also plays the
 * robot for a flow: speech is printed on the console and reported as started, marked and ended; a
 * listen is answered with the next line typed on the console (an empty line is silence); gestures,
 * attention, voices and recognizer changes are answered as done. Console commands play the robot's
 * vision and its owner: "/enter ID [X Z]" (a user enters, 1 m in front by default), "/move ID X Z",
 * "/leave ID" send the users seen as SenseUsers, and "/terminate" ends the skill.
 *
 * Start: java standin.StandInRobot [port], port 1932 by default.
 */
public class StandInRobot {

    /** The name that the stand-in's own events carry as their sender */
    static final String NAME = "robot";

    /** The synthesizer of the voices that the stand-in offers; it speaks with the first until told otherwise */
    private static final String SYNTHESIZER = "Amazon Polly";
    private final List<ResponseVoice.SynthesizerVoice> voices = Arrays.asList(
            voice("Matthew", Language.ENGLISH_US, Gender.MALE),
            voice("Joanna", Language.ENGLISH_US, Gender.FEMALE),
            voice("Astrid", Language.SWEDISH, Gender.FEMALE));
    private ResponseVoice.SynthesizerVoice currentVoice = voices.get(0);
    /** The language that the last recognizer config named; listens are answered in it, in the voice's until then */
    private Language inputLanguage;

    private static final Pattern MARK = Pattern.compile("<mark name=\"([^\"]*)\"/>");

    private final ServerSocket server;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    /** The users that the robot sees, by id, at their location */
    private final Map<String, Location> users = new LinkedHashMap<>();
    /** Lines typed on the console that a listen has not taken yet */
    private final BlockingQueue<String> typed = new LinkedBlockingQueue<>();
    private final PrintStream out;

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
        this(port, System.out);
    }

    public StandInRobot(int port, PrintStream out) throws IOException {
        // The first event built sets up logging and the event classes, which takes a second or more: done
        // before any client can connect, so that the first answer comes as quickly as the others
        voiceState().toJSON();
        server = new ServerSocket(port);
        this.out = out;
    }

    private static ResponseVoice.SynthesizerVoice voice(String name, Language language, Gender gender) {
        return new ResponseVoice.SynthesizerVoice(name, Voice.Companion.getUniqueName(name, language, SYNTHESIZER), language, gender, SYNTHESIZER);
    }

    /** Reads the console: a line that starts with '/' is a command, any other the user's answer to a listen */
    public void readConsole(Reader console) {
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(console)) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.startsWith("/"))
                        command(line.substring(1).trim().split("\\s+"));
                    else
                        typed.add(line.trim());
                }
            } catch (IOException e) {
                // the console is closed
            }
        }, "stand-in console");
        reader.setDaemon(true);
        reader.start();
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
                        for (Event reply : reply(event))
                            relay(null, NAME, reply.toJSON());
                        break;
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
        clients.remove(client);
    }

    private synchronized void command(String[] words) {
        switch (words[0]) {
            case "enter":
                users.put(words[1], words.length > 3 ? location(words[2], words[3]) : new Location(0.0, 0.0, 1.0));
                break;
            case "move":
                users.put(words[1], location(words[2], words[3]));
                break;
            case "leave":
                users.remove(words[1]);
                break;
            case "terminate":
                relay(null, NAME, new ActionSkillTerminate.Builder().buildEvent().toJSON());
                return;
            default:
                out.println("Unknown command: " + words[0]);
                return;
        }
        relay(null, NAME, senseUsers().toJSON());
    }

    private static Location location(String x, String z) {
        return new Location(Double.parseDouble(x), 0.0, Double.parseDouble(z));
    }

    /** The users seen, each with its head turned to the robot */
    private synchronized SenseUsers senseUsers() {
        GenericRecord<User> seen = new GenericRecord<>();
        for (Map.Entry<String, Location> entry : users.entrySet()) {
            User user = new User(entry.getKey());
            user.getHead().location = entry.getValue();
            user.getHead().rotation = new Location(0, 0, 0).subtract(entry.getValue()).toRotation().invert();
            seen.put(entry.getKey(), user);
        }
        return new SenseUsers.Builder().users(seen).buildEvent();
    }

    /** Sends an event to every client but its sender whose subscription accepts it */
    private void relay(Client from, String sender, JSONObject event) {
        String name = event.getString("event_name");
        for (Client client : clients) {
            if (client != from && client.filter != null && client.filter.accepts(name))
                client.send(sender, event);
        }
    }

    /** The robot's answers to an event */
    List<Event> reply(JSONObject event) {
        String name = event.getString("event_name");
        String id = event.optString("event_id");
        List<Event> replies = new ArrayList<>();
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "RequestWebServerPort":
                replies.add(new ResponseWebServerPort.Builder().port(8080).buildEvent());
                break;
            case "RequestProjectVersion":
                replies.add(new ResponseProjectVersion.Builder().versionNumber("2.0.0").buildEvent());
                break;
            case "RequestCamera":
                replies.add(new ResponseCamera.Builder().cameraConnected(true).buildEvent());
                break;
            case "RequestSpeaker":
                replies.add(new ResponseSpeaker.Builder().speakerList(Arrays.asList("stand-in speaker")).buildEvent());
                break;
            case "RequestMicrophones":
                replies.add(new ResponseMicrophones.Builder().availableDevices(Arrays.asList("stand-in microphone")).buildEvent());
                break;
            case "RequestRecognizer":
                replies.add(new ResponseRecognizer.Builder().activeRecognizer("stand-in").buildEvent());
                break;
            case "RequestUsers":
                replies.add(senseUsers());
                break;
            case "RequestRobotVersion":
                replies.add(new ResponseRobotVersion.Builder().isSDK(true).version(1).buildEvent());
                break;
            case "RequestVoice":
                replies.add(voiceState());
                break;
            case "ActionConfigVoice":
                for (ResponseVoice.SynthesizerVoice v : voices) {
                    if (v.getName().equals(event.optString("name")) || v.getUniqueName().equals(event.optString("name")))
                        currentVoice = v;
                }
                replies.add(new MonitorConfigVoice.Builder().state(voiceState()).successfulSave(true).buildEvent());
                break;
            case "ActionConfigRecognizer":
                JSONArray languages = event.optJSONArray("language");
                if (languages != null && !languages.isEmpty())
                    inputLanguage = Language.valueOf(languages.getString(0));
                break;
            case "ActionChangeRecognizer":
                replies.add(new MonitorChangeRecognizer.Builder().success(true).buildEvent());
                break;
            case "ActionSpeech":
                String text = event.optString("text");
                out.println("Robot says: " + text.replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim());
                replies.add(new MonitorSpeechStart.Builder().action(id).text(text).length(text.length() * 60).buildEvent());
                Matcher mark = MARK.matcher(text);
                while (mark.find())
                    replies.add(new MonitorSpeechMark.Builder().action(id).name(mark.group(1)).buildEvent());
                replies.add(new MonitorSpeechEnd.Builder().action(id).buildEvent());
                break;
            case "ActionListen":
                listen(id);
                break;
            case "ActionGesture":
                JSONObject gesture = event.optJSONObject("gesture");
                String gestureName = event.has("name") ? event.getString("name") : gesture == null ? null : gesture.optString("name");
                out.println("Robot makes gesture: " + gestureName);
                replies.add(new MonitorGestureEnd.Builder().action(id).name(gestureName).buildEvent());
                break;
            case "ActionAttend":
                out.println("Robot attends: " + event.opt(event.has("target") ? "target" : "location"));
                replies.add(new MonitorAttendEnd.Builder().action(id).buildEvent());
                break;
        }
        return replies;
    }

    private ResponseVoice voiceState() {
        return new ResponseVoice.Builder().voice(currentVoice.getUniqueName()).voiceList(voices).buildEvent();
    }

    /** Answers a listen with the next line typed on the console, in a thread of its own */
    private void listen(String id) {
        out.println("Robot listens (type the user's answer, an empty line for silence):");
        Thread answer = new Thread(() -> {
            try {
                String line = typed.take();
                SenseSpeech.Builder speech = new SenseSpeech.Builder().action(id).language(inputLanguage != null ? inputLanguage : currentVoice.getLanguage()).userId("user");
                if (line.isEmpty())
                    speech.type(RecognitionType.SILENCE).text("");
                else
                    speech.type(RecognitionType.FINAL).text(line).conf(1.0f);
                relay(null, NAME, speech.buildEvent().toJSON());
            } catch (InterruptedException e) {
                // the stand-in is closing
            }
        }, "stand-in listen");
        answer.setDaemon(true);
        answer.start();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1932;
        StandInRobot robot = new StandInRobot(port);
        robot.start();
        robot.readConsole(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println("Stand-in robot listening on port " + robot.getPort());
        Thread.currentThread().join();
    }
}
