/*
 * Builds component-name lists from model strings: "CMYK" gives five names.
 */
package colormodel

object ColorModels {
    /** The component names of a colour model named by its letters ("RGB" gives R, G, B), then alpha. */
    fun components(model: String): List<String> = model.map { it.toString() } + "alpha"
}
