/*
 * Numeric tags that tell the Pdk which kind of record a load, create or save call means. Each
 * record class passes one of these to its base constructor, so the tag alone chooses the record
 * type. All values in this class are distinct, and the three kinds sit in separate ranges.
 */
package com.talvovia.finaletools;

/**
 * Tags of the host's record types: OT_ for Other records, DT_ for Detail
 * records, TX_ for raw text kinds.
 */
final class Extag
{
    /**
     * No instances are made; only the constants are used.
     */
    private Extag()
    {
    }

    /**
     * Other-record tags use 1 to 14 and 30 to 38. The settings tags below fill numbers between and
     * above these without clashing.
     */
    static final short OT_CHORD_SUFFIX = 1;
    static final short OT_MEAS_NUMBER_REGION = 2;
    static final short OT_PAGE_GRAPHIC = 3;
    static final short OT_TEXT_BLOCK = 4;
    static final short OT_TEXT_EXPRESSION = 5;
    static final short OT_TEXT_EXP_ENCLOSURE = 6;
    static final short OT_TEXT_REPEAT_STYLE = 7;
    static final short OT_REPEAT_ENCLOSURE = 8;
    static final short OT_CLEF_DEF = 9;
    static final short OT_CLEF_ELEMENT = 10;
    static final short OT_FIELD_INFO = 11;
    static final short OT_PAGE_SPEC = 12;
    static final short OT_FILE_DESC = 13;
    static final short OT_STAFF = 14;
    static final short OT_MEASURE = 30;
    static final short OT_MEAS_EXPR_ASSIGN = 31;
    static final short OT_CHORD_ASSIGN = 32;
    static final short OT_REPEAT_TEXT_ASSIGN = 33;
    static final short OT_PAGE_TEXT = 34;
    static final short OT_SHAPE = 35;
    static final short OT_BEAT_CHART = 36;
    static final short OT_FONT_INFO = 37;
    static final short OT_SCORE_INFO = 38;
    /**
     * The value of each settings tag equals the number in its name, for example 27 for
     * OT_SETTINGS27.
     */
    static final short OT_SETTINGS15 = 15;
    static final short OT_SETTINGS20 = 20;
    static final short OT_SETTINGS23 = 23;
    static final short OT_SETTINGS27 = 27;
    static final short OT_SETTINGS58 = 58;
    static final short OT_SETTINGS59 = 59;
    static final short OT_SETTINGS62 = 62;
    static final short OT_SETTINGS64 = 64;
    static final short OT_SETTINGS67 = 67;
    static final short OT_SETTINGS69 = 69;
    static final short OT_SETTINGS72 = 72;
    /**
     * Detail tags start at 101, above every Other tag.
     */
    static final short DT_GFHOLD = 101;
    static final short DT_MEAS_GRAPHIC = 102;
    static final short DT_MEAS_NUMBER_SEPARATE = 103;
    static final short DT_MEASURE_METRICS = 104;
    /**
     * These name kinds of raw text rather than records; Etag maps text-block tags onto them.
     */
    static final short TX_TEXT_EXPRESSION = 201;
    static final short TX_TEXT_BLOCK = 202;
    static final short TX_TEXT_REPEAT = 203;
}
