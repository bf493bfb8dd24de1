package brilato.nlu.grammar;

import brilato.nlu.EntityEdge;

import kotlin.Unit;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;

/**
 * A rule being parsed from a position. It holds the paths through the rule that are still alive:
 * each has a stack of the items it has left to match, with a terminal (a word, regexp, rule
 * reference or entity reference) on top, or nothing when the path is complete. Groups and rules
 * are expanded in place, choices branch into one path per alternative, sequences are skipped or
 * repeated within their bounds, and tags are evaluated as soon as a path reaches them; a tag that
 * fails drops its path.
 */
public class RuleEdge extends Edge {

    private final Grammar.Rule rule;
    private final List<Path> paths;
    /**
     * A passive edge is the completed rule and advances over nothing.
     */
    private final boolean passive;

    /**
     * One way through the rule. last is the latest matched value; tagOut, when hasTagOut is set,
     * is the latest tag result.
     */
    private static class Path {
        final Deque<Object> stack;
        final TagEvaluator ev;
        Object last;
        Object tagOut;
        boolean hasTagOut;

        Path(Deque<Object> stack, TagEvaluator ev) {
            this.stack = stack;
            this.ev = ev;
        }

        /** A copy for a new branch, with its own stack and evaluator */
        Path branch() {
            // Each branch gets its own evaluator, so handles set on one branch do not show in
            // another; clone does not copy the last value, so it is set here.
            TagEvaluator evCopy = null;
            if (ev != null) {
                evCopy = ev.clone();
                evCopy.setLast(ev.getLast());
            }
            // The stack itself is copied, but the items on it are shared between branches.
            Path copy = new Path(new ArrayDeque<>(stack), evCopy);
            copy.last = last;
            copy.tagOut = tagOut;
            copy.hasTagOut = hasTagOut;
            return copy;
        }

        /**
         * last is kept here too, so getOut works when there is no evaluator.
         */
        void setHandle(String handle, Object value) {
            if (ev != null)
                ev.setHandle(handle, value);
            last = value;
        }

        void setLast(Object value) {
            if (ev != null)
                ev.setLast(value);
            last = value;
        }

        Object getOut() {
            // A tag result wins even when it is null; only without any tag does the last matched
            // value count.
            return hasTagOut ? tagOut : last;
        }
    }

    public RuleEdge(int pos, Grammar grammar, Grammar.Rule rule, TagEvaluator tagEvaluator) throws ScriptException {
        this.begin = pos;
        this.end = pos;
        this.rule = rule;
        this.passive = false;
        Deque<Object> stack = new ArrayDeque<>();
        stack.push(rule);
        this.paths = new ArrayList<>();
        // A fresh evaluator, so no handles carry over from elsewhere.
        expand(new Path(stack, tagEvaluator == null ? null : tagEvaluator.create()), paths);
        // Every path was dropped, e.g. each alternative reached a failing tag.
        if (paths.isEmpty())
            throw new ScriptException("No path through rule " + rule.getId());
    }

    private RuleEdge(RuleEdge from, int end, List<Path> paths, boolean passive) {
        this.begin = from.begin;
        this.end = end;
        this.rule = from.rule;
        // The list is shared, not copied.
        this.paths = paths;
        this.passive = passive;
    }

    /**
     * Expands the path until a terminal is on top of its stack or the stack is empty, adding each
     * surviving path to the result.
     */
    private static void expand(Path path, List<Path> result) {
        // The path is kept only when it reaches a terminal or an empty stack.
        while (!path.stack.isEmpty()) {
            Object item = path.stack.peek();
            if (item instanceof Grammar.WordRef || item instanceof Grammar.RegExp
                    || item instanceof Grammar.RuleRef || item instanceof Grammar.EntityRef) {
                break;
            }
            // Non-terminals are consumed here and replaced by what they contain.
            path.stack.pop();
            if (item instanceof Grammar.Choice) {
                // Each alternative gets its own branch; a choice with no alternatives yields no
                // path.
                for (Object alternative : ((Grammar.Choice) item).getMatches()) {
                    Path branch = path.branch();
                    branch.stack.push(alternative);
                    expand(branch, result);
                }
                // The current path itself is not kept; only its branches are.
                return;
            } else if (item instanceof Grammar.Sequence) {
                Grammar.Sequence seq = (Grammar.Sequence) item;
                // A sequence with no repeats left is dropped.
                if (seq.getMaxRepeat() < 1)
                    continue;
                // With a zero minimum, one branch skips the sequence while this path goes on to
                // match it.
                if (seq.getMinRepeat() == 0)
                    expand(path.branch(), result);
                // The remaining repeats go under the items, so they are reached only after one
                // full pass.
                if (seq.getMaxRepeat() > 1)
                    path.stack.push(seq.copyDecreasedRepeat());
                pushAll(path.stack, seq.getMatches());
            } else if (item instanceof Grammar.Group) {
                pushAll(path.stack, ((Grammar.Group) item).getMatches());
            } else if (item instanceof Tag) {
                // Without an evaluator tags are skipped, so they can neither fail nor set a value.
                if (path.ev != null) {
                    try {
                        path.tagOut = path.ev.eval((Tag) item);
                        path.hasTagOut = true;
                    } catch (ScriptException | RuntimeException e) {
                        // A failing tag drops this path; nothing is added to the result.
                        return;
                    }
                }
            }
        }
        result.add(path);
    }

    private static void pushAll(Deque<Object> stack, List<Object> matches) {
        // Pushed in reverse so the first match ends up on top and is matched first.
        List<Object> reversed = new ArrayList<>(matches);
        Collections.reverse(reversed);
        for (Object m : reversed)
            stack.push(m);
    }

    public boolean isPublic() {
        return rule.isPublic();
    }

    /**
     * The value of the rule: the last tag value, else the last value matched, of the first path of
     * the completed rule (makePassive puts a path that built a value first)
     */
    public Object getOut() {
        // Null when the edge has no paths.
        return paths.isEmpty() ? null : paths.get(0).getOut();
    }

    /** True when some path has nothing left to match */
    public boolean isPotentiallyPassive() {
        for (Path path : paths) {
            if (path.stack.isEmpty())
                return true;
        }
        return false;
    }

    /** The completed rule, from the paths that have nothing left to match */
    public RuleEdge makePassive() throws ScriptException {
        List<Path> complete = new ArrayList<>();
        for (Path path : paths) {
            if (path.stack.isEmpty())
                complete.add(path);
        }
        // Throws when no path is complete; isPotentiallyPassive tells this beforehand.
        if (complete.isEmpty())
            throw new ScriptException("Rule " + rule.getId() + " is not complete");
        // A path that has built a value comes before one whose last tag only checked
        complete.sort(Comparator.comparing(path -> path.getOut() == null || path.getOut() == Unit.INSTANCE));
        // false sorts before true and List.sort is stable, so paths with a value keep their
        // relative order.
        return new RuleEdge(this, end, complete, true);
    }

    @Override
    public List<Edge> matches(Edge passiveEdge) {
        // Only an active edge advances, and only over a passive edge that starts where this one
        // ends; null means no match.
        if (passive || !passiveEdge.isPassive() || !passiveEdge.getBegin().equals(end))
            return null;
        List<Path> advanced = new ArrayList<>();
        for (Path path : paths) {
            // A complete path cannot advance and is left out of the new edge.
            if (path.stack.isEmpty())
                continue;
            Object item = path.stack.peek();
            Path next = null;
            // Each terminal kind matches only its own edge kind, e.g. a rule reference never
            // matches a WordEdge.
            if (item instanceof Grammar.WordRef && passiveEdge instanceof WordEdge) {
                String word = ((WordEdge) passiveEdge).getWord();
                if (((Grammar.WordRef) item).matches(word)) {
                    // Branch so this edge's own paths stay unchanged for other matches.
                    next = path.branch();
                    next.setLast(word);
                }
            } else if (item instanceof Grammar.RegExp && passiveEdge instanceof WordEdge) {
                Grammar.RegExp regexp = (Grammar.RegExp) item;
                Matcher matcher = regexp.match(((WordEdge) passiveEdge).getWord());
                if (matcher.matches()) {
                    next = path.branch();
                    // The handle gets the Matcher itself, so tags can read its groups.
                    next.setHandle(regexp.getHandle(), matcher);
                }
            } else if (item instanceof Grammar.RuleRef && passiveEdge instanceof RuleEdge) {
                Grammar.RuleRef ref = (Grammar.RuleRef) item;
                RuleEdge ruleEdge = (RuleEdge) passiveEdge;
                if (ref.getRef().equals(ruleEdge.rule.getId())) {
                    next = path.branch();
                    // The value is that of the first path of the completed rule.
                    next.setHandle(ref.getHandle(), ruleEdge.getOut());
                }
            } else if (item instanceof Grammar.EntityRef && passiveEdge instanceof EntityEdge) {
                Grammar.EntityRef ref = (Grammar.EntityRef) item;
                EntityEdge entityEdge = (EntityEdge) passiveEdge;
                // Exact class match: an entity of a subclass of the referenced type does not
                // match.
                if (entityEdge.getEntity().getClass() == ref.getRef()) {
                    next = path.branch();
                    next.setHandle(ref.getHandle(), entityEdge.getEntity());
                }
            }
            if (next != null) {
                // Pop the matched terminal, then expand up to the next terminal.
                next.stack.pop();
                expand(next, advanced);
            }
        }
        if (advanced.isEmpty())
            return null;
        List<Edge> result = new ArrayList<>();
        // One new edge holds every advanced path and ends where the passive edge ends; this edge
        // is unchanged.
        result.add(new RuleEdge(this, passiveEdge.getEnd(), advanced, false));
        return result;
    }

    @Override
    public boolean isPassive() {
        return passive;
    }

    @Override
    public boolean isActive() {
        // A passive edge is never active; otherwise some path must have something left to match.
        if (passive)
            return false;
        for (Path path : paths) {
            if (!path.stack.isEmpty())
                return true;
        }
        return false;
    }

    public String toString() {
        // The value is shown only for passive edges.
        return "RuleEdge(" + rule.getId() + " " + begin + "-" + end + (passive ? " " + getOut() : "") + ")";
    }
}
