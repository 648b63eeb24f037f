/*
 * Executes tasks inline instead of handing them to another thread.
 */
package app.measurement

import java.util.concurrent.Executor

/**
 * Runs each task at once on the calling thread, where the ad-services answer arrives.
 */
class TopicsExecutor(val kind: Int) : Executor {
    /**
     * An exception thrown by the task reaches the caller of execute.
     */
    override fun execute(command: Runnable) = command.run()
}
