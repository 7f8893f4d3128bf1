/*
 * Holds seven int identifiers as mutable static fields, rising in letter order from 2131099741 to
 * 2131100473.
 */
package app.resources;

public final class BoolResourceIds {
    public static int boolA = 2131099741;
    public static int boolB = 2131099769;
    public static int boolC = 2131100417;
    public static int boolD = 2131100442;
    public static int boolE = 2131100469;
    public static int boolF = 2131100470;
    public static int boolG = 2131100473;
}
