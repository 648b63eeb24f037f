package fields

/** How a number is padded to its width. */
enum class TimeSpan { NONE, ZERO, SPACE }

/** A time-of-day format, as a builder takes it whole. */
class TimeRepeat(val format: Preset)

/** A UTC-offset format, as a builder takes it whole. */
class ToneOption(val format: Preset)

/** Before or after noon. */
enum class DaySet { AM, PM }
