/*
 * Turns a simple wildcard pattern into a regular expression once, in the constructor, and tests
 * whole names against it.
 */
package brilato.util;

import java.util.regex.Pattern;

/**
 * A pattern on names: '*' stands for any characters, '?' for one character, and '|' separates
 * alternatives.
 */
public class NameFilter {

    public static final NameFilter ALL = compile("*");

    private final String pattern;
    private final Pattern regex;

    private NameFilter(String pattern) {
        this.pattern = pattern;
        StringBuilder sb = new StringBuilder();
        // A '|' splits alternatives; every other character but '*' and '?' is quoted, so "a.b"
        // matches only that literal text.
        for (String alternative : pattern.split("\\|")) {
            if (sb.length() > 0)
                sb.append('|');
            for (char c : alternative.toCharArray()) {
                if (c == '*') sb.append(".*");
                else if (c == '?') sb.append('.');
                else sb.append(Pattern.quote(String.valueOf(c)));
            }
        }
        regex = Pattern.compile(sb.toString());
    }

    public static NameFilter compile(String pattern) {
        return new NameFilter(pattern);
    }

    public boolean accepts(String name) {
        // matches requires the whole name to fit, so "img*" accepts "img1" but not "my img1".
        return name != null && regex.matcher(name).matches();
    }

    @Override
    public String toString() {
        return pattern;
    }
}
