package brilato.nlu.grammar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Edges indexed by a word position.
 */
public class Chart {

    protected Map<Integer, ArrayList<Edge>> chart = new TreeMap<>();

    public Chart() {
    }

    /** The live list of edges at the position, empty when there are none */
    public ArrayList<Edge> get(int pos) {
        // computeIfAbsent stores the empty list, so even a read adds the position as a key.
        return chart.computeIfAbsent(pos, p -> new ArrayList<>());
    }

    public void put(int pos, Edge edge) {
        get(pos).add(edge);
    }

    /** All edges, in position order */
    public List<Edge> getEdges() {
        // A new list on each call; edges at one position stay in insertion order.
        List<Edge> edges = new ArrayList<>();
        for (List<Edge> list : chart.values())
            edges.addAll(list);
        return edges;
    }
}
