/*
 * Push appends, pop drops the last entry and current reads the last, so the newest push is the one
 * shown.
 */
package app.gesture.coroutine

import androidx.compose.runtime.mutableStateListOf

/**
 * The app's back stack of [Screen]s. The top one is the screen shown; Compose reads [backStack] as
 * state, so a push or pop redraws the frame.
 */
class Navigator {
    val backStack = mutableStateListOf<Screen>()

    val current: Screen? get() = backStack.lastOrNull()

    /**
     * There is no duplicate check, so pushing the screen already on top stacks a second copy.
     */
    fun push(screen: Screen) {
        backStack.add(screen)
    }

    /** Removes the top screen. False once the stack is empty, so `while (pop()) {}` ends. */
    fun pop(): Boolean = backStack.removeLastOrNull() != null

    // The same push and pop under the names their callers use.
    fun navigate(screen: Screen) = push(screen)

    fun back(): Boolean = pop()

    /**
     * True even with a single screen left, so a pop after it can empty the stack.
     */
    fun canPop(): Boolean = backStack.isNotEmpty()
}
