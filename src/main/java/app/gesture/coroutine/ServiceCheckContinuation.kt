/*
 * Refreshes the premium status, which checkAndDispatch does before sending the start signal.
 */
package app.gesture.coroutine

import billing.PremiumStatus

internal suspend fun refreshPremiumStatus() {
            PremiumStatus.refresh()
        }
