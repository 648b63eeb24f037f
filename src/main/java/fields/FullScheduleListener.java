/*
 * Joins ScheduleUpdater, ScheduleCallbacks and AlarmEventListener without adding members.
 */
package fields;

public interface FullScheduleListener extends ScheduleUpdater, ScheduleCallbacks, AlarmEventListener {
}
