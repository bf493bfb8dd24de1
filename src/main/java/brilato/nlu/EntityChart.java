/*
 * Holds the tokenized words of one text and the entity edges that interpreters add to it, and
 * drives interpretation. addEntity lets the dependency graph choose which entity interpreters have
 * not yet run, ordered so that needed entities come first, and runs each against this chart. The
 * lookup methods filter the inherited edges by exact entity class and start position.
 * forEachAltList groups edges of one class that cover the same words, and getPath picks the
 * cheapest covering of the words by entity edges.
 */
package brilato.nlu;

import brilato.nlu.grammar.Chart;
import brilato.nlu.grammar.Edge;
import brilato.nlu.grammar.WordEdge;
import brilato.util.Graph;
import brilato.util.Language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * A chart of the words of a text and the entity edges found in it.
 */
public class EntityChart extends Chart {

    /**
     * One graph per chart, so each entity type is interpreted at most once for this text.
     */
    private DependencyGraph dg;

    private Language language;

    private List<WordEdge> words = new ArrayList<>();

    public EntityChart(Language lang, String text) {
        this(lang, TokenizerKt.getTokenizer(lang).tokenize(text));
    }

    public EntityChart(Language lang, String[] tokenizedWords) {
        this.language = lang;
        dg = new DependencyGraph(lang);
        for (int i=0;i<tokenizedWords.length;i++) {
            String w = tokenizedWords[i];
            // Each word is keyed by its token index, the same positions that edge spans use.
            words.add(new WordEdge(i, w));
        }
    }

    public Language getLanguage() {
        return language;
    }

    public void addEntity(Entity entity) throws InterpreterException {
        // Interpreters run in the order the graph returns, so the edges of the entities an
        // interpreter depends on are already in the chart when it runs.
        for (Entity newEntity : dg.addEntity(entity)) {
            EntityInterpreter interpreter = newEntity.getInterpreter(language);
            interpreter.interpret(this);
        }
    }

    public List<WordEdge> getWords() {
        return words;
    }

    public List<EntityEdge> getEntityEdges() {
        ArrayList<EntityEdge> result = new ArrayList<>();
        for (Edge edge : getEdges()) {
            if (edge instanceof EntityEdge) {
                result.add((EntityEdge)edge);
            }
        }
        return result;
    }

    public List<EntityEdge> getEntityEdges(Class<? extends Entity> type) {
        ArrayList<EntityEdge> result = new ArrayList<>();
        for (Edge edge : getEdges()) {
            if (edge instanceof EntityEdge) {
                Entity e = ((EntityEdge)edge).getEntity();
                // Exact class match: edges holding subclasses of type are not returned.
                if (e.getClass() == type) {
                    result.add((EntityEdge)edge);
                }
            }
        }
        return result;
    }

    public List<EntityEdge> getEntityEdges(int begin, Class<? extends Entity> type) {
        ArrayList<EntityEdge> result = new ArrayList<>();
        // Only edges starting at begin are considered.
        for (Edge edge : get(begin)) {
            if (edge instanceof EntityEdge) {
                Entity e = ((EntityEdge)edge).getEntity();
                if (e.getClass() == type) {
                    result.add((EntityEdge)edge);
                }
            }
        }
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (List<Edge> list : chart.values()) {
            for (Edge edge : list) {
                // Prints each edge with the words it spans, end index exclusive.
                sb.append(words.subList(edge.getBegin(), edge.getEnd())).append(": ").append(edge).append('\n');
            }
        }
        return sb.toString();
    }

    public String getWordsAsString() {
        StringBuilder result = new StringBuilder();
        for (WordEdge w : words) {
            if (result.length() > 0) {
                result.append(' ');
            }
            result.append(w.getWord());
        }
        return result.toString();
    }

    public String getWordsAsString(int begin, int end) {
        StringBuilder result = new StringBuilder();
        // end is exclusive: positions 1 to 3 of "call me at noon" give "me at".
        for (int i = begin; i < end; i++) {
            WordEdge w = words.get(i);
            if (result.length() > 0) {
                result.append(' ');
            }
            result.append(w.getWord());
        }
        return result.toString();
    }

    public void forEachAltList(Class<? extends Entity> entityClass, Consumer<List<EntityEdge>> consumer) {
        Set<Edge> added = new HashSet<>();
        for (EntityEdge edge : getEntityEdges(entityClass)) {
            if (!added.contains(edge)) {
                List<EntityEdge> alts = new ArrayList<>();
                alts.add(edge);
                added.add(edge);
                // Later edges with the same begin and end join this group; the added set puts
                // every edge in exactly one group, so with A over 0-2, B over 0-2 and C over 0-1
                // the consumer gets [A, B] and then [C].
                for (EntityEdge e2 : getEntityEdges(edge.getBegin(), edge.getEntity().getClass())) {
                    if (!added.contains(e2) && edge.getEnd().equals(e2.getEnd())) {
                        alts.add(e2);
                        added.add(e2);
                    }
                }
                consumer.accept(alts);
            }
        }
    }

    /**
     * Returns the shortest path through the chart given a set of entity classes.
     *
     * @param classes the classes to include in the path
     * @return the path
     */
    public List<Edge> getPath(Collection<Class<? extends Entity>> classes) {
        Graph<Integer, Edge> edgeGraph = new Graph<>();
        for (Class<? extends Entity> ec : classes) {
            forEachAltList(ec, edges -> {
                // Within a group all spans are equal, so sorting orders by the entities'
                // compareTo, and only the first edge enters the graph, weighted 1 plus the number
                // of words it covers.
                Collections.sort(edges);
                Edge edge = edges.get(0);
                edgeGraph.addEdge(edge, edge.getBegin(), edge.getEnd(), 1+(edge.getEnd() - edge.getBegin()));
            });
        }

        for (int v=0;v<getWords().size();v++) {
            // Each word also gets an edge of cost 3, which keeps every position reachable and
            // makes an entity cheaper than the words it covers: a two-word entity costs 3 against
            // 6.
            edgeGraph.addEdge(new WordEdge(v, getWords().get(v).getWord()), v, v+1, 3f);
        }

        // Get the shortest path and remove all word edges
        List<Edge> path = edgeGraph.getShortestPath(0,getWords().size());
        // The index advances only when nothing was removed, since a removal shifts the next
        // element into i; only exact WordEdge instances are dropped.
        for (int i=0;i<path.size();) {
            if (path.get(i).getClass() == WordEdge.class) {
                path.remove(i);
            }
            else {
                i++;
            }
        }

        return path;
    }
}
