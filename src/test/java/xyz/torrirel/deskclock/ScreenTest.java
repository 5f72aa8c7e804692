/*
 * Drives the desk display under Robolectric: each test saves preference files as the setting
 * screens do, calls show to write the page order and open Screen, then uses at to move the main
 * looper's clock and read the shown text. Since at measures from the screen's startTime, the clock
 * only moves forward, so each test asks for its seconds in rising order. Page lengths come from
 * per-item times, the shared settingtime or, with nothing saved, 15 seconds, as the tests trace.
 */
package xyz.torrirel.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static xyz.torrirel.deskclock.Ui.open;
import static xyz.torrirel.deskclock.Ui.prefs;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Calendar;
import java.util.List;

/**
 * The desk display: pages in the saved order, each for its time, each showing its value.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

    /** Saves the order as Sequence does and opens the display. */
    private static Screen show(String... labels) {
        SharedPreferences.Editor pxdata = prefs("pxdata").edit().putInt("count", labels.length);
        for (int i = 0; i < labels.length; i++) {
            // Keys are single letters from 'a', so the first label goes under "a", the second
            // under "b"; count tells Screen how many to read.
            pxdata.putString(String.valueOf((char) ('a' + i)), labels[i]);
        }
        pxdata.commit();
        return open(Screen.class).get();
    }

    /** Runs the display's clock to half a second past the given second after it started. */
    private static String at(Screen screen, int seconds) {
        // The gap runs from now to startTime plus the seconds plus 500 ms, e.g. 15 idles to 15.5 s
        // after start, half a second past a page change; an earlier second would give a negative
        // gap.
        ShadowLooper.idleMainLooper(screen.startTime + seconds * 1000L + 500 - SystemClock.uptimeMillis(),
                TimeUnit.MILLISECONDS);
        return screen.screenText.getText().toString();
    }

    @Test
    public void pagesFollowTheSavedOrderAndCountAndWrapRound() {
        Screen screen = show("年进度条", "倒数日");
        // Written after opening and beyond count 2, so it must not appear at 30 s, where the two
        // pages wrap back to the first.
        prefs("pxdata").edit().putString("c", "知乎").commit();
        assertTrue(at(screen, 0).startsWith("年进度条"));
        assertTrue(at(screen, 14).startsWith("年进度条"));
        // With nothing saved each page lasts 15 s: 0 to 14 is the first page, 15 to 29 the
        // countdown.
        assertTrue(at(screen, 15).contains("还有"));
        assertTrue(at(screen, 30).startsWith("年进度条"));
    }

    @Test
    public void withQjTimeOffEachPageUsesItsOwnTimeOrSettingtime() {
        // Checked 0 turns the shared time off, so 知乎 uses its own 5 s while 酷安's "abc" is no
        // number and falls back to settingtime 20: 知乎 0–4 s, 酷安 5–24 s, 网易云音乐 from 25 s.
        prefs("settingsdata").edit().putInt("Checked", 0).putInt("settingtime", 20).commit();
        prefs("zhihudata").edit().putString("zhihutime", "5").commit();
        prefs("coolapkdata").edit().putString("coolapktime", "abc").commit();
        Screen screen = show("知乎", "酷安", "网易云音乐");
        assertTrue(at(screen, 4).startsWith("知乎"));
        assertTrue(at(screen, 5).startsWith("酷安"));
        assertTrue(at(screen, 24).startsWith("酷安"));
        assertTrue(at(screen, 25).startsWith("网易云音乐"));
    }

    @Test
    public void datePagesShowDaysLeftDaysSinceAndYearProgress() {
        prefs("settingsdata").edit().putInt("settingtime", 1).commit();
        Calendar day = Calendar.getInstance();
        // Ten days ahead, stored with Calendar's zero-based month as is, so the countdown reads 还有
        // 10 天.
        day.add(Calendar.DAY_OF_MONTH, 10);
        prefs("cddata").edit().putString("description", "考试").putInt("cdyear", day.get(Calendar.YEAR))
                .putInt("cdmonth", day.get(Calendar.MONTH)).putInt("cddate", day.get(Calendar.DAY_OF_MONTH)).commit();
        // Thirteen back from there is three days ago, which the 过去日 page reads as 已经 3 天.
        day.add(Calendar.DAY_OF_MONTH, -13);
        prefs("dgdata").edit().putString("description", "入学").putInt("dgyear", day.get(Calendar.YEAR))
                .putInt("dgmonth", day.get(Calendar.MONTH)).putInt("dgdate", day.get(Calendar.DAY_OF_MONTH)).commit();
        Screen screen = show("倒数日", "过去日", "年进度条");
        assertEquals("考试\n还有 10 天", at(screen, 0));
        assertEquals("入学\n已经 3 天", at(screen, 1));
        Calendar now = Calendar.getInstance();
        // Part of the year gone, to the hour: on day 32 at 12:00 of a 365-day year, (31 + 0.5) ×
        // 100 / 365 ≈ 8.63; the page shows one decimal, hence the 0.2 tolerance.
        double expected = (now.get(Calendar.DAY_OF_YEAR) - 1 + now.get(Calendar.HOUR_OF_DAY) / 24.0) * 100
                / now.getActualMaximum(Calendar.DAY_OF_YEAR);
        String year = at(screen, 2);
        assertTrue(year, year.matches("年进度条\n\\d+\\.\\d%"));
        // The first five characters are 年进度条 and the newline and the last is %, leaving only the
        // number.
        assertEquals(expected, Double.parseDouble(year.substring(5, year.length() - 1)), 0.2);
    }

    @Test
    public void tomatoAndEmojiChangeWithTheClock() {
        prefs("tomatodata").edit().putString("worktime", "1").putString("resttime", "1")
                .putString("longresttime", "2").commit();
        Screen screen = show("番茄工作法");
        // Work and rest last 1 min and long rest 2: work and rest alternate each minute until the
        // fourth work ends at 420 s, then the long rest runs to 540; each phase counts down, so 30
        // s in shows 00:30.
        assertEquals("工作\n01:00", at(screen, 0));
        assertEquals("工作\n00:30", at(screen, 30));
        assertEquals("休息\n01:00", at(screen, 60));
        assertEquals("长休息\n02:00", at(screen, 420));
        assertEquals("工作\n01:00", at(screen, 540));
        // emojichange 2 keeps a face for two seconds: the same at 0 and 1, a different one at 2.
        prefs("emojidata").edit().putString("emojichange", "2").commit();
        Screen emoji = show("颜文字");
        String first = at(emoji, 0);
        assertEquals(first, at(emoji, 1));
        assertNotEquals(first, at(emoji, 2));
    }

    @Test
    public void timePagesFollowTheTimeSwitches() {
        prefs("settingsdata").edit().putInt("settingtime", 1).commit();
        // With Checked2 to Checked4 unset the 时间 item expands into four one-second pages, and
        // these switch values show hours and minutes only.
        prefs("timedata").edit().putInt("Checked5", 0).putInt("timespinner", 1).commit();
        Screen screen = show("时间");
        assertEquals(List.of("时间", "星期", "日期", "农历"), screen.pages);
        assertTrue(at(screen, 0).matches("\\d\\d:\\d\\d"));
        assertTrue(at(screen, 1).matches("星期[一二三四五六日]"));
        assertTrue(at(screen, 2).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(at(screen, 3).matches("农历闰?[正二三四五六七八九十冬腊]月[初十廿二三][一二三四五六七八九十]"));
        // Setting Checked2 to Checked4 to 0 leaves 时间 as the only page; this mix of Checked5 to
        // Checked7 adds the 上午/下午 marker and seconds.
        prefs("timedata").edit().putInt("Checked5", 1).putInt("Checked6", 0).putInt("Checked7", 1)
                .putInt("Checked2", 0).putInt("Checked3", 0).putInt("Checked4", 0).commit();
        screen = show("时间");
        assertEquals(List.of("时间"), screen.pages);
        assertTrue(at(screen, 0).matches("[上下]午 \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void servicePagesShowWhatTheUserSaved() {
        prefs("settingsdata").edit().putInt("settingtime", 1).commit();
        prefs("steamdata").edit().putString("Steam64ID", "7656").putString("SteamgameID", "570").commit();
        prefs("bitcoindata").edit().putString("BTCnum", "2").putInt("bitcoinspinner", 1).commit();
        Screen screen = show("Steam游戏时长", "Bitcoin价格");
        assertEquals("Steam游戏时长\n7656\n570", at(screen, 0));
        assertEquals("Bitcoin价格\n2 CNY", at(screen, 1));
    }

    @Test
    public void smallClockShowsInItsCornerButNotOnTheClockPage() {
        prefs("settingsdata").edit().putInt("settingtime", 1).commit();
        // scspinner 3 puts the small clock bottom-end; the two pages switch each second, so 1 s is
        // the 时间 page, where it hides, and 4 s is back on 知乎.
        prefs("scdata").edit().putInt("scspinner", 3).commit();
        prefs("timedata").edit().putInt("Checked2", 0).putInt("Checked3", 0).putInt("Checked4", 0).commit();
        Screen screen = show("知乎", "时间");
        assertEquals(View.VISIBLE, screen.smallClock.getVisibility());
        assertTrue(screen.smallClock.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(Gravity.BOTTOM | Gravity.END, ((FrameLayout.LayoutParams) screen.smallClock.getLayoutParams()).gravity);
        at(screen, 1);
        assertEquals(View.GONE, screen.smallClock.getVisibility());
        // The switch is read while running: turned off, the small clock stays hidden on the 知乎
        // page at 4 s without reopening.
        prefs("scdata").edit().putInt("Checked", 0).commit();
        at(screen, 4);
        assertEquals(View.GONE, screen.smallClock.getVisibility());
    }

    @Test
    public void withNoPageOnlyTheClockShows() {
        // With count 0 the display falls back to one 时间 page with seconds, so nothing turns at 30
        // s.
        Screen screen = show();
        assertEquals(List.of("时间"), screen.pages);
        assertTrue(at(screen, 0).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(at(screen, 30).matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}
