/*
 * A passive, never-active chart edge for one word, spanning pos to pos + 1 so the next edge begins
 * at pos + 1; rule edges consume it by its word, while it matches nothing itself.
 */
package brilato.nlu.grammar;

import java.util.List;

/**
 * A word of the text, spanning one position.
 */
public class WordEdge extends Edge {

    private final String word;

    public WordEdge(int pos, String word) {
        this.begin = pos;
        this.end = pos + 1;
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    @Override
    public List<Edge> matches(Edge e) {
        return null;
    }

    @Override
    public boolean isPassive() {
        return true;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    public String toString() {
        return word;
    }
}
