package fields

/** How a number is padded to its width. */
enum class Padding { NONE, ZERO, SPACE }

/** A time-of-day format, as a builder takes it whole. */
class TimeFormat(val format: Preset)

/** A UTC-offset format, as a builder takes it whole. */
class OffsetFormat(val format: Preset)

/** Before or after noon. */
enum class AmPmMarker { AM, PM }
