/*
 * The wizard's step type is the shared wizard step type.
 */
package app.wizard

typealias Step = app.gesture.coroutine.WizardStep
