/*
 * Edits the Weibo feature's settings, which are kept in the private "weibodata" preferences: an
 * on/off switch, a container ID and a time value. onCreate fills the views from the stored values
 * and attaches a switch listener that writes Checked immediately. The two text fields are saved
 * only in onPause, and a blank container ID there turns the switch off, which the listener records
 * as Checked 0. Label and field widths are set in onCreate from the screen width in dp, and the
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
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class Weibo extends AppCompatActivity {

    public Switch weiboSwitch;
    public EditText containerIdText, weiboTimeText;
    public TextView weiboLabel2, weiboLabel1;

    /**
     * Converts dp to device pixels with the given context's display metrics and truncates the
     * result; for example 246 dp at density 2.625 is 645.75, returned as 645.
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
        setContentView(R.layout.activity_weibo);

        weiboSwitch = findViewById(R.id.weiboswitch1);
        containerIdText = findViewById(R.id.weiboedittext1);
        weiboTimeText = findViewById(R.id.weiboedittext2);
        weiboLabel2 = findViewById(R.id.weibotextview2);
        weiboLabel1 = findViewById(R.id.weibotextview1);

        // These defaults apply when a key has never been written: an empty container ID, time "0"
        // and the switch off.
        SharedPreferences readWeiboData = getSharedPreferences("weibodata", MODE_PRIVATE);
        String weiboContainerIdValue = readWeiboData.getString("Containerid", "");
        String weiboTimeValue = readWeiboData.getString("weibotime", "0");
        int weiboCheckedValue = readWeiboData.getInt("Checked", 0);
        // Any stored value other than 1 leaves the switch off. The switch is set before its
        // listener exists, so loading does not rewrite Checked.
        if (weiboCheckedValue == 1) {
            weiboSwitch.setChecked(true);
        } else {
            weiboSwitch.setChecked(false);
        }
        containerIdText.setText(weiboContainerIdValue);
        weiboTimeText.setText(weiboTimeValue);

        // Each toggle saves Checked as 1 or 0 straight away with an asynchronous apply. onPause
        // relies on this when it clears the switch.
        weiboSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor;
                if (isChecked) {
                    editor = getSharedPreferences("weibodata", MODE_PRIVATE).edit();
                    editor.putInt("Checked", 1);
                } else {
                    editor = getSharedPreferences("weibodata", MODE_PRIVATE).edit();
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

        ConstraintLayout.LayoutParams weiboLabel2Params = (ConstraintLayout.LayoutParams) weiboLabel2.getLayoutParams();
        ConstraintLayout.LayoutParams weiboTimeParams = (ConstraintLayout.LayoutParams) weiboTimeText.getLayoutParams();
        ConstraintLayout.LayoutParams weiboLabel1Params = (ConstraintLayout.LayoutParams) weiboLabel1.getLayoutParams();
        ConstraintLayout.LayoutParams weiboContainerIdParams = (ConstraintLayout.LayoutParams) containerIdText.getLayoutParams();
        weiboLabel2Params.width = this.dpToPx(this, displayWidth/3*2);
        weiboTimeParams.width = this.dpToPx(this, displayWidth/4);
        weiboLabel1Params.width = this.dpToPx(this, displayWidth/4);
        // Integer division truncates before the multiply, so the field gets 411/5*3 = 82*3 = 246
        // dp. The second label gets 137*2 = 274 dp, and the time field and first label get 411/4 =
        // 102 dp.
        weiboContainerIdParams.width = this.dpToPx(this, displayWidth/5*3);
        // Setting the params back applies the new widths at the next layout.
        weiboLabel2.setLayoutParams(weiboLabel2Params);
        weiboTimeText.setLayoutParams(weiboTimeParams);
        weiboLabel1.setLayoutParams(weiboLabel1Params);
        containerIdText.setLayoutParams(weiboContainerIdParams);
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
                Intent about = new Intent(Weibo.this, About.class);
                startActivity(about);
                break;
            case R.id.Settings:
                Intent settings = new Intent(Weibo.this, Settings.class);
                startActivity(settings);
                break;
            case R.id.backhome:
                Intent backhome = new Intent(Weibo.this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task
                // instead of stacking another screen on this one.
                backhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backhome);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

	@Override
    public void onPause() {
        super.onPause();
        // A blank container ID switches the feature off, and the switch listener persists Checked
        // as 0 before the strings below are written.
        if (containerIdText.getText().toString().equals("")) {
            containerIdText.setText("");
            weiboSwitch.setChecked(false);
        }
        // A blank time becomes "0", matching the load default, so this path never saves an empty
        // time.
        if (weiboTimeText.getText().toString().equals("")) {
            weiboTimeText.setText("0");
        }
        // The text fields reach the preferences only here, each time the screen is paused.
        SharedPreferences.Editor editor = getSharedPreferences("weibodata", MODE_PRIVATE).edit();
        editor.putString("Containerid", containerIdText.getText().toString());
        editor.putString("weibotime", weiboTimeText.getText().toString());
        editor.apply();
    }
}
