/*
 * Edits a countdown stored in the "cddata" preferences: an on/off switch, a description, a time
 * value and a target date limited to today or later. onCreate restricts the date picker, loads the
 * stored values into the views, attaches a switch listener that saves immediately, and sizes four
 * views from the screen width. onPause saves the description, the date and the time. The options
 * menu opens About or Settings, or returns to MainActivity.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import common.app.view.util.ViewUtils;

import java.util.Calendar;

public class Countdown extends AppCompatActivity {
    public Switch countdownSwitch;
    public TextView countdownLabel1, countdownLabel2;
    public EditText descriptionInput, countdownTimeInput;
    public DatePicker datePicker;

    // Converts a dp value to pixels
    public final int toPixels(Context context, float dp) {
        float result = ViewUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dp);
        return (int) result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countdown);
        countdownSwitch = findViewById(R.id.cdswitch1);
        descriptionInput = findViewById(R.id.cdedittext1);
        countdownTimeInput = findViewById(R.id.cdedittext2);
        datePicker = findViewById(R.id.cddatepicker1);
        countdownLabel2 = findViewById(R.id.cdtextview2);
        countdownLabel1 = findViewById(R.id.cdtextview1);
        final Calendar now = Calendar.getInstance();
        // Past days cannot be chosen. The minimum is one second before the current instant, and it
        // is set before init below so the restored date is applied against this limit.
        datePicker.setMinDate(now.getTimeInMillis() - 1000);
        SharedPreferences cddata = Countdown.this.getSharedPreferences("cddata", MODE_PRIVATE);
        String descriptionstring = cddata.getString("description", "");
        // The time defaults to "0", matching what onPause writes for an empty field.
        String cdtimestring = cddata.getString("cdtime", "0");
        // The switch is stored as 1 for on and 0 for off; any other value shows it off.
        int checked = cddata.getInt("Checked", 0);
        int year = cddata.getInt("cdyear", 0);
        int month = cddata.getInt("cdmonth", 0);
        // On first launch the year, month and day all default to 0, because nothing has been saved
        // yet.
        int date = cddata.getInt("cddate", 0);
        // The stored state is applied before the listener exists, so restoring it writes nothing
        // back.
        if (checked == 1) countdownSwitch.setChecked(true); else countdownSwitch.setChecked(false);
        descriptionInput.setText(descriptionstring);
        countdownTimeInput.setText(cdtimestring);
        // Months are zero-based both here and in getMonth in onPause, so saved and restored dates
        // line up. No date listener is given, so date changes are stored only when onPause runs.
        datePicker.init(year, month, date, null);
        // Each toggle is saved at once with an asynchronous apply, independent of onPause.
        countdownSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences.Editor shared = Countdown.this.getSharedPreferences("cddata", MODE_PRIVATE).edit();
                    shared.putInt("Checked", 1);
                    shared.apply();
                } else {
                    SharedPreferences.Editor shared = Countdown.this.getSharedPreferences("cddata", MODE_PRIVATE).edit();
                    shared.putInt("Checked", 0);
                    shared.apply();
                }
            }
        });
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Screen width truncated to whole dp. For example, 1080 px at density 2.75 gives 392.
        int screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // The casts require a ConstraintLayout parent for each view.
        ConstraintLayout.LayoutParams lp_label2 = (ConstraintLayout.LayoutParams) countdownLabel2.getLayoutParams();
        ConstraintLayout.LayoutParams lp_time = (ConstraintLayout.LayoutParams) countdownTimeInput.getLayoutParams();
        ConstraintLayout.LayoutParams lp_switch = (ConstraintLayout.LayoutParams) countdownSwitch.getLayoutParams();
        ConstraintLayout.LayoutParams lp_label1 = (ConstraintLayout.LayoutParams) countdownLabel1.getLayoutParams();
        ConstraintLayout.LayoutParams lp_description = (ConstraintLayout.LayoutParams) descriptionInput.getLayoutParams();

        // With 392 dp: label2 is 392 / 4 * 3 = 294, the time and label1 are 392 / 5 = 78, and the
        // description is 392 / 6 * 5 = 325. Dividing first drops the remainders.
        lp_label2.width = toPixels(this, screenWidthDp / 4 * 3);
        lp_time.width = toPixels(this, screenWidthDp / 5);
        lp_label1.width = toPixels(this, screenWidthDp / 5);
        lp_description.width = toPixels(this, screenWidthDp / 6 * 5);

        countdownLabel2.setLayoutParams(lp_label2);
        countdownTimeInput.setLayoutParams(lp_time);
        countdownSwitch.setLayoutParams(lp_switch);
        countdownLabel1.setLayoutParams(lp_label1);
        descriptionInput.setLayoutParams(lp_description);
    }

    public boolean onCreateOptionsMenu (Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {
            case R.id.About:
                Intent intent = new Intent(this, About.class);
                startActivity(intent);
                break;
            case R.id.Settings:
                Intent intent2 = new Intent(this, Settings.class);
                startActivity(intent2);
                break;
            case R.id.backhome:
                Intent intent3 = new Intent(this, MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity and closes the activities above
                // it.
                intent3 = intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                break;
        }
        // Every item also reaches the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
    public void onPause () {
        super.onPause();
        // Only the time field gets a fallback to "0"; the description is saved as is, even when
        // empty.
        if (ViewUtils.textEquals(countdownTimeInput, "")) {
            countdownTimeInput.setText("0");
        }
        // The picker's current date, with a zero-based month, is saved under the keys onCreate
        // reads back.
        int y = datePicker.getYear();
        int m = datePicker.getMonth();
        int d = datePicker.getDayOfMonth();
        SharedPreferences.Editor shared = getSharedPreferences("cddata", MODE_PRIVATE).edit();
        shared.putString("description", descriptionInput.getText().toString());
        shared.putInt("cdyear", y);
        shared.putInt("cdmonth", m);
        shared.putInt("cddate", d);
        shared.putString("cdtime", countdownTimeInput.getText().toString());
        shared.apply();
    }
}
