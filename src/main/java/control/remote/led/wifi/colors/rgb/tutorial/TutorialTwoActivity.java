/*
 * The second tutorial screen. It works the same way as the other tutorial steps: its button shows
 * a ready interstitial or moves straight on to TutorialThreeActivity. The Facebook interstitial is
 * requested in onCreate, and an AdMob one is created only when Facebook reports an error. A shown
 * ad hands navigation to its close callback, which starts step three and finishes this activity.
 * Back jumps to the main menu in a fresh task, and onDestroy releases the Facebook ad.
 */
package control.remote.led.wifi.colors.rgb.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import control.remote.led.wifi.colors.rgb.AdConfig;
import control.remote.led.wifi.colors.rgb.MainMenuActivity;
import control.remote.led.wifi.colors.rgb.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class TutorialTwoActivity extends AppCompatActivity {
    /**
     * Stays null unless the Facebook ad reports an error; a null value makes the button navigate
     * directly.
     */
    private InterstitialAd adMobInterstitial;
    /**
     * Set by loadFacebookAd in onCreate, before any click can happen.
     */
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    private void setUpNextButton() {

        FancyButton btn = findViewById(R.id.btntutorial);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The catch also opens step three, so an ad call that throws cannot trap the user
                // on this screen.
                try {
                    // A shown ad moves on to the next screen when it is dismissed
                    if (facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                        return;
                    } else if (adMobInterstitial == null) {
                        Intent intent = new Intent(getApplicationContext(),
                                TutorialThreeActivity.class);
                        startActivity(intent);
                    } else if (adMobInterstitial.isLoaded()) {
                        adMobInterstitial.show();
                        return;
                    } else {
                        Intent intent = new Intent(getApplicationContext(),
                                TutorialThreeActivity.class);
                        startActivity(intent);
                    }
                    // Only the direct-navigation branches reach this; after a show call, finishing
                    // happens when the ad closes.
                    finish();
                } catch (Exception e) {
                    Intent intent = new Intent(getApplicationContext(),
                            TutorialThreeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void loadFacebookAd() {
        // Reads this step's Facebook placement id from the AdConfig singleton.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, AdConfig.getInstance().tutorialTwoFacebookId);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Navigation after a Facebook ad happens here rather than in the click handler.
                Intent intent = new Intent(getBaseContext(), TutorialThreeActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to AdMob when the Facebook ad fails
                loadAdMobAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        facebookInterstitial.loadAd();
    }

    private void loadAdMobAd() {
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(AdConfig.getInstance().tutorialTwoAdMobId);
        // A failed AdMob load is ignored, so isLoaded returns false and a press moves on without
        // an ad.
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getBaseContext(), TutorialThreeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Loaded right away so the fallback can be shown on the next button press.
        requestAdMobAd();
    }

    private void requestAdMobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
        // The combined flags start the main menu as the root of a new task, dropping this tutorial
        // from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which is required for window features to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_tutorial_two);

        // Creating the Facebook ad before wiring the button keeps facebookInterstitial non-null
        // inside onClick.
        loadFacebookAd();
        setUpNextButton();
    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook ad whenever the activity is destroyed, whether by back, a direct
        // move or an ad's dismissal.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }
}
