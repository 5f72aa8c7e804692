/*
 * Screen that shows and edits three values kept in the private preferences file "zhihudata": an id
 * string, a time string and an on/off flag. onCreate loads them into two text fields and a switch,
 * then sizes four views as fractions of the screen width. The switch writes its flag as soon as it
 * changes, while the two text fields are saved only in onPause. The options menu opens the
 * settings, about or main screens.
 */
package xyz.torrirel.deskclock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import common.app.view.util.ViewUtils;

public class Zhihu extends AppCompatActivity {
    public EditText idEditText;
    public EditText timeEditText;
    public Switch zhihuSwitch;
    public TextView textView2;
    public TextView textView1;

    /**
     * Converts a dp value to pixels through ViewUtils with the DIP unit, and the int cast drops
     * any fraction.
     */
    public final int dpToPx(Context context, float f) {
        return (int) ViewUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhihu);

        zhihuSwitch = findViewById(R.id.zhihuswitch1);
        idEditText = findViewById(R.id.zhihuedittext1);
        timeEditText = findViewById(R.id.zhihuedittext2);
        textView2 = findViewById(R.id.zhihutextview2);
        textView1 = findViewById(R.id.zhihutextview1);

        // Missing keys fall back to an empty id, a time of "0" and an unchecked switch, because
        // the flag is stored as the int 1 for on and 0 for off.
        SharedPreferences sp = getSharedPreferences("zhihudata", MODE_PRIVATE);
        String id = sp.getString("id", "");
        String time = sp.getString("zhihutime", "0");
        int checked = sp.getInt("Checked", 0);
        if (checked == 1) {
            zhihuSwitch.setChecked(true);
        } else {
            zhihuSwitch.setChecked(false);
        }
        idEditText.setText(id);
        timeEditText.setText(time);

        // The listener is attached after the switch is restored, so loading the saved state does
        // not trigger a write back to preferences.
        zhihuSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked) {
                    editor = getSharedPreferences("zhihudata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 1);
                } else {
                    editor = getSharedPreferences("zhihudata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 0);
                }
                editor.apply();
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Screen width in dp, used to size the views proportionally
        int screenWidth = (int) (1.0f * dm.widthPixels / dm.density);

        // The casts assume each view sits directly in a ConstraintLayout; any other parent throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams p = (ConstraintLayout.LayoutParams) textView2.getLayoutParams();
        ViewGroup.MarginLayoutParams mp2 = (ConstraintLayout.LayoutParams) timeEditText.getLayoutParams();
        ViewGroup.MarginLayoutParams mp3 = (ConstraintLayout.LayoutParams) textView1.getLayoutParams();
        ViewGroup.MarginLayoutParams mp1 = (ConstraintLayout.LayoutParams) idEditText.getLayoutParams();
        // Integer division runs before the multiply. On a 400 dp screen this gives 400/3*2 = 266,
        // 400/4 = 100, 400/5 = 80 and 400/5*4 = 320 dp.
        p.width = dpToPx(this, screenWidth / 3 * 2);
        mp2.width = dpToPx(this, screenWidth / 4);
        mp3.width = dpToPx(this, screenWidth / 5);
        mp1.width = dpToPx(this, screenWidth / 5 * 4);
        textView2.setLayoutParams(p);
        timeEditText.setLayoutParams(mp2);
        textView1.setLayoutParams(mp3);
        idEditText.setLayoutParams(mp1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.Settings) {
            Intent intent = new Intent(this, Settings.class);
            startActivity(intent);
        } else if (id == R.id.About) {
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
        } else if (id == R.id.backhome) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead
            // of stacking a new copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The superclass result is returned even when an item above was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When this check passes, the switch is also turned off, and its listener stores 0 under
        // "Checked".
        if (ViewUtils.textEquals(idEditText, "")) {
            idEditText.setText("");
            zhihuSwitch.setChecked(false);
        }
        // A time field that passes the same check is stored as "0", matching the default used when
        // loading.
        if (ViewUtils.textEquals(timeEditText, "")) timeEditText.setText("0");
        SharedPreferences.Editor editor = getSharedPreferences("zhihudata", MODE_PRIVATE).edit();
        ViewUtils.putText(idEditText, editor, "id");
        editor.putString("zhihutime", timeEditText.getText().toString());
        // apply writes asynchronously, so the values are in memory at once but may reach disk
        // later.
        editor.apply();
    }
}
