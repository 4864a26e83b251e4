/*
 * Draws separators for vertical lists, horizontal lists and grids, choosing the case on each call
 * from the RecyclerView's layout manager. getItemOffsets reserves room beside each item and onDraw
 * paints the line into that room, so the two must agree on which sides get a line. Settings come
 * through Builder, whose create applies the color to the shared Paint; drawLine switches that
 * Paint between solid fill and dashed stroke for each line.
 */
package com.obderel.lib_common.adapter.RecyclerViewAbout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：条目之间画 thickness 宽的线（可虚线），可选首条之前、末条之后，
 * 线两端按 paddingStart / paddingEnd 缩进；透明色即为纯间距
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read only in Builder.create, which copies it into mPaint.
     */
    private int mColor;
    /**
     * Line width in pixels, used for both reserved space and drawing.
     */
    private int mThickness;
    /**
     * Dash length; 0 or less draws solid lines.
     */
    private int mDashWidth;
    private int mDashGap;
    /**
     * Inset at the start of each line, from the left in vertical lists and from the top in
     * horizontal lists; grids ignore both insets.
     */
    private int mPaddingStart;
    private int mPaddingEnd;
    /**
     * Whether a line sits before item 0 and after the last item; only lists read these flags.
     */
    private boolean mFirstLineVisible;
    private boolean mLastLineVisible;
    /**
     * Shared by every line; drawLine resets its style and path effect on each call.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Private so instances come only from Builder.
     */
    private RecyclerViewItemDecoration() {
    }

    /**
     * GridLayoutManager is tested first because it extends LinearLayoutManager and would otherwise
     * be taken for a list. Any other manager gives MODE_UNKNOWN, for which no offsets are set and
     * nothing is drawn.
     */
    private int getMode(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return RVItemDecorationConst.MODE_GRID;
        } else if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL
                    ? RVItemDecorationConst.MODE_HORIZONTAL : RVItemDecorationConst.MODE_VERTICAL;
        }
        return RVItemDecorationConst.MODE_UNKNOWN;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items being removed have no adapter position and get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean first = position == 0;
        // Example: with 5 items, position 4 is last, so without lastLineVisible it gets no
        // trailing space.
        boolean last = position == state.getItemCount() - 1;
        switch (getMode(parent)) {
            case RVItemDecorationConst.MODE_VERTICAL:
                // A line of thickness above item 0 only if firstLineVisible, and below every item
                // except the last unless lastLineVisible. Example with thickness 2, 3 items and
                // both flags off: items 0 and 1 get 2 px below, item 2 gets none.
                outRect.set(0, first && mFirstLineVisible ? mThickness : 0,
                        0, !last || mLastLineVisible ? mThickness : 0);
                break;
            case RVItemDecorationConst.MODE_HORIZONTAL:
                // The same rule turned sideways: space goes left of the first item and right of
                // the others.
                outRect.set(first && mFirstLineVisible ? mThickness : 0, 0,
                        !last || mLastLineVisible ? mThickness : 0, 0);
                break;
            case RVItemDecorationConst.MODE_GRID:
                // Every cell, including those in the last column and row, gets thickness on its
                // right and bottom, so the grid ends with a line on those edges.
                outRect.set(0, 0, mThickness, mThickness);
                break;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn for zero or negative thickness; offsets from getItemOffsets still
        // apply.
        if (mThickness <= 0) {
            return;
        }
        int mode = getMode(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips children without an adapter position, matching getItemOffsets, which gave them
            // no room.
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean first = position == 0;
            boolean last = position == state.getItemCount() - 1;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The edges include the child's margins, because the room reserved by getItemOffsets
            // lies outside them.
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            if (mode == RVItemDecorationConst.MODE_VERTICAL) {
                // The line spans the list's width inside its padding, less the insets. Example:
                // width 1080, padding 0, paddingStart 30 and paddingEnd 0 give a line from x 30 to
                // 1080.
                int start = parent.getPaddingLeft() + mPaddingStart;
                int end = parent.getWidth() - parent.getPaddingRight() - mPaddingEnd;
                if (first && mFirstLineVisible) {
                    // Fills the thickness directly above the item, from top minus thickness to
                    // top.
                    drawLine(c, start, top - mThickness, end, top, true);
                }
                if (!last || mLastLineVisible) {
                    drawLine(c, start, bottom, end, bottom + mThickness, true);
                }
            } else if (mode == RVItemDecorationConst.MODE_HORIZONTAL) {
                // Horizontal lists take the insets down the height instead of across the width.
                int start = parent.getPaddingTop() + mPaddingStart;
                int end = parent.getHeight() - parent.getPaddingBottom() - mPaddingEnd;
                if (first && mFirstLineVisible) {
                    drawLine(c, left - mThickness, start, left, end, false);
                }
                if (!last || mLastLineVisible) {
                    drawLine(c, right, start, right + mThickness, end, false);
                }
            } else if (mode == RVItemDecorationConst.MODE_GRID) {
                // The bottom line runs past the cell's right edge by thickness, filling the corner
                // where it meets the right-hand line drawn next.
                drawLine(c, left, bottom, right + mThickness, bottom + mThickness, true);
                drawLine(c, right, top, right + mThickness, bottom, false);
            }
        }
    }

    /**
     * Fills the given rectangle with one solid or dashed line; horizontalLine chooses the axis the
     * dashes run along.
     */
    private void drawLine(Canvas c, int left, int top, int right, int bottom, boolean horizontalLine) {
        // The path effect is cleared because a dashed line drawn earlier leaves it on the shared
        // Paint.
        if (mDashWidth <= 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            c.drawRect(left, top, right, bottom, mPaint);
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        // Dashes are stroked along the rectangle's center line with stroke width equal to
        // thickness, so they cover the same rectangle. Example: top 100, bottom 104 gives y 102
        // and a 4 px stroke from 100 to 104.
        mPaint.setStrokeWidth(mThickness);
        mPaint.setPathEffect(new DashPathEffect(new float[]{mDashWidth, mDashGap}, 0));
        Path path = new Path();
        if (horizontalLine) {
            float y = (top + bottom) / 2f;
            path.moveTo(left, y);
            path.lineTo(right, y);
        } else {
            float x = (left + right) / 2f;
            path.moveTo(x, top);
            path.lineTo(x, bottom);
        }
        c.drawPath(path, mPaint);
    }

    /**
     * Collects settings on one instance, and create returns that same instance, so two calls to
     * create give one shared decoration.
     */
    public static class Builder {
        private final RecyclerViewItemDecoration mDecoration = new RecyclerViewItemDecoration();

        public Builder(Context context) {
        }

        /**
         * Takes a color int, not a resource id; it reaches the Paint only in create. Left unset,
         * the color stays 0, fully transparent.
         */
        public Builder color(int color) {
            mDecoration.mColor = color;
            return this;
        }

        public Builder thickness(int thickness) {
            mDecoration.mThickness = thickness;
            return this;
        }

        public Builder dashWidth(int dashWidth) {
            mDecoration.mDashWidth = dashWidth;
            return this;
        }

        public Builder dashGap(int dashGap) {
            mDecoration.mDashGap = dashGap;
            return this;
        }

        public Builder paddingStart(int padding) {
            mDecoration.mPaddingStart = padding;
            return this;
        }

        public Builder paddingEnd(int padding) {
            mDecoration.mPaddingEnd = padding;
            return this;
        }

        /**
         * Lists only; grids get no line before their first cell.
         */
        public Builder firstLineVisible(boolean visible) {
            mDecoration.mFirstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            mDecoration.mLastLineVisible = visible;
            return this;
        }

        public RecyclerViewItemDecoration create() {
            // Settings changed on the Builder after create still reach the decoration's fields,
            // but the color reaches the Paint only through another create call.
            mDecoration.mPaint.setColor(mDecoration.mColor);
            return mDecoration;
        }
    }
}
