package xyz.torrirel.deskclock;

import android.os.Bundle;

import b.b.k.h;

/**
 * Shows only the donation layout. It has no menu, stored state or listeners.
 */
public class Donation extends h {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation);
    }
}
