/*
 * Describes a wizard button whose section, color and size are stored as enum names. The public
 * constructors take the Section, Color and Size enums and store their names, while copy turns the
 * names back into enums with valueOf. An id is generated for each button unless the id-taking
 * constructor replaces it, and equals compares that id along with the label, color, size, section
 * and key.
 */
package brilato.flow.kotlin

import java.util.UUID

data class Button private constructor(val label: String,
             val section: String = Button.DEFAULT_SECTION.name,
             val key: String? = null,
             val visible: Boolean = true,
                  val color: String = Button.DEFAULT_COLOR.name,
                  val size: String = Button.DEFAULT_SIZE.name
) : WizardElement("button") {

    constructor(label: String,
                section: Section = Section.LEFT,
                key: String? = null,
                visible: Boolean = true,
                color: Color = Color.Blue,
                size: Size = Size.Medium) : this(label, section.name, key, visible, color.name, size.name)

    constructor(label: String,
                section: Section = Section.LEFT,
                key: String? = null,
                visible: Boolean = true,
                color: Color = Color.Blue,
                size: Size = Size.Medium,
                id: String) : this(label, section, key, visible, color, size) {
        this.id = id
    }

    companion object {
        val DEFAULT_SECTION = Section.LEFT
        val DEFAULT_COLOR = Color.Blue
        val DEFAULT_SIZE = Size.Medium
    }

    /**
     * Defaults to a prefix, the element type and a random UUID, so separately built buttons differ
     * in equals unless the same id is passed.
     */
    override var id = "furhat-$type-${UUID.randomUUID()}"
        private set

    override fun equals(other: Any?): Boolean {
        return if (other is Button) {
            id == other.id &&
                    label == other.label &&
                    color == other.color &&
                    size == other.size &&
                    section == other.section &&
                    key == other.key
        } else false
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * When id is left null, a fresh id is generated, so b.copy(label = "Stop") will not equal b;
     * pass id = b.id to keep the same identity.
     */
    fun copy(
            label: String = this.label,
            section: Section = Section.valueOf(this.section),
            key: String? = this.key,
            visible: Boolean = this.visible,
            color: Color = Color.valueOf(this.color),
            size: Size = Size.valueOf(this.size),
            id: String? = null
    ) : Button {
        return if(id == null)
            Button(label, section, key, visible, color, size)
        else
            Button(label, section, key, visible, color, size, id)
    }

    override fun toString(): String {
        return "Button(label=$label, section=$section, key=$key, visible=$visible, color=$color, size=$size)"
    }


}
