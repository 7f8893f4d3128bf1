/*
 * Holds int identifiers in an uppercase group and a lowercase group as static, non-final fields,
 * with no methods, and all values are distinct.
 */
package app.resources;

public final class ThemeResourceIds {
    /**
     * Uppercase values run from 2132083846 to 2132083913, starting one above themeZ even though
     * they are declared first.
     */
    public static int themeUpperA = 2132083846;
    public static int themeUpperB = 2132083870;
    public static int themeUpperC = 2132083903;
    public static int themeUpperD = 2132083905;
    public static int themeUpperE = 2132083913;

    /**
     * Lowercase values climb with the letter from 2132083053, except at themeT and themeU. themeT
     * holds 2132083831 and themeU holds 2132083827, so letter order is not value order.
     */
    public static int themeA = 2132083053;
    public static int themeB = 2132083133;
    public static int themeC = 2132083207;
    public static int themeD = 2132083308;
    public static int themeE = 2132083355;
    public static int themeF = 2132083555;
    public static int themeG = 2132083620;
    public static int themeH = 2132083621;
    public static int themeI = 2132083622;
    public static int themeJ = 2132083624;
    public static int themeK = 2132083629;
    public static int themeL = 2132083630;
    public static int themeM = 2132083759;
    public static int themeN = 2132083761;
    public static int themeO = 2132083764;
    public static int themeP = 2132083804;
    public static int themeQ = 2132083805;
    public static int themeR = 2132083813;
    public static int themeS = 2132083825;
    public static int themeT = 2132083831;
    public static int themeU = 2132083827;
    public static int themeV = 2132083837;
    public static int themeW = 2132083838;
    public static int themeX = 2132083839;
    public static int themeY = 2132083841;
    public static int themeZ = 2132083845;
}
