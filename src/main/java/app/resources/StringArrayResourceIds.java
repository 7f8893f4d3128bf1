/*
 * Holds int identifiers in an uppercase group and a lowercase group as static, non-final fields,
 * with no methods. Callers read them by name at run time rather than through inlined constants.
 * All values are distinct, so each maps back to one field.
 */
package app.resources;

public final class StringArrayResourceIds {

    public static int stringArrayUpperA = 2132017987;
    public static int stringArrayUpperB = 2132017988;
    public static int stringArrayUpperC = 2132017989;
    public static int stringArrayUpperD = 2132017990;
    public static int stringArrayUpperE = 2132017991;
    public static int stringArrayUpperF = 2132017992;
    public static int stringArrayUpperG = 2132017993;
    public static int stringArrayUpperH = 2132017994;
    public static int stringArrayUpperI = 2132017996;
    public static int stringArrayUpperJ = 2132017997;
    public static int stringArrayUpperK = 2132017998;
    public static int stringArrayUpperL = 2132018005;
    /**
     * stringArrayUpperM through stringArrayUpperT form a second unbroken run, 2132018009 to
     * 2132018016.
     */
    public static int stringArrayUpperM = 2132018009;
    public static int stringArrayUpperN = 2132018010;
    public static int stringArrayUpperO = 2132018011;
    public static int stringArrayUpperP = 2132018012;
    public static int stringArrayUpperQ = 2132018013;
    public static int stringArrayUpperR = 2132018014;
    public static int stringArrayUpperS = 2132018015;
    public static int stringArrayUpperT = 2132018016;
    public static int stringArrayUpperU = 2132018034;
    public static int stringArrayUpperV = 2132018080;

    /**
     * Lowercase values climb with the letter from 2132017221 to 2132017984, and the largest is
     * three below stringArrayUpperA.
     */
    public static int stringArrayA = 2132017221;
    public static int stringArrayB = 2132017233;
    public static int stringArrayC = 2132017234;
    public static int stringArrayD = 2132017235;
    public static int stringArrayE = 2132017240;
    public static int stringArrayF = 2132017311;
    public static int stringArrayG = 2132017365;
    public static int stringArrayH = 2132017841;
    public static int stringArrayI = 2132017924;
    public static int stringArrayJ = 2132017925;
    public static int stringArrayK = 2132017926;
    public static int stringArrayL = 2132017927;
    public static int stringArrayM = 2132017928;
    public static int stringArrayN = 2132017938;
    public static int stringArrayO = 2132017939;
    public static int stringArrayP = 2132017940;
    public static int stringArrayQ = 2132017943;
    public static int stringArrayR = 2132017965;
    public static int stringArrayS = 2132017974;
    public static int stringArrayT = 2132017975;
    public static int stringArrayU = 2132017976;
    public static int stringArrayV = 2132017977;
    public static int stringArrayW = 2132017978;
    public static int stringArrayX = 2132017979;
    public static int stringArrayY = 2132017983;
    public static int stringArrayZ = 2132017984;
}
