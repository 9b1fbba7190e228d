package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stands in for the renamed RecyclerView.ViewHolder: a real one under the project's name. */
public class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View view) {
        super(view);
    }
}
