package xyz.torrirel.deskclock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The desk display that the launch button opens.
 */
public class Screen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
    }
}
