package app.measurement;

/**
 * Immutable topic value: TaxonomyVersion in a, ModelVersion in b, TopicCode in c. equals and
 * hashCode both use all three fields.
 */
public final class TopicValue {
    public final long a;
    public final long b;
    public final int c;

    /**
     * The code comes first here, then the two versions, which is not the field order.
     */
    public TopicValue(int c, long a, long b) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicValue)) {
            return false;
        }
        TopicValue other = (TopicValue) obj;
        return this.a == other.a && this.b == other.b && this.c == other.c;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.c) + (Long.hashCode(this.a) * 31 + Long.hashCode(this.b)) * 31;
    }

    @Override
    public final String toString() {
        return "Topic { " +
                new StringBuilder("TaxonomyVersion=").append(this.a).append(", ModelVersion=").append(this.b)
                .append(", TopicCode=").append(this.c).append(" }");
    }
}
