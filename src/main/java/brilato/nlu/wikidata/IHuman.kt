package brilato.nlu.wikidata

import brilato.nlu.wikidata.WikiData.lazyProp
import java.time.LocalDateTime

interface IHuman : IWikiDataItem {

    /**
     * Indicates whether the person is female.
     */
    fun getFemale() : Boolean? {
        return lazyProp {
            // Only the first P21 value counts, and with none the result is null, not false. Labels
            // are not required, so unlabelled values still count.
            val x = getWikiProperty("P21", requireLabel = false); if (x.isEmpty()) null else x[0].wikiItemId == "Q6581072"
        }
    }

    /**
     * The person's citizenship.
     */
    fun getCitizenship() : Country? {
        return lazyProp {
            val x = getWikiProperty("P27").getOrNull(0); x?.let { Country(it.wikiItemId, it.label)}
        }
    }



    /**
     * Date of birth of the person.
     */
    fun getDateOfBirth() : LocalDateTime? {
        // Only the first returned value is parsed.
        return lazyProp { getWikiDate(getWikiProperty("P569")) }
    }

    /**
     * Date of death of the person.
     */
    fun getDateOfDeath() : LocalDateTime? {
        return lazyProp { getWikiDate(getWikiProperty("P570")) }
    }


}
