package component.imagepicker.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import component.imagepicker.zoom.CheckView;

/**
 * The "original image" radio mark: drawn as the picker's check mark, a ring filled when checked.
 */
public class CheckRadioView extends CheckView {
    public CheckRadioView(Context context) {
        this(context, null);
    }

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
