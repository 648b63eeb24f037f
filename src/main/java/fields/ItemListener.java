package fields;

/**
 * Ringtone changes and time span add, remove and update, plus a label.
 */
public interface ItemListener extends LabelSink {
    void onRingtoneChanged(ToneOption toneOption);

    void onTimeAdded(TimeSpan timeSpan);

    void onTimeRemoved(TimeSpan timeSpan);

    void onTimeUpdated(TimeSpan timeSpan);
}
