/*
 * Lets the user turn a small clock on or off and pick one spinner option; both choices are written
 * to the "scdata" preferences the moment they change, with no save step on exit. The switch and
 * its caption are also resized to fit the screen.
 */
package xyz.torrirel.deskclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class Smallclock extends AppCompatActivity {
    public Switch smallclockSwitch;
    public Spinner scspinner;
    public TextView scText;

    /**
     * Converts dp to pixels using the display density, truncating any fraction: 100 dp at density
     * 2.75 gives 275 px.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smallclock);
        smallclockSwitch = findViewById(R.id.scswitch1);
        scspinner = findViewById(R.id.scspinner);
        scText = findViewById(R.id.sctext);
        SharedPreferences settings = getSharedPreferences("scdata", MODE_PRIVATE);
        // Defaults to 1, so the small clock starts enabled when nothing has been saved yet.
        int checked = settings.getInt("Checked", 1);
        int position = settings.getInt("scspinner", 0);
        // Restores the spinner before its listener is attached; the listener may still report this
        // position once the layout is shown, which just stores the same value again.
        scspinner.setSelection(position);

        // The state is set before the listener exists, so restoring it does not write back to the
        // preferences.
        if (checked==1) {
            smallclockSwitch.setChecked(true);
        } else {
            smallclockSwitch.setChecked(false);
        }
        // Each toggle is saved straight away, so leaving the screen needs no further step.
        smallclockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    SharedPreferences settings=getSharedPreferences("scdata", MODE_PRIVATE);
                    SharedPreferences.Editor editor=settings.edit();
                    editor.putInt("Checked",1);
                    editor.apply();
                }else {
                    SharedPreferences settings=getSharedPreferences("scdata", MODE_PRIVATE);
                    SharedPreferences.Editor editor=settings.edit();
                    editor.putInt("Checked",0);
                    editor.apply();
                }
            }
        });
        scspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences settings=getSharedPreferences("scdata", MODE_PRIVATE);
                SharedPreferences.Editor editor=settings.edit();
                editor.putInt("scspinner", position);
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 屏幕宽度（像素）
        int height = dm.heightPixels; //屏幕高度（像素）
        float density = dm.density;   // 屏幕密度

        // Width in dp, truncated: 1080 px at density 2.75 gives 392 dp.
        int widthDP = (int) (width / density);
        int heightDP = (int) (height / density);

        ConstraintLayout.LayoutParams smallclockSwitchParams = (ConstraintLayout.LayoutParams) smallclockSwitch.getLayoutParams();
        ConstraintLayout.LayoutParams scTextParams = (ConstraintLayout.LayoutParams) scText.getLayoutParams();
        // Leaves a 15 dp margin: 392 − 15 = 377 dp, which dpToPx turns back into about 1036 px.
        int rectangleWidth=widthDP - 15;
        smallclockSwitchParams.width =dpToPx(this,rectangleWidth);
        scTextParams.width =dpToPx(this,rectangleWidth);
        // One twenty-fifth of the screen height: 2340 px / 2.75 = 850 dp, and 850 / 25 = 34 dp,
        // about 93 px.
        int rectangleHeight=(heightDP)/25;
        smallclockSwitchParams.height = dpToPx(this, rectangleHeight);
        scTextParams.height = dpToPx(this, rectangleHeight);
        smallclockSwitch.setLayoutParams(smallclockSwitchParams);
        scText.setLayoutParams(scTextParams);
    }


}
