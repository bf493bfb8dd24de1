/*
 * Builds a query condition that requires the property's value to exceed num.
 */
package brilato.nlu.wikidata

class GreaterThanCond(val prop: String, val num: Int) : WikiPropertyCond() {
    override fun getCond(): String = "?prop wdt:$prop ?condProp."

    override fun getFilter(): String = "FILTER (?condProp > $num)"
}
