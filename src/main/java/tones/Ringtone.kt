package tones

/** A decimal fraction of a second: [fractionalPart] / 10^[digits]. */
class Ringtone(val fractionalPart: Int, val digits: Int)
