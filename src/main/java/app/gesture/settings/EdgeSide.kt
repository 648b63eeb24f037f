package app.gesture.settings

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming a constant breaks previously stored values.
 */
@Serializable
enum class EdgeSide { Bottom, Top, Left, Right }
