/*
 * Joins ItemListener and AlarmCallbacks into one type without adding members.
 */
package fields;

public interface AlarmEventListener extends ItemListener, AlarmCallbacks {
}
