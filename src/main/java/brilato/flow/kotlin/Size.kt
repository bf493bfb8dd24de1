package brilato.flow.kotlin

/**
 * The size of a wizard button.
 */
enum class Size {
    Small, Medium, Large
}
