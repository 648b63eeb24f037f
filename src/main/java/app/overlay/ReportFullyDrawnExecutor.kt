package app.overlay

import java.util.concurrent.Executor

/**
 * Runs what it is given once the activity has drawn.
 */
interface ReportFullyDrawnExecutor : Executor
