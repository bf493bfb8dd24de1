package brilato;

import brilato.event.EventSystem;
import standin.StandInRobot;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in robot that the tests of this JVM share, with the event system connected to it.
 */
public class TestRobot {

    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private static StandInRobot robot;

    public static synchronized StandInRobot start() throws Exception {
        // Synchronized, with a null check, so all test classes share one robot and one event loop.
        if (robot == null) {
            robot = new StandInRobot(0, new PrintStream(console, true, "UTF-8"));
            robot.start();
            EventSystem.connectToBroker("broker", "localhost", robot.getPort());
            Thread loop = new Thread(EventSystem::runUntilStopped, "event system");
            // A daemon thread, so the loop does not keep the JVM running after the tests.
            loop.setDaemon(true);
            loop.start();
        }
        return robot;
    }

    /** Types the lines on the robot's console */
    public static void type(String lines) {
        // Needs start() to have run first; robot is null before that.
        robot.readConsole(new StringReader(lines));
    }

    /** What the robot has printed since the last call */
    public static synchronized String output() {
        String text = new String(console.toByteArray(), StandardCharsets.UTF_8);
        console.reset();
        return text;
    }
}
