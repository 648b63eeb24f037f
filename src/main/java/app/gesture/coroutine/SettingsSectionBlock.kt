package app.gesture.coroutine

/** A value [SyncContinuation] keeps across suspension. */
interface SettingsSectionBlock
