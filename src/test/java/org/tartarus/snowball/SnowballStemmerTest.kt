/*
 * Checks stemming in English and Swedish, that English US and GB get the same stemmer instance,
 * and that Polish returns an English word unchanged.
 */
package org.tartarus.snowball

import brilato.util.Language
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class SnowballStemmerTest {

    @Test
    fun stemsTheLanguagesItNames() {
        assertEquals("run", SnowballStemmer.getStemmer(Language.ENGLISH_US).stem("running"))
        assertEquals("flick", SnowballStemmer.getStemmer(Language.SWEDISH).stem("flickorna"))
        assertSame(SnowballStemmer.getStemmer(Language.ENGLISH_US), SnowballStemmer.getStemmer(Language.ENGLISH_GB))
        assertEquals("running", SnowballStemmer.getStemmer(Language.POLISH).stem("running"))
    }
}
