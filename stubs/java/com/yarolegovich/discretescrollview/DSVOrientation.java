/*
 * Stand-in for com.yarolegovich.discretescrollview.DSVOrientation (the DiscreteScrollView
 * library), which no registry here serves. Only the orientation the app uses.
 */
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL);

    /** The matching LinearLayoutManager orientation. */
    final int layoutOrientation;

    DSVOrientation(int layoutOrientation) {
        this.layoutOrientation = layoutOrientation;
    }
}
