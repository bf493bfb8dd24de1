/*
 * Plain item pairing a Wikidata id with a display label.
 */
package brilato.nlu.wikidata

class WikiDataItem(override var wikiItemId: String?, var label: String) : IWikiDataItem {
    override fun toString(): String {
        return label ?: "WikiDataItem"
    }
}
