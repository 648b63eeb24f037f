package views

import android.content.Context
import android.view.View

/**
 * An overlay's edge view, the one ViewRemover takes off the window manager.
 */
open class ViewHandle(context: Context) : View(context)
