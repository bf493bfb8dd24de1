package brilato.nlu;

import brilato.records.Record;
import brilato.util.CommonUtils;
import brilato.util.Language;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;

/**
 * This class can be extended to create NLU entities that match phrases in the interpreted natural language text.
 * The matching is done by an EntityInterpreter, e.g. one that parses the text with a grammar.
 * Entities are equal if and only if their fields (except text) are. The class is a Record and can be adjoined with other entities.
 *
 * @see Interpreter
 * @see EntityInterpreter
 *
 */
public abstract class Entity extends Record implements Comparable<Entity>, TextGenerator, IntentCandidate, IntentInstance {

    /**
     * The optionally annotated text this entity matches.
     */
    public String text;

    /**
     * Subclasses build the interpreter here; getInterpreter caches the result.
     */
    protected abstract EntityInterpreter getInterpreterImpl(Language lang) throws InterpreterException;

    @Override
    public int compareTo(Entity o) {
        // Only compares when o is of the same class as this or a superclass of it. It uses the
        // first field holding an entity in both. Otherwise it returns 0, so a stable sort keeps
        // those entities in their input order.
        if (o.getClass().isAssignableFrom(this.getClass())) {
            // Compare on the first field holding an entity in both
            if (!getFields().isEmpty()) {
                for (String field : getFields()) {
                    Object val = get(field);
                    if (val instanceof Entity) {
                        Object oval = o.get(field);
                        if (oval instanceof Entity) {
                            return ((Entity) val).compareTo((Entity) oval);
                        }
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public String toText(Language lang) {
        if (text == null) {
            // Returns the literal string "null", never a null reference.
            return "null";
        }
        return text;
    }

    public String toString() {
        // Gives the matched text; toRecordString gives the field values.
        return toText();
    }

    public String toRecordString() {
        return super.toString();
    }

    private static Map<String, EntityInterpreter> interpreters = new HashMap<>();
    private static Logger logger = CommonUtils.getLogger(Entity.class);

    /**
     * Returns the entity interpreter for a given language.
     *
     * @param lang the language to create an interpreter for
     * @return the interpreter
     * @throws InterpreterException
     */
    public final EntityInterpreter getInterpreter(Language lang) throws InterpreterException {
        // One cache is shared by all entity classes. The lock means only one interpreter is built
        // per key, and a slow getInterpreterImpl blocks other lookups meanwhile.
        synchronized (interpreters) {
            // Class.toString adds the "class " prefix, so the key is "class " + qualified name +
            // "." + main language. Variants with the same main language share one interpreter.
            String key = getClass() + "." + lang.getMain();
            if (!interpreters.containsKey(key)) {
                long t = System.currentTimeMillis();
                interpreters.put(key, getInterpreterImpl(lang));
                t = System.currentTimeMillis() - t;
                logger.debug("Initialized entity " + getSimpleName() + ':' + lang.getMain() + " in " + t + " msec");
            }
            return interpreters.get(key);
        }
    }

    /**
     * Forgets the entity interpreter for a given language.
     *
     * @param lang
     */
    public final void forget(Language lang) {
        synchronized (interpreters) {
            interpreters.remove(getClass() + "." + lang.getMain());
        }
    }

    /**
     * Forget all interpreter instances of this entity type.
     */
    public final void forget() {
        synchronized (interpreters) {
            for (String key : new ArrayList<>(interpreters.keySet())) {
                // The trailing dot keeps class Foo from also clearing the entries of class FooBar.
                if (key.startsWith(getClass()+".")) {
                    interpreters.remove(key);
                }
            }
        }
    }

    /**
     * Forget all interpreter instances of all entity types.
     */
    public static void forgetAll() {
        synchronized (interpreters) {
            interpreters.clear();
        }
    }

    /**
     * Fixed-size list shared by all instances: a single example made of the entity placeholder.
     */
    private static final List<String> entityExample = Arrays.asList("@this");

    public List<String> getExamples(Language lang) throws IOException {
        return entityExample;
    }

    /**
     * Returns a single EntityEdge mapping 'this' to the first match of this entity type.
     */
    @Override
    public Map<String, EntityEdge> findEntityEdges(EntityChart chart) throws InterpreterException {
        // Interprets this class and its dependencies into the chart; this happens at most once per
        // class per chart.
        chart.addEntity(this);
        // Only edges of exactly this class count. The first one is taken in chart order, not
        // sorted by span.
        List<EntityEdge> found = chart.getEntityEdges(this.getClass());
        if (found != null && found.size() > 0) {
            Map<String, EntityEdge> result = new HashMap<>();
            result.put("this", found.get(0));
            return result;
        }
        // Returns null, not an empty map, when nothing matched.
        return null;
    }

    /**
     * Returns the entity of a given entity class.
     *
     * @param entities the entities to use
     * @return the instance of the entity
     */
    @Override
    public IntentInstance createInstance(Map<String, EntityEdge> entities) {
        // Returns the matched entity itself as the instance.
        if (entities != null && entities.containsKey("this")) {
            return entities.get("this").getEntity();
        }
        return null;
    }

    @Override
    public Map<String, Class<? extends Entity>> getIntentEntityFields() {
        Map<String, Class<? extends Entity>> entityFields = new HashMap<>();
        entityFields.put("this", getClass());
        return entityFields;
    }

    @Override
    public Map<String, Object> getEntities() {
        return new HashMap<>();
    }

    @Override
    public IntentCandidate getIntentCandidate() {
        return this;
    }

    /**
     * Tells if this entity equals another object by comparing all its fields (not text, though).
     * @param obj the other object
     * @return true if all fields are equal
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Requires the exact same class; text is ignored, and fields that are null on both sides
        // count as equal.
        if (obj.getClass() == this.getClass()) {
            for (String field : getFields()) {
                if (!field.equals("text")) {
                    Object o1 = get(field);
                    Object o2 = ((Entity)obj).get(field);
                    if (o1 == null && o2 == null) {
                        continue;
                    }
                    if (o1 == null || o2 == null) {
                        return false;
                    }
                    if (!o1.equals(o2)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
