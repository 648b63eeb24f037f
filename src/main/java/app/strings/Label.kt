/*
 * Holds one language's twenty-two UI label texts as plain string fields. They are filled all at
 * once through the constructor with no defaults, so every label must be supplied.
 */
package app.strings

data class Label(
    val additional: String,
    val appearance: String,
    val application: String,
    val author: String,
    val back: String,
    val cancel: String,
    val clear_log: String,
    val confirm: String,
    val credits: String,
    val dimensions: String,
    val input: String,
    val job: String,
    val links: String,
    val mandatory: String,
    val misc: String,
    val next: String,
    val presets: String,
    val utility: String,
    val version: String,
    val version_code: String,
    val version_name: String,
    val yes: String
)
