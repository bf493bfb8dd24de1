/*
 * Contract for a property condition's query clause and its filter.
 */
package brilato.nlu.wikidata

abstract class WikiPropertyCond {
    abstract fun getCond(): String
    abstract fun getFilter(): String
}
