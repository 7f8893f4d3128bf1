/*
 * Holds one int identifier as a mutable static field.
 */
package app.resources.legacy;

public final class ResourceIdsOne {
    public static int iconResource = 2131230883;
}
