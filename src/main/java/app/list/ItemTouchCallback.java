package app.list;

import androidx.recyclerview.widget.RecyclerView;

import b.o.e.n;

public class ItemTouchCallback extends n.d_2 {

    public ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.a0 viewHolder) {
        // Base behaviour runs first, then only holders implementing ElevationHolder get
        // resetElevation; others are left untouched.
        super.a(recyclerView, viewHolder);
        if (viewHolder instanceof ElevationHolder) {
            ((ElevationHolder) viewHolder).resetElevation();
        }

    }

}
