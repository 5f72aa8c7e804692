/*
 * Shows two rows, 天气 and PM2.5, through CategoryAdapter and starts the Weather or PM screen for
 * the row that is tapped; the options menu starts About or Settings. The list is built once in
 * onCreate and does not change afterwards.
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

/**
 * Lists the weather features. Each row opens its own settings screen.
 */
public class WeatherCategory extends AppCompatActivity {
    public List<Category> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_category);
        // 天气 must stay row 0 and PM2.5 row 1, because the handler below chooses the screen by
        // position.
        Category weather = new Category("天气"),
                pm = ViewUtils.addCategory(categories, weather, "PM2.5");
        // addCategory has already added 天气 and returned PM2.5 without adding it, so this add
        // completes the list as 天气, PM2.5.
        categories.add(pm);
        ListView listView = findViewById(R.id.list_view3);
        // The root TextView of option_item shows each Category's name.
        listView.setAdapter(new CategoryAdapter(this, R.layout.option_item, categories));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                if (position == 0) {
                    intent = new Intent(WeatherCategory.this, Weather.class);
                } else if (position == 1) {
                    intent = new Intent(WeatherCategory.this, PM.class);
                } else {
                    // Any other position starts nothing.
                    return;
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true lets the inflated menu show.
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
            // Unhandled menu items return true without reaching super.
            default:
                return true;
        }
        // Reached only from the About and Settings cases.
        startActivity(intent);
        return true;
    }
}
