/*
 * Adds to ItemListener a setSchedule method taking a FormatPiece.
 */
package fields;

import specs.FormatPiece;

public interface ScheduleUpdater extends ItemListener {
    void setSchedule(FormatPiece piece);
}
