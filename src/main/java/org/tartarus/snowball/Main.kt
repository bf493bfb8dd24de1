/*
 * Prints whether the US English and French stemmers compare equal, then prints the French one.
 */
package org.tartarus.snowball

import brilato.util.Language

fun main(args: Array<String>) {

    println(SnowballStemmer.getStemmer(Language.ENGLISH_US) == SnowballStemmer.getStemmer(Language.FRENCH))

    println(SnowballStemmer.getStemmer(Language.FRENCH))

}
