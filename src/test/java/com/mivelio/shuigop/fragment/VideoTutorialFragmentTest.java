/*
 * Robolectric tests that launch MainActivity and drive its tutorial tab as a user would. They
 * check the top bar title, the twelve listed videos and their spacing, and that tapping an item
 * opens SimplePlayer on that item's path, also after the tab's view is rebuilt. tap and
 * assertPlays hold the shared steps: tap scrolls to a row and clicks it, and assertPlays starts
 * the player from the captured intent and checks what it shows.
 */
package com.mivelio.shuigop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivelio.shuigop.R;
import com.mivelio.shuigop.activty.MainActivity;
import com.mivelio.shuigop.activty.SimplePlayer;
import com.mivelio.shuigop.c.VideoAdapter;
import com.mivelio.shuigop.entity.VideoEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class VideoTutorialFragmentTest {

    /**
     * JUnit builds a new instance for each test, so every test gets a freshly created and resumed
     * activity whose tab view already exists.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private RecyclerView list() {
        return activity.findViewById(R.id.list);
    }

    private VideoAdapter adapter() {
        return (VideoAdapter) list().getAdapter();
    }

    private VideoTutorialFragment tab() {
        return (VideoTutorialFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks the item's view, as a user's tap does, and returns the activity that the tap started. */
    private Intent tap(int position) {
        // A row's holder exists only once it is laid out on screen, so the list is scrolled and
        // the main looper idled before the lookup.
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        // The shadow returns and removes the oldest started intent, so each tap's intent can be
        // read only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the player as the intent asks and checks that it shows and plays the video at position. */
    private void assertPlays(Intent intent, int position) {
        VideoEntity video = adapter().getItem(position);
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        assertEquals(video.getTitle(), ((TextView) player.findViewById(R.id.title)).getText().toString());
        VideoView videoView = player.findViewById(R.id.video);
        assertEquals(video.getPath(), shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());
    }

    @Test
    public void startsOnTheTabListingTheVideosInLoadOrderWithTitlesAndCovers() throws Exception {
        QMUITopBarLayout topBar = activity.findViewById(R.id.top_bar);
        assertEquals("视频教学", topBar.getTitleView().getText().toString());
        assertEquals(12, adapter().getItemCount());
        assertEquals("开一家水果店，做到这三点，轻松月入上百万", adapter().getItem(11).getTitle());
        String[] firstTitles = {"年收入几十万的蔬菜水果店是什么样子？", "马路边一个不起眼的水果店，仅6月就赚了十万，给你们看看多暴利"};
        for (int i = 0; i < firstTitles.length; i++) {
            // Child i is item i only while the list is unscrolled, as it is right after launch.
            View item = list().getChildAt(i);
            assertEquals(firstTitles[i], ((TextView) item.findViewById(R.id.title)).getText().toString());
            // Glide keeps the cover's request on the view; its model is the URL being loaded.
            Object request = item.findViewById(R.id.cover).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // This reads a private Glide field by reflection, so the check depends on that field's
            // name.
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            assertEquals(adapter().getItem(i).getImg(), model.get(request));
        }
    }

    @Test
    public void itemsAreSpaced14dpApartInOneColumn() {
        RecyclerView.LayoutManager layout = list().getLayoutManager();
        // 14dp converted to pixels at the test screen's density.
        int spacing = Math.round(14 * activity.getResources().getDisplayMetrics().density);
        View first = list().getChildAt(0);
        View second = list().getChildAt(1);
        assertEquals(0, layout.getTopDecorationHeight(first));
        assertEquals(spacing, layout.getTopDecorationHeight(second));
        // With one column, the decoration adds no side offsets.
        assertEquals(0, layout.getLeftDecorationWidth(second) + layout.getRightDecorationWidth(second));
        assertEquals(spacing, second.getTop() - first.getBottom());
    }

    @Test
    public void tappingAnItemPlaysThatVideo() {
        assertPlays(tap(1), 1);
        // Tapping the last item relies on tap scrolling before it clicks.
        assertPlays(tap(11), 11);
    }

    @Test
    public void playSelectedVideoOpensNothingWithoutAPendingTap() {
        tab().playSelectedVideo();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // tap(0) has already used up its started intent, so the second playSelectedVideo must
        // start nothing: a pending tap is cleared once it has been played.
        tap(0);
        tab().playSelectedVideo();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aViewMadeAgainListsAndOpensTheRightVideos() {
        FragmentManager fragments = activity.getSupportFragmentManager();
        VideoTutorialFragment tab = tab();
        // Detaching and reattaching destroys and recreates the tab's view, so initViews runs again
        // and must rebuild the list and its click handling; commitNow applies each step at once.
        fragments.beginTransaction().detach(tab).commitNow();
        fragments.beginTransaction().attach(tab).commitNow();
        assertEquals(12, adapter().getItemCount());
        assertPlays(tap(2), 2);
    }
}
