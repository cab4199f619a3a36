/*
 * Moves an activity's root content into this FrameLayout, which also holds two hidden, scrollable
 * item columns, one per side. It then animates the content aside to uncover one column.
 * attachToActivity must run before any toggle, close or touch, because all of them use the content
 * view it takes from the decor view. open and close flip the shared opened flag, show or hide the
 * columns and notify the optional MenuListener. dispatchTouchEvent turns horizontal swipes, and
 * taps on the shrunken content, into those same calls.
 */
package com.cylara.aarogyakendra.menu;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cylara.aarogyakendra.R;

/**
 * A menu that slides in from the side of an activity: the activity's content shrinks and moves
 * aside, uncovering the menu items added to that side. Direction 0 is the left side, 1 the right.
 */
public class SlidingMenu extends FrameLayout {

    public interface MenuListener {
        void onMenuOpened();

        void onMenuClosed();
    }

    /**
     * Both arrays are indexed by direction (0 left, 1 right); each side's ScrollView wraps the
     * LinearLayout that collects that side's items.
     */
    private final ScrollView[] sides = new ScrollView[2];
    private final LinearLayout[] itemLists = new LinearLayout[2];
    /**
     * A true entry only stops swipes from opening that side; toggleMenu still opens it.
     */
    private final boolean[] swipeDisabled = new boolean[2];
    private View content;
    private MenuListener menuListener;
    private float scaleValue = 0.5f;
    private boolean opened;
    private float downX, downY;
    /**
     * consumingGesture keeps the current touch stream from the children. closeOnUp records that
     * the gesture began on the shrunken content while the menu was open.
     */
    private boolean consumingGesture, closeOnUp;
    /**
     * Scaled for the screen density; a swipe has to travel three times this distance.
     */
    private final int touchSlop;

    public SlidingMenu(Activity activity) {
        super(activity);
        setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        for (int direction = 0; direction < 2; direction++) {
            itemLists[direction] = new LinearLayout(activity);
            itemLists[direction].setOrientation(LinearLayout.VERTICAL);
            sides[direction] = new ScrollView(activity);
            sides[direction].addView(itemLists[direction]);
            sides[direction].setVisibility(GONE);
            // The sides are added before the content, which attachToActivity adds later, so the
            // content draws on top of them.
            addView(sides[direction], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    (direction == 0 ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL));
        }
    }

    /** Puts the menu under the activity's content, which then lies on top of the menu. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view's first child is the activity's content. It must be removed from the
        // decor before addView, because a view that still has a parent cannot be added to another.
        content = decor.getChildAt(0);
        decor.removeViewAt(0);
        addView(content);
        // Index 0 puts this layout where the content used to be, filling the window.
        decor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /** The size the content shrinks to while the menu is open (1 = not at all). */
    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    /**
     * direction must be 0 or 1; any other value is outside the arrays.
     */
    public void addMenuItem(MenuItem item, int direction) {
        itemLists[direction].addView(item);
    }

    public void setSwipeDirectionDisable(int direction) {
        swipeDisabled[direction] = true;
    }

    /**
     * While open, any direction just closes the menu.
     */
    public void toggleMenu(int direction) {
        if (opened) {
            close();
        } else {
            open(direction);
        }
    }

    private void open(int direction) {
        sides[direction].setVisibility(VISIBLE);
        // Only the chosen side shows; the other may still be visible from a close whose animation
        // has not ended.
        sides[1 - direction].setVisibility(GONE);
        // the shrunken content's near edge comes to 60% of the width
        float shift = getWidth() * (0.1f + scaleValue / 2);
        // Example: width 1000 and scale 0.5 give a shift of 350. The 500-wide content is scaled
        // about its centre, so its left edge sits at 250, and the shift moves it to 600.
        content.animate().scaleX(scaleValue).scaleY(scaleValue).translationX(direction == 0 ? shift : -shift).setDuration(250).start();
        opened = true;
        if (menuListener != null) {
            menuListener.onMenuOpened();
        }
    }

    public void close() {
        if (!opened) {
            return;
        }
        opened = false;
        content.animate().scaleX(1f).scaleY(1f).translationX(0f).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The menu may have reopened during the 250ms animation; hiding the sides then
                // would blank the side that was just opened.
                if (!opened) {
                    sides[0].setVisibility(GONE);
                    sides[1].setVisibility(GONE);
                }
            }
        }).start();
        // Listeners hear of the close at once, before the animation ends.
        if (menuListener != null) {
            menuListener.onMenuClosed();
        }
    }

    /**
     * Handles the swipes that open and close the menu and a tap on the shrunken content (which
     * closes it); every other touch goes on to the menu items or the activity's content.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                Rect contentRect = new Rect();
                content.getHitRect(contentRect);
                // The hit rect follows the content's current scale and shift. A down on it while
                // open is claimed whole: no event of the gesture reaches the content, and the up
                // closes the menu.
                closeOnUp = opened && contentRect.contains((int) downX, (int) downY);
                consumingGesture = closeOnUp;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The movement counts as a swipe once horizontal travel exceeds three touch slops
                // (a slop of 24px needs more than 72px) and beats vertical travel. The
                // consumingGesture check makes it fire once per gesture.
                if (!consumingGesture && Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    // A rightward swipe (positive dx) opens the left side.
                    int direction = dx > 0 ? 0 : 1;
                    // While open, a swipe in either direction closes.
                    if (opened) {
                        close();
                    } else if (!swipeDisabled[direction] && itemLists[direction].getChildCount() > 0) {
                        open(direction);
                    } else {
                        // With the side disabled or empty, the gesture is not claimed and keeps
                        // flowing to the children.
                        break;
                    }
                    consumingGesture = true;
                    closeOnUp = false;
                    // Children that saw the down get a cancel, so a row or content view does not
                    // finish a click or stay pressed.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (closeOnUp) {
                    close();
                }
                // The up of a claimed gesture is swallowed and the flag reset for the next one.
                if (consumingGesture) {
                    consumingGesture = false;
                    return true;
                }
                break;
        }
        return consumingGesture || super.dispatchTouchEvent(ev);
    }
}
