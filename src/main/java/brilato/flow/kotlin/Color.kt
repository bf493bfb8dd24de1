/*
 * Button colors; Button stores the chosen name and restores it with valueOf.
 */
package brilato.flow.kotlin

enum class Color {
    Red, Green, Blue, Yellow
}
