package app.service

/** The overlay service's controller under the name the settings screen uses. */
typealias ServiceController = control.ServiceController
