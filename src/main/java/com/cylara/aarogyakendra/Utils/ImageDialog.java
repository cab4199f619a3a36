/*
 * Builds a new title-less Dialog around an ImageView on each call. The click listener captures the
 * dialog, so a tap on the picture dismisses it, and setCancelable lets Back close it.
 */
package com.cylara.aarogyakendra.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * Shows a picture in a dialog; a tap on the picture or outside it closes the dialog.
 */
public class ImageDialog {

    public void showImageDialog(Context context, Drawable drawable) {
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageDrawable(drawable);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
    }
}
