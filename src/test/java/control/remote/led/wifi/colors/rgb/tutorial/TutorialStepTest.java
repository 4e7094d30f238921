/*
 * Each test runs twice: once for step Two, whose next step is Three, and once for Ten, whose next
 * step is Eleven. The step's activity class is looked up by reflection from its name. start writes
 * the step's two ad ids into the shared AdConfig before building the activity; an empty id makes
 * the matching stub ad fail. The stub ads answer only through tasks posted to the main looper, so
 * a test idles that looper to let a shown ad close. Each test then checks which activity was
 * started and that the step is finishing.
 */
package control.remote.led.wifi.colors.rgb.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import control.remote.led.wifi.colors.rgb.AdConfig;
import control.remote.led.wifi.colors.rgb.MainMenuActivity;
import control.remote.led.wifi.colors.rgb.R;

import java.util.Arrays;
import java.util.Collection;

import mehdi.sakout.fancybuttons.FancyButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The jobs of a tutorial step, for steps two and ten, each started as Android starts it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TutorialStepTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> steps() {
        // Each row holds a step name and the name of the step its next button opens; the {0} in
        // the name puts the step name in each run's title.
        return Arrays.asList(new Object[][] {{"Two", "Three"}, {"Ten", "Eleven"}});
    }

    private final String step;
    private final String next;
    /**
     * The controller is kept so that destroyReleasesTheFacebookAd can drive the same activity
     * through pause, stop and destroy.
     */
    private ActivityController<? extends AppCompatActivity> controller;

    public TutorialStepTest(String step, String next) {
        this.step = step;
        this.next = next;
    }

    private AppCompatActivity start(String facebookId, String adMobId) throws Exception {
        AdConfig config = AdConfig.getInstance();
        // getField needs the exact public field name, so step "Two" gives tutorialTwoFacebookId.
        // The singleton keeps these values between tests, so every test sets both ids.
        AdConfig.class.getField("tutorial" + step + "FacebookId").set(config, facebookId);
        AdConfig.class.getField("tutorial" + step + "AdMobId").set(config, adMobId);
        controller = Robolectric.buildActivity(activityClass(step)).setup();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends AppCompatActivity> activityClass(String name) throws Exception {
        // Class.forName throws when no such class exists, so every step named in steps() needs a
        // TutorialXActivity in this package.
        return (Class<? extends AppCompatActivity>) Class.forName(
                "control.remote.led.wifi.colors.rgb.tutorial.Tutorial" + name + "Activity");
    }

    /** Clicks next; nothing opens until the shown ad's answer comes, then the next step does. */
    private void nextOpensAfterTheAd(AppCompatActivity activity) throws Exception {
        activity.findViewById(R.id.btntutorial).performClick();
        // Right after the click the ad's answer is still a posted task, so nothing has started and
        // the step is not finishing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // Idling runs the posted display and dismissal, or the AdMob close, and that handler
        // starts the next step.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(activity, activityClass(next));
    }

    private static void assertOpened(AppCompatActivity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensFullScreenAndNextShowsTheLoadedFacebookAd() throws Exception {
        AppCompatActivity activity = start("facebook-placement", "admob-unit");

        assertFalse(activity.getSupportActionBar().isShowing());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        FancyButton button = activity.findViewById(R.id.btntutorial);
        assertEquals("Next", button.getText().toString());
        nextOpensAfterTheAd(activity);
    }

    @Test
    public void facebookErrorFallsBackToAdMobWhoseClosingOpensTheNextStep() throws Exception {
        // The empty Facebook id makes its stub call onError, so the AdMob ad, which did load, is
        // the one shown.
        nextOpensAfterTheAd(start("", "admob-unit"));
    }

    @Test
    public void withBothAdsFailedNextOpensTheNextStepAtOnce() throws Exception {
        AppCompatActivity activity = start("", "");
        activity.findViewById(R.id.btntutorial).performClick();
        // There is no idle here: with neither ad loaded, the click starts the next step at once.
        assertOpened(activity, activityClass(next));
    }

    @Test
    public void backOpensTheMainMenuOverAClearedTask() throws Exception {
        AppCompatActivity activity = start("facebook-placement", "admob-unit");
        activity.onBackPressed();
        // peekNextStartedActivity leaves the intent in place, so assertOpened can still take it.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // The flags must equal exactly these two, so any added flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertOpened(activity, MainMenuActivity.class);
    }

    @Test
    public void destroyReleasesTheFacebookAd() throws Exception {
        AppCompatActivity activity = start("facebook-placement", "admob-unit");
        // Destroying the activity reaches the stub's destroy, which clears both the loaded state
        // and the listener.
        controller.pause().stop().destroy();
        // With its ad released, next no longer shows it and opens the next step at once.
        activity.findViewById(R.id.btntutorial).performClick();
        assertOpened(activity, activityClass(next));
    }
}
