/*
 * A single shared instance holds the Facebook placement ids and AdMob unit ids for tutorial steps
 * two and ten. The fields are public and writable, so a caller can replace them at run time.
 */
package control.remote.led.wifi.colors.rgb;

/**
 * The ad placement ids of the tutorial steps. Replace the placeholders with the real ids.
 */
public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public String tutorialTwoFacebookId = "YOUR_TUTORIAL_TWO_FACEBOOK_PLACEMENT_ID";
    public String tutorialTwoAdMobId = "YOUR_TUTORIAL_TWO_ADMOB_AD_UNIT_ID";
    public String tutorialTenFacebookId = "YOUR_TUTORIAL_TEN_FACEBOOK_PLACEMENT_ID";
    public String tutorialTenAdMobId = "YOUR_TUTORIAL_TEN_ADMOB_AD_UNIT_ID";

    public static AdConfig getInstance() {
        return INSTANCE;
    }
}
