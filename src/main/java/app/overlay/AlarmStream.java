/*
 * Stream type whose shared ALARM instance is built with value 4 and prints as Alarm.
 */
package app.overlay;

public final class AlarmStream extends StreamType {

    public static final AlarmStream ALARM = new AlarmStream(4);

    public AlarmStream(int value) {
        super(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlarmStream)) return false;
        // Equality ignores the value, so new AlarmStream(7) equals ALARM, which agrees with the
        // constant hashCode.
        return true;
    }

    @Override
    public int hashCode() {
        return 799633839;
    }

    public String toString() {
        return "Alarm";
    }
}
