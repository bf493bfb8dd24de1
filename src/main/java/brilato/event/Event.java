/*
 * Defines the base event: a Record carrying a name, id, time and session id, plus a reflective
 * builder. Builders cache their declared methods by name, so setField can find a setter from a
 * field name. REF_EVENT holds only the base fields, and getEventParams uses it to separate an
 * event's own parameters from them. Comparison, trigger matching, group lookup and type-based
 * dispatch all work from these parameters and the event name.
 */
package brilato.event;

import brilato.records.GenericRecord;
import brilato.records.Record;
import brilato.util.CommonUtils;
import brilato.util.Converters;
import brilato.util.NameFilter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.apache.logging.log4j.Logger;

/**
 * Base class for furhat events.
 */
@GenericRecord.RecordType(serializeClassName = false)
public class Event extends Record {
    private static Logger logger = CommonUtils.getLogger(Event.class);

    public final static String EVENT_TIME = "event_time";
    public final static String EVENT_ID_STRING = "event_id";
    public final static String EVENT_SESSION_ID = "event_sessionId";

    @GenericRecord.RecordField(name = "event_name")
    public final String event_name;

    public final String event_id;

    @GenericRecord.RecordField(name = EVENT_TIME)
    public final String time;

    @GenericRecord.RecordField
    public final String event_sessionId;

    /**
     * A default-built instance that has only the base fields; getEventParams drops every field it
     * also has.
     */
    public static final Event REF_EVENT = new Event();

    @SuppressWarnings("SameParameterValue")
    protected Event(Builder<? extends Event> builder, String event_name) {
        // Without a builder each base field gets a default: a fresh random UUID, the current time
        // from Timestamp.toString, and an empty session id.
        this.event_name = event_name == null ? getClass().getName() : event_name;
        time = builder != null && builder.time != null ? builder.time : new Timestamp(System.currentTimeMillis()).toString();
        event_id = builder != null && builder.event_id != null ? builder.event_id : UUID.randomUUID().toString();
        event_sessionId = builder != null && builder.event_sessionId != null ? builder.event_sessionId : "";
    }

    protected Event(Builder<? extends Event> builder) {
        this(builder, null);
    }

    protected Event(){
        this(null, null);
    }

    protected Event(String event_name){
        this(null, event_name);
    }

    public static class BuilderInstantiationException extends Exception {
        public BuilderInstantiationException(Exception e) {
            super(e);
        }
    }

    public static Event.Builder<? extends Event> ofName(String eventName) throws BuilderInstantiationException {
        // Appends the nested builder name, so "brilato.event.CustomEvent" becomes
        // "brilato.event.CustomEvent$Builder". Class.newInstance needs a no-arg constructor;
        // CustomEvent.Builder has none, so its InstantiationException is wrapped.
        String builderClass = eventName + "$Builder";
        try {
            return (Event.Builder<? extends Event>) Class.forName(builderClass).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            throw new BuilderInstantiationException(e);
        }
    }

    public void copyParams(Event event) {
        // Only the other event's parameters are passed on, so this event keeps its own name, id,
        // time and session id.
        putAllExceptNull(event.getEventParams());
    }

    public void copyParams(Record event) {
        putAllExceptNull(event);
    }

    public Record getEventParams() {
        Record params = new Record();
        // Keeps each field that REF_EVENT lacks, so a subclass's extra fields are returned and the
        // base ones are left out.
        for (String field : getFields()) {
            if (!REF_EVENT.has(field)) {
                params.put(field, this.get(field));
            }
        }
        return params;
    }

    public boolean fieldsAreEqual(Event event) {
        // The id, time and session id are not compared, so two separate events of the same class
        // with equal parameters count as equal.
        return this.getClass() == event.getClass() && getEventParams().equals(event.getEventParams());
    }

    /**
     * Checks if an event matches a trigger
     *
     * @param trigger the event trigger
     * @return boolean
     */
    public boolean triggers(String trigger) {
        NameFilter filter = NameFilter.compile(trigger);
        return filter.accepts(event_name);
    }

    public List<EventGroup> getEventGroups() {
        OfGroup annotation = getClass().getAnnotation(OfGroup.class);
        if (annotation != null && annotation.value() != null) {
            return Arrays.asList(annotation.value());
        } else {
            return Collections.emptyList();
        }
    }

    public String toString() {
        return event_name + ' ' + super.toString();
    }

    /**
     * Passes this event to the consumer; a consumer of another event type is ignored.
     */
    @SuppressWarnings("unchecked")
    public <T extends Event> Event match(Consumer<T> f) {
        try {
            // T is erased, so the cast checks nothing; a mismatch shows up as a ClassCastException
            // when the consumer receives the event, and that exception is swallowed.
            T thisObj = (T) this;
            f.accept(thisObj);
        } catch (ClassCastException e) {
        }
        return this;
    }

    public enum EventGroup {
        INTERFACE, REDIRECT_INTERFACE, REDIRECT_FIRMWARE
    }

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface OfGroup {
        EventGroup[] value();
    }

    public abstract static class Builder<T extends Event> {
        /**
         * Maps each concrete builder class to its own declared methods by name; it is filled once
         * per class and shared by all instances.
         */
        private static Map<Class<?>, Map<String, Method>> setters = new ConcurrentHashMap<>();

        private String event_id;
        private String time;
        private String event_sessionId;

        @SuppressWarnings("SynchronizationOnLocalVariableOrMethodParameter")
        public Builder() {
            // Locking on the class lets only one thread check and fill the cache for a given
            // class.
            synchronized (Builder.class) {
                if (!setters.containsKey(getClass())) {
                    Map<String, Method> classSetters = new HashMap<>();
                    for (Method m : getClass().getDeclaredMethods()) {
                        classSetters.put(m.getName(), m);
                    }
                    setters.put(getClass(), classSetters);
                }
            }
        }

        public abstract T buildEvent();

        public Builder<T> setField(String field, Object value) throws IllegalArgumentException {
            try {
                // Only methods declared by the concrete builder class are looked up, and overloads
                // share one key, so the last one put wins. An unknown field name yields a null
                // setter, which raises a NullPointerException; a setter without parameters raises
                // an IndexOutOfBoundsException. Both are logged, and the builder is returned
                // unchanged.
                Method fieldSetter = setters.get(getClass()).get(field);
                Class<?> fieldType = fieldSetter.getParameterTypes()[0];
                fieldSetter.invoke(this, Converters.asType(value, fieldType));
            } catch (SecurityException | IllegalAccessException | NullPointerException | IndexOutOfBoundsException e) {
                logger.warn("Could not set field {} with type {} on builder {} : {}", field, value == null ? null : value.getClass(), getClass(), e.getMessage());
                logger.warn("Verify that the SDK/Robot and Skill have the same version of furhat-commons");
            } catch (InvocationTargetException e) {
                logger.error("Problem setting field {} with type {} on builder {}: {}", field, value == null ? null : value.getClass(), getClass(), e.getMessage());
                logger.warn("Verify that the SDK/Robot and Skill have the same version of furhat-commons");
            }
            return this;
        }

        public Builder<T> setEventID(String id) {
            event_id = id;
            return this;
        }

        public Builder<T> setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder<T> setEventSessionId(String event_sessionId) {
            this.event_sessionId = event_sessionId;
            return this;
        }

        public Type getType(String field) {
            try {
                // Only the concrete builder's own fields are searched, and final fields give null,
                // as a missing field does.
                Field f = getClass().getDeclaredField(field);
                if (Modifier.isFinal(f.getModifiers())) {
                    return null;
                }
                return f.getGenericType();
            } catch (NoSuchFieldException | SecurityException e) {
                return null;
            }
        }
    }
}
