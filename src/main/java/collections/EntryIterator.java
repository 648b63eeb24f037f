/*
 * A removal-aware iterator over linked nodes. It holds the next node to return and the last node
 * it may reach. onRemoved moves either one off a node being unlinked, and removing both at once
 * ends the iteration.
 */
package collections;

import java.util.Iterator;

/**
 * Iterates the nodes from start to end, ascending (kind 0) along next or descending (kind 1) along
 * prev. Once registered with the map it stays valid when nodes are removed.
 */
public class EntryIterator extends RemovalListener implements Iterator {
    private Node expectedEnd;
    private Node nextNode;
    private final int kind;

    public EntryIterator(final Node start, final Node expectedEnd, final int kind) {
        this.expectedEnd = expectedEnd;
        this.nextNode = start;
        this.kind = kind;
    }

    private Node forward(final Node node) {
        return this.kind == 0 ? node.next : node.prev;
    }

    private Node backward(final Node node) {
        return this.kind == 0 ? node.prev : node.next;
    }

    @Override
    public boolean hasNext() {
        return this.nextNode != null;
    }

    @Override
    public void onRemoved(final Node node) {
        // The removed node is the last one left to return, so nothing remains.
        if (this.expectedEnd == node && node == this.nextNode) {
            this.nextNode = null;
            this.expectedEnd = null;
        }
        if (this.expectedEnd == node) {
            // The end steps back one node, so iteration stops before the removed one.
            this.expectedEnd = backward(this.expectedEnd);
        }
        if (this.nextNode == node) {
            // Computed from the removed node's forward link after the end has moved. That link
            // must therefore still be intact when this runs.
            this.nextNode = following();
        }
    }

    private Node following() {
        if (this.nextNode == this.expectedEnd || this.expectedEnd == null) {
            return null;
        }
        return forward(this.nextNode);
    }

    @Override
    public Object next() {
        // Returns null when hasNext is false, instead of throwing.
        final Node result = this.nextNode;
        this.nextNode = following();
        return result;
    }
}
