/*
 * Backs a reorderable RecyclerView list of ListItem texts. Each row shows one item's text, its
 * menu icon starts a drag on touch, and row clicks reach ClickCallbacks. ItemTouchCallback calls
 * onItemMove while dragging, which reorders the shared items list in place.
 */
package app.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import xyz.torrirel.deskclock.R;

public class ItemListAdapter extends RecyclerView.Adapter implements ItemTouchAdapter, View.OnClickListener {

    /**
     * This list is reordered in place by onItemMove; a null list shows no rows.
     */
    public List<ListItem> items;
    public ClickCallbacks clickListener;
    public final DragStarter dragStarter;

    public ItemListAdapter(List<ListItem> items, DragStarter dragStarter) {
        this.items = items;
        this.dragStarter = dragStarter;
    }

    public void setClickListener(ClickCallbacks clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove-then-insert shifts the rows in between: moving 0 to 2 in [A, B, C] gives [B, C,
        // A].
        items.add(toPosition, items.remove(fromPosition));
        // Announces the move so the rows animate without being rebound.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 项目的数量。
     *
     * @return 项目的数量。
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Fallback click path installed in onCreateViewHolder; it reads the position stored in the
     * view tag at the last bind.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public class ItemViewHolder
            extends RecyclerView.ViewHolder implements ElevationHolder
    {
        public TextView textView;
        public ImageView menuView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.textView =
                    itemView.findViewById(R.id.item_list_text_textView);

            this.menuView =
                    itemView.findViewById(R.id.item_list_menu_imageView);
        }

        @Override
        public void elevate() {
            // Raises the row 10 pixels while it is dragged, so it draws above its neighbours.
            this.itemView.setTranslationZ(10);
        }

        @Override
        public void resetElevation() {
            this.itemView.setTranslationZ(0);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_list, parent, false);
        // This is replaced by an ItemClickHandler at bind time whenever a ClickCallbacks is
        // already set.
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.itemView.setTag(position);
        viewHolder.textView.setText(items.get(position).text);
        // A fresh listener on each bind ties the drag handle to this holder.
        viewHolder.menuView.setOnTouchListener(new DragTouchListener(this, viewHolder));
        if (clickListener != null)
            viewHolder.itemView.setOnClickListener(new ItemClickHandler(this, viewHolder));
    }
}
