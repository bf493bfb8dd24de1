/*
 * Person item built from a WikiDataItem's id and label.
 */
package brilato.nlu.wikidata

class Human(
    override var wikiItemId: String?,
    var name: String? = null

) : IHuman {

    constructor(wikiDataItem: WikiDataItem) : this(wikiDataItem.wikiItemId, wikiDataItem.label)


}
