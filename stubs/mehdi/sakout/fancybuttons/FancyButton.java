// Stand-in for the FancyButtons library's FancyButton (served by no registry here): a plain text button.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FancyButton extends TextView {
    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
