package com.sylavel.pdl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (mvn -B -Pstart test): the server stand-in, the app from its launcher, the texts of
 * the Main screen, and target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StubServer server = AppHarness.server();
        System.out.println("server stand-in: " + server.getBaseUrl());
        Activity main = AppHarness.launch().get();
        View decor = main.getWindow().getDecorView();
        // The wait lasts while any shown text still reads 正在刷新…, that is, until the home tab's
        // load has ended.
        AppHarness.waitUntil("the home tab's banners and goods", () -> !AppHarness.texts(decor).contains("正在刷新…"));
        System.out.println("== " + main.getClass().getSimpleName());
        for (String text : AppHarness.texts(decor)) {
            System.out.println(text);
        }
        // The decor has a size only after the layout that setup triggers. The NATIVE graphics mode
        // is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
