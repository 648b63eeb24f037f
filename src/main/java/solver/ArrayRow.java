/*
 * Holds a sparse linear row that the solver rewrites as variables are fixed or substituted; each
 * variable keeps client-row links so the rows using it can be found.
 */
package solver;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of the system: variable = constant + the sum of coefficient * term. Each term variable
 * lists this row among its client rows.
 */
public class ArrayRow {
    public SolverVariable variable;
    public float constant;
    public final HashMap<SolverVariable, Float> terms = new HashMap<>();

    /** Folds a variable that became a constant into this row's constant and drops its term. */
    public void updateFromSystem(LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
        // A variable that is not in the row leaves the row unchanged.
        Float coefficient = this.terms.remove(variable);
        if (coefficient == null) {
            return;
        }
        // Row x = 2 + 3v, with v fixed at 4, becomes x = 14.
        this.constant += coefficient * variable.constant;
        if (removeFromDefinition) {
            variable.removeClientRow(this);
        }
    }

    /** Replaces the term of definition's variable by definition's constant and terms. */
    public void removeFromSystem(LinearSystem system, ArrayRow definition, boolean removeFromDefinition) {
        Float coefficient = this.terms.remove(definition.variable);
        if (coefficient == null) {
            return;
        }
        this.constant += coefficient * definition.constant;
        for (Map.Entry<SolverVariable, Float> term : definition.terms.entrySet()) {
            // merge adds into an existing term: x = 1 + 2y with y = 3 + 4z becomes x = 7 + 8z.
            this.terms.merge(term.getKey(), coefficient * term.getValue(), Float::sum);
            // Every variable now in the row lists this row as a client.
            term.getKey().addClientRow(this);
        }
        if (removeFromDefinition) {
            definition.variable.removeClientRow(this);
        }
    }
}
