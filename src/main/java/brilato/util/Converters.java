/*
 * Turns loosely typed values, such as those read with org.json, into the Java type that a field,
 * parameter or event field declares. It recurses into lists, arrays, maps and records by their
 * generic type arguments. asType is the entry point: it unwraps wildcard and parameterized types,
 * converts JSON arrays and objects, and falls back to simple coercions of strings and numbers.
 * Elements go through element, which adds a type check, and events go through toEvent, which calls
 * asType again for each field.
 */
package brilato.util;

import brilato.event.CustomEvent;
import brilato.event.Event;
import brilato.records.GenericRecord;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts values, such as those read from JSON, to the type of the field or parameter they go to.
 * Throws no checked exceptions; a value that cannot be converted is given as it is.
 */
public class Converters {

    /**
     * A plain class carries no type arguments, so elements of its lists and maps are converted to
     * Object.
     */
    public static Object asType(Object value, Class<?> type) {
        return asType(value, (Type) type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object asType(Object value, Type type) {
        if (value == JSONObject.NULL)
            value = null;
        Type[] args = new Type[0];
        if (type instanceof WildcardType)
            type = ((WildcardType) type).getUpperBounds()[0];
        // List<Integer> becomes List with args [Integer], and a type that is neither a class nor
        // parameterized, such as a type variable, is then treated as Object.
        if (type instanceof ParameterizedType) {
            args = ((ParameterizedType) type).getActualTypeArguments();
            type = ((ParameterizedType) type).getRawType();
        }
        if (!(type instanceof Class))
            type = Object.class;
        Class<?> c = (Class<?>) type;
        // Primitives are checked before the null test, so null for an int becomes 0, for a boolean
        // false and for a char '\0'.
        if (c.isPrimitive())
            return toPrimitive(value, c);
        if (value == null)
            return null;
        // The last argument is the element type, so for Map<String, Double> the values are
        // converted to Double and the keys stay strings.
        Type elementType = args.length > 0 ? args[args.length - 1] : Object.class;

        if (value instanceof JSONArray)
            value = jsonArrayToList((JSONArray) value);
        if (value instanceof Collection && c.isArray()) {
            Collection<?> col = (Collection<?>) value;
            Object array = Array.newInstance(c.getComponentType(), col.size());
            int i = 0;
            for (Object o : col)
                Array.set(array, i++, asType(o, c.getComponentType()));
            return array;
        }
        // Matches any target that a new ArrayList or LinkedHashSet can fill, including Collection,
        // List, Set, HashSet and Object; only Set targets get a LinkedHashSet, so a JSON array
        // going to Object becomes an ArrayList.
        if (value instanceof Collection && (c.isAssignableFrom(ArrayList.class) || c.isAssignableFrom(LinkedHashSet.class))) {
            Collection<Object> col = Set.class.isAssignableFrom(c) ? new LinkedHashSet<>() : new ArrayList<>();
            for (Object o : (Collection<?>) value)
                col.add(element(o, elementType));
            return col;
        }
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            if (Event.class.isAssignableFrom(c))
                return toEvent(json);
            // A raw GenericRecord target with type arguments and no class key in the JSON falls
            // through to the next branch, which converts each value to the element type.
            if (GenericRecord.class.isAssignableFrom(c) && (c != GenericRecord.class || args.length == 0 || json.has(GenericRecord.CLASS_KEY)))
                return GenericRecord.fromJSON(json, c);
            if (c == GenericRecord.class) {
                GenericRecord<Object> record = new GenericRecord<>();
                for (String key : json.keySet())
                    record.put(key, element(json.get(key), elementType));
                return record;
            }
            if (c.isAssignableFrom(LinkedHashMap.class) && c != Object.class) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (String key : json.keySet())
                    map.put(key, element(json.get(key), elementType));
                return map;
            }
            // With no more specific target, a JSON object becomes a GenericRecord.
            if (c == Object.class)
                return GenericRecord.fromJSON(json, GenericRecord.class);
        }
        if (c.isInstance(value))
            return value;
        if (c == String.class)
            return value.toString();
        // Matches a constant by its name or by its toString; an unknown text gives null, not an
        // error.
        if (c.isEnum()) {
            for (Object constant : c.getEnumConstants()) {
                if (((Enum) constant).name().equals(value.toString()) || constant.toString().equals(value.toString()))
                    return constant;
            }
            return null;
        }
        // Parses strings into wrapper numbers: "42" to Integer gives 42 by way of the double 42.0,
        // and a string that does not parse is returned unchanged.
        if (Number.class.isAssignableFrom(c) || c == Boolean.class || c == Character.class)
            return toPrimitive(value, c);
        return value;
    }

    /** An element of a list or map converted to its type; one that does not fit is an IllegalArgumentException */
    private static Object element(Object value, Type type) {
        Object converted = asType(value, type);
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType()
                : type instanceof WildcardType ? ((WildcardType) type).getUpperBounds()[0] : type;
        // A value left in the wrong type fails here: "abc" for a List<Integer> element stays a
        // String and throws, while null, such as from an unknown enum name, passes.
        if (converted != null && raw instanceof Class && !((Class<?>) raw).isInstance(converted))
            throw new IllegalArgumentException("Cannot convert " + value + " to " + type);
        return converted;
    }

    private static List<Object> jsonArrayToList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            list.add(array.get(i));
        return list;
    }

    private static Object toPrimitive(Object value, Class<?> c) {
        if (c == boolean.class || c == Boolean.class) {
            if (value == null)
                return c == boolean.class ? false : null;
            // Any text but "true", ignoring case, gives false.
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        if (c == char.class || c == Character.class) {
            if (value == null)
                return c == char.class ? '\0' : null;
            return value instanceof Character ? value : value.toString().charAt(0);
        }
        Number n;
        if (value == null)
            n = 0;
        else if (value instanceof Number)
            n = (Number) value;
        else {
            try {
                // Going through Double cuts fractions toward zero for integer types: "4.7" to int
                // gives 4, and "-4.7" gives -4.
                n = Double.valueOf(value.toString());
            } catch (NumberFormatException e) {
                return value;
            }
        }
        if (c == int.class || c == Integer.class) return n.intValue();
        if (c == long.class || c == Long.class) return n.longValue();
        if (c == double.class || c == Double.class) return n.doubleValue();
        if (c == float.class || c == Float.class) return n.floatValue();
        if (c == short.class || c == Short.class) return n.shortValue();
        if (c == byte.class || c == Byte.class) return n.byteValue();
        return n;
    }

    /**
     * Reads an event from its JSON form, through the builder of the class its event name names,
     * or as a CustomEvent when no class has that name.
     */
    public static Event toEvent(JSONObject json) {
        String name = json.getString("event_name");
        Event.Builder<? extends Event> builder;
        try {
            // A name that no event class matches still yields an event, as a CustomEvent carrying
            // the same fields.
            builder = Event.ofName(name);
        } catch (Event.BuilderInstantiationException e) {
            builder = new CustomEvent.Builder(name);
        }
        for (String key : json.keySet()) {
            Object value = json.get(key);
            switch (key) {
                case "event_name":
                    break;
                case Event.EVENT_ID_STRING:
                    builder.setEventID(json.getString(key));
                    break;
                case Event.EVENT_TIME:
                    builder.setTime(json.getString(key));
                    break;
                case Event.EVENT_SESSION_ID:
                    builder.setEventSessionId(json.getString(key));
                    break;
                default:
                    Type type = builder.getType(key);
                    builder.setField(key, asType(value, type == null ? Object.class : type));
            }
        }
        return builder.buildEvent();
    }
}
