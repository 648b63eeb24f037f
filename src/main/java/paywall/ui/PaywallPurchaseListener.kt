/*
 * When a purchase completes, the listener only shows a confirmation toast. When a restore
 * completes, it checks the entitlement and calls onPremiumAccess only if access is granted. The
 * remaining overrides just call the PaywallListener defaults.
 */
package paywall.ui

import android.content.Context
import android.widget.Toast
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener

/**
 * Listener that confirms completed purchases and, after a restore,
 * uses EntitlementChecker to determine premium status.
 */
class PaywallPurchaseListener(
    private val context: Context,
    private val onPremiumAccess: () -> Unit
) : PaywallListener {

    override fun onPurchaseCompleted(
        customerInfo: CustomerInfo,
        storeTransaction: StoreTransaction
    ) {
        super.onPurchaseCompleted(customerInfo, storeTransaction)
        // This path adds only the toast; unlike a successful restore, it does not call
        // onPremiumAccess.
        Toast.makeText(context, "You have premium access", Toast.LENGTH_SHORT).show()
    }

    override fun onRestoreCompleted(customerInfo: CustomerInfo) {
        super.onRestoreCompleted(customerInfo)
        // Check actual entitlement, not just that restore completed
        val hasPremium = EntitlementChecker.hasPremiumAccess(customerInfo)
        // A restore that finds no premium entitlement does not call onPremiumAccess and only shows
        // a negative toast.
        if (hasPremium) {
            Toast.makeText(context, "You have premium access", Toast.LENGTH_SHORT).show()
            // Toast.show returns at once, so the toast still appears while the callback runs.
            onPremiumAccess()
        } else {
            Toast.makeText(context, "You don't have premium", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPurchaseStarted(rcPackage: Package) {
        super.onPurchaseStarted(rcPackage)
    }

    override fun onRestoreStarted() {
        super.onRestoreStarted()
    }

    override fun onPurchaseCancelled() {
        super.onPurchaseCancelled()
    }

    override fun onPurchaseError(error: PurchasesError) {
        super.onPurchaseError(error)
    }

    override fun onRestoreError(error: PurchasesError) {
        super.onRestoreError(error)
    }
}
