/*
 * Screen that edits the settings of one edge position, pos.
 */
package app.gesture.coroutine

import app.gesture.settings.EdgePos

data class EdgeEditPage(val pos: EdgePos) : Screen
