// Stand-in for the ad service's request that AdView.loadAd takes.
package com.google.android.gms.ads;

public class AdRequest {
}
