/*
 * Behaves exactly like the platform Switch; the two constructors only forward, one for creation in
 * code and one for inflation from layout XML.
 */
package adtv.ilinkedtech.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off switch, e.g. the login screen's remember-password choice.
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
