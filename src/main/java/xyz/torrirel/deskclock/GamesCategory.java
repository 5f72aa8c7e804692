/*
 * Lists two game-related features and opens the matching settings activity for the tapped row. The
 * list is built by chaining ViewUtils.addCategory and bound through CategoryAdapter. The options
 * menu reaches About or Settings.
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

public class GamesCategory extends AppCompatActivity {
    public List<Category> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_category);
        // The second Category comes from addCategory after steam, and is added explicitly just
        // below.
        Category steam = new Category("Steam游戏时长"),
                pubg = ViewUtils.addCategory(categories, steam, "PUBG K/D显示");
        categories.add(pubg);
        ListView listView = findViewById(R.id.list_view5);
        listView.setAdapter(new CategoryAdapter(this, R.layout.option_item, categories));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Position 0 opens Steam and 1 opens Pubg, matching the declaration order above.
                // Any other position does nothing.
                if (position == 0) {
                    intent = new Intent(GamesCategory.this, Steam.class);
                } else if (position == 1) {
                    intent = new Intent(GamesCategory.this, Pubg.class);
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
            // Every menu item returns true, so unmatched items are consumed here and never passed
            // to super.
            default:
                return true;
        }
        startActivity(intent);
        return true;
    }
}
