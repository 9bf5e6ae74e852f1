/*
 * Holds a text size and weight as a value object equal on both fields. Sizes are compared with
 * Float.compareTo, so 0.0f and -0.0f differ while NaN equals NaN.
 */
package app.font

class FontStyle(
    /**
     * 字体大小
     */
    val size: Float,
    /**
     * 字体粗细
     */
    val weight: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontStyle) return false

        if (size.compareTo(other.size) != 0) return false
        if (weight != other.weight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + weight.hashCode()
        return result
    }

    override fun toString(): String {
        return "Font(size=$size, weight=$weight)"
    }
}
