/*
 * addTo wires click handling into a RecyclerView once. setOnItemClickListener returns the same
 * object for chaining. The listener can be set or replaced at any time, because each click reads
 * it when the tap happens.
 */
package com.quadara.android.play.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row clicks for a RecyclerView: every attached row gets a click listener that reports the row's
 * adapter position.
 */
public class ItemClickSupport {
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Setting the listener on every attach also covers recycled rows, since the
                // position is looked up at click time, not when the row was bound.
                view.setOnClickListener(v -> {
                    int position = ItemClickSupport.this.recyclerView.getChildAdapterPosition(v);
                    // Clicks are dropped while no listener is set or when the row has no adapter
                    // position, for example while it is being removed.
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION)
                        onItemClickListener.onItemClicked(ItemClickSupport.this.recyclerView, position, v);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Each call registers another attach listener on the view.
     */
    public static ItemClickSupport addTo(RecyclerView view) {
        return new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
