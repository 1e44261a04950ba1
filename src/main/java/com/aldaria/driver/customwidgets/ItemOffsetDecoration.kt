package com.aldaria.driver.customwidgets

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given dimension between list items; with includeEdge also before the first and after
 * the last item. Follows the list's orientation.
 */
class ItemOffsetDecoration(context: Context, @DimenRes offsetRes: Int, private val includeEdge: Boolean = false) :
    RecyclerView.ItemDecoration() {

    private val offset = context.resources.getDimensionPixelSize(offsetRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Position 0 gets no leading gap unless includeEdge. NO_POSITION (-1), for a view being
        // removed, gets none either.
        val lead = if (includeEdge || position > 0) offset else 0
        // Example, 16px offset over 3 items: with includeEdge the leads are 16,16,16 plus a 16
        // trail on item 2; without it the leads are 0,16,16 and there is no trail.
        val trail = if (includeEdge && position == state.itemCount - 1) offset else 0
        // A missing or non-linear layout manager falls back to vertical offsets.
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL)
            outRect.set(lead, 0, trail, 0)
        else
            outRect.set(0, lead, 0, trail)
    }
}
