/*
 * Stream type whose shared RING instance is built with value 2 and prints as Ring.
 */
package app.overlay;

public final class RingStream extends StreamType {

    public static final RingStream RING = new RingStream(2);

    public RingStream(int value) {
        super(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RingStream)) return false;
        // Equality ignores the value, so new RingStream(7) equals RING, which agrees with the
        // constant hashCode.
        return true;
    }

    @Override
    public int hashCode() {
        return 1688866578;
    }

    public String toString() {
        return "Ring";
    }
}
