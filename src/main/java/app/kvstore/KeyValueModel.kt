package app.kvstore

import com.onesignal.common.modeling.Model

/**
 * A model holding a single key and its value.
 */
class KeyValueModel : Model() {
    /**
     * Reading an unset key returns an empty string rather than failing.
     */
    var key: String
        get() = getStringProperty("key") { "" }
        set(value) = setStringProperty("key", value)

    // Using AnyProperty to handle any type of value dynamically
    var value: Any
        get() = getAnyProperty("value") { "" }
        set(value) = setAnyProperty("value", value, forceChange = true)
}
