/*
 * Subclasses implement onRemoved to receive the node that is about to go.
 */
package collections;

/** Told by a LinkedMap before one of its nodes is unlinked. */
public abstract class RemovalListener {
    public abstract void onRemoved(Node node);
}
