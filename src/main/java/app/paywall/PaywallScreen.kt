/*
 * Draws the paywall content in a box while PremiumAccessCoroutine runs beside it. Both get one
 * leave action that pops the navigator, so every way out is the same single back step.
 */
package app.paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.gesture.coroutine.AppServices
import paywall.ui.PaywallContent
import paywall.ui.PremiumAccessCoroutine

/**
 * The paywall route. Closing or dismissing it only goes back: premium comes from the billing
 * service's customer info alone. A user who already has premium is sent back at once.
 */
@Composable
fun PaywallScreen(services: AppServices, modifier: Modifier) {
    val context = LocalContext.current
    val leave = { services.navigator.pop(); Unit }
    // Keyed on Unit, so the check starts once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { PremiumAccessCoroutine(context, leave)() }
    Box(modifier) { PaywallContent(context, leave) }
}
