/*
 * Edits a single on/off switch and a time value, both stored in the private "yearpdata"
 * preferences. onCreate loads the two values, attaches a switch listener that saves Checked at
 * once, and resizes the switch, label and time field from the screen width in dp. onPause saves
 * the time text, writing "0" in place of a blank entry; nothing on this screen turns the switch
 * off by itself. The home menu opens About, Settings or the main screen.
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

public class Yearp extends AppCompatActivity {

    public Switch yearpSwitch;
    public TextView yearpLabel;
    public EditText yearpTimeText;

    /**
     * Converts dp to device pixels with the given context's display metrics and truncates the
     * result; for example 396 dp at density 2.625 gives 1039.5, returned as 1039.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yearp);

        yearpSwitch = findViewById(R.id.yearpswitch1);
        yearpLabel = findViewById(R.id.yearptextview1);
        yearpTimeText = findViewById(R.id.yearpedittext1);

        // With nothing stored, the time defaults to "0" and the switch to off.
        SharedPreferences readYearpData = getSharedPreferences("yearpdata", MODE_PRIVATE);
        String yearpTimeValue = readYearpData.getString("yearptime", "0");
        int yearpCheckedValue = readYearpData.getInt("Checked", 0);
        // Only a stored 1 turns the switch on. It is set before the listener is attached, so
        // loading does not write Checked back.
        if (yearpCheckedValue == 1) {
            yearpSwitch.setChecked(true);
        } else {
            yearpSwitch.setChecked(false);
        }
        yearpTimeText.setText(yearpTimeValue);

        // Each toggle is saved immediately as Checked 1 or 0 with an asynchronous apply.
        yearpSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked) {
                    editor = getSharedPreferences("yearpdata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 1);
                } else {
                    editor = getSharedPreferences("yearpdata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 0);
                }
                editor.apply();
            }
        });

        // Size the views relative to the screen width in dp
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // This is the screen width in dp, truncated; 1080 px at density 2.625 gives 411 dp.
        int displayWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        ConstraintLayout.LayoutParams yearpSwitchParams = (ConstraintLayout.LayoutParams) yearpSwitch.getLayoutParams();
        ConstraintLayout.LayoutParams yearpLabelParams = (ConstraintLayout.LayoutParams) yearpLabel.getLayoutParams();
        ConstraintLayout.LayoutParams yearpTimeParams = (ConstraintLayout.LayoutParams) yearpTimeText.getLayoutParams();
        // The switch is 15 dp narrower than the screen, so 396 dp at 411 dp. The label gets
        // 411/4*3 = 102*3 = 306 dp and the time field 411/5 = 82 dp, each truncated before the
        // multiply.
        yearpSwitchParams.width = this.dpToPx(this, displayWidth-15);
        yearpLabelParams.width = this.dpToPx(this, displayWidth/4*3);
        yearpTimeParams.width = this.dpToPx(this, displayWidth/5);
        // The widths take effect only once the params are set back on the views.
        yearpSwitch.setLayoutParams(yearpSwitchParams);
        yearpLabel.setLayoutParams(yearpLabelParams);
        yearpTimeText.setLayoutParams(yearpTimeParams);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.About:
                Intent about = new Intent(Yearp.this, About.class);
                startActivity(about);
                break;
            case R.id.Settings:
                Intent settings = new Intent(Yearp.this, Settings.class);
                startActivity(settings);
                break;
            case R.id.backhome:
                Intent backhome = new Intent(Yearp.this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task
                // rather than stacking it on this screen.
                backhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backhome);
                break;
        }
        // Handled ids still reach the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

	@Override
    public void onPause() {
        super.onPause();
        // A blank time is saved as "0", the same default used on load, so the stored time is never
        // empty from this path.
        if (yearpTimeText.getText().toString().equals("")) {
            yearpTimeText.setText("0");
        }
        // The time reaches the preferences only on pause, not as it is typed.
        SharedPreferences.Editor editor = getSharedPreferences("yearpdata", MODE_PRIVATE).edit();
        editor.putString("yearptime", yearpTimeText.getText().toString());
        editor.apply();
    }
}
