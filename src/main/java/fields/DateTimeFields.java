/*
 * Gets and sets hour, minute, second and millisecond as boxed Integers.
 */
package fields;

public interface DateTimeFields {
    void setHour(Integer n);

    Integer getHour();

    void setMinute(Integer n);

    Integer getMinute();

    void setSecond(Integer n);

    Integer getSecond();

    Integer getMillisecond();

    void setMillisecond(Integer n);
}
