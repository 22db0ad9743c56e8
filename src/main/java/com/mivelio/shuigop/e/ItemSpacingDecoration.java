/*
 * Spreads each horizontal gap evenly over a row's items, taking the column as position modulo
 * spanCount, and puts a top gap above every row but the first.
 */
package com.mivelio.shuigop.e;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a grid of spanCount columns: horizontalSpacing between columns and
 * verticalSpacing between rows, none at the grid's edges.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public ItemSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each column gives up the same share of the gaps, so all columns stay equally wide.
        outRect.left = column * horizontalSpacing / spanCount;
        // With spanCount 3 and spacing 12, rights are 8, 4, 0 against lefts 0, 4, 8, so each
        // column loses 8 and each gap sums to 12.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Only the first row, positions 0 to spanCount-1, gets no top gap.
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
