/*
 * Walks the map's nodes from the head and reads the live links on each step, so nodes appended
 * later are still reached. LinkedMap.remove calls onRemoved before unlinking, which lets the
 * iterator move off the node.
 */
package collections;

import java.util.Iterator;

// Iterator over the map's nodes that stays valid when the node it points to is removed.
public final class ListenedIterator extends RemovalListener implements Iterator {
    public final LinkedMap map;
    public boolean beforeStart;
    public Node current;

    public ListenedIterator(final LinkedMap map) {
        this.map = map;
        this.beforeStart = true;
    }

    @Override
    public final void onRemoved(final Node node) {
        // If the current node is removed, step back to its predecessor so the next call yields the
        // successor; removing the head resets to before-start, so next returns the new head.
        if (node == this.current) {
            this.current = this.current.prev;
            this.beforeStart = (this.current == null);
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.beforeStart) {
            return this.map.head != null;
        }
        return this.current != null && this.current.next != null;
    }

    @Override
    public final Object next() {
        if (this.beforeStart) {
            this.beforeStart = false;
            this.current = this.map.head;
        } else {
            this.current = ((this.current != null) ? this.current.next : null);
        }
        return this.current;
    }
}
