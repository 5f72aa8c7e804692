/*
 * Edits the YouTube feature's settings, which are kept in the private "youtubedata" preferences:
 * an on/off switch, an API key, a channel ID and a time value. onCreate loads the stored values
 * into the views and attaches a switch listener that writes Checked immediately. The three text
 * fields are saved only in onPause, where a blank API key or channel ID turns the switch off; the
 * listener then records that as Checked 0. View widths are set in onCreate as fractions of the
 * screen width in dp, and the home menu opens About, Settings or the main screen.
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

public class YouTube extends AppCompatActivity {

    public Switch youtubeSwitch;
    public EditText apiKeyText, channelIdText, youtubeTimeText;
    public TextView youtubeLabel3, youtubeLabel1, youtubeLabel2;

    /**
     * Converts dp to device pixels with the given context's display metrics, truncating; for
     * example 246 dp at density 2.625 becomes 645.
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
        setContentView(R.layout.activity_you_tube);

        youtubeSwitch = findViewById(R.id.youtubeswitch1);
        apiKeyText = findViewById(R.id.youtubeedittext1);
        channelIdText = findViewById(R.id.youtubeedittext2);
        youtubeTimeText = findViewById(R.id.youtubeedittext3);
        youtubeLabel3 = findViewById(R.id.youtubetextview3);
        youtubeLabel1 = findViewById(R.id.youtubetextview1);
        youtubeLabel2 = findViewById(R.id.youtubetextview2);

        // These defaults apply to keys never written: an empty API key and channel ID, time "0"
        // and the switch off.
        SharedPreferences readYoutubeData = getSharedPreferences("youtubedata", MODE_PRIVATE);
        String youtubeApiKeyValue = readYoutubeData.getString("APIKey", "");
        String youtubeChannelIdValue = readYoutubeData.getString("ChannelID", "");
        String youtubeTimeValue = readYoutubeData.getString("youtubetime", "0");
        int youtubeCheckedValue = readYoutubeData.getInt("Checked", 0);
        // Any stored value other than 1 leaves the switch off. Setting it before the listener is
        // attached keeps loading from rewriting Checked.
        if (youtubeCheckedValue == 1) {
            youtubeSwitch.setChecked(true);
        } else {
            youtubeSwitch.setChecked(false);
        }
        apiKeyText.setText(youtubeApiKeyValue);
        channelIdText.setText(youtubeChannelIdValue);
        youtubeTimeText.setText(youtubeTimeValue);

        // Toggling saves Checked as 1 or 0 at once via an asynchronous apply. onPause depends on
        // this to persist a switch it turns off.
        youtubeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked) {
                    editor = getSharedPreferences("youtubedata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 1);
                } else {
                    editor = getSharedPreferences("youtubedata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 0);
                }
                editor.apply();
            }
        });

        // Size the views relative to the screen width in dp
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // This is the screen width in dp, truncated; for example 1080 px at density 2.625 gives
        // 411 dp.
        int displayWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        ConstraintLayout.LayoutParams youtubeLabel3Params = (ConstraintLayout.LayoutParams) youtubeLabel3.getLayoutParams();
        ConstraintLayout.LayoutParams youtubeTimeParams = (ConstraintLayout.LayoutParams) youtubeTimeText.getLayoutParams();
        ConstraintLayout.LayoutParams youtubeLabel1Params = (ConstraintLayout.LayoutParams) youtubeLabel1.getLayoutParams();
        ConstraintLayout.LayoutParams youtubeApiKeyParams = (ConstraintLayout.LayoutParams) apiKeyText.getLayoutParams();
        ConstraintLayout.LayoutParams youtubeLabel2Params = (ConstraintLayout.LayoutParams) youtubeLabel2.getLayoutParams();
        ConstraintLayout.LayoutParams youtubeChannelIdParams = (ConstraintLayout.LayoutParams) channelIdText.getLayoutParams();
        // Integer division comes before each multiply. At 411 dp the third label gets 137*2 = 274
        // dp and the time field 411/4 = 102 dp. The two labels get 411/5 = 82 dp and the two
        // fields 82*3 = 246 dp.
        youtubeLabel3Params.width = this.dpToPx(this, displayWidth/3*2);
        youtubeTimeParams.width = this.dpToPx(this, displayWidth/4);
        youtubeLabel1Params.width = this.dpToPx(this, displayWidth/5);
        youtubeApiKeyParams.width = this.dpToPx(this, displayWidth/5*3);
        youtubeLabel2Params.width = this.dpToPx(this, displayWidth/5);
        youtubeChannelIdParams.width = this.dpToPx(this, displayWidth/5*3);
        // The new widths apply only after the params are set back on each view.
        youtubeLabel3.setLayoutParams(youtubeLabel3Params);
        youtubeTimeText.setLayoutParams(youtubeTimeParams);
        youtubeLabel1.setLayoutParams(youtubeLabel1Params);
        apiKeyText.setLayoutParams(youtubeApiKeyParams);
        youtubeLabel2.setLayoutParams(youtubeLabel2Params);
        channelIdText.setLayoutParams(youtubeChannelIdParams);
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
                Intent about = new Intent(YouTube.this, About.class);
                startActivity(about);
                break;
            case R.id.Settings:
                Intent settings = new Intent(YouTube.this, Settings.class);
                startActivity(settings);
                break;
            case R.id.backhome:
                Intent backhome = new Intent(YouTube.this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task, so
                // home is not pushed on top of this screen.
                backhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backhome);
                break;
        }
        // Handled ids still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

	@Override
    public void onPause() {
        super.onPause();
        // A blank API key or channel ID turns the switch off. The switch listener then saves
        // Checked as 0 ahead of the string writes below.
        if (apiKeyText.getText().toString().equals("")) {
            apiKeyText.setText("");
            youtubeSwitch.setChecked(false);
        }
        if (channelIdText.getText().toString().equals("")) {
            channelIdText.setText("");
            youtubeSwitch.setChecked(false);
        }
        // A blank time is replaced with "0", matching the load default, so an empty time is never
        // saved here.
        if (youtubeTimeText.getText().toString().equals("")) {
            youtubeTimeText.setText("0");
        }
        // The three text values are written only when the screen pauses, not while they are typed.
        SharedPreferences.Editor editor = getSharedPreferences("youtubedata", MODE_PRIVATE).edit();
        editor.putString("APIKey", apiKeyText.getText().toString());
        editor.putString("ChannelID", channelIdText.getText().toString());
        editor.putString("youtubetime", youtubeTimeText.getText().toString());
        editor.apply();
    }
}
