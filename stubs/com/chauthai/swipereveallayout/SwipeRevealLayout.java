// Stands in for chauthai's SwipeRevealLayout (not served): a row whose first child (the actions) lies
// under the second (the main view); open() moves the main view aside to show them, close() puts it back.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private boolean opened;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open(boolean animation) {
        opened = true;
        View main = getChildAt(getChildCount() - 1), actions = getChildAt(0);
        if (main != null && actions != null && main != actions) main.setTranslationX(-actions.getWidth());
    }

    public void close(boolean animation) {
        opened = false;
        View main = getChildAt(getChildCount() - 1);
        if (main != null) main.setTranslationX(0);
    }

    public boolean isOpened() {
        return opened;
    }
}
