/*
 * Contract mapping one word to its stem string.
 */
package org.tartarus.snowball;

public interface Stemmer {
	public String stem(String string);
}
