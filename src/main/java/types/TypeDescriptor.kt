package types

/**
 * Names a JVM type by its class name.
 */
class TypeDescriptor(val className: String)
