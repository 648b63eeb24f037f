/*
 * Builds the activation card. A coroutine copies the stored activation flag into local state on
 * every settings emission. The card body from ComposeContentLambda works with that state and with
 * a ServiceController kept for the card's lifetime.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.isActivated
import app.service.ServiceController
import app.settings.gesture.ComposeContentLambda

/**
 * The main screen's activation card: its title, subtitle and the switch that stores "f.activated"
 * (ComposeContentLambda's activation case), showing the stored value.
 */
@Composable
fun ActivationCard(appServices: AppServices) {
    // Starts false, so the switch shows off until the first settings emission arrives.
    val isEnabled = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        appServices.state.collect { isEnabled.value = appServices.isActivated() }
    }
    // Remembered, so recomposition reuses one controller rather than creating a new one each time.
    val controller = remember { ServiceController() }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = CardWhite)
    ) {
        ComposeContentLambda(appServices, controller, isEnabled, 2).invoke(null, null, null)
    }
}
