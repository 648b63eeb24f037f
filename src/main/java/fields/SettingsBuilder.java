package fields;

import options.ParseOptions;

/**
 * Builder exposing parse options, keyed callbacks and defaults, plus a label.
 */
public interface SettingsBuilder extends LabelSink {
    ParseOptions getSettings();

    void putCallback(String key, kotlin.jvm.functions.Function1 value);

    void addCallbacks(kotlin.jvm.functions.Function1[] callbacks, kotlin.jvm.functions.Function1 callback);

    SettingsBuilder withDefaults();
}
