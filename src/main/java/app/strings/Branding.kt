package app.strings

/**
 * The defaults give the app name and each language's label in its own script.
 */
data class Branding(
    @JvmField
    val app_name: String = "Edge Seek",
    val lang_AR: String = "عربي",
    val lang_EN: String = "English" // Native script for English
)
