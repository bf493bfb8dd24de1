package brilato.nlu;

import brilato.records.Record;
import brilato.util.CommonUtils;
import brilato.util.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.Logger;

/**
 * An NLU interpreter can be instantiated with a given language. Data on older sessions
 * can be forgotten to save system memory.
 *
 * If a new interpreter is created, the consumer is responsible to set a text for the interpreter by calling setText().
 */
public class Interpreter {

    private Language language;

    private EntityChart chart;

    private String text;

    private static Logger logger = CommonUtils.getLogger(Interpreter.class);

    public Interpreter(Language language) {
        this.language = language;
    }

    public void setText(String text) {
        // The chart is rebuilt only when the text changes. Setting the same text keeps the edges
        // already interpreted, and new text discards them all.
        if (this.text == null || !this.text.equals(text)) {
            this.text = text;
            chart = new EntityChart(language, text);
        }
    }

    /**
     * Preload an entity; this will try to fail fast if dependencies or grammars cannot be resolved.
     *
     * @param entityClass the entity class to load
     * @param language the language to load in
     * @return true if the preload was successful, otherwise false
     */
    public static boolean preload(Class<? extends Entity> entityClass, Language language) {
        // Uses a throwaway graph, but getInterpreter still fills the shared interpreter cache, so
        // later charts reuse what is built here.
        DependencyGraph dg = new DependencyGraph(language);
        try {
            try {
                // Reflection failures become InterpreterException, so every failure is logged and
                // returns false.
                dg.addEntity(entityClass.newInstance());
                return true;
            } catch (InstantiationException | IllegalAccessException e) {
                throw new InterpreterException("Could not preload entity "+entityClass.getName()+", : "+e.getMessage());
            }
        } catch (InterpreterException e) {
            logger.error("Could not preload entity "+entityClass.getName()+", : "+e.getMessage());
            return false;
        }
    }

    /**
     * Interpret the entity class against the set text of the interpreter.
     *
     * @param entity the entity to be interpreted
     * @throws InterpreterException
     */
    public void interpret(Entity entity) throws InterpreterException {
        // The chart is null until setText has been called.
        if (text == null) {
            throw new InterpreterException("No text set for interpreter");
        }
        chart.addEntity(entity);
    }

    public EntityChart getEntityChart() {
        return chart;
    }

    /**
     * Find all occurrences of a given entity in a text.
     *
     * @param entityClass the entity class to be searched for
     * @param text the text to find entities in
     * @param <T> the entity class type
     * @return a list of entities
     * @throws InterpreterException
     */
    public <T extends Entity> List<T> findAll(Class<T> entityClass, String text) throws InterpreterException {
        try {
            return findAll(entityClass.newInstance(), text);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new InterpreterException("Could not instantiate " + entityClass.getName());
        }
    }

    /**
     * Find all occurrences of a given entity in a text.
     *
     * @param entity the entity to be searched for
     * @param text the text to find entities in
     * @param <T> the entity class type
     * @return a list of entities
     * @throws InterpreterException
     */
    public <T extends Entity> List<T> findAll(T entity, String text) throws InterpreterException {
        // text must not be null. The same text reuses the current chart and its edges.
        if (!text.equals(this.text)) {
            setText(text);
        }
        interpret(entity);
        List<T> result = new ArrayList<>();
        // Exact class edges, sorted longest span first.
        List<EntityEdge> edges = chart.getEntityEdges(entity.getClass());
        Collections.sort(edges);
        for (EntityEdge edge : edges) {
            // getEntityEdges matched the exact class of entity, so this cast holds.
            T found = (T) edge.getEntity();
            result.add(found);
        }
        return result;
    }

    /**
     * Find the first occurrence of a given entity in a text.
     *
     * @param entity the entity to be searched for
     * @param text the text to find entities in
     * @param <T> the entity class type
     * @return an entity if found, otherwise null
     * @throws InterpreterException
     */
    public <T extends Entity> T findFirst(T entity, String text) throws InterpreterException {
        // The first entry is the longest match.
        List<T> entities = findAll(entity, text);
        if (entities.size()>0) {
            return entities.get(0);
        }
        else {
            return null;
        }
    }

    /**
     * Find the first occurrence of a given entity in a text.
     *
     * @param entityClass the entity class to be searched for
     * @param text the text to find entities in
     * @param <T> the entity class type
     * @return an entity if found, otherwise null
     * @throws InterpreterException
     */
    public <T extends Entity> T findFirst(Class<T> entityClass, String text) throws InterpreterException {
        List<T> entities = findAll(entityClass, text);
        if (entities.size()>0) {
            return entities.get(0);
        }
        else {
            return null;
        }
    }

    /**
     * Tries to find and adjoin an entity to an instance of the entity.
     *
     * @param entity the entity to be searched for and adjoined
     * @param text the text to find entities in
     * @return true if an entity was found, otherwise false
     * @throws InterpreterException
     *
     * @see Record#adjoin(Record)
     */
    public boolean update(Entity entity, String text) throws InterpreterException {
        // Searches with a new instance of the class, then merges the result into entity as
        // Record.adjoin defines.
        Entity found = findFirst(entity.getClass(), text);
        if (found != null) {
            entity.adjoin(found);
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Tries to find an entity in a text.
     *
     * @param entity the entity to be searched for
     * @param text the text to find entities in
     * @return true if an entity was found, otherwise false
     * @throws InterpreterException
     */
    public boolean contains(Entity entity, String text) throws InterpreterException {
        return findFirst(entity, text) != null;
    }

    /**
     * Tries to find an entity in a text.
     *
     * @param entityClass the entity class to be searched for
     * @param text the text to find entities in
     * @return true if an entity was found, otherwise false
     * @throws InterpreterException
     */
    public boolean contains(Class<? extends Entity> entityClass, String text) throws InterpreterException {
        return findFirst(entityClass, text) != null;
    }

    /**
     * Forgets the interpreter of an entity for the language of this interpreter.
     *
     * @param entity the entity to forget
     */
    public void forget(Entity entity) {
        // Clears the shared cache for this class and language, which affects every interpreter of
        // that language. Charts already interpreted keep their edges.
        entity.forget(language);
    }

    /**
     * Get the number of words in the input text set for this interpreter.
     */
    public int getWordCount() {
        // Requires setText to have been called, since the chart is null before that.
        return getEntityChart().getWords().size();
    }
}
