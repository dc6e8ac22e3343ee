package rus.uzb.razgovornik;

import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Base activity that shows the AdMob banner for ConfigFile.ADMOB_WALL_ID.
 */
public class AdsActivity extends AppCompatActivity {

    /**
     * Puts a banner into the container and loads an ad request into it.
     */
    protected void initAds(ViewGroup container) {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(ConfigFile.ADMOB_WALL_ID);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
