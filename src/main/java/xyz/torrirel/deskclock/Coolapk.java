/*
 * Edits the "coolapkdata" preferences: an on/off switch, a uid and a time value. onCreate loads
 * the stored values into the views, attaches a switch listener that saves the state immediately,
 * and sizes four views from the screen width. onPause saves the text fields and turns the switch
 * off when the uid is empty. The options menu opens About or Settings, or returns to MainActivity.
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

public class Coolapk extends AppCompatActivity {
    public Switch coolapkSwitch;
    public EditText uidInput, coolapkTimeInput;
    public TextView coolapkLabel1, coolapkLabel2;

    // Converts a dp value to pixels
    public final int toPixels(Context context, float dp) {
        float result = ViewUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dp);
        return (int) result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coolapk);
        coolapkSwitch = findViewById(R.id.coolapkswitch1);
        uidInput = findViewById(R.id.coolapkedittext1);
        coolapkTimeInput = findViewById(R.id.coolapkedittext2);
        coolapkLabel2 = findViewById(R.id.coolapktextview2);
        coolapkLabel1 = findViewById(R.id.coolapktextview1);

        final SharedPreferences shareddata = Coolapk.this.getSharedPreferences("coolapkdata", MODE_PRIVATE);
        String uidtext = shareddata.getString("uid", "");
        // The time defaults to "0", the same value onPause substitutes for an empty field.
        String timetext = shareddata.getString("coolapktime", "0");
        // The switch is stored as 1 for on and 0 for off; anything other than 1 restores as off.
        int checked = shareddata.getInt("Checked", 0);
        // The switch is restored before its listener is attached, so restoring it causes no
        // preference write.
        if (checked == 1) coolapkSwitch.setChecked(true); else coolapkSwitch.setChecked(false);
        uidInput.setText(uidtext);
        coolapkTimeInput.setText(timetext);
        // Every toggle is persisted immediately with an asynchronous apply, separately from the
        // onPause save.
        coolapkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences.Editor shared = Coolapk.this.getSharedPreferences("coolapkdata", MODE_PRIVATE).edit();
                    shared.putInt("Checked", 1);
                    shared.apply();
                } else {
                    SharedPreferences.Editor shared = Coolapk.this.getSharedPreferences("coolapkdata", MODE_PRIVATE).edit();
                    shared.putInt("Checked", 0);
                    shared.apply();
                }
            }
        });
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Screen width converted to whole dp. For example, 1080 px at density 2.75 gives 392.
        int screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // The casts assume the views sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams lp_label2 = (ConstraintLayout.LayoutParams) coolapkLabel2.getLayoutParams();
        ConstraintLayout.LayoutParams lp_time = (ConstraintLayout.LayoutParams) coolapkTimeInput.getLayoutParams();
        ConstraintLayout.LayoutParams lp_label1 = (ConstraintLayout.LayoutParams) coolapkLabel1.getLayoutParams();
        ConstraintLayout.LayoutParams lp_uid = (ConstraintLayout.LayoutParams) uidInput.getLayoutParams();

        // With 392 dp: label2 gets 392 / 3 * 2 = 260, time gets 98, label1 gets 392 / 5 = 78 and
        // the uid gets 78 * 4 = 312. Division is done first, so remainders are dropped.
        lp_label2.width = toPixels(this, screenWidthDp / 3 * 2);
        lp_time.width = toPixels(this, screenWidthDp / 4);
        lp_label1.width = toPixels(this, screenWidthDp / 5);
        lp_uid.width = toPixels(this, screenWidthDp / 5 * 4);

        coolapkLabel2.setLayoutParams(lp_label2);
        coolapkTimeInput.setLayoutParams(lp_time);
        coolapkLabel1.setLayoutParams(lp_label1);
        uidInput.setLayoutParams(lp_uid);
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
                // CLEAR_TOP brings an existing MainActivity forward and closes the activities
                // above it.
                intent3 = intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                break;
        }
        // Every item, handled or not, falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }
    public void onPause () {
        super.onPause();
        // The feature cannot stay enabled without a uid. When the uid field is empty the switch is
        // unchecked, which fires the switch listener and stores Checked = 0 if the switch was on.
        if (ViewUtils.textEquals(uidInput, "")) {
            uidInput.setText("");
            coolapkSwitch.setChecked(false);
        }
        // An empty time field is replaced with "0" so the stored "coolapktime" is never empty.
        if (ViewUtils.textEquals(coolapkTimeInput, "")) {
            coolapkTimeInput.setText("0");
        }
        SharedPreferences.Editor shared = getSharedPreferences("coolapkdata", MODE_PRIVATE).edit();
        // The uid goes through ViewUtils.putText; the time is written directly, and a single apply
        // commits both.
        ViewUtils.putText(uidInput, shared, "uid");
        shared.putString("coolapktime", coolapkTimeInput.getText().toString());
        shared.apply();
    }
}
