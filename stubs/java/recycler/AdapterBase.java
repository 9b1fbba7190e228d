// Stands in for the renamed RecyclerView.Adapter: a real RecyclerView.Adapter whose create/bind/getItemType hooks are
// reached through onCreateViewHolder, onBindViewHolder and getItemViewType.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderBase> {

    public abstract ViewHolderBase create(RecyclerView parent);

    public abstract void bind(ViewHolderBase holder, int position);

    /** One view type unless a subclass says otherwise. */
    public int getItemType() {
        return 0;
    }

    /** Called when the adapter leaves its RecyclerView; subclasses free what they hold. */
    public void release() {
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return create((RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        bind(holder, position);
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemType();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        release();
    }
}
