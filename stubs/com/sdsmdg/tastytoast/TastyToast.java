package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the TastyToast library (not served): shows the text as a plain Toast; the type
 * (success, confusing, ...) is not drawn.
 */
public class TastyToast {
    /**
     * Of the library's constants, only LENGTH_LONG and SUCCESS are defined here.
     */
    public static final int LENGTH_LONG = 1;
    public static final int SUCCESS = 1;

    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
