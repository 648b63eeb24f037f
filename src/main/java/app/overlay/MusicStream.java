/*
 * Stream type whose shared MUSIC instance is built with value 3 and prints as Music.
 */
package app.overlay;

public final class MusicStream extends StreamType {

    public static final MusicStream MUSIC = new MusicStream(3);

    public MusicStream(int value) {
        super(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicStream)) return false;
        // Equality ignores the value, so new MusicStream(7) equals MUSIC, which agrees with the
        // constant hashCode.
        return true;
    }

    @Override
    public int hashCode() {
        return 811001219;
    }

    public String toString() {
        return "Music";
    }
}
