/*
 * Singleton record holding the robot's default name, favourites and birth date.
 */
package brilato.snippets

import brilato.nlu.common.Date
import brilato.records.Record
import java.time.LocalDate
import java.time.Period

/**
 * Record that specifies the persona of the robot.
 *
 */
object Persona : Record() {
    var name : String = "Furhat"
    var favoriteFood : String = "meatballs"
    var favoriteColor : String = "black"
    /**
     * The default birth date is three years before initialisation, so age starts at 3 and counts
     * whole elapsed years.
     */
    var birthDate : Date = Date(LocalDate.now().minusYears(3))
    val age : Int
        get() {
            val period = Period.between(birthDate.asLocalDate(),LocalDate.now())
            return period.years
        }

}
