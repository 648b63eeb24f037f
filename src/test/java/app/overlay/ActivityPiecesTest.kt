/*
 * Tests the activity helpers under app.overlay on a set-up ComponentActivity: back dispatch order,
 * edge-to-edge bar styling, the executor and reporter tied to the fully-drawn report, and
 * ViewRemover. Draws are sent by hand through the decor view's ViewTreeObserver and queued work
 * runs only when the main looper is idled, so each test controls when draws and tasks happen.
 */
package app.overlay

import android.graphics.Color
import android.view.WindowManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.SystemBarStyle
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import views.ViewHandle

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityPiecesTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own activity.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    @Test
    fun backGoesToLastEnabledCallbackElseFallbackUntilLifecycleEnds() {
        val got = mutableListOf<String>()
        val dispatcher = OnBackPressedDispatcher { got += "fallback" }
        fun callback(name: String) = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() { got += name } }
        val first = callback("first")
        val second = callback("second")
        dispatcher.addCallback(activity, first)
        dispatcher.addCallback(activity, second)
        // The last added enabled callback wins, so "second" is recorded.
        dispatcher.onBackPressed()
        second.isEnabled = false
        // The dispatcher's back-invoked callback goes through the same dispatch, reaching "first"
        // once "second" is disabled.
        dispatcher.onBackInvokedCallback!!.onBackInvoked()
        first.isEnabled = false
        // With no callback enabled the fallback runs.
        dispatcher.onBackPressed()
        first.isEnabled = true
        controller.pause().stop().destroy()
        // Destroying the lifecycle removed both callbacks, so even the re-enabled first is
        // skipped.
        dispatcher.onBackPressed()
        assertEquals(listOf("second", "first", "fallback", "fallback"), got)
    }

    @Test
    fun edgeToEdgeMakesBarsTransparentAndSetsIconColours() {
        val window = activity.window
        // A red status bar shows that setUp replaces it with transparent.
        window.statusBarColor = Color.RED
        // A dark status style with a light navigation style gives dark status icons and light
        // navigation icons, as asserted below.
        EdgeToEdgeApi29().setUp(SystemBarStyle.dark(0), SystemBarStyle.light(0, 0), window, window.decorView, true, false)
        EdgeToEdgeApi29().adjustLayoutInDisplayCutoutMode(window)
        val bars = WindowInsetsControllerCompat(window, window.decorView)
        assertEquals(Color.TRANSPARENT, window.statusBarColor)
        assertEquals(Color.TRANSPARENT, window.navigationBarColor)
        assertFalse(bars.isAppearanceLightStatusBars)
        assertTrue(bars.isAppearanceLightNavigationBars)
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, window.attributes.layoutInDisplayCutoutMode)
        // The swapped styles on the base version flip both icon settings.
        EdgeToEdgeBase().setUp(SystemBarStyle.light(0, 0), SystemBarStyle.dark(0), window, window.decorView, false, true)
        assertTrue(bars.isAppearanceLightStatusBars)
        assertFalse(bars.isAppearanceLightNavigationBars)
    }

    @Test
    fun fullyDrawnExecutorRunsItsRunnableOnTheNextDraw() {
        val decor = activity.window.decorView
        val executor = ReportFullyDrawnExecutorImpl(activity)
        executor.viewCreated(decor)
        var ran = 0
        executor.execute { ran++ }
        // Nothing runs before the activity reports fully drawn and a draw follows.
        assertEquals(0, ran)
        activity.reportFullyDrawn()
        decor.viewTreeObserver.dispatchOnDraw()
        assertEquals(1, ran)
        // Reported, so the executor stops listening for draws; later work runs on the next frame.
        shadowOf(Looper.getMainLooper()).idle()
        executor.execute { ran++ }
        // Up to ten tasks are run one by one; the runnable must be among them and nothing may be
        // left queued.
        repeat(10) { shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals(2, ran)
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    @Test
    fun activityReporterReportsOnceOnTheNextDrawThenStops() {
        val reporter = ActivityLazyInitializer(activity, 2)() as FullyDrawnReporter
        var reports = 0
        reporter.addOnReportDrawnListener { reports++ }
        // Adding and removing a reporter brings its count back to zero, which reports nothing
        // until a draw.
        reporter.addReporter()
        reporter.removeReporter()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(reporter.isFullyDrawnReported)
        // The decor view draws (Robolectric draws no frames of its own).
        activity.window.decorView.viewTreeObserver.dispatchOnDraw()
        shadowOf(Looper.getMainLooper()).idle()
        // The report reaches both this reporter and the activity's own.
        assertTrue(reporter.isFullyDrawnReported && activity.fullyDrawnReporter.isFullyDrawnReported)
        activity.window.decorView.viewTreeObserver.dispatchOnDraw()
        // The second draw adds no report, and nothing stays queued.
        assertEquals(1, reports)
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    @Test
    fun viewRemoverRemovesTheViewAndSwallowsAFailure() {
        val windowManager = activity.windowManager
        val view = ViewHandle(activity)
        windowManager.addView(view, WindowManager.LayoutParams())
        assertNotNull(view.parent)
        // ViewRemover is run as the body of a blocking coroutine; afterwards the view has no
        // parent.
        runBlocking(block = ViewRemover(windowManager, view, null) as suspend CoroutineScope.() -> Unit)
        assertNull(view.parent)
        // Removing it again throws inside; the remover swallows that.
        runBlocking(block = ViewRemover(windowManager, view, null) as suspend CoroutineScope.() -> Unit)
    }
}
