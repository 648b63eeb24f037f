/*
 * Aliases only: each name is the same type as its target, so values pass between the names without
 * any wrapping or conversion.
 */
package app.gesture.coroutine

/** The settings flows under the names their callers use. */
typealias PreferenceFlow = ItemProducer
typealias ConfigFlow = ChannelProducer
typealias SettingsStateFlow = ChannelProducer
typealias MappedFlow = FlowTransformWrapper

/** The running-reduce operation of [FlowTransformWrapper] kind 5. */
typealias ValueComparator = suspend (Any?, Any?) -> Any?
