/*
 * Wraps one topic as three final fields; TopicsClient builds these from the platform's Topic
 * objects.
 */
package app.measurement;

/**
 * Immutable topic value. equals and
 * hashCode both use all three fields.
 */
public final class TopicValue {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    /**
     * The code comes first here, then the two versions, which is not the field order.
     */
    public TopicValue(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // False for null and for any other type; no subclass can exist because the class is final.
        if (!(obj instanceof TopicValue)) {
            return false;
        }
        TopicValue other = (TopicValue) obj;
        return this.taxonomyVersion == other.taxonomyVersion && this.modelVersion == other.modelVersion && this.topicCode == other.topicCode;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode of a small positive value is the value itself. So code 10 with versions 1
        // and 2 gives (1*31 + 2)*31 + 10 = 1033.
        return Integer.hashCode(this.topicCode) + (Long.hashCode(this.taxonomyVersion) * 31 + Long.hashCode(this.modelVersion)) * 31;
    }

    @Override
    public final String toString() {
        // The same values give "Topic { TaxonomyVersion=1, ModelVersion=2, TopicCode=10 }".
        return "Topic { " +
                new StringBuilder("TaxonomyVersion=").append(this.taxonomyVersion).append(", ModelVersion=").append(this.modelVersion)
                .append(", TopicCode=").append(this.topicCode).append(" }");
    }
}
