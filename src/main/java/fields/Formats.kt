/*
 * Formats and parses values through ordered lists of format pieces. A PresetKind or a FieldSpecs
 * builder produces the pieces, PresetPayload appends them to a FormatStructure, and PresetCodec
 * snapshots that structure. Preset then runs it: format lets each piece write its part into one
 * string, and parse passes a text position from piece to piece and checks that the whole text was
 * used.
 */
package fields

import errors.FieldException
import options.FormatStructure
import specs.Digits
import specs.PropertyAccessor
import specs.BoundedField
import specs.Literal
import specs.FormatPiece
import specs.SignItem

/** A format: the pieces of [structure] in order. */
class Preset(val structure: FormatStructure) {
    fun format(value: Any): String = buildString { structure.items.forEach { it.format(value, this) } }

    /** Reads [text] into [into] (a value whose fields are unset, or parts of one in a list) and returns it. */
    fun parse(text: String, into: Any): Any {
        // The position starts at 0, and each piece returns where the next one begins. For
        // "13:45:30" the hour digits move it from 0 to 2, the colon moves it to 3, and so on up to
        // 8.
        val end = structure.items.fold(0) { position, item -> item.parse(text, position, into, structure.ignoreCase) }
        // Text left over after the last piece fails with kind 3: "13:45:30Z" ends at 8 of 9
        // characters.
        if (end != text.length) throw FieldException("Unexpected text at $end in '$text'", 3)
        return into
    }
}

/** A format being built: pieces are appended to [settings]. */
class PresetPayload(val settings: FormatStructure) {
    fun append(items: List<FormatPiece>) {
        // Appends in place to the shared structure, so anything holding settings sees the new
        // pieces.
        settings.items += items
    }
}

/**
 * encode copies the items into a new structure sized to them and keeps ignoreCase, so later
 * appends to the payload leave the result unchanged.
 */
object PresetCodec {
    /** The structure built so far, kept apart from the payload's later changes. */
    @JvmStatic
    fun encode(payload: PresetPayload): FormatStructure =
        FormatStructure(payload.settings.items.size, payload.settings.ignoreCase).also { it.items += payload.settings.items }
}

/** Fills a payload with the pieces of a preset format. */
enum class PresetKind {
    /** ISO date and time with UTC offset: 2024-03-05T13:45:30+05:30. */
    SCHEDULE {
        override fun invoke(payload: PresetPayload) =
            payload.append(FieldSpecs.date(true) + Literal("T") + FieldSpecs.time() + FieldSpecs.offset(":", false))
    },

    /** Time of day with UTC offset: 13:45:30+05:30. */
    TIME {
        override fun invoke(payload: PresetPayload) = payload.append(FieldSpecs.time() + FieldSpecs.offset(":", false))
    };

    abstract operator fun invoke(payload: PresetPayload)
}

/** The builders of the ISO formats, each run once by a lazy format field of the codec classes. */
object FieldSpecs {
    /**
     * These accessors reach TimeParts through partField, so they work on a TimeParts, a
     * DateTimeParts, or a list that holds one.
     */
    private val hourOfDay = BoundedField(PropertyAccessor(partField(TimeParts::hour)), 0, 23, null, null)
    private val minuteOfHour = BoundedField(PropertyAccessor(partField(TimeParts::minute)), 0, 59, null, null)
    private val secondOfMinute = BoundedField(PropertyAccessor(partField(TimeParts::second)), 0, 59, null, null)

    /**
     * Without separators, listOfNotNull drops both dashes and leaves the year, month and day
     * digits back to back.
     */
    internal fun date(separated: Boolean): List<FormatPiece> = listOfNotNull(
        Digits(DateRanges.YEAR, 4), Literal("-").takeIf { separated },
        Digits(DateRanges.MONTH_RANGE, 2), Literal("-").takeIf { separated },
        Digits(DateRanges.DAY_RANGE, 2)
    )

    internal fun time(): List<FormatPiece> = listOf(
        Digits(hourOfDay, 2), Literal(":"), Digits(minuteOfHour, 2), Literal(":"), Digits(secondOfMinute, 2)
    )

    /**
     * When withSeconds is false, both the trailing separator and the seconds digits are dropped.
     */
    internal fun offset(separator: String, withSeconds: Boolean): List<FormatPiece> = listOfNotNull(
        SignItem(TimeRanges.HOUR_RANGE.sign!!),
        Digits(TimeRanges.HOUR_RANGE, 2), Literal(separator),
        Digits(TimeRanges.MINUTE_RANGE, 2),
        Literal(separator).takeIf { withSeconds }, Digits(TimeRanges.SECOND_RANGE, 2).takeIf { withSeconds }
    )

    /**
     * Each call builds a new case-sensitive structure sized to the item list.
     */
    private fun preset(items: List<FormatPiece>) = Preset(FormatStructure(items.size, false).also { it.items += items })

    /** ISO date: 2024-03-05. */
    @JvmField
    val isoDate: () -> Preset = { preset(date(true)) }

    /** ISO basic date: 20240305. */
    @JvmField
    val isoDateBasic: () -> Preset = { preset(date(false)) }

    /** ISO time of day: 13:45:30. */
    @JvmField
    val isoTime: () -> Preset = { preset(time()) }

    /** ISO date and time: 2024-03-05T13:45:30. */
    @JvmField
    val isoDateTime: () -> Preset = { preset(date(true) + Literal("T") + time()) }

    /** ISO UTC offset: +05:30. */
    @JvmField
    val isoOffset: () -> Preset = { preset(offset(":", false)) }

    /** ISO basic UTC offset with seconds: +053000. */
    @JvmField
    val isoOffsetBasic: () -> Preset = { preset(offset("", true)) }

    /** Four-digit UTC offset: +0530. */
    @JvmField
    val fourDigitOffset: () -> Preset = { preset(offset("", false)) }
}
