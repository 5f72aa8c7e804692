/*
 * Edits an API key, a 64-bit id, a game id and a time value, plus an on/off flag and a spinner
 * choice, all in the "steamdata" preferences; Settings reads the flag from there. The switch and
 * the spinner save their values the moment they change, while the four text fields are saved only
 * when the screen pauses. If any of the first three fields is empty at that point, the switch is
 * turned off. Field widths are worked out from the screen width, and the shared home menu leads to
 * the main screen, Settings or About.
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

public class Steam extends AppCompatActivity {
    public Switch steamSwitch;
    public EditText steamEditText1, steamEditText2, steamEditText3, steamEditText4;
    public Spinner steamspinner;
    public TextView steamTextView1, steamTextView2, steamTextView3, steamTextView4;

    /**
     * Converts dp to pixels using the display density, truncating any fraction.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steam);
        steamSwitch = findViewById(R.id.steamswitch1);
        steamEditText1 = findViewById(R.id.steamedittext1);
        steamEditText2 = findViewById(R.id.steamedittext2);
        steamEditText3 = findViewById(R.id.steamedittext3);
        steamEditText4 = findViewById(R.id.steamedittext4);
        steamspinner = findViewById(R.id.steamspinner);
        steamTextView4 = findViewById(R.id.steamtextview4);
        steamTextView1 = findViewById(R.id.steamtextview1);
        steamTextView2 = findViewById(R.id.steamtextview2);
        steamTextView3 = findViewById(R.id.steamtextview3);
        SharedPreferences settings = getSharedPreferences("steamdata", MODE_PRIVATE);
        // Defaults to 0, so the feature starts off until the user turns it on.
        int checked = settings.getInt("Checked", 0);
        String apiKey = settings.getString("APIKey", "");
        String steam64ID = settings.getString("Steam64ID", "");
        String gameID = settings.getString("SteamgameID", "");
        // Stored as a string with default "0" and shown unchanged; no parsing happens here.
        String steamTime = settings.getString("steamtime", "0");
        int position = settings.getInt("steamspinner", 0);
        // Restored before the spinner listener is attached; if the listener later reports this
        // position, it just writes the same value back.
        steamspinner.setSelection(position);


        // The switch state is set before its listener exists, so restoring it causes no write.
        if (checked==1) {
            steamSwitch.setChecked(true);
        } else {
            steamSwitch.setChecked(false);
        }
        steamEditText1.setText(apiKey);
        steamEditText2.setText(steam64ID);
        steamEditText3.setText(gameID);
        steamEditText4.setText(steamTime);
        // Stores 1 or 0 the moment the switch changes; the text fields are not involved.
        steamSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    SharedPreferences settings=getSharedPreferences("steamdata", MODE_PRIVATE);
                    SharedPreferences.Editor editor=settings.edit();
                    editor.putInt("Checked",1);
                    editor.apply();
                }else {
                    SharedPreferences settings=getSharedPreferences("steamdata", MODE_PRIVATE);
                    SharedPreferences.Editor editor=settings.edit();
                    editor.putInt("Checked",0);
                    editor.apply();
                }
            }
        });
        // Stores the chosen position under "steamspinner", the same key that is used to restore
        // the selection above.
        steamspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences settings=getSharedPreferences("steamdata", MODE_PRIVATE);
                SharedPreferences.Editor editor=settings.edit();
                editor.putInt("steamspinner", position);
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
        float density = dm.density;   // 屏幕密度

        // Screen width in dp, truncated, which every width below is a fraction of.
        int widthDP = (int) (width / density);

        ConstraintLayout.LayoutParams steamTextView4Params = (ConstraintLayout.LayoutParams) steamTextView4.getLayoutParams();
        ConstraintLayout.LayoutParams steamEditText4Params = (ConstraintLayout.LayoutParams) steamEditText4.getLayoutParams();
        ConstraintLayout.LayoutParams steamTextView1Params = (ConstraintLayout.LayoutParams) steamTextView1.getLayoutParams();
        ConstraintLayout.LayoutParams steamEditText1Params = (ConstraintLayout.LayoutParams) steamEditText1.getLayoutParams();
        ConstraintLayout.LayoutParams steamTextView2Params = (ConstraintLayout.LayoutParams) steamTextView2.getLayoutParams();
        ConstraintLayout.LayoutParams steamEditText2Params = (ConstraintLayout.LayoutParams) steamEditText2.getLayoutParams();
        ConstraintLayout.LayoutParams steamTextView3Params = (ConstraintLayout.LayoutParams) steamTextView3.getLayoutParams();
        ConstraintLayout.LayoutParams steamEditText3Params = (ConstraintLayout.LayoutParams) steamEditText3.getLayoutParams();

        // Integer division comes first: with widthDP = 392, 392/3 = 130 and ×2 = 260; 392/4 = 98;
        // 392/5 = 78 and ×3 = 234. The three label widths share 98 dp, and the three inputs share
        // 234 dp.
        steamTextView4Params.width =dpToPx(this,(widthDP/3*2));
        steamEditText4Params.width =dpToPx(this,(widthDP/4));
        steamTextView1Params.width =dpToPx(this,(widthDP/4));
        steamEditText1Params.width =dpToPx(this,((widthDP)/5*3));
        steamTextView2Params.width =dpToPx(this,(widthDP/4));
        steamEditText2Params.width =dpToPx(this,((widthDP)/5*3));
        steamTextView3Params.width =dpToPx(this,(widthDP/4));
        steamEditText3Params.width =dpToPx(this,((widthDP)/5*3));
        steamTextView4.setLayoutParams(steamTextView4Params);
        steamEditText4.setLayoutParams(steamEditText4Params);
        steamTextView1.setLayoutParams(steamTextView1Params);
        steamEditText1.setLayoutParams(steamEditText1Params);
        steamTextView2.setLayoutParams(steamTextView2Params);
        steamEditText2.setLayoutParams(steamEditText2Params);
        steamTextView3.setLayoutParams(steamTextView3Params);
        steamEditText3.setLayoutParams(steamEditText3Params);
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
                // CLEAR_TOP brings an existing MainActivity forward and closes the screens above
                // it instead of stacking another copy.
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
        // Reached after every case above, so the superclass result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each of the three required fields is checked on its own. The first empty one switches
        // the toggle off, and its listener stores Checked = 0; any later setChecked(false) makes
        // no change and writes nothing more.
        if(steamEditText1.getText().toString().equals("")){
            steamEditText1.setText("");
            steamSwitch.setChecked(false);
        }
        if(steamEditText2.getText().toString().equals("")){
            steamEditText2.setText("");
            steamSwitch.setChecked(false);
        }
        if(steamEditText3.getText().toString().equals("")){
            steamEditText3.setText("");
            steamSwitch.setChecked(false);
        }
        // An empty time is replaced with "0" so that the stored value is never an empty string and
        // matches the default used on load.
        if(steamEditText4.getText().toString().equals("")){
            steamEditText4.setText("0");
        }
        // All four fields are written on every pause, including any empty ones just checked, using
        // the same keys that onCreate reads.
        SharedPreferences settings = getSharedPreferences("steamdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("APIKey", steamEditText1.getText().toString());
        editor.putString("Steam64ID", steamEditText2.getText().toString());
        editor.putString("SteamgameID", steamEditText3.getText().toString());
        editor.putString("steamtime", steamEditText4.getText().toString());
        editor.apply();
    }

}
