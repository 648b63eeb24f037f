// Stand-in for the RevenueCat paywall UI (billing is not rebuilt here): what the paywall is shown with.
package com.revenuecat.purchases.ui.revenuecatui

class PaywallOptions private constructor(val listener: PaywallListener?) {
    /**
     * Drops dismissRequest; the SDK's paywall calls it.
     */
    class Builder(dismissRequest: () -> Unit) {
        private var listener: PaywallListener? = null

        fun setListener(listener: PaywallListener?) = apply { this.listener = listener }

        fun build() = PaywallOptions(listener)
    }
}
