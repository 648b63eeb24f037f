package app.overlay

import java.util.concurrent.Executor

/**
 * Runs what it is given once the activity has drawn.
 */
interface h_2 : Executor
