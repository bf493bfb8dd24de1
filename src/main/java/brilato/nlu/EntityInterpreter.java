package brilato.nlu;

import java.util.List;

/**
 * An interpreter is used to build an entity structure (graph or similar) from words or arbitrary input data.
 *
 * The fundamental part of an interpreter is the interpret() method that reads from the input and populates
 * the entity chart with completed and possibily connected entities (and depending partial ones).
 *
 * @see Entity
 */
public interface EntityInterpreter {

    /**
     * Perform the entity interpretation from the input and update the chart with the structure and also edges
     * to other entities defined in earlier steps.
     *
     * @param chart the chart to store interpreted structure with other entities.
     * @throws InterpreterException
     */
    void interpret(EntityChart chart) throws InterpreterException;


    /**
     * Return the dependencies this interpreter has towards other entities. Interpreters that depend on
     * other entities ensure inclusiveness by ensuring that the depending entities are interpreted first
     * automatically.
     *
     * @return the classes this interpreter depends on
     */
    List<Class<? extends Entity>> getEntityDependencies();
}
