/*
 * Shows and stores the Pomodoro settings in the "tomatodata" preferences file: an on/off switch
 * plus work, rest, long rest and a fourth time value. The switch is saved as soon as it is
 * toggled, while the four texts are saved only in onPause. onPause also turns the switch off when
 * work, rest or long rest is left empty; that change passes through the switch listener, which
 * stores Checked as 0. Label and box widths are set in code from the screen width.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Tomato extends AppCompatActivity {
    public Switch tomatoSwitch;
    public EditText workEdit;
    public EditText restEdit;
    public EditText longRestEdit;
    public EditText tomatoEdit;
    public TextView tomatoText1;
    public TextView tomatoText2;
    public TextView tomatoText3;
    public TextView tomatoText4;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tomato);
        tomatoSwitch = findViewById(R.id.tomatoswitch1);
        workEdit = findViewById(R.id.tomatoedittext1);
        restEdit = findViewById(R.id.tomatoedittext2);
        longRestEdit = findViewById(R.id.tomatoedittext3);
        tomatoEdit = findViewById(R.id.tomatoedittext4);
        tomatoText4 = findViewById(R.id.tomatotextview4);
        tomatoText1 = findViewById(R.id.tomatotextview1);
        tomatoText2 = findViewById(R.id.tomatotextview2);
        tomatoText3 = findViewById(R.id.tomatotextview3);
        // Defaults apply only when a key is missing: 25 for work, 5 for rest, 15 for long rest, 0
        // for the fourth box, and the switch off. A stored empty string is shown as empty and is
        // not replaced by a default.
        SharedPreferences tomatoPref = getSharedPreferences("tomatodata", MODE_PRIVATE);
        int begin = tomatoPref.getInt("Checked", 0);
        String worktime = tomatoPref.getString("worktime", "25");
        String resttime = tomatoPref.getString("resttime", "5");
        String longresttime = tomatoPref.getString("longresttime", "15");
        String tomatotime = tomatoPref.getString("tomatotime","0");
        // The switch is set before its listener is attached, so restoring it writes nothing back.
        if (begin == 1) { tomatoSwitch.setChecked(true); } else { tomatoSwitch.setChecked(false); }
        workEdit.setText(worktime);
        restEdit.setText(resttime);
        longRestEdit.setText(longresttime);
        tomatoEdit.setText(tomatotime);
        // Stores 1 or 0 under Checked. This also runs when onPause unchecks the switch in code.
        tomatoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked) { editor = getSharedPreferences("tomatodata", MODE_PRIVATE).edit(); editor.putInt("Checked", 1); } else { editor = getSharedPreferences("tomatodata", MODE_PRIVATE).edit(); editor.putInt("Checked", 0); }
                editor.apply();
            }
        });
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        float density = outMetrics.density;
        // Example: a 392 dp wide screen gives 196 dp for the half-width views, 392/3 = 130 then *2
        // = 260 dp for tomatoText4, and 98 dp for tomatoEdit, each converted by dpToPx.
        int widthdp = (int)(outMetrics.widthPixels/density);
        // The casts throw ClassCastException unless each view sits directly in a ConstraintLayout.
        ViewGroup.MarginLayoutParams lp4 = (ConstraintLayout.LayoutParams) tomatoText3.getLayoutParams();
        ViewGroup.MarginLayoutParams lp7 = (ConstraintLayout.LayoutParams) longRestEdit.getLayoutParams();
        ViewGroup.MarginLayoutParams lp5 = (ConstraintLayout.LayoutParams) tomatoText4.getLayoutParams();
        ViewGroup.MarginLayoutParams lp6 = (ConstraintLayout.LayoutParams) tomatoEdit.getLayoutParams();
        ViewGroup.MarginLayoutParams lp1 = (ConstraintLayout.LayoutParams) tomatoText1.getLayoutParams();
        ViewGroup.MarginLayoutParams lp2 = (ConstraintLayout.LayoutParams) workEdit.getLayoutParams();
        ViewGroup.MarginLayoutParams lp3 = (ConstraintLayout.LayoutParams) tomatoText2.getLayoutParams();
        ViewGroup.MarginLayoutParams lp8 = (ConstraintLayout.LayoutParams) restEdit.getLayoutParams();
        // The lp numbers do not follow view order: lp4 and lp7 size the long rest pair, lp5 and
        // lp6 the fourth pair, and lp8 the rest box.
        lp4.width = dpToPx(this, widthdp / 2);
        lp7.width = dpToPx(this, widthdp / 2);
        lp5.width = dpToPx(this, widthdp / 3 * 2);
        lp6.width = dpToPx(this, widthdp / 4);
        lp1.width = dpToPx(this, widthdp / 2);
        lp2.width = dpToPx(this, widthdp / 2);
        lp3.width = dpToPx(this, widthdp / 2);
        lp8.width = dpToPx(this, widthdp / 2);
        tomatoText4.setLayoutParams(lp5);
        tomatoEdit.setLayoutParams(lp6);
        tomatoText1.setLayoutParams(lp1);
        workEdit.setLayoutParams(lp2);
        tomatoText2.setLayoutParams(lp3);
        restEdit.setLayoutParams(lp8);
        tomatoText3.setLayoutParams(lp4);
        longRestEdit.setLayoutParams(lp7);
    }
    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        // 加载菜单资源
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Truncates rather than rounds: at density 2.75, 260 dp is exactly 715 px, while 98 dp gives
     * 269.5 px and becomes 269.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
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
            // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
            // finished, this one included.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The superclass result is returned after any of the three starts and for unmatched items.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        super.onPause();
        // An empty work, rest or long rest box keeps its empty text and unchecks the switch.
        // Because the listener is attached, this stores Checked as 0 alongside the empty string
        // saved below.
        if (workEdit.getText().toString().equals("")) { workEdit.setText(""); tomatoSwitch.setChecked(false); }
        if (restEdit.getText().toString().equals("")) { restEdit.setText(""); tomatoSwitch.setChecked(false); }
        if (longRestEdit.getText().toString().equals("")) { longRestEdit.setText(""); tomatoSwitch.setChecked(false); }
        // Only the fourth box is refilled, with "0", so its value is never saved empty from here.
        if (tomatoEdit.getText().toString().equals("")) { tomatoEdit.setText("0"); }
        // All four texts are written in one apply() batch, as strings with no number check.
        SharedPreferences.Editor editor = getSharedPreferences("tomatodata", MODE_PRIVATE).edit();
        editor.putString("worktime", workEdit.getText().toString());
        editor.putString("resttime", restEdit.getText().toString());
        editor.putString("longresttime", longRestEdit.getText().toString());
        editor.putString("tomatotime", tomatoEdit.getText().toString());
        editor.apply();
    }
    /**
     * onDestroy only calls super; nothing here is cleaned up or saved.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
