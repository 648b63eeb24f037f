package transforms

/** The store transforms under the name MultiActionHandler uses. */
typealias SettingsTransform = app.sequence.TransformFunction
