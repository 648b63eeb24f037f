/*
 * Runs MainActivity under Robolectric, where native graphics mode makes draw produce real pixels.
 * start grants permissions and builds the activity, then alternates settle, an optional tap or
 * Back press, and show. windows lists the activity's decor view and any showing dialogs. roots
 * finds the Compose roots in each view tree, nodes flattens their semantics trees, and texts reads
 * each node's strings. tap searches only the last window, while show prints every window and draws
 * them all into one PNG.
 */
package start

import android.app.Activity
import android.app.AppOpsManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galberia.tech.edgifygesturecontrol.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

/**
 * The README's start command, not part of the test run: starts the app as Android would
 * (MainApplication, then MainActivity through create/start/resume), lets it settle, prints the
 * texts on screen and saves a screenshot to target/screens/. `-Dtaps=A,B` then taps the
 * clickable element showing each text in turn ("back" presses system Back), printing and
 * saving each screen. The screen is a common phone's, 411 x 891 dp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        // As if the user had allowed the two permissions the intro asks for in their system pages
        // (Robolectric has no settings app): display over other apps and modify system settings.
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // setup() runs create, start, postCreate, resume and visible, so the views exist before
        // settle.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        show(windows(activity), "0-start")
        // Blank entries are dropped before numbering, so -Dtaps="A, ,back" saves 1-A and 2-back
        // after 0-start; with the property unset there are no taps.
        System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, label ->
                if (label.equals("back", ignoreCase = true)) activity.onBackPressedDispatcher.onBackPressed()
                else check(tap(windows(activity), label)) { "nothing clickable shows \"$label\"" }
                settle()
                show(windows(activity), "${i + 1}-$label")
            }
    }

    /**
     * Twenty 100 ms steps move the paused main looper 2 s forward, running delayed posts such as
     * the StandInAds callbacks.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    // The activity's window and the dialogs open over it.
    private fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /**
     * Searching is depth-first and goes on below a match, so Compose views nested in other Compose
     * views are found too.
     */
    private fun roots(view: View): List<ViewRootForTest> = buildList {
        if (view is ViewRootForTest) add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(roots(view.getChildAt(i)))
    }

    /**
     * Pre-order, parent before children, so firstOrNull finds the outermost match.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * A missing property gives an empty list, so a node without text adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty() +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    // Only the top window takes taps (an open dialog covers the activity). A switch carries no text
    // of its own: with no clickable element showing the label, the first clickable one inside the
    // nearest container that shows it is tapped.
    private fun tap(views: List<View>, label: String): Boolean {
        // Uses merged nodes: a clickable control carries the texts of its merged children, so a
        // button matches its own label.
        val all = roots(views.last()).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null
        fun shows(n: SemanticsNode) = texts(n).any { it.contains(label, ignoreCase = true) }
        // The fallback walks up from the first node showing the label and searches each ancestor's
        // subtree in pre-order, so the nearest container wins.
        val target = all.firstOrNull { clickable(it) && shows(it) }
            ?: generateSequence(all.firstOrNull { shows(it) }) { it.parent }.firstNotNullOfOrNull { c -> nodes(c).firstOrNull { clickable(it) } }
            ?: return false
        // Runs the click action directly rather than sending a touch event.
        target.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
        return true
    }

    private fun show(views: List<View>, name: String) {
        println("== screen $name ==")
        // Uses unmerged nodes, so each text is printed once, by the node that sets it.
        views.flatMap { roots(it) }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.flatMap { texts(it) }
            .forEach { println("  $it") }
        val view = views.first()
        // Bitmap.createBitmap throws on a zero size, so a view that was never laid out still gives
        // a 1 x 1 image.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Dialogs are drawn centred over the activity.
        views.drop(1).forEach {
            canvas.save()
            // The screen is 411 dp x 3 = 1233 px wide, so a dialog 1000 px wide gets an x offset
            // of (1233 - 1000) / 2 = 116.5.
            canvas.translate((view.width - it.width) / 2f, (view.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.path}")
    }
}
