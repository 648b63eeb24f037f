// Stand-in for the RevenueCat SDK (billing is not rebuilt here): the configuration handed to configure.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration private constructor() {
    class Builder(context: Context, apiKey: String) {
        /**
         * The context and API key are dropped.
         */
        fun build() = PurchasesConfiguration()
    }
}
