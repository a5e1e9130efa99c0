/*
 * Tracks the soft keyboard from the bottom coordinate passed to each layout. The first layout
 * records the base bottom and reports -1. After that, the base only grows to the tallest bottom
 * seen. A bottom below the base reports -3, and getting back to the base after that reports -2.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyboardListenRelativeLayout extends RelativeLayout {
    private static final String TAG = KeyboardListenRelativeLayout.class.getSimpleName();

    private int baseHeight;
    private boolean keyboardShown;
    private boolean initialized;

    private KeyboardStateListener listener;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!initialized) {
            initialized = true;
            baseHeight = b;
            if (null != listener) {
                listener.onKeyboardStateChanged(-1);
            }
        } else {
            // Example: a first bottom of 1100 followed by 1800 raises the base to 1800, so a later
            // 1100 counts as the keyboard showing.
            baseHeight = baseHeight < b ? b : baseHeight;
        }
        // a layout bottom smaller than the tallest seen so far means the keyboard is showing
        if (initialized && baseHeight > b) {
            // Sent on every layout while the bottom stays below the base, not just on the first
            // shrink.
            keyboardShown = true;
            if (null != listener) {
                listener.onKeyboardStateChanged(-3);
            }
        }

        // Fires only after a shrink was seen, so a layout at the base with no keyboard shown stays
        // silent. Example: base 1800, bottom 1100 sends -3, then bottom 1800 sends -2.
        if (initialized && keyboardShown && baseHeight == b) {
            keyboardShown = false;
            if (null != listener) {
                listener.onKeyboardStateChanged(-2);
            }
        }
    }

    /**
     * A listener set after the first layout never receives the -1 call.
     */
    public void setOnKeyboardStateChangedListener(KeyboardStateListener l) {
        listener = l;
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
