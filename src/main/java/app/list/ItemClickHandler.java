/*
 * Forwards a row click to the adapter's ClickCallbacks, passing the row's current adapter
 * position.
 */
package app.list;

import android.view.View;

public class ItemClickHandler implements View.OnClickListener {

    public final ItemListAdapter adapter;
    public final ItemListAdapter.ItemViewHolder holder;

    public ItemClickHandler(ItemListAdapter adapter, ItemListAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // This is read at click time, so it reflects moves made after binding.
        int position = holder.getAdapterPosition();

        adapter.clickListener.onItemClick(holder.itemView, position);
    }
}
