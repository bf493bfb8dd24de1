/*
 * A film director whose films are fetched once, as P57 links to Q11424 items taken inversely,
 * limited to 20 and ordered by sitelinks.
 */
package brilato.nlu.wikidata

class FilmDirector(override var wikiItemId: String?, var name: String? = null): IHuman {
    constructor(wikiDataItem: WikiDataItem):this(wikiDataItem.wikiItemId, wikiDataItem.label)

    val films by lazy {
        getWikiProperty("P57", "Q11424", limit = 20, inverse = true, orderBySitelinks = true).map { Film(it.wikiItemId, it.label) }
    }

    override fun toString(): String {
        return name?:"director"
    }
}
