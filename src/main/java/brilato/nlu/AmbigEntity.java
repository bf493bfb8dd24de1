package brilato.nlu;

import brilato.records.GenericRecord;
import brilato.util.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This entity represents ambiguous alternative entities for a matching expression, e.g. "Brandon", ambiguous between a first or last name.
 * Alternatives of the underlying entity type that cover the same span of words are collected into one ambiguous entity.
 *
 * @param <T> the type of entity this ambiguous entity represent, e.g. Date, PhoneNumber, etc.
 */
public abstract class AmbigEntity<T extends Entity> extends Entity {

    /**
     * The equivalent entity candidates e.g. the list of date possibilities for "sunday".
     */
    @GenericRecord.RecordField
    public List<T> alternatives;

    private Class<T> entityClass;

    /**
     * Constructs the ambiguous entity with a given class.
     *
     * @param entityClass the class of the underlying entity type, e.g. Date, PhoneNumber, etc.
     */
    public AmbigEntity(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    @Override
    public EntityInterpreter getInterpreterImpl(Language lang) throws InterpreterException {
        return new AmbigEntityInterpreter(lang);
    }

    private class AmbigEntityInterpreter implements EntityInterpreter {
        private Language lang;
        public AmbigEntityInterpreter(Language lang) {
            this.lang = lang;
        }

        @Override
        public void interpret(EntityChart chart) throws InterpreterException {
            // Each group holds edges of the underlying class that share both begin and end, and
            // always holds at least one edge, so get(0) below cannot fail.
            chart.forEachAltList(entityClass, edges -> {
                try {
                    // All edges in a group span the same words, so the order comes from
                    // Entity.compareTo, and the alternatives keep that order.
                    Collections.sort(edges);

                    EntityEdge first = edges.get(0);
                    // Creates the concrete subclass through its no-argument constructor; if that
                    // fails, this group adds no ambiguous edge.
                    AmbigEntity<T> ambig = (AmbigEntity<T>)AmbigEntity.this.getClass().newInstance();
                    ambig.alternatives = edges.stream().map(EntityEdge::getEntity).map(e -> (T)e).collect(Collectors.toList());
                    // The new edge covers the same span as the group and records no dependencies.
                    chart.put(first.getBegin(), new EntityEdge(ambig, first.getBegin(), first.getEnd(), null));
                }
                catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        public List<Class<? extends Entity>> getEntityDependencies() {
            List<Class<? extends Entity>> list = new ArrayList<>();
            // Declaring the underlying class makes it interpreted first, so its edges are already
            // in the chart when interpret groups them.
            list.add(entityClass);
            return list;
        }
    }
}
