/*
 * Settings screen for the Bilibili feature. It loads an enabled flag, an MID string and a time
 * string from the "bilibilidata" preferences file into a switch and two text fields. The switch
 * writes its flag the moment it is toggled, while the two text fields are saved whenever the
 * screen pauses. Layout widths are set at creation as fractions of the screen width in dp, and the
 * options menu links to settings, about and the home screen.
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
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import common.app.view.util.ViewUtils;

public class Bilibili extends AppCompatActivity {
    public Switch enableSwitch;
    public EditText midInput;
    public EditText timeInput;
    public TextView label1;
    public TextView label2;

    /**
     * Converts a dp value through ViewUtils.applyDimension with COMPLEX_UNIT_DIP and truncates the
     * result to whole pixels.
     */
    public final int dpToPx(Context context, float dp) {
        int px = (int) ViewUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dp);
        return px;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bilibili);

        enableSwitch = findViewById(R.id.biliswitch1);
        midInput = findViewById(R.id.biliedittext1);
        timeInput = findViewById(R.id.biliedittext2);
        label1 = findViewById(R.id.bilitextview1);
        label2 = findViewById(R.id.bilitextview2);

        SharedPreferences sp = getSharedPreferences("bilibilidata", MODE_PRIVATE);
        String mid = sp.getString("MID", "");
        // When nothing has been saved yet, the defaults are an empty MID, time "0" and flag 0.
        String time = sp.getString("bilibilitime","0");
        int checked = sp.getInt("Checked", 0);

        // Only exactly 1 counts as on; any other stored value shows the switch off.
        if (checked == 1)
            enableSwitch.setChecked(true);
        else
            enableSwitch.setChecked(false);
        midInput.setText(mid);
        timeInput.setText(time);

        // The listener is registered after the initial setChecked above, so restoring the saved
        // state does not write back to preferences.
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences.Editor editor =
                            getSharedPreferences("bilibilidata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 1);
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor =
                            getSharedPreferences("bilibilidata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 0);
                    editor.apply();
                }
            }
        });

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // 屏幕宽度，单位 dp
        int width = (int) (metrics.widthPixels / metrics.density);

        // Example: a screen 1080 px wide at density 3 gives a width of 360 dp, so the four views
        // get 72, 240, 90 and 288 dp.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) label1.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) label2.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) timeInput.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) midInput.getLayoutParams();

        layoutParams.width = dpToPx(this, width / 5);
        // Division happens before multiplying, so with a width of 412 this is 137 * 2 = 274 dp.
        layoutParams2.width = dpToPx(this, width / 3 * 2);
        layoutParams3.width = dpToPx(this, width / 4);
        layoutParams4.width = dpToPx(this, width / 5 * 4);

        label1.setLayoutParams(layoutParams);
        label2.setLayoutParams(layoutParams2);
        timeInput.setLayoutParams(layoutParams3);
        midInput.setLayoutParams(layoutParams4);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();
        switch (id) {
            case R.id.Settings:
                intent = new Intent(this, Settings.class);
                startActivity(intent);
                break;
            case R.id.About:
                intent = new Intent(this, About.class);
                startActivity(intent);
                break;
            // CLEAR_TOP returns to an existing MainActivity in the task by finishing the
            // activities above it.
            case R.id.backhome:
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
        // Every item is also passed to the superclass, including the three handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // An MID field matching the empty string also switches the feature off, and the listener
        // stores Checked 0.
        if (ViewUtils.textEquals(midInput, "")) {
            midInput.setText("");
            enableSwitch.setChecked(false);
        }
        // An empty time field is saved as "0", the same default onCreate uses.
        if (ViewUtils.textEquals(timeInput,"")) {
            timeInput.setText("0");
        }
        // The fields are saved on every pause, so edits persist whenever the user leaves the
        // screen, not only on exit.
        SharedPreferences.Editor editor = getSharedPreferences("bilibilidata", MODE_PRIVATE).edit();
        ViewUtils.putText(midInput, editor, "MID");
        editor.putString("bilibilitime",timeInput.getText().toString());
        editor.apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
