/*
 * Turns the billing service's customer-info stream into Compose state. The flow is built once per
 * composition slot, each value is forwarded as a Boolean, and the state reads false until the
 * first value arrives.
 */
package app.billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.locale.FlowMapper
import billing.PremiumStatus
import kotlinx.coroutines.flow.flow

/**
 * Whether the user has premium, from the latest customer info; false until the billing service answers.
 */
@Composable
fun rememberPremiumState(): State<Boolean> = remember {
    flow { PremiumStatus.customerInfo.collect(FlowMapper({ emit(it as Boolean) }, 5)) }
}.collectAsState(false)
