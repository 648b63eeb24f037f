/*
 * Builds the Compose screens for a gesture-zone settings UI. RouteScreen wraps Footer in a
 * Scaffold whose top bar and snackbar host come from AppServices, and Footer puts Board inside a
 * scrolling white card. StatusCard and Badge are BoxScope extensions, so they must be called
 * inside a Box: StatusCard draws one pill zone whose look follows a flow of zone state from
 * services, and Badge shows a side's zone count. Clicks are handed back to AppServices or to a
 * WizardCoroutineAction. CardSkeleton is a standalone decorative gradient card.
 */
@file:JvmName("SkeletonScreens")

package app.ui.skeleton

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import app.gesture.settings.EdgeSideData
import app.gesture.settings.EdgePos
import app.gesture.settings.EdgeCell
import app.gesture.coroutine.onZoneClick
import app.gesture.coroutine.AppServices
import screens.Route
import app.gesture.coroutine.onBadgeClick
import app.gesture.coroutine.zoneState
import app.about.WizardCoroutineAction

// Colors
const val Zero = 0
/**
 * Hex literals are ARGB with full alpha; in this file Primary and Surface tint CardSkeleton's
 * shadow, Highlight the Badge, White the Footer card and Shimmer the scaffold background.
 */
val Primary = Color(0xFF00BFA5)
val Surface = Color(0xFF7C4DFF)
val Highlight = Color(0xFFFF6B6B)
val White = Color(0xFFFFFFFF)
val Shimmer = Color(0xFFF8F9FA)

/**
 * Route screen: scaffold with top bar, snackbar host and the scrollable content.
 */
@Composable
fun RouteScreen(
    services: AppServices,
    route: Route,
    modifier: Modifier,
) {
    // The system-bar insets come before the caller's modifier, so the caller's modifier acts
    // inside the inset area; the Scaffold's inner padding is passed on to Footer so content starts
    // below the top bar.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding().then(modifier),
        topBar = { TopBar(services) },
        snackbarHost = { SnackbarHost(services.snackbarHostState) },
        containerColor = Shimmer,
    ) { padding ->
        Footer(services, Modifier.padding(padding))
    }
}

/**
 * Pill-shaped zone bar placed at an edge or corner of the box.
 * Edge zones are shown for a side count of 1 or 3, corner zones for 2 or 3.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxScope.StatusCard(
    services: AppServices,
    position: EdgePos,
    sideData: EdgeSideData,
    modifier: Modifier = Modifier,
) {
    val count = sideData.count
    // Ordinals 1, 4, 7 and 10 are the edge centers, the others the corners
    val visible = when (position.ordinal) {
        // Corner ordinals show only for counts 2 and 3 and edge centers only for 1 and 3, so a
        // count of 1 shows just the four middle zones and 3 shows all twelve.
        0, 2, 3, 5, 6, 8, 9, 11 -> count == 2 || count == 3
        1, 4, 7, 10 -> count == 1 || count == 3
        else -> throw NoWhenBranchMatchedException()
    }
    // The scope and state below are only created for a visible zone. When a hidden zone becomes
    // visible, it starts again from EdgeCell(position) until the flow emits.
    if (!visible) {
        return
    }

    // This scope is cancelled when the zone leaves composition, which also cancels any coroutine
    // launched in it through the click action.
    val scope = rememberCoroutineScope()
    // A fresh action is built on every click from the captured scope, services and position.
    val onClick: () -> Unit = { WizardCoroutineAction(scope, services, position).invoke() }
    // Collection runs only while this zone is composed; until the first emission the zone renders
    // from the default EdgeCell(position).
    val zoneState by produceState(initialValue = EdgeCell(position)) {
        services.zoneState(position).collect { value = it }
    }

    val barSize = 32.dp
    // Splits the side among the bars: count 1 gives 0.85, count 2 gives 0.475 each, count 3 gives
    // about 0.317 each, leaving gaps between them.
    val fraction = if (sideData.count == 1) 0.85f else 0.95f / sideData.count

    // Each ordinal picks a box corner or side center; pairs such as 0 and 11 share one corner and
    // are told apart by orientation and edgePadding.
    val alignModifier = when (position.ordinal) {
        0 -> Modifier.align(Alignment.BottomEnd)
        1 -> Modifier.align(Alignment.BottomCenter)
        2 -> Modifier.align(Alignment.BottomStart)
        3 -> Modifier.align(Alignment.BottomStart)
        4 -> Modifier.align(Alignment.CenterStart)
        5 -> Modifier.align(Alignment.TopStart)
        6 -> Modifier.align(Alignment.TopStart)
        7 -> Modifier.align(Alignment.TopCenter)
        8 -> Modifier.align(Alignment.TopEnd)
        9 -> Modifier.align(Alignment.TopEnd)
        10 -> Modifier.align(Alignment.CenterEnd)
        11 -> Modifier.align(Alignment.BottomEnd)
        else -> throw NoWhenBranchMatchedException()
    }

    // Orientations 0 and 2 lie horizontally, 1 and 3 vertically
    val orientation = position.orientation
    // Horizontal orientations take a fraction of the box width at a fixed 32dp thickness; vertical
    // ones take a fraction of the height.
    val widthModifier = when (orientation.ordinal) {
        0 -> Modifier.fillMaxWidth(fraction)
        1 -> Modifier.width(barSize)
        2 -> Modifier.fillMaxWidth(fraction)
        3 -> Modifier.width(barSize)
        else -> throw NoWhenBranchMatchedException()
    }
    val heightModifier = when (orientation.ordinal) {
        0 -> Modifier.height(barSize)
        1 -> Modifier.fillMaxHeight(fraction)
        2 -> Modifier.height(barSize)
        3 -> Modifier.fillMaxHeight(fraction)
        else -> throw NoWhenBranchMatchedException()
    }

    // This padding comes after the size modifiers, so it does not move the slot. Instead it insets
    // the drawn pill by barSize on the side facing the corner, and the two zones sharing a corner
    // are inset along different axes.
    val edgePadding = when (position.ordinal) {
        0 -> Modifier.padding(end = barSize)
        11 -> Modifier.padding(bottom = barSize)
        2 -> Modifier.padding(start = barSize)
        3 -> Modifier.padding(bottom = barSize)
        5 -> Modifier.padding(top = barSize)
        6 -> Modifier.padding(start = barSize)
        8 -> Modifier.padding(end = barSize)
        9 -> Modifier.padding(top = barSize)
        else -> Modifier
    }

    // Active zones use the packed color from the state; inactive ones use a 30% gray, whatever the
    // stored color.
    val targetColor = if (zoneState.isActive) {
        Color(zoneState.color)
    } else {
        Color.Gray.copy(alpha = 0.3f)
    }
    // A damping ratio of 1 gives no overshoot, and the high stiffness makes the color change
    // settle quickly.
    val color by animateColorAsState(
        targetValue = targetColor,
        animationSpec = spring(dampingRatio = 1f, stiffness = 1500f),
        label = "color",
    )
    // Inactive zones shrink to 95%; scale affects drawing only, not the slot's layout size.
    val cardScale by animateFloatAsState(
        targetValue = if (zoneState.isActive) 1.0f else 0.95f,
        label = "scale",
    )

    val pillShape = RoundedCornerShape(50)
    Box(
        modifier = alignModifier
            .then(widthModifier)
            .then(heightModifier)
            .then(edgePadding)
            .scale(cardScale)
            .then(modifier),
    ) {
        // Active zones fade from 80% to 60% alpha along the gradient, while inactive zones get a
        // flat brush of one color.
        val brush = if (zoneState.isActive) {
            Brush.linearGradient(
                colors = listOf(color.copy(alpha = 0.8f), color.copy(alpha = 0.6f)),
            )
        } else {
            Brush.linearGradient(
                colors = listOf(color, color),
            )
        }
        // The 4dp padding comes before the shadow and background, so both draw inside the slot. An
        // empty onLongClick makes a long press run no action instead of onClick.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp)
                .shadow(
                    elevation = if (zoneState.isActive) 6.dp else 2.dp,
                    shape = pillShape,
                    ambientColor = color.copy(alpha = 0.3f),
                    spotColor = color.copy(alpha = 0.3f),
                )
                .background(brush, pillShape)
                .combinedClickable(
                    onLongClick = {},
                    onClick = onClick,
                ),
        ) {
            // Shine overlay while active
            if (zoneState.isActive) {
                // Drawn above the pill's background with the same shape, adding a light band
                // through the middle while active.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color.White.copy(alpha = 0.0f),
                                    Color.White.copy(alpha = 0.2f),
                                    Color.White.copy(alpha = 0.0f),
                                ),
                            ),
                            pillShape,
                        ),
                )
            }
        }
    }
}

/**
 * Scrollable content with the white card.
 */
@Composable
fun Footer(
    services: AppServices,
    modifier: Modifier,
) {
    // Scrolling is applied after fillMaxSize, so the column scrolls inside the Scaffold's padded
    // area whenever its content is taller than that area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The shadow uses the same 24dp shape as the card so its corners match, and it is drawn
        // inside the 24dp horizontal margins.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .shadow(
                    elevation = 12.dp,
                    shape = RoundedCornerShape(24.dp),
                    ambientColor = Color.Black.copy(alpha = 0.08f),
                    spotColor = Color.Black.copy(alpha = 0.08f),
                ),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = White),
        ) {
            Board(services)
        }
        // Extra bottom space lets the card scroll clear of the screen's lower edge.
        Spacer(modifier = Modifier.height(100.dp))
    }
}

/**
 * Round count badge at one side of the box.
 */
@Composable
fun BoxScope.Badge(
    services: AppServices,
    sideData: EdgeSideData,
    modifier: Modifier = Modifier,
) {
    // Side ordinals 0 to 3 map to the bottom, start, top and end of the box.
    val alignModifier = when (sideData.side.ordinal) {
        0 -> Modifier.align(Alignment.BottomCenter)
        1 -> Modifier.align(Alignment.CenterStart)
        2 -> Modifier.align(Alignment.TopCenter)
        3 -> Modifier.align(Alignment.CenterEnd)
        else -> throw NoWhenBranchMatchedException()
    }

    val count = sideData.count
    // A damping ratio of 0.5 makes the badge overshoot and bounce when it grows to 110% at count
    // 3.
    val badgeScale by animateFloatAsState(
        targetValue = if (count == 3) 1.1f else 1.0f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label = "scale",
    )

    // The 28dp padding lies outside the 40dp circle and keeps it off the box edge. Clipping comes
    // before the background and clickable, so the fill and ripple stay round; the caller's
    // modifier applies last, to the inner circle.
    Box(
        modifier = Modifier
            .padding(28.dp)
            .then(alignModifier)
            .scale(badgeScale)
            .size(40.dp)
            .clip(CircleShape)
            .background(
                Brush.radialGradient(
                    listOf(Highlight.copy(alpha = 0.3f), Highlight.copy(alpha = 0.1f)),
                ),
            )
            .clickable { services.onBadgeClick(sideData) }
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = count.toString(),
            color = Highlight,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Rounded gradient card with a faint inner panel.
 */
@Composable
fun CardSkeleton(modifier: Modifier) {
    // The shadow and background share the 32dp shape, and infinite end offsets stretch the
    // gradient diagonally from the top-left to the bottom-right of the drawn size.
    Box(
        modifier = modifier
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(32.dp),
                ambientColor = Primary.copy(alpha = 0.2f),
                spotColor = Surface.copy(alpha = 0.2f),
            )
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFE8EAF6),
                        Color(0xFFC5CAE9),
                        Color(0xFF9FA8DA),
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                ),
                RoundedCornerShape(32.dp),
            ),
    ) {
        // A 28dp radius is the outer 32dp minus the 4dp inset, so the inner panel's corners stay
        // concentric with the card's.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp)
                .background(Color.Black.copy(alpha = 0.02f), RoundedCornerShape(28.dp)),
        )
    }
}
