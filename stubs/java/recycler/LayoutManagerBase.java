// Stands in for a renamed RecyclerView.LayoutManager; maps it onto the real one
// (recyclerview 1.2.1), whose height field is private.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout manager that keeps the height of its last layout in height.
 */
public abstract class LayoutManagerBase extends RecyclerView.LayoutManager {
    public int height;

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        this.height = getHeight();
    }
}
