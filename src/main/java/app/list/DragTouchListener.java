/*
 * Starts a row drag through the adapter's DragStarter as soon as a finger touches down on the view
 * this listener is attached to.
 */
package app.list;

import android.view.MotionEvent;
import android.view.View;

public class DragTouchListener implements View.OnTouchListener {

    public final ItemListAdapter adapter;
    public final ItemListAdapter.ItemViewHolder holder;

    public DragTouchListener(ItemListAdapter adapter, ItemListAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //检测到按下动作
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.dragStarter.startDrag(holder);
        }

        // The touch is not consumed, so the view's other handling still sees it.
        return false;
    }
}
