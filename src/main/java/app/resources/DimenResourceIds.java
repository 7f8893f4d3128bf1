/*
 * Holds a table of int identifiers in three lettered groups (uppercase, lowercase and 0-suffixed
 * lowercase) plus dimenUpperA0. Each is a static, non-final field read by name from elsewhere, and
 * the class has no methods. Every value in the class is distinct.
 */
package app.resources;

/**
 * The fields are not compile-time constants. A read from another class fetches the field at run
 * time, and any reassignment is seen by all later reads.
 */
public final class DimenResourceIds {

    /**
     * Uppercase values start at 2131165767, one above dimenZ, and climb with the letter to
     * 2131165855 for dimenUpperZ.
     */
    public static int dimenUpperA = 2131165767;
    /**
     * Declaration order does not follow value order here. At 2131166037 this is the largest value
     * in the class, one above dimenZ0, so code must not assume that neighbouring fields hold
     * neighbouring values.
     */
    public static int dimenUpperA0 = 2131166037;
    public static int dimenUpperB = 2131165768;
    public static int dimenUpperC = 2131165769;
    public static int dimenUpperD = 2131165770;
    public static int dimenUpperE = 2131165771;
    public static int dimenUpperF = 2131165820;
    public static int dimenUpperG = 2131165821;
    public static int dimenUpperH = 2131165822;
    public static int dimenUpperI = 2131165828;
    public static int dimenUpperJ = 2131165831;
    public static int dimenUpperK = 2131165836;
    public static int dimenUpperL = 2131165837;
    public static int dimenUpperM = 2131165838;
    public static int dimenUpperN = 2131165839;
    public static int dimenUpperO = 2131165840;
    public static int dimenUpperP = 2131165841;
    public static int dimenUpperQ = 2131165842;
    public static int dimenUpperR = 2131165843;
    public static int dimenUpperS = 2131165844;
    public static int dimenUpperT = 2131165845;
    public static int dimenUpperU = 2131165849;
    public static int dimenUpperV = 2131165850;
    public static int dimenUpperW = 2131165852;
    public static int dimenUpperX = 2131165853;
    public static int dimenUpperY = 2131165854;
    public static int dimenUpperZ = 2131165855;

    /**
     * Declarations interleave two bands. Plain letters run from 2131165305 to 2131165766, and
     * 0-suffixed letters run from 2131165857 to 2131166036, so every 0-suffixed value is larger
     * than every uppercase one.
     */
    public static int dimenA = 2131165305;
    public static int dimenA0 = 2131165857;
    public static int dimenB = 2131165306;
    public static int dimenB0 = 2131165858;
    public static int dimenC = 2131165307;
    public static int dimenC0 = 2131165860;
    public static int dimenD = 2131165312;
    public static int dimenD0 = 2131165866;
    public static int dimenE = 2131165313;
    public static int dimenE0 = 2131165898;
    public static int dimenF = 2131165315;
    public static int dimenF0 = 2131165899;
    public static int dimenG = 2131165316;
    public static int dimenG0 = 2131165901;
    public static int dimenH = 2131165320;
    public static int dimenH0 = 2131165905;
    public static int dimenI = 2131165324;
    public static int dimenI0 = 2131165906;
    public static int dimenJ = 2131165325;
    public static int dimenJ0 = 2131165907;
    public static int dimenK = 2131165330;
    public static int dimenK0 = 2131165919;
    public static int dimenL = 2131165345;
    public static int dimenL0 = 2131165920;
    public static int dimenM = 2131165346;
    public static int dimenM0 = 2131165921;
    public static int dimenN = 2131165352;
    public static int dimenN0 = 2131165922;
    public static int dimenO = 2131165470;
    public static int dimenO0 = 2131165923;
    public static int dimenP = 2131165474;
    public static int dimenP0 = 2131165945;
    public static int dimenQ = 2131165490;
    public static int dimenQ0 = 2131165947;
    public static int dimenR = 2131165525;
    public static int dimenR0 = 2131165976;
    public static int dimenS = 2131165527;
    public static int dimenS0 = 2131165977;
    public static int dimenT = 2131165529;
    public static int dimenT0 = 2131165978;
    public static int dimenU = 2131165530;
    public static int dimenU0 = 2131166010;
    public static int dimenV = 2131165617;
    public static int dimenV0 = 2131166022;
    public static int dimenW = 2131165745;
    public static int dimenW0 = 2131166028;
    public static int dimenX = 2131165746;
    public static int dimenX0 = 2131166034;
    public static int dimenY = 2131165752;
    public static int dimenY0 = 2131166035;
    public static int dimenZ = 2131165766;
    public static int dimenZ0 = 2131166036;
}
