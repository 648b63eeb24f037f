/*
 * Holds an optional image string and title and body text colors, each null when not given, and
 * exposes them through getters.
 */
package paywall.config

class PaywallStyle(
    private val image: String? = null,
    private val titleTextColor: String? = null,
    private val bodyTextColor: String? = null
) {
    fun getImage(): String? = image

    fun getTitleTextColor(): String? = titleTextColor

    fun getBodyTextColor(): String? = bodyTextColor
}
