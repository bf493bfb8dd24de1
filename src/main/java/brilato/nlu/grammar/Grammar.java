/*
 * Holds a rule grammar in memory: named rules whose bodies are trees of Choice and Sequence groups
 * with word, regular-expression, rule-reference and entity-reference leaves. GrammarBuilder fills
 * it, and Parser reads the rules and the required entity classes to decide which entity edges take
 * part in parsing. Required classes are also kept as imports, which can be rendered as import
 * lines.
 */
package brilato.nlu.grammar;

import brilato.nlu.Entity;
import brilato.util.Language;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Grammar {

    private List<Rule> rules = new ArrayList<>();

    protected URI uri;

    /**
     * Imports may be any class and requires only entity classes; addRequire puts each class in
     * both lists, so every required class is also an import.
     */
    private List<Class<?>> imports = new ArrayList<>();
    private List<Class<? extends Entity>> requires = new ArrayList<>();

    /**
     * Cache for getImportsDeclaration, built on its first call; imports added afterwards do not
     * appear in it.
     */
    private String importsDeclaration = null;

    /**
     * Passed to every RuleEdge that Parser.initRules creates.
     */
    public TagEvaluator tagEvaluator;

    public Language language;

    public Grammar(Language language) {
        this.language = language;
    }

    public List<Rule> getRules(){
        return rules;
    }

    public String toString(){
        return "Grammar "+rules;
    }

    public void addImport(String name) throws ClassNotFoundException {
        imports.add(Class.forName(name));
    }

    /**
     * Duplicates are skipped in each list, so requiring the same class twice keeps one entry.
     */
    public void addRequire(Class<? extends Entity> entity) {
        if (!requires.contains(entity)) requires.add(entity);
        if (!imports.contains(entity)) imports.add(entity);
    }

    public void addRequire(String name) throws ClassNotFoundException {
        Class<? extends Entity> entity = (Class<? extends Entity>) Class.forName(name);
        addRequire(entity);
    }

    public List<Class<? extends Entity>> getRequires() {
        return requires;
    }

    public List<Class<?>> getImports() {
        return imports;
    }

    /**
     * Linear search returning the first rule with that id, or null; GrammarBuilder stores ids
     * without "$", so look up "greeting" rather than "$greeting".
     */
    public Grammar.Rule getRule(String name) {
        for (Rule rule : rules) {
            if (rule.getId().equals(name)) return rule;
        }
        return null;
    }

    public static class WordRef {
        private String word;

        public WordRef(String word) {
            this.word = word;
        }

        /**
         * Case-insensitive, so "Yes" matches "yes"; a null word gives false.
         */
        public boolean matches(String word) {
            return this.word.equalsIgnoreCase(word);
        }

        public String toString() {
            return word;
        }
    }

    public static class RegExp {
        private String handle;
        private Pattern pattern;

        /**
         * The pattern is compiled here, so an invalid expression throws when the grammar is built
         * rather than while parsing.
         */
        public RegExp(String handle, String regexp) {
            this.pattern = Pattern.compile(regexp);
            this.handle = handle;
        }

        public RegExp(String regexp) {
            this(null, regexp);
        }

        public Matcher match(String word) {
            return pattern.matcher(word);
        }

        public String getHandle() {
            return handle;
        }

        public String toString() {
            return pattern.toString();
        }
    }

    public static class RuleRef {
        private String handle;
        private String ref;

        public RuleRef(String handle, String ref) {
            this.handle = handle;
            this.ref = ref;
        }

        public String getRef() {
            return ref;
        }

        public String getHandle() {
            return handle;
        }

        public String toString() {
            return "$(" + ref + ')';
        }
    }

    /**
     * Holds an already resolved entity class; GrammarBuilder creates one only for classes found
     * among the requires.
     */
    public static class EntityRef {
        private String handle;
        private Class<? extends Entity> ref;

        public EntityRef(String handle, Class<? extends Entity> ref) {
            this.handle = handle;
            this.ref = ref;
        }

        public Class<? extends Entity> getRef() {
            return ref;
        }

        public String getHandle() {
            return handle;
        }

        public String toString() {
            return ref.getSimpleName();
        }
    }

    /**
     * A top-level group with an id and a public flag; Parser makes entities only from public rule
     * edges.
     */
    public static class Rule extends Group {

        private boolean isPublic = false;
        private String ruleId;

        public Rule() {
            super();
        }

        public boolean isPublic() {
            return isPublic;
        }

        public String getId() {
            return ruleId;
        }

        public void setPublic(boolean b) {
            this.isPublic = b;
        }

        public void setId(String id) {
            this.ruleId = id;
        }

        public String toString(){
            return "Rule("+ruleId+") "+getMatches();
        }
    }

    public static class Group {

        /**
         * Ordered children of mixed types: WordRef, RegExp, RuleRef, EntityRef or nested Choice
         * and Sequence groups.
         */
        private List<Object> matches = new ArrayList<>();

        public Group(){
        }

        /**
         * Copies the elements into this group's own list, so later changes to the argument list do
         * not reach it.
         */
        public Group(List<Object> matches){
            this.matches.addAll(matches);
        }

        public List<Object> getMatches(){
            return matches;
        }
    }

    public static class Choice extends Group {
        public Choice(List<Object> matches){
            super(matches);
        }

        public Choice(){
            super();
        }

        public String toString(){
            return "Choice "+getMatches();
        }
    }

    /**
     * Repeat range defaults to 1-1 and weight stays null until set; GrammarBuilder.setOptional
     * marks an entry optional with the range 0-1.
     */
    public static class Sequence extends Group {

        private int minRepeat = 1, maxRepeat = 1;
        private Float weight;

        public Float getWeight() {
            return weight;
        }

        public void setWeight(Float weight) {
            this.weight = weight;
        }

        public Sequence(List<Object> matches){
            super(matches);
        }
        public Sequence(){
            super();
        }

        public void setRepeat(int min, int max){
            this.minRepeat = min;
            this.maxRepeat = max;
        }

        public int getMaxRepeat(){
            return maxRepeat;
        }

        public int getMinRepeat(){
            return minRepeat;
        }

        public String toString(){
            return "Sequence("+minRepeat+"-"+maxRepeat+")"+getMatches();
        }

        /**
         * Keeps the children and weight and lowers both repeat bounds by one, flooring the minimum
         * at 0: (2-3) becomes (1-2) and (0-1) becomes (0-0).
         */
        public Sequence copyDecreasedRepeat() {
            Sequence seq = new Sequence(getMatches());
            seq.setRepeat(Math.max(0,getMinRepeat()-1),getMaxRepeat()-1);
            seq.setWeight(getWeight());
            return seq;
        }


    }

    /**
     * One "import <class name>" line per import in list order, such as "import java.util.List".
     */
    public String getImportsDeclaration() {
        if (importsDeclaration == null) {
            StringBuilder imports = new StringBuilder();
            for (Class<?> imp : this.imports) {
                imports.append("import ").append(imp.getName()).append('\n');
            }
            importsDeclaration = imports.toString();
        }
        return importsDeclaration;
    }
}
