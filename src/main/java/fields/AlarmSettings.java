/*
 * Gets and sets volume level, repeat count and sound id as boxed Integers and enabled as a
 * Boolean.
 */
package fields;

public interface AlarmSettings {
    void setVolumeLevel(Integer n);

    void setRepeatCount(Integer n);

    Integer getVolumeLevel();

    Integer getRepeatCount();

    Integer getSoundId();

    Boolean getEnabled();

    void setEnabled(Boolean b);

    void setSoundId(Integer n);
}
