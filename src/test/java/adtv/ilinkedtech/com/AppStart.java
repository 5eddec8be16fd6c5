/*
 * Drives the app the way a device launch would, then dumps what the first screen shows. The only
 * assertion is that the PNG could be written.
 */
package adtv.ilinkedtech.com;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test (surefire's default includes skip it): boots MainApp from the manifest in
 * Robolectric, points the app at a back-end stand-in through its website setting, opens the
 * manifest's launcher activity, prints the screen's visible texts and saves target/screen.png.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {
    @Test
    public void run() throws Exception {
        pointAppAtBackend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is resolved from the manifest at run time, so the start follows whatever
        // activity the manifest marks as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Drawing must wait for layout, because Bitmap.createBitmap refuses a zero width or
        // height.
        waitFor("the first frame", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.getWindow().getDecorView().getWidth() > 0;
            }
        });
        View decor = activity.getWindow().getDecorView();
        System.out.println("Back end (stand-in): " + backend.url());
        System.out.println("Screen " + launcher.getSimpleName() + ":\n" + visibleTexts(decor));
        // ARGB_8888 keeps full colour and alpha at the decor view's measured size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false if the PNG could not be written, and that fails the run.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
