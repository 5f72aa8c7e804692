package app.list;

import android.view.View;

import xyz.torrirel.deskclock.Sequence;

public class ItemClickHandler implements View.OnClickListener {

    public final ItemListAdapter adapter;
    public final ItemListAdapter.ItemViewHolder holder;

    public ItemClickHandler(ItemListAdapter adapter, ItemListAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Position is asked of the holder at click time, not fixed when the row was bound.
        int position = holder.f();

        ((Sequence.ClickCallback) adapter.clickListener).onItemClick(holder.a, position);
    }
}
