/*
 * A text view that always draws in the modernsans asset font, because each of the three
 * constructors, from code or from layout inflation, ends by calling applyFont.
 */
package com.cylara.aarogyakendra.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CustomTextViewHeading extends TextView {

    public CustomTextViewHeading(Context context) {
        super(context);
        applyFont();
    }

    public CustomTextViewHeading(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomTextViewHeading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

   /**
    * Runs once per instance, and a font file missing from assets makes createFromAsset throw while
    * the view is being built.
    */
   private void applyFont() {
          Typeface font = Typeface.createFromAsset(this.getContext().getAssets(),"fonts/modernsans.ttf");
         this.setTypeface(font, Typeface.NORMAL);

    }
}
