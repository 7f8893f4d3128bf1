/*
 * Holds eleven int identifiers as static, non-final fields, so callers read the current value at
 * run time rather than a copy inlined at compile time.
 */
package app.resources;

public final class ColorResourceIds {
    public static int colorA = 2131230905;
    public static int colorB = 2131231186;
    public static int colorC = 2131231188;
    public static int colorD = 2131231205;
    public static int colorE = 2131231206;
    public static int colorF = 2131231207;
    public static int colorG = 2131231216;
    public static int colorH = 2131231217;
    public static int colorI = 2131231219;
    public static int colorJ = 2131231225;
    public static int colorK = 2131231241;
}
