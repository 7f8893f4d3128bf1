/*
 * Stores integer attribute ids in static int arrays, and positions inside those arrays in static
 * int fields, with no methods or logic of its own. A reader pairs an array with an index field
 * named after it. For example, attrs0101000eLen72[attrs0101000eLen72Index55] yields 2130969558.
 * Nothing but the name binds an index field to its array, and one id often sits at different
 * positions in different arrays, so an index is only correct against its own array. Every member
 * is static, so all readers share the same arrays and index values.
 */
package app.resources;

// Attribute id arrays and the positions of single attributes inside them.
// An array is named after its first attribute id, plus its length or its last id where that id is shared;
// an index field is named after the array it points into.
public final class ResourceIds
{

  /**
   * Selects 2130969533 from attrs0101011fLen24. The same id is position 3 of attrs7f03032c,
   * because that array repeats positions 14 to 20 of attrs0101011fLen24. Reading 17 against
   * attrs7f03032c would run past its seven entries and throw ArrayIndexOutOfBoundsException.
   */
  public static int attrs0101011fLen24Index17=17;
  /**
   * attrs7f030052Index0 to Index3 cover all four positions of attrs7f030052. That array holds the
   * consecutive ids 2130968658 to 2130968661, so there a position equals the id minus 2130968658.
   */
  public static int attrs7f030052Index0=0;
  public static int attrs010101b7Index4=4;
  /**
   * Reads 2130968952. attrs7f03016f leaves out 2130968948 between positions 4 and 5, so
   * subtracting the first id, 2130968943, gives 9 for this entry while its real position is 8.
   * Positions have to be counted, not computed.
   */
  public static int attrs7f03016fIndex8=8;
  /**
   * Position 3 of attrs0101000eLen72 is 16843071, the id that opens attrs0101013fLen1 and
   * attrs0101013fLen13 at position 0, so 3 is right for the 72-entry array only.
   */
  public static int attrs0101000eLen72Index3=3;
  /**
   * Points at 2130969558. Positions 49 to 53 hold 2130969543 to 2130969547, the list then jumps to
   * 2130969557 at 54, and 55 is the next entry. Inserting or removing any earlier entry of
   * attrs0101000eLen72 would shift this field and every later index field of that array.
   */
  public static int attrs0101000eLen72Index55=55;
  /**
   * Position 18 of attrs0101011fLen24 is 2130969535. attrs7f03002d holds the same id at 14 and
   * attrs7f03032c at 4, so each array needs its own index for it.
   */
  public static int attrs0101011fLen24Index18=18;
  public static int attrs7f030052Index1=1;
  public static int attrs010101b7Index5=5;
  public static int attrs7f03016fIndex9=9;
  public static int attrs0101000eLen72Index4=4;
  public static int attrs0101000eLen72Index56=56;
  public static int attrs0101011fLen24Index19=19;
  public static int attrs7f0300f0Index0=0;
  public static int attrs7f030052Index2=2;
  public static int attrs010101b7Index6=6;
  public static int attrs0101000eLen72Index5=5;
  public static int attrs0101000eLen72Index57=57;
  public static int attrs0101011fLen24Index20=20;
  public static int attrs7f0300f0Index1=1;
  public static int attrs7f030052Index3=3;
  public static int attrs010101b7Index7=7;
  public static int attrs0101000eLen72Index6=6;
  public static int attrs0101000eLen72Index58=58;
  public static int attrs0101011fLen24Index21=21;
  public static int attrs010101b7Index8=8;
  /**
   * Fields exist only for positions 2 to 6 of attrs0101011fLen8, so positions 0, 1 and 7, holding
   * 16843039, 16843040 and 2130969649, have no index field. Position 2 is 16843840, which is also
   * position 2 of attrs0101011fLen24, since both arrays open with the same three ids.
   */
  public static int attrs0101011fLen8Index2=2;
  public static int attrs0101000eLen72Index7=7;
  public static int attrs0101000eLen72Index59=59;
  /**
   * Last position of the 24-entry array, holding 2130969673. The fields jump from Index21 to
   * Index23, so position 22, which holds 2130969649, has no field of its own.
   */
  public static int attrs0101011fLen24Index23=23;
  public static int attrs7f0300f1Index0=0;
  public static int attrs010101b7Index9=9;
  public static int attrs0101011fLen8Index3=3;
  public static int attrs0101000eLen72Index8=8;
  /**
   * The fields for attrs0101000eLen72 go from Index59 straight to Index62. Positions 60 and 61,
   * holding 2130969641 and 2130969649, have none, and 62 holds 2130969732.
   */
  public static int attrs0101000eLen72Index62=62;
  /**
   * attrs7f030051Index0 to Index21 cover all 22 positions of attrs7f030051. Its ids are not
   * consecutive (2130968657 is followed by 2130968667), so no index can be found by subtracting
   * the first id.
   */
  public static int attrs7f030051Index0=0;
  public static int attrs7f0300f1Index1=1;
  /**
   * attrs01010220Index0 to Index5 cover all six entries. Position 1 is 16843916, and positions 2
   * to 5 run with step one from 2130969696 to 2130969699.
   */
  public static int attrs01010220Index0=0;
  /**
   * attrs01010155Index0 to Index4 cover all five entries. Position 4 is 2130969641, the same id
   * that attrs7f030429Index0 selects from attrs7f030429.
   */
  public static int attrs01010155Index0=0;
  public static int attrs0101011fLen8Index4=4;
  public static int attrs0101000eLen72Index9=9;
  public static int attrs0101000eLen72Index63=63;
  public static int attrs7f030051Index1=1;
  public static int attrs7f0300f1Index2=2;
  public static int attrs01010220Index1=1;
  public static int attrs01010155Index1=1;
  public static int attrs0101011fLen8Index5=5;
  public static int attrs0101000eLen72Index10=10;
  public static int attrs0101000eLen72Index64=64;
  public static int attrs7f030051Index2=2;
  public static int attrs01010220Index2=2;
  /**
   * Fields cover positions 0 to 4 and 6 to 10 of attrs01010107Len11. Position 5, holding
   * 2130968746, has none, though attrs7f0300aaIndex0 reaches the same id through attrs7f0300aa.
   * Positions 0 and 1 agree with attrs01010107Len4, which opens with the same two ids.
   */
  public static int attrs01010107Len11Index0=0;
  public static int attrs01010155Index2=2;
  public static int attrs0101011fLen8Index6=6;
  public static int attrs0101000eLen72Index11=11;
  public static int attrs0101000eLen72Index65=65;
  public static int attrs7f030051Index3=3;
  public static int attrs01010220Index3=3;
  public static int attrs01010107Len11Index1=1;
  public static int attrs01010155Index3=3;
  public static int attrs0101000eLen72Index12=12;
  public static int attrs0101000eLen72Index66=66;
  public static int attrs7f030051Index4=4;
  public static int attrs01010220Index4=4;
  public static int attrs01010107Len11Index2=2;
  public static int attrs01010155Index4=4;
  public static int attrs0101000eLen72Index13=13;
  public static int attrs0101000eLen72Index67=67;
  public static int attrs7f030051Index5=5;
  /**
   * Fields for attrs01010034To7f03050d skip positions 2 and 38, which hold 16842904 and
   * 2130969649. Position 0 is 16842804, the opening id of seven other arrays as well, so a value
   * of 0 reads that id from any of them.
   */
  public static int attrs01010034To7f03050dIndex0=0;
  public static int attrs01010220Index5=5;
  public static int attrs01010107Len11Index3=3;
  public static int attrs0101000eLen72Index14=14;
  public static int attrs0101000eLen72Index68=68;
  public static int attrs7f030051Index6=6;
  public static int attrs01010034To7f03050dIndex1=1;
  public static int attrs01010107Len11Index4=4;
  /**
   * attrs7f030059Index0 to Index13 cover all 14 entries. Position 0 is 2130968665, which sits at 3
   * in attrs0101011fLen24 and at 4 in attrs0101011fLen10.
   */
  public static int attrs7f030059Index0=0;
  /**
   * attrs0101011fLen10Index0 to Index9 cover all ten entries of attrs0101011fLen10, whose last two
   * ids, 2130969641 and 2130969649, sit at 8 and 9.
   */
  public static int attrs0101011fLen10Index0=0;
  public static int attrs0101000eLen72Index15=15;
  public static int attrs0101000eLen72Index69=69;
  public static int attrs7f030051Index7=7;
  public static int attrs01010034To7f03050dIndex3=3;
  /**
   * Fields for attrs010100d4Len22 cover positions 0 to 16 and 19 to 21. Positions 17 and 18,
   * holding 2130969641 and 2130969649, have none. Position 9 there is 2130969033, which
   * attrs010100d4Len9 holds at 3.
   */
  public static int attrs010100d4Len22Index0=0;
  public static int attrs01010107Len11Index6=6;
  public static int attrs7f030059Index1=1;
  public static int attrs0101011fLen10Index1=1;
  public static int attrs0101000eLen72Index16=16;
  public static int attrs0101000eLen72Index70=70;
  public static int attrs7f030051Index8=8;
  public static int attrs01010034To7f03050dIndex4=4;
  public static int attrs010100d4Len22Index1=1;
  public static int attrs01010107Len11Index7=7;
  public static int attrs7f030059Index2=2;
  public static int attrs0101011fLen10Index2=2;
  public static int attrs0101000eLen72Index17=17;
  public static int attrs0101000eLen72Index71=71;
  public static int attrs7f030051Index9=9;
  public static int attrs01010034To7f03050dIndex5=5;
  public static int attrs010100d4Len22Index2=2;
  public static int attrs01010107Len11Index8=8;
  public static int attrs7f030059Index3=3;
  public static int attrs0101011fLen10Index3=3;
  public static int attrs0101000eLen72Index18=18;
  public static int attrs7f030051Index10=10;
  public static int attrs01010034To7f03050dIndex6=6;
  public static int attrs010100d4Len22Index3=3;
  public static int attrs01010107Len11Index9=9;
  public static int attrs7f030059Index4=4;
  public static int attrs0101011fLen10Index4=4;
  public static int attrs0101000eLen72Index19=19;
  /**
   * attrs01010034To7f0301d9Index0 to Index2 cover the whole three-entry array: 16842804 at 0, then
   * 2130969048 and 2130969049.
   */
  public static int attrs01010034To7f0301d9Index0=0;
  public static int attrs7f030051Index11=11;
  public static int attrs01010034To7f03050dIndex7=7;
  public static int attrs010100d4Len22Index4=4;
  public static int attrs01010107Len11Index10=10;
  public static int attrs7f030059Index5=5;
  public static int attrs0101011fLen10Index5=5;
  public static int attrs0101000eLen72Index20=20;
  public static int attrs01010034To7f0301d9Index1=1;
  public static int attrs7f030051Index12=12;
  public static int attrs01010034To7f03050dIndex8=8;
  public static int attrs010100d4Len22Index5=5;
  public static int attrs7f030059Index6=6;
  public static int attrs0101011fLen10Index6=6;
  public static int attrs0101000eLen72Index21=21;
  public static int attrs01010034To7f0301d9Index2=2;
  public static int attrs7f030051Index13=13;
  public static int attrs01010034To7f03050dIndex9=9;
  public static int attrs010100d4Len22Index6=6;
  public static int attrs7f030059Index7=7;
  public static int attrs0101011fLen10Index7=7;
  public static int attrs0101000eLen72Index22=22;
  public static int attrs7f030051Index14=14;
  public static int attrs01010034To7f03050dIndex10=10;
  public static int attrs010100d4Len22Index7=7;
  /**
   * attrs7f0301a3Index0 to Index3 reach the first four of its five ids. Position 4, holding
   * 2130969264, has no field.
   */
  public static int attrs7f0301a3Index0=0;
  public static int attrs7f030059Index8=8;
  public static int attrs0101011fLen10Index8=8;
  public static int attrs0101000eLen72Index23=23;
  public static int attrs7f030051Index15=15;
  public static int attrs01010034To7f03050dIndex11=11;
  public static int attrs010100d4Len22Index8=8;
  public static int attrs7f0301a3Index1=1;
  public static int attrs7f030059Index9=9;
  public static int attrs0101011fLen10Index9=9;
  public static int attrs0101000eLen72Index24=24;
  public static int attrs7f030051Index16=16;
  public static int attrs01010034To7f03050dIndex12=12;
  public static int attrs010100d4Len22Index9=9;
  public static int attrs7f0301a3Index2=2;
  public static int attrs7f030059Index10=10;
  public static int attrs0101000eLen72Index25=25;
  public static int attrs7f030051Index17=17;
  public static int attrs01010034To7f03050dIndex13=13;
  /**
   * Both attrs7f030070Len2Index0 and attrs7f030070Len1Index0 read 2130968688, because the
   * one-entry array repeats the first id of the two-entry one. Only Len2 has a position 1, holding
   * 2130968689.
   */
  public static int attrs7f030070Len2Index0=0;
  public static int attrs010100d4Len22Index10=10;
  public static int attrs7f0301a3Index3=3;
  public static int attrs7f030059Index11=11;
  public static int attrs0101000eLen72Index26=26;
  public static int attrs7f030051Index18=18;
  public static int attrs01010034To7f03050dIndex14=14;
  public static int attrs7f030070Len2Index1=1;
  public static int attrs010100d4Len22Index11=11;
  public static int attrs7f030059Index12=12;
  public static int attrs0101000eLen72Index27=27;
  public static int attrs7f030051Index19=19;
  public static int attrs01010034To7f03050dIndex15=15;
  public static int attrs010100d4Len22Index12=12;
  /**
   * attrs7f0300aa holds 2130968746 and 2130969956. The second id is also the only entry of
   * attrs7f030564 and position 10 of attrs01010107Len11, so attrs7f0300aaIndex1,
   * attrs7f030564Index0 and attrs01010107Len11Index10 all end at 2130969956.
   */
  public static int attrs7f0300aaIndex0=0;
  public static int attrs7f030059Index13=13;
  public static int attrs0101000eLen72Index28=28;
  public static int attrs7f030051Index20=20;
  public static int attrs01010034To7f03050dIndex16=16;
  public static int attrs010100d4Len22Index13=13;
  public static int attrs7f0300aaIndex1=1;
  public static int attrs0101000eLen72Index29=29;
  public static int attrs7f030051Index21=21;
  public static int attrs01010034To7f03050dIndex17=17;
  public static int attrs7f030070Len1Index0=0;
  public static int attrs010100d4Len22Index14=14;
  public static int attrs0101000eLen72Index30=30;
  public static int attrs01010034To7f03050dIndex18=18;
  public static int attrs010100d4Len22Index15=15;
  /**
   * attrs7f030429 holds just the two ids 2130969641 and 2130969649, which many longer arrays hold
   * at positions of their own, such as 60 and 61 in attrs0101000eLen72.
   */
  public static int attrs7f030429Index0=0;
  public static int attrs0101000eLen72Index31=31;
  public static int attrs01010034To7f03050dIndex19=19;
  public static int attrs010100d4Len22Index16=16;
  public static int attrs7f030429Index1=1;
  public static int attrs7f030564Index0=0;
  public static int attrs0101000eLen72Index32=32;
  public static int attrs01010034To7f03050dIndex20=20;
  public static int attrs010100d4Len22Index19=19;
  public static int attrs0101000eLen72Index33=33;
  /**
   * attrs01010140Index0 to Index2 cover 16843072, 2130968914 and 2130969230. 16843072 also appears
   * at position 1 of attrs0101013fLen13.
   */
  public static int attrs01010140Index0=0;
  public static int attrs01010034To7f03050dIndex21=21;
  public static int attrs010100d4Len22Index20=20;
  public static int attrs0101000eLen72Index34=34;
  public static int attrs01010140Index1=1;
  public static int attrs01010034To7f03050dIndex22=22;
  /**
   * attrs01010109Index0 to Index2 cover all three entries of attrs01010109: 16843017, 16843264 and
   * 2130969147.
   */
  public static int attrs01010109Index0=0;
  public static int attrs010100d4Len22Index21=21;
  /**
   * attrs010104b6 and attrs01010034To7f0302ff differ only at position 0 and share 16844159 and
   * 2130969343 at positions 1 and 2. The Index1 and Index2 fields of either array therefore read
   * the same ids from both.
   */
  public static int attrs010104b6Index0=0;
  public static int attrs0101000eLen72Index35=35;
  public static int attrs01010140Index2=2;
  public static int attrs01010034To7f03050dIndex23=23;
  public static int attrs01010109Index1=1;
  public static int attrs010104b6Index1=1;
  /**
   * Fields for the 16 entries of attrs01010095 run to Index10, then give only Index12 and Index14.
   * Positions 11, 13 and 15, holding 16844165, 2130969143 and 2130969864, have none.
   */
  public static int attrs01010095Index0=0;
  public static int attrs0101000eLen72Index36=36;
  public static int attrs01010034To7f03050dIndex24=24;
  public static int attrs01010109Index2=2;
  /**
   * attrs0101000eLen4Index0 to Index3 cover all four entries. Positions 2 and 3 hold 2130969638
   * and 2130969702, which attrs7f0300c5 holds at 4 and 6.
   */
  public static int attrs0101000eLen4Index0=0;
  public static int attrs010104b6Index2=2;
  /**
   * attrs7f03034b has one entry, 2130969419, which is also position 1 of attrs7f0300f1.
   * attrs7f03034bIndex0 and attrs7f0300f1Index1 thus reach the same id through different arrays.
   */
  public static int attrs7f03034bIndex0=0;
  public static int attrs01010095Index1=1;
  public static int attrs0101000eLen72Index37=37;
  public static int attrs0101011fLen24Index0=0;
  public static int attrs01010034To7f03050dIndex25=25;
  public static int attrs0101000eLen4Index1=1;
  public static int attrs01010095Index2=2;
  public static int attrs0101000eLen72Index38=38;
  public static int attrs0101011fLen24Index1=1;
  public static int attrs01010034To7f03050dIndex26=26;
  public static int attrs0101000eLen4Index2=2;
  public static int attrs01010034To7f0302ffIndex0=0;
  public static int attrs01010095Index3=3;
  public static int attrs0101000eLen72Index39=39;
  /**
   * attrs010100d4Len9Index0 to Index8 cover all nine entries. Position 0, 16842964, opens
   * attrs010100d4Len3 and attrs010100d4Len22 too.
   */
  public static int attrs010100d4Len9Index0=0;
  public static int attrs0101011fLen24Index2=2;
  public static int attrs01010034To7f03050dIndex27=27;
  public static int attrs0101000eLen4Index3=3;
  public static int attrs01010034To7f0302ffIndex1=1;
  public static int attrs01010095Index4=4;
  public static int attrs0101000eLen72Index40=40;
  public static int attrs010100d4Len9Index1=1;
  public static int attrs0101011fLen24Index3=3;
  public static int attrs01010034To7f03050dIndex28=28;
  public static int attrs01010034To7f0302ffIndex2=2;
  public static int attrs01010095Index5=5;
  public static int attrs0101000eLen72Index41=41;
  public static int attrs010100d4Len9Index2=2;
  public static int attrs0101011fLen24Index4=4;
  public static int attrs01010034To7f03050dIndex29=29;
  /**
   * Fields for attrs0101020d exist for positions 1 to 4 and 6 to 9. Positions 0 and 5, holding
   * 16843277 and 2130969518, have none. Positions 7 to 9 run with step one from 2130969986.
   */
  public static int attrs0101020dIndex1=1;
  public static int attrs01010095Index6=6;
  public static int attrs0101000eLen72Index42=42;
  public static int attrs010100d4Len9Index3=3;
  public static int attrs0101011fLen24Index5=5;
  public static int attrs01010034To7f03050dIndex30=30;
  public static int attrs0101020dIndex2=2;
  /**
   * attrs7f0300f2Index0 and Index1 cover both entries, 2130968818 and 2130969257.
   */
  public static int attrs7f0300f2Index0=0;
  /**
   * attrs7f030077 holds only 2130968695, so 0 is its sole valid position.
   */
  public static int attrs7f030077Index0=0;
  public static int attrs01010095Index7=7;
  public static int attrs0101000eLen72Index43=43;
  public static int attrs010100d4Len9Index4=4;
  public static int attrs0101011fLen24Index6=6;
  public static int attrs01010034To7f03050dIndex31=31;
  public static int attrs0101020dIndex3=3;
  public static int attrs7f0300f2Index1=1;
  public static int attrs01010095Index8=8;
  public static int attrs0101000eLen72Index44=44;
  public static int attrs010100d4Len9Index5=5;
  public static int attrs0101011fLen24Index7=7;
  public static int attrs01010034To7f03050dIndex32=32;
  public static int attrs0101020dIndex4=4;
  public static int attrs01010095Index9=9;
  public static int attrs0101000eLen72Index45=45;
  public static int attrs010100d4Len9Index6=6;
  public static int attrs0101011fLen24Index8=8;
  public static int attrs01010034To7f03050dIndex33=33;
  public static int attrs0101020dIndex6=6;
  /**
   * attrs7f030312Index0 to Index4 cover all five entries. Position 2 is 2130969512, which
   * attrs7f03002d holds at 12.
   */
  public static int attrs7f030312Index0=0;
  public static int attrs01010095Index10=10;
  public static int attrs0101000eLen72Index46=46;
  public static int attrs010100d4Len9Index7=7;
  public static int attrs0101011fLen24Index9=9;
  public static int attrs01010034To7f03050dIndex34=34;
  public static int attrs0101020dIndex7=7;
  public static int attrs7f030312Index1=1;
  public static int attrs7f03016fIndex0=0;
  public static int attrs01010095Index12=12;
  public static int attrs0101000eLen72Index47=47;
  public static int attrs010100d4Len9Index8=8;
  public static int attrs0101011fLen24Index10=10;
  public static int attrs01010034To7f03050dIndex35=35;
  public static int attrs0101020dIndex8=8;
  public static int attrs7f030312Index2=2;
  public static int attrs7f03016fIndex1=1;
  public static int attrs01010095Index14=14;
  public static int attrs0101000eLen72Index48=48;
  public static int attrs0101011fLen24Index11=11;
  public static int attrs01010034To7f03050dIndex36=36;
  public static int attrs0101020dIndex9=9;
  public static int attrs7f030312Index3=3;
  public static int attrs7f03016fIndex2=2;
  public static int attrs0101000eLen72Index49=49;
  public static int attrs0101011fLen24Index12=12;
  public static int attrs01010034To7f03050dIndex37=37;
  public static int attrs7f030312Index4=4;
  public static int attrs7f03016fIndex3=3;
  /**
   * attrs7f030503 holds only 2130969859, so 0 is its sole valid position.
   */
  public static int attrs7f030503Index0=0;
  public static int attrs0101000eLen72Index50=50;
  /**
   * attrs7f0302f7Index0 to Index2 cover its three consecutive ids, 2130969335 to 2130969337.
   */
  public static int attrs7f0302f7Index0=0;
  public static int attrs0101011fLen24Index13=13;
  public static int attrs01010034To7f03050dIndex39=39;
  /**
   * attrs010101b7Index0 to Index9 cover all ten entries. Positions 0 to 3 hold 16843191 to
   * 16843194, which attrs010100d4Len22 holds at 1 to 4, so the same id sits one position further
   * on there.
   */
  public static int attrs010101b7Index0=0;
  public static int attrs7f03016fIndex4=4;
  public static int attrs0101000eLen72Index51=51;
  public static int attrs7f0302f7Index1=1;
  public static int attrs0101011fLen24Index14=14;
  public static int attrs01010034To7f03050dIndex40=40;
  public static int attrs010101b7Index1=1;
  public static int attrs7f03016fIndex5=5;
  /**
   * Position 0 of attrs0101000eLen72 is 16842766, which also opens attrs0101000eLen4,
   * attrs0101000eLen6, attrs0101000eLen17 and attrs0101000eLen25.
   */
  public static int attrs0101000eLen72Index0=0;
  public static int attrs0101000eLen72Index52=52;
  public static int attrs7f0302f7Index2=2;
  public static int attrs0101011fLen24Index15=15;
  public static int attrs01010034To7f03050dIndex41=41;
  public static int attrs010101b7Index2=2;
  public static int attrs7f03016fIndex6=6;
  public static int attrs0101000eLen72Index1=1;
  public static int attrs0101000eLen72Index53=53;
  public static int attrs0101011fLen24Index16=16;
  public static int attrs010101b7Index3=3;
  public static int attrs7f03016fIndex7=7;
  public static int attrs0101000eLen72Index2=2;
  public static int attrs0101000eLen72Index54=54;
  /**
   * Twenty-nine ids in ascending order. The first two, 2130968656 and 2130968663, also open
   * attrs7f030050Len6, but the arrays part at position 2, where this one has 2130968664 and the
   * shorter one 2130968827. Positions 3 to 8 hold 2130968924 to 2130968929, the run that
   * attrs010100afLen30 holds at 5 to 10.
   */
  public static int[] attrs7f030050Len29= {
    2130968656,
    2130968663,
    2130968664,
    2130968924,
    2130968925,
    2130968926,
    2130968927,
    2130968928,
    2130968929,
    2130968969,
    2130968993,
    2130968994,
    2130969033,
    2130969169,
    2130969177,
    2130969185,
    2130969186,
    2130969190,
    2130969210,
    2130969236,
    2130969361,
    2130969513,
    2130969572,
    2130969581,
    2130969582,
    2130969760,
    2130969764,
    2130969900,
    2130969914
  };
  /**
   * Its only entry is 16842931, the first id of attrs010100b3Len4, attrs010100b3Len7 and
   * attrs010100b3Len35 as well, so index 0 returns the same id from all four.
   */
  public static int[] attrs010100b3Len1= {
    16842931
  };
  /**
   * One entry, 16843071, which attrs0101013fLen13 holds at 0 and attrs0101000eLen72 at 3.
   */
  public static int[] attrs0101013fLen1= {
    16843071
  };
  /**
   * Zero-length array. A loop over it runs no times, and reading any index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static int[] noAttrs= {
  };
  /**
   * Six ids that overlap attrs7f030050Len29 without lining up with it. 2130969169 is position 3
   * here and 13 there, and 2130969914 closes both arrays, at 5 and 28.
   */
  public static int[] attrs7f030050Len6= {
    2130968656,
    2130968663,
    2130968827,
    2130969169,
    2130969764,
    2130969914
  };
  /**
   * Two ids, 2130969063 at position 0 and 2130969216 at position 1.
   */
  public static int[] attrs7f0301e7= {
    2130969063,
    2130969216
  };
  /**
   * Opens with 16842994 and then lists seven larger ids. 16842994 also sits at position 1 of
   * attrs01010002Len3 and of attrs010100d0To010100f3.
   */
  public static int[] attrs010100f2= {
    16842994,
    2130968735,
    2130968740,
    2130969350,
    2130969351,
    2130969508,
    2130969682,
    2130969700
  };
  /**
   * Six ids, equal element for element to attrs0101011cDuplicate. The two initializers create
   * separate arrays, so a write into one does not show in the other, and == between them is false.
   */
  public static int[] attrs0101011c= {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
  };
  /**
   * Two ids. The second, 16843161, is position 0 of attrs01010199Len4 and the only entry of
   * attrs01010199Len1.
   */
  public static int[] attrs010100d0To01010199= {
    16842960,
    16843161
  };
  /**
   * Four ids: 16843161, then 16843849 to 16843851 with step one.
   */
  public static int[] attrs01010199Len4= {
    16843161,
    16843849,
    16843850,
    16843851
  };
  /**
   * Nine ids, all reached by attrs010100d4Len9Index0 to Index8. The first three are 16842964,
   * 16843919 and 16844096, and 2130969750 closes the array.
   */
  public static int[] attrs010100d4Len9= {
    16842964,
    16843919,
    16844096,
    2130969033,
    2130969064,
    2130969339,
    2130969340,
    2130969341,
    2130969750
  };
  /**
   * Four ids: 2130969741, 2130969742, 2130969746 and 2130969747. The gap after position 1 means
   * position 2 is not the first id plus 2.
   */
  public static int[] attrs7f03048d= {
    2130969741,
    2130969742,
    2130969746,
    2130969747
  };
  /**
   * Three consecutive ids, so here position equals the id minus 2130969335, as attrs7f0302f7Index0
   * to Index2 show.
   */
  public static int[] attrs7f0302f7= {
    2130969335,
    2130969336,
    2130969337
  };
  /**
   * A second zero-length array, distinct from noAttrs. Both have length 0, but == between them is
   * false, so code comparing by reference tells them apart.
   */
  public static int[] emptyAttrs= {
  };
  /**
   * Four ids: 16843033, then 2130969728, 2130969897 and 2130969898.
   */
  public static int[] attrs01010119= {
    16843033,
    2130969728,
    2130969897,
    2130969898
  };
  /**
   * Four ids. 16843074 at position 0 is also position 2 of attrs01010124.
   */
  public static int[] attrs01010142= {
    16843074,
    2130969890,
    2130969891,
    2130969892
  };
  /**
   * One of eight arrays that open with 16842804, told apart by the last id in the name. It is the
   * only one of them holding no ten-digit id.
   */
  public static int[] attrs01010034To01010393= {
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667
  };
  /**
   * Twenty-two ids. Positions 1 to 5 run with step one from 2130968648 to 2130968652. 2130969018
   * is left out between positions 9 and 10, so 2130969019 sits at 10.
   */
  public static int[] attrs01010034To7f030508= {
    16842804,
    2130968648,
    2130968649,
    2130968650,
    2130968651,
    2130968652,
    2130969014,
    2130969015,
    2130969016,
    2130969017,
    2130969019,
    2130969020,
    2130969021,
    2130969022,
    2130969037,
    2130969098,
    2130969134,
    2130969143,
    2130969263,
    2130969343,
    2130969809,
    2130969864
  };
  /**
   * The longest array here, with 127 ids. Positions 2 to 14 hold 2130968579 to 2130968591 with
   * step one. 2130968592 is not listed, so 2130968593 is at 15, and from there on an id minus
   * 2130968577 no longer gives its position.
   */
  public static int[] attrs01010057= {
    16842839,
    16842926,
    2130968579,
    2130968580,
    2130968581,
    2130968582,
    2130968583,
    2130968584,
    2130968585,
    2130968586,
    2130968587,
    2130968588,
    2130968589,
    2130968590,
    2130968591,
    2130968593,
    2130968594,
    2130968595,
    2130968596,
    2130968597,
    2130968598,
    2130968599,
    2130968600,
    2130968601,
    2130968602,
    2130968603,
    2130968604,
    2130968605,
    2130968606,
    2130968607,
    2130968608,
    2130968609,
    2130968610,
    2130968611,
    2130968617,
    2130968622,
    2130968623,
    2130968624,
    2130968625,
    2130968646,
    2130968705,
    2130968726,
    2130968727,
    2130968728,
    2130968729,
    2130968730,
    2130968742,
    2130968743,
    2130968771,
    2130968782,
    2130968840,
    2130968841,
    2130968842,
    2130968844,
    2130968845,
    2130968846,
    2130968847,
    2130968872,
    2130968874,
    2130968896,
    2130968939,
    2130968990,
    2130968991,
    2130968992,
    2130968996,
    2130969001,
    2130969026,
    2130969027,
    2130969030,
    2130969031,
    2130969032,
    2130969185,
    2130969203,
    2130969346,
    2130969347,
    2130969348,
    2130969349,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969357,
    2130969358,
    2130969359,
    2130969360,
    2130969540,
    2130969541,
    2130969542,
    2130969571,
    2130969573,
    2130969594,
    2130969596,
    2130969597,
    2130969598,
    2130969632,
    2130969635,
    2130969636,
    2130969637,
    2130969716,
    2130969717,
    2130969772,
    2130969832,
    2130969834,
    2130969835,
    2130969836,
    2130969838,
    2130969839,
    2130969840,
    2130969841,
    2130969852,
    2130969853,
    2130969917,
    2130969918,
    2130969920,
    2130969921,
    2130969962,
    2130969976,
    2130969977,
    2130969978,
    2130969979,
    2130969980,
    2130969981,
    2130969982,
    2130969983,
    2130969984,
    2130969985
  };
  /**
   * Twenty-two ids, each with its own field from attrs7f030051Index0 to Index21. Positions 1 to 5
   * hold 2130968667 to 2130968671, then 2130968672 is skipped.
   */
  public static int[] attrs7f030051= {
    2130968657,
    2130968667,
    2130968668,
    2130968669,
    2130968670,
    2130968671,
    2130968673,
    2130968674,
    2130968675,
    2130968676,
    2130968677,
    2130968678,
    2130968679,
    2130968680,
    2130968681,
    2130969187,
    2130969188,
    2130969439,
    2130969520,
    2130969522,
    2130969960,
    2130969961
  };
  /**
   * Nine ids opening with 16843065. 2130969930 at position 6 is also position 21 of
   * attrs0101000eLen25.
   */
  public static int[] attrs01010139= {
    16843065,
    2130969174,
    2130969211,
    2130969452,
    2130969674,
    2130969677,
    2130969930,
    2130969933,
    2130969938
  };
  /**
   * Seventeen ids. Positions 3 to 9 run with step one from 2130969082 to 2130969088. Positions 13
   * to 15 hold 2130969533, 2130969535 and 2130969536, which attrs0101011fLen24 holds at 17 to 19.
   */
  public static int[] attrs7f03002d= {
    2130968621,
    2130968665,
    2130969033,
    2130969082,
    2130969083,
    2130969084,
    2130969085,
    2130969086,
    2130969087,
    2130969088,
    2130969178,
    2130969447,
    2130969512,
    2130969533,
    2130969535,
    2130969536,
    2130969608
  };
  /**
   * Three ids, each reached by one of attrs01010140Index0 to Index2.
   */
  public static int[] attrs01010140= {
    16843072,
    2130968914,
    2130969230
  };
  /**
   * Twenty-four ids. Positions 14 to 20 are exactly attrs7f03032c, so an id at position k there is
   * at k plus 14 here; for example, 2130969536 is at 5 there and 19 here.
   */
  public static int[] attrs0101011fLen24= {
    16843039,
    16843040,
    16843840,
    2130968665,
    2130968690,
    2130968691,
    2130968692,
    2130968693,
    2130968694,
    2130968696,
    2130968697,
    2130968698,
    2130968699,
    2130969151,
    2130969388,
    2130969389,
    2130969390,
    2130969533,
    2130969535,
    2130969536,
    2130969539,
    2130969641,
    2130969649,
    2130969673
  };
  /**
   * One entry, 2130968626.
   */
  public static int[] attrs7f030032= {
    2130968626
  };
  /**
   * Two ids, 2130969593 and 2130969672.
   */
  public static int[] attrs7f0303f9= {
    2130969593,
    2130969672
  };
  /**
   * Thirteen ids. Positions 8 to 12 hold 2130968930, 2130968931, 2130968933, 2130968934 and
   * 2130968936. attrs7f030162 holds these at 0, 1, 3, 4 and 6, because it also lists 2130968932
   * and 2130968935.
   */
  public static int[] attrs0101013fLen13= {
    16843071,
    16843072,
    2130968748,
    2130968749,
    2130968750,
    2130968752,
    2130968753,
    2130968754,
    2130968930,
    2130968931,
    2130968933,
    2130968934,
    2130968936
  };
  /**
   * Four ids: 16843016, then 2130968768 to 2130968770 with step one.
   */
  public static int[] attrs01010108= {
    16843016,
    2130968768,
    2130968769,
    2130968770
  };
  /**
   * Forty-two ids. Positions 0 to 6 are seven ids from 16842804 to 16843237, and position 7 is
   * 2130968774. Positions 37 and 38 hold 2130969641 and 2130969649, and only 37 has an index
   * field.
   */
  public static int[] attrs01010034To7f03050d= {
    16842804,
    16842901,
    16842904,
    16842923,
    16843039,
    16843087,
    16843237,
    2130968774,
    2130968775,
    2130968779,
    2130968780,
    2130968783,
    2130968784,
    2130968785,
    2130968787,
    2130968788,
    2130968789,
    2130968790,
    2130968791,
    2130968792,
    2130968793,
    2130968799,
    2130968800,
    2130968801,
    2130968803,
    2130968820,
    2130968821,
    2130968822,
    2130968823,
    2130968824,
    2130968825,
    2130968826,
    2130969050,
    2130969175,
    2130969191,
    2130969195,
    2130969613,
    2130969641,
    2130969649,
    2130969679,
    2130969854,
    2130969869
  };
  /**
   * Seven ids. It shares 2130969638 and 2130969702 with attrs0101000eLen4, where they sit at 2 and
   * 3 instead of 4 and 6.
   */
  public static int[] attrs7f0300c5= {
    2130968773,
    2130968795,
    2130968796,
    2130968797,
    2130969638,
    2130969701,
    2130969702
  };
  /**
   * Three ids: 2130969212, 2130969214 and 2130969215.
   */
  public static int[] attrs7f03027c= {
    2130969212,
    2130969214,
    2130969215
  };
  /**
   * Two ids, 2130968816 and 2130968819, reached by attrs7f0300f0Index0 and Index1.
   */
  public static int[] attrs7f0300f0= {
    2130968816,
    2130968819
  };
  /**
   * Three ids, reached by attrs7f0300f1Index0 to Index2. The middle one, 2130969419, is the only
   * entry of attrs7f03034b.
   */
  public static int[] attrs7f0300f1= {
    2130968817,
    2130969419,
    2130969639
  };
  /**
   * Twenty-four ids. Positions 4 to 11 run with step one from 2130969066 to 2130969073. 2130969900
   * at position 18 is also position 27 of attrs7f030050Len29.
   */
  public static int[] attrs7f0300ff= {
    2130968831,
    2130968832,
    2130968833,
    2130968937,
    2130969066,
    2130969067,
    2130969068,
    2130969069,
    2130969070,
    2130969071,
    2130969072,
    2130969073,
    2130969081,
    2130969145,
    2130969442,
    2130969621,
    2130969623,
    2130969751,
    2130969900,
    2130969902,
    2130969903,
    2130969910,
    2130969913,
    2130969916
  };
  /**
   * Two consecutive ids, 2130969273 and 2130969274.
   */
  public static int[] attrs7f0302b9= {
    2130969273,
    2130969274
  };
  /**
   * Five ids. Only the first, 16843173, is shared with attrs010101a5Len2: that array has 16844052
   * at position 1 where this one has 16843551.
   */
  public static int[] attrs010101a5Len5= {
    16843173,
    16843551,
    16844359,
    2130968627,
    2130969259
  };
  /**
   * Four ids. The first two match attrs01010107Len11, and 2130968746 at position 2 here is
   * position 5 there.
   */
  public static int[] attrs01010107Len4= {
    16843015,
    2130968731,
    2130968746,
    2130968747
  };
  /**
   * 124 ids. 2130969275 sits at 55, and the run climbs with step one to 2130969320 at 100.
   * 2130969321 is not listed, so position 101 holds 2130969322. Positions 13 to 22 hold 16843551
   * to 16843560.
   */
  public static int[] attrs010100c4Len124= {
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968631,
    2130968634,
    2130968685,
    2130968686,
    2130968687,
    2130968767,
    2130968919,
    2130968920,
    2130969013,
    2130969114,
    2130969115,
    2130969116,
    2130969117,
    2130969118,
    2130969119,
    2130969120,
    2130969121,
    2130969122,
    2130969123,
    2130969124,
    2130969125,
    2130969126,
    2130969128,
    2130969129,
    2130969130,
    2130969131,
    2130969132,
    2130969165,
    2130969275,
    2130969276,
    2130969277,
    2130969278,
    2130969279,
    2130969280,
    2130969281,
    2130969282,
    2130969283,
    2130969284,
    2130969285,
    2130969286,
    2130969287,
    2130969288,
    2130969289,
    2130969290,
    2130969291,
    2130969292,
    2130969293,
    2130969294,
    2130969295,
    2130969296,
    2130969297,
    2130969298,
    2130969299,
    2130969300,
    2130969301,
    2130969302,
    2130969303,
    2130969304,
    2130969305,
    2130969306,
    2130969307,
    2130969308,
    2130969309,
    2130969310,
    2130969311,
    2130969312,
    2130969313,
    2130969314,
    2130969315,
    2130969316,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969333,
    2130969338,
    2130969502,
    2130969503,
    2130969548,
    2130969555,
    2130969564,
    2130969588,
    2130969589,
    2130969590,
    2130969941,
    2130969943,
    2130969945,
    2130969967
  };
  /**
   * 115 ids, starting with 16842948 like attrs010100c4Len124, but the two arrays part at once.
   * 16842972 is position 2 there and position 6 here, after 16842965 to 16842969.
   */
  public static int[] attrs010100c4Len115= {
    16842948,
    16842965,
    16842966,
    16842967,
    16842968,
    16842969,
    16842972,
    16842996,
    16842997,
    16842998,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843699,
    16843700,
    16843701,
    16843702,
    16843840,
    16844091,
    16844092,
    2130968685,
    2130968686,
    2130968687,
    2130968767,
    2130968808,
    2130968809,
    2130968810,
    2130968811,
    2130968812,
    2130968916,
    2130968919,
    2130968920,
    2130969114,
    2130969115,
    2130969116,
    2130969117,
    2130969118,
    2130969119,
    2130969120,
    2130969121,
    2130969122,
    2130969123,
    2130969124,
    2130969125,
    2130969126,
    2130969128,
    2130969129,
    2130969130,
    2130969131,
    2130969132,
    2130969165,
    2130969267,
    2130969275,
    2130969276,
    2130969277,
    2130969278,
    2130969279,
    2130969280,
    2130969281,
    2130969282,
    2130969283,
    2130969284,
    2130969285,
    2130969286,
    2130969287,
    2130969288,
    2130969289,
    2130969290,
    2130969291,
    2130969292,
    2130969293,
    2130969294,
    2130969295,
    2130969296,
    2130969297,
    2130969298,
    2130969299,
    2130969300,
    2130969301,
    2130969302,
    2130969303,
    2130969304,
    2130969305,
    2130969306,
    2130969307,
    2130969308,
    2130969309,
    2130969310,
    2130969311,
    2130969312,
    2130969313,
    2130969314,
    2130969315,
    2130969316,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969333,
    2130969334,
    2130969338
  };
  /**
   * Two ids, 2130968922 and 2130969560.
   */
  public static int[] attrs7f03015a= {
    2130968922,
    2130969560
  };
  /**
   * 123 ids. Positions 13 and 14 hold 16843189 and 16843190, which attrs010100c4Len124 does not
   * list. As a result 16843551 is at 15 here and at 13 there, and positions match the 124-entry
   * array only up to 12.
   */
  public static int[] attrs010100c4Len123= {
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843189,
    16843190,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968631,
    2130968634,
    2130968685,
    2130968686,
    2130968687,
    2130968767,
    2130968915,
    2130968919,
    2130968920,
    2130968988,
    2130969013,
    2130969114,
    2130969115,
    2130969116,
    2130969117,
    2130969118,
    2130969119,
    2130969120,
    2130969121,
    2130969122,
    2130969123,
    2130969124,
    2130969125,
    2130969126,
    2130969128,
    2130969129,
    2130969130,
    2130969131,
    2130969132,
    2130969165,
    2130969275,
    2130969276,
    2130969277,
    2130969278,
    2130969279,
    2130969280,
    2130969281,
    2130969282,
    2130969283,
    2130969284,
    2130969285,
    2130969286,
    2130969287,
    2130969288,
    2130969289,
    2130969290,
    2130969291,
    2130969292,
    2130969294,
    2130969295,
    2130969296,
    2130969297,
    2130969298,
    2130969299,
    2130969300,
    2130969301,
    2130969302,
    2130969303,
    2130969304,
    2130969305,
    2130969306,
    2130969307,
    2130969308,
    2130969309,
    2130969310,
    2130969311,
    2130969312,
    2130969313,
    2130969314,
    2130969315,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969333,
    2130969338,
    2130969502,
    2130969503,
    2130969548,
    2130969555,
    2130969564,
    2130969590,
    2130969739,
    2130969943,
    2130969945
  };
  /**
   * Two ids, 2130969258 and 2130969749.
   */
  public static int[] attrs7f0302aa= {
    2130969258,
    2130969749
  };
  /**
   * Seven ids. 2130969321 at position 4 is the id that the attrs010100c4 arrays of 123 and 124
   * entries leave out of their long run.
   */
  public static int[] attrs010100b3Len7= {
    16842931,
    2130969270,
    2130969271,
    2130969272,
    2130969321,
    2130969331,
    2130969332
  };
  /**
   * Eleven ids. Positions 1 to 6 run from 2130968963 to 2130968968. 2130968969 is skipped, and
   * positions 7 to 9 continue from 2130968970 to 2130968972.
   */
  public static int[] attrs7f030044= {
    2130968644,
    2130968963,
    2130968964,
    2130968965,
    2130968966,
    2130968967,
    2130968968,
    2130968970,
    2130968971,
    2130968972,
    2130969449
  };
  /**
   * Eight ids opening with 2130968641 and 2130968642.
   */
  public static int[] attrs7f030041= {
    2130968641,
    2130968642,
    2130968682,
    2130968839,
    2130969018,
    2130969150,
    2130969715,
    2130969875
  };
  /**
   * One entry, 2130969033, which other arrays hold at various positions: 12 in attrs7f030050Len29,
   * 3 in attrs010100d4Len9 and 9 in attrs010100d4Len22.
   */
  public static int[] attrs7f0301c9= {
    2130969033
  };
  /**
   * Seven ids, with 2130969033 at position 1 and 2130969074 and 2130969075 at 2 and 3.
   */
  public static int[] attrs7f0300fe= {
    2130968830,
    2130969033,
    2130969074,
    2130969075,
    2130969175,
    2130969679,
    2130969692
  };
  /**
   * Two consecutive ids, reached by attrs7f030070Len2Index0 and Index1.
   */
  public static int[] attrs7f030070Len2= {
    2130968688,
    2130968689
  };
  /**
   * Seventeen ids opening with 16842766 and 2130968665. 2130969641 and 2130969649 sit at 13 and
   * 14.
   */
  public static int[] attrs0101000eLen17= {
    16842766,
    2130968665,
    2130968666,
    2130968704,
    2130969033,
    2130969050,
    2130969089,
    2130969090,
    2130969175,
    2130969189,
    2130969441,
    2130969578,
    2130969613,
    2130969641,
    2130969649,
    2130969679,
    2130969954
  };
  /**
   * One entry, 2130968688, equal to position 0 of attrs7f030070Len2.
   */
  public static int[] attrs7f030070Len1= {
    2130968688
  };
  /**
   * Two ids, 2130969247 and 2130969344.
   */
  public static int[] attrs7f03029f= {
    2130969247,
    2130969344
  };
  /**
   * Seven consecutive ids, so position is the id minus 2130969135; for example, 2130969139 is at
   * 4.
   */
  public static int[] attrs7f03022f= {
    2130969135,
    2130969136,
    2130969137,
    2130969138,
    2130969139,
    2130969140,
    2130969141
  };
  /**
   * Ten ids: five from 16844082 to 16844144, then 2130969133, 2130969142 to 2130969144, and
   * 2130969950.
   */
  public static int[] attrs01010532= {
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    2130969133,
    2130969142,
    2130969143,
    2130969144,
    2130969950
  };
  /**
   * Three ids, all reached by attrs01010109Index0 to Index2.
   */
  public static int[] attrs01010109= {
    16843017,
    16843264,
    2130969147
  };
  /**
   * Three ids. attrs01010003Len2 drops the middle one, 16842960, so 16842961 is at position 2 here
   * and 1 there.
   */
  public static int[] attrs01010003Len3= {
    16842755,
    16842960,
    16842961
  };
  /**
   * Two ids, 16842755 and 16842961, both also in attrs01010003Len3.
   */
  public static int[] attrs01010003Len2= {
    16842755,
    16842961
  };
  /**
   * Twelve ids. Positions 8 to 11 run with step one from 16844048 to 16844051.
   */
  public static int[] attrs0101019d= {
    16843165,
    16843166,
    16843169,
    16843170,
    16843171,
    16843172,
    16843265,
    16843275,
    16844048,
    16844049,
    16844050,
    16844051
  };
  /**
   * Two ids, 16843173 and 16844052.
   */
  public static int[] attrs010101a5Len2= {
    16843173,
    16844052
  };
  /**
   * Fourteen ids. Positions 5 to 8 run with step one from 2130969204 to 2130969207.
   */
  public static int[] attrs7f030035= {
    2130968629,
    2130968700,
    2130968723,
    2130968938,
    2130968960,
    2130969204,
    2130969205,
    2130969206,
    2130969207,
    2130969531,
    2130969615,
    2130969616,
    2130969618,
    2130969969
  };
  /**
   * Seven ids equal, in order, to positions 14 to 20 of attrs0101011fLen24.
   */
  public static int[] attrs7f03032c= {
    2130969388,
    2130969389,
    2130969390,
    2130969533,
    2130969535,
    2130969536,
    2130969539
  };
  /**
   * Nineteen ids. Positions 0 to 9 run with step one from 16843551 to 16843560. Positions 1 to 11
   * equal positions 0 to 10 of attrs01010320.
   */
  public static int[] attrs0101031fTo7f030559= {
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968962,
    2130969148,
    2130969502,
    2130969504,
    2130969941,
    2130969943,
    2130969945
  };
  /**
   * Twenty-one ids. Unlike attrs0101031fTo7f030559, it leaves out 16843552 and 16843553, so
   * 16843554 is at 1 here and 3 there.
   */
  public static int[] attrs0101031fTo7f030577= {
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968962,
    2130969148,
    2130969502,
    2130969504,
    2130969943,
    2130969945,
    2130969971,
    2130969972,
    2130969973,
    2130969974,
    2130969975
  };
  /**
   * Twelve ids. Positions 6 to 9 run from 2130969550 to 2130969553.
   */
  public static int[] attrs7f030182= {
    2130968962,
    2130969013,
    2130969148,
    2130969256,
    2130969504,
    2130969548,
    2130969550,
    2130969551,
    2130969552,
    2130969553,
    2130969703,
    2130969943
  };
  /**
   * Same length and same first 16 ids as attrs0101031fTo7f030577. From position 16 on, each entry
   * here is one less (2130969970 against 2130969971), so a shared index past 15 reads different
   * ids.
   */
  public static int[] attrs0101031fTo7f030576= {
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968962,
    2130969148,
    2130969502,
    2130969504,
    2130969943,
    2130969945,
    2130969970,
    2130969971,
    2130969972,
    2130969973,
    2130969974
  };
  /**
   * Thirteen ids. Positions 7 to 9 run from 2130969947 to 2130969949, and 10 to 12 from 2130969964
   * to 2130969966.
   */
  public static int[] attrs7f03023c= {
    2130969148,
    2130969504,
    2130969505,
    2130969506,
    2130969523,
    2130969525,
    2130969526,
    2130969947,
    2130969948,
    2130969949,
    2130969964,
    2130969965,
    2130969966
  };
  /**
   * 76 ids. 2130969275 sits at 16, and the run reaches 2130969308 at 49. 2130969309 is not listed,
   * so 2130969310 follows at 50, though attrs010100dc holds 2130969309.
   */
  public static int[] attrs010100c4Len76= {
    16842948,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843701,
    16843702,
    2130968685,
    2130968686,
    2130968687,
    2130968767,
    2130968919,
    2130968920,
    2130969165,
    2130969275,
    2130969276,
    2130969277,
    2130969278,
    2130969279,
    2130969280,
    2130969281,
    2130969282,
    2130969283,
    2130969284,
    2130969285,
    2130969286,
    2130969287,
    2130969288,
    2130969289,
    2130969290,
    2130969291,
    2130969292,
    2130969293,
    2130969294,
    2130969295,
    2130969296,
    2130969297,
    2130969298,
    2130969299,
    2130969300,
    2130969301,
    2130969302,
    2130969303,
    2130969304,
    2130969305,
    2130969306,
    2130969307,
    2130969308,
    2130969310,
    2130969311,
    2130969312,
    2130969313,
    2130969314,
    2130969315,
    2130969316,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969333,
    2130969338,
    2130969440,
    2130969444,
    2130969451,
    2130969455
  };
  /**
   * Nine ids, sharing 16842927 with attrs010100afLen30. 16842948 at position 1 is the first id of
   * the attrs010100c4 arrays.
   */
  public static int[] attrs010100afLen9= {
    16842927,
    16842948,
    16843046,
    16843047,
    16843048,
    2130968994,
    2130968999,
    2130969445,
    2130969678
  };
  /**
   * Four ids: 16842931, 16842996, 16842997 and 16843137.
   */
  public static int[] attrs010100b3Len4= {
    16842931,
    16842996,
    16842997,
    16843137
  };
  /**
   * Two ids, 2130969209 and 2130969213.
   */
  public static int[] attrs7f030279= {
    2130969209,
    2130969213
  };
  /**
   * Two consecutive ids, 16843436 and 16843437.
   */
  public static int[] attrs010102ac= {
    16843436,
    16843437
  };
  /**
   * Four consecutive ids, each reached by one of attrs7f030052Index0 to Index3.
   */
  public static int[] attrs7f030052= {
    2130968658,
    2130968659,
    2130968660,
    2130968661
  };
  /**
   * Six consecutive ids, 2130969391 to 2130969396, so position is the id minus 2130969391.
   */
  public static int[] attrs7f03032f= {
    2130969391,
    2130969392,
    2130969393,
    2130969394,
    2130969395,
    2130969396
  };
  /**
   * Six ids, each with its own attrs01010220Index field.
   */
  public static int[] attrs01010220= {
    16843296,
    16843916,
    2130969696,
    2130969697,
    2130969698,
    2130969699
  };
  /**
   * Twenty-two ids. Positions 1 to 4 hold 16843191 to 16843194, the ids that open attrs010101b7.
   */
  public static int[] attrs010100d4Len22= {
    16842964,
    16843191,
    16843192,
    16843193,
    16843194,
    16843237,
    2130968665,
    2130968666,
    2130968948,
    2130969033,
    2130969190,
    2130969192,
    2130969193,
    2130969194,
    2130969196,
    2130969197,
    2130969613,
    2130969641,
    2130969649,
    2130969752,
    2130969753,
    2130969915
  };
  /**
   * Four ids. 2130969638 and 2130969702 also appear in attrs7f0300c5, at positions 4 and 6.
   */
  public static int[] attrs0101000eLen4= {
    16842766,
    2130968772,
    2130969638,
    2130969702
  };
  /**
   * Ten ids. Positions 1 to 4 and 7 to 9 are runs with step one, broken by 2130969518 and
   * 2130969595 at 5 and 6.
   */
  public static int[] attrs0101020d= {
    16843277,
    2130968975,
    2130968976,
    2130968977,
    2130968978,
    2130969518,
    2130969595,
    2130969986,
    2130969987,
    2130969988
  };
  /**
   * Ten ids, each with an attrs010101b7Index field. 2130969253 closes the array at 9 and is also
   * position 11 of attrs7f030059.
   */
  public static int[] attrs010101b7= {
    16843191,
    16843192,
    16843193,
    16843194,
    2130969228,
    2130969240,
    2130969241,
    2130969248,
    2130969249,
    2130969253
  };
  /**
   * Thirteen ids. 2130968776 to 2130968779 run at positions 3 to 6.
   */
  public static int[] attrs010101e5= {
    16843237,
    2130968751,
    2130968774,
    2130968776,
    2130968777,
    2130968778,
    2130968779,
    2130969613,
    2130969641,
    2130969649,
    2130969743,
    2130969752,
    2130969753
  };
  /**
   * Eleven ids. Position 10 holds 2130969956, the only entry of attrs7f030564.
   */
  public static int[] attrs01010107Len11= {
    16843015,
    2130968731,
    2130968734,
    2130968736,
    2130968737,
    2130968746,
    2130968766,
    2130968781,
    2130969052,
    2130969059,
    2130969956
  };
  /**
   * Two consecutive ids, 2130969744 and 2130969745.
   */
  public static int[] attrs7f030490= {
    2130969744,
    2130969745
  };
  /**
   * Five ids. Positions 1 and 2 hold 2130968997 and 2130968998, which attrs010100b3Len35 holds at
   * 5 and 6.
   */
  public static int[] attrs7f0301a3= {
    2130968995,
    2130968997,
    2130968998,
    2130969000,
    2130969264
  };
  /**
   * Two ids, 2130968746 and 2130969956, each with an attrs7f0300aaIndex field.
   */
  public static int[] attrs7f0300aa= {
    2130968746,
    2130969956
  };
  /**
   * Two ids, reached by attrs7f030429Index0 and Index1.
   */
  public static int[] attrs7f030429= {
    2130969641,
    2130969649
  };
  /**
   * Six ids in two runs of three: 2130969878 to 2130969880, then 2130969934 to 2130969936.
   */
  public static int[] attrs7f030516= {
    2130969878,
    2130969879,
    2130969880,
    2130969934,
    2130969935,
    2130969936
  };
  /**
   * Three ids. Positions 1 and 2 equal those of attrs01010034To7f0302ff.
   */
  public static int[] attrs010104b6= {
    16843958,
    16844159,
    2130969343
  };
  /**
   * Three ids. Position 0, 16842804, differs from attrs010104b6, while positions 1 and 2 match it.
   */
  public static int[] attrs01010034To7f0302ff= {
    16842804,
    16844159,
    2130969343
  };
  /**
   * Two ids, 2130968818 and 2130969257.
   */
  public static int[] attrs7f0300f2= {
    2130968818,
    2130969257
  };
  /**
   * Five ids, each reached by an attrs7f030312Index field.
   */
  public static int[] attrs7f030312= {
    2130969362,
    2130969364,
    2130969512,
    2130969761,
    2130969901
  };
  /**
   * Six ids. The last three, 16843230 to 16843232, run with step one.
   */
  public static int[] attrs0101000eLen6= {
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232
  };
  /**
   * Twenty-three ids, sharing 16842754 with attrs01010002Len3. Positions 7 to 11 run from 16843233
   * to 16843237.
   */
  public static int[] attrs01010002Len23= {
    16842754,
    16842766,
    16842960,
    16843014,
    16843156,
    16843230,
    16843231,
    16843233,
    16843234,
    16843235,
    16843236,
    16843237,
    16843375,
    2130968592,
    2130968612,
    2130968614,
    2130968628,
    2130968923,
    2130969196,
    2130969197,
    2130969521,
    2130969675,
    2130969923
  };
  /**
   * Nine ids. Positions 1 to 6 run from 16843052 to 16843057.
   */
  public static int[] attrs010100ae= {
    16842926,
    16843052,
    16843053,
    16843054,
    16843055,
    16843056,
    16843057,
    2130969577,
    2130969754
  };
  /**
   * Six consecutive ids, 2130969456 to 2130969461.
   */
  public static int[] attrs7f030370= {
    2130969456,
    2130969457,
    2130969458,
    2130969459,
    2130969460,
    2130969461
  };
  /**
   * Ten ids. The last four, 2130969588 to 2130969590 and 2130969943, sit at 117 to 119 and 121 of
   * attrs010100c4Len124.
   */
  public static int[] attrs7f030037= {
    2130968631,
    2130968634,
    2130969013,
    2130969501,
    2130969503,
    2130969548,
    2130969588,
    2130969589,
    2130969590,
    2130969943
  };
  /**
   * Two ids, 2130969524 and 2130969527.
   */
  public static int[] attrs7f0303b4= {
    2130969524,
    2130969527
  };
  /**
   * Six ids opening with 2130968638.
   */
  public static int[] attrs7f03003e= {
    2130968638,
    2130968961,
    2130969267,
    2130969462,
    2130969502,
    2130969680
  };
  /**
   * Two ids, 2130968979 and 2130969268.
   */
  public static int[] attrs7f030193= {
    2130968979,
    2130969268
  };
  /**
   * Three consecutive ids, 2130969805 to 2130969807.
   */
  public static int[] attrs7f0304cd= {
    2130969805,
    2130969806,
    2130969807
  };
  /**
   * Five ids, each reached by an attrs01010155Index field.
   */
  public static int[] attrs01010155= {
    16843093,
    16843097,
    16843173,
    2130969387,
    2130969641
  };
  /**
   * Fourteen ids, all covered by attrs7f030059Index0 to Index13. Positions 9 to 11 run from
   * 2130969251 to 2130969253.
   */
  public static int[] attrs7f030059= {
    2130968665,
    2130969033,
    2130969226,
    2130969227,
    2130969232,
    2130969233,
    2130969237,
    2130969238,
    2130969239,
    2130969251,
    2130969252,
    2130969253,
    2130969262,
    2130969446
  };
  /**
   * Five ids. 2130969533 and 2130969539 at positions 3 and 4 also sit in attrs7f03032c, at 3 and
   * 6.
   */
  public static int[] attrs7f030250= {
    2130969168,
    2130969235,
    2130969448,
    2130969533,
    2130969539
  };
  /**
   * Thirty-five ids. Positions 16 to 23 hold 2130969239 to 2130969246 in one run with step one,
   * and 2130969641 and 2130969649 sit at 28 and 29.
   */
  public static int[] attrs010100b3Len35= {
    16842931,
    16842964,
    16842973,
    16843039,
    2130968707,
    2130968997,
    2130968998,
    2130969024,
    2130969033,
    2130969168,
    2130969227,
    2130969229,
    2130969231,
    2130969232,
    2130969233,
    2130969234,
    2130969239,
    2130969240,
    2130969241,
    2130969242,
    2130969243,
    2130969244,
    2130969245,
    2130969246,
    2130969250,
    2130969253,
    2130969254,
    2130969446,
    2130969641,
    2130969649,
    2130969755,
    2130969756,
    2130969757,
    2130969758,
    2130969924
  };
  /**
   * Two ids, 2130968815 and 2130969803.
   */
  public static int[] attrs7f0300ef= {
    2130968815,
    2130969803
  };
  /**
   * Nineteen ids. Positions 11 to 15 run from 2130969723 to 2130969727, and 16 to 18 from
   * 2130969925 to 2130969927.
   */
  public static int[] attrs7f030045= {
    2130968645,
    2130969010,
    2130969011,
    2130969012,
    2130969342,
    2130969436,
    2130969443,
    2130969507,
    2130969516,
    2130969529,
    2130969614,
    2130969723,
    2130969724,
    2130969725,
    2130969726,
    2130969727,
    2130969925,
    2130969926,
    2130969927
  };
  /**
   * Three ids: 16843126, 16843465 and 2130969530.
   */
  public static int[] attrs01010176= {
    16843126,
    16843465,
    2130969530
  };
  /**
   * One entry, 2130969740.
   */
  public static int[] attrs7f03048c= {
    2130969740
  };
  /**
   * Five ids. 2130969309 at position 2 is the id left out of attrs010100c4Len76.
   */
  public static int[] attrs010100dc= {
    16842972,
    16843551,
    2130969309,
    2130969502,
    2130969967
  };
  /**
   * One entry, 2130969419, reached by attrs7f03034bIndex0.
   */
  public static int[] attrs7f03034b= {
    2130969419
  };
  /**
   * Two ids, 2130969453 and 2130969959.
   */
  public static int[] attrs7f03036d= {
    2130969453,
    2130969959
  };
  /**
   * Two ids, 2130969532 and 2130969538.
   */
  public static int[] attrs7f0303bc= {
    2130969532,
    2130969538
  };
  /**
   * Twelve ids opening with 16842948. Positions 3 to 7 run from 2130969091 to 2130969095.
   */
  public static int[] attrs010100c4Len12= {
    16842948,
    16842987,
    16842993,
    2130969091,
    2130969092,
    2130969093,
    2130969094,
    2130969095,
    2130969269,
    2130969612,
    2130969714,
    2130969729
  };
  /**
   * One entry, 2130969217.
   */
  public static int[] attrs7f030281= {
    2130969217
  };
  /**
   * One entry, 2130968695, reached by attrs7f030077Index0.
   */
  public static int[] attrs7f030077= {
    2130968695
  };
  /**
   * Twelve ids, one of the eight arrays opening with 16842804. 2130969752 and 2130969753 sit at 9
   * and 10.
   */
  public static int[] attrs01010034To7f03052b= {
    16842804,
    16843087,
    16843088,
    2130968980,
    2130968983,
    2130969033,
    2130969146,
    2130969176,
    2130969512,
    2130969752,
    2130969753,
    2130969899
  };
  /**
   * Twenty-seven ids opening with 16842804. 2130968632 and 2130968633 sit at 7 and 8.
   */
  public static int[] attrs01010034To7f030570= {
    16842804,
    16842970,
    16843039,
    16843087,
    16843088,
    16843296,
    16843364,
    2130968632,
    2130968633,
    2130968647,
    2130968820,
    2130968913,
    2130968982,
    2130969152,
    2130969168,
    2130969176,
    2130969198,
    2130969266,
    2130969591,
    2130969592,
    2130969629,
    2130969630,
    2130969631,
    2130969759,
    2130969768,
    2130969955,
    2130969968
  };
  /**
   * Ten ids, all covered by attrs7f03016fIndex0 to Index9, with 2130968948 left out between
   * positions 4 and 5.
   */
  public static int[] attrs7f03016f= {
    2130968943,
    2130968944,
    2130968945,
    2130968946,
    2130968947,
    2130968949,
    2130968950,
    2130968951,
    2130968952,
    2130968953
  };
  /**
   * Eleven ids. Positions 0 to 6 run with step one from 2130968930 to 2130968936, followed by
   * 2130969641, 2130969649, 2130969752 and 2130969753.
   */
  public static int[] attrs7f030162= {
    2130968930,
    2130968931,
    2130968932,
    2130968933,
    2130968934,
    2130968935,
    2130968936,
    2130969641,
    2130969649,
    2130969752,
    2130969753
  };
  /**
   * Eight ids. Positions 0 to 4 agree with attrs0101011fLen24, and the arrays part at 5, where
   * this one has 2130968942 and the longer one 2130968691.
   */
  public static int[] attrs0101011fLen8= {
    16843039,
    16843040,
    16843840,
    2130968665,
    2130968690,
    2130968942,
    2130969641,
    2130969649
  };
  /**
   * Twenty-five ids. Positions 10 and 11 hold 2130969876 and 2130969877, and 2130969930 sits at
   * 21.
   */
  public static int[] attrs0101000eLen25= {
    16842766,
    16842788,
    16843078,
    16843486,
    16843487,
    2130969166,
    2130969167,
    2130969260,
    2130969261,
    2130969454,
    2130969876,
    2130969877,
    2130969881,
    2130969882,
    2130969883,
    2130969887,
    2130969888,
    2130969889,
    2130969893,
    2130969894,
    2130969895,
    2130969930,
    2130969931,
    2130969932,
    2130969937
  };
  /**
   * Three consecutive ids, 2130969705 to 2130969707.
   */
  public static int[] attrs7f030469= {
    2130969705,
    2130969706,
    2130969707
  };
  /**
   * Ten ids, each with an attrs0101011fLen10Index field. Position 0, 16843039, also opens
   * attrs0101011fLen8 and attrs0101011fLen24.
   */
  public static int[] attrs0101011fLen10= {
    16843039,
    2130968613,
    2130968635,
    2130968662,
    2130968665,
    2130968666,
    2130969033,
    2130969437,
    2130969641,
    2130969649
  };
  /**
   * Five ids with 16842930 first. 16843126 at position 1 is also position 0 of attrs01010176.
   */
  public static int[] attrs010100b2= {
    16842930,
    16843126,
    16843131,
    16843362,
    2130969572
  };
  /**
   * Two ids. The last, 2130968921, is position 0 of attrs7f030159.
   */
  public static int[] attrs010100d0To7f030159= {
    16842960,
    2130968921
  };
  /**
   * Index positions agree with attrs0101011c, so a position found in one reads the same id from
   * the other.
   */
  public static int[] attrs0101011cDuplicate= {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
  };
  /**
   * One entry, 16843161, which is position 0 of attrs01010199Len4.
   */
  public static int[] attrs01010199Len1= {
    16843161
  };
  /**
   * One entry, 2130968984.
   */
  public static int[] attrs7f030198= {
    2130968984
  };
  /**
   * Fourteen ids. Positions 8 to 10 run from 2130969884 to 2130969886.
   */
  public static int[] attrs01010124= {
    16843044,
    16843045,
    16843074,
    2130969681,
    2130969722,
    2130969770,
    2130969771,
    2130969773,
    2130969884,
    2130969885,
    2130969886,
    2130969929,
    2130969939,
    2130969940
  };
  /**
   * One entry, 2130969956, reached by attrs7f030564Index0.
   */
  public static int[] attrs7f030564= {
    2130969956
  };
  /**
   * Three ids: 16842754, 16842994 and 16843087.
   */
  public static int[] attrs01010002Len3= {
    16842754,
    16842994,
    16843087
  };
  /**
   * Twenty-seven ids. Positions 0 to 21 run with step one from 2130969774 to 2130969795.
   * 2130969796 and 2130969799 are left out, so 2130969797 is at 22 and 2130969800 at 24.
   */
  public static int[] attrs7f0304ae= {
    2130969774,
    2130969775,
    2130969776,
    2130969777,
    2130969778,
    2130969779,
    2130969780,
    2130969781,
    2130969782,
    2130969783,
    2130969784,
    2130969785,
    2130969786,
    2130969787,
    2130969788,
    2130969789,
    2130969790,
    2130969791,
    2130969792,
    2130969793,
    2130969794,
    2130969795,
    2130969797,
    2130969798,
    2130969800,
    2130969801,
    2130969802
  };
  /**
   * Sixteen ids, of which 13 have an attrs01010095Index field. Positions 0 to 3 run from 16842901
   * to 16842904, then 16842905 is skipped.
   */
  public static int[] attrs01010095= {
    16842901,
    16842902,
    16842903,
    16842904,
    16842906,
    16842907,
    16843105,
    16843106,
    16843107,
    16843108,
    16843692,
    16844165,
    2130969134,
    2130969143,
    2130969809,
    2130969864
  };
  /**
   * One entry, 2130969859.
   */
  public static int[] attrs7f030503= {
    2130969859
  };
  /**
   * Seventy-two ids, with 70 index fields, more than any other array here. Positions 7 to 17 run
   * with step one from 2130968712 to 2130968722.
   */
  public static int[] attrs0101000eLen72= {
    16842766,
    16842906,
    16843039,
    16843071,
    16843088,
    16843095,
    16843098,
    2130968712,
    2130968713,
    2130968714,
    2130968715,
    2130968716,
    2130968717,
    2130968718,
    2130968719,
    2130968720,
    2130968721,
    2130968722,
    2130968954,
    2130968955,
    2130968956,
    2130968957,
    2130968958,
    2130968959,
    2130969040,
    2130969041,
    2130969042,
    2130969043,
    2130969044,
    2130969045,
    2130969046,
    2130969047,
    2130969053,
    2130969054,
    2130969055,
    2130969056,
    2130969057,
    2130969058,
    2130969060,
    2130969061,
    2130969065,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969181,
    2130969182,
    2130969183,
    2130969184,
    2130969543,
    2130969544,
    2130969545,
    2130969546,
    2130969547,
    2130969557,
    2130969558,
    2130969559,
    2130969574,
    2130969575,
    2130969576,
    2130969641,
    2130969649,
    2130969732,
    2130969733,
    2130969734,
    2130969735,
    2130969736,
    2130969737,
    2130969738,
    2130969765,
    2130969766,
    2130969767
  };
  /**
   * Three ids: 16842804, then the consecutive 2130969048 and 2130969049.
   */
  public static int[] attrs01010034To7f0301d9= {
    16842804,
    2130969048,
    2130969049
  };
  /**
   * Thirty ids. Positions 5 to 10 hold 2130968924 to 2130968929, the run that attrs7f030050Len29
   * holds at 3 to 8. Positions 22 to 27 run from 2130969904 to 2130969909.
   */
  public static int[] attrs010100afLen30= {
    16842927,
    16843072,
    2130968732,
    2130968828,
    2130968829,
    2130968924,
    2130968925,
    2130968926,
    2130968927,
    2130968928,
    2130968929,
    2130969361,
    2130969363,
    2130969438,
    2130969446,
    2130969510,
    2130969511,
    2130969572,
    2130969760,
    2130969762,
    2130969763,
    2130969900,
    2130969904,
    2130969905,
    2130969906,
    2130969907,
    2130969908,
    2130969909,
    2130969911,
    2130969912
  };
  /**
   * Eight ids ending with 2130968665, which attrs7f030059 holds at 0.
   */
  public static int[] attrs01010034To7f030059= {
    16842804,
    16842904,
    16842965,
    16842998,
    16843071,
    16843072,
    16843087,
    2130968665
  };
  /**
   * Twelve ids. Positions 0 to 8 run from 16843552 to 16843560.
   */
  public static int[] attrs01010320= {
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130969941
  };
  /**
   * Eleven ids opening with 16842960. 2130968917 and 2130968918 sit at 2 and 3.
   */
  public static int[] attrs010100d0To7f030558= {
    16842960,
    2130968653,
    2130968917,
    2130968918,
    2130969028,
    2130969268,
    2130969499,
    2130969548,
    2130969730,
    2130969942,
    2130969944
  };
  /**
   * Five ids. Positions 1 to 4 run from 2130969604 to 2130969607.
   */
  public static int[] attrs7f030159= {
    2130968921,
    2130969604,
    2130969605,
    2130969606,
    2130969607
  };
  /**
   * Five ids with 16842752 first.
   */
  public static int[] attrs01010000= {
    16842752,
    16842970,
    2130969534,
    2130969537,
    2130969874
  };
  /**
   * Three ids. 16842964 opens attrs010100d4Len9 and attrs010100d4Len22 as well, and 2130968665 and
   * 2130968666 sit at 6 and 7 of attrs010100d4Len22.
   */
  public static int[] attrs010100d4Len3= {
    16842964,
    2130968665,
    2130968666
  };
  /**
   * One entry, 16842948, the opening id of the attrs010100c4 arrays of 124, 123, 115, 76 and 12
   * entries.
   */
  public static int[] attrs010100c4Len1= {
    16842948
  };
  /**
   * Three ids. 16842994 and 16842995 follow 16842960 at positions 1 and 2.
   */
  public static int[] attrs010100d0To010100f3= {
    16842960,
    16842994,
    16842995
  };
}
