package app.graphics

/** Colours as text. */
object ColorConversions {
    /** An ARGB colour as eight upper-case hex digits without "#", e.g. 0xFF905AD3 gives "FF905AD3". */
    fun toHex(argb: Int): String = "%08X".format(argb)
}
