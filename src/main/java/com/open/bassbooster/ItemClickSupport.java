/*
 * Routes clicks and long clicks on RecyclerView rows to item listeners that receive the list, the
 * row's adapter position and the clicked view. One instance is stored in the RecyclerView's tag
 * under item_click_support, so get returns the same helper for a given list. As each row is
 * attached, the helper installs its own view listeners on it, which look up the row's holder and
 * forward to whichever item listener is set.
 */
package com.open.bassbooster;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View v);
    }

    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    private final RecyclerView recyclerView;

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Lets later get calls return this instance rather than build another one that would add a
        // second attach listener.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport get(RecyclerView recyclerView) {
        ItemClickSupport support = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);

        if (support == null) {
            support = new ItemClickSupport(recyclerView);
        }

        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
        return this;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // The position can be RecyclerView.NO_POSITION when the row is being removed or
                // the adapter changed since the last layout.
                clickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                return longClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            // Returning false leaves the long click unconsumed, so the view handles it as usual.
            return false;
        }
    };

    // Attaches the click listeners to each child view as it is attached
    private RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // View listeners are installed only on rows attached after an item listener was set,
            // so set listeners before rows appear.
            if (clickListener != null) {
                view.setOnClickListener(itemClickListener);
            }
            if (longClickListener != null) {
                view.setOnLongClickListener(itemLongClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

}
