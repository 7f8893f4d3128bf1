/*
 * Holds a single int identifier as a mutable static field.
 */
package app.resources;

public final class MenuResourceIds {
    public static int menuA = 2131886082;
}
