/*
 * AccentColor and PrimaryColor hold equal values, so changing one leaves the other as it was.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The main screen's colours: the switches' accent and the activation card's icon gradient. */
val AccentColor = Color(0xFF00BFA5)
val PrimaryColor = Color(0xFF00BFA5)
val SecondaryColor = Color(0xFF7C4DFF)
