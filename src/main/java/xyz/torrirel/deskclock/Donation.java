/*
 * Shows the activity_donation layout, with no further setup or state.
 */
package xyz.torrirel.deskclock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Donation extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation);
    }
}
