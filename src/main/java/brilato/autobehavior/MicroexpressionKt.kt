@file:JvmName("MicroexpressionKt")

package brilato.autobehavior

fun defineMicroexpression(name: String? = null, definition: Microexpression.() -> Unit): Microexpression {
    // Without a name, fall back to the enclosing declaration's name taken from the lambda's class name
    val microexpressionName = (name ?: try {
        var nameParts = definition.javaClass.name.split("$")
        // With no "$" in the class name the index is -1, which throws and yields "undefined".
        nameParts[nameParts.size - 2]
    } catch (e : IndexOutOfBoundsException) {"undefined"})
    val microexpression = Microexpression(microexpressionName)
    microexpression.definition()
    return microexpression
}
