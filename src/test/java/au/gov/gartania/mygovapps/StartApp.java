package au.gov.gartania.mygovapps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric on a landscape tablet screen, prints what the screen shows and
 * writes a PNG of it. Run by `mvn -q test -Dtest=StartApp`; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void showScreen() throws Exception {
		GovActivity activity = AppTest.start().get();
		View screen = activity.getWindow().getDecorView();
		System.out.println("Title:     " + activity.getActionBar().getTitle());
		System.out.println("Subtitle:  " + activity.getActionBar().getSubtitle());
		System.out.println("Side pane: " + texts(sidePane(activity)));
		WebView page = (WebView) activity.findViewById(ViewIds.contentview);
		// Robolectric's WebView renders no page, so the last loaded URL is what identifies the
		// content.
		System.out.println("Content:   " + shadowOf(page).getLastLoadedUrl());

		// createBitmap throws if the decor view has zero width or height, so the activity must
		// already be laid out by this point.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// This draws real pixels only because the class runs in NATIVE graphics mode.
		screen.draw(new Canvas(bitmap));
		File png = new File("target/screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen:    " + png);
	}
}
