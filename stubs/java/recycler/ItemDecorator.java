// Stands in for a renamed RecyclerView.ItemDecoration; maps it onto the real one
// (recyclerview 1.2.1), with drawOver as onDrawOver.
package recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration that draws over the list's items.
 */
public abstract class ItemDecorator extends RecyclerView.ItemDecoration {

    /** Draws over the items of recyclerView. */
    public abstract void drawOver(Canvas canvas, RecyclerView recyclerView);

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawOver(canvas, parent);
    }
}
