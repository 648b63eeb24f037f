/*
 * Formats and parses values field by field: a format is a sequence of FormatPiece objects, each
 * writing its part of a target into a shared StringBuilder or reading its part of a text back into
 * the target. Fields are reached only through FieldAccessor get and set, and NumberField or
 * BoundedField checks every number on both paths. Parsing is chained by position: each piece
 * starts where the previous one's parse returned, and any mismatch throws FieldException.
 */
package specs

import errors.FieldException
import fields.TimeCodec
import fields.TimeFieldProvider

/** Reads and writes one field of a value being formatted or parsed. */
interface FieldAccessor {
    val name: String

    /**
     * Returns the field's current value, or null when it is unset; Digits casts the result to
     * Int?.
     */
    fun get(target: Any): Any?

    fun set(target: Any, value: Any?)
}

/** The accessor a field spec works through. */
class PropertyAccessor(accessor: FieldAccessor) : FieldAccessor by accessor

/** A number field without bounds: its accessor and the value written when the field is unset. */
open class NumberField(val accessor: PropertyAccessor, val defaultValue: Int?) {
    /** [defaultsMask] marks the arguments a compiled call left to their defaults; those not passed take them. */
    constructor(accessor: PropertyAccessor, defaultValue: Int?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) :
        this(accessor, defaultValue)

    val name: String get() = accessor.name

    /** Returns [value] if the field may hold it, else throws [FieldException]. */
    open fun check(value: Int): Int = value
}

/** A number field bounded to [minValue]..[maxValue]; [sign] gives the sign shared by a group of fields, if any. */
class BoundedField(
    accessor: PropertyAccessor,
    val minValue: Int,
    val maxValue: Int,
    defaultValue: Int?,
    val sign: TimeFieldProvider?
) : NumberField(accessor, defaultValue) {
    constructor(
        accessor: PropertyAccessor, minValue: Int, maxValue: Int, defaultValue: Int?, sign: TimeFieldProvider?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int
    ) : this(accessor, minValue, maxValue, defaultValue, sign)

    /**
     * Bounds are inclusive: with 0..59, 59 is returned and 60 throws.
     */
    override fun check(value: Int): Int {
        if (value < minValue || value > maxValue) {
            throw FieldException("The $name must be in $minValue..$maxValue, got $value", 2)
        }
        return value
    }
}

/** One piece of a format: writes its part of a value, and reads it back. */
interface FormatPiece {
    fun format(target: Any, out: StringBuilder)

    /** Reads this piece of [text] at [position] into [target]; returns the position after it. */
    fun parse(text: String, position: Int, target: Any, ignoreCase: Boolean): Int
}

/** Fixed text. */
class Literal(val text: String) : FormatPiece {
    override fun format(target: Any, out: StringBuilder) {
        out.append(text)
    }

    override fun parse(text: String, position: Int, target: Any, ignoreCase: Boolean): Int {
        // regionMatches also returns false when fewer than this.text.length characters remain, so
        // running off the end of the text gives the same FieldException.
        if (!text.regionMatches(position, this.text, 0, this.text.length, ignoreCase)) {
            throw FieldException("Expected '${this.text}' at $position in '$text'", 3)
        }
        return position + this.text.length
    }
}

/** A field written with [digits] digits, zero-padded; an unset field is written as its default value. */
class Digits(val field: NumberField, val digits: Int) : FormatPiece {
    override fun format(target: Any, out: StringBuilder) {
        // A null read falls back to defaultValue; a value that is not an Int makes the cast throw
        // ClassCastException.
        val value = field.accessor.get(target) as Int? ?: field.defaultValue
        TimeCodec.requireField(value, field.name)
        // %0Nd pads to at least N digits: with digits 2, 7 becomes "07" and 123 is written whole
        // as "123".
        out.append(String.format("%0${digits}d", field.check(value!!)))
    }

    override fun parse(text: String, position: Int, target: Any, ignoreCase: Boolean): Int {
        val end = position + digits
        // Exactly digits ASCII digits must follow, so no sign is read: with digits 2 at position 3
        // of "12:34", "34" is read and 5 returned.
        if (end > text.length || (position until end).any { text[it] !in '0'..'9' }) {
            throw FieldException("Expected $digits digits of the ${field.name} at $position in '$text'", 3)
        }
        // check runs before set, so a value out of range never reaches the target.
        field.accessor.set(target, field.check(text.substring(position, end).toInt()))
        return end
    }
}

/** The sign of a group of fields, '+' or '-', kept as a Boolean (negative) through [sign]'s field. */
class SignItem(val sign: TimeFieldProvider) : FormatPiece {
    override fun format(target: Any, out: StringBuilder) {
        // Only an exact true gives '-'; null or false writes '+'.
        out.append(if (sign.isNegative.get(target) == true) '-' else '+')
    }

    override fun parse(text: String, position: Int, target: Any, ignoreCase: Boolean): Int {
        // getOrNull turns a position past the end into the FieldException branch instead of an
        // index error.
        sign.isNegative.set(target, when (text.getOrNull(position)) {
            '+' -> false
            '-' -> true
            else -> throw FieldException("Expected '+' or '-' at $position in '$text'", 3)
        })
        return position + 1
    }
}
