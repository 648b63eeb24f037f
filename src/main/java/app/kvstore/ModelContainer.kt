package app.kvstore

import com.onesignal.common.modeling.SimpleModelStore

/**
 * Model store whose models are created as [KeyValueModel].
 */
open class ModelContainer : SimpleModelStore<KeyValueModel>({ KeyValueModel() })
