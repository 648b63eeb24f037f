/*
 * These mutable holders are filled or read field by field by a format, and the accessors here
 * reach them. partOf finds the part of the needed type inside whatever value it is given.
 * partField wraps a property in a FieldAccessor that runs partOf on each get and set, so one
 * accessor serves a lone part, a DateTimeParts or a list of parts. A list with no part of that
 * type makes first() throw NoSuchElementException.
 */
package fields

import specs.FieldAccessor
import kotlin.reflect.KMutableProperty1

/** A date being formatted or parsed; unset parts are null. [weekday] runs 1 (Monday) to 7. */
class DateParts(var year: Int?, var month: Int?, var day: Int?, var weekday: Int?)

/** A time of day being formatted or parsed; unset parts are null. */
class TimeParts(var hour: Int? = null, var minute: Int? = null, var second: Int? = null)

/** A date and a time of day. */
class DateTimeParts(val date: DateParts, val time: TimeParts)

/** A UTC offset being formatted or parsed: its sign and its absolute hours, minutes and seconds. */
class OffsetParts(var negative: Boolean?, var hours: Int?, var minutes: Int?, var seconds: Int?)

/** The part of [target] of type [T]: [target] itself, a part of a [DateTimeParts], or one of a list of parts. */
inline fun <reified T> partOf(target: Any): T = when (target) {
    is T -> target
    is DateTimeParts -> listOf(target.date, target.time).filterIsInstance<T>().first()
    is Iterable<*> -> target.filterIsInstance<T>().first()
    else -> throw ClassCastException("${target.javaClass.name} holds no ${T::class.java.simpleName}")
}

/** Reads and writes [property] of the [T] part of a value. */
inline fun <reified T : Any, V> partField(property: KMutableProperty1<T, V?>): FieldAccessor = object : FieldAccessor {
    override val name = property.name

    // For example, YearAccessor on a DateTimeParts reads the year of its date.
    override fun get(target: Any): Any? = property.get(partOf<T>(target))

    // The generic type is erased, so this cast does not check the value.
    @Suppress("UNCHECKED_CAST")
    override fun set(target: Any, value: Any?) = property.set(partOf<T>(target), value as V?)
}

object YearAccessor : FieldAccessor by partField(DateParts::year)

object MonthAccessor : FieldAccessor by partField(DateParts::month)

object DayAccessor : FieldAccessor by partField(DateParts::day)

object WeekdayAccessor : FieldAccessor by partField(DateParts::weekday)

/**
 * These four accessors act on OffsetParts, not on TimeParts.
 */
object HourAccessor : FieldAccessor by partField(OffsetParts::hours)

object MinuteAccessor : FieldAccessor by partField(OffsetParts::minutes)

object SecondAccessor : FieldAccessor by partField(OffsetParts::seconds)

object NegativeAccessor : FieldAccessor by partField(OffsetParts::negative)
