/*
 * Opens each category list and checks its row count and the screen each row starts. It then checks
 * how MainActivity, Settings and AppSetting rewrite the checkdata flags and the pxdata order, and
 * that QjTime and Smallclock keep their values. Preferences are committed before a screen opens,
 * so the screen reads them. The last test measures text, so it runs with native graphics.
 */
package xyz.torrirel.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static xyz.torrirel.deskclock.Ui.assertMenu;
import static xyz.torrirel.deskclock.Ui.assertStarts;
import static xyz.torrirel.deskclock.Ui.on;
import static xyz.torrirel.deskclock.Ui.open;
import static xyz.torrirel.deskclock.Ui.prefs;
import static xyz.torrirel.deskclock.Ui.reopen;
import static xyz.torrirel.deskclock.Ui.text;
import static xyz.torrirel.deskclock.Ui.type;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The category lists, the home screen's snapshot, the settings screens, About and Donation, and
 * the self-sizing controls.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /** Each row of the list opens its screen, in order, and the menu opens Settings and About. */
    private static void assertRows(Class<? extends Activity> type, int listId, Class<?>... screens) {
        Activity activity = open(type).get();
        ListView list = activity.findViewById(listId);
        // An extra or missing row fails before any click.
        assertEquals(screens.length, list.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            list.performItemClick(null, i, i);
            // Each start is checked right after its click, in row order.
            assertStarts(activity, screens[i]);
        }
        // The menu check is skipped for the two settings lists.
        if (type != Settings.class && type != AppSetting.class) {
            assertMenu(activity, false);
        }
    }

    @Test
    public void timeCategoryRows() {
        assertRows(TimeCategory.class, R.id.list_view2, Time.class, Countdown.class, Daysgone.class, Tomato.class);
    }

    @Test
    public void fansCategoryRows() {
        assertRows(FansCategory.class, R.id.list_view4, Bilibili.class, YouTube.class, Weibo.class, Ssp.class,
                Coolapk.class, Zhihu.class, Nmusic.class);
    }

    @Test
    public void gamesCategoryRows() {
        assertRows(GamesCategory.class, R.id.list_view5, Steam.class, Pubg.class);
    }

    @Test
    public void elseRows() {
        assertRows(Else.class, R.id.list_view6, Emoji.class, Bilionline.class, Bitcoin.class, Yearp.class);
    }

    @Test
    public void mainSnapshotResetsOrderOnlyOnChange() {
        prefs("nmusicdata").edit().putInt("Checked", 1).commit();
        prefs("timedata").edit().putInt("Checked1", 1).commit();
        // With nmusic and time on and a different first label, opening MainActivity copies both
        // flags to checkdata and rewrites the order, putting 时间 at a and 年进度条 at s.
        prefs("pxdata").edit().putString("a", "知乎").commit();
        ActivityController<MainActivity> main = open(MainActivity.class);
        assertEquals(1, prefs("checkdata").getInt("nmusic", 0));
        assertEquals(1, prefs("checkdata").getInt("time", 0));
        assertEquals("时间", prefs("pxdata").getString("a", null));
        assertEquals("年进度条", prefs("pxdata").getString("s", null));
        // Once the order screen has recorded these flags, the saved order stays.
        prefs("oldcheckdata").edit().putInt("nmusic", 1).putInt("time", 1).commit();
        prefs("pxdata").edit().putString("a", "知乎").commit();
        main = reopen(main);
        assertEquals("知乎", prefs("pxdata").getString("a", null));
        assertMenu(main.get(), false);
        // The back key must leave MainActivity finishing.
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void settingsRowsAndSnapshot() {
        assertRows(Settings.class, R.id.qjlist_view, QjTime.class, Smallclock.class, Sequence.class);
        prefs("yearpdata").edit().putInt("Checked", 1).commit();
        prefs("pxdata").edit().putString("s", "知乎").commit();
        // Pausing alone is enough for Settings to refresh checkdata and reset the 年进度条 slot at s.
        open(Settings.class).pause();
        assertEquals(1, prefs("checkdata").getInt("yearp", 0));
        assertEquals("年进度条", prefs("pxdata").getString("s", null));
    }

    @Test
    public void appSettingRowsAndSnapshot() {
        assertRows(AppSetting.class, R.id.list_view1, TimeCategory.class, WeatherCategory.class,
                FansCategory.class, GamesCategory.class);
        prefs("pubgdata").edit().putInt("Checked", 1).commit();
        prefs("pxdata").edit().putString("l", "知乎").commit();
        // AppSetting is run through destroy, and the pubg flag and slot l are checked afterwards.
        open(AppSetting.class).pause().stop().destroy();
        assertEquals(1, prefs("checkdata").getInt("pubg", 0));
        assertEquals("PUBG K/D显示", prefs("pxdata").getString("l", null));
    }

    @Test
    public void qjTimeKeepsTimeAndSwitchAndFallsBackTo15() {
        ActivityController<QjTime> screen = open(QjTime.class);
        // On by default, matching Screen.seconds, which treats a missing Checked as on.
        assertTrue(on(screen.get(), R.id.settingsswitch1));
        screen.get().toggleSwitch.performClick();
        type(screen.get(), R.id.settingsedittext1, "30");
        screen = reopen(screen);
        assertFalse(on(screen.get(), R.id.settingsswitch1));
        assertEquals("30", text(screen.get(), R.id.settingsedittext1));
        // Both 0 and an int-overflowing value are saved as 15 on pause, the same fallback that
        // Screen.number gives.
        type(screen.get(), R.id.settingsedittext1, "0");
        screen.pause();
        assertEquals(15, prefs("settingsdata").getInt("settingtime", 0));
        screen.resume();
        type(screen.get(), R.id.settingsedittext1, "99999999999");
        screen.pause();
        assertEquals(15, prefs("settingsdata").getInt("settingtime", 0));
        // The field itself is rewritten to 15 as well.
        assertEquals("15", text(screen.get(), R.id.settingsedittext1));
    }

    @Test
    public void smallclockKeepsSwitchAndCorner() {
        ActivityController<Smallclock> screen = open(Smallclock.class);
        assertTrue(on(screen.get(), R.id.scswitch1));
        screen.get().smallclockSwitch.performClick();
        // Corner 3 is the one Screen maps to bottom and end for the small clock.
        screen.get().scspinner.setSelection(3);
        ShadowLooper.idleMainLooper();
        screen = reopen(screen);
        assertEquals(0, prefs("scdata").getInt("Checked", 1));
        assertFalse(on(screen.get(), R.id.scswitch1));
        assertEquals(3, ((Spinner) screen.get().findViewById(R.id.scspinner)).getSelectedItemPosition());
    }

    @Test
    public void aboutAndDonationShowTheirText() {
        for (Class<? extends Activity> type : new Class[]{About.class, Donation.class}) {
            // The first child of the content view must be a TextView with some text.
            ViewGroup content = open(type).get().findViewById(android.R.id.content);
            assertFalse(((TextView) content.getChildAt(0)).getText().toString().isEmpty());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void selfSizingControlsShrinkTooWideText() {
        // Thirty characters, so the text must shrink in each of the three views.
        String wide = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十";
        Bilibili bilibili = open(Bilibili.class).get();
        TextView[] views = {bilibili.enableSwitch, bilibili.midInput,
                open(Screen.class).get().findViewById(R.id.screen_text)};
        for (TextView view : views) {
            float before = view.getTextSize();
            view.setText(wide);
            // Resizing happens after the text change, once the main looper has run.
            ShadowLooper.idleMainLooper();
            assertTrue(view.getTextSize() < before);
            // The text must fit the width that remains after the left and right padding.
            assertTrue(view.getPaint().measureText(wide) <= view.getWidth() - view.getPaddingLeft() - view.getPaddingRight());
        }
    }
}
