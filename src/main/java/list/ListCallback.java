package list;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item touch callback for a list whose rows are removed by swiping them left or right; rows cannot
 * be dragged. Subclasses say what a swipe does in onSwiped.
 */
public abstract class ListCallback extends ItemTouchHelper.SimpleCallback {

    public ListCallback() {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        return false;
    }
}
