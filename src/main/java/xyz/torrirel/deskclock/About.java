package xyz.torrirel.deskclock;

import android.os.Bundle;

import b.b.k.h;

public class About extends h {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the layout only; no views are looked up or wired here.
        setContentView(R.layout.activity_about);
    }
}
