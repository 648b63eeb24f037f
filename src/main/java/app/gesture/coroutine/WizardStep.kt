/*
 * Fixes the step order; moving an entry changes the ordinals the introduction reads.
 */
package app.gesture.coroutine

/**
 * The introduction's steps, in the order OnboardingRoute reads their ordinals: 0 starts the setup,
 * 1 and 2 are the two pages, 3 finishes it.
 */
enum class WizardStep { Start, Permissions, Presets, Finish }

typealias IntroductionStep = WizardStep
