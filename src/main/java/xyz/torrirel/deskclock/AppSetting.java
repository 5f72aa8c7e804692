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

/**
 * Lists four setting categories and, when destroyed, copies each feature's enabled flag into
 * checkdata.
 */
public class AppSetting extends AppCompatActivity {
    public List<Category> categories = new ArrayList<>();

    public int p, t, s, r, q, y, x, w, v, u, z, A;
    public int B, C, D, E, F, G, H, I, J, K, L, M;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        Category appCategory = new Category("时间类");
        Category weatherCategory = ViewUtils.addCategory(categories, appCategory, "天气类");
        Category fansCategory = ViewUtils.addCategory(categories, weatherCategory, "粉丝类");
        Category gamesCategory = ViewUtils.addCategory(categories, fansCategory, "游戏类");
        categories.add(gamesCategory);
        CategoryAdapter adapter = new CategoryAdapter(
                AppSetting.this, R.layout.option_item, categories
        );
        ListView listView = findViewById(R.id.list_view1);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Positions follow list order: 0 time, 1 weather, 2 fans, 3 games. Any other
                // position opens nothing.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each flag defaults to 0 when missing. The time file uses key Checked1; the other files
        // use Checked.
        SharedPreferences sp;
        sp = getSharedPreferences("timedata", 0);
        p = sp.getInt("Checked1", 0);
        sp = getSharedPreferences("weatherdata", 0);
        t = sp.getInt("Checked", 0);
        sp = getSharedPreferences("bilibilidata", 0);
        s = sp.getInt("Checked", 0);
        sp = getSharedPreferences("youtubedata", 0);
        r = sp.getInt("Checked", 0);
        sp = getSharedPreferences("steamdata", 0);
        q = sp.getInt("Checked", 0);
        sp = getSharedPreferences("weibodata", 0);
        y = sp.getInt("Checked", 0);
        sp = getSharedPreferences("cddata", 0);
        x = sp.getInt("Checked", 0);
        sp = getSharedPreferences("dgdata", 0);
        w = sp.getInt("Checked", 0);
        sp = getSharedPreferences("pmdata", 0);
        v = sp.getInt("Checked", 0);
        sp = getSharedPreferences("sspdata", 0);
        u = sp.getInt("Checked", 0);
        sp = getSharedPreferences("tomatodata", 0);
        z = sp.getInt("Checked", 0);
        sp = getSharedPreferences("pubgdata", 0);
        A = sp.getInt("Checked", 0);


        // apply() updates memory at once and writes to disk in the background.
        SharedPreferences.Editor editor = getSharedPreferences("checkdata", 0).edit();
        editor.putInt("time", p);
        editor.putInt("weather", t);
        editor.putInt("bili", s);
        editor.putInt("youtube", r);
        editor.putInt("steam", q);
        editor.putInt("weibo", y);
        editor.putInt("cd", x);
        editor.putInt("dg", w);
        editor.putInt("pm", v);
        editor.putInt("ssp", u);
        editor.putInt("tomato", z);
        editor.putInt("pubg", A);
        editor.apply();
        // A key missing from oldcheckdata reads as 0, the same as an unchecked feature.
        SharedPreferences oldsp = getSharedPreferences("oldcheckdata", 0);
        B = oldsp.getInt("time", 0);
        G = oldsp.getInt("weather", 0);
        F = oldsp.getInt("bili", 0);
        E = oldsp.getInt("youtube", 0);
        D = oldsp.getInt("steam", 0);
        C = oldsp.getInt("weibo", 0);
        K = oldsp.getInt("cd", 0);
        J = oldsp.getInt("dg", 0);
        I = oldsp.getInt("pm", 0);
        H = oldsp.getInt("ssp", 0);
        L = oldsp.getInt("tomato", 0);
        M = oldsp.getInt("pubg", 0);


        // Pairs match by key, not by letter. For example, weather is t against G, and pm is v
        // against I. When any flag differs, pxdata keys a through l are rewritten with the twelve
        // labels below, in this order.
        if (p != B || t != G || s != F || r != E || q != D || y != C || x != K || w != J || u != H || v != I || z != L || A != M) {
            SharedPreferences.Editor pxeditor = getSharedPreferences("pxdata", 0).edit();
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
            pxeditor.apply();
        }
    }
}
