/*
 * Static helpers that convert a dimension to pixels, compare or stage an EditText's text, and
 * build category lists; they keep no state.
 */
package common.app.view.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.widget.EditText;

import java.util.List;

import option.list.items.Category;

/**
 * Small helpers shared by the settings and list screens.
 */
public class ViewUtils {

    public static float applyDimension(Context context, int unit, float value) {
        // For example, 16 in COMPLEX_UNIT_DIP at a display density of 2 gives 32 pixels.
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    public static boolean textEquals(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }

    public static void putText(EditText editText, SharedPreferences.Editor editor, String key) {
        // Only stages the value; the caller must apply or commit the editor for it to be saved.
        editor.putString(key, editText.getText().toString());
    }

    /**
     * Adds prev to the list and returns a new category with the given name, so that calls chain.
     */
    public static Category addCategory(List<Category> list, Category prev, String name) {
        list.add(prev);
        return new Category(name);
    }
}
