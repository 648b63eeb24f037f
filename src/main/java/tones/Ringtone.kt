package tones

/** A decimal fraction of a second: [fractionalPart] / 10^[digits]. */
class DecimalFraction(val fractionalPart: Int, val digits: Int)
