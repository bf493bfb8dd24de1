/*
 * Builds a Grammar from nested start, end and add calls, keeping open groups on a stack whose top
 * receives each new entry. Each end pops the top and hands it to the new top, so calls must be
 * balanced and entries added only while a rule is open.
 */
package brilato.nlu.grammar;

import brilato.util.CommonUtils;
import brilato.util.Language;

import java.util.Stack;

import org.apache.logging.log4j.Logger;

public class GrammarBuilder {
    private static final Logger logger = CommonUtils.getLogger(GrammarBuilder.class);
    Grammar grammar = new Grammar(Language.ENGLISH_US);
    private Grammar.Rule rule;
    private Stack<Grammar.Group> stack = new Stack<>();

    public GrammarBuilder() {
    }

    /**
     * A class that cannot be loaded is printed and skipped, and building continues.
     */
    public void addImport(String name) {
        try {
            grammar.addImport(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void addRequire(String name) {
        try {
            grammar.addRequire(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The rule joins the grammar right away, before its id or public flag are set.
     */
    public void startRule() {
        this.rule = new Grammar.Rule();
        this.stack.push(rule);
        this.grammar.getRules().add(rule);
    }

    public void endRule() {
        rule = null;
        stack.pop();
    }

    public void setRulePublic() {
        rule.setPublic(true);
    }

    public void setRuleId(String id) {
        rule.setId(id.replace("$", ""));
    }

    public void startChoice() {
        stack.push(new Grammar.Choice());
    }

    /**
     * An empty choice is dropped and a one-entry choice is replaced by its entry, so a choice of
     * only "yes" adds that WordRef to the parent.
     */
    public void endChoice() {
        Grammar.Choice choice = (Grammar.Choice) stack.pop();
        if (choice.getMatches().size() == 1) { // Single option
            stack.peek().getMatches().add(choice.getMatches().get(0));
        } else if (choice.getMatches().size() > 1) {
            stack.peek().getMatches().add(choice);
        }
    }

    public void startSequence() {
        stack.push(new Grammar.Sequence());
    }

    /**
     * Nothing here sets repeat or weight on an open sequence, so unwrapping a single entry loses
     * no settings.
     */
    public void endSequence() {
        Grammar.Sequence seq = (Grammar.Sequence) stack.pop();
        if (seq.getMatches().size() == 1) { // Single option
            stack.peek().getMatches().add(seq.getMatches().get(0));
        } else if (seq.getMatches().size() > 1) {
            stack.peek().getMatches().add(seq);
        }
    }

    public void addRuleRef(String handle, String rulename) {
        handle = handle.replace("$", "");
        rulename = rulename.replace("$", "");
        stack.peek().getMatches().add(new Grammar.RuleRef(handle,rulename));
    }

    /**
     * Resolves by simple class name among required entities only, so addRequire must come first;
     * an unknown name is logged and nothing is added.
     */
    public void addEntityRef(String handle, String entityname) {
        for (Class req : grammar.getRequires()) {
            if (req.getSimpleName().equals(entityname)) {
                stack.peek().getMatches().add(new Grammar.EntityRef(handle,req));
                return;
            }
        }
        logger.error("GrammarBuilder: Could not resolve "+entityname);
    }

    public void addWord(String word) {
        stack.peek().getMatches().add(new Grammar.WordRef(word));
    }

    public Grammar getGrammar() {
        return grammar;
    }

    /**
     * The current group needs at least one entry: [a, b] becomes [a, Sequence(0-1)[b]], and a last
     * entry that is already a Sequence is set to 0-1 in place.
     */
    public void setOptional() {
        int lind = stack.peek().getMatches().size()-1;
        Object last = stack.peek().getMatches().get(lind); // Make the last entry optional

        if (last instanceof Grammar.Sequence) {
            ((Grammar.Sequence) last).setRepeat(0,1);
        } else {
            Grammar.Sequence seq = new Grammar.Sequence();
            seq.getMatches().add(last);
            seq.setRepeat(0,1);
            stack.peek().getMatches().set(lind,seq);
        }
    }

    /**
     * Drops the first and last character as delimiters: "/ab+/" becomes the pattern "ab+".
     */
    public void addRegExp(String regexp) {
        stack.peek().getMatches().add(new Grammar.RegExp(regexp.substring(1, regexp.length() - 1)));
    }

    public void addRegExp(String handle, String regexp) {
        stack.peek().getMatches().add(new Grammar.RegExp(handle, regexp.substring(1, regexp.length() - 1)));
    }
}
