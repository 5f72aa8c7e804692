/*
 * Lists four time features and opens the matching screen when one is tapped: time settings,
 * countdown days, days passed and the Pomodoro settings. The click listener picks the activity by
 * list position, so the order in which entries are added must match its branches.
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

import option.list.items.Category;
import option.list.items.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class TimeCategory extends AppCompatActivity {
    /**
     * Filled once in onCreate; the list shows entries in insertion order, so index 0 is the first
     * added.
     */
    public List<Category> categories = new ArrayList<Category>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_category);
        Category timeItem = new Category("时间");
        categories.add(timeItem);
        Category countdownItem = new Category("倒数日");
        categories.add(countdownItem);
        Category daysGoneItem = new Category("过去日");
        categories.add(daysGoneItem);
        Category tomatoItem = new Category("番茄工作法");
        categories.add(tomatoItem);
        // The adapter is given the option_item row layout and this list.
        CategoryAdapter adapter = new CategoryAdapter(this, R.layout.option_item, categories);
        ListView listView = findViewById(R.id.list_view2);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 match the four entries added above in the same order; any other
                // position starts nothing.
                if (position == 0) {
                    Intent intent = new Intent(TimeCategory.this, Time.class);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(TimeCategory.this, Countdown.class);
                    startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(TimeCategory.this, Daysgone.class);
                    startActivity(intent);
                } else if (position == 3) {
                    Intent intent = new Intent(TimeCategory.this, Tomato.class);
                    startActivity(intent);
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.menu rather than the home menu used by Time and Tomato; only Settings
        // and About are handled below.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so the event counts as handled even when the id matches
        // neither case.
        switch (item.getItemId()) {
            case R.id.Settings:
                Intent intent = new Intent(this, Settings.class);
                startActivity(intent);
                break;
            case R.id.About:
                Intent intent1 = new Intent(this, About.class);
                startActivity(intent1);
                break;
        }
        return true;
    }
}
