/*
 * The introduction's step type is the shared wizard step type.
 */
package app.setup

typealias IntroductionStep = app.gesture.coroutine.WizardStep
