/*
 * Renders to a PNG file the sign-in screen that the app reaches from its splash. The 2 s idle
 * covers the splash delay. Robolectric does not launch the Intent the splash starts, so
 * LoginActivity is built separately and idled until it is laid out.
 */
package com.cylara.aarogyakendra.screens;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B test -Dtest=StartScreenshot): starts the app with the
 * stand-in server up, lets the splash hand over to the sign-in screen and writes that screen to
 * target/sign-in.png. Not one of the tests `mvn test` runs by itself: drawing needs Robolectric's
 * native graphics, which it ships for x86-64 Linux, macOS and Windows only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenshot {

    @Test
    public void splashHandsOverToSignIn() throws Exception {
        Jobs.server();
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("LoginActivity", Jobs.started());
        View screen = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
        shadowOf(getMainLooper()).idle();
        // 360 by 640 dp at xhdpi's density of 2 make a 720 by 1280 pixel screen. A view not yet
        // laid out would give zero sizes, which createBitmap refuses.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist there.
        try (OutputStream out = new FileOutputStream("target/sign-in.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
