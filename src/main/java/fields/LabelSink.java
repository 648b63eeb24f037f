/*
 * Declares one method that accepts a label string.
 */
package fields;

public interface LabelSink {
    void setLabel(String text);
}
