/*
 * Checks that LinkedMap iteration goes on past a removed current entry, and that an iterator with
 * additions sees entries put after it was made.
 */
package collections

import org.junit.Assert.assertEquals
import org.junit.Test

class LinkedMapTest {
    @Test
    fun iterationGoesOnWhenTheCurrentEntryIsRemoved() {
        val map = LinkedMap()
        listOf("a", "b", "c", "d").forEachIndexed { i, k -> map.putIfAbsent(k, i) }
        val seen = mutableListOf<Any>()
        for (entry in map) {
            val key = (entry as Node).key
            seen += key
            if (key == "b") map.remove("b")
        }
        assertEquals(listOf("a", "b", "c", "d"), seen)
        val withAdditions = map.iteratorWithAdditions()
        assertEquals("a", (withAdditions.next() as Node).key)
        map.remove("a")
        map.putIfAbsent("e", 4)
        // a and b are gone, so the rest are c, d and the new e.
        assertEquals(listOf("c", "d", "e"), withAdditions.asSequence().map { (it as Node).key }.toList())
        assertEquals("[c=2, d=3, e=4]", map.toString())
    }
}
