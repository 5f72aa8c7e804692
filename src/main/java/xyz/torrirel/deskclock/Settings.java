/*
 * Shows a three-entry menu that opens one of three sub-screens, and each time it is paused it
 * gathers every feature's on/off flag into one snapshot. Each flag is read from that feature's own
 * preference file, copied into "checkdata" under short keys, and compared with the matching values
 * in "oldcheckdata". If any flag differs, the stored display order in "pxdata" is overwritten with
 * a default list of 19 labels. The order is rebuilt from scratch rather than edited, because it
 * depends on which features are enabled.
 */
package xyz.torrirel.deskclock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import option.list.items.Category;
import option.list.items.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings hub: onCreate builds the menu and onPause does the flag snapshot and the comparison
 * against the older snapshot.
 */
public class Settings extends AppCompatActivity {
    /**
     * Backs the adapter; the order of the adds in onCreate fixes the list positions that the click
     * switch tests, 0 through 2.
     */
    public List<Category> items = new ArrayList<Category>();
    /**
     * Current flags, one per feature, taken from each feature's "Checked" key in onPause. Screens
     * such as Ssp and Steam store 1 when their switch is on and 0 when it is off.
     */
    public int timeChecked, weatherChecked, biliChecked, youtubeChecked, steamChecked, weiboChecked, cdChecked, dgChecked, pmChecked, sspChecked, tomatoChecked, pubgChecked, emojiChecked, bilionlineChecked;
    public int bitcoinChecked, coolapkChecked, zhihuChecked, nmusicChecked, yearpChecked;
    /**
     * Earlier snapshot from "oldcheckdata"; it pairs field by field with the flags above for the
     * change test.
     */
    public int savedTime, savedWeather, savedBili, savedYoutube, savedSteam, savedWeibo, savedCd, savedDg, savedPm, savedSsp, savedTomato, savedPubg, savedEmoji, savedBilionline;
    public int savedBitcoin, savedCoolapk, savedZhihu, savedNmusic, savedYearp;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Item 0; moving any of these three adds changes which screen a tap opens, since the
        // switch below goes by position.
        Category displayOption = new Category("显示设置");
        items.add(displayOption);
        Category smallclockOption = new Category("全局小时钟");
        items.add(smallclockOption);
        Category sequenceOption = new Category("排序");
        items.add(sequenceOption);
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, R.layout.option_item, items);
        ListView listView = findViewById(R.id.qjlist_view);
        listView.setAdapter(categoryAdapter);
        // Maps the tapped position to a screen: 0 opens QjTime, 1 Smallclock, 2 Sequence.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                switch (position) {
                    case 0:
                        intent = new Intent(Settings.this, QjTime.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(Settings.this, Smallclock.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(Settings.this, Sequence.class);
                        startActivity(intent);
                        break;
                    // Only three items exist, so other positions cannot occur; they are ignored.
                    default:
                        break;
                }
            }

        });
    }
    /**
     * Runs whenever this screen leaves the foreground, including when one of its own sub-screens
     * is opened, so the snapshot is refreshed on every trip out.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Every flag reads as 0 when its file or key is absent. The time flag alone is read from
        // key "Checked1"; the others use "Checked".
        SharedPreferences settings = getSharedPreferences("timedata", MODE_PRIVATE);
        timeChecked = settings.getInt("Checked1", 0);

        SharedPreferences settings11 = getSharedPreferences("weatherdata", MODE_PRIVATE);
        weatherChecked = settings11.getInt("Checked", 0);

        SharedPreferences settings12 = getSharedPreferences("bilibilidata", MODE_PRIVATE);
        biliChecked = settings12.getInt("Checked", 0);

        SharedPreferences settings13 = getSharedPreferences("youtubedata", MODE_PRIVATE);
        youtubeChecked = settings13.getInt("Checked", 0);

        SharedPreferences settings14 = getSharedPreferences("steamdata", MODE_PRIVATE);
        steamChecked = settings14.getInt("Checked", 0);

        SharedPreferences settings15 = getSharedPreferences("weibodata", MODE_PRIVATE);
        weiboChecked = settings15.getInt("Checked", 0);

        SharedPreferences settings16 = getSharedPreferences("cddata", MODE_PRIVATE);
        cdChecked = settings16.getInt("Checked", 0);

        SharedPreferences settings17 = getSharedPreferences("dgdata", MODE_PRIVATE);
        dgChecked = settings17.getInt("Checked", 0);

        SharedPreferences settings18 = getSharedPreferences("pmdata", MODE_PRIVATE);
        pmChecked = settings18.getInt("Checked", 0);

        SharedPreferences settings19 = getSharedPreferences("sspdata", MODE_PRIVATE);
        sspChecked = settings19.getInt("Checked", 0);

        SharedPreferences settings20 = getSharedPreferences("tomatodata", MODE_PRIVATE);
        tomatoChecked = settings20.getInt("Checked", 0);

        SharedPreferences settings21 = getSharedPreferences("pubgdata", MODE_PRIVATE);
        pubgChecked = settings21.getInt("Checked", 0);

        SharedPreferences settings22 = getSharedPreferences("emojidata", MODE_PRIVATE);
        emojiChecked = settings22.getInt("Checked", 0);

        SharedPreferences settings23 = getSharedPreferences("bilionlinedata", MODE_PRIVATE);
        bilionlineChecked = settings23.getInt("Checked", 0);

        SharedPreferences settings24 = getSharedPreferences("bitcoindata", MODE_PRIVATE);
        bitcoinChecked = settings24.getInt("Checked", 0);

        SharedPreferences settings25 = getSharedPreferences("coolapkdata", MODE_PRIVATE);
        coolapkChecked = settings25.getInt("Checked",0);

        SharedPreferences settings26 = getSharedPreferences("zhihudata", MODE_PRIVATE);
        zhihuChecked = settings26.getInt("Checked",0);
        // Same read as the blocks above, written inline without a local.
        nmusicChecked = getSharedPreferences("nmusicdata", MODE_PRIVATE).getInt("Checked", 0);
        yearpChecked = getSharedPreferences("yearpdata", MODE_PRIVATE).getInt("Checked", 0);

        // Writes the fresh snapshot under short keys ("time", "weather", ...), which are the same
        // keys later looked up in "oldcheckdata".
        SharedPreferences settings2 = getSharedPreferences("checkdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings2.edit();
        editor.putInt("time", timeChecked);
        editor.putInt("weather", weatherChecked);
        editor.putInt("bili", biliChecked);
        editor.putInt("youtube", youtubeChecked);
        editor.putInt("steam", steamChecked);
        editor.putInt("weibo", weiboChecked);
        editor.putInt("cd", cdChecked);
        editor.putInt("dg", dgChecked);
        editor.putInt("pm", pmChecked);
        editor.putInt("ssp", sspChecked);
        editor.putInt("tomato", tomatoChecked);
        editor.putInt("pubg", pubgChecked);
        editor.putInt("emoji", emojiChecked);
        editor.putInt("bilionline", bilionlineChecked);
        editor.putInt("bitcoin", bitcoinChecked);
        editor.putInt("coolapk", coolapkChecked);
        editor.putInt("zhihu", zhihuChecked);
        editor.putInt("nmusic", nmusicChecked);
        editor.putInt("yearp", yearpChecked);
        // apply() commits in the background; the reads below use a different file, so they do not
        // depend on this write finishing.
        editor.apply();

        // Missing keys read as 0. With no earlier snapshot, any flag that is currently 1 counts as
        // a change: for example steam = 1 against a missing "steam" gives 1 != 0, which triggers
        // the reset.
        SharedPreferences SaveData = getSharedPreferences("oldcheckdata", MODE_PRIVATE);
        savedTime = SaveData.getInt("time", 0);
        savedWeather = SaveData.getInt("weather", 0);
        savedBili = SaveData.getInt("bili", 0);
        savedYoutube = SaveData.getInt("youtube", 0);
        savedSteam = SaveData.getInt("steam", 0);
        savedWeibo = SaveData.getInt("weibo", 0);
        savedCd = SaveData.getInt("cd", 0);
        savedDg = SaveData.getInt("dg", 0);
        savedPm = SaveData.getInt("pm", 0);
        savedSsp = SaveData.getInt("ssp", 0);
        savedTomato = SaveData.getInt("tomato", 0);
        savedPubg = SaveData.getInt("pubg", 0);
        savedEmoji = SaveData.getInt("emoji", 0);
        savedBilionline = SaveData.getInt("bilionline", 0);
        savedBitcoin = SaveData.getInt("bitcoin", 0);
        savedCoolapk = SaveData.getInt("coolapk", 0);
        savedZhihu = SaveData.getInt("zhihu", 0);
        savedNmusic = SaveData.getInt("nmusic", 0);
        savedYearp = SaveData.getInt("yearp", 0);

        // 显示项目有变化时重置排序
        if (nmusicChecked != savedNmusic || yearpChecked != savedYearp || zhihuChecked != savedZhihu||timeChecked!=savedTime || weatherChecked != savedWeather || biliChecked != savedBili || youtubeChecked != savedYoutube || steamChecked != savedSteam || weiboChecked != savedWeibo || cdChecked != savedCd || dgChecked != savedDg || sspChecked != savedSsp || pmChecked != savedPm || tomatoChecked != savedTomato|| pubgChecked!=savedPubg||emojiChecked != savedEmoji||bilionlineChecked != savedBilionline || bitcoinChecked != savedBitcoin||coolapkChecked!=savedCoolapk) {
            // Any single differing flag resets the whole order, replacing whatever sequence was
            // stored. Writes 19 default labels under keys "a" through "s", one per feature, in the
            // same feature order as the flags above.
            SharedPreferences settings1 = getSharedPreferences("pxdata", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = settings1.edit();
            editor1.putString("a", "时间");
            editor1.putString("b", "天气");
            editor1.putString("c", "B站粉丝数量");
            editor1.putString("d", "YouTube粉丝数量");
            editor1.putString("e", "Steam游戏时长");
            editor1.putString("f", "微博粉丝数量");
            editor1.putString("g", "倒数日");
            editor1.putString("h", "过去日");
            editor1.putString("i", "PM2.5");
            editor1.putString("j", "少数派粉丝数量");
            editor1.putString("k","番茄工作法");
            editor1.putString("l","PUBG K/D显示");
            editor1.putString("m","颜文字");
            editor1.putString("n","B站在线人数");
            editor1.putString("o","Bitcoin价格");
            editor1.putString("p","酷安");
            editor1.putString("q","知乎");
            editor1.putString("r","网易云音乐");
            editor1.putString("s","年进度条");
            // This method writes only "checkdata" and "pxdata" and leaves "oldcheckdata" as it
            // was, so the next pause compares against the same older snapshot.
            editor1.apply();
        }

    }
}
