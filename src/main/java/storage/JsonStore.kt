package storage

/** The settings store under the name MultiActionHandler uses. */
typealias JsonStore = app.datastore.SettingsStore
