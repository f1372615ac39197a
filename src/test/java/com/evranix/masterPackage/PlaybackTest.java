/*
 * Drives playback through MyApplication's static state (playlist, currentIndex, currentTrack,
 * repeatMode, shuffleEnabled, the player and its LiveData signals), with up to four tracks fetched
 * from the API before each test. play() observes preparedSignal to record each track as it is
 * prepared, resets completedSignal, sets the queue and index, then calls playCurrentTrack. Because
 * that state is static and shared, every test sets it afresh before it plays. The checks cover the
 * mini player views, the notification with id 1, the listen count kept by the server, the
 * broadcast actions and the queue sheet.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.models.Track;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.common.ConstantKeys;
import app.player.NotificationSetupTask;
import app.playlist.dialog.PlayerBottomSheetDialogFragment;

/** Playback: the queue plays the stand-in's streams through ExoPlayer, with the mini player, the queue sheet and the notification. */
public class PlaybackTest extends AppTestBase {
    /**
     * The first page of up to four tracks for the current user, fetched anew before every test.
     */
    private ArrayList<Track> tracks;

    @Before
    public void openApp() throws Exception {
        // The activity must exist before play(), because it is the lifecycle owner for the
        // preparedSignal observer.
        launch();
        idleUntilDestination(R.id.fragmentLogin);
        tracks = fetchTracks("");
    }

    private ArrayList<Track> fetchTracks(String query) throws Exception {
        // The userId is ConstantKeys.uuid, so the per-user fields such as isUserLike come back for
        // the signed-in user; query is appended as extra parameters.
        URL url = new URL(api.baseUrl() + "tracks/3?pageSize=4&userId=" + ConstantKeys.uuid + query);
        try (InputStreamReader in = new InputStreamReader(url.openStream())) {
            return new ArrayList<>(Arrays.asList(new Gson().fromJson(in, Track[].class)));
        }
    }

    /**
     * Plays the queue from index; returns the trackUids in the order the player starts them. After
     * `repeating` starts, repeat and shuffle go off, so the queue plays on to its end.
     */
    private List<Integer> play(List<Track> queue, int index, boolean playWhenReady, int repeating) {
        List<Integer> order = new ArrayList<>();
        // Each call adds a new observer tied to the activity, and each fills only its own list.
        // Example: repeat-all from index 2 of a 3-track queue with repeating 2 records 2, then 0;
        // repeat goes off there, so 1 and 2 follow and the queue ends, giving [2,0,1,2].
        MyApplication.preparedSignal.observe(activity, v -> {
            order.add(MyApplication.currentTrack == null ? null : MyApplication.currentTrack.getTrackUid());
            if (order.size() == repeating) {
                MyApplication.repeatMode = MyApplication.RepeatMode.Non;
                MyApplication.shuffleEnabled = false;
            }
        });
        order.clear();
        // Cleared first, so that completed() waits for this run's end and not a previous one.
        MyApplication.completedSignal.setValue(false);
        MyApplication.setPlaylist(new ArrayList<>(queue));
        MyApplication.currentIndex = index;
        // The instance is used only to make the call; the state it reads is static.
        new MyApplication().playCurrentTrack(playWhenReady);
        return order;
    }

    private List<Integer> playToTheEnd(List<Track> queue, int index, int repeating) {
        List<Integer> order = play(queue, index, true, repeating);
        idleUntil(this::completed);
        return order;
    }

    private List<Integer> uids(int... indices) {
        return Arrays.stream(indices).mapToObj(i -> tracks.get(i).getTrackUid()).collect(Collectors.toList());
    }

    private int listens(int trackIndex) throws Exception {
        return fetchTracks("").get(trackIndex).getSlisten();
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when no notification with id 1 is posted.
        return shadowOf(manager).getNotification(1);
    }

    private boolean completed() {
        // Boolean.TRUE.equals also treats a null value as not completed.
        return Boolean.TRUE.equals(MyApplication.completedSignal.getValue());
    }

    @Test
    public void playingFromAListShowsTheMiniPlayerNotificationAndCountsTheListen() throws Exception {
        int before = listens(1);
        // Index 1 is the last of a two-track queue, so the queue ends after this track and the
        // mini player hides.
        List<Integer> order = play(tracks.subList(0, 2), 1, true, 0);
        Track track = tracks.get(1);
        assertEquals(track.getTrackUid(), MyApplication.currentTrack.getTrackUid());
        // An array, so the listener can set the flag; the OR keeps it true once playing was seen.
        boolean[] playing = {false};
        MyApplication.player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                playing[0] |= isPlaying;
            }
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.audio_view).getVisibility());
        // The footer title joins the track title and the album title with a hyphen.
        assertEquals(track.getTracknames().getTrackTitle() + "-" + track.getAlbumDetails().getAlbumTitle().getAlbumTitle(),
                ((TextView) activity.findViewById(R.id.album_name_footer)).getText().toString());
        assertEquals(track.getArtistnames().get(0).getArtistName(), ((TextView) activity.findViewById(R.id.artist_name_footer)).getText().toString());
        // Robolectric's audio device takes the samples at once, so the 2 s tone plays through quickly;
        // the last track of the queue ends it and the mini player hides
        idleUntil(() -> playing[0] && completed());
        assertEquals(View.GONE, activity.findViewById(R.id.audio_view).getVisibility());
        idleUntil(() -> notification() != null);
        assertEquals(track.getTracknames().getTrackTitle(), notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(track.getArtistnames().get(0).getArtistName(), notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The listen is counted on the server after some delay, so the count is polled. The
        // checked exception is wrapped because the lambda cannot throw it.
        idleUntil(() -> {
            try {
                return listens(1) == before + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // pause and resume from the mini player
        activity.findViewById(R.id.pause_song).performClick();
        assertFalse(MyApplication.getPlayer().getPlayWhenReady());
        activity.findViewById(R.id.pause_song).performClick();
        assertTrue(MyApplication.getPlayer().getPlayWhenReady());
        // the receiver's actions: toggle play, then go back a track (which plays on to the end again)
        activity.sendBroadcast(new Intent("PLAY_Current_Track").setPackage(activity.getPackageName()));
        idleUntil(() -> !MyApplication.getPlayer().getPlayWhenReady());
        // Previous from index 1 moves to 0, which plays on to 1 and ends, so the order grows to
        // [1,0,1].
        activity.sendBroadcast(new Intent("PREVIOUS_TRACK").setPackage(activity.getPackageName()));
        idleUntil(() -> order.size() == 3 && MyApplication.getPlayer().getPlaybackState() == Player.STATE_ENDED);
        assertEquals(uids(1, 0, 1), order);
        // each track's notification set-up reuses the one media session
        new NotificationSetupTask(new MyApplication(), null).run();
        idleUntil(() -> notification() != null);
        Object session = notification().extras.get(Notification.EXTRA_MEDIA_SESSION);
        assertNotNull(session);
        new NotificationSetupTask(new MyApplication(), null).run();
        idleUntil(() -> notification() != null);
        assertEquals(session, notification().extras.get(Notification.EXTRA_MEDIA_SESSION));
        // the task going clears the notification
        Robolectric.buildService(KillNotificationsService.class).create().get().onTaskRemoved(null);
        assertNull(notification());
    }

    @Test
    public void aTapOnTheMiniPlayersTitleOpensTheFullPlayer() {
        // Not set to play, so any later change to playWhenReady would come from the tap.
        play(tracks.subList(0, 1), 0, false, 0);
        View title = activity.findViewById(R.id.album_name_footer);
        idleUntil(() -> title.isShown() && title.getWidth() > 0);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // The touch goes to the center of the title. It is dispatched through the decor view, so
        // hit-testing picks the target as it would for a real tap, which performClick would
        // bypass.
        float x = at[0] + title.getWidth() / 2f, y = at[1] + title.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idleUntilDestination(R.id.fragmentPlayer);
        // the tap went to the mini player, not to a player button under its row
        assertFalse(MyApplication.getPlayer().getPlayWhenReady());
        // leave it, so that its observers of the app's signals go with it
        activity.onBackPressed();
        idleUntilDestination(R.id.fragmentLogin);
    }

    @Test
    public void theEndOfATrackFollowsRepeatAndShuffle() {
        List<Track> queue = tracks.subList(0, 3);
        // none: on to the next track, and the last one ends the queue
        assertEquals(uids(1, 2), playToTheEnd(queue, 1, 0));
        // repeat all: the last track wraps to the first
        new MyApplication().cycleRepeatMode();
        new MyApplication().cycleRepeatMode();
        assertEquals(MyApplication.RepeatMode.RepeatAll, MyApplication.repeatMode);
        assertEquals(uids(2, 0, 1, 2), playToTheEnd(queue, 2, 2));
        // repeat one: the same track again
        MyApplication.repeatMode = MyApplication.RepeatMode.Non;
        new MyApplication().cycleRepeatMode();
        assertEquals(MyApplication.RepeatMode.RepeatOne, MyApplication.repeatMode);
        // Repeat-one replays index 0 until three starts are recorded; with repeat then off, 1 and
        // 2 follow.
        assertEquals(uids(0, 0, 0, 1, 2), playToTheEnd(queue, 0, 3));
        // shuffle: another track of the queue each time
        new MyApplication().toggleShuffleMode();
        // After three starts the observer turns shuffle off, so the queue then plays on and
        // completes.
        List<Integer> order = playToTheEnd(queue, 0, 3);
        assertNotEquals(order.get(0), order.get(1));
        assertNotEquals(order.get(1), order.get(2));
        // previous wraps from the first to the last
        order = play(queue, 0, false, 0);
        new MyApplication().playPrevious();
        assertEquals(2, MyApplication.currentIndex);
        assertEquals(uids(0, 2), order);
    }

    @Test
    public void likingFromTheMiniPlayerUpdatesTheStandInAndTheIcon() throws Exception {
        play(tracks, 0, false, 0);
        assertFalse(MyApplication.currentTrack.isUserLike());
        // The click updates currentTrack, the server's like flag and the icon; a second click
        // undoes all three.
        activity.findViewById(R.id.love_song).performClick();
        idleUntil(() -> MyApplication.currentTrack.isUserLike());
        assertTrue(fetchTracks("").get(0).isUserLike());
        assertEquals(R.drawable.ic_add_to_favorit_on, shadowOf(((ImageView) activity.findViewById(R.id.love_song)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.love_song).performClick();
        idleUntil(() -> !MyApplication.currentTrack.isUserLike());
        assertFalse(fetchTracks("").get(0).isUserLike());
    }

    @Test
    public void theQueueSheetPlaysAndRemovesRowsAndClosesWhenEmpty() {
        play(tracks.subList(0, 2), 0, false, 0);
        PlayerBottomSheetDialogFragment sheet = new PlayerBottomSheetDialogFragment();
        // Shown in the activity's fragment manager; its list is looked up in the dialog's views.
        sheet.show(activity.getSupportFragmentManager(), "");
        idleUntil(() -> sheet.getDialog() != null);
        RecyclerView list = sheet.getDialog().findViewById(R.id.play_List);
        idleUntil(() -> list.getChildCount() == 2);
        // Only the row of the current track shows the equalizer, with a drawable set.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.song_equ).getVisibility());
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.song_equ)).getDrawable());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.song_equ).getVisibility());
        // tapping the second row plays it
        list.getChildAt(1).findViewById(R.id.item_row).performClick();
        assertEquals(1, MyApplication.currentIndex);
        assertEquals(tracks.get(1).getTrackUid(), MyApplication.currentTrack.getTrackUid());
        // removing the first row keeps the current track, now first
        idleUntil(() -> list.getChildCount() == 2);
        // Removing the row before the current track moves currentIndex from 1 to 0 and keeps the
        // same track playing.
        list.getChildAt(0).findViewById(R.id.remove_track).performClick();
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals(0, MyApplication.currentIndex);
        assertEquals(tracks.get(1).getTrackUid(), MyApplication.currentTrack.getTrackUid());
        // removing the last one empties the queue and closes the sheet
        list.getChildAt(0).findViewById(R.id.remove_track).performClick();
        idleUntil(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing());
        assertTrue(MyApplication.playlist.isEmpty());
        assertEquals(Player.STATE_IDLE, MyApplication.getPlayer().getPlaybackState());
    }
}
