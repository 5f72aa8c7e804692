/*
 * Adds nothing to ArrayAdapter, which fills each row's TextView from the item's toString, that is,
 * the Category's name.
 */
package option.list.items;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * ListView adapter that shows each category's name in a row layout whose root is a TextView.
 */
public class CategoryAdapter extends ArrayAdapter<Category> {
    public CategoryAdapter(Context context, int resourceId, List<Category> objects) {
        super(context, resourceId, objects);
    }
}
