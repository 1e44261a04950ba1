// Stand-in for Google Play services Maps' OnMapReadyCallback (the real map renderer needs Play
// services): a plain stand-in that lets the project's code run. The parameter carries no
// nullability annotation, so both `GoogleMap?` and `GoogleMap` overrides compile.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
