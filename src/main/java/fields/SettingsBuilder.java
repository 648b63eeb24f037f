/*
 * Exposes a FormatStructure, registers Function1 callbacks one by key or several at once, and
 * returns a builder from withDefaults.
 */
package fields;

import options.FormatStructure;

public interface SettingsBuilder extends LabelSink {
    FormatStructure getSettings();

    void putCallback(String key, kotlin.jvm.functions.Function1 value);

    void addCallbacks(kotlin.jvm.functions.Function1[] callbacks, kotlin.jvm.functions.Function1 callback);

    SettingsBuilder withDefaults();
}
