/*
 * Holds four consecutive int identifiers, 2130837534 through 2130837537, as mutable static fields.
 */
package app.resources;

public final class DrawableResourceIds {
    public static int drawableA = 2130837534;
    public static int drawableB = 2130837535;
    public static int drawableC = 2130837536;
    public static int drawableD = 2130837537;
}
