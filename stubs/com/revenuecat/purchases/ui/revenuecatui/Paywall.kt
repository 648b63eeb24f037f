// Stand-in for the RevenueCat paywall UI (billing is not rebuilt here): a plain screen that offers
// nothing to buy and a restore button, which answers "not entitled" like every billing call.
package com.revenuecat.purchases.ui.revenuecatui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

@Composable
fun Paywall(options: PaywallOptions) {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Premium")
        TextButton(onClick = {
            options.listener?.onRestoreStarted()
            Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) { options.listener?.onRestoreCompleted(customerInfo) }
                override fun onError(error: PurchasesError) { options.listener?.onRestoreError(error) }
            })
        }) { Text("Restore purchases") }
    }
}
