/*
 * Adds to AlarmCallbacks an onItemAdded callback taking a FormatPiece.
 */
package fields;

import specs.FormatPiece;

public interface ScheduleCallbacks extends AlarmCallbacks {
    void onItemAdded(FormatPiece piece);
}
