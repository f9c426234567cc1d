/*
 * Gives each grid cell left and right insets that add up to one horizontal gap per cell, split so
 * that every column keeps the same width. It adds a top inset on every row but the first.
 */
package com.dd2007.app.banglife.tools;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between the items of a grid: horizontal and vertical gaps in dp, and the column count.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final int spanCount;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, int spanCount) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        // Spacing arguments are in dp and are turned into pixels on every call, dropping any
        // fraction.
        int horizontalGap = (int) (horizontalSpace * density);
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example: a 30px gap with 3 columns gives column 0 left 0 and right 20, column 1 left 10
        // and right 10, and column 2 left 20 and right 0, so every pair of neighbours is 30px
        // apart.
        outRect.left = column * horizontalGap / spanCount;
        outRect.right = horizontalGap - (column + 1) * horizontalGap / spanCount;
        // Only the first spanCount positions count as the first row, which holds only when every
        // item spans one column.
        outRect.top = position < spanCount ? 0 : (int) (verticalSpace * density);
    }
}
