/*
 * Lets a floating FrameLayout be dragged while still treating a tap as a click. It intercepts
 * every touch, so its children never get touch events. A move past the system touch slop starts a
 * drag that shifts the view's translation, and on release performClick fires only if no drag
 * happened.
 */
package com.veltaria.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating layout that the user can drag; a touch that doesn't move is a click.
 */
public class DragFloatView extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates don't shift as the view's own translation changes.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once a drag has started, every move counts. Before that, a move must pass
                // touchSlop on one axis: with a slop of 8, dx 5 keeps waiting and dx 9 starts the
                // drag.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    // Moving the anchor to this point makes the next dx relative to this event
                    // instead of to the down point.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
