package solver;

/**
 * The system of rows being solved. Rows and variables receive it when they update one another; the
 * updates here need nothing from it.
 */
public class LinearSystem {
}
