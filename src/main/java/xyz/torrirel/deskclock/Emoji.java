/*
 * A settings screen for one feature whose state lives in the "emojidata" preferences. onCreate
 * loads an int flag into a switch and two strings into text fields, then sizes those views from
 * the screen width. A switch toggle is written at once. The two text values are written only in
 * onPause, where a blank field is first replaced with "0". The options menu opens About or
 * Settings, or returns to MainActivity; MainActivity later reads the same "Checked" flag.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import common.app.view.util.ViewUtils;

public class Emoji extends AppCompatActivity {
    /**
     * Bound once in onCreate. The two EditTexts hold free text that is stored as a string, so it
     * is never parsed as a number here.
     */
    public Switch emojiSwitch;
    public TextView emojiTimeLabel;
    public EditText emojiTimeInput;
    public TextView emojiChangeLabel;
    public EditText emojiChangeInput;

    /**
     * Passes the dp value with the dip unit to ViewUtils.applyDimension and truncates the result
     * to whole pixels through the int cast.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) ViewUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji);
        emojiSwitch = findViewById(R.id.emojiswitch1);
        emojiTimeLabel = findViewById(R.id.emojitextview1);
        emojiTimeInput = findViewById(R.id.emojiedittext1);
        emojiChangeLabel = findViewById(R.id.emojitextview2);
        emojiChangeInput = findViewById(R.id.emojiedittext2);

        // Defaults apply when a key is absent: "0" for the time field, "3" for the change field,
        // and 0 for Checked, which leaves the switch off.
        SharedPreferences dt = getSharedPreferences("emojidata", MODE_PRIVATE);
        String emojitime = dt.getString("emojitime", "0");
        String emojichange = dt.getString("emojichange", "3");
        // The flag is stored as int 1/0 rather than boolean, and MainActivity reads this same key
        // with getInt. It is set before the listener below is attached, so restoring the state
        // does not write it back.
        if (dt.getInt("Checked", 0) == 1) {
            emojiSwitch.setChecked(true);
        } else {
            emojiSwitch.setChecked(false);
        }
        emojiTimeInput.setText(emojitime);
        emojiChangeInput.setText(emojichange);

        // Each toggle opens its own editor and applies just the flag, so the switch state is saved
        // even if onPause never runs.
        emojiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor ds;
                if (isChecked) {
                    ds = getSharedPreferences("emojidata", MODE_PRIVATE).edit();
                    ds.putInt("Checked", 1);
                } else {
                    ds = getSharedPreferences("emojidata", MODE_PRIVATE).edit();
                    ds.putInt("Checked", 0);
                }
                ds.apply();
            }
        });

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Converts the screen width to dp and truncates it, e.g. 1080 px at density 2.75 gives
        // 392.7, stored as 392.
        int width = (int) (dm.widthPixels / dm.density);

        ConstraintLayout.LayoutParams
                emojiSwitchPx = (ConstraintLayout.LayoutParams) emojiSwitch.getLayoutParams(),
                emojiTimeLabelPx = (ConstraintLayout.LayoutParams) emojiTimeLabel.getLayoutParams(),
                emojiTimeInputPx = (ConstraintLayout.LayoutParams) emojiTimeInput.getLayoutParams(),

                emojiChangeLabelPx = (ConstraintLayout.LayoutParams) emojiChangeLabel.getLayoutParams(),

                emojiChangeInputPx = (ConstraintLayout.LayoutParams) emojiChangeInput.getLayoutParams();

        // Widths are computed in dp with integer division before multiplying. With 392 dp: switch
        // 377, labels 392/4=98, times 3 gives 294, inputs 392/5=78. Each is then converted back to
        // pixels.
        emojiSwitchPx.width = dpToPx(this, width - 15);

        emojiTimeLabelPx.width = dpToPx(this, width / 4 * 3);
        emojiTimeInputPx.width = dpToPx(this, width / 5);

        emojiChangeLabelPx.width = dpToPx(this, width / 4 * 3);
        emojiChangeInputPx.width = dpToPx(this, width / 5);

        // The changed params only take effect once they are passed back to each view.
        emojiSwitch.setLayoutParams(emojiSwitchPx);

        emojiTimeLabel.setLayoutParams(emojiTimeLabelPx);
        emojiTimeInput.setLayoutParams(emojiTimeInputPx);

        emojiChangeLabel.setLayoutParams(emojiChangeLabelPx);
        emojiChangeInput.setLayoutParams(emojiChangeInputPx);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.About:
                intent = new Intent(Emoji.this, About.class);
                startActivity(intent);
                break;
            case R.id.Settings:
                intent = new Intent(Emoji.this, Settings.class);
                startActivity(intent);
                break;
            case R.id.backhome:
                intent = new Intent(Emoji.this, MainActivity.class);
                // If MainActivity is already in the task, the activities above it are cleared
                // instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
        // Reached after every branch, so the superclass also sees each item, including the ones
        // handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A blank field is saved as "0". That means a blank change field comes back as "0", not as
        // its load default of "3".
        if (ViewUtils.textEquals(emojiTimeInput, "")) {
            emojiTimeInput.setText("0");
        }
        if (ViewUtils.textEquals(emojiChangeInput, "")) {
            emojiChangeInput.setText("0");
        }
        SharedPreferences.Editor d =
                getSharedPreferences("emojidata", MODE_PRIVATE).edit();
        // Both values go into one editor, so the single apply below commits them together.
        ViewUtils.putText(emojiTimeInput, d, "emojitime");
        d.putString("emojichange", emojiChangeInput.getText().toString());
        d.apply();
    }
}
