/*
 * Shows a fixed list of twelve video entries in a single-column RecyclerView inside a titled top
 * bar. A tap stores the tapped position in selectedPosition and then calls the base fragment's
 * triggerPendingAction hook. playSelectedVideo opens SimplePlayer for the stored position and then
 * resets it to -1, so each tap can start playback at most once. Views are looked up through a
 * per-fragment id cache that is emptied in onDestroyView.
 */
package com.mivelio.shuigop.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.mivelio.shuigop.R;
import com.mivelio.shuigop.activty.SimplePlayer;
import com.mivelio.shuigop.b.BaseFragment;
import com.mivelio.shuigop.c.VideoAdapter;
import com.mivelio.shuigop.e.ItemSpacingDecoration;
import com.mivelio.shuigop.entity.VideoEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VideoTutorialFragment extends BaseFragment {

    /**
     * Created in initViews; every later use checks for null and throws an uninitialized-property
     * exception naming "adapter" if it is missing.
     */
    private VideoAdapter adapter;
    /**
     * Holds the position from the last tap, or -1 when no tap is pending; playSelectedVideo reads
     * it and then sets it back to -1.
     */
    private int selectedPosition = -1;
    /**
     * Maps a view id to the View found for it in the current view hierarchy. It is created on the
     * first lookup and emptied when the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Static accessor used by the anonymous click listener to write the private position field.
     */
    public static final void setSelectedPosition(VideoTutorialFragment fragment, int i) {
        fragment.selectedPosition = i;
    }

    /**
     * Static bridge that lets the click listener reach the protected triggerPendingAction hook.
     */
    public static final void onItemClicked(VideoTutorialFragment fragment) {
        fragment.triggerPendingAction();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        // Calls the base setup first, before any views of this layout are looked up or configured.
        super.initViews();
        ((QMUITopBarLayout) findViewCached(R.id.top_bar)).setTitle("视频教学");
        // The adapter must exist before the null checks below, so those throw branches cannot run
        // on this path.
        adapter = new VideoAdapter();
        RecyclerView listView = (RecyclerView) findViewCached(R.id.list);
        // A span count of 1 makes the grid a single vertical column.
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        ((RecyclerView) findViewCached(R.id.list)).addItemDecoration(new ItemSpacingDecoration(1, QMUIDisplayHelper.dp2px(getActivity(), 14), QMUIDisplayHelper.dp2px(getActivity(), 14)));
        // Looks the list up through the cache again, which returns the same View instance as
        // above.
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.list);
        VideoAdapter videoAdapter = adapter;
        if (videoAdapter != null) {
            recyclerView.setAdapter(videoAdapter);
            VideoAdapter videoAdapter2 = adapter;
            if (videoAdapter2 != null) {
                // The tapped position must be stored before the hook runs, so anything that reads
                // selectedPosition during or after triggerPendingAction sees the new value.
                videoAdapter2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int i) {
                        VideoTutorialFragment.setSelectedPosition(VideoTutorialFragment.this, i);
                        VideoTutorialFragment.onItemClicked(VideoTutorialFragment.this);
                    }
                });
                // Data is loaded only after the adapter is attached and its listener is set, and
                // only on the path where the adapter is non-null.
                loadVideos();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Fills the adapter with a fixed, in-code list instead of fetching entries. Each entry is a
     * title plus two URL strings, and getPath later supplies the playback source.
     */
    private final void loadVideos() {
        List arrayList = new ArrayList();
        arrayList.add(new VideoEntity("年收入几十万的蔬菜水果店是什么样子？", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3925177659%2C3542511345%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=49fa55997d9d841d7323918ea86ce9c4", "https://vd3.bdstatic.com/mda-mf8gewq8xz15dzrd/fhd/cae_h264_nowatermark/1623239091829826572/mda-mf8gewq8xz15dzrd.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328288-0-0-7cee5ccf1627d129417a8faa19d52f7e&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        arrayList.add(new VideoEntity("马路边一个不起眼的水果店，仅6月就赚了十万，给你们看看多暴利", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2970685609%2C2562715077%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=9592e5d78e3cd9b6e37c00c92e2a34a2", "https://vd4.bdstatic.com/mda-mf8q3js3hsw1icsn/fhd/cae_h264_nowatermark/1623284741443731890/mda-mf8q3js3hsw1icsn.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328310-0-0-228ae2739cbd54789fb3900e5f8f6cc1&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        arrayList.add(new VideoEntity("运营水果店需要哪些技巧？看完这些，你只差一个门面了", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F15184343973ce73b079831cf064b2f8e805e883161.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=d254bda0da7579f0c7df3f870dfdb6cb", "https://vd4.bdstatic.com/mda-ibbtb33fwhyhf5h1/sc/mda-ibbtb33fwhyhf5h1.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328335-0-0-683548a3374fbe797156891fc5d7e936&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        arrayList.add(new VideoEntity("开水果店的小伙两三天就进货，一次就好几千块，真的那么好卖吗", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F719f727d69efb20f4241bd9eac872033.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=cc5cd2b69e606d2f056c60fe5711341b", "https://vd2.bdstatic.com/mda-jfvn80qw0kuzxy1a/sc/mda-jfvn80qw0kuzxy1a.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328362-0-0-b61ab4a203407e013ff2ba8bcf51f273&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        arrayList.add(new VideoEntity("水果店生意不好的时候看看别人在怎么做", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fb65fb474b23c28e08e6a3c8980264607.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=83d319f2a0c05989b98aaf95804f00c6", "https://vd3.bdstatic.com/mda-jghumzh3u0pyp8gd/sc/mda-jghumzh3u0pyp8gd.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328388-0-0-e9cec97b00b2a15ce00e951bee815a57&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        arrayList.add(new VideoEntity("小伙创业开水果店试营业期间人气爆满，看看他做了什么营销活动", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F74cb20a9ba862b35b2738f0e4583f20a.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=4d408fb29e2145a4b59a63c9353eebb0", "https://vd2.bdstatic.com/mda-jfpca2nxbn8ufuvn/sc/mda-jfpca2nxbn8ufuvn.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328410-0-0-3da63fa955914876bd6a0c973d6f77a6&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        arrayList.add(new VideoEntity("楼下一个月开了四家水果店，卖水果挣钱吗", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fd1943b85e168506e9bcc5d17cb9c56fa.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=470c5e6bcc68622a8b1cf9e5d12defab", "https://vd2.bdstatic.com/mda-jfhbgg773j0hmn72/sc/mda-jfhbgg773j0hmn72.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328438-0-0-fee5a9608232a0173ece5fe61f812abd&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        arrayList.add(new VideoEntity("一家水果店用了这个营销方法，场面火爆，销售额大增", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F333cf9e1326150a202cfc7ab949163b3.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=cb21380d6d6bbd52f5b98fc2dbabd7dc", "https://vd4.bdstatic.com/mda-kcbsdiu9t31p92t8/v1-cae/sc/mda-kcbsdiu9t31p92t8.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328471-0-0-f679ccfe3cbf433387fe52e96331756d&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        arrayList.add(new VideoEntity("为何水果店卖的水果，都会套一个袋子？看完恍然大悟", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F01483fd6e2add17138935e27ff4c8e02.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=ce9b6ffee2910bbe4e71d7a7fa1437e9", "https://vd2.bdstatic.com/mda-imgt420jw909mi3x/sc/mda-imgt420jw909mi3x.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328495-0-0-c0904d7a4ee3855284d06d38f5abc1e7&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        arrayList.add(new VideoEntity("水果店没生意？小伙这样布置店面，生意蹭蹭往上涨", "https://gimg0.baidu.com/gimg/src=https%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Ff045a1d58f0b5f46a8bdbd7884706911.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=799677829b01e545dac880caf288d004", "https://vd2.bdstatic.com/mda-kfen9hhic9y0etz7/v1-cae/sc/mda-kfen9hhic9y0etz7.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328526-0-0-198f09161dfd2a4362d20cfa9ce0d9d7&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        arrayList.add(new VideoEntity("生意最火的水果店，秘密竟被农村姑娘看穿，老板真厉害", "https://gimg0.baidu.com/gimg/src=https%3A%2F%2Fpic.rmb.bdstatic.com%2F8d79ff8a4477df071fd04c566af115c9.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=f89fb38bf71057ffe20201f55e81c107", "https://vd4.bdstatic.com/mda-kbqs5vp9gyi2iepr/sc/mda-kbqs5vp9gyi2iepr.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328563-0-0-aa488b77c48051ac8f149ce059bbbb71&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        arrayList.add(new VideoEntity("开一家水果店，做到这三点，轻松月入上百万", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2F72d1296123ca03ed0dc441443c02cbd1.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=4c548356e51b7688e5b7bc90cf53f6be", "https://vd3.bdstatic.com/mda-medfrujhdjuy9vvm/1080p/cae_h264/1620990774781384368/mda-medfrujhdjuy9vvm.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628328598-0-0-85d2e439d67b1ffcabd299c0c4d43989&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest="));
        // Copies the field into a local so that the null check and the setList call use the same
        // reference.
        VideoAdapter videoAdapter = adapter;
        if (videoAdapter != null) {
            // setList replaces the adapter's data with these twelve entries, so positions 0 to 11
            // match the order of the add calls above.
            videoAdapter.setList(arrayList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    protected void playSelectedVideo() {
        // Runs the base behaviour before checking the stored position.
        super.playSelectedVideo();
        // When no tap has been recorded, the call does nothing apart from the reset below.
        if (selectedPosition != -1) {
            VideoAdapter videoAdapter = adapter;
            if (videoAdapter != null) {
                // selectedPosition comes straight from the click callback, so it indexes the list
                // that was on screen when the user tapped.
                VideoEntity videoEntity = videoAdapter.getItem(selectedPosition);
                // Starts playback with the entry's title and path; requireContext throws if the
                // fragment is no longer attached.
                SimplePlayer.start(requireContext(), videoEntity.getTitle(), videoEntity.getPath());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        // Resets the position whether or not a video was started, so a repeated call without a new
        // tap does not replay the same entry.
        selectedPosition = -1;
    }

    /**
     * Empties the cache without dropping the map, so later lookups fill it again from the current
     * hierarchy.
     */
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached View for the id. On a miss it searches the fragment's root view and
     * stores the result. It returns null, without caching anything, when the root view does not
     * exist, for example before the view is created or after it is destroyed.
     */
    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A miss and an id stored with a null result look the same here, so ids not found in the
        // layout are searched again on every call.
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        // Stores whatever findViewById returned, including null.
        viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the base teardown so that views from the old hierarchy are
        // not returned once the view is recreated.
        clearViewCache();
    }
}
