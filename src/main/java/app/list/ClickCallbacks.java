package app.list;

import android.view.View;

/**
 * Receives row clicks from ItemListAdapter, with the clicked row's view and adapter position.
 */
public interface ClickCallbacks {
    void onItemClick(View view, int position);
}
