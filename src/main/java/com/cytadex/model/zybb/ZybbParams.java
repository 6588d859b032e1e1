/*
 * Holds ten seven-entry int tables, one per mode, and seven width fields that callers fill in.
 */
package com.cytadex.model.zybb;

public class ZybbParams {
    /**
     * Tables ending in _0 have zero in their fourth, sixth and seventh entries, while every other
     * table fills those entries with nonzero values.
     */
    public static final int[] MODE_2_0 = new int[] {30,60,40,0,900,0,0};
    public static final int[] MODE_2_1 = new int[] {30,60,40,60,900,1860,860};
    public static final int[] MODE_3_0 = new int[] {30,30,25,0,600,0,0};
    public static final int[] MODE_3_1 = new int[] {30,55,25,55,450,1205,550};
    public static final int[] MODE_4_0 = new int[] {30,20,15,0,450,0,0};
    public static final int[] MODE_4_1 = new int[] {30,30,15,20,450,910,430};
    public static final int[] MODE_4_2 = new int[] {30,40,25,20,450,910,420};
    public static final int[] MODE_5_0 = new int[] {30,25,15,0,352,0,0};
    public static final int[] MODE_5_1 = new int[] {30,25,15,15,360,705,330};
    public static final int[] MODE_5_2 = new int[] {30,45,15,15,360,705,330};

    public int sideWidth;
    public int sideWidthInternal;
    public int middleWidth;
    public int middleWidthInternal;
    public int cateWidth;
    public int cateWidthInternal;
    public int cateExpandWidth;
}
