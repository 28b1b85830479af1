/*
 * Stand-in for the Skeleton library (com.ethanhua:skeleton, not served by any registry): the entry
 * point that binds a skeleton screen to a RecyclerView.
 */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
