/*
 * Integer codes for item decoration modes: unknown (-1), horizontal, vertical and grid.
 */
package com.obderel.lib_common.adapter.RecyclerViewAbout;

public final class RVItemDecorationConst {
    public static final int MODE_UNKNOWN = -1;
    public static final int MODE_HORIZONTAL = 0;
    public static final int MODE_VERTICAL = 1;
    public static final int MODE_GRID = 2;
}
