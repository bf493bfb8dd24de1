package brilato.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * A directed graph with weighted edges between vertices.
 *
 * @param <V> the vertex type
 * @param <E> the edge type
 */
public class Graph<V, E> {

    /**
     * An outgoing edge. Its source is the key it is stored under in arcs.
     */
    private class Arc {
        final E edge;
        final V to;
        final float weight;

        Arc(E edge, V to, float weight) {
            this.edge = edge;
            this.to = to;
            this.weight = weight;
        }
    }

    private final Map<V, List<Arc>> arcs = new HashMap<>();

    public void addEdge(E edge, V from, V to, float weight) {
        arcs.computeIfAbsent(from, v -> new ArrayList<>()).add(new Arc(edge, to, weight));
    }

    /**
     * The edges of the cheapest path from one vertex to another (Dijkstra), or an empty list when
     * there is no such path. The list may be changed by the caller.
     */
    public List<E> getShortestPath(V from, V to) {
        Map<V, Float> dist = new HashMap<>();
        Map<V, Arc> via = new HashMap<>();
        Map<V, V> previous = new HashMap<>();
        // Entries are {vertex, distance}; a vertex may be queued several times, and stale entries
        // are skipped when polled.
        PriorityQueue<Object[]> queue = new PriorityQueue<>((a, b) -> Float.compare((Float) a[1], (Float) b[1]));
        dist.put(from, 0f);
        queue.add(new Object[]{from, 0f});
        while (!queue.isEmpty()) {
            Object[] head = queue.poll();
            @SuppressWarnings("unchecked") V v = (V) head[0];
            float d = (Float) head[1];
            // A shorter distance to v was found after this entry was queued.
            if (d > dist.get(v))
                continue;
            // Stopping at the target's first poll gives the cheapest path only when weights are
            // non-negative.
            if (v.equals(to))
                break;
            for (Arc arc : arcs.getOrDefault(v, Collections.emptyList())) {
                float nd = d + arc.weight;
                Float old = dist.get(arc.to);
                if (old == null || nd < old) {
                    dist.put(arc.to, nd);
                    via.put(arc.to, arc);
                    previous.put(arc.to, v);
                    queue.add(new Object[]{arc.to, nd});
                }
            }
        }
        // Walked back from the target and prepended, so edges run from `from` to `to`; from equal
        // to to gives an empty list.
        List<E> path = new ArrayList<>();
        for (V v = to; via.containsKey(v); v = previous.get(v))
            path.add(0, via.get(v).edge);
        return path;
    }
}
