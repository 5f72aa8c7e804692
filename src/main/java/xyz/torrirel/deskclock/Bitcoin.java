/*
 * Lets the user edit the settings kept in the "bitcoindata" preferences file: an on/off switch, a
 * currency choice, an amount and a time value. onCreate first copies the stored values into the
 * views, then attaches listeners that save the switch and spinner as soon as they change, then
 * sizes four views from the screen width. The two text fields are saved only in onPause. The
 * options menu opens About or Settings, or returns to MainActivity.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import common.app.view.util.ViewUtils;

public class Bitcoin extends AppCompatActivity {
    /**
     * Fields are assigned in onCreate and read again in onPause, so onPause depends on onCreate
     * having run.
     */
    public TextView bitcoinLabel1, bitcoinLabel2;
    public Switch bitcoinSwitch;
    public Spinner currencySpinner;
    public EditText btcAmountInput, bitcoinTimeInput;

    // Converts a dp value to pixels
    public final int toPixels(Context context, float dp) {
        float result = ViewUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dp);
        return (int) result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bitcoin);
        bitcoinSwitch = findViewById(R.id.bitcoinswitch1);
        bitcoinLabel1 = findViewById(R.id.bitcointextview1);
        btcAmountInput = findViewById(R.id.bitcoinedittext1);
        currencySpinner = findViewById(R.id.bitcoinspinner);
        bitcoinLabel2 = findViewById(R.id.bitcointextview3);
        bitcoinTimeInput = findViewById(R.id.bitcoinedittext2);

        SharedPreferences shareddata = Bitcoin.this.getSharedPreferences("bitcoindata", MODE_PRIVATE);
        String btcamount = shareddata.getString("BTCnum", "");
        // The time defaults to "0" so the field is never blank on first launch, which matches what
        // onPause stores for an empty field.
        String bitcointime = shareddata.getString("bitcointime", "0");
        // The switch state is stored as an int, 1 for on and 0 for off; any value other than 1
        // shows the switch as off.
        int checked = shareddata.getInt("Checked", 0);
        int currency = shareddata.getInt("bitcoinspinner", 0);
        currencySpinner.setSelection(currency);
        // The stored state is applied before the listener below is attached, so restoring it does
        // not trigger a write back to preferences.
        if (checked == 1) bitcoinSwitch.setChecked(true); else bitcoinSwitch.setChecked(false);
        btcAmountInput.setText(btcamount);
        bitcoinTimeInput.setText(bitcointime);
        // Each toggle is saved at once with apply, which writes asynchronously. It does not wait
        // for onPause, so the switch state persists even if the text fields are never saved.
        bitcoinSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences.Editor shared = Bitcoin.this.getSharedPreferences("bitcoindata", MODE_PRIVATE).edit();
                    shared.putInt("Checked", 1);
                    shared.apply();
                } else {
                    SharedPreferences.Editor shared = Bitcoin.this.getSharedPreferences("bitcoindata", MODE_PRIVATE).edit();
                    shared.putInt("Checked", 0);
                    shared.apply();
                }
            }
        });
        // The spinner position index is stored, not the item text, so reordering the spinner
        // entries changes what a saved value means.
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor shared = Bitcoin.this.getSharedPreferences("bitcoindata", MODE_PRIVATE).edit();
                shared.putInt("bitcoinspinner", position);
                shared.apply();
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Screen width in dp, truncated to an int. For example, 1080 px at density 2.75 gives 392.
        int screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // These casts require each view's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams lp_label1 = (ConstraintLayout.LayoutParams) bitcoinLabel1.getLayoutParams();
        ConstraintLayout.LayoutParams lp_amount = (ConstraintLayout.LayoutParams) btcAmountInput.getLayoutParams();
        ConstraintLayout.LayoutParams lp_label2 = (ConstraintLayout.LayoutParams) bitcoinLabel2.getLayoutParams();
        ConstraintLayout.LayoutParams lp_time = (ConstraintLayout.LayoutParams) bitcoinTimeInput.getLayoutParams();

        // Integer division runs before the multiply. With 392 dp, 392 / 3 * 2 gives 260 for the
        // labels and 392 / 4 gives 98 for the inputs; 392 * 2 / 3 would give 261.
        lp_label1.width = toPixels(this, screenWidthDp / 3 * 2);
        lp_amount.width = toPixels(this, screenWidthDp / 4);
        lp_label2.width = toPixels(this, screenWidthDp / 3 * 2);
        lp_time.width = toPixels(this, screenWidthDp / 4);

        // The edited params are set back on each view so the new widths take effect in the next
        // layout pass.
        bitcoinLabel1.setLayoutParams(lp_label1);
        btcAmountInput.setLayoutParams(lp_amount);
        bitcoinLabel2.setLayoutParams(lp_label2);
        bitcoinTimeInput.setLayoutParams(lp_time);
    }
    public boolean onCreateOptionsMenu (Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }
    /**
     * Any item, handled or not, falls through to the superclass result.
     */
    public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {
            case R.id.About:
                Intent intent = new Intent(this, About.class);
                startActivity(intent);
                break;
            case R.id.Settings:
                Intent intent2 = new Intent(this, Settings.class);
                startActivity(intent2);
                break;
            case R.id.backhome:
                Intent intent3 = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and
                // closes the activities above it, instead of stacking a new copy.
                intent3 = intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * An empty time field is replaced with "0" before saving, so the stored "bitcointime" is never
     * empty. The amount is handed to ViewUtils.putText under "BTCnum", and everything is committed
     * with one apply.
     */
    public void onPause () {
        super.onPause();
        if (ViewUtils.textEquals(bitcoinTimeInput, "")) {
            bitcoinTimeInput.setText("0");
        }
        SharedPreferences.Editor shared = getSharedPreferences("bitcoindata", MODE_PRIVATE).edit();
        ViewUtils.putText(btcAmountInput, shared, "BTCnum");
        shared.putString("bitcointime", bitcoinTimeInput.getText().toString());
        shared.apply();
    }
}
