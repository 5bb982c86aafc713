// Stand-in for the design library's FloatingActionButton; a platform ImageButton, round in the
// theme's accent colour unless the layout gives it a background.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Reads no design-library attribute such as fabSize or app:backgroundTint; only android:background
 * turns off the accent oval.
 */
public class FloatingActionButton extends ImageButton {

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            TypedArray values = context.obtainStyledAttributes(
                    new int[] {android.R.attr.colorAccent});
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(values.getColor(0, Color.DKGRAY));
            values.recycle();
            setBackground(background);
            setElevation(6 * getResources().getDisplayMetrics().density);
        }
    }
}
