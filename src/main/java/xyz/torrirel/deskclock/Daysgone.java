/*
 * Edits a "days since" entry stored in the "dgdata" preferences: an on/off switch, a description,
 * a time value and a start date limited to today or earlier. onCreate caps the date picker at the
 * current instant, loads the stored values, attaches a switch listener that saves immediately, and
 * sizes four views from the screen width. onPause saves the description, the date and the time.
 * The options menu opens About or Settings, or returns to MainActivity.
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

public class Daysgone extends AppCompatActivity {
    public Switch daysgoneSwitch;
    public TextView daysgoneLabel1, daysgoneLabel2;
    public EditText descriptionInput, daysgoneTimeInput;
    public DatePicker datePicker;

    // Converts a dp value to pixels
    public final int toPixels(Context context, float dp) {
        float result = ViewUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dp);
        return (int) result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daysgone);
        daysgoneSwitch = findViewById(R.id.dgswitch1);
        descriptionInput = findViewById(R.id.dgedittext1);
        daysgoneTimeInput = findViewById(R.id.dgedittext2);
        datePicker = findViewById(R.id.dgdatepicker1);
        daysgoneLabel2 = findViewById(R.id.dgtextview2);
        daysgoneLabel1 = findViewById(R.id.dgtextview1);
        final Calendar now = Calendar.getInstance();
        // Future days cannot be chosen: the maximum is the current instant in milliseconds, set
        // before init so the restored date is checked against it.
        datePicker.setMaxDate(now.getTime().getTime());
        // The "description" and "Checked" keys share names with Countdown's but live in this
        // separate file.
        SharedPreferences dgdata = Daysgone.this.getSharedPreferences("dgdata", MODE_PRIVATE);
        String descriptionstring = dgdata.getString("description", "");
        // The time defaults to "0", the same value onPause writes for an empty field.
        String dgtimestring = dgdata.getString("dgtime", "0");
        // The switch is stored as 1 for on and 0 for off; anything else restores as off.
        int checked = dgdata.getInt("Checked", 0);
        int year = dgdata.getInt("dgyear", 0);
        int month = dgdata.getInt("dgmonth", 0);
        // All three date parts default to 0 before the first save. Months are zero-based, as
        // getMonth returns them in onPause.
        int date = dgdata.getInt("dgdate", 0);
        // The switch is restored before its listener is attached, so this does not write to
        // preferences.
        if (checked == 1) daysgoneSwitch.setChecked(true); else daysgoneSwitch.setChecked(false);
        descriptionInput.setText(descriptionstring);
        daysgoneTimeInput.setText(dgtimestring);
        // With no date-change listener, a newly picked date is kept only through onPause.
        datePicker.init(year, month, date, null);
        // Each toggle is persisted at once with an asynchronous apply, separately from the onPause
        // save.
        daysgoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences.Editor shared = Daysgone.this.getSharedPreferences("dgdata", MODE_PRIVATE).edit();
                    shared.putInt("Checked", 1);
                    shared.apply();
                } else {
                    SharedPreferences.Editor shared = Daysgone.this.getSharedPreferences("dgdata", MODE_PRIVATE).edit();
                    shared.putInt("Checked", 0);
                    shared.apply();
                }
            }
        });

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Screen width in whole dp. For example, 1080 px at density 2.75 gives 392.
        int screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // The casts assume the views are children of a ConstraintLayout.
        ConstraintLayout.LayoutParams lp_label2 = (ConstraintLayout.LayoutParams) daysgoneLabel2.getLayoutParams();
        ConstraintLayout.LayoutParams lp_time = (ConstraintLayout.LayoutParams) daysgoneTimeInput.getLayoutParams();
        ConstraintLayout.LayoutParams lp_label1 = (ConstraintLayout.LayoutParams) daysgoneLabel1.getLayoutParams();
        ConstraintLayout.LayoutParams lp_description = (ConstraintLayout.LayoutParams) descriptionInput.getLayoutParams();

        // With 392 dp: label2 is 260, the time is 98, label1 is 78 and the description is 392 / 6
        // * 5 = 325. Integer division happens before the multiply.
        lp_label2.width = toPixels(this, screenWidthDp / 3 * 2);
        lp_time.width = toPixels(this, screenWidthDp / 4);
        lp_label1.width = toPixels(this,screenWidthDp / 5);
        lp_description.width = toPixels(this,screenWidthDp / 6 * 5);

        daysgoneLabel2.setLayoutParams(lp_label2);
        daysgoneTimeInput.setLayoutParams(lp_time);
        daysgoneLabel1.setLayoutParams(lp_label1);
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
                // CLEAR_TOP brings back an existing MainActivity and closes the activities above
                // it.
                intent3 = intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                break;
        }
        // Every item falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }
    public void onPause () {
        super.onPause();
        // An empty time field becomes "0" before saving; the description has no such fallback.
        if (ViewUtils.textEquals(daysgoneTimeInput, "")) {
            daysgoneTimeInput.setText("0");
        }
        // The picked date is stored with a zero-based month under the dg keys that onCreate
        // restores.
        int y = datePicker.getYear();
        int m = datePicker.getMonth();
        int d = datePicker.getDayOfMonth();
        SharedPreferences.Editor shared = getSharedPreferences("dgdata", MODE_PRIVATE).edit();
        shared.putString("description", descriptionInput.getText().toString());
        shared.putInt("dgyear", y);
        shared.putInt("dgmonth", m);
        shared.putInt("dgdate", d);
        shared.putString("dgtime", daysgoneTimeInput.getText().toString());
        shared.apply();
    }
}
