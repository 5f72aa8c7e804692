package xyz.torrirel.deskclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen for the "settingsdata" preferences: a time kept as an int with default 15, and a flag.
 */
public class QjTime extends AppCompatActivity {
    public EditText timeInput;
    public Switch toggleSwitch;
    public TextView titleLabel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Create and initialize the interface
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qj_time);
        //Look up the views by ID
        timeInput = this.findViewById(R.id.settingsedittext1);
        titleLabel = this.findViewById(R.id.settingstextview1);
        toggleSwitch = this.findViewById(R.id.settingsswitch1);
        //Read the saved data
        SharedPreferences kv = getSharedPreferences("settingsdata", MODE_PRIVATE);
        int kvtime=kv.getInt("settingtime",15);
        // Unlike the other screens, a missing "Checked" key reads as 1, so the switch starts on.
        int check=kv.getInt("Checked",1);
        timeInput.setText(String.valueOf(kvtime));
        // The switch is restored before its listener is attached below, so setting the saved state
        // here writes nothing back.
        if(check==1){
            toggleSwitch.setChecked(true);
        }else{
            toggleSwitch.setChecked(false);
        }
        //Save the state whenever the Switch is toggled
        toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked){
                    editor = getSharedPreferences("settingsdata", MODE_PRIVATE).edit();
                    editor.putInt("Checked",1);
                }else{
                    editor = getSharedPreferences("settingsdata", MODE_PRIVATE).edit();
                    editor.putInt("Checked",0);
                }
                editor.apply();
            }
        });
        //Get device resolution
        WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //Calculate the absolute width of the device dp
        int devicesWidth = (int)(dm.widthPixels / dm.density);

        //Get the current layout parameters of the views
        ConstraintLayout.LayoutParams titleLabelParams = (ConstraintLayout.LayoutParams)titleLabel.getLayoutParams();
        ConstraintLayout.LayoutParams timeInputParams = (ConstraintLayout.LayoutParams)timeInput.getLayoutParams();

        //Compute the widths from the device width in dp
        titleLabelParams.width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, devicesWidth/2, getResources().getDisplayMetrics());
        timeInputParams.width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, devicesWidth/10*4, getResources().getDisplayMetrics());

        //assignment
        titleLabel.setLayoutParams(titleLabelParams);
        timeInput.setLayoutParams(timeInputParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        //Replace an empty or zero value with the default
        if(timeInput.getText().toString().equals("")||timeInput.getText().toString().equals("0")){
            timeInput.setText("15");
        }
        //Write back the parameters when pausing
        SharedPreferences.Editor editor = getSharedPreferences("settingsdata", MODE_PRIVATE).edit();
        // Stored with putInt under "settingtime", matching the getInt read in onCreate; a number
        // too large for an int falls back to the default, as an empty field does.
        try {
            editor.putInt("settingtime",Integer.parseInt(timeInput.getText().toString()));
        } catch (NumberFormatException e) {
            timeInput.setText("15");
            editor.putInt("settingtime",15);
        }
        editor.apply(); //apply() is asynchronous.
    }
}
