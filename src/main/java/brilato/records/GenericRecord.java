/*
 * Gives records a map-like view over two kinds of field: the instance fields of the concrete
 * class, found once per class by reflection and cached, and a per-instance map of dynamic fields
 * for every other name. get, put and has look a name up among the declared fields first and fall
 * back to the dynamic map, so a declared name always wins. Values put into declared fields are
 * converted to the field's type. The same view drives copying, merging, equality, string output
 * and the JSON round trip.
 */
package brilato.records;

import brilato.util.Converters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A record: named fields that are the instance fields of the concrete class (any visibility, less
 * static, transient and synthetic ones), renamed by {@link RecordField}, plus dynamic fields for any
 * other name. Records are serialized to JSON with one key per field.
 *
 * @param <T> the type of the dynamic fields
 */
public class GenericRecord<T> implements Cloneable {

    /** The key that names the class of a record in its JSON form */
    public static final String CLASS_KEY = "class";

    /** Gives a field another name in the record */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RecordField {
        /**
         * Left empty, the Java field name is kept as the record name.
         */
        String name() default "";
    }

    /** Tells whether the JSON form of a record carries its class name */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @Inherited
    public @interface RecordType {
        boolean serializeClassName() default true;
    }

    /** The record fields of a class, by record name, in declaration order (superclasses first) */
    public static class GenericRecordInfo {
        public final Map<String, Field> fields = new LinkedHashMap<>();
        public final Map<String, Class<?>> fieldClasses = new LinkedHashMap<>();
        public final boolean serializeClassName;

        GenericRecordInfo(Class<?> type) {
            // Walks from the concrete class up to, but not including, GenericRecord, inserting at
            // the front; for C extends B, B's fields come before C's.
            List<Class<?>> hierarchy = new ArrayList<>();
            for (Class<?> c = type; c != null && c != GenericRecord.class; c = c.getSuperclass())
                hierarchy.add(0, c);
            for (Class<?> c : hierarchy) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // Skipping transient fields keeps genericRecordInfo and dynamicFields
                    // themselves out of the map, as are static, synthetic and '$' fields.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || f.getName().contains("$"))
                        continue;
                    f.setAccessible(true);
                    RecordField rf = f.getAnnotation(RecordField.class);
                    String name = rf != null && !rf.name().isEmpty() ? rf.name() : f.getName();
                    // A subclass field reusing a superclass record name replaces its Field but
                    // keeps the earlier position, as LinkedHashMap does on an existing key.
                    fields.put(name, f);
                    fieldClasses.put(name, f.getType());
                }
            }
            RecordType rt = type.getAnnotation(RecordType.class);
            serializeClassName = rt == null || rt.serializeClassName();
        }
    }

    /**
     * One info per class, built on first use and shared by all instances.
     */
    private static final Map<Class<?>, GenericRecordInfo> INFOS = new ConcurrentHashMap<>();

    /**
     * getClass() is the runtime class here, so the scan covers subclass fields even though this
     * initializer runs in GenericRecord's constructor.
     */
    protected transient GenericRecordInfo genericRecordInfo = INFOS.computeIfAbsent(getClass(), GenericRecordInfo::new);

    private transient LinkedHashMap<String, T> dynamicFields = new LinkedHashMap<>();

    public GenericRecord() {
    }

    @SuppressWarnings("unchecked")
    public T get(String name) {
        Field f = genericRecordInfo.fields.get(name);
        // An unknown name and a null value both read as null; has tells them apart.
        if (f == null)
            return dynamicFields.get(name);
        try {
            // Primitive fields come back boxed; the cast to T is unchecked, so a wrong T fails
            // only where the caller uses the value.
            return (T) f.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(String name, T value) {
        put(name, value);
    }

    @SuppressWarnings("unchecked")
    public void put(String name, T value) {
        Field f = genericRecordInfo.fields.get(name);
        // Names that are not declared fields are stored as given, without conversion, which is how
        // a record gains new fields.
        if (f == null) {
            dynamicFields.put(name, value);
            return;
        }
        try {
            // Converted to the field's generic type, such as List<String>, before the reflective
            // set.
            f.set(this, Converters.asType(value, f.getGenericType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean has(String name) {
        return genericRecordInfo.fields.containsKey(name) || dynamicFields.containsKey(name);
    }

    public List<String> getFields() {
        // Declared fields first, superclass before subclass, then dynamic fields in the order
        // first put; the list is a fresh copy.
        List<String> names = new ArrayList<>(genericRecordInfo.fields.keySet());
        names.addAll(dynamicFields.keySet());
        return names;
    }

    public Class<?> getFieldClass(String name) {
        Class<?> c = genericRecordInfo.fieldClasses.get(name);
        if (c != null)
            return c;
        // For a dynamic field the class comes from its current value, so a missing or null value
        // gives null.
        T value = dynamicFields.get(name);
        return value == null ? null : value.getClass();
    }

    @SuppressWarnings("unchecked")
    public void putAll(GenericRecord<?> record) {
        // Copies every field, nulls included, so a null in the source clears the value here.
        for (String name : record.getFields())
            put(name, (T) record.get(name));
    }

    @SuppressWarnings("unchecked")
    public void putAllExceptNull(GenericRecord<?> record) {
        for (String name : record.getFields()) {
            Object value = record.get(name);
            // Nulls are skipped, so only values the source has overwrite this record.
            if (value != null)
                put(name, (T) value);
        }
    }

    /**
     * Merges the non-null fields of the given record into this one, recursing into fields that
     * are records on both sides.
     */
    @SuppressWarnings("unchecked")
    public void adjoin(GenericRecord<?> record) {
        // Example: own address {city=X, zip=1} adjoined with address {zip=2} becomes {city=X,
        // zip=2}, where putAll would replace the whole address.
        for (String name : record.getFields()) {
            Object value = record.get(name);
            if (value == null)
                continue;
            Object own = get(name);
            // Recurses only when both sides hold records; a null or non-record own value is
            // replaced by the incoming one.
            if (own instanceof GenericRecord && value instanceof GenericRecord)
                ((GenericRecord<?>) own).adjoin((GenericRecord<?>) value);
            else
                put(name, (T) value);
        }
    }

    public Map<String, T> toMap() {
        Map<String, T> map = new LinkedHashMap<>();
        for (String name : getFields())
            map.put(name, get(name));
        return map;
    }

    /** A copy of this record whose nested records, lists and maps are copies too */
    @SuppressWarnings("unchecked")
    public GenericRecord<T> deepClone() {
        try {
            // Object.clone copies field references only, so the copy would share dynamicFields;
            // the next line gives it its own map.
            GenericRecord<T> copy = (GenericRecord<T>) super.clone();
            copy.dynamicFields = new LinkedHashMap<>();
            // Each field is deep-copied and put again, so declared values pass through put's
            // conversion once more.
            for (String name : getFields())
                copy.put(name, (T) deepCopy(get(name)));
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Records, lists and maps are copied recursively, lists as ArrayList and maps as LinkedHashMap
     * whatever their type; map keys, arrays, sets and other values stay shared.
     */
    private static Object deepCopy(Object value) {
        if (value instanceof GenericRecord)
            return ((GenericRecord<?>) value).deepClone();
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value)
                list.add(deepCopy(o));
            return list;
        }
        if (value instanceof Map) {
            Map<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                map.put(e.getKey(), deepCopy(e.getValue()));
            return map;
        }
        return value;
    }

    public String toStringIndent() {
        return toStringIndent("");
    }

    private String toStringIndent(String indent) {
        StringBuilder sb = new StringBuilder();
        for (String name : getFields()) {
            Object value = get(name);
            // Null fields are left out; a nested record starts on the next line, e.g. "address:"
            // then "  city: X".
            if (value == null)
                continue;
            sb.append(indent).append(name).append(":");
            if (value instanceof GenericRecord)
                sb.append("\n").append(((GenericRecord<?>) value).toStringIndent(indent + "  "));
            else
                sb.append(" ").append(value).append("\n");
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (String name : getFields()) {
            Object value = get(name);
            if (value == null)
                continue;
            if (sb.length() > 1)
                sb.append(", ");
            sb.append(name).append("=").append(value);
        }
        return sb.append("}").toString();
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        // The class name is written unless RecordType turns it off or the record is a plain Record
        // or GenericRecord.
        if (genericRecordInfo.serializeClassName && getClass() != Record.class && getClass() != GenericRecord.class)
            json.put(CLASS_KEY, getClass().getName());
        for (String name : getFields()) {
            Object value = toJSONValue(get(name));
            if (value != null)
                json.put(name, value);
        }
        return json;
    }

    /**
     * Records, collections, arrays and maps convert recursively and enums by name; numbers,
     * booleans and strings pass through, anything else becomes its toString.
     */
    private static Object toJSONValue(Object value) {
        if (value == null)
            return null;
        if (value instanceof GenericRecord)
            return ((GenericRecord<?>) value).toJSON();
        if (value instanceof Enum)
            return ((Enum<?>) value).name();
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object o : (Collection<?>) value)
                array.put(o == null ? JSONObject.NULL : toJSONValue(o));
            return array;
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++)
                array.put(toJSONValue(Array.get(value, i)));
            return array;
        }
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = toJSONValue(e.getValue());
                // Map entries with null values are dropped, and keys become strings through
                // String.valueOf.
                if (v != null)
                    json.put(String.valueOf(e.getKey()), v);
            }
            return json;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String)
            return value;
        return value.toString();
    }

    /**
     * Reads a record from JSON: an event when it has an event name, the class named by its class
     * key, or else a plain Record.
     */
    public static GenericRecord<?> fromJSON(String text) {
        return fromJSON(new JSONObject(text), GenericRecord.class);
    }

    /**
     * Reads a record of the given type (or of the subtype its class key names) from JSON. Declared
     * fields are set directly, dynamic fields are put as they are.
     */
    @SuppressWarnings("unchecked")
    public static GenericRecord<?> fromJSON(JSONObject json, Class<?> type) {
        // An object with event_name becomes an event when GenericRecord, Record or an Event type
        // is requested; its class key is then not consulted.
        if (json.has("event_name") && (type == GenericRecord.class || type == Record.class || brilato.event.Event.class.isAssignableFrom(type)))
            return Converters.toEvent(json);
        Class<?> recordClass = type == GenericRecord.class ? Record.class : type;
        if (json.has(CLASS_KEY)) {
            try {
                Class<?> named = Class.forName(json.getString(CLASS_KEY));
                // The class key is taken only when it names a subtype of the requested type;
                // otherwise, or if it cannot be loaded, the requested class is used.
                if (type.isAssignableFrom(named))
                    recordClass = named;
            } catch (ClassNotFoundException e) {
                // the declared type is used
            }
        }
        // Needs a no-argument constructor of any visibility; without one newInstance throws
        // IllegalArgumentException.
        GenericRecord<Object> record = (GenericRecord<Object>) newInstance(recordClass);
        for (String key : json.keySet()) {
            if (key.equals(CLASS_KEY))
                continue;
            Object value = json.get(key);
            // JSON keys are matched against record names, so a renamed field is read under its
            // RecordField name.
            Field f = record.genericRecordInfo.fields.get(key);
            try {
                // Declared fields are set directly rather than through put, and dynamic values are
                // converted for type Object.
                if (f != null)
                    f.set(record, Converters.asType(value, f.getGenericType()));
                else
                    record.dynamicFields.put(key, Converters.asType(value, Object.class));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (IllegalArgumentException e) {
                // a value that does not fit its field leaves the field as it is
            }
        }
        return record;
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create record " + type.getName(), e);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same class and equal field maps; a dynamic field set to null differs
        // from one never set, since toMap keeps the key.
        return o != null && o.getClass() == getClass() && toMap().equals(((GenericRecord<?>) o).toMap());
    }

    @Override
    public int hashCode() {
        return toMap().hashCode();
    }
}
