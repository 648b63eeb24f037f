/*
 * Gets and sets hour, minute, volume and duration as boxed Integers, plus an AmPmMarker and a
 * DecimalFraction fraction of second; boxed types allow null values.
 */
package fields;

import tones.DecimalFraction;

public interface AlarmFields {
    void setHour(Integer n);

    AmPmMarker getAmPm();

    void setMinute(Integer n);

    Integer getHour();

    void setFractionOfSecond(DecimalFraction fractionOfSecond);

    void setVolume(Integer n);

    DecimalFraction getFractionOfSecond();

    Integer getMinute();

    void setAmPm(AmPmMarker amPm);

    void setDuration(Integer n);

    Integer getDuration();

    Integer getVolume();
}
