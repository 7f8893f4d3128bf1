/*
 * Holds fifteen int identifiers as static, non-final fields, none of which equals any value in
 * StringArrayResourceIds.
 */
package app.resources.legacy;

public final class StringResourceIds {
    public static int stringResourceA = 2132017267;
    public static int stringResourceB = 2132017268;
    public static int stringResourceC = 2132017269;
    public static int stringResourceD = 2132017270;
    public static int stringResourceE = 2132017271;
    public static int stringResourceF = 2132017272;
    public static int stringResourceG = 2132017273;
    public static int stringResourceH = 2132017274;
    public static int stringResourceI = 2132017276;
    public static int stringResourceJ = 2132017277;
    public static int stringResourceK = 2132017278;
    public static int stringResourceL = 2132017279;
    public static int stringResourceM = 2132017280;
    public static int stringResourceN = 2132017281;
    public static int stringResourceO = 2132017282;
}
