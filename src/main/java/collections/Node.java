/*
 * Holds one map entry with a key and value fixed at construction; next and prev are public and the
 * owning map sets them, so the entry keeps no rules about its links. setValue always throws
 * UnsupportedOperationException.
 */
package collections;

import java.util.Map;

/** One key/value entry of a LinkedMap, linked to its neighbours. The value cannot be replaced. */
public class Node implements Map.Entry {
    public final Object key;
    public final Object value;
    public Node next;
    public Node prev;

    public Node(final Object key, final Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(final Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Node)) {
            return false;
        }
        final Node node = (Node) o;
        return this.key.equals(node.key) && this.value.equals(node.value);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes by XOR, so two Nodes that are equal by key and value always hash
        // alike.
        return this.key.hashCode() ^ this.value.hashCode();
    }
}
