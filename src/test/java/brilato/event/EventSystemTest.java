/*
 * Exercises the event system end to end against a robot started once before all tests. Events sent
 * through EventSystem reach local listeners and, through the broker, another BrokerClient, and
 * sendAndWait returns the typed reply. EventModule and EventRouter hand each event to the
 * @ReactToEvent method whose parameter type it has, and Event.triggers matches names against
 * wildcard patterns. All tests share the static robot and the global EventSystem listener list. So
 * each test removes the listeners it adds, and filters what it receives by text or name, because
 * events from other tests can still arrive.
 */
package brilato.event;

import brilato.TestRobot;
import brilato.event.actions.ActionSpeech;
import brilato.event.requests.RequestWebServerPort;
import brilato.event.responses.ResponseWebServerPort;
import brilato.util.NameFilter;
import standin.StandInRobot;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EventSystemTest {

    /**
     * Shared by all tests; its port is where the BrokerClient in the first test connects to the
     * broker.
     */
    static StandInRobot robot;

    @BeforeAll
    static void connect() throws Exception {
        // Runs once before any test, so every test can send events and reach the robot's port.
        robot = TestRobot.start();
    }

    @Test
    void sentEventReachesLocalListenerAndAnotherBrokerClient() throws Exception {
        BlockingQueue<Event> local = new LinkedBlockingQueue<>();
        BlockingQueue<Event> remote = new LinkedBlockingQueue<>();
        // Holds the sender name the broker reports for each kept event; the test expects
        // "EventSystem" for an event sent through EventSystem.send.
        BlockingQueue<String> senders = new LinkedBlockingQueue<>();
        EventListener listener = local::add;
        EventSystem.addEventListener(listener);
        // other tests' flows may still speak: only this test's speech is kept
        BrokerClient other = new BrokerClient("broker", "other", "localhost", robot.getPort(), (ev, sender) -> {
            if (ev instanceof ActionSpeech && "hello there".equals(((ActionSpeech) ev).text)) {
                remote.add(ev);
                senders.add(sender);
            }
        });
        other.connect();
        // The pattern "*ActionSpeech" matches the full name brilato.event.actions.ActionSpeech,
        // because * also covers the dots, as the pattern test below shows.
        other.subscribe(NameFilter.compile("*ActionSpeech"));
        // the subscription is in place once a round trip through the broker has been made
        EventSystem.sendAndWait(new RequestWebServerPort.Builder().buildEvent(), ResponseWebServerPort.class);

        EventSystem.send(new ActionSpeech.Builder().text("hello there").buildEvent());

        Event localEvent = local.poll(2, TimeUnit.SECONDS);
        // Skips speech from other tests until this test's event arrives; each poll waits up to 2
        // seconds, and a null poll ends the loop, so assertNotNull fails instead of the test
        // hanging.
        while (localEvent != null && !(localEvent instanceof ActionSpeech && "hello there".equals(((ActionSpeech) localEvent).text)))
            localEvent = local.poll(2, TimeUnit.SECONDS);
        assertNotNull(localEvent);
        Event remoteEvent = remote.poll(2, TimeUnit.SECONDS);
        assertTrue(remoteEvent instanceof ActionSpeech, String.valueOf(remoteEvent));
        assertEquals("hello there", ((ActionSpeech) remoteEvent).text);
        // monitorWords was not set when the event was built, yet the copy received through the
        // broker must carry true.
        assertEquals(true, ((ActionSpeech) remoteEvent).monitorWords);
        assertEquals("EventSystem", senders.poll(2, TimeUnit.SECONDS));
        // the broker never sends an event back to its sender, so no event is seen twice
        assertNull(remote.poll(200, TimeUnit.MILLISECONDS));
        // Closing the client and removing the listener keep later tests from feeding these queues.
        other.close();
        EventSystem.removeEventListener(listener);
    }

    @Test
    void sendAndWaitReturnsTheBrokersReply() throws Exception {
        ResponseWebServerPort reply = EventSystem.sendAndWait(new RequestWebServerPort.Builder().buildEvent(), ResponseWebServerPort.class);
        // The test expects the robot's web server port to be 8080.
        assertEquals(8080, reply.port);
    }

    static class Module extends EventModule {
        final BlockingQueue<String> seen = new LinkedBlockingQueue<>();

        @ReactToEvent
        public void onSpeech(ActionSpeech speech) {
            seen.add("speech " + speech.text);
        }

        @ReactToEvent
        public void onCustom(CustomEvent event) {
            seen.add("custom " + event.event_name);
        }
    }

    @Test
    void eventModuleRoutesEventsToItsReactMethods() throws Exception {
        Module module = new Module();
        module.start();
        EventSystem.addEventListener(module);
        EventSystem.send(new ActionSpeech.Builder().text("hi").buildEvent());
        // A plain string is sent as a CustomEvent named my.Event, so it reaches onCustom and not
        // onSpeech.
        EventSystem.send("my.Event");
        // The order of the two polls expects events to be handled in the order they were sent.
        assertEquals("speech hi", module.seen.poll(2, TimeUnit.SECONDS));
        assertEquals("custom my.Event", module.seen.poll(2, TimeUnit.SECONDS));
        EventSystem.removeEventListener(module);
        module.stop();
    }

    @Test
    void eventModuleTakesEventsAgainAfterItsQueueWasFull() throws Exception {
        Module module = new Module();
        // i runs from 0 to 1000 inclusive, so 1001 events are offered before start(), more than
        // the module's queue takes.
        for (int i = 0; i <= 1000; i++)
            module.onEvent(new CustomEvent.Builder("e" + i).buildEvent());
        module.start();
        for (int i = 0; i < 1000; i++)
            assertNotNull(module.seen.poll(2, TimeUnit.SECONDS));
        // The next line polled must be this event's, so e1000, offered when the queue was full, is
        // expected to have been dropped, and a later event is still taken.
        module.onEvent(new CustomEvent.Builder("after").buildEvent());
        assertEquals("custom after", module.seen.poll(2, TimeUnit.SECONDS));
        module.stop();
    }

    @Test
    void distributionGoesOnAfterAListenerThrowsOrRemovesItself() throws Exception {
        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        EventListener thrower = event -> {
            if (event.triggers("test.Throw")) throw new IllegalStateException("listener failed");
        };
        // A one-element array lets the lambda refer to itself, so it can remove itself from the
        // listener list while an event is being handed out.
        EventListener[] remover = new EventListener[1];
        remover[0] = event -> {
            if (event.triggers("test.Remove")) EventSystem.removeEventListener(remover[0]);
        };
        EventListener last = event -> {
            // Added last, it records every test.* event, so all three names arriving shows that
            // distribution went on past the throwing and self-removing listeners.
            if (event.triggers("test.*")) seen.add(event.event_name);
        };
        EventSystem.addEventListener(thrower);
        EventSystem.addEventListener(remover[0]);
        EventSystem.addEventListener(last);
        EventSystem.send("test.Throw");
        EventSystem.send("test.Remove");
        EventSystem.send("test.After");
        assertEquals("test.Throw", seen.poll(2, TimeUnit.SECONDS));
        assertEquals("test.Remove", seen.poll(2, TimeUnit.SECONDS));
        assertEquals("test.After", seen.poll(2, TimeUnit.SECONDS));
        EventSystem.removeEventListener(thrower);
        EventSystem.removeEventListener(last);
    }

    static class Base {
        int calls;

        @ReactToEvent
        public void on(CustomEvent event) {
        }
    }

    static class Sub extends Base {
        @Override
        @ReactToEvent
        public void on(CustomEvent event) {
            calls++;
        }
    }

    @Test
    void routerRunsAnOverriddenHandlerOnceAndMatchesAgainAfterARouteThrows() {
        Sub target = new Sub();
        // The router finds the @ReactToEvent methods of target; Sub overrides Base.on, and a count
        // of 1 after one dispatch shows the override runs once, not once per annotated
        // declaration.
        EventRouter<Event> router = new EventRouter<>(target, Event.class);
        router.dispatch(new CustomEvent.Builder("a").buildEvent());
        assertEquals(1, target.calls);
        int[] runs = {0};
        // runs[0]++ == 0 is true only on the first call, so this route throws on event b and
        // returns normally on event c.
        router.addRoute((CustomEvent event) -> {
            if (runs[0]++ == 0) throw new IllegalStateException("first");
        });
        // The route's exception passes out of dispatch to the caller.
        assertThrows(IllegalStateException.class, () -> router.dispatch(new CustomEvent.Builder("b").buildEvent()));
        router.dispatch(new CustomEvent.Builder("c").buildEvent());
        assertEquals(2, runs[0]);
        // a, b and c each reached Sub.on, including b, whose added route threw, so calls is 3
        // while runs is 2.
        assertEquals(3, target.calls);
    }

    @Test
    void triggersMatchesNamesByPattern() {
        Event speech = new ActionSpeech.Builder().text("x").buildEvent();
        assertTrue(speech.triggers("brilato.event.actions.ActionSpeech"));
        assertTrue(speech.triggers("*.ActionSpeech"));
        // | separates alternatives; here *Speech is the one that matches.
        assertTrue(speech.triggers("*Sense*|*Speech"));
        assertTrue(speech.triggers("brilato.event.actions.ActionSpeec?"));
        // Without a wildcard the short name fails, since the name matched is
        // brilato.event.actions.ActionSpeech.
        assertFalse(speech.triggers("ActionSpeech"));
        assertFalse(speech.triggers("*.Sense*"));
        // ? stands for exactly one character, so it cannot cover the two letters "ch".
        assertFalse(speech.triggers("brilato.event.actions.ActionSpee?"));
    }
}
