/*
 * Base class for Snowball stemmers, plus a factory that hands out one shared stemmer per supported
 * language. getStemmer(Language) tests the language against each supported one, ignoring dialect.
 * It then fetches or creates the instance cached under the language's main key, so every caller
 * for that language shares the same object. Unsupported languages get an identity stemmer that
 * returns words unchanged.
 */
package org.tartarus.snowball;

import brilato.util.Language;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.tartarus.snowball.ext.danishStemmer;
import org.tartarus.snowball.ext.dutchStemmer;
import org.tartarus.snowball.ext.englishStemmer;
import org.tartarus.snowball.ext.finnishStemmer;
import org.tartarus.snowball.ext.frenchStemmer;
import org.tartarus.snowball.ext.germanStemmer;
import org.tartarus.snowball.ext.hungarianStemmer;
import org.tartarus.snowball.ext.italianStemmer;
import org.tartarus.snowball.ext.norwegianStemmer;
import org.tartarus.snowball.ext.portugueseStemmer;
import org.tartarus.snowball.ext.romanianStemmer;
import org.tartarus.snowball.ext.russianStemmer;
import org.tartarus.snowball.ext.spanishStemmer;
import org.tartarus.snowball.ext.swedishStemmer;
import org.tartarus.snowball.ext.turkishStemmer;

public abstract class SnowballStemmer extends SnowballProgram implements Stemmer {

	/**
	 * Cache keyed by Language.getMain(), filled lazily by getStemmer(String, Supplier).
	 */
	private static Map<String, SnowballStemmer> stemmers = new HashMap<String, SnowballStemmer>();
	private static swedishStemmer SWEDISH_STEMMER = null;
	private static englishStemmer ENGLISH_STEMMER = null;
	private static germanStemmer GERMAN_STEMMER = null;

    /**
     * Subclasses stem the text in the current buffer in place and report through the boolean.
     */
    public abstract boolean stem();

    @Override
    public synchronized String stem(String string) {
        setCurrent(string);
        stem();
        return getCurrent();
    }

    @NotNull
	private static SnowballStemmer getStemmer(String key, Supplier<SnowballStemmer> supplier) {
		SnowballStemmer stemmer = stemmers.get(key);
		// The supplier runs only on a cache miss; the new stemmer is stored and reused afterwards.
		if (stemmer == null) {
			stemmer = supplier.get();
			stemmers.put(key, stemmer);
		}
		return stemmer;
	}

    /**
     * Identity fallback: stem returns its argument unchanged.
     */
    private static Stemmer dummyStemmer = new Stemmer() {
        @Override
        public String stem(String string) {
            return string;
        }
    };
	
	@NotNull
	public static Stemmer getStemmer(Language lang) {
		// Branches are tested in order. A match is cached under lang.getMain(), not under the
		// constant it was compared against.
		if (lang.equalsIgnoreDialect(Language.ENGLISH_US) ) {
			return getStemmer(lang.getMain(), englishStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.SWEDISH)) {
			return getStemmer(lang.getMain(), swedishStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.GERMAN)) {
			return getStemmer(lang.getMain(), germanStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.DANISH)) {
			return getStemmer(lang.getMain(), danishStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.DUTCH)) {
			return getStemmer(lang.getMain(), dutchStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.FINNISH)) {
			return getStemmer(lang.getMain(), finnishStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.FRENCH)) {
			return getStemmer(lang.getMain(), frenchStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.HUNGARIAN)) {
			return getStemmer(lang.getMain(), hungarianStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.ITALIAN)) {
			return getStemmer(lang.getMain(), italianStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.NORWEGIAN)) {
			return getStemmer(lang.getMain(), norwegianStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.PORTUGUESE_PT)) {
			return getStemmer(lang.getMain(), portugueseStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.ROMANIAN)) {
			return getStemmer(lang.getMain(), romanianStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.RUSSIAN)) {
			return getStemmer(lang.getMain(), russianStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.SPANISH_ES)) {
			return getStemmer(lang.getMain(), spanishStemmer::new);
		} else if (lang.equalsIgnoreDialect(Language.TURKISH)) {
			return getStemmer(lang.getMain(), turkishStemmer::new);
		}
		// A language matching none of the branches gets the identity stemmer, which is never
		// cached.
		return dummyStemmer;
	}
}
