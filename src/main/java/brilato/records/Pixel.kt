package brilato.records

import java.awt.Color

class Pixel : Record {

    var red: Int = 0
        set(value) {
            field = restrict(value, 0, maxByteValue)
        }
    var green: Int = 0
        set(value) {
            field = restrict(value, 0, maxByteValue)
        }
    var blue: Int = 0
        set(value) {
            field = restrict(value, 0, maxByteValue)
        }

    private fun restrict(value: Int, lowerEnd: Int, upperEnd: Int): Int {
        return if (value > upperEnd) {
            upperEnd
        } else if (value < lowerEnd) {
            lowerEnd
        } else {
            value
        }
    }

    /**
     * Over-bright input is divided by one shared factor so the brightest channel lands on 127 and
     * the channel ratios are kept. For example, (254, 100, 0) gives factor 2.0 and becomes (127,
     * 50, 0).
     */
    constructor(inputRed: Int, inputGreen: Int, inputBlue: Int) {
        // brightness factor of the color that is the brightest as a portion of 127
        var maxBrightnessFactor = 1.0
        // if there is a value larger than 127, calculate portional brightness to fit
        if (inputRed > maxByteValue || inputGreen > maxByteValue || inputBlue > maxByteValue) {
            for (value in listOf(inputRed, inputGreen, inputBlue)) {
                // brightness factor of a specific color as a portion of 127
                val colorsBrightnessFactor = value.toDouble()/maxByteValue
                // brightness factor of the color that is the brightest as a portion of 127
                if (colorsBrightnessFactor > maxBrightnessFactor) {
                    maxBrightnessFactor = colorsBrightnessFactor
                }
            }
        }

        // toInt truncates. Negative input is not scaled but is clamped to 0 by the setter.
        red = (inputRed/maxBrightnessFactor).toInt()
        green = (inputGreen/maxBrightnessFactor).toInt()
        blue = (inputBlue/maxBrightnessFactor).toInt()
    }

    /**
     * Color channels go up to 255, so white (255, 255, 255) becomes (127, 127, 127).
     */
    constructor(color: Color) : this(color.red, color.green, color.blue)

    constructor() {}

    companion object{
        const val size = 3
        const val maxByteValue = 127
    }
}
