package fields;

/**
 * Receives select, delete and update of a time span, plus a label.
 */
public interface TimeSelectionListener extends LabelSink {
    void onSelect(TimeSpan span);

    void onDelete(TimeSpan span);

    void onUpdate(TimeSpan span);
}
