/*
 * Drives a two-page setup introduction in Compose. OnboardingRoute reads the wizard's current step
 * and runs the start or finish action for the steps that have no page. For the other steps it
 * wraps the permissions or presets page in OnboardingStepScaffold. The scaffold adds system bar
 * insets, a snackbar host taken from the services, and a bottom NavigationBar, which draws the
 * step dots, the connectors between them, and the close and gradient buttons. The only state held
 * here is whether both the overlay and write-settings permissions are granted; it decides whether
 * Next appears on the permissions page.
 */
package app.onboarding

import android.provider.Settings
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.environment.LocalAppEnvironment
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.applyPresets
import app.gesture.coroutine.exitSetup
import app.gesture.coroutine.finishSetup
import app.gesture.coroutine.nextStep
import app.gesture.coroutine.showStep
import app.gesture.coroutine.startSetup
import app.setup.IntroductionStep
import app.gesture.coroutine.IntroductionWizard
import app.setup.PermissionsPage
import app.setup.PresetsPage
import kotlinx.coroutines.launch

val accentColor = Color(0xFF00897B)
val highlightColor = Color(0xFFFF6B6B)
private val successColor = Color(0xFF4CAF50)

/**
 * GradientButton's gradient actually starts at selectedColor, so this colour only tints the
 * shadow's ambient light.
 */
val gradientStartColor = Color(0xFF00BFA5)
val gradientEndColor = Color(0xFF7C4DFF)
val selectedColor = Color(0xFFFF6B6B)
val cardBackgroundColor = Color(0xFFFFFFFF)
val screenBackgroundColor = Color(0xFFF8F9FA)

@Composable
fun OnboardingRoute(services: AppServices, route: IntroductionWizard, modifier: Modifier) {
    val context = LocalContext.current
    val environment = LocalAppEnvironment.current
    val scope = rememberCoroutineScope()

    // remember has no keys, so this check runs once when the route enters composition. After that,
    // only the ON_RESUME observer below updates it, which covers returning from the system
    // settings screens.
    val permissionsGranted = remember {
        mutableStateOf(Settings.canDrawOverlays(context) && Settings.System.canWrite(context))
    }

    val steps = listOf(IntroductionStep.Permissions, IntroductionStep.Presets)
    val screen = route.step
    // Maps the step to a position in steps: ordinal 2, the presets page, gives 1, and every other
    // ordinal gives 0. So Back on presets shows steps[0], while Back on the permissions page calls
    // exitSetup.
    val stepIndex = if (screen.ordinal == 2) 1 else 0

    // stepIndex is a key, so a step change rebuilds the lambda; without it, Back would keep
    // pointing at the previous step's target.
    val onBack: () -> Unit = remember(stepIndex, services, route) {
        {
            if (stepIndex > 0) services.showStep(steps[stepIndex - 1]) else services.exitSetup(route)
        }
    }
    val onPermissionsConfirm: () -> Unit = remember(context, scope, services, environment, route) {
        {
            // The coroutine runs in the composition's scope, so nextStep is cancelled if the route
            // leaves composition before it returns.
            scope.launch {
                // nextStep checks again at tap time instead of reading permissionsGranted, which is
                // only refreshed on resume. If either permission is still missing, it says so with
                // a way to the settings screen rather than advancing.
                services.nextStep(route)
            }
        }
    }
    // Presets is the last page, so confirming here only applies the presets. The Finish label
    // comes from NavigationBar seeing screenIndex 1 of 2.
    val onPresetsConfirm: () -> Unit = remember(services) {
        { services.applyPresets() }
    }

    // Re-check the permissions whenever the screen comes back from the system settings
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if the owner changes, the old observer is disposed and a new
    // one registers. onDispose removes the observer, so none stays on the lifecycle after the
    // route leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                permissionsGranted.value =
                    Settings.canDrawOverlays(context) && Settings.System.canWrite(context)
            }
        }
        // Adding an observer to a lifecycle that is already resumed replays events up to its
        // current state, so ON_RESUME also fires once right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Screens by their position in IntroductionStep
    when (screen.ordinal) {
        // Ordinals 0 and 3 draw nothing. LaunchedEffect(Unit) runs its action once each time its
        // branch enters composition, not on every recomposition.
        0 -> LaunchedEffect(Unit) { services.startSetup(route) }

        // nextEnabled follows permissionsGranted, so Next stays hidden until both permissions are
        // granted and the screen has resumed at least once since.
        1 -> OnboardingStepScaffold(
            services = services,
            onConfirm = onPermissionsConfirm,
            onCancel = onBack,
            modifier = modifier,
            screenIndex = 0,
            totalScreens = 2,
            showBack = true,
            nextEnabled = permissionsGranted.value
        ) {
            PermissionsPage(services)
        }

        2 -> OnboardingStepScaffold(
            services = services,
            onConfirm = onPresetsConfirm,
            onCancel = onBack,
            modifier = modifier,
            screenIndex = 1,
            totalScreens = 2,
            showBack = true,
            nextEnabled = true
        ) {
            PresetsPage(services)
        }

        3 -> LaunchedEffect(Unit) { services.finishSetup() }

        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun OnboardingStepScaffold(
    services: AppServices,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier,
    screenIndex: Int,
    totalScreens: Int,
    showBack: Boolean,
    nextEnabled: Boolean,
    content: @Composable () -> Unit
) {
    // The caller's modifier is applied after the status and navigation bar padding, so any size or
    // padding it adds sits inside those insets.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .then(modifier),
        bottomBar = {
            NavigationBar(
                onBack = onCancel,
                onNext = onConfirm,
                screenIndex = screenIndex,
                totalScreens = totalScreens,
                showBack = showBack,
                nextEnabled = nextEnabled
            )
        },
        snackbarHost = { SnackbarHost(hostState = services.snackbarHostState) },
        containerColor = screenBackgroundColor
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The Box passes the Scaffold's inner padding to the content, keeping the page clear
            // of the bottom bar.
            content()
        }
    }
}

@Composable
fun NavigationBar(
    onBack: () -> Unit,
    onNext: () -> Unit,
    screenIndex: Int,
    totalScreens: Int,
    showBack: Boolean,
    nextEnabled: Boolean
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = cardBackgroundColor,
        shadowElevation = 8.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            StepIndicatorRow(currentIndex = screenIndex, totalScreens = totalScreens, modifier = Modifier)
            Spacer(modifier = Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (showBack) {
                    CloseButton(onClick = onBack)
                    Spacer(modifier = Modifier.width(12.dp))
                }
                // When nextEnabled is false, the button is left out entirely rather than drawn
                // disabled. The label is Finish on the last screen, for example screenIndex 1 with
                // totalScreens 2, and Next otherwise.
                if (nextEnabled) {
                    GradientButton(
                        onClick = onNext,
                        text = if (screenIndex == totalScreens - 1) "Finish" else "Next"
                    )
                }
            }
        }
    }
}

@Composable
@JvmName("HeaderSection")
fun HeaderSection(
    icon: ImageVector,
    title: String,
    subtitle: String,
    iconColor: Color,
    modifier: Modifier = Modifier
) {
    // Centred header: a 48 dp tinted icon with no content description, then a 24 sp semibold title
    // and a 14 sp faded subtitle, spaced 12 dp and 8 dp apart.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = iconColor, modifier = Modifier.size(48.dp))
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = title,
            color = Color.DarkGray.copy(alpha = 0.87f),
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = subtitle,
            color = Color.LightGray.copy(alpha = 0.6f),
            fontSize = 14.sp
        )
    }
}

@Composable
fun StepIndicatorRow(currentIndex: Int, totalScreens: Int, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A connector follows each dot except the last. With 2 screens and currentIndex 0, this
        // draws a large current dot, a grey connector and a grey dot. With currentIndex 1, it
        // draws a half-alpha dot, a tinted connector and the large current dot.
        repeat(totalScreens) { index ->
            StepDot(isActive = index <= currentIndex, isCurrent = index == currentIndex)
            if (index < totalScreens - 1) {
                StepConnector(isCompleted = index < currentIndex, modifier = Modifier.width(24.dp))
            }
        }
    }
}

@Composable
fun StepDot(isActive: Boolean, isCurrent: Boolean) {
    // The current dot animates to 12 dp and the others to 8 dp. The colour is full selectedColor
    // for the current dot, half alpha for earlier dots and faint grey for later ones.
    val size by animateFloatAsState(
        targetValue = if (isCurrent) 12f else 8f,
        label = "size"
    )
    val color by animateColorAsState(
        targetValue = if (isCurrent) selectedColor
        else if (isActive) selectedColor.copy(alpha = 0.5f)
        else Color.LightGray.copy(alpha = 0.3f),
        label = "color"
    )
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(color)
    )
}

@Composable
fun StepConnector(isCompleted: Boolean, modifier: Modifier) {
    // Connectors before the current index are tinted; the rest stay faint grey. Colour changes are
    // animated rather than instant.
    val color by animateColorAsState(
        targetValue = if (isCompleted) selectedColor.copy(alpha = 0.5f) else Color.LightGray.copy(alpha = 0.2f),
        label = "color"
    )
    Box(
        modifier = modifier
            .height(2.dp)
            .background(color)
    )
}

@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The fixed 56 dp height equals GradientButton's height, so both sit level in the row. The
    // default outlined border is copied with only its width changed.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(56.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.LightGray),
        border = ButtonDefaults.outlinedButtonBorder().copy(width = 1.5.dp)
    ) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}

@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String
) {
    val scale by animateFloatAsState(targetValue = 1.0f, label = "scale")
    // The Box draws the shadow, the rounded clip and the gradient from selectedColor to
    // gradientEndColor. The Button inside fills it and uses transparent containers for both the
    // enabled and disabled states. That way the gradient shows through, and the Button adds only
    // click handling, ripple and the label.
    Box(
        modifier = modifier
            .scale(scale)
            .height(56.dp)
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = gradientStartColor.copy(alpha = 0.3f),
                spotColor = gradientEndColor.copy(alpha = 0.3f)
            )
            .clip(RoundedCornerShape(16.dp))
            .background(Brush.horizontalGradient(listOf(selectedColor, gradientEndColor))),
        contentAlignment = Alignment.Center
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            enabled = enabled,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent
            )
        ) {
            Text(text = text, color = Color.White)
        }
    }
}

/** The introduction's title, "Quick Setup" in [fontWeight] (QuickSetupContent draws it). */
@Composable
fun QuickSetupTitle(text: String, fontWeight: FontWeight) {
    Text(text, fontWeight = fontWeight)
}

/** The introduction's top bar with [title] (OnboardingContent draws it titled by QuickSetupContent). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickSetupBar(title: @Composable () -> Unit) {
    // TopAppBar is marked experimental in Material 3, which is why this function opts in.
    TopAppBar(title = title)
}
