// Stand-in for the AdMob SDK's AdView (the ad service is not rebuilt here): an empty banner slot of
// the ad size that keeps its ad unit id and the request it was given, and sends nothing anywhere.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** With no ad service the request never completes, so once given it stays loading. */
    public boolean isLoading() {
        return request != null;
    }
}
