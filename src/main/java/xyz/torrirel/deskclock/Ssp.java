/*
 * Edits an id, a time value and an on/off flag, all stored in the "sspdata" preferences; the flag
 * there is the one Settings reads under "Checked". The switch writes its flag the moment it is
 * toggled, while both text fields are saved only when the screen pauses. An empty id turns the
 * switch off at that point, and an empty time is stored as "0". The fields are sized from the
 * screen width, and an options menu leads home, to Settings or to About.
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

public class Ssp extends AppCompatActivity {
    public Switch sspSwitch;
    public EditText sspEditText2, sspEditText1;
    public TextView sspTextView1, sspTextView2;

    /**
     * Converts dp to pixels using the display density, truncating any fraction.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssp);
        sspSwitch = findViewById(R.id.sspswitch1);
        sspEditText1 = findViewById(R.id.sspedittext1);
        sspEditText2 = findViewById(R.id.sspedittext2);
        sspTextView2 = findViewById(R.id.ssptextview2);
        sspTextView1 = findViewById(R.id.ssptextview1);
        SharedPreferences settings = getSharedPreferences("sspdata", MODE_PRIVATE);
        String id = settings.getString("id", "");
        // Read as a string, defaulting to "0", and shown as typed; nothing here parses it.
        String sspTime = settings.getString("ssptime", "0");
        int checked = settings.getInt("Checked", 0);

        // Restored before the listener is attached, so setting the initial state writes nothing.
        if (checked==1) {
            sspSwitch.setChecked(true);
        } else {
            sspSwitch.setChecked(false);
        }
        sspEditText1.setText(id);
        sspEditText2.setText(sspTime);

        // Writes 1 or 0 as soon as the switch changes, independently of the text fields.
        sspSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    SharedPreferences settings=getSharedPreferences("sspdata", MODE_PRIVATE);
                    SharedPreferences.Editor editor=settings.edit();
                    editor.putInt("Checked",1);
                    editor.apply();
                }else {
                    SharedPreferences settings=getSharedPreferences("sspdata", MODE_PRIVATE);
                    SharedPreferences.Editor editor=settings.edit();
                    editor.putInt("Checked",0);
                    editor.apply();
                }
            }
        });
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 屏幕宽度（像素）
        float density = dm.density;   // 屏幕密度

        // Screen width in dp, truncated, used for each field's share below.
        int widthDP = (int) (width / density);
        ConstraintLayout.LayoutParams sspTextView2Params = (ConstraintLayout.LayoutParams) sspTextView2.getLayoutParams();
        ConstraintLayout.LayoutParams sspEditText2Params = (ConstraintLayout.LayoutParams) sspEditText2.getLayoutParams();
        ConstraintLayout.LayoutParams sspTextView1Params = (ConstraintLayout.LayoutParams) sspTextView1.getLayoutParams();
        ConstraintLayout.LayoutParams sspEditTextParams = (ConstraintLayout.LayoutParams) sspEditText1.getLayoutParams();
        // Integer division happens before the multiply: with widthDP = 392, 392/3 = 130 and ×2 =
        // 260; 392/4 = 98; 392/5 = 78; 78×4 = 312.
        sspTextView2Params.width =dpToPx(this,((widthDP)/3*2));
        sspEditText2Params.width =dpToPx(this,(widthDP/4));
        sspTextView1Params.width =dpToPx(this,(widthDP/5));
        sspEditTextParams.width =dpToPx(this,((widthDP)/5*4));
        sspTextView2.setLayoutParams(sspTextView2Params);
        sspEditText2.setLayoutParams(sspEditText2Params);
        sspTextView1.setLayoutParams(sspTextView1Params);
        sspEditText1.setLayoutParams(sspEditTextParams);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the shared home menu, whose items are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.backhome:
                intent = new Intent(this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity below in the stack is brought forward
                // instead of a new copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //关闭返回栈中位于主界面之上的所有界面
                startActivity(intent);
                break;
            case R.id.Settings:
                intent = new Intent(this, Settings.class);
                startActivity(intent);
                break;
            case R.id.About:
                intent = new Intent(this, About.class);
                startActivity(intent);
                break;
        }
        // Control always reaches the superclass after any of the cases above, so its return value
        // decides whether the selection counts as handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // An empty id turns the switch off. Its listener then stores Checked = 0; if the switch
        // was already off, setChecked(false) changes nothing and no write happens.
        if(sspEditText1.getText().toString().equals("")){
            sspEditText1.setText("");
            sspSwitch.setChecked(false);
        }

        // The stored time is never an empty string; a blank field is saved as "0", which matches
        // the default used on load.
        if(sspEditText2.getText().toString().equals("")){
            sspEditText2.setText("0");
        }
        SharedPreferences settings = getSharedPreferences("sspdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Both fields are written on every pause, so edits are kept only after the screen has
        // paused at least once.
        editor.putString("id", sspEditText1.getText().toString());
        editor.putString("ssptime", sspEditText2.getText().toString());
        editor.apply();
    }

}
