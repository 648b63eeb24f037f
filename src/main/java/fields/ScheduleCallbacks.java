package fields;

import specs.ScheduleItem;

/**
 * Alarm callbacks plus a notice that a schedule item was added.
 */
public interface ScheduleCallbacks extends AlarmCallbacks {
    void onItemAdded(ScheduleItem scheduleItem);
}
