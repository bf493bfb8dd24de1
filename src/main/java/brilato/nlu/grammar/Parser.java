/*
 * Runs bottom-up chart parsing of one utterance: the constructor queues the words and required
 * entity edges and places an active RuleEdge for every rule at every word position, then parse
 * drains the agenda and turns public rule edges into entity edges in the EntityChart. Active edges
 * are indexed by end and passive ones by begin, so a passive edge starting at i meets each active
 * edge ending at i.
 */
package brilato.nlu.grammar;

import brilato.nlu.Entity;
import brilato.nlu.EntityChart;
import brilato.nlu.EntityEdge;
import brilato.nlu.InterpreterException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class Parser {

    /**
     * Popped last-in first-out; each popped edge combines with the edges already in the opposite
     * chart before being stored, so a pair meets when the later of the two is popped.
     */
    private Stack<Edge> agenda = new Stack<>();

    private Chart activeChart = new Chart();
    private Chart passiveChart = new Chart();

    private EntityChart entityChart;

    private int nWords;

    public Parser(Grammar grammar, EntityChart entityChart) {
        this.entityChart = entityChart;
        this.nWords = entityChart.getWords().size();

        // Add words to the agenda
        for (int i=0; i<nWords; i++) {
            agenda.push(entityChart.getWords().get(i));
        }

        // Add entity edges required by the grammar to the agenda
        for (Edge edge : entityChart.getEdges()) {
            // List contains compares exact classes, so an entity whose class only extends a
            // required class is left out.
            if (grammar.getRequires().contains(((EntityEdge) edge).getEntity().getClass())) {
                agenda.push(edge);
            }
        }

        // Initialize all rules in the grammar
        initRules(grammar, false);
    }

    /**
     * The base entity's class needs a public no-arg constructor. A null output gives a fresh
     * instance, an instance of the base class has its fields copied, otherwise a constructor
     * taking exactly out's class is tried, and failing that, with out Integer 5, the first
     * non-text Integer field gets 5.
     */
    public void parse(Entity baseEntity) throws InterpreterException {
        // Process the content of the agenda until empty
        processAgenda();
        // Get all the public parsed rules and create entities of them
        for (Edge edge : passiveChart.getEdges()) {
            if (edge instanceof RuleEdge) {
                RuleEdge re = (RuleEdge) edge;
                if (re.isPublic()) {
                    Entity entity = null;
                    Object out = re.getOut();
                    try {
                        if (out == null) {
                            // Create a fresh instance of the base entity class
                            entity = baseEntity.getClass().getConstructor().newInstance();
                        } else if (baseEntity.getClass().isAssignableFrom(out.getClass())) {
                            entity = baseEntity.getClass().getConstructor().newInstance();
                            entity.putAll((Entity) out);
                        } else {
                            try {
                                entity = baseEntity.getClass().getConstructor(out.getClass()).newInstance(out);
                            } catch (NoSuchMethodException e) {
                                // No matching constructor: put the output in the first field of its class
                                // other than text, which is set to the matched words below
                                entity = baseEntity.getClass().getConstructor().newInstance();
                                for (String fn : entity.getFields()) {
                                    if (!fn.equals("text") && entity.getFieldClass(fn) == out.getClass()) {
                                        entity.put(fn,out);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
                        throw new InterpreterException(e.getMessage());
                    }
                    entity.text = entityChart.getWordsAsString(re.begin, re.end);
                    // Each public rule span becomes its own entity edge at its begin position, so
                    // overlapping spans yield several entities.
                    if (entity != null) entityChart.get(re.begin).add(new EntityEdge(entity, re.begin, re.end, new ArrayList<>()));
                }
            }
        }
    }

    /**
     * Every new edge is queued; when a RuleEdge may be complete a passive copy is queued too, and
     * a ScriptException from its tags drops only that copy.
     */
    private void combine(Edge active, Edge passive) { // Combines active/passive edges
        List<Edge> newEdges = active.matches(passive);

        if (newEdges != null) {
            for (Edge newEdge : newEdges) {
                agenda.add(newEdge);
                if (newEdge instanceof RuleEdge && ((RuleEdge)newEdge).isPotentiallyPassive()) {
                    try {
                        RuleEdge re = ((RuleEdge) newEdge).makePassive();
                        agenda.add(re);
                    } catch (ScriptException e){}
                }
            }
        }

    }
    private void processAgenda(){
        while(!agenda.isEmpty()){
            Edge edge = agenda.pop();
            if(edge.isPassive()){
                ArrayList<Edge> activeEdges = activeChart.get(edge.getBegin());
                for(int i=0; i<activeEdges.size(); i++){
                    Edge active = activeEdges.get(i);
                    combine(active, edge);
                }
                passiveChart.put(edge.getBegin(), edge);
            }
            if(edge.isActive()){
                for(Edge passive : passiveChart.get(edge.getEnd())){
                    combine(edge, passive);
                }
                activeChart.put(edge.getEnd(), edge);
            }
        }
    }

    /**
     * One edge per rule, public or not, per start position, so sub-rules can match anywhere; a
     * ScriptException skips that rule at that position.
     */
    private void initRules(Grammar grammar, boolean putOnAgenda) {
        // Instantiate the rules
        for (Grammar.Rule rule : grammar.getRules()) {
            for (int i = 0; i < nWords; i++) {
                try{
                    RuleEdge edge = new RuleEdge(i, grammar, rule, grammar.tagEvaluator);
                    activeChart.put(i,edge);
                    if (putOnAgenda)
                        agenda.push(edge);
                }
                catch(ScriptException e){}
            }
        }
    }
}
