/*
 * Base class for the app's Robolectric tests. Before each test it starts a local API server and
 * points MyApplication.getBaseUrl at it through the api.base.url property. After each test it
 * stops the server, clears the property, ends image loading and resets MyApplication's static
 * playback state. Subclasses call launch or launchSignedIn and then drive the app with idleUntil.
 * They check results through the navigation destination, fragments, dialogs and list rows.
 */
package com.evranix.masterPackage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.common.PrefsHelper;
import app.playlist.dialog.NoInternetDialogFragment;
import stubs.api.ApiStandIn;

/** Starts the API stand-in on 127.0.0.1, points the app at it and drives the app through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiStandIn api;
    /**
     * Null until launch() runs; each launch replaces both the controller and the activity.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApi() {
        // a device in English: the app's own locale switch sets the JVM default, which outlives a test
        java.util.Locale.setDefault(java.util.Locale.US);
        api = ApiStandIn.start(0);
        // Must be set before launch(), and getBaseUrl reads this property on every call.
        System.setProperty("api.base.url", api.baseUrl());
    }

    @After
    public void stopApi() {
        api.stop();
        // With the property gone, getBaseUrl falls back to BASE_URL.
        System.clearProperty("api.base.url");
        // images still loading (the notification's poster) end now, not in the next test
        Glide.tearDown();
        // each test is a fresh start of the app: the static playback state starts over
        if (MyApplication.playerNotificationManager != null) MyApplication.playerNotificationManager.setPlayer(null);
        MyApplication.playerNotificationManager = null;
        if (MyApplication.mediaSession != null) MyApplication.mediaSession.release();
        MyApplication.mediaSession = null;
        // The player is released before the field is cleared; the next test's first play builds a
        // new one.
        if (MyApplication.player != null) MyApplication.player.release();
        MyApplication.player = null;
        MyApplication.currentTrack = null;
        MyApplication.currentIndex = 0;
        // These match the field initialisers, so the next test sees the queue and the modes as
        // they are on a first start.
        MyApplication.playlist = new java.util.ArrayList<>();
        MyApplication.shuffleEnabled = false;
        MyApplication.repeatMode = MyApplication.RepeatMode.Non;
        MyApplication.completedSignal.setValue(false);
    }

    protected MainActivity launch() {
        // the host hands bindService the binder the service itself returns, as a device does
        Application app = RuntimeEnvironment.getApplication();
        KillNotificationsService service = Robolectric.buildService(KillNotificationsService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, KillNotificationsService.class), service.onBind(null));
        // native graphics sets up its buffer classes on this thread before image loaders decode on theirs
        // (a first set-up there aborts the JVM)
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        // setup() takes the activity through create, start, resume and visible before it returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Saves a signed-in user as login does, then starts the app and waits for home. */
    protected void launchSignedIn() {
        // The field names match SocialLoginObject so that Gson can read the user back.
        PrefsHelper.putString("userObject", "{\"userId\":\"u-7\",\"name\":\"Rana Saleh\",\"socialEmail\":\"rana@example.org\"}");
        launch();
        idleUntilDestination(R.id.fragmentMain);
    }

    /** Runs the main looper (and so the HTTP callbacks it receives) until the condition holds. */
    protected void idleUntil(BooleanSupplier condition) {
        // Ten seconds of real time bound the wait; when they run out, the test fails with an
        // AssertionError.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            // Each round moves the main looper's clock forward 50 ms and runs what falls due, then
            // sleeps 5 ms of real time so other threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs tasks posted by the last step, even when the condition held at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected int currentDestination() {
        NavDestination destination = Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination();
        // 0 stands for no destination and matches no resource id.
        return destination == null ? 0 : destination.getId();
    }

    protected void idleUntilDestination(int id) {
        idleUntil(() -> currentDestination() == id);
    }

    protected Fragment currentFragment() {
        // The NavHostFragment's primary navigation fragment is the destination currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Draws the window into target/screens/NAME.png. */
    protected File screenshot(String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The window must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs only returns false when the folder already exists, so that case needs no
        // handling.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The retry dialog showing on the activity, if any. */
    protected NoInternetDialogFragment dialog() {
        // Null when no retry dialog is showing; a dismissed fragment still held by the manager
        // does not count.
        return (NoInternetDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NoInternetDialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                .findFirst().orElse(null);
    }

    /** The first RecyclerView in the view's tree. */
    protected static RecyclerView findRecycler(View view) {
        // Searches depth-first in child order, so the first match in layout order wins; returns
        // null when the tree has none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the list out 1000 px wide and returns the row at the position. */
    protected static View item(RecyclerView list, int position) {
        // Rows that don't fit within 4000 px are not laid out, so a far position has no view
        // holder and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
