/*
 * A finished entity match over a word span, optionally with the edges it was built from; it never
 * combines with other edges and sorts longer spans first.
 */
package brilato.nlu;

import brilato.nlu.grammar.Edge;

import java.util.List;

/**
 * A completed entity connected within an entity graph.
 */
public class EntityEdge extends Edge implements Comparable<EntityEdge> {

    private Entity entity;

    /**
     * May be null; AmbigEntity passes null.
     */
    private List<EntityEdge> depends;

    public EntityEdge(Entity entity, int begin, int end, List<EntityEdge> depends) {
        this.entity = entity;
        this.begin = begin;
        this.end = end;
        this.depends = depends;
    }

    public Entity getEntity() {
        return entity;
    }

    @Override
    public List<Edge> matches(Edge passive) {
        return null;
    }

    @Override
    public boolean isPassive() {
        return true;
    }

    public boolean isActive() {
        return false;
    }

    public String toString() {
        return entity.toString();
    }

    public List<? extends Edge> getDepends() {
        return depends;
    }

    /**
     * Longer spans sort first, e.g. a span of 3 words before a span of 1; equal lengths fall back
     * to the entities' compareTo.
     */
    public int compareTo(EntityEdge o) {
        if (getEnd()-getBegin() > o.getEnd()-o.getBegin()) {
            return -1;
        }
        else if (getEnd()-getBegin() < o.getEnd()-o.getBegin()) {
            return 1;
        }
        return entity.compareTo(o.entity);
    }
}
