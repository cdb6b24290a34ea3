/*
 * Holds two kinds of public static data: 143 int arrays, STYLEABLE_1 through STYLEABLE_143, and
 * 412 int constants, each naming one position inside one of those arrays. Every field is a blank
 * final that the single static initializer assigns exactly once. It sets all the index constants
 * first and then builds every array. Nothing in the code ties an index to its array except the
 * shared name prefix, so an index stays right only while its array keeps its element order. The
 * class is abstract and declares no methods, so its data is reached only through static field
 * references.
 */
package app.resources;

/**
 * Attribute id arrays, each followed by the index constants that point into it.
 * A constant named STYLEABLE_n_INDEX_k holds the position k inside the array STYLEABLE_n.
 */
public abstract class ResourceIds {
    /**
     * The index constants get their values in the static initializer, not at the declaration, so
     * Java does not treat them as constant expressions. None of them can be a switch case label or
     * an annotation value, none is inlined into other classes, and reading any of them triggers
     * initialization of this class. STYLEABLE_24_INDEX_6 holds 6, so
     * STYLEABLE_24[STYLEABLE_24_INDEX_6] yields the seventh element of STYLEABLE_24, which is
     * 2130968780.
     */
    public static final int STYLEABLE_24_INDEX_6;
    /**
     * STYLEABLE_30 has 42 elements. Constants here name positions 0, 1, 3 to 37 and 39 to 41, so
     * positions 2 and 38 have no constant and the named positions do not form one unbroken run.
     * STYLEABLE_30[STYLEABLE_30_INDEX_28] yields 2130968980.
     */
    public static final int STYLEABLE_30_INDEX_28;
    /**
     * STYLEABLE_36 has two elements and both positions are named. INDEX_1 is its last valid index,
     * and STYLEABLE_36[1] is 2130969561.
     */
    public static final int STYLEABLE_36_INDEX_1;
    /**
     * The same value can sit at different positions in different arrays: 16843191 is
     * STYLEABLE_78[0] but STYLEABLE_75[1]. A constant is only meaningful with the array in its own
     * name. For example, STYLEABLE_75[STYLEABLE_78_INDEX_0] yields 16842964, not 16843191.
     * STYLEABLE_78 has ten elements, and all positions 0 to 9 are named.
     */
    public static final int STYLEABLE_78_INDEX_0;
    /**
     * STYLEABLE_88 has three elements, each with a constant. STYLEABLE_88[STYLEABLE_88_INDEX_2]
     * yields its last element, 2130969530.
     */
    public static final int STYLEABLE_88_INDEX_2;
    /**
     * STYLEABLE_117 has eleven elements. Constants name positions 0 to 6, 9 and 10, and positions
     * 7 and 8 have none. STYLEABLE_117[STYLEABLE_117_INDEX_4] yields 2130969098, and INDEX_9
     * selects 2130970221.
     */
    public static final int STYLEABLE_117_INDEX_4;
    /**
     * STYLEABLE_130 has 27 elements, and every position from 0 to 26 has a constant. Inserting or
     * removing an element anywhere but the end would shift every later position and change what
     * each later constant selects. STYLEABLE_130[16] is currently 2130970276.
     */
    public static final int STYLEABLE_130_INDEX_16;
    /**
     * STYLEABLE_133 has 74 elements and is named at every position except 62 and 63.
     * STYLEABLE_133[STYLEABLE_133_INDEX_24] yields 2130969176.
     */
    public static final int STYLEABLE_133_INDEX_24;
    /**
     * The declarations are grouped neither by array nor by index value; they rotate through
     * several arrays in turn. To see every constant that points into one array, search for that
     * array's full name prefix rather than reading nearby lines.
     */
    public static final int STYLEABLE_24_INDEX_7;
    public static final int STYLEABLE_30_INDEX_29;
    public static final int STYLEABLE_78_INDEX_1;
    public static final int STYLEABLE_117_INDEX_5;
    public static final int STYLEABLE_130_INDEX_17;
    public static final int STYLEABLE_133_INDEX_25;
    public static final int STYLEABLE_24_INDEX_8;
    public static final int STYLEABLE_30_INDEX_30;
    public static final int STYLEABLE_78_INDEX_2;
    /**
     * STYLEABLE_89 has five elements, all named from INDEX_0 to INDEX_4. Index 0 selects
     * 2130969666 and index 4 selects 2130970405.
     */
    public static final int STYLEABLE_89_INDEX_0;
    public static final int STYLEABLE_117_INDEX_6;
    public static final int STYLEABLE_130_INDEX_18;
    public static final int STYLEABLE_133_INDEX_26;
    public static final int STYLEABLE_24_INDEX_9;
    public static final int STYLEABLE_30_INDEX_31;
    public static final int STYLEABLE_78_INDEX_3;
    public static final int STYLEABLE_89_INDEX_1;
    public static final int STYLEABLE_117_INDEX_9;
    public static final int STYLEABLE_130_INDEX_19;
    public static final int STYLEABLE_133_INDEX_27;
    public static final int STYLEABLE_24_INDEX_10;
    public static final int STYLEABLE_30_INDEX_32;
    public static final int STYLEABLE_78_INDEX_4;
    public static final int STYLEABLE_89_INDEX_2;
    public static final int STYLEABLE_117_INDEX_10;
    public static final int STYLEABLE_130_INDEX_20;
    public static final int STYLEABLE_133_INDEX_28;
    public static final int STYLEABLE_24_INDEX_11;
    public static final int STYLEABLE_30_INDEX_33;
    public static final int STYLEABLE_78_INDEX_5;
    public static final int STYLEABLE_89_INDEX_3;
    public static final int STYLEABLE_130_INDEX_21;
    public static final int STYLEABLE_133_INDEX_29;
    /**
     * STYLEABLE_20 has 27 elements, and constants cover every position from 0 to 26.
     * STYLEABLE_20[STYLEABLE_20_INDEX_0] yields 2130968714, and INDEX_26 selects the last element,
     * 2130970480.
     */
    public static final int STYLEABLE_20_INDEX_0;
    public static final int STYLEABLE_24_INDEX_12;
    public static final int STYLEABLE_30_INDEX_34;
    public static final int STYLEABLE_78_INDEX_6;
    public static final int STYLEABLE_89_INDEX_4;
    /**
     * STYLEABLE_118 has eight elements, but constants here name only positions 2 to 6. Its first
     * five elements equal the first five of STYLEABLE_24, so STYLEABLE_118[4] and STYLEABLE_24[4]
     * are both 2130968778, although the arrays differ after that.
     */
    public static final int STYLEABLE_118_INDEX_2;
    public static final int STYLEABLE_130_INDEX_22;
    public static final int STYLEABLE_133_INDEX_30;
    public static final int STYLEABLE_20_INDEX_1;
    public static final int STYLEABLE_24_INDEX_13;
    public static final int STYLEABLE_30_INDEX_35;
    public static final int STYLEABLE_78_INDEX_7;
    public static final int STYLEABLE_118_INDEX_3;
    public static final int STYLEABLE_130_INDEX_23;
    public static final int STYLEABLE_133_INDEX_31;
    public static final int STYLEABLE_20_INDEX_2;
    public static final int STYLEABLE_24_INDEX_14;
    public static final int STYLEABLE_30_INDEX_36;
    /**
     * STYLEABLE_74 has seven elements, and INDEX_0 through INDEX_6 name all of them. INDEX_6
     * selects the last element, 2130970158.
     */
    public static final int STYLEABLE_74_INDEX_0;
    public static final int STYLEABLE_78_INDEX_8;
    public static final int STYLEABLE_118_INDEX_4;
    public static final int STYLEABLE_130_INDEX_24;
    public static final int STYLEABLE_133_INDEX_32;
    public static final int STYLEABLE_20_INDEX_3;
    public static final int STYLEABLE_24_INDEX_15;
    public static final int STYLEABLE_30_INDEX_37;
    public static final int STYLEABLE_74_INDEX_1;
    public static final int STYLEABLE_78_INDEX_9;
    public static final int STYLEABLE_118_INDEX_5;
    public static final int STYLEABLE_130_INDEX_25;
    public static final int STYLEABLE_133_INDEX_33;
    public static final int STYLEABLE_20_INDEX_4;
    public static final int STYLEABLE_24_INDEX_16;
    public static final int STYLEABLE_30_INDEX_39;
    public static final int STYLEABLE_74_INDEX_2;
    public static final int STYLEABLE_118_INDEX_6;
    public static final int STYLEABLE_130_INDEX_26;
    public static final int STYLEABLE_133_INDEX_34;
    public static final int STYLEABLE_20_INDEX_5;
    public static final int STYLEABLE_24_INDEX_17;
    public static final int STYLEABLE_30_INDEX_40;
    public static final int STYLEABLE_74_INDEX_3;
    /**
     * STYLEABLE_79 has thirteen elements. Constants name positions 0 to 7, 11 and 12, and
     * positions 8 to 10 have none. STYLEABLE_79[STYLEABLE_79_INDEX_11] yields 2130970221.
     */
    public static final int STYLEABLE_79_INDEX_0;
    public static final int STYLEABLE_133_INDEX_35;
    public static final int STYLEABLE_20_INDEX_6;
    public static final int STYLEABLE_24_INDEX_18;
    public static final int STYLEABLE_30_INDEX_41;
    public static final int STYLEABLE_74_INDEX_4;
    public static final int STYLEABLE_79_INDEX_1;
    /**
     * STYLEABLE_131 has sixteen elements. Constants name positions 0 to 10, 12 and 14, leaving 11,
     * 13 and 15 unnamed. STYLEABLE_131[STYLEABLE_131_INDEX_12] yields 2130969396, and INDEX_14
     * selects 2130970299.
     */
    public static final int STYLEABLE_131_INDEX_0;
    public static final int STYLEABLE_133_INDEX_36;
    public static final int STYLEABLE_20_INDEX_7;
    public static final int STYLEABLE_24_INDEX_19;
    public static final int STYLEABLE_74_INDEX_5;
    public static final int STYLEABLE_79_INDEX_2;
    public static final int STYLEABLE_131_INDEX_1;
    public static final int STYLEABLE_133_INDEX_37;
    public static final int STYLEABLE_20_INDEX_8;
    public static final int STYLEABLE_24_INDEX_20;
    /**
     * STYLEABLE_49 holds two elements. STYLEABLE_51 holds a single element equal to
     * STYLEABLE_49[0], 2130968776. Both arrays have an INDEX_0 constant with value 0, but each
     * constant belongs with its own array.
     */
    public static final int STYLEABLE_49_INDEX_0;
    public static final int STYLEABLE_74_INDEX_6;
    public static final int STYLEABLE_79_INDEX_3;
    /**
     * STYLEABLE_121 has ten elements, all named from INDEX_0 to INDEX_9. INDEX_9 selects
     * 2130970100.
     */
    public static final int STYLEABLE_121_INDEX_0;
    public static final int STYLEABLE_131_INDEX_2;
    public static final int STYLEABLE_133_INDEX_38;
    public static final int STYLEABLE_20_INDEX_9;
    public static final int STYLEABLE_24_INDEX_21;
    /**
     * STYLEABLE_32 has three elements, each named by one of INDEX_0 to INDEX_2.
     */
    public static final int STYLEABLE_32_INDEX_0;
    public static final int STYLEABLE_49_INDEX_1;
    public static final int STYLEABLE_79_INDEX_4;
    public static final int STYLEABLE_121_INDEX_1;
    public static final int STYLEABLE_131_INDEX_3;
    public static final int STYLEABLE_133_INDEX_39;
    public static final int STYLEABLE_20_INDEX_10;
    /**
     * STYLEABLE_24 has 24 elements. INDEX_23 names the last of them, 2130970125. Position 22 has
     * no constant, so the named positions run 0 to 21 and then 23.
     */
    public static final int STYLEABLE_24_INDEX_23;
    public static final int STYLEABLE_32_INDEX_1;
    /**
     * STYLEABLE_75 has 22 elements. Constants name positions 0 to 16 and 19 to 21, and positions
     * 17 and 18 have none. STYLEABLE_75[STYLEABLE_75_INDEX_19] yields 2130970221.
     */
    public static final int STYLEABLE_75_INDEX_0;
    public static final int STYLEABLE_79_INDEX_5;
    public static final int STYLEABLE_121_INDEX_2;
    public static final int STYLEABLE_131_INDEX_4;
    public static final int STYLEABLE_133_INDEX_40;
    public static final int STYLEABLE_20_INDEX_11;
    public static final int STYLEABLE_32_INDEX_2;
    /**
     * STYLEABLE_50 has seventeen elements. Constants name positions 0 to 12, 15 and 16, so
     * INDEX_15 is not the fourteenth constant of this array. STYLEABLE_50[STYLEABLE_50_INDEX_15]
     * yields 2130970134.
     */
    public static final int STYLEABLE_50_INDEX_0;
    public static final int STYLEABLE_75_INDEX_1;
    public static final int STYLEABLE_79_INDEX_6;
    public static final int STYLEABLE_121_INDEX_3;
    public static final int STYLEABLE_131_INDEX_5;
    public static final int STYLEABLE_133_INDEX_41;
    public static final int STYLEABLE_20_INDEX_12;
    public static final int STYLEABLE_50_INDEX_1;
    public static final int STYLEABLE_75_INDEX_2;
    public static final int STYLEABLE_79_INDEX_7;
    public static final int STYLEABLE_121_INDEX_4;
    public static final int STYLEABLE_131_INDEX_6;
    public static final int STYLEABLE_133_INDEX_42;
    public static final int STYLEABLE_20_INDEX_13;
    /**
     * STYLEABLE_33 has two elements, named by INDEX_0 and INDEX_1.
     */
    public static final int STYLEABLE_33_INDEX_0;
    public static final int STYLEABLE_50_INDEX_2;
    public static final int STYLEABLE_75_INDEX_3;
    public static final int STYLEABLE_79_INDEX_11;
    public static final int STYLEABLE_121_INDEX_5;
    public static final int STYLEABLE_131_INDEX_7;
    public static final int STYLEABLE_133_INDEX_43;
    public static final int STYLEABLE_20_INDEX_14;
    /**
     * STYLEABLE_27 has thirteen elements, and this is its only index constant here.
     * STYLEABLE_27[STYLEABLE_27_INDEX_3] yields 2130968895.
     */
    public static final int STYLEABLE_27_INDEX_3;
    public static final int STYLEABLE_33_INDEX_1;
    public static final int STYLEABLE_50_INDEX_3;
    public static final int STYLEABLE_75_INDEX_4;
    public static final int STYLEABLE_79_INDEX_12;
    public static final int STYLEABLE_121_INDEX_6;
    public static final int STYLEABLE_131_INDEX_8;
    public static final int STYLEABLE_133_INDEX_44;
    public static final int STYLEABLE_20_INDEX_15;
    public static final int STYLEABLE_50_INDEX_4;
    public static final int STYLEABLE_75_INDEX_5;
    public static final int STYLEABLE_121_INDEX_7;
    public static final int STYLEABLE_131_INDEX_9;
    public static final int STYLEABLE_133_INDEX_45;
    public static final int STYLEABLE_20_INDEX_16;
    /**
     * STYLEABLE_28 has eleven elements, and INDEX_0 is the only constant here for it. INDEX_0
     * selects 2130968902.
     */
    public static final int STYLEABLE_28_INDEX_0;
    /**
     * STYLEABLE_34 has three elements, all named. Its middle element, 2130969721, is also the
     * single element of STYLEABLE_108, where it sits at index 0 instead of 1.
     */
    public static final int STYLEABLE_34_INDEX_0;
    public static final int STYLEABLE_50_INDEX_5;
    public static final int STYLEABLE_75_INDEX_6;
    /**
     * STYLEABLE_80 has eleven elements, with every position named except 5. STYLEABLE_80[5] is
     * 2130968832, which is also STYLEABLE_83[0]. STYLEABLE_80[10] is 2130970471, which equals
     * STYLEABLE_83[1] and STYLEABLE_128[0].
     */
    public static final int STYLEABLE_80_INDEX_0;
    public static final int STYLEABLE_121_INDEX_8;
    public static final int STYLEABLE_131_INDEX_10;
    public static final int STYLEABLE_133_INDEX_46;
    public static final int STYLEABLE_20_INDEX_17;
    public static final int STYLEABLE_34_INDEX_1;
    public static final int STYLEABLE_50_INDEX_6;
    public static final int STYLEABLE_75_INDEX_7;
    public static final int STYLEABLE_80_INDEX_1;
    public static final int STYLEABLE_121_INDEX_9;
    public static final int STYLEABLE_131_INDEX_12;
    public static final int STYLEABLE_133_INDEX_47;
    public static final int STYLEABLE_20_INDEX_18;
    public static final int STYLEABLE_34_INDEX_2;
    public static final int STYLEABLE_50_INDEX_7;
    public static final int STYLEABLE_75_INDEX_8;
    public static final int STYLEABLE_80_INDEX_2;
    public static final int STYLEABLE_131_INDEX_14;
    public static final int STYLEABLE_133_INDEX_48;
    public static final int STYLEABLE_20_INDEX_19;
    public static final int STYLEABLE_30_INDEX_0;
    public static final int STYLEABLE_50_INDEX_8;
    public static final int STYLEABLE_75_INDEX_9;
    public static final int STYLEABLE_80_INDEX_3;
    public static final int STYLEABLE_133_INDEX_49;
    public static final int STYLEABLE_20_INDEX_20;
    public static final int STYLEABLE_30_INDEX_1;
    /**
     * STYLEABLE_35 has 24 elements, and INDEX_0 through INDEX_23 name every one of them. INDEX_23
     * selects 2130970420.
     */
    public static final int STYLEABLE_35_INDEX_0;
    public static final int STYLEABLE_50_INDEX_9;
    public static final int STYLEABLE_75_INDEX_10;
    public static final int STYLEABLE_80_INDEX_4;
    /**
     * STYLEABLE_108 has exactly one element, so 0 is its only valid index. Indexing it with any
     * other value throws ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_108_INDEX_0;
    /**
     * STYLEABLE_132 also has a single element, 2130970352, so INDEX_0 is the only position it can
     * have.
     */
    public static final int STYLEABLE_132_INDEX_0;
    public static final int STYLEABLE_133_INDEX_50;
    public static final int STYLEABLE_20_INDEX_21;
    public static final int STYLEABLE_30_INDEX_3;
    public static final int STYLEABLE_35_INDEX_1;
    public static final int STYLEABLE_50_INDEX_10;
    public static final int STYLEABLE_75_INDEX_11;
    public static final int STYLEABLE_80_INDEX_6;
    public static final int STYLEABLE_133_INDEX_51;
    public static final int STYLEABLE_20_INDEX_22;
    public static final int STYLEABLE_30_INDEX_4;
    public static final int STYLEABLE_35_INDEX_2;
    public static final int STYLEABLE_50_INDEX_11;
    public static final int STYLEABLE_75_INDEX_12;
    public static final int STYLEABLE_80_INDEX_7;
    /**
     * Position 0 of STYLEABLE_133 is declared here, between INDEX_51 and INDEX_52, not at the
     * start of that array's constants. The declaration order has no effect on values; this
     * constant still holds 0.
     */
    public static final int STYLEABLE_133_INDEX_0;
    public static final int STYLEABLE_133_INDEX_52;
    public static final int STYLEABLE_20_INDEX_23;
    public static final int STYLEABLE_30_INDEX_5;
    public static final int STYLEABLE_35_INDEX_3;
    public static final int STYLEABLE_50_INDEX_12;
    public static final int STYLEABLE_75_INDEX_13;
    public static final int STYLEABLE_80_INDEX_8;
    public static final int STYLEABLE_133_INDEX_1;
    public static final int STYLEABLE_133_INDEX_53;
    public static final int STYLEABLE_20_INDEX_24;
    public static final int STYLEABLE_30_INDEX_6;
    public static final int STYLEABLE_35_INDEX_4;
    public static final int STYLEABLE_50_INDEX_15;
    public static final int STYLEABLE_75_INDEX_14;
    public static final int STYLEABLE_80_INDEX_9;
    /**
     * STYLEABLE_111 has twelve elements, and only position 0 is named here. STYLEABLE_111[0] is
     * 16842948.
     */
    public static final int STYLEABLE_111_INDEX_0;
    public static final int STYLEABLE_133_INDEX_2;
    public static final int STYLEABLE_133_INDEX_54;
    public static final int STYLEABLE_20_INDEX_25;
    public static final int STYLEABLE_30_INDEX_7;
    public static final int STYLEABLE_35_INDEX_5;
    public static final int STYLEABLE_50_INDEX_16;
    public static final int STYLEABLE_75_INDEX_15;
    public static final int STYLEABLE_80_INDEX_10;
    public static final int STYLEABLE_133_INDEX_3;
    public static final int STYLEABLE_133_INDEX_55;
    public static final int STYLEABLE_20_INDEX_26;
    public static final int STYLEABLE_30_INDEX_8;
    public static final int STYLEABLE_35_INDEX_6;
    public static final int STYLEABLE_75_INDEX_16;
    /**
     * STYLEABLE_129 has three elements, each named by one of INDEX_0 to INDEX_2.
     */
    public static final int STYLEABLE_129_INDEX_0;
    public static final int STYLEABLE_133_INDEX_4;
    public static final int STYLEABLE_133_INDEX_56;
    public static final int STYLEABLE_30_INDEX_9;
    public static final int STYLEABLE_35_INDEX_7;
    /**
     * STYLEABLE_51 has one element, so INDEX_0 is its only valid index.
     */
    public static final int STYLEABLE_51_INDEX_0;
    public static final int STYLEABLE_75_INDEX_19;
    /**
     * STYLEABLE_113 has one element, 2130968783, selected by INDEX_0.
     */
    public static final int STYLEABLE_113_INDEX_0;
    public static final int STYLEABLE_129_INDEX_1;
    public static final int STYLEABLE_133_INDEX_5;
    public static final int STYLEABLE_133_INDEX_57;
    /**
     * STYLEABLE_21 has ten elements. Constants name positions 1 to 9, and position 0, which holds
     * 16843065, has none. STYLEABLE_21[STYLEABLE_21_INDEX_1] yields 2130969434.
     */
    public static final int STYLEABLE_21_INDEX_1;
    public static final int STYLEABLE_30_INDEX_10;
    public static final int STYLEABLE_35_INDEX_8;
    public static final int STYLEABLE_75_INDEX_20;
    public static final int STYLEABLE_129_INDEX_2;
    public static final int STYLEABLE_133_INDEX_6;
    public static final int STYLEABLE_133_INDEX_58;
    public static final int STYLEABLE_21_INDEX_2;
    public static final int STYLEABLE_30_INDEX_11;
    public static final int STYLEABLE_35_INDEX_9;
    public static final int STYLEABLE_75_INDEX_21;
    /**
     * STYLEABLE_83 has two elements, named by INDEX_0 and INDEX_1.
     */
    public static final int STYLEABLE_83_INDEX_0;
    public static final int STYLEABLE_133_INDEX_7;
    public static final int STYLEABLE_133_INDEX_59;
    public static final int STYLEABLE_21_INDEX_3;
    public static final int STYLEABLE_30_INDEX_12;
    public static final int STYLEABLE_35_INDEX_10;
    public static final int STYLEABLE_83_INDEX_1;
    public static final int STYLEABLE_130_INDEX_0;
    public static final int STYLEABLE_133_INDEX_8;
    public static final int STYLEABLE_133_INDEX_60;
    /**
     * STYLEABLE_11 has nine elements, and INDEX_0 through INDEX_8 name them all. INDEX_8 selects
     * 2130970214.
     */
    public static final int STYLEABLE_11_INDEX_0;
    public static final int STYLEABLE_21_INDEX_4;
    public static final int STYLEABLE_30_INDEX_13;
    public static final int STYLEABLE_35_INDEX_11;
    /**
     * STYLEABLE_76 has four elements, each named by INDEX_0 to INDEX_3.
     */
    public static final int STYLEABLE_76_INDEX_0;
    /**
     * STYLEABLE_116 has ten elements, and INDEX_0 through INDEX_9 name every position.
     */
    public static final int STYLEABLE_116_INDEX_0;
    public static final int STYLEABLE_130_INDEX_1;
    public static final int STYLEABLE_133_INDEX_9;
    public static final int STYLEABLE_133_INDEX_61;
    public static final int STYLEABLE_11_INDEX_1;
    public static final int STYLEABLE_21_INDEX_5;
    public static final int STYLEABLE_30_INDEX_14;
    public static final int STYLEABLE_35_INDEX_12;
    /**
     * STYLEABLE_55 has three elements, each named by INDEX_0 to INDEX_2.
     */
    public static final int STYLEABLE_55_INDEX_0;
    public static final int STYLEABLE_76_INDEX_1;
    /**
     * STYLEABLE_84 is the two-element array {2130970092, 2130970100}, named by INDEX_0 and
     * INDEX_1. The same pair sits at positions 8 and 9 of STYLEABLE_121 and at 37 and 38 of
     * STYLEABLE_30. STYLEABLE_84_INDEX_0 therefore cannot stand in for STYLEABLE_30_INDEX_37, even
     * though both select 2130970092 in their own arrays.
     */
    public static final int STYLEABLE_84_INDEX_0;
    public static final int STYLEABLE_116_INDEX_1;
    public static final int STYLEABLE_130_INDEX_2;
    public static final int STYLEABLE_133_INDEX_10;
    /**
     * STYLEABLE_133 constants jump from INDEX_61 to INDEX_64 because positions 62 and 63 have no
     * constant. STYLEABLE_133[STYLEABLE_133_INDEX_64] yields 2130970197.
     */
    public static final int STYLEABLE_133_INDEX_64;
    public static final int STYLEABLE_11_INDEX_2;
    public static final int STYLEABLE_21_INDEX_6;
    public static final int STYLEABLE_30_INDEX_15;
    public static final int STYLEABLE_35_INDEX_13;
    public static final int STYLEABLE_55_INDEX_1;
    public static final int STYLEABLE_76_INDEX_2;
    public static final int STYLEABLE_84_INDEX_1;
    public static final int STYLEABLE_116_INDEX_2;
    public static final int STYLEABLE_130_INDEX_3;
    public static final int STYLEABLE_133_INDEX_11;
    public static final int STYLEABLE_133_INDEX_65;
    public static final int STYLEABLE_11_INDEX_3;
    public static final int STYLEABLE_21_INDEX_7;
    public static final int STYLEABLE_30_INDEX_16;
    public static final int STYLEABLE_35_INDEX_14;
    public static final int STYLEABLE_55_INDEX_2;
    public static final int STYLEABLE_76_INDEX_3;
    public static final int STYLEABLE_116_INDEX_3;
    public static final int STYLEABLE_130_INDEX_4;
    public static final int STYLEABLE_133_INDEX_12;
    public static final int STYLEABLE_133_INDEX_66;
    public static final int STYLEABLE_11_INDEX_4;
    public static final int STYLEABLE_21_INDEX_8;
    public static final int STYLEABLE_30_INDEX_17;
    public static final int STYLEABLE_35_INDEX_15;
    public static final int STYLEABLE_116_INDEX_4;
    public static final int STYLEABLE_130_INDEX_5;
    public static final int STYLEABLE_133_INDEX_13;
    public static final int STYLEABLE_133_INDEX_67;
    public static final int STYLEABLE_11_INDEX_5;
    public static final int STYLEABLE_21_INDEX_9;
    public static final int STYLEABLE_30_INDEX_18;
    public static final int STYLEABLE_35_INDEX_16;
    /**
     * STYLEABLE_77 has eleven elements. Constants name positions 1 to 5 and 7 to 10, and positions
     * 0 and 6 have none. STYLEABLE_77[STYLEABLE_77_INDEX_1] yields 2130968743.
     */
    public static final int STYLEABLE_77_INDEX_1;
    /**
     * STYLEABLE_86 has three elements, all named.
     */
    public static final int STYLEABLE_86_INDEX_0;
    public static final int STYLEABLE_116_INDEX_5;
    public static final int STYLEABLE_130_INDEX_6;
    public static final int STYLEABLE_133_INDEX_14;
    public static final int STYLEABLE_133_INDEX_68;
    public static final int STYLEABLE_11_INDEX_6;
    public static final int STYLEABLE_30_INDEX_19;
    public static final int STYLEABLE_35_INDEX_17;
    public static final int STYLEABLE_77_INDEX_2;
    public static final int STYLEABLE_86_INDEX_1;
    public static final int STYLEABLE_116_INDEX_6;
    public static final int STYLEABLE_130_INDEX_7;
    public static final int STYLEABLE_133_INDEX_15;
    public static final int STYLEABLE_133_INDEX_69;
    public static final int STYLEABLE_11_INDEX_7;
    public static final int STYLEABLE_30_INDEX_20;
    public static final int STYLEABLE_35_INDEX_18;
    public static final int STYLEABLE_77_INDEX_3;
    public static final int STYLEABLE_86_INDEX_2;
    public static final int STYLEABLE_116_INDEX_7;
    public static final int STYLEABLE_130_INDEX_8;
    public static final int STYLEABLE_133_INDEX_16;
    public static final int STYLEABLE_133_INDEX_70;
    public static final int STYLEABLE_11_INDEX_8;
    public static final int STYLEABLE_30_INDEX_21;
    public static final int STYLEABLE_35_INDEX_19;
    public static final int STYLEABLE_77_INDEX_4;
    public static final int STYLEABLE_116_INDEX_8;
    public static final int STYLEABLE_130_INDEX_9;
    public static final int STYLEABLE_133_INDEX_17;
    public static final int STYLEABLE_133_INDEX_71;
    public static final int STYLEABLE_24_INDEX_0;
    public static final int STYLEABLE_30_INDEX_22;
    public static final int STYLEABLE_35_INDEX_20;
    public static final int STYLEABLE_77_INDEX_5;
    /**
     * STYLEABLE_87 has three elements, all named. STYLEABLE_86 and STYLEABLE_87 hold the same
     * values at positions 1 and 2, 16844159 and 2130969646. Only position 0 differs between them.
     */
    public static final int STYLEABLE_87_INDEX_0;
    public static final int STYLEABLE_116_INDEX_9;
    public static final int STYLEABLE_130_INDEX_10;
    public static final int STYLEABLE_133_INDEX_18;
    public static final int STYLEABLE_133_INDEX_72;
    public static final int STYLEABLE_24_INDEX_1;
    public static final int STYLEABLE_30_INDEX_23;
    public static final int STYLEABLE_35_INDEX_21;
    public static final int STYLEABLE_77_INDEX_7;
    public static final int STYLEABLE_87_INDEX_1;
    public static final int STYLEABLE_130_INDEX_11;
    public static final int STYLEABLE_133_INDEX_19;
    public static final int STYLEABLE_133_INDEX_73;
    /**
     * STYLEABLE_13 has three elements, each named by INDEX_0 to INDEX_2.
     */
    public static final int STYLEABLE_13_INDEX_0;
    public static final int STYLEABLE_24_INDEX_2;
    public static final int STYLEABLE_30_INDEX_24;
    public static final int STYLEABLE_35_INDEX_22;
    public static final int STYLEABLE_77_INDEX_8;
    public static final int STYLEABLE_87_INDEX_2;
    public static final int STYLEABLE_117_INDEX_0;
    public static final int STYLEABLE_130_INDEX_12;
    public static final int STYLEABLE_133_INDEX_20;
    public static final int STYLEABLE_13_INDEX_1;
    public static final int STYLEABLE_24_INDEX_3;
    public static final int STYLEABLE_30_INDEX_25;
    public static final int STYLEABLE_35_INDEX_23;
    public static final int STYLEABLE_77_INDEX_9;
    public static final int STYLEABLE_117_INDEX_1;
    public static final int STYLEABLE_130_INDEX_13;
    public static final int STYLEABLE_133_INDEX_21;
    /**
     * STYLEABLE_134 has three elements, each named by INDEX_0 to INDEX_2.
     */
    public static final int STYLEABLE_134_INDEX_0;
    public static final int STYLEABLE_13_INDEX_2;
    public static final int STYLEABLE_24_INDEX_4;
    public static final int STYLEABLE_30_INDEX_26;
    public static final int STYLEABLE_77_INDEX_10;
    public static final int STYLEABLE_88_INDEX_0;
    public static final int STYLEABLE_117_INDEX_2;
    public static final int STYLEABLE_130_INDEX_14;
    public static final int STYLEABLE_133_INDEX_22;
    public static final int STYLEABLE_134_INDEX_1;
    public static final int STYLEABLE_24_INDEX_5;
    public static final int STYLEABLE_30_INDEX_27;
    public static final int STYLEABLE_36_INDEX_0;
    public static final int STYLEABLE_88_INDEX_1;
    public static final int STYLEABLE_117_INDEX_3;
    public static final int STYLEABLE_130_INDEX_15;
    public static final int STYLEABLE_133_INDEX_23;
    /**
     * This is the last index constant. STYLEABLE_134[STYLEABLE_134_INDEX_2] yields 2130969305.
     */
    public static final int STYLEABLE_134_INDEX_2;
    /**
     * final fixes only which array each field refers to, not the array's contents. Each field
     * holds one array object shared by every reader, so a write to an element is seen everywhere
     * this class is used.
     */
    public static final int[] STYLEABLE_1;
    public static final int[] STYLEABLE_2;
    public static final int[] STYLEABLE_3;
    /**
     * STYLEABLE_4 is created with length 0, so no index constant can point into it and any index
     * access throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_4;
    public static final int[] STYLEABLE_5;
    public static final int[] STYLEABLE_6;
    public static final int[] STYLEABLE_7;
    public static final int[] STYLEABLE_8;
    public static final int[] STYLEABLE_9;
    public static final int[] STYLEABLE_10;
    public static final int[] STYLEABLE_11;
    public static final int[] STYLEABLE_12;
    public static final int[] STYLEABLE_13;
    public static final int[] STYLEABLE_14;
    public static final int[] STYLEABLE_15;
    public static final int[] STYLEABLE_16;
    public static final int[] STYLEABLE_17;
    public static final int[] STYLEABLE_18;
    public static final int[] STYLEABLE_19;
    public static final int[] STYLEABLE_20;
    public static final int[] STYLEABLE_21;
    public static final int[] STYLEABLE_22;
    public static final int[] STYLEABLE_23;
    public static final int[] STYLEABLE_24;
    public static final int[] STYLEABLE_25;
    public static final int[] STYLEABLE_26;
    public static final int[] STYLEABLE_27;
    public static final int[] STYLEABLE_28;
    public static final int[] STYLEABLE_29;
    public static final int[] STYLEABLE_30;
    public static final int[] STYLEABLE_31;
    public static final int[] STYLEABLE_32;
    public static final int[] STYLEABLE_33;
    public static final int[] STYLEABLE_34;
    public static final int[] STYLEABLE_35;
    public static final int[] STYLEABLE_36;
    public static final int[] STYLEABLE_37;
    public static final int[] STYLEABLE_38;
    public static final int[] STYLEABLE_39;
    public static final int[] STYLEABLE_40;
    public static final int[] STYLEABLE_41;
    public static final int[] STYLEABLE_42;
    public static final int[] STYLEABLE_43;
    public static final int[] STYLEABLE_44;
    public static final int[] STYLEABLE_45;
    public static final int[] STYLEABLE_46;
    public static final int[] STYLEABLE_47;
    public static final int[] STYLEABLE_48;
    public static final int[] STYLEABLE_49;
    public static final int[] STYLEABLE_50;
    public static final int[] STYLEABLE_51;
    public static final int[] STYLEABLE_52;
    public static final int[] STYLEABLE_53;
    public static final int[] STYLEABLE_54;
    public static final int[] STYLEABLE_55;
    public static final int[] STYLEABLE_56;
    public static final int[] STYLEABLE_57;
    public static final int[] STYLEABLE_58;
    public static final int[] STYLEABLE_59;
    public static final int[] STYLEABLE_60;
    public static final int[] STYLEABLE_61;
    public static final int[] STYLEABLE_62;
    public static final int[] STYLEABLE_63;
    public static final int[] STYLEABLE_64;
    public static final int[] STYLEABLE_65;
    public static final int[] STYLEABLE_66;
    public static final int[] STYLEABLE_67;
    public static final int[] STYLEABLE_68;
    public static final int[] STYLEABLE_69;
    public static final int[] STYLEABLE_70;
    public static final int[] STYLEABLE_71;
    public static final int[] STYLEABLE_72;
    public static final int[] STYLEABLE_73;
    public static final int[] STYLEABLE_74;
    public static final int[] STYLEABLE_75;
    public static final int[] STYLEABLE_76;
    public static final int[] STYLEABLE_77;
    public static final int[] STYLEABLE_78;
    public static final int[] STYLEABLE_79;
    public static final int[] STYLEABLE_80;
    public static final int[] STYLEABLE_81;
    public static final int[] STYLEABLE_82;
    public static final int[] STYLEABLE_83;
    public static final int[] STYLEABLE_84;
    public static final int[] STYLEABLE_85;
    public static final int[] STYLEABLE_86;
    public static final int[] STYLEABLE_87;
    public static final int[] STYLEABLE_88;
    public static final int[] STYLEABLE_89;
    public static final int[] STYLEABLE_90;
    public static final int[] STYLEABLE_91;
    public static final int[] STYLEABLE_92;
    public static final int[] STYLEABLE_93;
    public static final int[] STYLEABLE_94;
    public static final int[] STYLEABLE_95;
    public static final int[] STYLEABLE_96;
    public static final int[] STYLEABLE_97;
    public static final int[] STYLEABLE_98;
    public static final int[] STYLEABLE_99;
    public static final int[] STYLEABLE_100;
    public static final int[] STYLEABLE_101;
    public static final int[] STYLEABLE_102;
    public static final int[] STYLEABLE_103;
    public static final int[] STYLEABLE_104;
    public static final int[] STYLEABLE_105;
    public static final int[] STYLEABLE_106;
    public static final int[] STYLEABLE_107;
    public static final int[] STYLEABLE_108;
    public static final int[] STYLEABLE_109;
    public static final int[] STYLEABLE_110;
    public static final int[] STYLEABLE_111;
    public static final int[] STYLEABLE_112;
    public static final int[] STYLEABLE_113;
    public static final int[] STYLEABLE_114;
    public static final int[] STYLEABLE_115;
    public static final int[] STYLEABLE_116;
    public static final int[] STYLEABLE_117;
    public static final int[] STYLEABLE_118;
    public static final int[] STYLEABLE_119;
    public static final int[] STYLEABLE_120;
    public static final int[] STYLEABLE_121;
    public static final int[] STYLEABLE_122;
    public static final int[] STYLEABLE_123;
    public static final int[] STYLEABLE_124;
    public static final int[] STYLEABLE_125;
    public static final int[] STYLEABLE_126;
    public static final int[] STYLEABLE_127;
    public static final int[] STYLEABLE_128;
    public static final int[] STYLEABLE_129;
    public static final int[] STYLEABLE_130;
    public static final int[] STYLEABLE_131;
    public static final int[] STYLEABLE_132;
    public static final int[] STYLEABLE_133;
    public static final int[] STYLEABLE_134;
    public static final int[] STYLEABLE_135;
    public static final int[] STYLEABLE_136;
    public static final int[] STYLEABLE_137;
    public static final int[] STYLEABLE_138;
    public static final int[] STYLEABLE_139;
    public static final int[] STYLEABLE_140;
    public static final int[] STYLEABLE_141;
    public static final int[] STYLEABLE_142;
    /**
     * The arrays are numbered contiguously from STYLEABLE_1 to STYLEABLE_143. The number in an
     * index constant's name refers to one of these fields, not to a position among them.
     */
    public static final int[] STYLEABLE_143;

    static {
        // The Java runtime runs this block once, when the class is first initialized. Every thread
        // that later reads a field sees the values assigned here. The compiler requires each of
        // the blank finals above to be assigned exactly once in this block, so adding a field
        // means adding its assignment here too.
        STYLEABLE_24_INDEX_6 = 6;
        STYLEABLE_30_INDEX_28 = 28;
        STYLEABLE_36_INDEX_1 = 1;
        STYLEABLE_78_INDEX_0 = 0;
        STYLEABLE_88_INDEX_2 = 2;
        STYLEABLE_117_INDEX_4 = 4;
        STYLEABLE_130_INDEX_16 = 16;
        STYLEABLE_133_INDEX_24 = 24;
        STYLEABLE_24_INDEX_7 = 7;
        STYLEABLE_30_INDEX_29 = 29;
        STYLEABLE_78_INDEX_1 = 1;
        STYLEABLE_117_INDEX_5 = 5;
        STYLEABLE_130_INDEX_17 = 17;
        STYLEABLE_133_INDEX_25 = 25;
        STYLEABLE_24_INDEX_8 = 8;
        STYLEABLE_30_INDEX_30 = 30;
        STYLEABLE_78_INDEX_2 = 2;
        STYLEABLE_89_INDEX_0 = 0;
        STYLEABLE_117_INDEX_6 = 6;
        STYLEABLE_130_INDEX_18 = 18;
        STYLEABLE_133_INDEX_26 = 26;
        STYLEABLE_24_INDEX_9 = 9;
        STYLEABLE_30_INDEX_31 = 31;
        STYLEABLE_78_INDEX_3 = 3;
        STYLEABLE_89_INDEX_1 = 1;
        STYLEABLE_117_INDEX_9 = 9;
        STYLEABLE_130_INDEX_19 = 19;
        STYLEABLE_133_INDEX_27 = 27;
        STYLEABLE_24_INDEX_10 = 10;
        STYLEABLE_30_INDEX_32 = 32;
        STYLEABLE_78_INDEX_4 = 4;
        STYLEABLE_89_INDEX_2 = 2;
        STYLEABLE_117_INDEX_10 = 10;
        STYLEABLE_130_INDEX_20 = 20;
        STYLEABLE_133_INDEX_28 = 28;
        STYLEABLE_24_INDEX_11 = 11;
        STYLEABLE_30_INDEX_33 = 33;
        STYLEABLE_78_INDEX_5 = 5;
        STYLEABLE_89_INDEX_3 = 3;
        STYLEABLE_130_INDEX_21 = 21;
        STYLEABLE_133_INDEX_29 = 29;
        STYLEABLE_20_INDEX_0 = 0;
        STYLEABLE_24_INDEX_12 = 12;
        STYLEABLE_30_INDEX_34 = 34;
        STYLEABLE_78_INDEX_6 = 6;
        STYLEABLE_89_INDEX_4 = 4;
        STYLEABLE_118_INDEX_2 = 2;
        STYLEABLE_130_INDEX_22 = 22;
        STYLEABLE_133_INDEX_30 = 30;
        STYLEABLE_20_INDEX_1 = 1;
        STYLEABLE_24_INDEX_13 = 13;
        STYLEABLE_30_INDEX_35 = 35;
        STYLEABLE_78_INDEX_7 = 7;
        STYLEABLE_118_INDEX_3 = 3;
        STYLEABLE_130_INDEX_23 = 23;
        STYLEABLE_133_INDEX_31 = 31;
        STYLEABLE_20_INDEX_2 = 2;
        STYLEABLE_24_INDEX_14 = 14;
        STYLEABLE_30_INDEX_36 = 36;
        STYLEABLE_74_INDEX_0 = 0;
        STYLEABLE_78_INDEX_8 = 8;
        STYLEABLE_118_INDEX_4 = 4;
        STYLEABLE_130_INDEX_24 = 24;
        STYLEABLE_133_INDEX_32 = 32;
        STYLEABLE_20_INDEX_3 = 3;
        STYLEABLE_24_INDEX_15 = 15;
        STYLEABLE_30_INDEX_37 = 37;
        STYLEABLE_74_INDEX_1 = 1;
        STYLEABLE_78_INDEX_9 = 9;
        STYLEABLE_118_INDEX_5 = 5;
        STYLEABLE_130_INDEX_25 = 25;
        STYLEABLE_133_INDEX_33 = 33;
        STYLEABLE_20_INDEX_4 = 4;
        STYLEABLE_24_INDEX_16 = 16;
        STYLEABLE_30_INDEX_39 = 39;
        STYLEABLE_74_INDEX_2 = 2;
        STYLEABLE_118_INDEX_6 = 6;
        STYLEABLE_130_INDEX_26 = 26;
        STYLEABLE_133_INDEX_34 = 34;
        STYLEABLE_20_INDEX_5 = 5;
        STYLEABLE_24_INDEX_17 = 17;
        STYLEABLE_30_INDEX_40 = 40;
        STYLEABLE_74_INDEX_3 = 3;
        STYLEABLE_79_INDEX_0 = 0;
        STYLEABLE_133_INDEX_35 = 35;
        STYLEABLE_20_INDEX_6 = 6;
        STYLEABLE_24_INDEX_18 = 18;
        STYLEABLE_30_INDEX_41 = 41;
        STYLEABLE_74_INDEX_4 = 4;
        STYLEABLE_79_INDEX_1 = 1;
        STYLEABLE_131_INDEX_0 = 0;
        STYLEABLE_133_INDEX_36 = 36;
        STYLEABLE_20_INDEX_7 = 7;
        STYLEABLE_24_INDEX_19 = 19;
        STYLEABLE_74_INDEX_5 = 5;
        STYLEABLE_79_INDEX_2 = 2;
        STYLEABLE_131_INDEX_1 = 1;
        STYLEABLE_133_INDEX_37 = 37;
        STYLEABLE_20_INDEX_8 = 8;
        STYLEABLE_24_INDEX_20 = 20;
        STYLEABLE_49_INDEX_0 = 0;
        STYLEABLE_74_INDEX_6 = 6;
        STYLEABLE_79_INDEX_3 = 3;
        STYLEABLE_121_INDEX_0 = 0;
        STYLEABLE_131_INDEX_2 = 2;
        STYLEABLE_133_INDEX_38 = 38;
        STYLEABLE_20_INDEX_9 = 9;
        STYLEABLE_24_INDEX_21 = 21;
        STYLEABLE_32_INDEX_0 = 0;
        STYLEABLE_49_INDEX_1 = 1;
        STYLEABLE_79_INDEX_4 = 4;
        STYLEABLE_121_INDEX_1 = 1;
        STYLEABLE_131_INDEX_3 = 3;
        STYLEABLE_133_INDEX_39 = 39;
        STYLEABLE_20_INDEX_10 = 10;
        STYLEABLE_24_INDEX_23 = 23;
        STYLEABLE_32_INDEX_1 = 1;
        STYLEABLE_75_INDEX_0 = 0;
        STYLEABLE_79_INDEX_5 = 5;
        STYLEABLE_121_INDEX_2 = 2;
        STYLEABLE_131_INDEX_4 = 4;
        STYLEABLE_133_INDEX_40 = 40;
        STYLEABLE_20_INDEX_11 = 11;
        STYLEABLE_32_INDEX_2 = 2;
        STYLEABLE_50_INDEX_0 = 0;
        STYLEABLE_75_INDEX_1 = 1;
        STYLEABLE_79_INDEX_6 = 6;
        STYLEABLE_121_INDEX_3 = 3;
        STYLEABLE_131_INDEX_5 = 5;
        STYLEABLE_133_INDEX_41 = 41;
        STYLEABLE_20_INDEX_12 = 12;
        STYLEABLE_50_INDEX_1 = 1;
        STYLEABLE_75_INDEX_2 = 2;
        STYLEABLE_79_INDEX_7 = 7;
        STYLEABLE_121_INDEX_4 = 4;
        STYLEABLE_131_INDEX_6 = 6;
        STYLEABLE_133_INDEX_42 = 42;
        STYLEABLE_20_INDEX_13 = 13;
        STYLEABLE_33_INDEX_0 = 0;
        STYLEABLE_50_INDEX_2 = 2;
        STYLEABLE_75_INDEX_3 = 3;
        STYLEABLE_79_INDEX_11 = 11;
        STYLEABLE_121_INDEX_5 = 5;
        STYLEABLE_131_INDEX_7 = 7;
        STYLEABLE_133_INDEX_43 = 43;
        STYLEABLE_20_INDEX_14 = 14;
        STYLEABLE_27_INDEX_3 = 3;
        STYLEABLE_33_INDEX_1 = 1;
        STYLEABLE_50_INDEX_3 = 3;
        STYLEABLE_75_INDEX_4 = 4;
        STYLEABLE_79_INDEX_12 = 12;
        STYLEABLE_121_INDEX_6 = 6;
        STYLEABLE_131_INDEX_8 = 8;
        STYLEABLE_133_INDEX_44 = 44;
        STYLEABLE_20_INDEX_15 = 15;
        STYLEABLE_50_INDEX_4 = 4;
        STYLEABLE_75_INDEX_5 = 5;
        STYLEABLE_121_INDEX_7 = 7;
        STYLEABLE_131_INDEX_9 = 9;
        STYLEABLE_133_INDEX_45 = 45;
        STYLEABLE_20_INDEX_16 = 16;
        STYLEABLE_28_INDEX_0 = 0;
        STYLEABLE_34_INDEX_0 = 0;
        STYLEABLE_50_INDEX_5 = 5;
        STYLEABLE_75_INDEX_6 = 6;
        STYLEABLE_80_INDEX_0 = 0;
        STYLEABLE_121_INDEX_8 = 8;
        STYLEABLE_131_INDEX_10 = 10;
        STYLEABLE_133_INDEX_46 = 46;
        STYLEABLE_20_INDEX_17 = 17;
        STYLEABLE_34_INDEX_1 = 1;
        STYLEABLE_50_INDEX_6 = 6;
        STYLEABLE_75_INDEX_7 = 7;
        STYLEABLE_80_INDEX_1 = 1;
        STYLEABLE_121_INDEX_9 = 9;
        STYLEABLE_131_INDEX_12 = 12;
        STYLEABLE_133_INDEX_47 = 47;
        STYLEABLE_20_INDEX_18 = 18;
        STYLEABLE_34_INDEX_2 = 2;
        STYLEABLE_50_INDEX_7 = 7;
        STYLEABLE_75_INDEX_8 = 8;
        STYLEABLE_80_INDEX_2 = 2;
        STYLEABLE_131_INDEX_14 = 14;
        STYLEABLE_133_INDEX_48 = 48;
        STYLEABLE_20_INDEX_19 = 19;
        STYLEABLE_30_INDEX_0 = 0;
        STYLEABLE_50_INDEX_8 = 8;
        STYLEABLE_75_INDEX_9 = 9;
        STYLEABLE_80_INDEX_3 = 3;
        STYLEABLE_133_INDEX_49 = 49;
        STYLEABLE_20_INDEX_20 = 20;
        STYLEABLE_30_INDEX_1 = 1;
        STYLEABLE_35_INDEX_0 = 0;
        STYLEABLE_50_INDEX_9 = 9;
        STYLEABLE_75_INDEX_10 = 10;
        STYLEABLE_80_INDEX_4 = 4;
        STYLEABLE_108_INDEX_0 = 0;
        STYLEABLE_132_INDEX_0 = 0;
        STYLEABLE_133_INDEX_50 = 50;
        STYLEABLE_20_INDEX_21 = 21;
        STYLEABLE_30_INDEX_3 = 3;
        STYLEABLE_35_INDEX_1 = 1;
        STYLEABLE_50_INDEX_10 = 10;
        STYLEABLE_75_INDEX_11 = 11;
        STYLEABLE_80_INDEX_6 = 6;
        STYLEABLE_133_INDEX_51 = 51;
        STYLEABLE_20_INDEX_22 = 22;
        STYLEABLE_30_INDEX_4 = 4;
        STYLEABLE_35_INDEX_2 = 2;
        STYLEABLE_50_INDEX_11 = 11;
        STYLEABLE_75_INDEX_12 = 12;
        STYLEABLE_80_INDEX_7 = 7;
        STYLEABLE_133_INDEX_0 = 0;
        STYLEABLE_133_INDEX_52 = 52;
        STYLEABLE_20_INDEX_23 = 23;
        STYLEABLE_30_INDEX_5 = 5;
        STYLEABLE_35_INDEX_3 = 3;
        STYLEABLE_50_INDEX_12 = 12;
        STYLEABLE_75_INDEX_13 = 13;
        STYLEABLE_80_INDEX_8 = 8;
        STYLEABLE_133_INDEX_1 = 1;
        STYLEABLE_133_INDEX_53 = 53;
        STYLEABLE_20_INDEX_24 = 24;
        STYLEABLE_30_INDEX_6 = 6;
        STYLEABLE_35_INDEX_4 = 4;
        STYLEABLE_50_INDEX_15 = 15;
        STYLEABLE_75_INDEX_14 = 14;
        STYLEABLE_80_INDEX_9 = 9;
        STYLEABLE_111_INDEX_0 = 0;
        STYLEABLE_133_INDEX_2 = 2;
        STYLEABLE_133_INDEX_54 = 54;
        STYLEABLE_20_INDEX_25 = 25;
        STYLEABLE_30_INDEX_7 = 7;
        STYLEABLE_35_INDEX_5 = 5;
        STYLEABLE_50_INDEX_16 = 16;
        STYLEABLE_75_INDEX_15 = 15;
        STYLEABLE_80_INDEX_10 = 10;
        STYLEABLE_133_INDEX_3 = 3;
        STYLEABLE_133_INDEX_55 = 55;
        STYLEABLE_20_INDEX_26 = 26;
        STYLEABLE_30_INDEX_8 = 8;
        STYLEABLE_35_INDEX_6 = 6;
        STYLEABLE_75_INDEX_16 = 16;
        STYLEABLE_129_INDEX_0 = 0;
        STYLEABLE_133_INDEX_4 = 4;
        STYLEABLE_133_INDEX_56 = 56;
        STYLEABLE_30_INDEX_9 = 9;
        STYLEABLE_35_INDEX_7 = 7;
        STYLEABLE_51_INDEX_0 = 0;
        STYLEABLE_75_INDEX_19 = 19;
        STYLEABLE_113_INDEX_0 = 0;
        STYLEABLE_129_INDEX_1 = 1;
        STYLEABLE_133_INDEX_5 = 5;
        STYLEABLE_133_INDEX_57 = 57;
        STYLEABLE_21_INDEX_1 = 1;
        STYLEABLE_30_INDEX_10 = 10;
        STYLEABLE_35_INDEX_8 = 8;
        STYLEABLE_75_INDEX_20 = 20;
        STYLEABLE_129_INDEX_2 = 2;
        STYLEABLE_133_INDEX_6 = 6;
        STYLEABLE_133_INDEX_58 = 58;
        STYLEABLE_21_INDEX_2 = 2;
        STYLEABLE_30_INDEX_11 = 11;
        STYLEABLE_35_INDEX_9 = 9;
        STYLEABLE_75_INDEX_21 = 21;
        STYLEABLE_83_INDEX_0 = 0;
        STYLEABLE_133_INDEX_7 = 7;
        STYLEABLE_133_INDEX_59 = 59;
        STYLEABLE_21_INDEX_3 = 3;
        STYLEABLE_30_INDEX_12 = 12;
        STYLEABLE_35_INDEX_10 = 10;
        STYLEABLE_83_INDEX_1 = 1;
        STYLEABLE_130_INDEX_0 = 0;
        STYLEABLE_133_INDEX_8 = 8;
        STYLEABLE_133_INDEX_60 = 60;
        STYLEABLE_11_INDEX_0 = 0;
        STYLEABLE_21_INDEX_4 = 4;
        STYLEABLE_30_INDEX_13 = 13;
        STYLEABLE_35_INDEX_11 = 11;
        STYLEABLE_76_INDEX_0 = 0;
        STYLEABLE_116_INDEX_0 = 0;
        STYLEABLE_130_INDEX_1 = 1;
        STYLEABLE_133_INDEX_9 = 9;
        STYLEABLE_133_INDEX_61 = 61;
        STYLEABLE_11_INDEX_1 = 1;
        STYLEABLE_21_INDEX_5 = 5;
        STYLEABLE_30_INDEX_14 = 14;
        STYLEABLE_35_INDEX_12 = 12;
        STYLEABLE_55_INDEX_0 = 0;
        STYLEABLE_76_INDEX_1 = 1;
        STYLEABLE_84_INDEX_0 = 0;
        STYLEABLE_116_INDEX_1 = 1;
        STYLEABLE_130_INDEX_2 = 2;
        STYLEABLE_133_INDEX_10 = 10;
        STYLEABLE_133_INDEX_64 = 64;
        STYLEABLE_11_INDEX_2 = 2;
        STYLEABLE_21_INDEX_6 = 6;
        STYLEABLE_30_INDEX_15 = 15;
        STYLEABLE_35_INDEX_13 = 13;
        STYLEABLE_55_INDEX_1 = 1;
        STYLEABLE_76_INDEX_2 = 2;
        STYLEABLE_84_INDEX_1 = 1;
        STYLEABLE_116_INDEX_2 = 2;
        STYLEABLE_130_INDEX_3 = 3;
        STYLEABLE_133_INDEX_11 = 11;
        STYLEABLE_133_INDEX_65 = 65;
        STYLEABLE_11_INDEX_3 = 3;
        STYLEABLE_21_INDEX_7 = 7;
        STYLEABLE_30_INDEX_16 = 16;
        STYLEABLE_35_INDEX_14 = 14;
        STYLEABLE_55_INDEX_2 = 2;
        STYLEABLE_76_INDEX_3 = 3;
        STYLEABLE_116_INDEX_3 = 3;
        STYLEABLE_130_INDEX_4 = 4;
        STYLEABLE_133_INDEX_12 = 12;
        STYLEABLE_133_INDEX_66 = 66;
        STYLEABLE_11_INDEX_4 = 4;
        STYLEABLE_21_INDEX_8 = 8;
        STYLEABLE_30_INDEX_17 = 17;
        STYLEABLE_35_INDEX_15 = 15;
        STYLEABLE_116_INDEX_4 = 4;
        STYLEABLE_130_INDEX_5 = 5;
        STYLEABLE_133_INDEX_13 = 13;
        STYLEABLE_133_INDEX_67 = 67;
        STYLEABLE_11_INDEX_5 = 5;
        STYLEABLE_21_INDEX_9 = 9;
        STYLEABLE_30_INDEX_18 = 18;
        STYLEABLE_35_INDEX_16 = 16;
        STYLEABLE_77_INDEX_1 = 1;
        STYLEABLE_86_INDEX_0 = 0;
        STYLEABLE_116_INDEX_5 = 5;
        STYLEABLE_130_INDEX_6 = 6;
        STYLEABLE_133_INDEX_14 = 14;
        STYLEABLE_133_INDEX_68 = 68;
        STYLEABLE_11_INDEX_6 = 6;
        STYLEABLE_30_INDEX_19 = 19;
        STYLEABLE_35_INDEX_17 = 17;
        STYLEABLE_77_INDEX_2 = 2;
        STYLEABLE_86_INDEX_1 = 1;
        STYLEABLE_116_INDEX_6 = 6;
        STYLEABLE_130_INDEX_7 = 7;
        STYLEABLE_133_INDEX_15 = 15;
        STYLEABLE_133_INDEX_69 = 69;
        STYLEABLE_11_INDEX_7 = 7;
        STYLEABLE_30_INDEX_20 = 20;
        STYLEABLE_35_INDEX_18 = 18;
        STYLEABLE_77_INDEX_3 = 3;
        STYLEABLE_86_INDEX_2 = 2;
        STYLEABLE_116_INDEX_7 = 7;
        STYLEABLE_130_INDEX_8 = 8;
        STYLEABLE_133_INDEX_16 = 16;
        STYLEABLE_133_INDEX_70 = 70;
        STYLEABLE_11_INDEX_8 = 8;
        STYLEABLE_30_INDEX_21 = 21;
        STYLEABLE_35_INDEX_19 = 19;
        STYLEABLE_77_INDEX_4 = 4;
        STYLEABLE_116_INDEX_8 = 8;
        STYLEABLE_130_INDEX_9 = 9;
        STYLEABLE_133_INDEX_17 = 17;
        STYLEABLE_133_INDEX_71 = 71;
        STYLEABLE_24_INDEX_0 = 0;
        STYLEABLE_30_INDEX_22 = 22;
        STYLEABLE_35_INDEX_20 = 20;
        STYLEABLE_77_INDEX_5 = 5;
        STYLEABLE_87_INDEX_0 = 0;
        STYLEABLE_116_INDEX_9 = 9;
        STYLEABLE_130_INDEX_10 = 10;
        STYLEABLE_133_INDEX_18 = 18;
        STYLEABLE_133_INDEX_72 = 72;
        STYLEABLE_24_INDEX_1 = 1;
        STYLEABLE_30_INDEX_23 = 23;
        STYLEABLE_35_INDEX_21 = 21;
        STYLEABLE_77_INDEX_7 = 7;
        STYLEABLE_87_INDEX_1 = 1;
        STYLEABLE_130_INDEX_11 = 11;
        STYLEABLE_133_INDEX_19 = 19;
        STYLEABLE_133_INDEX_73 = 73;
        STYLEABLE_13_INDEX_0 = 0;
        STYLEABLE_24_INDEX_2 = 2;
        STYLEABLE_30_INDEX_24 = 24;
        STYLEABLE_35_INDEX_22 = 22;
        STYLEABLE_77_INDEX_8 = 8;
        STYLEABLE_87_INDEX_2 = 2;
        STYLEABLE_117_INDEX_0 = 0;
        STYLEABLE_130_INDEX_12 = 12;
        STYLEABLE_133_INDEX_20 = 20;
        STYLEABLE_13_INDEX_1 = 1;
        STYLEABLE_24_INDEX_3 = 3;
        STYLEABLE_30_INDEX_25 = 25;
        STYLEABLE_35_INDEX_23 = 23;
        STYLEABLE_77_INDEX_9 = 9;
        STYLEABLE_117_INDEX_1 = 1;
        STYLEABLE_130_INDEX_13 = 13;
        STYLEABLE_133_INDEX_21 = 21;
        STYLEABLE_134_INDEX_0 = 0;
        STYLEABLE_13_INDEX_2 = 2;
        STYLEABLE_24_INDEX_4 = 4;
        STYLEABLE_30_INDEX_26 = 26;
        STYLEABLE_77_INDEX_10 = 10;
        STYLEABLE_88_INDEX_0 = 0;
        STYLEABLE_117_INDEX_2 = 2;
        STYLEABLE_130_INDEX_14 = 14;
        STYLEABLE_133_INDEX_22 = 22;
        STYLEABLE_134_INDEX_1 = 1;
        STYLEABLE_24_INDEX_5 = 5;
        STYLEABLE_30_INDEX_27 = 27;
        STYLEABLE_36_INDEX_0 = 0;
        STYLEABLE_88_INDEX_1 = 1;
        STYLEABLE_117_INDEX_3 = 3;
        STYLEABLE_130_INDEX_15 = 15;
        STYLEABLE_133_INDEX_23 = 23;
        STYLEABLE_134_INDEX_2 = 2;
        // Array construction starts only after every index constant is assigned, but no array
        // expression reads an index constant, so the two phases do not depend on each other.
        // STYLEABLE_1 holds 29 elements, and no index constant in this class names any of them.
        STYLEABLE_1 = new int[]{2130968734, 2130968741, 2130968742, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092,
                2130969093, 2130969186, 2130969228, 2130969233, 2130969284, 2130969429, 2130969437, 2130969446,
                2130969447, 2130969453, 2130969475, 2130969506, 2130969665, 2130969844, 2130969957, 2130969978,
                2130969979, 2130970229, 2130970233, 2130970404, 2130970418};
        // STYLEABLE_2 and STYLEABLE_3 each hold one element, so only index 0 is valid for them. No
        // constant here names either one.
        STYLEABLE_2 = new int[]{16842931};
        STYLEABLE_3 = new int[]{16843071};
        // STYLEABLE_4 is a real zero-length array, not null, so reading its length is valid and
        // yields 0.
        STYLEABLE_4 = new int[0];
        STYLEABLE_5 = new int[]{2130968734, 2130968741, 2130968984, 2130969429, 2130970233, 2130970418};
        STYLEABLE_6 = new int[]{2130969321, 2130969482};
        STYLEABLE_7 = new int[]{16842994, 2130968825, 2130968828, 2130969653, 2130969654, 2130969839, 2130970138, 2130970159};
        // STYLEABLE_8 holds the same six values, in the same order, as STYLEABLE_124. Each is
        // built by its own array expression, so they are distinct objects: == compares them as
        // unequal, while java.util.Arrays.equals reports them equal.
        STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_9 = new int[]{16842960, 16843161};
        STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130969284, 2130969322, 2130969642, 2130969643, 2130969644,
                2130970214};
        STYLEABLE_12 = new int[]{2130970205, 2130970206, 2130970210, 2130970211};
        STYLEABLE_13 = new int[]{2130969634, 2130969635, 2130969636};
        // STYLEABLE_14 is the second zero-length array in the class, alongside STYLEABLE_4.
        STYLEABLE_14 = new int[0];
        STYLEABLE_15 = new int[]{16843033, 2130970185, 2130970401, 2130970402};
        STYLEABLE_16 = new int[]{16843074, 2130970394, 2130970395, 2130970396};
        STYLEABLE_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        STYLEABLE_18 = new int[]{16842804, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130969259, 2130969260,
                2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969291, 2130969357,
                2130969396, 2130969406, 2130969548, 2130969646, 2130970299, 2130970358};
        STYLEABLE_19 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968617, 2130968666, 2130968667, 2130968668, 2130968669, 2130968716,
                2130968794, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968830, 2130968831,
                2130968925, 2130968936, 2130968998, 2130968999, 2130969000, 2130969002, 2130969003, 2130969004,
                2130969005, 2130969031, 2130969033, 2130969055, 2130969103, 2130969219, 2130969224, 2130969225,
                2130969238, 2130969243, 2130969272, 2130969273, 2130969277, 2130969278, 2130969280, 2130969446,
                2130969468, 2130969649, 2130969650, 2130969651, 2130969652, 2130969655, 2130969656, 2130969657,
                2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969897, 2130969898,
                2130969899, 2130969956, 2130969958, 2130969997, 2130969999, 2130970000, 2130970001, 2130970079,
                2130970084, 2130970086, 2130970087, 2130970173, 2130970174, 2130970252, 2130970322, 2130970324,
                2130970325, 2130970326, 2130970328, 2130970329, 2130970330, 2130970331, 2130970342, 2130970343,
                2130970421, 2130970422, 2130970424, 2130970425, 2130970482, 2130970524, 2130970525, 2130970526,
                2130970527, 2130970528, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533};
        // STYLEABLE_20 holds exactly 27 values, matching its index constants INDEX_0 to INDEX_26.
        // Adding or removing an element before the end would make those constants select different
        // values.
        STYLEABLE_20 = new int[]{2130968714, 2130968735, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968752,
                2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760,
                2130968761, 2130968762, 2130969450, 2130969451, 2130969547, 2130969743, 2130969748, 2130969874,
                2130969876, 2130970479, 2130970480};
        // STYLEABLE_21 holds ten values. Its first element, 16843065, is the only one without an
        // index constant.
        STYLEABLE_21 = new int[]{16843065, 2130969434, 2130969476, 2130969481, 2130969766, 2130970126, 2130970128, 2130970436,
                2130970439, 2130970446};
        STYLEABLE_22 = new int[]{2130968624, 2130968743, 2130969284, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
                2130969345, 2130969346, 2130969438, 2130969759, 2130969843, 2130969889, 2130969891, 2130969892,
                2130970016};
        STYLEABLE_23 = new int[]{16843072, 2130969078, 2130969500, 2130970092, 2130970100};
        // STYLEABLE_24 holds 24 values. Its first five values, 16843039 through 2130968778, are
        // the same in the same order as the first five of STYLEABLE_118.
        STYLEABLE_24 = new int[]{16843039, 16843040, 16843840, 2130968743, 2130968778, 2130968779, 2130968780, 2130968781,
                2130968782, 2130968784, 2130968785, 2130968786, 2130968787, 2130969417, 2130969690, 2130969691,
                2130969692, 2130969889, 2130969891, 2130969892, 2130969896, 2130970092, 2130970100, 2130970125};
        STYLEABLE_25 = new int[]{2130968675};
        STYLEABLE_26 = new int[]{2130969996, 2130970123};
        STYLEABLE_27 = new int[]{16843071, 16843072, 2130968894, 2130968895, 2130968896, 2130968898, 2130968899, 2130968900,
                2130969094, 2130969095, 2130969097, 2130969098, 2130969100};
        STYLEABLE_28 = new int[]{2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909,
                2130968910, 2130968911, 2130968912};
        STYLEABLE_29 = new int[]{16843016, 2130968922, 2130968923, 2130968924};
        // STYLEABLE_30 holds 42 values. The first source row lists nine of them, so count by value
        // rather than by row when working out a position. Position 37, for example, holds
        // 2130970092.
        STYLEABLE_30 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968928, 2130968929,
                2130968933, 2130968934, 2130968937, 2130968938, 2130968939, 2130968941, 2130968942, 2130968943,
                2130968944, 2130968945, 2130968946, 2130968947, 2130968952, 2130968953, 2130968954, 2130968956,
                2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130969306,
                2130969435, 2130969454, 2130969459, 2130970027, 2130970092, 2130970100, 2130970134, 2130970344,
                2130970363};
        STYLEABLE_31 = new int[]{2130968927, 2130968948, 2130968949, 2130968950, 2130970089, 2130970160, 2130970162};
        STYLEABLE_32 = new int[]{2130969477, 2130969479, 2130969480};
        STYLEABLE_33 = new int[]{2130968973, 2130968976};
        STYLEABLE_34 = new int[]{2130968974, 2130969721, 2130970090};
        STYLEABLE_35 = new int[]{2130968988, 2130968989, 2130968990, 2130969101, 2130969324, 2130969325, 2130969326, 2130969327,
                2130969328, 2130969329, 2130969330, 2130969331, 2130969339, 2130969408, 2130969747, 2130970068,
                2130970070, 2130970215, 2130970404, 2130970406, 2130970407, 2130970414, 2130970417, 2130970420};
        // STYLEABLE_36 is {2130969560, 2130969561}, matching its two constants INDEX_0 and
        // INDEX_1.
        STYLEABLE_36 = new int[]{2130969560, 2130969561};
        STYLEABLE_37 = new int[]{16843173, 16843551, 16844359, 2130968676, 2130969532};
        STYLEABLE_38 = new int[]{16843015, 2130968822, 2130968832, 2130968833};
        STYLEABLE_39 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968680, 2130968683,
                2130968773, 2130968774, 2130968775, 2130968920, 2130969083, 2130969084, 2130969258, 2130969376,
                2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
                2130969385, 2130969386, 2130969387, 2130969388, 2130969390, 2130969391, 2130969392, 2130969393,
                2130969394, 2130969424, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567,
                2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575,
                2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
                2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591,
                2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599,
                2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607,
                2130969612, 2130969613, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622,
                2130969623, 2130969626, 2130969639, 2130969832, 2130969833, 2130969905, 2130969937, 2130969949,
                2130969991, 2130969992, 2130969993, 2130970449, 2130970451, 2130970453, 2130970487};
        STYLEABLE_40 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968773, 2130968774, 2130968775,
                2130968920, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969080, 2130969083,
                2130969084, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
                2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969390, 2130969391,
                2130969392, 2130969393, 2130969394, 2130969424, 2130969552, 2130969562, 2130969563, 2130969564,
                2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572,
                2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580,
                2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588,
                2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596,
                2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604,
                2130969605, 2130969606, 2130969607, 2130969612, 2130969613, 2130969617, 2130969618, 2130969619,
                2130969620, 2130969621, 2130969622, 2130969623, 2130969626, 2130969632, 2130969639};
        STYLEABLE_41 = new int[]{2130969086, 2130969944};
        STYLEABLE_42 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968680, 2130968683, 2130968773, 2130968774, 2130968775, 2130968920, 2130969079, 2130969083,
                2130969084, 2130969217, 2130969258, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
                2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388,
                2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969424, 2130969562, 2130969563,
                2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571,
                2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579,
                2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588,
                2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596,
                2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969604, 2130969605,
                2130969606, 2130969607, 2130969612, 2130969613, 2130969617, 2130969618, 2130969619, 2130969620,
                2130969621, 2130969622, 2130969623, 2130969626, 2130969639, 2130969832, 2130969833, 2130969905,
                2130969937, 2130969949, 2130969993, 2130970451, 2130970453};
        STYLEABLE_43 = new int[]{2130969531, 2130970213};
        STYLEABLE_44 = new int[]{16842931, 2130969557, 2130969558, 2130969559, 2130969608, 2130969624, 2130969625};
        STYLEABLE_45 = new int[]{2130968713, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969185, 2130969187,
                2130969188, 2130969189, 2130969761};
        STYLEABLE_46 = new int[]{2130968691, 2130968692, 2130968763, 2130968997, 2130969263, 2130969416, 2130970172, 2130970375};
        STYLEABLE_47 = new int[]{2130969284};
        STYLEABLE_48 = new int[]{2130968987, 2130969284, 2130969332, 2130969333, 2130969435, 2130970134, 2130970149};
        // STYLEABLE_49 is {2130968776, 2130968777}. Its first value is repeated as the only
        // element of STYLEABLE_51.
        STYLEABLE_49 = new int[]{2130968776, 2130968777};
        STYLEABLE_50 = new int[]{16842766, 2130968743, 2130968744, 2130968793, 2130969284, 2130969306, 2130969347, 2130969348,
                2130969435, 2130969452, 2130969745, 2130969974, 2130970027, 2130970092, 2130970100, 2130970134,
                2130970469};
        STYLEABLE_51 = new int[]{2130968776};
        STYLEABLE_52 = new int[]{16842927, 16842948, 2130969197, 2130969517, 2130969553, 2130969647, 2130970502};
        STYLEABLE_53 = new int[]{2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403};
        STYLEABLE_54 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969395, 2130969405, 2130969406, 2130969407,
                2130970459};
        STYLEABLE_55 = new int[]{16843017, 16843264, 2130969410};
        STYLEABLE_56 = new int[]{16842755, 16842960, 16842961};
        STYLEABLE_57 = new int[]{16842755, 16842961};
        STYLEABLE_58 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        STYLEABLE_59 = new int[]{16843173, 16844052};
        STYLEABLE_60 = new int[]{2130968678, 2130968790, 2130968814, 2130969102, 2130969173, 2130969469, 2130969470, 2130969471,
                2130969472, 2130969887, 2130970041, 2130970042, 2130970060, 2130970495};
        STYLEABLE_61 = new int[]{2130969690, 2130969691, 2130969692, 2130969889, 2130969891, 2130969892, 2130969894, 2130969896};
        STYLEABLE_62 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130969178, 2130969412, 2130969832, 2130969834, 2130970449, 2130970451,
                2130970453};
        STYLEABLE_63 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130969178, 2130969412, 2130969832, 2130969834, 2130970451, 2130970453, 2130970497,
                2130970498, 2130970499, 2130970500, 2130970501};
        STYLEABLE_64 = new int[]{2130969178, 2130969258, 2130969412, 2130969529, 2130969834, 2130969905, 2130969913, 2130969914,
                2130969915, 2130969916, 2130970164, 2130970451};
        STYLEABLE_65 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130969178, 2130969412, 2130969832, 2130969834, 2130970451, 2130970453, 2130970496,
                2130970497, 2130970498, 2130970499, 2130970500};
        STYLEABLE_66 = new int[]{2130969412, 2130969834, 2130969835, 2130969836, 2130969877, 2130969879, 2130969880, 2130970456,
                2130970457, 2130970458, 2130970484, 2130970485, 2130970486};
        STYLEABLE_67 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968773, 2130968774, 2130968775, 2130968920, 2130969083, 2130969084, 2130969424, 2130969562,
                2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570,
                2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578,
                2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586,
                2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594,
                2130969595, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603,
                2130969604, 2130969605, 2130969606, 2130969607, 2130969612, 2130969613, 2130969617, 2130969618,
                2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969626, 2130969639, 2130969744,
                2130969750, 2130969765, 2130969769};
        STYLEABLE_68 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969233, 2130969241, 2130969757, 2130970132};
        STYLEABLE_69 = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_70 = new int[]{2130969474, 2130969478, 2130970445};
        STYLEABLE_71 = new int[]{16843436, 16843437};
        STYLEABLE_72 = new int[]{2130968736, 2130968737, 2130968738, 2130968739, 2130968743};
        STYLEABLE_73 = new int[]{2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698};
        STYLEABLE_74 = new int[]{16843296, 16843916, 2130969271, 2130970155, 2130970156, 2130970157, 2130970158};
        STYLEABLE_75 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968743, 2130968744, 2130969113,
                2130969284, 2130969453, 2130969455, 2130969456, 2130969457, 2130969461, 2130969462, 2130970027,
                2130970092, 2130970100, 2130970221, 2130970222, 2130970419};
        STYLEABLE_76 = new int[]{16842766, 2130968926, 2130970089, 2130970162};
        STYLEABLE_77 = new int[]{16843277, 2130968743, 2130969193, 2130969194, 2130969195, 2130969196, 2130969850, 2130969998,
                2130970534, 2130970535, 2130970536};
        STYLEABLE_78 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969498, 2130969510, 2130969511, 2130969518,
                2130969519, 2130969524};
        // STYLEABLE_79 holds thirteen values. Position 11 holds 2130970221 and position 12 holds
        // 2130970222, the two positions named after the unnamed run 8 to 10.
        STYLEABLE_79 = new int[]{16843237, 2130968897, 2130968928, 2130968930, 2130968931, 2130968932, 2130968933, 2130970027,
                2130970092, 2130970100, 2130970207, 2130970221, 2130970222};
        STYLEABLE_80 = new int[]{16843015, 2130968822, 2130968824, 2130968826, 2130968827, 2130968832, 2130968913, 2130968935,
                2130969310, 2130969317, 2130970471};
        STYLEABLE_81 = new int[]{2130970208, 2130970209};
        STYLEABLE_82 = new int[]{2130969234, 2130969239, 2130969240, 2130969242, 2130969549};
        // STYLEABLE_83 is {2130968832, 2130970471}. Both values also appear in STYLEABLE_80, at
        // positions 5 and 10.
        STYLEABLE_83 = new int[]{2130968832, 2130970471};
        // STYLEABLE_84 holds just the pair 2130970092 and 2130970100, in that order.
        STYLEABLE_84 = new int[]{2130970092, 2130970100};
        STYLEABLE_85 = new int[]{2130970379, 2130970380, 2130970381, 2130970382, 2130970440, 2130970441, 2130970442};
        STYLEABLE_86 = new int[]{16843958, 16844159, 2130969646};
        STYLEABLE_87 = new int[]{16842804, 16844159, 2130969646};
        STYLEABLE_88 = new int[]{2130968743, 2130968975, 2130969530};
        STYLEABLE_89 = new int[]{2130969666, 2130969668, 2130969843, 2130970230, 2130970405};
        STYLEABLE_90 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        STYLEABLE_91 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968677, 2130969087,
                2130969461, 2130969462, 2130969875, 2130970127, 2130970427};
        STYLEABLE_92 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969973, 2130970223};
        STYLEABLE_93 = new int[]{2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775};
        STYLEABLE_94 = new int[]{2130968680, 2130968683, 2130969258, 2130969831, 2130969833, 2130969905, 2130969991, 2130969992,
                2130969993, 2130970451};
        STYLEABLE_95 = new int[]{2130969878, 2130969881};
        STYLEABLE_96 = new int[]{2130968688, 2130969175, 2130969552, 2130969792, 2130969832, 2130970135};
        STYLEABLE_97 = new int[]{2130969206, 2130969554};
        STYLEABLE_98 = new int[]{2130970295, 2130970296, 2130970297};
        STYLEABLE_99 = new int[]{16843093, 16843097, 16843173, 2130969689, 2130970092};
        STYLEABLE_100 = new int[]{2130968615, 2130968743, 2130969284, 2130969496, 2130969497, 2130969502, 2130969503, 2130969507,
                2130969508, 2130969509, 2130969521, 2130969522, 2130969523, 2130969524, 2130969535, 2130969758};
        STYLEABLE_101 = new int[]{2130969428, 2130969505, 2130969760, 2130969889, 2130969894, 2130969896, 2130970092, 2130970100};
        STYLEABLE_102 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968797, 2130969239, 2130969240, 2130969269,
                2130969284, 2130969428, 2130969497, 2130969499, 2130969501, 2130969502, 2130969503, 2130969504,
                2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516,
                2130969520, 2130969522, 2130969524, 2130969525, 2130969758, 2130970092, 2130970100, 2130970224,
                2130970225, 2130970226, 2130970227, 2130970429};
        STYLEABLE_103 = new int[]{2130968971, 2130970293};
        STYLEABLE_104 = new int[]{2130968715, 2130969253, 2130969255, 2130969256, 2130969645, 2130969740, 2130969749, 2130969837,
                2130969848, 2130969883, 2130970040, 2130970180, 2130970181, 2130970182, 2130970183, 2130970184,
                2130970431, 2130970432, 2130970433};
        STYLEABLE_105 = new int[]{16843126, 16843465, 2130969886};
        STYLEABLE_106 = new int[]{2130970204};
        STYLEABLE_107 = new int[]{16842972, 16843551, 2130969596, 2130969832, 2130970487};
        // STYLEABLE_108 holds only 2130969721, which is also STYLEABLE_34[1].
        STYLEABLE_108 = new int[]{2130969721};
        STYLEABLE_109 = new int[]{2130969767, 2130970476};
        STYLEABLE_110 = new int[]{2130969888, 2130969895};
        STYLEABLE_111 = new int[]{16842948, 16842987, 16842993, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
                2130969555, 2130970023, 2130970169, 2130970194};
        STYLEABLE_112 = new int[]{2130969484};
        STYLEABLE_113 = new int[]{2130968783};
        STYLEABLE_114 = new int[]{16842804, 16843087, 16843088, 2130968743, 2130969207, 2130969210, 2130969284, 2130969409,
                2130969436, 2130969843, 2130970221, 2130970222, 2130970403};
        STYLEABLE_115 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968681, 2130968682,
                2130968718, 2130968732, 2130968743, 2130968977, 2130969077, 2130969209, 2130969418, 2130969428,
                2130969436, 2130969463, 2130969551, 2130969994, 2130969995, 2130970076, 2130970077, 2130970078,
                2130970228, 2130970239, 2130970470, 2130970493};
        STYLEABLE_116 = new int[]{2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969114, 2130969115, 2130969116,
                2130969117, 2130969118};
        STYLEABLE_117 = new int[]{2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130970092,
                2130970100, 2130970221, 2130970222};
        STYLEABLE_118 = new int[]{16843039, 16843040, 16843840, 2130968743, 2130968778, 2130969106, 2130970092, 2130970100};
        STYLEABLE_119 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969425, 2130969426, 2130969533, 2130969534,
                2130969768, 2130970376, 2130970377, 2130970378, 2130970383, 2130970384, 2130970385, 2130970389,
                2130970390, 2130970391, 2130970392, 2130970393, 2130970397, 2130970398, 2130970399, 2130970436,
                2130970437, 2130970438, 2130970443, 2130970444, 2130970445};
        STYLEABLE_120 = new int[]{2130970166, 2130970167, 2130970168};
        STYLEABLE_121 = new int[]{16843039, 2130968613, 2130968685, 2130968740, 2130968743, 2130968744, 2130969284, 2130969741,
                2130970092, 2130970100};
        STYLEABLE_122 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969957};
        STYLEABLE_123 = new int[]{16842960, 2130969085};
        // STYLEABLE_124 repeats the contents of STYLEABLE_8 element for element. Changing one
        // array does not change the other.
        STYLEABLE_124 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_125 = new int[]{16843161};
        STYLEABLE_126 = new int[]{2130969211};
        STYLEABLE_127 = new int[]{16843044, 16843045, 16843074, 2130970137, 2130970179, 2130970248, 2130970249, 2130970253,
                2130970386, 2130970387, 2130970388, 2130970435, 2130970447, 2130970448};
        STYLEABLE_128 = new int[]{2130970471};
        STYLEABLE_129 = new int[]{16842754, 16842994, 16843087};
        // STYLEABLE_130 holds 27 values, and every position has an index constant. Its first value
        // is 2130970256 and its last is 2130970291.
        STYLEABLE_130 = new int[]{2130970256, 2130970258, 2130970260, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265,
                2130970266, 2130970267, 2130970268, 2130970269, 2130970272, 2130970273, 2130970274, 2130970275,
                2130970276, 2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970285, 2130970286,
                2130970288, 2130970290, 2130970291};
        STYLEABLE_131 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969396, 2130969406, 2130970299, 2130970358};
        STYLEABLE_132 = new int[]{2130970352};
        // STYLEABLE_133 holds 74 values. The first source row lists nine of them, and the last row
        // lists one, 2130970238, which is at position 73 and named by INDEX_73.
        STYLEABLE_133 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968803, 2130968804,
                2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812,
                2130968813, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969176,
                2130969177, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
                2130969303, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969318,
                2130969319, 2130969323, 2130969430, 2130969431, 2130969432, 2130969433, 2130969441, 2130969442,
                2130969443, 2130969444, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969941,
                2130969942, 2130969943, 2130969970, 2130969971, 2130969972, 2130970092, 2130970100, 2130970197,
                2130970198, 2130970199, 2130970200, 2130970201, 2130970202, 2130970203, 2130970236, 2130970237,
                2130970238};
        STYLEABLE_134 = new int[]{16842804, 2130969304, 2130969305};
        STYLEABLE_135 = new int[]{16842927, 16843072, 2130968823, 2130968985, 2130968986, 2130969088, 2130969089, 2130969090,
                2130969091, 2130969092, 2130969093, 2130969665, 2130969667, 2130969742, 2130969758, 2130969841,
                2130969842, 2130969957, 2130970229, 2130970231, 2130970232, 2130970404, 2130970408, 2130970409,
                2130970410, 2130970411, 2130970412, 2130970413, 2130970415, 2130970416};
        STYLEABLE_136 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968743, 2130970133};
        STYLEABLE_137 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130970449};
        STYLEABLE_138 = new int[]{16842960, 2130968724, 2130969081, 2130969082, 2130969275, 2130969554, 2130969829, 2130969905,
                2130970195, 2130970450, 2130970452};
        STYLEABLE_139 = new int[]{2130969085, 2130970012, 2130970013, 2130970014, 2130970015};
        STYLEABLE_140 = new int[]{16842752, 16842970, 2130969890, 2130969893, 2130970374};
        STYLEABLE_141 = new int[]{16842964, 2130968743, 2130968744};
        STYLEABLE_142 = new int[]{16842948};
        // STYLEABLE_143 is the last array assigned. It has three elements, and no index constant
        // here points into it.
        STYLEABLE_143 = new int[]{16842960, 16842994, 16842995};
    }
}
