/*
 * Composable that fills the screen with the RevenueCat paywall and overlays a white close button
 * in the Box's top-start corner. Both the paywall's dismiss request and the close button invoke
 * onPremiumAccess. Purchase and restore events go to a PaywallPurchaseListener that holds the same
 * context and callback.
 */
package paywall.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions

@Composable
fun PaywallContent(
    context: Context,
    onPremiumAccess: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Paywall(
            PaywallOptions.Builder(
                dismissRequest = { onPremiumAccess() }
            )
                .setListener(PaywallPurchaseListener(context, onPremiumAccess))
                .build()
        )

        val buttonPadding = 16.dp
        val buttonSize = 30.dp
        val closeButton = Modifier.padding(
            start = buttonPadding,
            top = 50.dp
        )
        // The button is declared after Paywall inside the Box, so it is drawn above it; the 50dp
        // top padding places it lower than its 16dp start inset.
        IconButton(
            onClick = { onPremiumAccess() },
            modifier = closeButton.size(buttonSize),
            colors = IconButtonDefaults.iconButtonColors(containerColor = Color.White),
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}
