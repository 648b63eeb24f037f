package fields;

import specs.ScheduleItem;

/**
 * Item listener whose schedule item can also be replaced.
 */
public interface ScheduleUpdater extends ItemListener {
    void setSchedule(ScheduleItem scheduleItem);
}
