/*
 * Builds the page list once in onCreate from the saved labels, then a main-thread tick calls
 * refresh each second while the activity is resumed. refresh moves to the next page once the time
 * from seconds has passed, sets the big text from show and sets the small clock from the current
 * time. Every setting is read again from SharedPreferences on each tick, so changes made on other
 * screens appear within a second.
 */
package xyz.torrirel.deskclock;

import android.content.SharedPreferences;
import android.icu.util.ChineseCalendar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The desk display. It shows the labels saved in "pxdata" (a, b, … for the first "count"), one
 * page at a time, each for its time, and refreshes once a second while it is in front.
 */
public class Screen extends AppCompatActivity {
    /**
     * Label, preferences prefix (file prefix + "data", time key prefix + "time") and the keys of
     * what the user saved for the items whose values live on web services.
     */
    public static final String[][] ITEMS = {
            {"倒数日", "cd"}, {"过去日", "dg"}, {"番茄工作法", "tomato"}, {"颜文字", "emoji"},
            {"年进度条", "yearp"}, {"天气", "weather", "LocationID"}, {"PM2.5", "pm", "Location"},
            {"B站粉丝数量", "bilibili", "MID"}, {"YouTube粉丝数量", "youtube", "ChannelID"},
            {"Steam游戏时长", "steam", "Steam64ID", "SteamgameID"}, {"微博粉丝数量", "weibo", "Containerid"},
            {"少数派粉丝数量", "ssp", "id"}, {"PUBG K/D显示", "pubg", "id"}, {"B站在线人数", "bilionline"},
            {"Bitcoin价格", "bitcoin", "BTCnum"}, {"酷安", "coolapk", "uid"}, {"知乎", "zhihu", "id"},
            {"网易云音乐", "nmusic", "id"}};
    /** The pages of 时间 and their time fields in "timedata"; 星期, 日期 and 农历 show when Checked2..4 are on. */
    public static final String[][] TIME_PAGES = {{"时间", "Timetime"}, {"星期", "Weektime"}, {"日期", "Datetime"}, {"农历", "Lunartime"}};
    /**
     * Indexed by the 0-based ChineseCalendar.MONTH, so 0 is 正 and 11 is 腊.
     */
    public static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    public static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public AutoFitTextView screenText;
    public TextView smallClock;
    /** The pages in order: the saved labels, with 时间 followed by 星期, 日期 and 农历 when on. */
    public List<String> pages = new ArrayList<>();
    /**
     * Index into pages; kept across pause and resume, so the display comes back on the same page.
     */
    public int page;
    /**
     * Reset on each page change and on every resume, so a page gets its full time when the screen
     * returns.
     */
    public long pageStart;
    /**
     * Set once; ticks align to whole seconds from it, and show counts pomodoro and emoji seconds
     * from it.
     */
    public long startTime;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tick = new Runnable() {
        @Override
        public void run() {
            refresh();
            // The next tick falls on the next whole second since the start, so ticks do not drift.
            long now = SystemClock.uptimeMillis();
            // Example: startTime 1000 and now 3250 give 2250 % 1000 = 250, so the next run is at
            // 3250 + 1000 - 250 = 4000.
            handler.postAtTime(this, now + 1000 - (now - startTime) % 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        screenText = findViewById(R.id.screen_text);
        smallClock = findViewById(R.id.screen_small_clock);
        SharedPreferences pxdata = getSharedPreferences("pxdata", MODE_PRIVATE);
        SharedPreferences timedata = getSharedPreferences("timedata", MODE_PRIVATE);
        // Labels sit under single-letter keys, so the i-th label's key is 'a' + i.
        int count = pxdata.getInt("count", 0);
        for (int i = 0; i < count; i++) {
            String label = pxdata.getString(String.valueOf((char) ('a' + i)), "");
            pages.add(label);
            // Runs only for a 时间 label and checks Checked2 to Checked4, each on by default; with
            // count 2, a = 时间, b = 天气 and Checked3 = 0, pages become 时间, 星期, 农历, 天气.
            for (int t = 1; label.equals("时间") && t < TIME_PAGES.length; t++) {
                if (timedata.getInt("Checked" + (t + 1), 1) == 1) pages.add(TIME_PAGES[t][0]);
            }
        }
        // refresh indexes pages and divides by its size, so pages must never be empty.
        if (pages.isEmpty()) {
            pages.add("时间");
        }
        // 0 左上, 1 右上, 2 左下, 3 右下
        int corner = getSharedPreferences("scdata", MODE_PRIVATE).getInt("scspinner", 0);
        ((FrameLayout.LayoutParams) smallClock.getLayoutParams()).gravity =
                (corner < 2 ? Gravity.TOP : Gravity.BOTTOM) | (corner % 2 == 0 ? Gravity.START : Gravity.END);
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageStart = SystemClock.uptimeMillis();
        // The first refresh runs at once; onPause removes the tick, so none runs while hidden.
        handler.post(tick);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }

    /**
     * Moves to the next page once the current one has had its time, then shows the current page.
     */
    public void refresh() {
        long now = SystemClock.uptimeMillis();
        // The check comes before drawing, so a page whose time has run out is replaced in the same
        // tick; with 15 seconds and pageStart 0, the tick at uptime 15000 moves on.
        if (now - pageStart >= seconds(pages.get(page)) * 1000L) {
            page = (page + 1) % pages.size();
            pageStart = now;
        }
        Calendar calendar = Calendar.getInstance();
        screenText.setText(show(pages.get(page), calendar));
        boolean small = getSharedPreferences("scdata", MODE_PRIVATE).getInt("Checked", 1) == 1;
        // Hidden on the 时间 page, which already shows the time, and when scdata's Checked is 0; it
        // is on by default.
        smallClock.setVisibility(small && !pages.get(page).equals("时间") ? View.VISIBLE : View.GONE);
        smallClock.setText(format("HH:mm", calendar));
    }

    /**
     * A page's time in seconds: QjTime's "settingtime" while its switch is on, else the page's
     * own time field, where 0, empty or non-numeric means settingtime.
     */
    public int seconds(String page) {
        SharedPreferences settings = getSharedPreferences("settingsdata", MODE_PRIVATE);
        int settingtime = settings.getInt("settingtime", 15);
        // With the switch on, its default, every page gets the same time and the per-page fields
        // are never read.
        if (settings.getInt("Checked", 1) == 1) {
            return settingtime;
        }
        SharedPreferences timedata = getSharedPreferences("timedata", MODE_PRIVATE);
        for (String[] timePage : TIME_PAGES) {
            if (page.equals(timePage[0])) return number(timedata.getString(timePage[1], "0"), settingtime);
        }
        // Other pages read prefix + "time" from the file prefix + "data", for example cdtime in
        // cddata for 倒数日.
        String prefix = item(page)[1];
        return number(getSharedPreferences(prefix + "data", MODE_PRIVATE).getString(prefix + "time", "0"), settingtime);
    }

    /**
     * What a page shows now, computed from the saved settings.
     */
    public String show(String page, Calendar now) {
        SharedPreferences timedata = getSharedPreferences("timedata", MODE_PRIVATE);
        long elapsed = (SystemClock.uptimeMillis() - startTime) / 1000;
        switch (page) {
            case "时间":
                boolean hours24 = timedata.getInt("Checked6", 1) == 1;
                // For example, Checked6 = 0, Checked5 = 1 and Checked7 = 1 give hh:mm:ss and then
                // a hh:mm:ss, where a prints 上午 or 下午 in Locale.CHINA.
                String pattern = (hours24 ? "HH:mm" : "hh:mm") + (timedata.getInt("Checked5", 1) == 1 ? ":ss" : "");
                return format(!hours24 && timedata.getInt("Checked7", 0) == 1 ? "a " + pattern : pattern, now);
            case "星期":
                return format("EEEE", now);
            case "日期":
                // timespinner is a position in the dateformats array and must stay within it.
                return format(getResources().getStringArray(R.array.dateformats)[timedata.getInt("timespinner", 0)], now);
            case "农历":
                ChineseCalendar lunar = new ChineseCalendar(now.getTime());
                int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
                // Lunar day 10 gives 初十, 15 gives 十五, 20 gives 二十, 23 gives 廿三 and 30 gives 三十; a
                // leap month is prefixed with 闰.
                return "农历" + (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                        + LUNAR_MONTHS[lunar.get(ChineseCalendar.MONTH)] + "月"
                        + (day <= 10 ? "初" + NUMBERS[day - 1] : day < 20 ? "十" + NUMBERS[day - 11]
                        : day == 20 ? "二十" : day < 30 ? "廿" + NUMBERS[day - 21] : "三十");
            case "倒数日":
                SharedPreferences cd = getSharedPreferences("cddata", MODE_PRIVATE);
                return cd.getString("description", "") + "\n还有 " + daysBetween(now,
                        cd.getInt("cdyear", 0), cd.getInt("cdmonth", 0), cd.getInt("cddate", 0)) + " 天";
            case "过去日":
                SharedPreferences dg = getSharedPreferences("dgdata", MODE_PRIVATE);
                // daysBetween is negative for a past date, so the minus sign makes the count
                // positive.
                return dg.getString("description", "") + "\n已经 " + -daysBetween(now,
                        dg.getInt("dgyear", 0), dg.getInt("dgmonth", 0), dg.getInt("dgdate", 0)) + " 天";
            case "年进度条":
                Calendar start = Calendar.getInstance();
                start.clear();
                start.set(now.get(Calendar.YEAR), 0, 1);
                Calendar end = (Calendar) start.clone();
                end.add(Calendar.YEAR, 1);
                // Example: noon on 2 July in a 365-day year is 182.5 days after 1 January, so done
                // is 50.0.
                double done = (now.getTimeInMillis() - start.getTimeInMillis()) * 100.0
                        / (end.getTimeInMillis() - start.getTimeInMillis());
                return "年进度条\n" + String.format(Locale.CHINA, "%.1f%%", done);
            case "番茄工作法":
                return tomato(elapsed);
            case "颜文字":
                String[] emojis = getResources().getStringArray(R.array.emojis);
                int change = number(getSharedPreferences("emojidata", MODE_PRIVATE).getString("emojichange", "3"), 3);
                // The emoji changes every change seconds and then cycles; change 3 at elapsed 10
                // picks index 3 % length.
                return emojis[(int) (elapsed / change % emojis.length)];
            default:
                // Values that live on web services: the label and what the user saved for it.
                String[] item = item(page);
                SharedPreferences data = getSharedPreferences(item[1] + "data", MODE_PRIVATE);
                StringBuilder text = new StringBuilder(page);
                // Starts at 2 to skip the label and prefix, so Steam shows both saved ids, one per
                // line.
                for (int i = 2; i < item.length; i++) {
                    text.append("\n").append(data.getString(item[i], ""));
                }
                if (page.equals("Bitcoin价格")) {
                    text.append(" ").append(getResources().getStringArray(R.array.currencies)[data.getInt("bitcoinspinner", 0)]);
                }
                return text.toString();
        }
    }

    /**
     * The pomodoro phase and the mm:ss left, counted from when Screen started: work, then rest,
     * with every fourth rest a long one.
     */
    public String tomato(long elapsed) {
        SharedPreferences tomato = getSharedPreferences("tomatodata", MODE_PRIVATE);
        int work = number(tomato.getString("worktime", "25"), 25) * 60;
        int rest = number(tomato.getString("resttime", "5"), 5) * 60;
        int longRest = number(tomato.getString("longresttime", "15"), 15) * 60;
        // One cycle is four work periods, three short rests and one long rest: with the defaults,
        // 4*1500 + 3*300 + 900 = 7800 seconds.
        long left = elapsed % (4L * work + 3L * rest + longRest);
        // Always returns within four rounds, because left is below the cycle length; with the
        // defaults, elapsed 1600 leaves 100 after the first work period, which is under 300, so
        // the result is 休息 and 03:20.
        for (int i = 0; ; i++) {
            int restTime = i == 3 ? longRest : rest;
            if (left < work) return "工作\n" + minutes(work - left);
            left -= work;
            if (left < restTime) return (i == 3 ? "长休息" : "休息") + "\n" + minutes(restTime - left);
            left -= restTime;
        }
    }

    public static String minutes(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public String[] item(String label) {
        for (String[] item : ITEMS) {
            if (item[0].equals(label)) return item;
        }
        return new String[]{label, ""};
    }

    /** Whole days from today to the given date (month 0-based); negative for a past date. */
    public static long daysBetween(Calendar now, int year, int month, int date) {
        Calendar today = Calendar.getInstance();
        today.clear();
        // Copying only the year, month and day after clear drops the time of day, so both ends are
        // at midnight.
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        Calendar target = Calendar.getInstance();
        target.clear();
        target.set(year, month, date);
        // Rounding absorbs the 23- or 25-hour days of a daylight-saving change; 9 May to 12 May
        // gives 3.
        return Math.round((target.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
    }

    public static String format(String pattern, Calendar calendar) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /** The positive whole number in text, else the fallback. */
    public static int number(String text, int fallback) {
        try {
            int value = Integer.parseInt(text.trim());
            // 0 and negative values give the fallback, so a page time or pomodoro length is never
            // 0.
            return value > 0 ? value : fallback;
        } catch (NumberFormatException e) {
            // Empty text and values beyond int range, such as 99999999999, fail to parse and also
            // give the fallback.
            return fallback;
        }
    }
}
