/*
 * Checks, one test each, the helper calls the app's work relies on. They cover coroutine
 * thread-context update and restore on ThreadLocal elements, HandlerFactory's async flag, new view
 * ids, swipe detection in SwipeGestureListener, DurationFormat, PrefsHelper storage, and
 * LoadingController's paging with its loading dialog. Only the last test launches the activity,
 * whose fragment manager LoadingController needs to show the dialog.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.DurationFormat;
import app.common.LoadingController;
import app.common.PrefsHelper;
import app.gesture.SwipeGestureListener;
import app.playlist.dialog.LoadingDialogFragment;
import helpers.ViewIdGenerator;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.ThreadContextElementKt;
import mainhandler.HandlerFactory;
import threadcontext.ThreadContextKt;

/** The utility calls the jobs rest on. */
public class UtilitiesTest extends AppTestBase {

    @Test
    public void updateThenRestoreGivesEachThreadContextElementItsOldValue() {
        ThreadLocal<String> a = new ThreadLocal<>(), b = new ThreadLocal<>();
        a.set("a0");
        b.set("b0");
        // Builds the elements only; the ThreadLocals keep a0 and b0 until updateThreadContext
        // applies them.
        ThreadContextElement<String> one = ThreadContextElementKt.asContextElement(a, "a1");
        CoroutineContext two = one.plus(ThreadContextElementKt.asContextElement(b, "b1"));
        assertEquals(0, ThreadContextKt.threadContextCount(EmptyCoroutineContext.INSTANCE));
        // threadContextCount gives 0 for an empty context, the element itself when there is one,
        // and the number 2 when there are two.
        assertSame(one, ThreadContextKt.threadContextCount(one));
        assertEquals(2, ThreadContextKt.threadContextCount(two));

        // updateThreadContext sets a1 and b1 and returns the old values; that result must go back
        // to restoreThreadContext with the same context.
        Object state = ThreadContextKt.updateThreadContext(two, null);
        assertEquals("a1", a.get());
        assertEquals("b1", b.get());
        ThreadContextKt.restoreThreadContext(two, state);
        assertEquals("a0", a.get());
        assertEquals("b0", b.get());

        // With a single element the same pairing holds, and a is restored alone.
        state = ThreadContextKt.updateThreadContext(one, null);
        assertEquals("a1", a.get());
        ThreadContextKt.restoreThreadContext(one, state);
        assertEquals("a0", a.get());
        // An empty context goes through update and restore with no effect and must not throw.
        ThreadContextKt.restoreThreadContext(EmptyCoroutineContext.INSTANCE, ThreadContextKt.updateThreadContext(EmptyCoroutineContext.INSTANCE, null));
    }

    @Test
    public void createHandlerMakesAsyncHandlersOnlyWhenAsked() {
        assertTrue(sentAsync(HandlerFactory.createHandler(Looper.getMainLooper(), true)));
        assertFalse(sentAsync(HandlerFactory.createHandler(Looper.getMainLooper(), false)));
    }

    /**
     * isAsynchronous is read after sending, because the handler sets the flag on each message as
     * it queues it.
     */
    private static boolean sentAsync(Handler handler) {
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
        return message.isAsynchronous();
    }

    @Test
    public void generatedViewIdsAreFreshEachTime() {
        // Two calls in a row must differ; the values themselves are not checked.
        assertNotEquals(ViewIdGenerator.generateViewId(), ViewIdGenerator.generateViewId());
    }

    @Test
    public void horizontalFlingsSwipeRightAndLeft() {
        List<String> calls = new ArrayList<>();
        // An anonymous subclass records which callback each gesture reaches.
        SwipeGestureListener listener = new SwipeGestureListener(RuntimeEnvironment.getApplication()) {
            public void onSingleTap() { calls.add("tap"); }
            public void onSwipeRight() { calls.add("right"); }
            public void onSwipeLeft() { calls.add("left"); }
        };
        fling(listener, 100, 400);
        fling(listener, 400, 100);
        // A fling from x 100 to 400 counts as a right swipe and one from 400 to 100 as a left
        // swipe, and neither counts as a tap.
        assertEquals(List.of("right", "left"), calls);
    }

    private static void fling(SwipeGestureListener listener, float fromX, float toX) {
        // Down, move and up at y 300 over 40 ms of event time: 300 px across in that time is
        // enough to count as a swipe.
        long t = SystemClock.uptimeMillis();
        listener.onTouch(null, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        listener.onTouch(null, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        listener.onTouch(null, MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void formatDurationWithAndWithoutHours() {
        // Parses h:mm:ss and drops seconds: 2:05:30 gives hours and padded minutes with a trailing
        // space, 0:45:10 gives minutes only, and blank input gives "".
        assertEquals("- 2 hour and 05 minute ", DurationFormat.formatDuration("2:05:30", RuntimeEnvironment.getApplication()));
        assertEquals("- 45 minute", DurationFormat.formatDuration("0:45:10", RuntimeEnvironment.getApplication()));
        assertEquals("", DurationFormat.formatDuration(" ", RuntimeEnvironment.getApplication()));
    }

    @Test
    public void prefsHelperKeepsStringsAndSets() {
        // Unset keys give the supplied default for strings and null for sets.
        assertEquals("none", PrefsHelper.getString("userObject", "none"));
        assertNull(PrefsHelper.getStringSet("presearchtext"));
        PrefsHelper.putString("userObject", "{\"userId\":\"u1\"}");
        PrefsHelper.putStringSet("presearchtext", Collections.singleton("rock"));
        assertEquals("{\"userId\":\"u1\"}", PrefsHelper.getString("userObject", "none"));
        assertEquals(Collections.singleton("rock"), PrefsHelper.getStringSet("presearchtext"));
    }

    @Test
    public void loadingControllerHandsOutPagesUntilAShortPage() {
        launch();
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        // The activity from launch supplies the fragment manager that shows the loading dialog.
        LoadingController pages = new LoadingController(dialog, activity.getSupportFragmentManager());
        pages.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        // tryRetry hands out the next page only while none is loading: true for page 2, then
        // false.
        assertTrue(pages.tryRetry());
        assertFalse(pages.tryRetry()); // page 2 is still loading
        // A full page of 10 closes the dialog and lets the next page go out, so three attempts are
        // counted.
        pages.onResult(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertTrue(pages.tryRetry());
        assertEquals(3, pages.attemptCount);
        // A page of 4, shorter than the earlier 10, ends paging: no further page is handed out.
        pages.onResult(4);
        assertFalse(pages.tryRetry());
    }
}
