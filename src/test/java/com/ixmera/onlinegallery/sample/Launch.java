package com.ixmera.onlinegallery.sample;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.GridView;
import android.widget.TextView;

import com.ixmera.onlinegallery.GalleryThumbActivity;
import com.newspaper.press.covers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

/** Starts the app as Android would and prints what the screen shows; -Dtap=N taps cell N. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Activity activity = Robolectric.buildActivity(SampleAPP.class).setup().get();
        String tap = System.getProperty("tap");
        if (tap != null) {
            activity = Robolectric.buildActivity(GalleryThumbActivity.class, tap(activity, Integer.parseInt(tap))).setup().get();
            awaitCovers();
        }
        System.out.println(((TextView) activity.findViewById(R.id.category_title)).getText());
        GridView grid = activity.findViewById(R.id.grid);
        for (int i = 0; i < grid.getCount(); i++) {
            TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
            System.out.println(i + ": " + cell.getText() + (cell.getCompoundDrawables()[1] == null ? "" : " (picture)"));
        }
    }

    /** Taps grid cell n, runs past the zoom-out animation and returns the intent the app sent. */
    public static Intent tap(Activity home, int n) {
        GridView grid = home.findViewById(R.id.grid);
        grid.performItemClick(grid.getAdapter().getView(n, null, grid), n, n);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(home).getNextStartedActivity();
    }

    /** Waits for the covers' fetches to end and shows what they posted to the main thread. */
    public static void awaitCovers() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        while (pool.getCompletedTaskCount() < pool.getTaskCount()) Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
