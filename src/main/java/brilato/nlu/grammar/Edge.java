/*
 * Chart edge spanning word positions begin to end; subclasses define activity and combination with
 * another edge.
 */
package brilato.nlu.grammar;

import java.util.List;

public abstract class Edge {
    protected Integer begin;
    protected Integer end;

    public Integer getBegin(){
        return begin;
    }
    public Integer getEnd(){
        return end;
    }
    public abstract List<Edge> matches(Edge e);
    public abstract boolean isPassive();
    public abstract boolean isActive();
}
