/*
 * Registers Swedish weekday words with a RuleBuilder and gives each word a lambda that yields its
 * day number, from Monday 1 to Sunday 7. The object is itself a function of RuleBuilder, so
 * invoking it makes all fourteen tag calls in order: the bare names first, then the definite forms
 * ending in -en. Each value lambda ignores its KotlinBinding receiver and its String argument, so
 * the number depends only on which word matched.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding
import brilato.nlu.kotlin.RuleBuilder

internal object DateGrammarSvWeekdays : (RuleBuilder) -> Unit  {

    // Weekday numbers, Monday = 1 through Sunday = 7
    private val mondayValue: KotlinBinding.(String) -> Int = { 1 }
    private val tuesdayValue: KotlinBinding.(String) -> Int = { 2 }
    private val wednesdayValue: KotlinBinding.(String) -> Int = { 3 }
    private val thursdayValue: KotlinBinding.(String) -> Int = { 4 }
    private val fridayValue: KotlinBinding.(String) -> Int = { 5 }
    private val saturdayValue: KotlinBinding.(String) -> Int = { 6 }
    private val sundayValue: KotlinBinding.(String) -> Int = { 7 }
    /**
     * The definite-form values repeat the bare numbers, and there is no separate definite Sunday
     * field.
     */
    private val mondayDefiniteValue: KotlinBinding.(String) -> Int = { 1 }
    private val tuesdayDefiniteValue: KotlinBinding.(String) -> Int = { 2 }
    private val wednesdayDefiniteValue: KotlinBinding.(String) -> Int = { 3 }
    private val thursdayDefiniteValue: KotlinBinding.(String) -> Int = { 4 }
    private val fridayDefiniteValue: KotlinBinding.(String) -> Int = { 5 }
    private val saturdayDefiniteValue: KotlinBinding.(String) -> Int = { 6 }

    override fun invoke(p1: RuleBuilder) = with(p1) {
        tag(+"måndag", mondayValue)
        tag(+"tisdag", tuesdayValue)
        tag(+"onsdag", wednesdayValue)
        tag(+"torsdag", thursdayValue)
        tag(+"fredag", fridayValue)
        tag(+"lördag", saturdayValue)
        tag(+"söndag", sundayValue)
        tag(+"måndagen", mondayDefiniteValue)
        tag(+"tisdagen", tuesdayDefiniteValue)
        tag(+"onsdagen", wednesdayDefiniteValue)
        tag(+"torsdagen", thursdayDefiniteValue)
        tag(+"fredagen", fridayDefiniteValue)
        tag(+"lördagen", saturdayDefiniteValue)
        // The definite Sunday form reuses sundayValue, so it still yields 7.
        tag(+"söndagen", sundayValue)
    }
}
