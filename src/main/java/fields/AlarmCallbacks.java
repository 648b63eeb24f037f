/*
 * Callbacks for repeat and time changes, reset, start and stop, plus the inherited setLabel.
 */
package fields;

public interface AlarmCallbacks extends LabelSink {
    void onRepeatChanged(TimeFormat timeFormat);

    void onTimeChanged(Padding padding);

    void onReset();

    void onStart(Padding padding);

    void onStop(Padding padding);
}
