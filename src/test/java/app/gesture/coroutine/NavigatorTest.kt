/*
 * Exercises Navigator's push, navigate, back and pop, ending with an empty stack that accepts
 * pushes again.
 */
package app.gesture.coroutine

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigatorTest {
    @Test
    fun pushesPopsAndAPopLoopEnds() {
        val nav = Navigator()
        nav.push(MainRoute)
        nav.navigate(IntroductionWizard(IntroductionStep.Permissions))
        nav.push(IntroductionWizard(IntroductionStep.Presets))
        // back drops the Presets step, leaving the Permissions step on top.
        nav.back()
        assertEquals(IntroductionWizard(WizardStep.Permissions), nav.current)
        // canPop turns false once the stack can shrink no further, so the loop ends; current is
        // then null.
        while (nav.canPop()) {
            nav.pop()
        }
        assertNull(nav.current)
        nav.push(MainRoute)
        assertEquals(listOf(MainRoute), nav.backStack.toList())
        // The back stack is Compose state: let Compose's snapshot manager take these writes now, as
        // Robolectric drops what is left on the main looper before the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
