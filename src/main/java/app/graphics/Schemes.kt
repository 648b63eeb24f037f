/*
 * Builds Material dark and light colour schemes from seven packed colour values for Java code;
 * JvmName makes them static methods of a class named Schemes. Each Long is reinterpreted bit for
 * bit as the ULong that Color wraps, so negative values are fine. Every role not passed keeps the
 * builder's default.
 */
@file:JvmName("Schemes")

package app.graphics

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// Material colour schemes for Java callers, which can't name the Kotlin builders; the colours are
// packed Compose colour values (ColorKt.Color(argb)).

fun darkScheme(primary: Long, onPrimary: Long, secondary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long): ColorScheme =
    darkColorScheme(
        primary = Color(primary.toULong()), onPrimary = Color(onPrimary.toULong()), secondary = Color(secondary.toULong()),
        background = Color(background.toULong()), onBackground = Color(onBackground.toULong()),
        surface = Color(surface.toULong()), onSurface = Color(onSurface.toULong()),
    )

/**
 * Takes the same seven roles as darkScheme; only the defaults behind the other roles differ.
 */
fun lightScheme(primary: Long, onPrimary: Long, secondary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long): ColorScheme =
    lightColorScheme(
        primary = Color(primary.toULong()), onPrimary = Color(onPrimary.toULong()), secondary = Color(secondary.toULong()),
        background = Color(background.toULong()), onBackground = Color(onBackground.toULong()),
        surface = Color(surface.toULong()), onSurface = Color(onSurface.toULong()),
    )
