package start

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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

/**
 * The README's start command, not part of the test run: starts the app as Android would
 * (MainApplication, then MainActivity through create/start/resume), lets it settle, prints the
 * texts on screen and saves a screenshot to target/screens/. `-Dtaps=A,B` then taps the
 * clickable element showing each text in turn ("back" presses system Back), printing and
 * saving each screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // As if the user had allowed the two permissions the intro asks for in their system pages
        // (Robolectric has no settings app): display over other apps and modify system settings.
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        show(activity.window.decorView, "0-start")
        System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, label ->
                if (label.equals("back", ignoreCase = true)) activity.onBackPressedDispatcher.onBackPressed()
                else check(tap(activity.window.decorView, label)) { "nothing clickable shows \"$label\"" }
                settle()
                show(activity.window.decorView, "${i + 1}-$label")
            }
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun roots(view: View): List<ViewRootForTest> = buildList {
        if (view is ViewRootForTest) add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(roots(view.getChildAt(i)))
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty() +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun tap(view: View, label: String): Boolean {
        val target = roots(view).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).any { it.contains(label, ignoreCase = true) } }
            ?: return false
        target.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
        return true
    }

    private fun show(view: View, name: String) {
        println("== screen $name ==")
        roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.flatMap { texts(it) }
            .forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.path}")
    }
}
