/*
 * Draws the About screen: a title bar whose Back pops the navigator, then a scrolling column with
 * the app's name, its version name and version code from the package manager, and rows that launch
 * jobs. Tapping a row builds a WizardActionRunner with a fixed kind number, or a
 * WizardCoroutineAction for the introduction, and invokes it at once. Both use a coroutine scope
 * tied to AboutContent. Rows without an action still take taps but run a no-op.
 */
package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.frame.RouteTopBar
import app.gesture.coroutine.AboutRoute
import app.gesture.coroutine.AppServices
import app.onboarding.accentColor
import app.onboarding.highlightColor
import app.strings.appStrings

/** The About screen (AboutRoute): its title bar and [AboutContent]. */

/** The About screen's composables take no extra flags. */
const val NO_FLAGS = 0
@Composable
fun AboutScreen(services: AppServices, route: AboutRoute, modifier: Modifier) {
    Column(modifier) {
        RouteTopBar(appStrings().stmt.aboutPage, services)
        AboutContent(services, Modifier)
    }
}

/** The app's name and version, its links, the feedback mails and the introduction again. */
@Composable
fun AboutContent(services: AppServices, modifier: Modifier) {
    val strings = appStrings()
    // rememberCoroutineScope ties the jobs launched from the rows to this composable: when
    // AboutContent leaves the composition, the scope is cancelled along with any job still running
    // in it.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // This is read on every recomposition, not remembered; flags 0 asks for no extra package data
    // beyond the basic info.
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    val none: () -> Unit = {}
    Column(modifier.verticalScroll(rememberScrollState())) {
        VersionLabel()
        // versionName may be null, which becomes an empty subtitle, and AboutRow then leaves out
        // the supporting line.
        AboutRow(Icons.Filled.Info, accentColor, Color.White, strings.label.version_name, info.versionName.orEmpty(), none)
        // longVersionCode joins the major and minor version codes into one Long; with no major
        // code, a code of 42 shows as "42".
        AboutRow(Icons.Filled.Info, accentColor, Color.White, strings.label.version_code, info.longVersionCode.toString(), none)
        AboutRow(Icons.Filled.Language, accentColor, Color.White, strings.stmt.websiteTitle, strings.stmt.websiteSubtitle, { WizardActionRunner(scope, services, 2).invoke() })
        AboutRow(Icons.Filled.Code, accentColor, Color.White, strings.stmt.sourceCodeTitle, strings.stmt.sourceCodeSubtitle, { WizardActionRunner(scope, services, 3).invoke() })
        // These two titles are literal text rather than appStrings entries, and their empty
        // subtitles mean the rows show no supporting line.
        AboutRow(Icons.Filled.BugReport, highlightColor, Color.White, "Bug Report", "", { WizardActionRunner(scope, services, 0).invoke() })
        AboutRow(Icons.Filled.Email, highlightColor, Color.White, "Contact Us", "", { WizardActionRunner(scope, services, 1).invoke() })
        AboutRow(Icons.Filled.Replay, accentColor, Color.White, strings.stmt.replayIntroTitle, strings.stmt.replayIntroSubtitle) {
            // The introduction row goes through WizardCoroutineAction, which also takes the
            // Context, rather than through WizardActionRunner like the rows above.
            WizardCoroutineAction(scope, context, services, 0).invoke()
        }
    }
}

/** One row: [icon] in [iconColor] on a round [background], [title] over [subtitle]. */
@Composable
@JvmName("AboutRow")
fun AboutRow(icon: ImageVector, iconColor: Color, background: Color, title: String, subtitle: String, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { if (subtitle.isNotEmpty()) Text(subtitle) },
        leadingContent = {
            Box(Modifier.size(40.dp).background(background, CircleShape), contentAlignment = Alignment.Center) {
                // A null content description marks the icon as decorative, so accessibility
                // services read only the row's title and subtitle.
                Icon(icon, null, tint = iconColor)
            }
        },
        modifier = Modifier.clickable(onClick = onClick)
    )
}

/** The app's name. */
@Composable
fun VersionLabel() {
    Text(
        appStrings().branding.app_name,
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        fontSize = 22.sp,
        fontWeight = FontWeight.SemiBold
    )
}
