package brilato.nlu;

import brilato.skills.FurhatAPI;
import brilato.util.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public interface TextGenerator {

    /**
     * Renders this object as text in the given language.
     */
    public String toText(Language language);

    /**
     * The language is ignored; the pattern is generated the same way for every language.
     */
    default public String generate(Language lang, String pattern) {
        return generate(pattern);
    }

    /**
     * Tries each top-level "|" alternative in order and returns the first one whose expansion has
     * no "null" word. Parentheses are required; brackets are optional, and an inner "null" in them
     * just empties the part. For example "[null] hi | x" gives "hi". The result is the string
     * "null" when every alternative fails.
     */
    default public String generate(String pattern) {
        // If choices or groups
        if (pattern.matches(".*[\\|\\[\\]\\(\\)].*")) {
            List<String> groups = parseChoices(pattern); // Split text by choices (only choices at top-level)
            for (String group : groups) {
                String result = "";
                for (String part : parseParentheses(group)) { // Parse parentheses
                    if (part.startsWith("(")) { // If text surrounded by parentheses
                        String partText = generate(part.substring(1, part.length() - 1));
                        result += " " + partText;
                    } else if (part.startsWith("[")) { // If text surrounded by brackets
                        String partText = generate(part.substring(1, part.length() - 1));
                        // Any "null" in an optional part blanks the whole part, so the choice
                        // containing it can still succeed.
                        partText = partText.replaceAll(".*\\bnull\\b.*","");
                        result += " " + partText;
                    } else { // If simple text we pass it for evaluation
                        result += " " + generate(part);
                    }
                }
                if (!result.matches(".*\\bnull\\b.*")) {
                    // Collapses the double spaces left by joining parts and empty optional parts.
                    return result.replaceAll("  +"," ").trim();
                }
            }
        } else {
            if (pattern.matches(".*\\bnull\\b.*")) {
                return "null";
            } else {
                return pattern.replaceAll("  +"," ").trim();
            }
        }
        return "null";
    }

    /**
     * Unbalanced brackets throw IllegalArgumentException from parseParentheses. pos follows each
     * part's offset in s, so substring indices refer to the original string. For example "a|(b|c)"
     * gives ["a", "(b|c)"].
     */
    static List<String> parseChoices(String s) { // Splits a string on | symbols at top-level (outside parentheses and brackets)
        List<String> result = new ArrayList<>();
        int pos = 0;
        int lastpos = 0;
        for (String part : parseParentheses(s)) {
            if (!part.startsWith("(") && !part.startsWith("[")) { // If text not within parentheses
                for (int index = part.indexOf("|"); index > -1; index = part.indexOf("|", index + 1)) { // Find all instances of |
                    result.add(s.substring(lastpos, index + pos)); // Add string before | to results
                    lastpos = index + pos + 1;
                }
            }
            pos += part.length();
        }
        // A trailing "|" adds no empty final choice, but a leading or doubled "|" does add an
        // empty one.
        if (s.length() > lastpos) { // Get last part of string
            result.add(s.substring(lastpos, s.length()));
        }
        return result;
    }

    /**
     * For example "x (a [b]) y" gives ["x ", "(a [b])", " y"]. Brackets nest inside each other; a
     * mismatched or unopened closer throws. A closer left unclosed at the end is folded into the
     * trailing plain part.
     */
    static List<String> parseParentheses(String s) { // Splits a string into top-level parenthesized/bracketed parts and plain parts
        List<String> result = new ArrayList<>();
        Stack<String> stack = new Stack();
        int end = 0;
        int start = -1;
        int i;
        for (i=0; i<s.length(); i++) {
            String str = s.charAt(i)+""; // Read 1 char (all symbols used are 1 char long)
            if (str.equals("(") || str.equals("[")) {
                if (stack.isEmpty()) { // If not nested parentheses, add the non-parenthesized part (from previous end to start of parentheses)
                    if (i>end) {
                        result.add(s.substring(end, i));
                    }
                    start = i;
                }
                stack.push(str);
            } else if (str.equals(")") || str.equals("]")) {
                if (stack.isEmpty()) throw new IllegalArgumentException("Parentheses not balanced: "+s);
                if ((str.equals(")") && stack.peek().equals("(")) || (str.equals("]") && stack.peek().equals("["))) {
                    stack.pop();
                    if (stack.isEmpty()) { // If most outer parenthesis block - add to result 
                        result.add(s.substring(start, i + 1));
                        end = i + 1;
                    }
                } else throw new IllegalArgumentException("Parentheses not balanced: "+s);
            }
        }
        if (i>end) {
            result.add(s.substring(end, i));
        }
        return result;
    }

    default public String toText() {
        return toText(FurhatAPI.INSTANCE.getOutputLanguage());
    }
}
