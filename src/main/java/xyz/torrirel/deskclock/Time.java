/*
 * Shows and stores the settings for the clock's time, week, date and lunar items in the "timedata"
 * preferences file. onCreate loads every saved value into the seven switches, the four text boxes
 * and the spinner. It then attaches listeners, so each switch toggle or spinner pick is written
 * straight back under its own key. The text boxes are saved only in onPause, which also turns the
 * first switch off when the date switch and switches 5, 6 and 7 are all off. Label and box widths
 * are set in code as fractions of the screen width.
 */
package xyz.torrirel.deskclock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Time extends AppCompatActivity {
    /**
     * checked3, checked5, checked6 and checked7 are fields rather than locals because onPause
     * reads them. Each holds 1 for on and 0 for off and is kept in step by its switch's listener.
     */
    public int checked3;
    public int checked5;
    public Switch timeSwitch;
    public Switch weekSwitch;
    public Switch dateSwitch;
    public Switch lunarSwitch;
    public EditText timeEdit;
    public EditText weekEdit;
    public EditText dateEdit;
    public EditText lunarEditText;
    /**
     * The initial 1 is overwritten in onCreate by the stored Checked6 value, which also defaults
     * to 1.
     */
    public int checked6 = 1;
    public Switch switch5;
    public Switch switch7;
    public Switch switch6;
    public int checked7;
    public TextView timeText;
    public TextView weekText;
    public TextView dateText;
    public TextView lunarText;
    public Spinner timeSpinner;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        timeSwitch = findViewById(R.id.timeswitch1);
        weekSwitch = findViewById(R.id.timeswitch2);
        dateSwitch = findViewById(R.id.timeswitch3);
        lunarSwitch = findViewById(R.id.timeswitch4);
        switch5 = findViewById(R.id.timeswitch5);
        switch6 = findViewById(R.id.timeswitch6);
        switch7 = findViewById(R.id.timeswitch7);
        timeSpinner = findViewById(R.id.timespinner);
        timeEdit = findViewById(R.id.edittext1);
        weekEdit = findViewById(R.id.edittext2);
        dateEdit = findViewById(R.id.edittext3);
        lunarEditText = findViewById(R.id.edittext4);
        timeText = findViewById(R.id.timetext);
        weekText = findViewById(R.id.timetext1);
        dateText = findViewById(R.id.timetext2);
        lunarText = findViewById(R.id.timetext3);
        // Missing keys fall back to defaults: each text box shows "0", Checked1 to Checked6 read
        // as on (1), Checked7 reads as off (0), and the spinner goes to position 0.
        SharedPreferences pref = getSharedPreferences("timedata",MODE_PRIVATE);
        String timetime = pref.getString("Timetime","0");
        String weektime = pref.getString("Weektime","0");
        String datetime = pref.getString("Datetime","0");
        String lunartime = pref.getString("Lunartime","0");
        int checked1 = pref.getInt("Checked1",1);
        int checked2 = pref.getInt("Checked2",1);
        checked3 = pref.getInt("Checked3",1);
        int checked4 = pref.getInt("Checked4",1);
        checked5 = pref.getInt("Checked5",1);
        checked6 = pref.getInt("Checked6",1);
        checked7 = pref.getInt("Checked7",0);
        int spinner = pref.getInt("timespinner",0);
        timeSpinner.setSelection(spinner);
        timeEdit.setText(timetime);
        weekEdit.setText(weektime);
        dateEdit.setText(datetime);
        lunarEditText.setText(lunartime);
        // Switch states are restored before any listener is attached below, so these setChecked
        // calls write nothing back to preferences.
        if (checked1 == 1) { timeSwitch.setChecked(true); } else { timeSwitch.setChecked(false); }
        if (checked7 == 1) { switch7.setChecked(true); } else { switch7.setChecked(false); }
        if (checked6 == 1) { switch6.setChecked(true); } else { switch6.setChecked(false); }
        if (checked5 == 1) { switch5.setChecked(true); } else { switch5.setChecked(false); }
        if (checked4 == 1) { lunarSwitch.setChecked(true); } else { lunarSwitch.setChecked(false); }
        if (checked2 == 1) { weekSwitch.setChecked(true); } else { weekSwitch.setChecked(false); }
        if (checked3 == 1) { dateSwitch.setChecked(true); } else { dateSwitch.setChecked(false); }
        // Each listener stores 1 or 0 under its switch's key with apply(), which writes
        // asynchronously. Checked1, Checked2 and Checked4 are only stored, while the other
        // listeners also update their field for onPause.
        timeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked)  { editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked1",1); } else { editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked1",0); }
                editor.apply();
            }
        });
        switch7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked)  { checked7 = 1; editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked7",1); } else { checked7 = 0; editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked7",0); }
                editor.apply();
            }
        });
        switch6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked)  { checked6 = 1; editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked6",1); } else { checked6 = 0; editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked6",0); }
                editor.apply();
            }
        });
        weekSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked)  { editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked2",1); } else { editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked2",0); }
                editor.apply();
            }
        });
        dateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked)  { checked3 = 1;editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked3",1); } else { checked3 = 0;editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked3",0); }
                editor.apply();
            }
        });
        lunarSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked)  { editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked4",1); } else { editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked4",0); }
                editor.apply();
            }
        });
        switch5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked)  { checked5 = 1; editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked5",1); } else { checked5 = 0; editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked5",0); }
                editor.apply();
            }
        });
        // Saves the picked index so the next onCreate restores the same entry; onNothingSelected
        // leaves the stored value unchanged.
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = getSharedPreferences("timedata",MODE_PRIVATE).edit();
                editor.putInt("timespinner",position);
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Screen width in dp: for example, 1080 px at density 2.75 gives 392 dp after the int
        // cast.
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        float density = outMetrics.density;
        int widthdp = (int)(outMetrics.widthPixels/density);
        // These casts need each view to be a direct child of a ConstraintLayout; any other parent
        // layout makes them throw ClassCastException.
        ViewGroup.MarginLayoutParams lp1 = (ConstraintLayout.LayoutParams) timeText.getLayoutParams();
        ViewGroup.MarginLayoutParams lp2 = (ConstraintLayout.LayoutParams) weekText.getLayoutParams();
        ViewGroup.MarginLayoutParams lp3 = (ConstraintLayout.LayoutParams) dateText.getLayoutParams();
        ViewGroup.MarginLayoutParams lp4 = (ConstraintLayout.LayoutParams) lunarText.getLayoutParams();
        ViewGroup.MarginLayoutParams lp5 = (ConstraintLayout.LayoutParams) timeEdit.getLayoutParams();
        ViewGroup.MarginLayoutParams lp6 = (ConstraintLayout.LayoutParams) weekEdit.getLayoutParams();
        ViewGroup.MarginLayoutParams lp7 = (ConstraintLayout.LayoutParams) dateEdit.getLayoutParams();
        ViewGroup.MarginLayoutParams lp8 = (ConstraintLayout.LayoutParams) lunarEditText.getLayoutParams();
        // Integer division runs before the multiply: with 392 dp, 392/4 = 98 and 98*3 = 294 dp for
        // each label, which dpToPx turns into 808 px at density 2.75.
        lp1.width = dpToPx(this,widthdp/4*3);
        lp2.width = dpToPx(this,widthdp/4*3);
        lp3.width = dpToPx(this,widthdp/4*3);
        lp4.width = dpToPx(this,widthdp/4*3);
        // Each text box gets a fifth of the width, 392/5 = 78 dp in the example, so label and box
        // together take about 95 percent of the row.
        lp5.width = dpToPx(this,widthdp/5);
        lp6.width = dpToPx(this,widthdp/5);
        lp7.width = dpToPx(this,widthdp/5);
        lp8.width = dpToPx(this,widthdp/5);
        // The changed params are set back on each view so the new widths take effect in layout.
        timeText.setLayoutParams(lp1);
        weekText.setLayoutParams(lp2);
        dateText.setLayoutParams(lp3);
        lunarText.setLayoutParams(lp4);
        timeEdit.setLayoutParams(lp5);
        weekEdit.setLayoutParams(lp6);
        dateEdit.setLayoutParams(lp7);
        lunarEditText.setLayoutParams(lp8);
    }
    /**
     * Inflates the home menu, whose Settings, About and backhome items are handled in
     * onOptionsItemSelected; returning true lets the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        // 加载菜单资源
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }
    /**
     * Converts dp to whole pixels using the given context's display metrics. The float result is
     * truncated, not rounded, so 78 dp at density 2.75 (214.5 px) becomes 214.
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
            // With CLEAR_TOP, if MainActivity is already in this task, every activity above it,
            // this one included, is finished so the user lands back on it.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The chosen activity is started first, and the superclass result is returned for every
        // item, including ids not matched here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Besides calling super, these lifecycle overrides only log under the tag "TAG"; onPause is
     * the one that also saves state.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d("TAG", "------onStart-------");
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG", "------onResume-------");
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.d("TAG", "------onPause-------");
        // Turn the first switch off when switches 3, 5, 6 and 7 are all off
        if (checked3 == 0 && checked5 == 0 && checked6 == 0 && checked7 == 0) { timeSwitch.setChecked(false); SharedPreferences.Editor editor = getSharedPreferences("timedata",MODE_PRIVATE).edit(); editor.putInt("Checked1",0);editor.apply(); }
        // Empty boxes are refilled with "0" before saving, so an empty box is stored as the same
        // "0" that onCreate shows when a key is missing.
        if (timeEdit.getText().toString().equals("")) { timeEdit.setText("0"); }
        if (weekEdit.getText().toString().equals("")) { weekEdit.setText("0"); }
        if (dateEdit.getText().toString().equals("")) { dateEdit.setText("0"); }
        if (lunarEditText.getText().toString().equals("")) { lunarEditText.setText("0"); }
        // The four texts are saved here on each pause rather than as they are typed. They are kept
        // as strings with no number check.
        SharedPreferences.Editor editor = getSharedPreferences("timedata",MODE_PRIVATE).edit();
        editor.putString("Timetime", timeEdit.getText().toString());
        editor.putString("Weektime", weekEdit.getText().toString());
        editor.putString("Datetime", dateEdit.getText().toString());
        editor.putString("Lunartime", lunarEditText.getText().toString());
        editor.apply();
    }
    @Override
    public void onStop() {
        super.onStop();
        Log.d("TAG", "------onStop-------");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("TAG", "------onDestroy-------");
    }
    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("TAG", "------ onRestart-------");
    }
}
