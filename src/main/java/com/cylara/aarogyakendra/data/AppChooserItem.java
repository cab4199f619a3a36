/*
 * The fields are public and unchecked, so each one stays null until the code that builds the item
 * assigns it.
 */
package com.cylara.aarogyakendra.data;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One app offered in the crop chooser: its label, its icon and the intent that starts it.
 */
public class AppChooserItem {
    public CharSequence label;
    public Drawable icon;
    public Intent intent;
}
