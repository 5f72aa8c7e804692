/*
 * Settings hub that lists four feature categories and opens the matching category screen when one
 * is tapped. When the activity is destroyed, it gathers each feature's enabled flag from that
 * feature's own preferences file into "checkdata". It then compares those flags against the values
 * stored in "oldcheckdata", and any difference rewrites the display labels in "pxdata". Missing
 * flags read as 0 throughout, so a feature whose file was never written counts as 0.
 */
package xyz.torrirel.deskclock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import common.app.view.util.ViewUtils;

import option.list.items.Category;
import option.list.items.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppSetting extends AppCompatActivity {
    /**
     * Rows for the ListView adapter; their order must match the position switch in the click
     * listener.
     */
    public List<Category> categories = new ArrayList<>();

    /**
     * Current enabled flags, one per feature, collected in onDestroy; they are read and used only
     * inside that method.
     */
    public int timeChecked, weatherChecked, biliChecked, youtubeChecked, steamChecked, weiboChecked, cdChecked, dgChecked, pmChecked, sspChecked, tomatoChecked, pubgChecked;
    /**
     * The same twelve flags as last stored in oldcheckdata, compared field by field against the
     * current ones.
     */
    public int oldTime, oldWeibo, oldSteam, oldYoutube, oldBili, oldWeather, oldSsp, oldPm, oldDg, oldCd, oldTomato, oldPubg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        Category timeCategory = new Category("时间类");
        Category weatherCategory = ViewUtils.addCategory(categories, timeCategory, "天气类");
        Category fansCategory = ViewUtils.addCategory(categories, weatherCategory, "粉丝类");
        Category gamesCategory = ViewUtils.addCategory(categories, fansCategory, "游戏类");
        categories.add(gamesCategory);
        // The adapter renders the categories with the option_item row layout.
        CategoryAdapter adapter = new CategoryAdapter(
                AppSetting.this, R.layout.option_item, categories
        );
        ListView listView = findViewById(R.id.list_view1);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Positions 0 to 3 map to the time, weather, fans and games screens; any other
                // position returns without starting anything.
                switch (position) {
                    case 0:
                        intent = new Intent(AppSetting.this, TimeCategory.class);
                        break;
                    case 1:
                        intent = new Intent(AppSetting.this, WeatherCategory.class);
                        break;
                    case 2:
                        intent = new Intent(AppSetting.this, FansCategory.class);
                        break;
                    case 3:
                        intent = new Intent(AppSetting.this, GamesCategory.class);
                        break;
                    default:
                        return;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on every destroy, whether or not any setting changed on this visit, and reads the
     * stored flags again each time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPreferences sp;
        // The time flag is stored under "Checked1", unlike the other eleven files, which use
        // "Checked".
        sp = getSharedPreferences("timedata", MODE_PRIVATE);
        timeChecked = sp.getInt("Checked1", 0);
        sp = getSharedPreferences("weatherdata", MODE_PRIVATE);
        weatherChecked = sp.getInt("Checked", 0);
        sp = getSharedPreferences("bilibilidata", MODE_PRIVATE);
        biliChecked = sp.getInt("Checked", 0);
        sp = getSharedPreferences("youtubedata", MODE_PRIVATE);
        youtubeChecked = sp.getInt("Checked", 0);
        sp = getSharedPreferences("steamdata", MODE_PRIVATE);
        steamChecked = sp.getInt("Checked", 0);
        sp = getSharedPreferences("weibodata", MODE_PRIVATE);
        weiboChecked = sp.getInt("Checked", 0);
        sp = getSharedPreferences("cddata", MODE_PRIVATE);
        cdChecked = sp.getInt("Checked", 0);
        sp = getSharedPreferences("dgdata", MODE_PRIVATE);
        dgChecked = sp.getInt("Checked", 0);
        sp = getSharedPreferences("pmdata", MODE_PRIVATE);
        pmChecked = sp.getInt("Checked", 0);
        sp = getSharedPreferences("sspdata", MODE_PRIVATE);
        sspChecked = sp.getInt("Checked", 0);
        sp = getSharedPreferences("tomatodata", MODE_PRIVATE);
        tomatoChecked = sp.getInt("Checked", 0);
        sp = getSharedPreferences("pubgdata", MODE_PRIVATE);
        pubgChecked = sp.getInt("Checked", 0);


        // Mirrors the twelve flags into one file under short keys; apply() writes asynchronously,
        // and nothing below reads checkdata back.
        SharedPreferences.Editor editor = getSharedPreferences("checkdata", MODE_PRIVATE).edit();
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
        editor.apply();
        // Example: if steamdata holds Checked 1 while oldcheckdata has no steam key, oldSteam
        // reads 0, the comparison below differs, and pxdata is rewritten. This class reads
        // oldcheckdata but never writes it.
        SharedPreferences oldsp = getSharedPreferences("oldcheckdata", MODE_PRIVATE);
        // All twelve default to 0, so when neither side has been written every pair matches and
        // pxdata is left alone.
        oldTime = oldsp.getInt("time", 0);
        oldWeather = oldsp.getInt("weather", 0);
        oldBili = oldsp.getInt("bili", 0);
        oldYoutube = oldsp.getInt("youtube", 0);
        oldSteam = oldsp.getInt("steam", 0);
        oldWeibo = oldsp.getInt("weibo", 0);
        oldCd = oldsp.getInt("cd", 0);
        oldDg = oldsp.getInt("dg", 0);
        oldPm = oldsp.getInt("pm", 0);
        oldSsp = oldsp.getInt("ssp", 0);
        oldTomato = oldsp.getInt("tomato", 0);
        oldPubg = oldsp.getInt("pubg", 0);


        // When any flag differs from its old value, pxdata keys a through l are rewritten with the
        // twelve labels below, in this order.
        if (timeChecked != oldTime || weatherChecked != oldWeather || biliChecked != oldBili || youtubeChecked != oldYoutube || steamChecked != oldSteam || weiboChecked != oldWeibo || cdChecked != oldCd || dgChecked != oldDg || sspChecked != oldSsp || pmChecked != oldPm || tomatoChecked != oldTomato || pubgChecked != oldPubg) {
            SharedPreferences.Editor pxeditor = getSharedPreferences("pxdata", MODE_PRIVATE).edit();
            pxeditor.putString("a", "时间");
            pxeditor.putString("b", "天气");
            pxeditor.putString("c", "B站粉丝数量");
            pxeditor.putString("d", "YouTube粉丝数量");
            pxeditor.putString("e", "Steam游戏时长");
            pxeditor.putString("f", "微博粉丝数量");
            pxeditor.putString("g", "倒数日");
            pxeditor.putString("h", "过去日");
            pxeditor.putString("i", "PM2.5");
            pxeditor.putString("j", "少数派粉丝数量");
            pxeditor.putString("k", "番茄工作法");
            pxeditor.putString("l", "PUBG K/D显示");
            // apply() updates the in-memory values at once and writes to storage in the
            // background.
            pxeditor.apply();
        }
    }
}
