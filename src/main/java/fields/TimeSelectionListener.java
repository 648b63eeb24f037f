/*
 * Callbacks for selecting, deleting and updating a Padding span, plus setLabel.
 */
package fields;

public interface TimeSelectionListener extends LabelSink {
    void onSelect(Padding span);

    void onDelete(Padding span);

    void onUpdate(Padding span);
}
