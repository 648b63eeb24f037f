/*
 * Wraps every screen in the app's frame and picks the composable for the route on top of the
 * navigator's back stack. AppFrame seeds an empty stack at start, closes the activity once it
 * empties later, and sends system Back to navigator.pop. It also provides the language and theme,
 * and hosts the shared snackbar except on screens with their own. CurrentScreen hands the top
 * route to ScreenContent, which maps each route to its screen.
 */
package app.frame

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.about.AboutScreen
import app.gesture.coroutine.AboutRoute
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.PaywallRoute
import app.gesture.coroutine.openPaywall
import app.paywall.PaywallScreen
import app.gesture.coroutine.DetailRoute
import app.gesture.coroutine.OptionsRoute
import app.gesture.coroutine.IntroductionWizard
import app.gesture.coroutine.MainRoute
import app.gesture.coroutine.Screen
import app.gesture.coroutine.SettingsRoute
import app.gesture.coroutine.SkeletonRoute
import app.gesture.coroutine.WizardFinished
import app.gesture.coroutine.WizardStep
import app.localization.LocalColors
import app.localization.LocalShapes
import app.localization.LocalTypography
import app.onboarding.OnboardingRoute
import app.gesture.coroutine.EdgeEditPage
import app.gesture.coroutine.openPaywall
import app.settings.PaywallHost
import app.settings.gesture.EdgeSettingsScreen
import app.presets.routeScaffold
import app.ui.skeleton.RouteScreen
import app.strings.L10n
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The app's one frame: the current language and its layout direction, the theme of the locals,
 * the snackbar host and system Back popping the navigator, around [content]. An empty back stack
 * starts at the introduction until "wiz.intro" is true, and at [MainRoute] after it; the
 * activity is closed when Back or Close empties it.
 */
@Composable
fun AppFrame(services: AppServices, activity: ComponentActivity, content: @Composable () -> Unit) {
    val navigator = services.navigator
    // Remembered so it lasts across recompositions, this records that the stack has held a screen,
    // which tells the first empty stack apart from a later one.
    val started = remember { mutableStateOf(false) }
    // An empty back stack at first shows the start screen; emptied later (Back or Close on the
    // last screen), it closes the activity.
    LaunchedEffect(navigator.backStack.isEmpty()) {
        if (navigator.backStack.isNotEmpty()) {
            started.value = true
        } else if (started.value) {
            activity.finish()
        } else {
            // A missing key, or a value other than true, counts as not done, so the introduction
            // is shown.
            val introDone = services.state.value["wiz.intro"]?.jsonPrimitive?.booleanOrNull == true
            navigator.push(if (introDone) MainRoute else IntroductionWizard(WizardStep.Start))
        }
    }
    // Disabled on an empty stack, so Back there falls through to the activity's default handling
    // instead of popping nothing.
    BackHandler(enabled = navigator.backStack.isNotEmpty()) { navigator.pop() }
    L10n.Provide {
        MaterialTheme(LocalColors.LOCAL.current, LocalShapes.LOCAL.current, LocalTypography.LOCAL.current) {
            // The introduction, edges and presets screens hold the snackbar host themselves.
            val screen = navigator.current
            val ownHost = screen is IntroductionWizard || screen == SkeletonRoute || screen == SettingsRoute
            // The scaffold's inner padding goes to the Box, so content sits inside the space the
            // scaffold reserves.
            Scaffold(snackbarHost = { if (!ownHost) SnackbarHost(services.snackbarHostState) }) { padding ->
                Box(Modifier.fillMaxSize().padding(padding)) { content() }
            }
        }
    }
}

/** The screen on top of the back stack. */
@Composable
fun CurrentScreen(services: AppServices) {
    // With no current screen nothing is drawn; AppFrame's effect fills or closes an empty stack.
    val screen = services.navigator.current ?: return
    ScreenContent(services, screen, Modifier.fillMaxSize())
}

/** Route → screen; each screen's owner adds its line. */
@Composable
fun ScreenContent(services: AppServices, screen: Screen, modifier: Modifier) {
    when (screen) {
        is IntroductionWizard -> OnboardingRoute(services, screen, modifier)
        // The introduction ends on WizardFinished: the main screen.
        WizardFinished -> ScreenContent(services, MainRoute, modifier)
        OptionsRoute -> OptionsScreen(services, modifier)
        AboutRoute -> AboutScreen(services, AboutRoute, modifier)
        DetailRoute -> LogScreen(services, modifier)
        is MainRoute -> PaywallHost(services, screen, modifier, navigateToPaywall = { services.openPaywall() })
        is SettingsRoute -> routeScaffold(services, screen, modifier)
        is SkeletonRoute -> RouteScreen(services, screen, modifier)
        is EdgeEditPage -> EdgeSettingsScreen(services, screen, modifier, navigateToPaywall = { services.openPaywall() })
        PaywallRoute -> PaywallScreen(services, modifier)
        else -> {}
    }
}
