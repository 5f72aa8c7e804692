/*
 * The app's home screen. It launches the display, lists five category screens, and keeps a summary
 * of which features are switched on. syncCheckStates runs in onCreate and again in onPause. It
 * reads each feature's "Checked" int from that feature's own preferences file and copies all 19
 * values into "checkdata". It then compares them with the values stored in "oldcheckdata". When
 * any value differs, it writes a fixed set of 19 display names into "pxdata". The launch button
 * starts Sequence and then Screen.
 */
package xyz.torrirel.deskclock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import common.app.view.util.ViewUtils;

import option.list.items.Category;
import option.list.items.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    public List<Category> categories = new ArrayList<>();
    /**
     * Each xChecked holds a feature's current flag, and the matching oldX holds the value last
     * found in oldcheckdata. Both are overwritten on every syncCheckStates call.
     */
    public int timeChecked, weiboChecked, weatherChecked,
            biliChecked, sspChecked, tomatoChecked,
            cdChecked, dgChecked, pmChecked,
            steamChecked, youtubeChecked, pubgChecked,
            emojiChecked, bilionlineChecked, bitcoinChecked,
            coolapkChecked, zhihuChecked, nmusicChecked,
            yearpChecked, oldNmusic, oldZhihu, oldCoolapk,
            oldBitcoin, oldBilionline, oldEmoji, oldPubg,
            oldSteam, oldYoutube, oldBili, oldSsp,
            oldPm, oldDg, oldCd, oldWeather,
            oldWeibo, oldTomato, oldTime, oldYearp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before the views are set up, so checkdata is current as soon as the home screen
        // opens.
        syncCheckStates();
        Button launch = findViewById(R.id.button);
        // Starts two activities back to back, Sequence first, then Screen. Screen carries
        // FLAG_ACTIVITY_CLEAR_TOP, so an existing Screen in the task has the activities above it
        // cleared.
        launch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(MainActivity.this, Sequence.class);
                startActivity(intent1);
                intent1 = new Intent(MainActivity.this, Screen.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }
        });
        // Rows follow this declared order, and the click handler's positions 0 to 4 depend on it.
        // Time, weather, fans and games each open a category screen; the fifth row opens Else.
        Category time = new Category("时间"),
                weather = ViewUtils.addCategory(categories, time, "天气"),
                fans = ViewUtils.addCategory(categories, weather, "粉丝"),
                games = ViewUtils.addCategory(categories, fans, "游戏"),
                other = ViewUtils.addCategory(categories, games, "其它");
        categories.add(other);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new CategoryAdapter(this, R.layout.option_item, categories));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                if (position == 0) {
                    intent = new Intent(MainActivity.this, TimeCategory.class);
                } else if (position == 1) {
                    intent = new Intent(MainActivity.this, WeatherCategory.class);
                } else if (position == 2) {
                    intent = new Intent(MainActivity.this, FansCategory.class);
                } else if (position == 3) {
                    intent = new Intent(MainActivity.this, GamesCategory.class);
                } else if (position == 4) {
                    intent = new Intent(MainActivity.this, Else.class);
                } else {
                    return;
                }
                startActivity(intent);
            }
        });

    }

    /**
     * Each preference is read with a default of 0, so a feature whose file or key does not exist
     * counts as off. The method both writes checkdata and only reads oldcheckdata; nothing in this
     * class writes oldcheckdata.
     */
    public final void syncCheckStates() {
        // The time feature stores its flag under "Checked1", unlike the others, which use
        // "Checked".
        timeChecked = getSharedPreferences("timedata", MODE_PRIVATE)
                .getInt("Checked1", 0);
        weatherChecked = getSharedPreferences("weatherdata", MODE_PRIVATE)
                .getInt("Checked", 0);
        biliChecked = getSharedPreferences("bilibilidata", MODE_PRIVATE)
                .getInt("Checked", 0);
        youtubeChecked = getSharedPreferences("youtubedata", MODE_PRIVATE)
                .getInt("Checked", 0);
        steamChecked = getSharedPreferences("steamdata", MODE_PRIVATE)
                .getInt("Checked", 0);
        weiboChecked = getSharedPreferences("weibodata", MODE_PRIVATE)
                .getInt("Checked", 0);
        cdChecked = getSharedPreferences("cddata", MODE_PRIVATE)
                .getInt("Checked", 0);
        dgChecked = getSharedPreferences("dgdata", MODE_PRIVATE)
                .getInt("Checked", 0);
        pmChecked = getSharedPreferences("pmdata", MODE_PRIVATE)
                .getInt("Checked", 0);
        sspChecked = getSharedPreferences("sspdata", MODE_PRIVATE)
                .getInt("Checked", 0);
        tomatoChecked = getSharedPreferences("tomatodata", MODE_PRIVATE)
                .getInt("Checked", 0);
        pubgChecked = getSharedPreferences("pubgdata", MODE_PRIVATE)
                .getInt("Checked", 0);
        emojiChecked = getSharedPreferences("emojidata", MODE_PRIVATE)
                .getInt("Checked", 0);
        bilionlineChecked = getSharedPreferences("bilionlinedata", MODE_PRIVATE)
                .getInt("Checked", 0);
        bitcoinChecked = getSharedPreferences("bitcoindata", MODE_PRIVATE)
                .getInt("Checked", 0);
        coolapkChecked = getSharedPreferences("coolapkdata",MODE_PRIVATE)
                .getInt("Checked",0);
        zhihuChecked = getSharedPreferences("zhihudata",MODE_PRIVATE)
                .getInt("Checked",0);
        nmusicChecked = getSharedPreferences("nmusicdata",MODE_PRIVATE)
                .getInt("Checked",0);
        yearpChecked = getSharedPreferences("yearpdata",MODE_PRIVATE)
                .getInt("Checked",0);

        // Mirrors all 19 flags under short keys. apply updates the in-memory values at once and
        // writes to disk in the background.
        SharedPreferences.Editor nowcheck = getSharedPreferences(
                "checkdata", MODE_PRIVATE).edit();
        nowcheck.putInt("time", timeChecked);
        nowcheck.putInt("weather", weatherChecked);
        nowcheck.putInt("bili", biliChecked);
        nowcheck.putInt("youtube", youtubeChecked);
        nowcheck.putInt("steam", steamChecked);
        nowcheck.putInt("weibo", weiboChecked);
        nowcheck.putInt("cd", cdChecked);
        nowcheck.putInt("dg", dgChecked);
        nowcheck.putInt("pm", pmChecked);
        nowcheck.putInt("ssp", sspChecked);
        nowcheck.putInt("tomato", tomatoChecked);
        nowcheck.putInt("pubg", pubgChecked);
        nowcheck.putInt("emoji", emojiChecked);
        nowcheck.putInt("bilionline", bilionlineChecked);
        nowcheck.putInt("bitcoin", bitcoinChecked);
        nowcheck.putInt("coolapk", coolapkChecked);
        nowcheck.putInt("zhihu", zhihuChecked);
        nowcheck.putInt("nmusic", nmusicChecked);
        nowcheck.putInt("yearp",yearpChecked);
        nowcheck.apply();
        // A missing key reads as 0, so on a fresh install every old value matches an off feature.
        SharedPreferences oldcheck = getSharedPreferences("oldcheckdata", MODE_PRIVATE);
        oldTime = oldcheck.getInt("time", 0);
        oldWeather = oldcheck.getInt("weather", 0);
        oldBili = oldcheck.getInt("bili", 0);
        oldYoutube = oldcheck.getInt("youtube", 0);
        oldSteam = oldcheck.getInt("steam", 0);
        oldWeibo = oldcheck.getInt("weibo", 0);
        oldCd = oldcheck.getInt("cd", 0);
        oldDg = oldcheck.getInt("dg", 0);
        oldPm = oldcheck.getInt("pm", 0);
        oldSsp = oldcheck.getInt("ssp", 0);
        oldTomato = oldcheck.getInt("tomato", 0);
        oldPubg = oldcheck.getInt("pubg", 0);
        oldEmoji = oldcheck.getInt("emoji", 0);
        oldBilionline = oldcheck.getInt("bilionline", 0);
        oldBitcoin = oldcheck.getInt("bitcoin", 0);
        oldCoolapk = oldcheck.getInt("coolapk", 0);
        oldZhihu = oldcheck.getInt("zhihu",0);
        oldNmusic = oldcheck.getInt("nmusic",0);
        oldYearp = oldcheck.getInt("yearp",0);

        // All 19 pairs are compared. For example, if the emoji switch was turned on (emojidata
        // Checked = 1) while oldcheckdata has no "emoji" key (read as 0), the condition is true.
        if (yearpChecked != oldYearp || nmusicChecked != oldNmusic || zhihuChecked != oldZhihu || timeChecked != oldTime || weatherChecked !=
                oldWeather || biliChecked != oldBili || youtubeChecked
                != oldYoutube || steamChecked != oldSteam || weiboChecked
                != oldWeibo || cdChecked != oldCd || dgChecked != oldDg
                || sspChecked != oldSsp || pmChecked != oldPm || tomatoChecked !=
                oldTomato || pubgChecked != oldPubg ||
                emojiChecked != oldEmoji || bilionlineChecked != oldBilionline
                || bitcoinChecked != oldBitcoin || coolapkChecked != oldCoolapk) {
            // Keys a through s receive the 19 feature names in a fixed order. These entries are
            // overwritten whenever any flag differs from its old value.
            SharedPreferences.Editor px = getSharedPreferences("pxdata", MODE_PRIVATE).edit();
            px.putString("a", "时间");
            px.putString("b", "天气");
            px.putString("c", "B站粉丝数量");
            px.putString("d", "YouTube粉丝数量");
            px.putString("e", "Steam游戏时长");
            px.putString("f", "微博粉丝数量");
            px.putString("g", "倒数日");
            px.putString("h", "过去日");
            px.putString("i", "PM2.5");
            px.putString("j", "少数派粉丝数量");
            px.putString("k", "番茄工作法");
            px.putString("l", "PUBG K/D显示");
            px.putString("m", "颜文字");
            px.putString("n", "B站在线人数");
            px.putString("o", "Bitcoin价格");
            px.putString("p", "酷安");
            px.putString("q", "知乎");
            px.putString("r","网易云音乐");
            px.putString("s","年进度条");
            px.apply();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, not a key repeat, finishes the activity. The superclass still
        // handles the key afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.About:
                intent = new Intent(MainActivity.this, About.class);
                break;
            case R.id.Settings:
                intent = new Intent(MainActivity.this, Settings.class);
                break;
            // Unmatched items are reported as handled and never reach super.
            default:
                return true;
        }
        startActivity(intent);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Syncing again on pause picks up flags that were changed in the feature screens opened
        // from here.
        syncCheckStates();
    }
}
