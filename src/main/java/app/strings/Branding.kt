package app.strings

/**
 * The defaults give the app name and each language's label in its own script.
 */
data class Branding(
    @JvmField
    val app_name: String = "Edge Seek",
    val lang_AR: String = "عربي",
    val lang_EN: String = "English" // Native script for English
) {
    /** The compiled call's form: [defaults] marks lang_AR and lang_EN (bits 1 and 2) as left to their defaults. */
    constructor(app_name: String, defaults: Int) : this(app_name)
}
