/*
 * Builds a sentence piece by piece, joining pieces with single spaces and dropping any piece that
 * contains the whole word "null", so unset values vanish from the output.
 */
package brilato.nlu;

import java.util.List;

public class TextBuilder {

    String text = "";

    public void append(String str, String elseStr) {
        // The regex catches "null" only as a whole word: "at null pm" is dropped in favour of
        // elseStr, while "nullable" is kept; elseStr itself is not checked.
        if (str != null && !str.matches(".*\\bnull\\b.*")) {
            appendWithSpace(str);
        } else if (elseStr != null){
            appendWithSpace(elseStr);
        }
    }

    public void append(Object item) {
        if (item != null) {
            if (item instanceof TextGenerator) { // If text generator, use its text
                appendWithSpace(((TextGenerator)item).toText()); // We don't know the language here so we use the default output language
            } else {
                String str = item.toString();
                if (!str.matches(".*\\bnull\\b.*"))
                    appendWithSpace(str);
            }
        }
    }

    private void appendWithSpace(String str) {
        if (text.length() > 0) text+=" ";
        text+=str;
    }

    public void appendList(List<?> list, String join) {
        appendList(null, list, join);
    }

    /**
     * With list [a, b, c] and join "and" the steps append "a", ",", "b", "and", "c", giving "a , b
     * and c"; a null prefix adds nothing.
     */
    public void appendList(String prefix, List<?> list, String join) {
        if (list != null && list.size() > 0) {
            append(prefix);
            for (int i=0; i<list.size(); i++) {
                if (list.size() > 1 && i == list.size() - 1) {
                    append(join);
                } else if (i > 0){
                    append(",");
                }
                append(list.get(i));
            }
        }
    }

    @Override
    public String toString(){
        return text;
    }
}
