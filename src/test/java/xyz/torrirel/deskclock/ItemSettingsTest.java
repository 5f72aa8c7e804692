/*
 * Each test opens one settings screen, changes its switch, fields, spinner or date picker, reopens
 * it and checks both the reopened views and the preference file that the screen writes. Field ids
 * and key names are passed as parallel arrays, so the n-th id must match the n-th key. The key
 * names are the ones Screen reads, such as the prefix + "time" fields that set page times.
 */
package xyz.torrirel.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static xyz.torrirel.deskclock.Ui.checkItemScreen;
import static xyz.torrirel.deskclock.Ui.on;
import static xyz.torrirel.deskclock.Ui.open;
import static xyz.torrirel.deskclock.Ui.prefs;
import static xyz.torrirel.deskclock.Ui.reopen;
import static xyz.torrirel.deskclock.Ui.text;
import static xyz.torrirel.deskclock.Ui.type;

import android.widget.DatePicker;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The 19 item settings screens keep what the user sets.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemSettingsTest {

    @Test
    public void timeSwitchesSpinnerAndFieldsAreKept() {
        ActivityController<Time> screen = open(Time.class);
        Time time = screen.get();
        // Seconds, 24-hour and date off, with 上午/下午 already off: the clock switch goes off too.
        time.switch5.performClick();
        time.switch6.performClick();
        time.dateSwitch.performClick();
        // Checked before reopening, so the 24-hour switch must write its flag on the click itself.
        assertEquals(0, prefs("timedata").getInt("Checked6", 1));
        time.timeSpinner.setSelection(2);
        // Spinner selection callbacks are posted to the main looper, so they run only after it
        // idles.
        ShadowLooper.idleMainLooper();
        type(time, R.id.edittext1, "20");
        // An emptied field is kept as "0", which Screen.number turns back into the global page
        // time.
        type(time, R.id.edittext3, "");
        time = reopen(screen).get();
        assertEquals(0, prefs("timedata").getInt("Checked1", 1));
        assertFalse(on(time, R.id.timeswitch1));
        assertFalse(on(time, R.id.timeswitch5));
        assertEquals(2, time.timeSpinner.getSelectedItemPosition());
        assertEquals("20", text(time, R.id.edittext1));
        assertEquals("0", prefs("timedata").getString("Datetime", null));
        Ui.assertMenu(time, true);
    }

    @Test
    public void countdownKeepsItsDate() {
        // 2099 is in the future for the countdown, and 2001 below is in the past for days gone.
        checkDate(Countdown.class, "cd", R.id.cdswitch1, R.id.cdedittext1, R.id.cdedittext2, R.id.cddatepicker1, 2099);
    }

    @Test
    public void daysgoneKeepsItsDate() {
        checkDate(Daysgone.class, "dg", R.id.dgswitch1, R.id.dgedittext1, R.id.dgedittext2, R.id.dgdatepicker1, 2001);
    }

    private <T extends android.app.Activity> void checkDate(Class<T> type, String p, int switchId, int description,
                                                          int timeField, int pickerId, int year) {
        ActivityController<T> screen = checkItemScreen(type, p + "data", switchId, false,
                new int[]{description, timeField}, new String[]{"description", p + "time"});
        ((DatePicker) screen.get().findViewById(pickerId)).updateDate(year, 4, 9);
        // The picker is read from the reopened screen, not the first one.
        DatePicker picker = reopen(screen).get().findViewById(pickerId);
        assertEquals(year, prefs(p + "data").getInt(p + "year", 0));
        assertEquals(4, prefs(p + "data").getInt(p + "month", 0));
        assertEquals(9, prefs(p + "data").getInt(p + "date", 0));
        // Only the picker's year and day are checked, not its month.
        assertEquals(year, picker.getYear());
        assertEquals(9, picker.getDayOfMonth());
    }

    @Test
    public void tomatoTurnsOffWithoutWorkTime() {
        // worktime, resttime and longresttime are the minutes that Screen's pomodoro reads;
        // tomatotime is its page time.
        checkItemScreen(Tomato.class, "tomatodata", R.id.tomatoswitch1, true,
                new int[]{R.id.tomatoedittext1, R.id.tomatoedittext2, R.id.tomatoedittext3, R.id.tomatoedittext4},
                new String[]{"worktime", "resttime", "longresttime", "tomatotime"});
    }

    @Test
    public void weatherSpinnerRelabelsAndIdsAreKept() {
        // LocationID is the key Screen shows on the 天气 page; APIKey is saved but not shown there.
        Weather weather = checkItemScreen(Weather.class, "weatherdata", R.id.weatherswitch1, true,
                new int[]{R.id.weatheredittext1, R.id.weatheredittext2, R.id.weatheredittext3},
                new String[]{"APIKey", "LocationID", "weathertime"}).get();
        assertEquals("APPID", text(weather, R.id.weathertextview1));
        weather.weatherSpinner.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals("LocationID", text(weather, R.id.weathertextview2));
        // The default 1 differs from the expected 0, so the check fails unless the selection was
        // written.
        assertEquals(0, prefs("weatherdata").getInt("weatherspinner", 1));
    }

    @Test
    public void pmKeepsLocation() {
        checkItemScreen(PM.class, "pmdata", R.id.pmswitch1, true,
                new int[]{R.id.pmedittext1, R.id.pmedittext2}, new String[]{"Location", "pmtime"});
    }

    @Test
    public void bilibiliKeepsMid() {
        // MID is the key Screen shows on the B站粉丝数量 page.
        checkItemScreen(Bilibili.class, "bilibilidata", R.id.biliswitch1, true,
                new int[]{R.id.biliedittext1, R.id.biliedittext2}, new String[]{"MID", "bilibilitime"});
    }

    @Test
    public void youtubeKeepsKeyAndChannel() {
        // Screen shows only ChannelID for YouTube; APIKey is saved but not displayed there.
        checkItemScreen(YouTube.class, "youtubedata", R.id.youtubeswitch1, true,
                new int[]{R.id.youtubeedittext1, R.id.youtubeedittext2, R.id.youtubeedittext3},
                new String[]{"APIKey", "ChannelID", "youtubetime"});
    }

    @Test
    public void weiboKeepsContainerId() {
        checkItemScreen(Weibo.class, "weibodata", R.id.weiboswitch1, true,
                new int[]{R.id.weiboedittext1, R.id.weiboedittext2}, new String[]{"Containerid", "weibotime"});
    }

    @Test
    public void sspKeepsId() {
        checkItemScreen(Ssp.class, "sspdata", R.id.sspswitch1, true,
                new int[]{R.id.sspedittext1, R.id.sspedittext2}, new String[]{"id", "ssptime"});
    }

    @Test
    public void coolapkKeepsUid() {
        checkItemScreen(Coolapk.class, "coolapkdata", R.id.coolapkswitch1, true,
                new int[]{R.id.coolapkedittext1, R.id.coolapkedittext2}, new String[]{"uid", "coolapktime"});
    }

    @Test
    public void zhihuKeepsId() {
        checkItemScreen(Zhihu.class, "zhihudata", R.id.zhihuswitch1, true,
                new int[]{R.id.zhihuedittext1, R.id.zhihuedittext2}, new String[]{"id", "zhihutime"});
    }

    @Test
    public void nmusicKeepsId() {
        checkItemScreen(Nmusic.class, "nmusicdata", R.id.nmusicswitch1, true,
                new int[]{R.id.nmusicedittext1, R.id.nmusicedittext2}, new String[]{"id", "nmusictime"});
    }

    @Test
    public void steamKeepsIdsAndSpinner() {
        // Screen shows Steam64ID and SteamgameID on separate lines.
        Steam steam = checkItemScreen(Steam.class, "steamdata", R.id.steamswitch1, true,
                new int[]{R.id.steamedittext1, R.id.steamedittext2, R.id.steamedittext3, R.id.steamedittext4},
                new String[]{"APIKey", "Steam64ID", "SteamgameID", "steamtime"}).get();
        steam.steamspinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        // The default 0 differs from the expected 1, so an unsaved selection fails.
        assertEquals(1, prefs("steamdata").getInt("steamspinner", 0));
    }

    @Test
    public void pubgKeepsId() {
        checkItemScreen(Pubg.class, "pubgdata", R.id.pubgswitch1, true,
                new int[]{R.id.pubgedittext1, R.id.pubgedittext2}, new String[]{"id", "pubgtime"});
    }

    @Test
    public void emojiKeepsBothTimes() {
        // emojichange is the interval in seconds at which Screen changes the emoji; emojitime is
        // the page's own time.
        checkItemScreen(Emoji.class, "emojidata", R.id.emojiswitch1, false,
                new int[]{R.id.emojiedittext1, R.id.emojiedittext2}, new String[]{"emojitime", "emojichange"});
    }

    @Test
    public void bilionlineKeepsTime() {
        // Screen shows no saved key for B站在线人数, so only its time field is kept.
        checkItemScreen(Bilionline.class, "bilionlinedata", R.id.bilionlineswitch1, false,
                new int[]{R.id.bilionlineedittext1}, new String[]{"bilionlinetime"});
    }

    @Test
    public void bitcoinKeepsAmountAndCurrency() {
        ActivityController<Bitcoin> screen = checkItemScreen(Bitcoin.class, "bitcoindata", R.id.bitcoinswitch1, false,
                new int[]{R.id.bitcoinedittext1, R.id.bitcoinedittext2}, new String[]{"BTCnum", "bitcointime"});
        // Position 2 is an index in the currencies array, whose entry Screen appends after BTCnum.
        screen.get().currencySpinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        // The currency is checked only on the reopened spinner, not in bitcoindata.
        assertEquals(2, ((Spinner) reopen(screen).get().findViewById(R.id.bitcoinspinner)).getSelectedItemPosition());
    }

    @Test
    public void yearpKeepsTime() {
        // 年进度条 has only its page time; Screen computes the percentage itself.
        checkItemScreen(Yearp.class, "yearpdata", R.id.yearpswitch1, false,
                new int[]{R.id.yearpedittext1}, new String[]{"yearptime"});
    }
}
