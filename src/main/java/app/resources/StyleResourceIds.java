/*
 * Holds twenty-six int identifiers, styleA to styleZ, as static, non-final fields. The values are
 * distinct and climb with the letter from 2131558438 to 2131558594.
 */
package app.resources;

/**
 * No field is final, so these are read at run time rather than inlined as constants. An assignment
 * from any class changes what every later reader sees.
 */
public final class StyleResourceIds {
    public static int styleA = 2131558438;
    public static int styleB = 2131558439;
    public static int styleC = 2131558440;
    public static int styleD = 2131558441;
    public static int styleE = 2131558450;
    public static int styleF = 2131558451;
    public static int styleG = 2131558452;
    public static int styleH = 2131558551;
    public static int styleI = 2131558552;
    public static int styleJ = 2131558553;
    public static int styleK = 2131558555;
    public static int styleL = 2131558556;
    public static int styleM = 2131558557;
    public static int styleN = 2131558558;
    public static int styleO = 2131558572;
    public static int styleP = 2131558573;
    public static int styleQ = 2131558574;
    public static int styleR = 2131558576;
    public static int styleS = 2131558578;
    public static int styleT = 2131558581;
    public static int styleU = 2131558582;
    public static int styleV = 2131558583;
    public static int styleW = 2131558584;
    public static int styleX = 2131558587;
    public static int styleY = 2131558588;
    public static int styleZ = 2131558594;
}
