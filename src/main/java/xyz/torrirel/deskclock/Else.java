/*
 * Shows a list of four entries and opens the matching activity when one is tapped. onCreate builds
 * the category list with ViewUtils.addCategory and items.add, then binds it to the ListView
 * through a CategoryAdapter that uses the option_item layout. The click handler chooses the target
 * activity by list position, so the order in which the labels are introduced must match the
 * position branches. The options menu here uses R.menu.menu and offers only About and Settings.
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

public class Else extends AppCompatActivity {
    /**
     * The backing list for the adapter; it is filled once in onCreate.
     */
    public List<Category> items = new ArrayList<Category>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_else);
        Category emoji = new Category("颜文字");
        Category bilionline = ViewUtils.addCategory(items, emoji, "B站在线人数");
        Category bitcoin = ViewUtils.addCategory(items, bilionline, "Bitcoin价格");
        Category yearp = ViewUtils.addCategory(items, bitcoin, "年进度条");
        items.add(yearp);
        // The adapter is built only after all four entries are in items, so the list shows them in
        // that order.
        CategoryAdapter adapter = new CategoryAdapter(this, R.layout.option_item, items);
        ListView listView = findViewById(R.id.list_view6);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Positions 0 to 3 map, in order, to the four labels set up above. Any other
                // position does nothing.
                if (position == 0) {
                    intent = new Intent(Else.this, Emoji.class);
                    startActivity(intent);
                }
                else if (position == 1) {
                    intent = new Intent(Else.this, Bilionline.class);
                    startActivity(intent);
                }
                else if (position == 2) {
                    intent = new Intent(Else.this, Bitcoin.class);
                    startActivity(intent);
                }
                else if (position == 3) {
                    intent = new Intent(Else.this, Yearp.class);
                    startActivity(intent);
                }
            }
        });
    }

    public boolean onCreateOptionsMenu (Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * This menu has no back-home entry, and the method returns true for every item, marking it
     * handled without calling the superclass.
     */
    public boolean onOptionsItemSelected (MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.About:
                intent = new Intent(this, About.class);
                startActivity(intent);
                break;
            case R.id.Settings:
                intent = new Intent(this, Settings.class);
                startActivity(intent);
                break;
        }
        return true;
    }
}
