/*
 * Builds one sliding-menu row entirely in code: a clickable horizontal LinearLayout with a square
 * icon and a white 16sp title, all sized from one 10dp unit.
 */
package com.cylara.aarogyakendra.menu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One clickable row of the sliding menu: an icon and a title.
 */
public class MenuItem extends LinearLayout {

    public MenuItem(Context context, int icon, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // 10dp converted to pixels for this screen's density. It serves as the row padding and as
        // the gap before the title, and tripled it becomes the icon size.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        // The icon box is three units square, for example 30px at density 1 or 60px at density 2,
        // whatever size the drawable itself has.
        addView(iconView, new LayoutParams(pad * 3, pad * 3));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setPadding(pad, 0, 0, 0);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
