package fields;

/**
 * Callbacks for repeat and time changes, and for reset, start and stop.
 */
public interface AlarmCallbacks extends LabelSink {
    void onRepeatChanged(TimeRepeat timeRepeat);

    void onTimeChanged(TimeSpan timeSpan);

    void onReset();

    void onStart(TimeSpan timeSpan);

    void onStop(TimeSpan timeSpan);
}
