/*
 * Tests the 排序 screen, which lists the enabled items and keeps their order in pxdata. enable sets
 * each item's switch and opens MainActivity so the home screen records the enabled set;
 * openSequence then opens Sequence and runs pending main-thread work before rows compares the item
 * list with the adapter. A saved order survives reopening only while the enabled set stays the
 * same.
 */
package xyz.torrirel.deskclock;

import static org.junit.Assert.assertEquals;
import static xyz.torrirel.deskclock.Ui.assertStarts;
import static xyz.torrirel.deskclock.Ui.open;
import static xyz.torrirel.deskclock.Ui.prefs;
import static xyz.torrirel.deskclock.Ui.reopen;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemListAdapter;
import app.list.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序: the enabled items in their order, dragged, clicked and kept.
 */
@RunWith(RobolectricTestRunner.class)
public class SequenceTest {

    /** Enables the items as their screens do, then lets the home screen take its snapshot. */
    private static void enable(String... files) {
        for (String file : files) {
            // timedata keeps its switch under Checked1, every other file under Checked.
            prefs(file).edit().putInt(file.equals("timedata") ? "Checked1" : "Checked", 1).commit();
        }
        open(MainActivity.class);
    }

    private static ActivityController<Sequence> openSequence() {
        ActivityController<Sequence> sequence = open(Sequence.class);
        // Rows may be filled by posted work, so the looper is idled before anything reads them.
        ShadowLooper.idleMainLooper();
        return sequence;
    }

    private static List<String> rows(Sequence sequence) {
        List<String> rows = new ArrayList<>();
        for (ListItem item : sequence.items) {
            rows.add(item.getText());
        }
        // Checks that the adapter shows exactly the items list, not a stale count.
        assertEquals(rows.size(), sequence.recyclerView.getAdapter().getItemCount());
        return rows;
    }

    private static RecyclerView.ViewHolder row(Sequence sequence, int position) {
        return sequence.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void dragReordersAndTheOrderIsKept() {
        enable("timedata", "cddata", "yearpdata");
        ActivityController<Sequence> screen = openSequence();
        Sequence sequence = screen.get();
        assertEquals(List.of("时间", "倒数日", "年进度条"), rows(sequence));
        // Pressing a row's handle starts the drag, which lifts the row.
        long now = SystemClock.uptimeMillis();
        ((ItemListAdapter.ItemViewHolder) row(sequence, 2)).menuView
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(10f, row(sequence, 2).itemView.getTranslationZ(), 0f);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(sequence.itemTouchHelper, "mCallback");
        // Rows move only up and down and cannot be swiped away.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                callback.getMovementFlags(sequence.recyclerView, row(sequence, 2)));
        // Moving row 2 onto row 0 takes 年进度条 to the top and shifts the others down one place.
        callback.onMove(sequence.recyclerView, row(sequence, 2), row(sequence, 0));
        assertEquals(List.of("年进度条", "时间", "倒数日"), rows(sequence));
        sequence = reopen(screen).get();
        assertEquals(List.of("年进度条", "时间", "倒数日"), rows(sequence));
        // The order was saved: key "a" holds the top row, and count is 3.
        assertEquals("年进度条", prefs("pxdata").getString("a", null));
        assertEquals(3, prefs("pxdata").getInt("count", 0));
    }

    @Test
    public void rowClickOpensItsSettings() {
        enable("timedata", "cddata");
        Sequence sequence = openSequence().get();
        // Row 1 is 倒数日, whose settings screen is Countdown.
        row(sequence, 1).itemView.performClick();
        assertStarts(sequence, Countdown.class);
    }

    @Test
    public void nothingEnabledShowsNothing() {
        ActivityController<Sequence> screen = openSequence();
        assertEquals(List.of(), rows(screen.get()));
        assertEquals(List.of(), rows(reopen(screen).get()));
    }

    @Test
    public void changedSetRebuildsInFixedOrder() {
        enable("yearpdata", "cddata");
        // Opening and closing saves the order for the set 倒数日 and 年进度条.
        openSequence().pause().stop().destroy();
        prefs("pxdata").edit().putString("a", "年进度条").putString("b", "倒数日").commit();
        // Adding 天气 changes the enabled set, so the reversed order written above is dropped and
        // rows are rebuilt in the fixed order, 倒数日 before 年进度条.
        enable("weatherdata");
        assertEquals(List.of("天气", "倒数日", "年进度条"), rows(openSequence().get()));
    }
}
