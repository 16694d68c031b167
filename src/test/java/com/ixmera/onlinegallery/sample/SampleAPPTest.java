/*
 * Drives the home screen and the gallery under Robolectric. Each test builds a fresh home and
 * checks its category cells, the log lines from its ad and analytics calls, or the intent a tap
 * sends. The last test serves one cover from a local HTTP server used as proxy and checks that
 * only that cell gets a picture.
 */
package com.ixmera.onlinegallery.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.GridView;
import android.widget.TextView;

import com.ixmera.onlinegallery.GalleryThumbActivity;
import com.ixmera.onlinegallery.model.Category;
import com.ixmera.onlinegallery.model.Image;
import com.ixmera.onlinegallery.themes.Themes;
import com.newspaper.press.covers.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SampleAPPTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from its own home screen.
     */
    private final SampleAPP home = start();

    private static SampleAPP start() {
        // The clock is pinned before the home is built, so anything it derives from the time is
        // the same on each run.
        SystemClock.setCurrentTimeMillis(1772712000000L); // 2026-03-05 12:00 UTC
        return Robolectric.buildActivity(SampleAPP.class).setup().get();
    }

    /**
     * Asks the adapter for a fresh view instead of reading what the grid has laid out.
     */
    private static String text(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid)).getText().toString();
    }

    @Test
    public void homeShowsCategoriesAdsAndAnalytics() {
        assertEquals("Newspapers", home.categoryTitle.getText().toString());
        assertEquals(3, home.grid.getCount());
        assertEquals("Spain", text(home.grid, 0));
        assertEquals("Germany", text(home.grid, 1));
        assertEquals("UK", text(home.grid, 2));
        StringBuilder log = new StringBuilder();
        // Joining tag and message with a space lets one search match both, as "InterstitialAd"
        // followed by "shown".
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) log.append(item.tag).append(' ').append(item.msg).append('\n');
        assertTrue(log.toString().contains("InterstitialAd shown"));
        assertTrue(log.toString().contains("AdView banner loaded"));
        assertTrue(log.toString().contains("EasyTracker start"));
    }

    @Test
    public void tapHandsTheCategoryOnAfterTheAnimation() {
        // Position 1 is the second cell, Germany in the order checked above.
        Intent intent = Launch.tap(home, 1);
        assertEquals(GalleryThumbActivity.class.getName(), intent.getComponent().getClassName());
        Category category = (Category) intent.getSerializableExtra(home.getString(R.string.category));
        assertEquals("Germany", category.getName());
        String path = category.getImages().get(0).getPath();
        // Either ending passes, so the check holds whichever of the two paths the first image has.
        assertTrue(path, path.endsWith("/germany/portada_taz20260305.png") || path.endsWith("/fijas/nit.png"));
        assertEquals(Themes.THEME1, intent.getIntExtra(home.getString(R.string.THEME), 0));
        assertEquals("Newspapers", intent.getStringExtra(home.getString(R.string.TITLE_NAME)));
    }

    @Test
    public void coversShowWhatIsServedAndNamesForTheRest() throws Exception {
        Intent intent = Launch.tap(home, 1);
        List<Image> images = ((Category) intent.getSerializableExtra(home.getString(R.string.category))).getImages();
        String served = images.get(0).getPath();
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/germany.png"));
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Through a proxy the request line carries the whole URL, so the raw URI can be
            // compared with the full path.
            boolean found = exchange.getRequestURI().toString().equals(served);
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        // These properties send every plain-http fetch in this JVM, the activity's included, to
        // the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        try {
            GalleryThumbActivity gallery = Robolectric.buildActivity(GalleryThumbActivity.class, intent).setup().get();
            Launch.awaitCovers();
            GridView grid = gallery.findViewById(R.id.grid);
            assertEquals(images.size(), grid.getCount());
            for (int i = 0; i < images.size(); i++) {
                TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
                assertEquals(images.get(i).getName(), cell.getText().toString());
                // A picture must appear exactly where the path is the served one; every other cell
                // keeps only its name.
                assertEquals(images.get(i).getPath().equals(served), cell.getCompoundDrawables()[1] != null);
            }
        } finally {
            System.clearProperty("http.proxyHost");
            server.stop(0);
        }
    }
}
