/*
 * Settings screen backed by the "bilionlinedata" preferences file, with a switch for the Checked
 * flag and one text field for the "bilionlinetime" string. Toggling the switch saves the flag at
 * once. The text is saved when the screen pauses, with an empty field stored as "0". At creation
 * the three views get widths derived from the screen width in dp, and the options menu opens
 * settings, about or the home screen.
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

public class Bilionline extends AppCompatActivity {
    public Switch enableSwitch;
    public EditText timeInput;
    public TextView label;

    /**
     * Truncates to an int the pixel value that ViewUtils.applyDimension returns for the given dp.
     */
    public final int dpToPx(Context context, float dp) {
        int px = (int) ViewUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dp);
        return px;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bilionline);

        enableSwitch = findViewById(R.id.bilionlineswitch1);
        label = findViewById(R.id.bilionlinetextview1);
        timeInput = findViewById(R.id.bilionlineedittext1);

        SharedPreferences sp = getSharedPreferences("bilionlinedata", MODE_PRIVATE);
        // With nothing saved, the time shows "0" and the switch starts off.
        String time = sp.getString("bilionlinetime", "0");
        // Any stored value other than 1 leaves the switch off.
        int checked = sp.getInt("Checked", 0);

        if (checked == 1)
            enableSwitch.setChecked(true);
        else
            enableSwitch.setChecked(false);
        timeInput.setText(time);

        // The listener is attached only after the saved state is shown, so loading does not
        // trigger a write.
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences.Editor editor =
                            getSharedPreferences("bilionlinedata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 1);
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor =
                            getSharedPreferences("bilionlinedata", MODE_PRIVATE).edit();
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

        // Example: a screen 360 dp wide gives the switch 345 dp, the label 270 dp and the time
        // field 72 dp.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) enableSwitch.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) label.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) timeInput.getLayoutParams();

        layoutParams.width = dpToPx(this, width - 15);
        // Integer division comes first: at a width of 411, 411 / 4 * 3 is 306 rather than 308.
        layoutParams2.width = dpToPx(this, width / 4 * 3);
        layoutParams3.width = dpToPx(this, width / 5);

        enableSwitch.setLayoutParams(layoutParams);
        label.setLayoutParams(layoutParams2);
        timeInput.setLayoutParams(layoutParams3);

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
            // CLEAR_TOP brings back an existing MainActivity by finishing the activities stacked
            // above it.
            case R.id.backhome:
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
        // The superclass still sees every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike the Bilibili screen, an empty field here does not turn the switch off.
        if (ViewUtils.textEquals(timeInput,"")) {
            timeInput.setText("0");
        }
        // The time is written on every pause, whether or not the text changed.
        SharedPreferences.Editor editor = getSharedPreferences("bilionlinedata", MODE_PRIVATE).edit();
        editor.putString("bilionlinetime",timeInput.getText().toString());
        editor.apply();
    }
}
