/*
 * A variable of a linear solver that keeps track of the rows that reference it. Rows register and
 * unregister through addClientRow and removeClientRow. setConstant and removeFromRows hand the
 * variable to every registered row and then empty the list, and reset returns the object to its
 * initial state for reuse. Variables are ordered by id.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable<Object> {
    public float constant;
    public int id = -1;
    public int index = -1;
    public boolean inUse;
    public boolean isConstant = false;
    public int pivotCount = 0;
    public int type;
    public int clientCount = 0;
    public int usageCount = 0;
    public final float[] rowsCache = new float[9];
    public final float[] tempRow = new float[9];
    /**
     * Grows by doubling when full: a seventeenth distinct row copies the 16 slots into an array of
     * 32.
     */
    public ArrayRow[] clientRows = new ArrayRow[16];

    public SolverVariable(int i) {
        this.type = i;
    }

    public final void addClientRow(ArrayRow row) {
        // Rows are compared by identity, so adding the same row twice keeps only one entry.
        for (int j = 0; j < this.clientCount; j++) {
            if (this.clientRows[j] == row) {
                return;
            }
        }
        ArrayRow[] arr = this.clientRows;
        int j2 = this.clientCount;
        if (j2 >= arr.length) {
            this.clientRows = Arrays.copyOf(arr, arr.length * 2);
        }
        ArrayRow[] arr2 = this.clientRows;
        int j3 = this.clientCount;
        arr2[j3] = row;
        this.clientCount = j3 + 1;
    }

    public final void removeClientRow(ArrayRow row) {
        int count = this.clientCount;
        int j = 0;
        while (true) {
            if (j >= count) {
                break;
            } else if (this.clientRows[j] == row) {
                // Later entries shift one slot left, so order is kept. Removing b from [a, b, c]
                // leaves [a, c] with a count of 2; a row that was never registered changes
                // nothing.
                while (j < count - 1) {
                    ArrayRow[] arrays = this.clientRows;
                    arrays[j] = arrays[j + 1];
                    j++;
                }
                this.clientCount--;
                return;
            } else {
                j++;
            }
        }
    }

    public final void reset() {
        this.type = 5;
        this.usageCount = 0;
        this.id = -1;
        this.index = -1;
        this.constant = 0.0f;
        this.isConstant = false;
        int m = this.clientCount;
        for (int k = 0; k < m; k++) {
            this.clientRows[k] = null;
        }
        this.clientCount = 0;
        this.pivotCount = 0;
        this.inUse = false;
        Arrays.fill(this.tempRow, 0.0f);
    }

    @Override
    public final int compareTo(Object other) {
        // Orders by ascending id; ids 3 and 7 give -4.
        return this.id - ((SolverVariable) other).id;
    }

    public final void setConstant(LinearSystem system, float value) {
        this.constant = value;
        this.isConstant = true;
        int m = this.clientCount;
        this.index = -1;
        for (int k = 0; k < m; k++) {
            this.clientRows[k].updateFromSystem(system, this, false);
        }
        this.clientCount = 0;
    }

    public final void removeFromRows(LinearSystem system, ArrayRow definition) {
        int m = this.clientCount;
        for (int k = 0; k < m; k++) {
            this.clientRows[k].removeFromSystem(system, definition, false);
        }
        this.clientCount = 0;
    }

    @Override
    public final String toString() {
        // A variable whose id was never assigned prints "-1".
        return "" + this.id;
    }
}
