package app.card

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.IntroductionWizard
import app.wizard.Step

/**
 * Fields are typed Any. Invoke casts them back by kind, so kind must match the constructor used.
 */
class DeferredAction : () -> Unit {
    private val kind: Int
    private val index: Int
    private val target: Any
    private val source: Any
    private val state: Any

    constructor(
        index: Int,
        target: AppServices,
        source: IntroductionWizard,
        state: List<Step>
    ) {
        // Kind 1 marks the wizard form used by go.
        kind = 1
        this.index = index
        this.target = target
        this.source = source
        this.state = state
    }

    constructor(
        target: (Int) -> Unit,
        index: Int,
        source: State<Int?>,
        state: MutableState<Boolean>
    ) {
        // Kind 0 marks the callback form used by pickAndClose.
        kind = 0
        this.target = target
        this.index = index
        this.source = source
        this.state = state
    }

    /**
     * Any kind other than 0 runs go.
     */
    override fun invoke() = when (kind) {
        0 -> pickAndClose()
        else -> go()
    }

    // Passes the selected value, or the fallback index when none is set, then closes.
    @Suppress("UNCHECKED_CAST")
    private fun pickAndClose() {
        (target as (Int) -> Unit)((source as State<Int?>).value ?: index)
        (state as MutableState<Boolean>).value = false
    }

    // Goes to the previous step, or leaves the wizard from the first one.
    @Suppress("UNCHECKED_CAST")
    private fun go() {
        val services = target as AppServices
        // The step list must hold at least index entries, since index - 1 is read.
        if (index > 0) {
            services.navigator.push(
                (source as IntroductionWizard).copy(step = (state as List<Step>)[index - 1])
            )
        } else {
            services.navigator.back()
        }
    }
}
