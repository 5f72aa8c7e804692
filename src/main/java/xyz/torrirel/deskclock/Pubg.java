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

/**
 * Screen for the "pubgdata" preferences: an on/off flag plus id and time strings, restored in
 * onCreate and written back in onPause.
 */
public class Pubg extends AppCompatActivity {
    /*Converts a value in dp to pixels for the given context*/
    public final int dpToPixels(Context context, float f) {
        // The cast truncates toward zero, e.g. 90 dp at density 2.75 is 247.5 px and becomes 247.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
    }

    public Switch toggleSwitch;
    public EditText idInput;
    public EditText timeInput;
    public TextView valueLabel;
    public TextView titleLabel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Create and initialize the interface
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pubg);

        //Look up the views by ID
        toggleSwitch = this.findViewById(R.id.pubgswitch1);
        idInput = this.findViewById(R.id.pubgedittext1);
        timeInput = this.findViewById(R.id.pubgedittext2);
        valueLabel = this.findViewById(R.id.pubgtextview2);
        titleLabel = this.findViewById(R.id.pubgtextview1);

        //Read the saved data
        SharedPreferences kv = getSharedPreferences("pubgdata", MODE_PRIVATE);
        String id=kv.getString("id","");
        String time=kv.getString("pubgtime","0");
        // The flag is kept as an int; any value other than 1, including the default 0 when the key
        // is absent, shows the switch off.
        int check=kv.getInt("Checked",0);
        // The switch is restored before its listener is attached below, so setting the saved state
        // here writes nothing back.
        if(check==1) {
            toggleSwitch.setChecked(true);
        }else{
            toggleSwitch.setChecked(false);
        }
        idInput.setText(id);
        timeInput.setText(time);

        //Set the operation for the Switch. After clicking on it, the relevant parameters will be written in
        toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked){
                    editor = getSharedPreferences("pubgdata", MODE_PRIVATE).edit();
                    editor.putInt("Checked",1);
                }else{
                    editor = getSharedPreferences("pubgdata", MODE_PRIVATE).edit();
                    editor.putInt("Checked",0);
                }
                // Only the flag is written here; id and time are saved in onPause.
                editor.apply();
            }
        });



        //Get the resolution of the device
        WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //Calculate the absolute width of the equipment in dp
        int devicesWidth = (int)(dm.widthPixels / dm.density);

        //Get the current layout parameters of the views
        ConstraintLayout.LayoutParams valueLabelParams = (ConstraintLayout.LayoutParams)valueLabel.getLayoutParams();
        ConstraintLayout.LayoutParams timeInputParams = (ConstraintLayout.LayoutParams)timeInput.getLayoutParams();
        ConstraintLayout.LayoutParams titleLabelParams = (ConstraintLayout.LayoutParams)titleLabel.getLayoutParams();
        ConstraintLayout.LayoutParams idInputParams = (ConstraintLayout.LayoutParams)idInput.getLayoutParams();

        //Compute the widths from the device width in dp
        valueLabelParams.width = dpToPixels(this, devicesWidth/3*2);
        timeInputParams.width = dpToPixels(this, devicesWidth/4);
        titleLabelParams.width = dpToPixels(this, devicesWidth/5);
        idInputParams.width = dpToPixels(this,devicesWidth/5*4);

        //assignment
        valueLabel.setLayoutParams(valueLabelParams);
        timeInput.setLayoutParams(timeInputParams);
        titleLabel.setLayoutParams(titleLabelParams);
        idInput.setLayoutParams(idInputParams);

    }



    @Override
    public void onPause() {
        super.onPause();
        //Handle empty values
        if(idInput.getText().toString().equals("")){
            idInput.setText("");
            // This fires the switch listener, which stores Checked as 0, so an empty id always
            // leaves the saved flag off.
            toggleSwitch.setChecked(false); //If it is empty, it is turned off by default
        }
        if(timeInput.getText().toString().equals("")){
            // Keeps the stored time string non-empty; "0" matches the default read in onCreate.
            timeInput.setText("0");
        }
        //When pausing, write back parameters
        SharedPreferences.Editor editor = getSharedPreferences("pubgdata", MODE_PRIVATE).edit();
        editor.putString("id",idInput.getText().toString());
        editor.putString("pubgtime",timeInput.getText().toString());
        editor.apply(); //apply() is asynchronous
    }



    //Inflate the options menu
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.home,menu);
        return true;
    }
    //Called when the activity is destroyed
    public void onDestroy(){
        super.onDestroy();
    }

    //Handle the selected menu item
    public  boolean onOptionsItemSelected(MenuItem mi){
        switch(mi.getItemId()){
            case R.id.Settings:{
                Intent intent = new Intent(this, Settings.class);
                startActivity(intent);

            }
            break;
            case R.id.About:{
                Intent intent = new Intent(this, About.class);
                startActivity(intent);
            }
            break;
            case R.id.backhome:{
                Intent intent = new Intent(this, MainActivity.class);
                // If MainActivity is already in the task, the activities above it, this one
                // included, are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
            break;
        }
        return super.onOptionsItemSelected(mi);
    }

}
