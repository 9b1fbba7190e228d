// Stands in for Material Components' CarouselLayoutManager: the project uses it as a
// recycler.LayoutManagerBase (a member the real one does not have), and only for its padding
// and height.
package com.google.android.material.carousel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import recycler.LayoutManagerBase;

/**
 * Layout manager of a horizontal carousel.
 */
public class CarouselLayoutManager extends LayoutManagerBase {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
