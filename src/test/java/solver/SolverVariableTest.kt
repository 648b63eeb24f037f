/*
 * Tests SolverVariable's client rows: a repeated add is ignored, a removal shifts later rows down,
 * and reset empties the rows and sets type to 5.
 */
package solver

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SolverVariableTest {
    @Test
    fun addsAndRemovesClientRowsAndResets() {
        val variable = SolverVariable(1)
        val rows = List(17) { ArrayRow() }
        rows.forEach { variable.addClientRow(it) }
        // Adding rows[0] a second time must leave the count at 17.
        variable.addClientRow(rows[0])
        assertEquals(17, variable.clientCount)
        variable.removeClientRow(rows[0])
        assertEquals(16, variable.clientCount)
        assertSame(rows[1], variable.clientRows[0])
        variable.reset()
        assertEquals(0, variable.clientCount)
        assertNull(variable.clientRows[0])
        assertEquals(5, variable.type)
    }
}
