/*
 * Callbacks for ringtone changes and for a time being added, removed or updated, plus setLabel.
 */
package fields;

public interface ItemListener extends LabelSink {
    void onRingtoneChanged(OffsetFormat offsetFormat);

    void onTimeAdded(Padding padding);

    void onTimeRemoved(Padding padding);

    void onTimeUpdated(Padding padding);
}
