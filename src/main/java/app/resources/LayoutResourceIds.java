/*
 * Holds three int identifiers as static fields that any class may reassign.
 */
package app.resources;

public final class LayoutResourceIds {
    public static int layoutA = 2131427330;
    public static int layoutB = 2131427377;
    public static int layoutC = 2131427389;
}
