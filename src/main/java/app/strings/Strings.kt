/*
 * Groups one language's branding, labels and stmt block into a single value.
 */
package app.strings

data class Strings(
    val branding: Branding,
    val label: Label,
    val stmt: SettingItemBlock
)
