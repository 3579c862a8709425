// Stand-in for material's SideSheetBehavior (material 1.8+, not served here): the parent extent m
// and the two offsets l and n that merged material code reads.
package com.google.android.material.sidesheet;

public final class SideSheetBehavior {
    public int l;
    public int m;
    public int n;
}
