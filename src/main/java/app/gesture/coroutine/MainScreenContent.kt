/*
 * Sets the activity's Compose content: AppFrame gets the shared services and the activity, and
 * wraps CurrentScreen, which gets the same services object.
 */
package app.gesture.coroutine

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.frame.AppFrame
import app.frame.CurrentScreen
import com.galberia.tech.edgifygesturecontrol.MainApplication

/** The activity's content: the app's frame showing the screen on top of the back stack. */
@Composable
fun MainScreenContent(activity: ComponentActivity) {
    // Read from MainApplication on every recomposition, and this one object goes to both the frame
    // and the screen.
    val services = MainApplication.services
    AppFrame(services, activity) { CurrentScreen(services) }
}
