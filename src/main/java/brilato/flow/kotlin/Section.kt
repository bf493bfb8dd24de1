package brilato.flow.kotlin

/**
 * Where a wizard button is shown.
 */
enum class Section {
    LEFT, RIGHT
}
