package control.remote.led.wifi.colors.rgb.tutorial;

import android.support.v7.app.AppCompatActivity;

/**
 * The tutorial step that follows the previous step's next button.
 */
public class TutorialThreeActivity extends AppCompatActivity {
}
