package fields;

import options.ParseOptions;

/**
 * Builder exposing parse options, keyed callbacks and defaults, plus a label.
 */
public interface SettingsBuilder extends LabelSink {
    ParseOptions getSettings();

    void putCallback(String key, J7.k_2 value);

    void addCallbacks(J7.k_2[] callbacks, J7.k_2 callback);

    SettingsBuilder withDefaults();
}
