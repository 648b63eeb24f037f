package app.overlay

/** An audio stream a slide can change; [value] is its AudioManager stream id (STREAM_MUSIC = 3, …). */
abstract class StreamType(@JvmField val value: Int)
