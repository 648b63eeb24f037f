/*
 * Stream type whose shared SYSTEM instance is built with value 1 and prints as System.
 */
package app.overlay;

public final class SystemStream extends StreamType {

    public static final SystemStream SYSTEM = new SystemStream(1);

    public SystemStream(int value) {
        super(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemStream)) return false;
        // Equality ignores the value, so new SystemStream(7) equals SYSTEM, which agrees with the
        // constant hashCode.
        return true;
    }

    @Override
    public int hashCode() {
        return -453286255;
    }

    public String toString() {
        return "System";
    }
}
