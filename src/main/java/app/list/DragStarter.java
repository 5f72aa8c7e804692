/*
 * Callback that begins a drag gesture for one list row's view holder.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public interface DragStarter {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
