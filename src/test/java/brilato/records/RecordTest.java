/*
 * Round-trips records through JSON text. A Record holding a nested BodyPart, a list of Locations
 * and a string must read back equal. A SenseUsers event must read back as its own class, with its
 * users typed as User. The last test checks Faceprint similarity on two hand-built vectors.
 */
package brilato.records;

import brilato.event.Event;
import brilato.event.senses.SenseUsers;
import brilato.util.Converters;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class RecordTest {

    @Test
    void recordKeepsFieldsNestedRecordsAndListsThroughJson() {
        BodyPart head = new BodyPart(new Location(1.0, 2.0, 3.0));
        head.rotation = new Rotation(0.0, 45.0, 0.0);
        Record record = new Record();
        record.put("head", head);
        record.put("path", Arrays.asList(new Location(1, 0, 0), new Location(0, 0, 2)));
        record.put("name", "anna");

        String json = record.toJSON().toString();
        // fromJSON returns the general type, so the result is cast back to Record.
        Record back = (Record) GenericRecord.fromJSON(json);

        assertEquals(record, back);
        BodyPart backHead = (BodyPart) back.get("head");
        assertEquals(2.0, backHead.location.y);
        assertEquals(45.0, backHead.rotation.y);
        assertEquals(new Location(0, 0, 2), ((List<?>) back.get("path")).get(1));
    }

    @Test
    void eventReadsBackIntoItsClassWithTypedNestedRecords() {
        User user = new User("u1");
        user.getHead().location = new Location(0.5, 0.0, 1.5);
        user.setAge(30);
        GenericRecord<User> users = new GenericRecord<>();
        users.put("u1", user);
        SenseUsers sent = new SenseUsers.Builder().users(users).buildEvent();

        // The event is written to text and parsed anew, so the read event shares no objects with
        // the sent one.
        Event back = Converters.toEvent(new JSONObject(sent.toJSON().toString()));

        assertTrue(back instanceof SenseUsers);
        assertEquals(sent.event_id, back.event_id);
        User backUser = ((SenseUsers) back).users.get("u1");
        assertEquals("u1", backUser.getId());
        assertEquals(Integer.valueOf(30), backUser.getAge());
        assertEquals(1.5, backUser.getHead().location.z);
        // a field whose JSON form does not fit it keeps its own value
        assertTrue(backUser.getGestureEvents(true).isEmpty());
    }

    @Test
    void faceprintsOfDifferentFacesAreNotSimilar() {
        Double[] a = new Double[256], b = new Double[256];
        Arrays.fill(a, 0.0);
        Arrays.fill(b, 0.0);
        // Worked numbers: a is (1, 0, …) and b is (2, √5, …). |b| = √(4 + 5) = 3, so the cosine
        // similarity is 2 / (1·3) = 2/3 and the distance is 1/3.
        a[0] = 1.0;
        b[0] = 2.0;
        b[1] = Math.sqrt(5.0);
        // cosine distance 1/3, as between different faces
        assertFalse(new Faceprint(Arrays.asList(a)).similarTo(new Faceprint(Arrays.asList(b))));
    }
}
