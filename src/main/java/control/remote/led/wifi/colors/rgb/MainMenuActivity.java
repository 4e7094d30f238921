package control.remote.led.wifi.colors.rgb;

import android.support.v7.app.AppCompatActivity;

/**
 * The main menu, which a tutorial step's back button returns to.
 */
public class MainMenuActivity extends AppCompatActivity {
}
