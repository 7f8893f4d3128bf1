/*
 * Holds a flat table of int identifiers, one per public static field, for other code to read by
 * field name; no method here reads or writes them. By value the fields fall into three bands that
 * follow the naming: the lowercase-letter group is lowest, then the uppercase-letter group, then
 * the 0-suffixed group.
 */
package app.resources;

/**
 * Every field is static and the class declares no constructor, so the implicit public constructor
 * yields instances with no state of their own. The fields are not final, so javac does not inline
 * them into callers. Each read fetches the current value, and an assignment from any class is seen
 * by every later reader.
 */
public final class AttributeResourceIds {

    /**
     * The uppercase group runs from 2130969399 to 2130969707 in letter order. It starts one above
     * attributeZ, so it follows the lowercase group with no gap and no overlap.
     */
    public static int attributeUpperA = 2130969399;
    public static int attributeUpperB = 2130969412;
    public static int attributeUpperC = 2130969413;
    public static int attributeUpperD = 2130969420;
    public static int attributeUpperE = 2130969423;
    public static int attributeUpperF = 2130969432;
    public static int attributeUpperG = 2130969433;
    public static int attributeUpperH = 2130969434;
    public static int attributeUpperI = 2130969468;
    public static int attributeUpperJ = 2130969471;
    public static int attributeUpperK = 2130969472;
    public static int attributeUpperL = 2130969474;
    public static int attributeUpperM = 2130969476;
    public static int attributeUpperN = 2130969477;
    public static int attributeUpperO = 2130969478;
    public static int attributeUpperP = 2130969482;
    public static int attributeUpperQ = 2130969483;
    public static int attributeUpperR = 2130969484;
    public static int attributeUpperS = 2130969486;
    public static int attributeUpperT = 2130969487;
    public static int attributeUpperU = 2130969490;
    public static int attributeUpperV = 2130969518;
    public static int attributeUpperW = 2130969594;
    public static int attributeUpperX = 2130969705;
    public static int attributeUpperY = 2130969706;
    public static int attributeUpperZ = 2130969707;

    /**
     * Lowercase values climb with the letter from 2130968624 to 2130969398. No value repeats
     * anywhere in the class, so each value maps back to exactly one field name.
     */
    public static int attributeA = 2130968624;
    public static int attributeB = 2130968637;
    public static int attributeC = 2130968646;
    public static int attributeD = 2130968672;
    public static int attributeE = 2130968708;
    public static int attributeF = 2130968709;
    public static int attributeG = 2130968711;
    public static int attributeH = 2130968771;
    public static int attributeI = 2130968802;
    public static int attributeJ = 2130968844;
    public static int attributeK = 2130968845;
    public static int attributeL = 2130968847;
    public static int attributeM = 2130968863;
    public static int attributeN = 2130968865;
    public static int attributeO = 2130968872;
    public static int attributeP = 2130968879;
    public static int attributeQ = 2130968886;
    public static int attributeR = 2130969032;
    public static int attributeS = 2130969034;
    public static int attributeT = 2130969035;
    public static int attributeU = 2130969036;
    public static int attributeV = 2130969038;
    public static int attributeW = 2130969224;
    public static int attributeX = 2130969225;
    public static int attributeY = 2130969393;
    public static int attributeZ = 2130969398;

    /**
     * attributeA0 through attributeG0 are seven consecutive integers, 2130969741 to 2130969747.
     * From H0 on the gaps widen, ending at 2130969918, which is above every other field here.
     */
    public static int attributeA0 = 2130969741;
    public static int attributeB0 = 2130969742;
    public static int attributeC0 = 2130969743;
    public static int attributeD0 = 2130969744;
    public static int attributeE0 = 2130969745;
    public static int attributeF0 = 2130969746;
    public static int attributeG0 = 2130969747;
    public static int attributeH0 = 2130969772;
    public static int attributeI0 = 2130969833;
    public static int attributeJ0 = 2130969863;
    public static int attributeK0 = 2130969874;
    public static int attributeL0 = 2130969918;
}
