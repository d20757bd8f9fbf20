/*
 * Gives every list item the same inset, half of space, on all four sides whatever its position, so
 * the first and last items also keep that half gap to the list's edge.
 */
package app.shared.core.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目间距：每个条目四周各留 space 的一半，相邻条目之间正好相隔 space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer division: space 16 gives 8 per side and 16 between neighbours, while an odd
        // space such as 15 gives 7 per side.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
