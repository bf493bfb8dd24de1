/*
 * Two values, MALE and FEMALE, with no data of their own.
 */
package brilato.util

enum class Gender {
    MALE, FEMALE
}
