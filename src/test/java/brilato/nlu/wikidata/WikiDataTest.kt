/*
 * Points WikiData at a local SPARQL endpoint that serves stubs/wikidata/data.txt. It checks that a
 * city found in text carries its population and its country from that data. It also checks that an
 * inverse property query lists the items that point at a country.
 */
package brilato.nlu.wikidata

import brilato.nlu.Interpreter
import brilato.util.Language
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import java.nio.file.Paths
import wikidata.StandInWikiData

class WikiDataTest {

    @Test
    fun cityIsFoundInTextFromTheDataTheEndpointReturns(@TempDir home: Path) {
        val standIn = StandInWikiData(0, Paths.get("stubs/wikidata/data.txt"))
        standIn.start()
        val userHome = System.getProperty("user.home")
        // The entity lists are cached under user.home; a fresh one makes them come from the endpoint
        System.setProperty("user.home", home.toString())
        // The endpoint is set before any lookup, on the port the local server reports after start,
        // so the entity lists are fetched from it.
        WikiData.endpoint = "http://localhost:${standIn.port}/sparql"
        try {
            val city = Interpreter(Language.ENGLISH_US).findFirst(City(), "I live in paris")
            assertEquals("Paris", city.name)
            assertEquals("Q90", city.wikiItemId)
            assertEquals(2145906, city.population)
            assertEquals("France", city.country?.name)
            assertEquals("Q142", city.country?.wikiItemId)
            assertEquals("French", city.country?.demonym)
            assertEquals(listOf("Berlin", "Nuremberg"), Country("Q183").getWikiProperty("P17", inverse = true).map { it.label })
            // Visby has under 50000 inhabitants, so the city query leaves it out
            assertNull(Interpreter(Language.ENGLISH_US).findFirst(City(), "I live in visby"))
        } finally {
            // user.home and the server are restored even when an assertion fails.
            System.setProperty("user.home", userHome)
            standIn.stop()
        }
    }
}
