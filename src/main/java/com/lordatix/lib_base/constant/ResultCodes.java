/*
 * Holds numeric result codes, paging limits and image size suffixes. Most codes in the 40000,
 * 60000, 70000 and 90000 ranges are built as a private base plus an offset, so only the derived
 * codes are visible to other classes.
 */
package com.lordatix.lib_base.constant;

public class ResultCodes {

    public static final int CODE_90003 = 90003;

    public static final int CODE_10000001 = 10000001;
    public static final int CODE_10000002 = 10000002;
    public static final int CODE_10000003 = 10000003;

    /**
     * The aliases hold the same values as CODE_10000002 and CODE_10000003, so a switch cannot list
     * an alias and its original as separate case labels.
     */
    public static final int CODE_10000002_ALIAS = 10000002;
    public static final int CODE_10000003_ALIAS = 10000003;

    public static final int CODE_100001 = 100001;

    /**
     * Bases are private; they only feed the arithmetic below and give no public code of their own.
     */
    private static final int CODE_40000 = 40000;
    private static final int CODE_60000 = 60000;
    private static final int CODE_70000 = 70000;
    private static final int CODE_90000 = 90000;
    private static final int CODE_10000000 = 10000000;
    private static final int CODE_100000 = 100000;


    public static final int RETRY_LIMIT = 5;
    public static final int PAGE_SIZE = 20;
    public static final int PAGE_SIZE_LARGE = 20;
    public static final int MAX_PAGE_SIZE = 100;

    //图片
    public static final String IMAGE_SUFFIX_240 = "_240x240.jpg";
    public static final String IMAGE_SUFFIX_310 = "_310x310.jpg";
    public static final String IMAGE_SUFFIX_480 = "_480x480.jpg";
    public static final String NO_SUFFIX = "";

    public static final int CODE_80000 = 80000;
    /**
     * Folded at compile time: CODE_40000 + 1 gives 40001, and likewise up to CODE_40000 + 4 giving
     * 40004.
     */
    public static final int CODE_40001 = CODE_40000 + 1;
    public static final int CODE_40002 = CODE_40000 + 2;
    public static final int CODE_40003 = CODE_40000 + 3;
    public static final int CODE_40004 = CODE_40000 + 4;

    public static final int CODE_60001 = CODE_60000 + 1;
    public static final int CODE_60002 = CODE_60000 + 2;
    public static final int CODE_60003 = CODE_60000 + 3;
    public static final int CODE_60004 = CODE_60000 + 4;
    public static final int CODE_60005 = CODE_60000 + 5;

    public static final int CODE_70001 = CODE_70000 + 1;
    public static final int CODE_70002 = CODE_70000 + 2;
    public static final int CODE_70003 = CODE_70000 + 3;
    public static final int CODE_70004 = CODE_70000 + 4;
    public static final int CODE_70005 = CODE_70000 + 5;
    public static final int CODE_70005_ALIAS = CODE_70000 + 5;

    public static final int CODE_90001 = CODE_90000 + 1;
    public static final int CODE_90002 = CODE_90000 + 2;

}
