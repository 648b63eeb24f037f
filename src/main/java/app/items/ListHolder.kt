/*
 * Pairs an untyped item list with a marker interface that has no members.
 */
package app.items

/** A holder whose items FlowMapper kind 2 narrows to the [MatchingItem]s. */
class ListHolder(val items: List<Any?>)

interface MatchingItem
