/*
 * Edits the weather feature's settings, which are kept in the private "weatherdata" preferences:
 * an on/off switch, a spinner choice, two text fields and a time value. onCreate loads the stored
 * values into the views and then attaches listeners. From then on the switch and the spinner write
 * their state back immediately, while the three text fields are written only in onPause. A blank
 * first or second field in onPause turns the switch off, and the switch listener then records
 * Checked as 0. View widths are recomputed in onCreate as fractions of the screen width, and the
 * home menu opens About, Settings or the main screen.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class Weather extends AppCompatActivity {

    public Switch weatherSwitch;
    public EditText apiKeyText, locationIdText, weatherTimeText;
    public TextView weatherLabel3, weatherLabel1, weatherLabel2;
    public Spinner weatherSpinner;
    /**
     * Last position reported by the spinner listener; it is stored under weatherspinner on each
     * selection and is read nowhere else in this class.
     */
    public int selectedIndex;

    /**
     * Converts density-independent pixels to device pixels using the given context's display
     * metrics, dropping the fraction; for example 274 dp at density 2.625 is 719.25, returned as
     * 719.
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
        setContentView(R.layout.activity_weather);

        weatherSwitch = findViewById(R.id.weatherswitch1);
        apiKeyText = findViewById(R.id.weatheredittext1);
        locationIdText = findViewById(R.id.weatheredittext2);
        weatherTimeText = findViewById(R.id.weatheredittext3);
        weatherLabel3 = findViewById(R.id.weathertextview3);
        weatherLabel1 = findViewById(R.id.weathertextview1);
        weatherLabel2 = findViewById(R.id.weathertextview2);
        weatherSpinner = findViewById(R.id.weatherspinner);

        // These defaults apply when a key has never been written: empty text fields, time "0",
        // switch off and spinner position 1.
        SharedPreferences readWeatherData = getSharedPreferences("weatherdata", MODE_PRIVATE);
        String weatherApiKeyValue = readWeatherData.getString("APIKey", "");
        String weatherLocationIdValue = readWeatherData.getString("LocationID", "");
        String weatherTimeValue = readWeatherData.getString("weathertime", "0");
        int weatherCheckedValue = readWeatherData.getInt("Checked", 0);
        int weatherSpinnerValue = readWeatherData.getInt("weatherspinner", 1);
        weatherSpinner.setSelection(weatherSpinnerValue);
        // Checked is stored as an int, and any value other than 1 leaves the switch off. The
        // switch is set before its listener is attached, so loading does not write the preference
        // back.
        if (weatherCheckedValue == 1) {
            weatherSwitch.setChecked(true);
        } else {
            weatherSwitch.setChecked(false);
        }
        apiKeyText.setText(weatherApiKeyValue);
        locationIdText.setText(weatherLocationIdValue);
        weatherTimeText.setText(weatherTimeValue);

        // Each toggle writes Checked as 1 or 0 at once with apply, which commits asynchronously.
        // onPause depends on this listener to persist the switch when it turns it off.
        weatherSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked) {
                    editor = getSharedPreferences("weatherdata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 1);
                } else {
                    editor = getSharedPreferences("weatherdata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 0);
                }
                editor.apply();
            }
        });
        weatherSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedIndex = i;
                // Positions 0 and 1 relabel the two text fields; any other position keeps the
                // current labels but is still stored below.
                if (i==0) {
                    weatherLabel1.setText("APIKEY");
                    weatherLabel2.setText("LocationID");
                } else if (i==1) {
                    weatherLabel1.setText("APPID");
                    weatherLabel2.setText("APPSecret");
                }
                SharedPreferences.Editor editor = getSharedPreferences("weatherdata", MODE_PRIVATE).edit();
                editor.putInt("weatherspinner", selectedIndex);
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Size the views relative to the screen width in dp
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Dividing widthPixels by density gives the screen width in dp, truncated to an int; for
        // example 1080 px at density 2.625 gives 411 dp.
        int displayWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        ConstraintLayout.LayoutParams weatherLabel3Params = (ConstraintLayout.LayoutParams) weatherLabel3.getLayoutParams();
        ConstraintLayout.LayoutParams weatherTimeParams = (ConstraintLayout.LayoutParams) weatherTimeText.getLayoutParams();
        ConstraintLayout.LayoutParams weatherLabel1Params = (ConstraintLayout.LayoutParams) weatherLabel1.getLayoutParams();
        ConstraintLayout.LayoutParams weatherApiKeyParams = (ConstraintLayout.LayoutParams) apiKeyText.getLayoutParams();
        ConstraintLayout.LayoutParams weatherLabel2Params = (ConstraintLayout.LayoutParams) weatherLabel2.getLayoutParams();
        ConstraintLayout.LayoutParams weatherLocationIdParams = (ConstraintLayout.LayoutParams) locationIdText.getLayoutParams();
        // Integer division happens before the multiply, so at 411 dp this is 137*2 = 274 dp rather
        // than 274.67. The quarter widths come to 411/4 = 102 dp, and dpToPx turns each width back
        // into pixels.
        weatherLabel3Params.width = this.dpToPx(this, displayWidth/3*2);
        weatherTimeParams.width = this.dpToPx(this, displayWidth/4);
        weatherLabel1Params.width = this.dpToPx(this, displayWidth/4);
        weatherApiKeyParams.width = this.dpToPx(this, displayWidth/3*2);
        weatherLabel2Params.width = this.dpToPx(this, displayWidth/4);
        weatherLocationIdParams.width = this.dpToPx(this, displayWidth/3*2);
        // The modified params must be set back on each view for the new widths to take effect in
        // layout.
        weatherLabel3.setLayoutParams(weatherLabel3Params);
        weatherTimeText.setLayoutParams(weatherTimeParams);
        weatherLabel1.setLayoutParams(weatherLabel1Params);
        apiKeyText.setLayoutParams(weatherApiKeyParams);
        weatherLabel2.setLayoutParams(weatherLabel2Params);
        locationIdText.setLayoutParams(weatherLocationIdParams);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home,menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.About:
                Intent about = new Intent(Weather.this, About.class);
                startActivity(about);
                break;
            case R.id.Settings:
                Intent settings = new Intent(Weather.this, Settings.class);
                startActivity(settings);
                break;
            case R.id.backhome:
                Intent backhome = new Intent(Weather.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
                // in the task, so going home does not leave this screen stacked underneath.
                backhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backhome);
                break;
        }
        // Handled items still fall through to the superclass, and its result is returned for every
        // id.
        return super.onOptionsItemSelected(item);
    }

	@Override
    public void onPause() {
        super.onPause();
        // A blank first or second field turns the switch off. The switch listener then stores
        // Checked as 0, before the strings below are saved.
        if (apiKeyText.getText().toString().equals("")) {
            apiKeyText.setText("");
            weatherSwitch.setChecked(false);
        }
        if (locationIdText.getText().toString().equals("")) {
            locationIdText.setText("");
            weatherSwitch.setChecked(false);
        }
        // A blank time is replaced with "0", the same default used when loading, so this path
        // never stores an empty time.
        if (weatherTimeText.getText().toString().equals("")) {
            weatherTimeText.setText("0");
        }
        // The text values reach the preferences only here, when the screen is paused, not as the
        // user types.
        SharedPreferences.Editor editor = getSharedPreferences("weatherdata", MODE_PRIVATE).edit();
        editor.putString("APIKey", apiKeyText.getText().toString());
        editor.putString("LocationID", locationIdText.getText().toString());
        editor.putString("weathertime", weatherTimeText.getText().toString());
        editor.apply();
    }
}
