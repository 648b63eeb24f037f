package paywall.ui

import android.content.Context
import android.widget.Toast
import billing.PremiumStatus

/**
 * Coroutine that:
 * 1. Prepares the premium source
 * 2. Checks if user has premium access
 * 3. If yes, shows success toast and triggers callback to go back
 */
class PremiumAccessCoroutine(
    private val context: Context,
    private val onPremiumAccess: () -> Unit
) {
    suspend operator fun invoke() {
        // Step 1: Prepare source
        PremiumStatus.refresh()
        
        // Step 2: Check premium access; a failed check counts as no access
        val hasAccess = PremiumStatus.check().getOrNull()
        
        // Step 3: Handle result
        if (hasAccess == true) {
            // The toast and callback run only on a definite true. A false or failed check shows
            // nothing.
            Toast.makeText(context, "You have premium access", Toast.LENGTH_SHORT).show()
            onPremiumAccess()
        }
    }
}
