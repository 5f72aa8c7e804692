/*
 * Lists seven account-statistics sources, with each row opening its own settings activity.
 * onCreate builds the Category list, binds it to a ListView through CategoryAdapter, and maps the
 * clicked position to a target class. The options menu opens About or Settings, and it reports
 * every item as handled.
 */
package xyz.torrirel.deskclock;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import common.app.view.util.ViewUtils;

import option.list.items.Category;
import option.list.items.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class FansCategory extends AppCompatActivity {
    public List<Category> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_category);
        // Each addCategory call receives the previous Category and returns the next one. The click
        // handler below assumes rows appear in this declared order, so reordering these names
        // means reordering its branches too.
        Category bilibili = new Category("B站"),
                youtube = ViewUtils.addCategory(categories, bilibili, "YouTube"),
                weibo = ViewUtils.addCategory(categories, youtube, "微博"),
                ssp = ViewUtils.addCategory(categories, weibo, "少数派"),
                coolapk = ViewUtils.addCategory(categories, ssp, "酷安"),
                zhihu = ViewUtils.addCategory(categories, coolapk, "知乎"),
                nmusic = ViewUtils.addCategory(categories, zhihu, "网易云音乐");
        // The last Category of the chain is added explicitly after it.
        categories.add(nmusic);
        ListView listView = findViewById(R.id.list_view4);
        listView.setAdapter(new CategoryAdapter(this, R.layout.option_item, categories));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Positions 0 to 6 follow the declared order. Any other position returns without
                // starting an activity.
                if (position == 0) {
                    intent = new Intent(FansCategory.this, Bilibili.class);
                }else if (position == 1) {
                    intent = new Intent(FansCategory.this, YouTube.class);
                } else if (position == 2) {
                    intent = new Intent(FansCategory.this, Weibo.class);
                } else if (position == 3) {
                    intent = new Intent(FansCategory.this, Ssp.class);
                } else if (position == 4) {
                    intent = new Intent(FansCategory.this, Coolapk.class);
                } else if (position == 5) {
                    intent = new Intent(FansCategory.this, Zhihu.class);
                } else if (position == 6) {
                    intent = new Intent(FansCategory.this, Nmusic.class);
                } else {
                    return;
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.About:
                intent = new Intent(this, About.class);
                break;
            case R.id.Settings:
                intent = new Intent(this, Settings.class);
                break;
            // Unmatched items return true without calling super, so the event is treated as
            // consumed and the default handling never sees it.
            default:
                return true;
        }
        startActivity(intent);
        return true;
    }
}
