@file:JvmName("SettingsScreenKt")

package app.settings

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Brightness6
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material.icons.filled.SettingsSuggest
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.rememberRewardedAdHelper
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.Route
import app.gesture.coroutine.unlockFeature
import app.paywall.MembershipPaywallDialog
import app.paywall.PremiumFeature
import app.premium.rememberFeatureLockState
import app.premium.rememberFeatureUnlocked
import app.billing.rememberPremiumState
import app.gesture.coroutine.isActivated
import app.gesture.coroutine.isAutoBootEnabled
import app.gesture.coroutine.isBrightnessResetEnabled
import app.gesture.coroutine.openAbout
import app.gesture.coroutine.openEdges
import app.gesture.coroutine.openLog
import app.gesture.coroutine.openPermissions
import app.gesture.coroutine.openPresets
import app.gesture.coroutine.setActivated
import app.gesture.coroutine.setFeatureEnabled
import app.gesture.coroutine.showTestAd
import app.strings.LocaleRegistry
import com.galberia.tech.edgifygesturecontrol.R
import kotlinx.coroutines.launch

// Cores usadas pelos cartões de configurações.
const val ZERO = 0
val TealAccent = Color(0xFF00BFA5)
val PurpleAccent = Color(0xFF7C4DFF)
val CoralRed = Color(0xFFFF6B6B)
val CardWhite = Color(0xFFFFFFFF)
private val TealDark = Color(0xFF00897B)
val AmberAccent = Color(0xFFFFC107)

/**
 * Tela de configurações com Scaffold e diálogo de paywall.
 *
 * @param appServices       Serviços do app.
 * @param route             Rota desta tela.
 * @param modifier          Modificador de layout.
 * @param navigateToPaywall Navega para a página de pagamento.
 */
@Composable
fun PaywallHost(
    appServices: AppServices,
    route: Route,
    modifier: Modifier,
    navigateToPaywall: () -> Unit,
) {
    // Estado das configurações.
    val premiumState = rememberPremiumState()

    // Contexto e atividade necessários para anúncios.
    val context = LocalContext.current
    // A context that is not an Activity casts to null here, and the ad callback below then does
    // nothing.
    val activity = context as? Activity

    // Helper para anúncios com recompensa.
    val adHelper = rememberRewardedAdHelper(context)

    // Escopo ligado à composição.
    val coroutineScope = rememberCoroutineScope()

    // Remembered so the same host state survives recomposition and the Scaffold keeps one snackbar
    // queue.
    val snackbarHostState = remember { SnackbarHostState() }

    // Feature cujo paywall está aberto, se houver.
    val paywallFeature = remember { mutableStateOf<PremiumFeature?>(null) }

    // The background color here fills the area behind the content and the snackbar host.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding().then(modifier),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color(0xFFF8F9FA)
    ) { padding ->
        SettingsContent(
            appServices = appServices,
            isPremiumUser = premiumState.value,
            onShowAdForFeature = { feature ->
                // Exibe anúncio recompensado se disponível.
                if (activity != null && adHelper.isReady) {
                    // The paywall opens only when the ad finishes without granting the reward. If
                    // no ad is ready or there is no Activity, it opens at once (see the else).
                    adHelper.show(activity) { earned, _ ->
                        if (!earned) {
                            // Setting this state recomposes the host, and the dialog below then
                            // appears for this feature.
                            paywallFeature.value = feature
                        } else {
                            appServices.unlockFeature(feature)
                        }
                    }
                } else {
                    // No ad to show: the upsell dialog opens at once.
                    paywallFeature.value = feature
                }
            },
            navigateToPaywall = navigateToPaywall,
            modifier = Modifier.padding(padding)
        )
    }

    // Exibe o paywall apenas se há feature definida.
    val feature = paywallFeature.value
    // The dialog is drawn after the Scaffold, so it sits above the content. Dismissing it resets
    // the state to null, which removes it.
    if (feature != null) {
        MembershipPaywallDialog(
            feature = feature,
            onDismiss = {
                paywallFeature.value = null
            }
        )
    }
}


/**
 * Item de configuração simples (texto + ícone) em um cartão clicável.
 *
 * @param title    Texto principal do item.
 * @param subtitle Texto secundário descritivo.
 * @param icon     Ícone visual que ilustra a ação.
 * @param onClick  Ação disparada quando o usuário clica no cartão.
 * @param modifier Modificador de layout.
 */
@Composable
fun SettingsItem(
    title: String,
    subtitle: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Referência consistente à função de clique para evitar recomposições.
    val handleClick = remember(onClick) { { onClick() } }

    // The same 16dp shape is given to the shadow and the card so the shadow outline matches the
    // card corners.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color.Black.copy(alpha = 0.04f),
                spotColor = Color.Black.copy(alpha = 0.04f)
            )
            .clickable { handleClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = CardWhite)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative icon; the title text carries the meaning for accessibility.
            Icon(imageVector = icon, contentDescription = null)
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = title, fontWeight = FontWeight.SemiBold)
                Text(text = subtitle)
            }
        }
    }
}

/**
 * Cartão com um interruptor cujo estado inicial é carregado dos serviços.
 *
 * @param appServices Serviços do app.
 */
@Composable
fun ActivationSwitchRow(
    appServices: AppServices
) {
    // Scope used to save the toggle. It ends with the composition.
    val coroutineScope = rememberCoroutineScope()
    // Shows off until the stored value loads.
    val isEnabled = remember { mutableStateOf(false) }

    // Carrega o estado inicial uma única vez.
    LaunchedEffect(Unit) {
        // Runs once per entry into composition. Later changes made elsewhere are not picked up
        // here.
        appServices.state.collect { isEnabled.value = appServices.isActivated() }
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color.Black.copy(alpha = 0.04f),
                spotColor = Color.Black.copy(alpha = 0.04f)
            ),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = CardWhite)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The local state flips at once, and saving runs in the composition scope. That save
            // is cancelled if the card leaves composition before it finishes.
            Switch(
                checked = isEnabled.value,
                onCheckedChange = { checked ->
                    isEnabled.value = checked
                    coroutineScope.launch { appServices.setActivated(checked) }
                }
            )
        }
    }
}

/**
 * Cartão clicável que aciona os serviços do app.
 *
 * @param appServices Serviços do app.
 */
@Composable
fun AdButton(
    appServices: AppServices
) {
    // Função de clique sem recomposições desnecessárias.
    val handleClick = remember(appServices) {
        { appServices.showTestAd() }
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color.Black.copy(alpha = 0.04f),
                spotColor = Color.Black.copy(alpha = 0.04f)
            )
            .clickable { handleClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = CardWhite)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This card has no text, so this icon is its only visible content.
            Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
        }
    }
}

/**
 * Cabeçalho com o texto do logo e o botão premium.
 *
 * @param onPremiumClick Clique no botão que leva ao paywall.
 * @param isPremiumUser  Quando falso, o botão premium é exibido.
 */
@Composable
fun PremiumBanner(
    onPremiumClick: () -> Unit,
    isPremiumUser: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            // The logo text comes from a string resource, so it follows the device locale.
            Text(
                text = stringResource(id = R.string.the_logo_text),
                color = Color.Black.copy(alpha = 0.87f),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
        }

        // The premium button appears only when isPremiumUser is false.
        if (!isPremiumUser) {
            IconButton(onClick = { onPremiumClick() }) {
                Icon(imageVector = Icons.Filled.Star, contentDescription = null)
            }
        }
    }
}

/**
 * Seção inteira de configurações, com rolagem vertical.
 *
 * @param appServices        Serviços do app.
 * @param isPremiumUser      Repassado ao cabeçalho e às linhas de feature.
 * @param onShowAdForFeature Exibe um anúncio recompensado para a feature.
 * @param navigateToPaywall  Navega para a página de pagamento.
 * @param modifier           Modificador de layout.
 */
@Composable
fun SettingsContent(
    appServices: AppServices,
    isPremiumUser: Boolean,
    onShowAdForFeature: (PremiumFeature) -> Unit,
    navigateToPaywall: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier, which carries the Scaffold padding, comes after the scroll and
    // horizontal padding, so it applies inside the scrolling area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .then(modifier)
    ) {
        // Cabeçalho com logo e paywall.
        PremiumBanner(onPremiumClick = navigateToPaywall, isPremiumUser = isPremiumUser)

        ActivationCard(appServices)

        Spacer(modifier = Modifier.height(12.dp))

        AdButton(appServices)

        Spacer(modifier = Modifier.height(12.dp))

        // Linhas de feature lado a lado.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A null feature marks this card as not premium, so isUnlocked is always true and
            // onShowAd is never reached.
            FeatureToggleRow(
                appServices = appServices,
                title = "Auto Boot",
                subtitle = "Start on device boot",
                icon = Icons.Filled.PowerSettingsNew,
                feature = null,
                isPremiumUser = isPremiumUser,
                onShowAd = {},
                onUpgrade = navigateToPaywall,
                modifier = Modifier.weight(1f)
            )

            // Both cards weigh 1f, so each takes half of the row minus the 12dp gap.
            FeatureToggleRow(
                appServices = appServices,
                title = "Brightness Reset",
                subtitle = "Adjust brightness",
                icon = Icons.Filled.Brightness6,
                feature = PremiumFeature.BRIGHTNESS_RESET,
                isPremiumUser = isPremiumUser,
                onShowAd = { onShowAdForFeature(PremiumFeature.BRIGHTNESS_RESET) },
                onUpgrade = navigateToPaywall,
                modifier = Modifier.weight(1f)
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        SettingsItem(
            title = "Permissions",
            subtitle = "Grant access to enable edge gestures and features",
            icon = Icons.Filled.Security,
            onClick = { appServices.openPermissions() }
        )

        Spacer(modifier = Modifier.height(12.dp))

        SettingsItem(
            title = "Presets",
            subtitle = "Choose configuration profiles",
            icon = Icons.Filled.SettingsSuggest,
            onClick = { appServices.openPresets() }
        )

        Spacer(modifier = Modifier.height(12.dp))

        val strings = LocaleRegistry.current().strings.stmt
        SettingsItem(
            title = strings.edgesTitle,
            subtitle = strings.edgesSubtitle,
            icon = Icons.Filled.Edit,
            onClick = { appServices.openEdges() }
        )

        Spacer(modifier = Modifier.height(12.dp))

        SettingsItem(
            title = strings.logTitle,
            subtitle = strings.logSubtitle,
            icon = Icons.Filled.BugReport,
            onClick = { appServices.openLog() }
        )

        Spacer(modifier = Modifier.height(12.dp))

        SettingsItem(
            title = "About Us",
            subtitle = "Learn more about our team and mission",
            icon = Icons.Filled.Info,
            onClick = { appServices.openAbout() }
        )

        // Espaçamento inferior.
        Spacer(modifier = Modifier.height(100.dp))
    }
}


/**
 * Cartão de feature (premium ou não).
 *
 * @param appServices Serviços do app.
 * @param title       Texto principal da feature.
 * @param subtitle    Texto secundário explicativo.
 * @param icon        Ícone que ilustra a feature.
 * @param feature     Feature premium, se houver.
 * @param isPremiumUser Usado para verificar o desbloqueio da feature.
 * @param onShowAd    Exibe um anúncio para liberar a feature.
 * @param onUpgrade   Navega para o upgrade.
 * @param modifier    Modificador de layout.
 */
@Composable
fun FeatureToggleRow(
    appServices: AppServices,
    title: String,
    subtitle: String,
    icon: ImageVector,
    feature: PremiumFeature?,
    isPremiumUser: Boolean,
    onShowAd: () -> Unit,
    onUpgrade: () -> Unit,
    modifier: Modifier
) {
    // Estado atual da feature, carregado dos serviços.
    val isActive = when (feature) {
        // The branch is fixed per call site because each card passes a constant feature, so the
        // remember and LaunchedEffect calls here keep a stable position.
        null -> {
            // Starts as true, so the switch shows on until the stored value arrives.
            val autoBootEnabled = remember { mutableStateOf(true) }
            LaunchedEffect(Unit) {
                // Read when the card enters composition and again on every settings change.
                appServices.state.collect {
                    autoBootEnabled.value = appServices.isAutoBootEnabled()
                }
            }
            autoBootEnabled.value
        }
        // Starts as true like the auto-boot branch, and is read the same way.
        PremiumFeature.BRIGHTNESS_RESET -> {
            val brightnessResetEnabled = remember { mutableStateOf(true) }
            LaunchedEffect(Unit) {
                appServices.state.collect {
                    brightnessResetEnabled.value = appServices.isBrightnessResetEnabled()
                }
            }
            brightnessResetEnabled.value
        }
        else -> false
    }

    // Features sem restrição premium estão sempre liberadas.
    val isUnlocked = if (feature == null) true else rememberFeatureUnlocked(appServices, isPremiumUser, feature)

    if (feature != null && !isPremiumUser) {
        val lockState = rememberFeatureLockState(appServices, feature).value
    }

    // Height is width / 1.1. For example, a 165dp-wide card is 150dp tall.
    Card(
        modifier = modifier.aspectRatio(1.1f),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Icon(imageVector = icon, contentDescription = null)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = title, fontWeight = FontWeight.SemiBold)
            Text(text = subtitle)
            Spacer(modifier = Modifier.height(8.dp))
            Switch(
                checked = isActive,
                onCheckedChange = { checked ->
                    if (isUnlocked) {
                        // For the auto-boot card, feature is null, and that null is passed through
                        // here.
                        appServices.setFeatureEnabled(feature, checked)
                    } else if (!isPremiumUser) {
                        // The ad is offered only when the feature is locked and isPremiumUser is false.
                        // A locked feature with isPremiumUser true ignores the toggle.
                        onShowAd()
                    }
                }
            )
        }
    }
}
