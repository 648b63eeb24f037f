/*
 * Keeps key-value nodes in a doubly linked list in insertion order and looks keys up by linear
 * scan. putIfAbsent appends at the tail. remove first tells every registered iterator about the
 * node it removes, then unlinks it. Every iterator handed out, including those made inside equals,
 * hashCode and toString, goes into a weak-keyed map, so registration alone does not keep it alive.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {
    /**
     * Keys are the iterators notified by remove; the Boolean values are placeholders and are never
     * read.
     */
    public final WeakHashMap listeners;
    /**
     * Counts nodes; it changes only when putIfAbsent appends or remove finds its key.
     */
    public int size;
    public Node head;
    public Node tail;

    public LinkedMap() {
        this.listeners = new WeakHashMap<Object, Object>();
        this.size = 0;
    }

    public Node find(final Object other) {
        // Calls equals on each stored key, so a node holding a null key makes this throw
        // NullPointerException.
        for (Node head = this.head; head != null; head = head.next) {
            if (head.key.equals(other)) {
                return head;
            }
        }
        return null;
    }

    /** Appends key and value, or returns the value already stored under key (then nothing changes). */
    public Object putIfAbsent(final Object key, final Object value) {
        final Node found = this.find(key);
        if (found != null) {
            return found.value;
        }
        final Node node = new Node(key, value);
        ++this.size;
        // An empty list has no tail, so the new node becomes both head and tail.
        if (this.tail == null) {
            this.head = node;
        } else {
            this.tail.next = node;
            node.prev = this.tail;
        }
        this.tail = node;
        return null;
    }

    /** An iterator that also reaches the nodes added after it was made. */
    public ListenedIterator iteratorWithAdditions() {
        final ListenedIterator iterator = new ListenedIterator(this);
        this.listeners.put(iterator, Boolean.FALSE);
        return iterator;
    }

    public Object remove(final Object o) {
        final Node find = this.find(o);
        if (find == null) {
            return null;
        }
        --this.size;
        // Let live iterators step off the node before it is unlinked.
        for (final Object next : this.listeners.keySet()) {
            ((RemovalListener) next).onRemoved(find);
        }
        // Unlinking B from A<->B<->C sets A.next to C and C.prev to A; removing A instead makes B
        // the head, and removing C makes B the tail.
        final Node prev = find.prev;
        if (prev != null) {
            prev.next = find.next;
        }
        else {
            this.head = find.next;
        }
        final Node next2 = find.next;
        if (next2 != null) {
            next2.prev = prev;
        }
        else {
            this.tail = prev;
        }
        find.next = null;
        find.prev = null;
        return find.value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedMap)) {
            return false;
        }
        final LinkedMap linkedMap = (LinkedMap) o;
        if (this.size != linkedMap.size) {
            return false;
        }
        final Iterator iterator = this.iterator();
        final Iterator iterator2 = linkedMap.iterator();
        final EntryIterator entryIterator = (EntryIterator) iterator;
        final EntryIterator entryIterator2 = (EntryIterator) iterator2;
        while (true) {
            // Entries are compared pairwise in list order, so the same pairs inserted in a
            // different order make the maps unequal.
            if (!entryIterator.hasNext() || !entryIterator2.hasNext()) {
                break;
            }
            final Map.Entry entry = (Map.Entry) entryIterator.next();
            final Object entry2 = entryIterator2.next();
            if ((entry == null && entry2 != null) || (entry != null && !entry.equals(entry2))) {
                return false;
            }
        }
        return !entryIterator.hasNext() && !entryIterator2.hasNext();
    }

    @Override
    public final int hashCode() {
        // Sums entry hashes, which ignores order, so maps that equals treats as different can
        // still share a hash.
        int n = 0;
        final Iterator iterator = this.iterator();
        while (true) {
            final EntryIterator entryIterator = (EntryIterator) iterator;
            if (!entryIterator.hasNext()) {
                break;
            }
            n += ((Map.Entry) entryIterator.next()).hashCode();
        }
        return n;
    }

    @Override
    public final Iterator iterator() {
        // Each call registers a new iterator, so remove notifies it for as long as it stays
        // reachable.
        final EntryIterator entryIterator = new EntryIterator(this.head, this.tail, 0);
        this.listeners.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override
    public final String toString() {
        // Formats entries as [e1, e2] using each entry's toString; an empty map gives [].
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        final Iterator iterator = this.iterator();
        while (true) {
            final EntryIterator entryIterator = (EntryIterator) iterator;
            if (!entryIterator.hasNext()) {
                break;
            }
            sb.append(((Map.Entry) entryIterator.next()).toString());
            if (entryIterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
