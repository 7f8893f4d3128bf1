/*
 * Holds int identifiers in three groups as static, non-final fields, with no methods: uppercase
 * letters, plain lowercase letters, and 0-suffixed lowercase letters A0 to N0. Every value is
 * distinct, so each maps back to one field name.
 */
package app.resources;

/**
 * These are not compile-time constants. A reader in another class fetches the field at run time,
 * and a reassignment is visible to all later reads.
 */
public final class ViewResourceIds {
    /**
     * Uppercase values climb with the letter from 2131362410, one above viewZ, to 2131362462. They
     * therefore sit between the plain lowercase band and the 0-suffixed band.
     */
    public static int viewUpperA = 2131362410;
    public static int viewUpperB = 2131362411;
    public static int viewUpperC = 2131362420;
    public static int viewUpperD = 2131362422;
    public static int viewUpperE = 2131362423;
    public static int viewUpperF = 2131362424;
    public static int viewUpperG = 2131362425;
    public static int viewUpperH = 2131362431;
    public static int viewUpperI = 2131362432;
    public static int viewUpperJ = 2131362433;
    public static int viewUpperK = 2131362434;
    public static int viewUpperL = 2131362435;
    public static int viewUpperM = 2131362436;
    public static int viewUpperN = 2131362439;
    public static int viewUpperO = 2131362441;
    public static int viewUpperP = 2131362442;
    public static int viewUpperQ = 2131362446;
    public static int viewUpperR = 2131362448;
    public static int viewUpperS = 2131362449;
    public static int viewUpperT = 2131362452;
    public static int viewUpperU = 2131362457;
    public static int viewUpperV = 2131362458;
    public static int viewUpperW = 2131362459;
    public static int viewUpperX = 2131362460;
    public static int viewUpperY = 2131362461;
    public static int viewUpperZ = 2131362462;

    /**
     * Declarations interleave two lowercase bands. Plain letters span 2131362000 to 2131362409,
     * and 0-suffixed letters span 2131362544 to 2131362720.
     */
    public static int viewA = 2131362000;
    public static int viewA0 = 2131362544;
    public static int viewB = 2131362030;
    public static int viewB0 = 2131362588;
    public static int viewC = 2131362033;
    public static int viewC0 = 2131362612;
    public static int viewD = 2131362056;
    public static int viewD0 = 2131362613;
    public static int viewE = 2131362066;
    public static int viewE0 = 2131362671;
    public static int viewF = 2131362085;
    public static int viewF0 = 2131362672;
    public static int viewG = 2131362087;
    public static int viewG0 = 2131362674;
    public static int viewH = 2131362088;
    public static int viewH0 = 2131362675;
    public static int viewI = 2131362244;
    public static int viewI0 = 2131362676;
    public static int viewJ = 2131362270;
    public static int viewJ0 = 2131362677;
    public static int viewK = 2131362302;
    public static int viewK0 = 2131362678;
    /**
     * viewL through viewX form an unbroken run from 2131362394 to 2131362406, and viewY then skips
     * 2131362407.
     */
    public static int viewL = 2131362394;
    public static int viewL0 = 2131362679;
    public static int viewM = 2131362395;
    public static int viewM0 = 2131362694;
    public static int viewN = 2131362396;
    public static int viewN0 = 2131362720;
    public static int viewO = 2131362397;
    public static int viewP = 2131362398;
    public static int viewQ = 2131362399;
    public static int viewR = 2131362400;
    public static int viewS = 2131362401;
    public static int viewT = 2131362402;
    public static int viewU = 2131362403;
    public static int viewV = 2131362404;
    public static int viewW = 2131362405;
    public static int viewX = 2131362406;
    public static int viewY = 2131362408;
    public static int viewZ = 2131362409;
}
