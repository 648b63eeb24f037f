package fields;

import tones.Ringtone;

/**
 * Alarm properties, with numbers boxed as Integer, so callers must allow for null values.
 */
public interface AlarmFields {
    void setHour(Integer n);

    DaySet getDays();

    void setMinute(Integer n);

    Integer getHour();

    void setRingtone(Ringtone ringtone);

    void setVolume(Integer n);

    Ringtone getRingtone();

    Integer getMinute();

    void setDays(DaySet daySet);

    void setDuration(Integer n);

    Integer getDuration();

    Integer getVolume();
}
