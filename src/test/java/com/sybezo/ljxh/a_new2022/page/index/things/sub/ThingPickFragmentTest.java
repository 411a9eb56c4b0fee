/*
 * Drives the picked-posts page of the things tab in Robolectric against the local TestServer. A
 * ThingPickFragment, either inside the real things tab or added directly, is attached to a bare
 * FragmentActivity, and its sub pages are found by the tags the pagers give them. The tests wait
 * on the server-backed adapters, then check row text, clipboard contents, saved files, started
 * intents and dialogs. Each test starts from a logged-in user on Wi-Fi with storage permissions
 * and ends with the user cleared. Most helpers idle the main looper first, because fragment
 * transactions and pager page creation post work there.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.index.things.IndexPostThingsFragment;
import com.sybezo.ljxh.a_new2022.page.index.things.adapter.GoodsThingsMultiAdapter;
import com.lordatix.lib_base.entity.new_2022.bean.things.ThingsCategoryBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_share.ShareUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ThingPickFragmentTest {

    /**
     * Rebuilt in userOnWifi; every fragment in these tests is added to its android.R.id.content.
     */
    private FragmentActivity activity;

    @BeforeClass
    public static void server() {
        // Started once for the whole class, before any request below is made.
        TestServer.start();
    }

    /**
     * The activity is built last, after the user, network and permissions are in place.
     */
    @Before
    public void userOnWifi() {
        // An authorized user with a token, so the paste button's login check passes; the second
        // test clears it to reach the logged-out path.
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        user.setInvoke_token("stub-token-13800000000");
        user.setIs_authorized(1);
        UserInfoManager.getInstance().setUserInfo(user);
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes connected Wi-Fi the active network, so code that checks connectivity before a
        // request finds the device online.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Granted up front so that saving a post's picture to a file, checked in the first test,
        // is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start and resume, so later commitNow calls
        // can attach fragments at once.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void logOut() {
        // Removes whatever user the test left behind, whether it was the one set in userOnWifi or
        // none after a logout.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** Opens the picked posts of a category from the server, as the things tab does. */
    private ThingPickFragment open(ThingsCategoryBean.CategoriesBean category, List<ThingsCategoryBean.CategoriesBean.ChildBean> children) {
        // commitNow attaches the page synchronously, so its view and inner pager exist when sub()
        // looks for pages.
        ThingPickFragment page = ThingPickFragment.newInstance(category.getId(), category.getName(), "素材圈",
                new ArrayList<>(children));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * Blocks on the first emission of the category list and takes the i-th top category; the title
     * colour check assumes index i names the same category as pager position i in openTab.
     */
    private static ThingsCategoryBean.CategoriesBean category(int i) {
        return ExPhpApiHelper.INSTANCE.getThingsCategoryList().blockingFirst().getData().getCategories().get(i);
    }

    /**
     * Created by the first openTab call in a test and reused by later calls, so switching top
     * categories moves the same pager instead of adding a second tab.
     */
    private IndexPostThingsFragment tab;

    /**
     * The things tab as the home screen creates it (the home pager tells it it is shown), turned to
     * one of the server's top categories.
     */
    private ThingPickFragment openTab(int category) {
        if (tab == null) {
            tab = IndexPostThingsFragment.newInstance(true);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            tab.setUserVisibleHint(true);
        }
        android.support.v4.view.ViewPager pager = tab.getView().findViewById(R.id.things_view_pager);
        // The pager's adapter can still be null right after attach; waiting for it keeps
        // setCurrentItem from running on an empty pager.
        TestServer.await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(category);
        // Idling lets the pager create and attach the fragment for the new position before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag is rebuilt as "android:switcher:<pager id>:<position>" to find that position's
        // ThingPickFragment among the tab's child fragments.
        return (ThingPickFragment) tab.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + category);
    }

    /**
     * Fails with an AssertionError if the page is missing, has the wrong type or has no view yet,
     * so a test stops here rather than at a later NullPointerException.
     */
    private static ThingPickSubFragment sub(ThingPickFragment page, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        // the pager's adapter tags each page with its position
        Fragment f = page.getChildFragmentManager().findFragmentByTag("android:switcher:" + page.viewpager.getId() + ":" + i);
        if (!(f instanceof ThingPickSubFragment) || f.getView() == null) {
            throw new AssertionError("no sub page " + i);
        }
        return (ThingPickSubFragment) f;
    }

    /**
     * getData() holds the posts loaded so far; tests poll its size to learn that a page of results
     * has arrived.
     */
    private static GoodsThingsMultiAdapter adapter(ThingPickSubFragment sub) {
        return (GoodsThingsMultiAdapter) sub.swipeTarget.getAdapter();
    }

    private static View row(ThingPickSubFragment sub, int position, int id) {
        // The row must be laid out: otherwise the holder is null and this throws.
        RecyclerView.ViewHolder holder = sub.swipeTarget.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(id);
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Null when there is no clip, so an untouched clipboard still compares equal to an earlier
        // read.
        return cm.getPrimaryClip() == null ? null : cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void listsPostsByCategoryPagesOnAndCopiesSavesAndShares() {
        ThingPickFragment page = openTab(0);
        ThingPickSubFragment all = sub(page, 0);
        // The first sub page of the first top category gets five posts; the idle afterwards lets
        // the rows bind before their text is read.
        TestServer.await(() -> adapter(all).getData().size() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今日推荐：坚果大礼包，券后更划算", ((TextView) row(all, 0, R.id.tv_desc)).getText().toString());
        assertEquals("好价速抢！坚果大礼包", ((TextView) row(all, 0, R.id.tv_commont)).getText().toString());

        // scrolling to the end asks for page 2, which the server answers empty: the list ends
        all.swipeTarget.scrollToPosition(adapter(all).getItemCount() - 1);
        // endRow reads the first TextView of the last adapter row, the footer. Its end text shows
        // that page 2 came back empty, and the size check shows nothing was appended.
        TestServer.await(() -> endRow(all) != null && "没有更多了~".equals(endRow(all).getText().toString()));
        assertEquals(5, adapter(all).getData().size());
        // Scrolls back so row 0 is laid out again, because row() throws on a row that is not
        // shown.
        all.swipeTarget.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        // long press on a post's text copies it
        row(all, 0, R.id.tv_desc).performLongClick();
        assertTrue(clipboard().startsWith("今日推荐：坚果大礼包，券后更划算"));

        // copying the comment of a post with goods copies the command the server makes for it
        Map<String, String> body = new HashMap<>();
        body.put("id", adapter(all).getItem(0).getData().getGoods().getGoodsid());
        body.put("type", "0");
        body.put("biz_scene_id", "1");
        body.put("promotion_type", "2");
        // blockingFirst fetches the expected command synchronously, while the click's own request
        // is asynchronous, hence the await on the clipboard.
        String tkl = ExPhpApiHelper.INSTANCE.getShareInfo(body).blockingFirst().getData().getTkl();
        row(all, 0, R.id.tv_paste).performClick();
        TestServer.await(() -> tkl.equals(clipboard()));

        // share → save pictures: the post's picture is saved to a file
        row(all, 0, R.id.layout_share_count).performClick();
        // The share button opens the tip dialog among the sub page's child fragments; shareTip
        // idles first so the dialog is attached.
        shareTip(all).getView().findViewById(R.id.layout_share_save_pic).performClick();
        // paths collects the saved file paths; one entry with a non-empty file means post 0's
        // picture was written.
        TestServer.await(() -> all.paths.size() == 1);
        assertTrue(new File(all.paths.get(0)).length() > 0);
        // saved pictures go to 微信好友 (as a post of several pictures sends them) through the app's
        // file provider, as another app may not read a file uri
        ShareUtil.shareToWeChat(activity, all.paths);
        // The first stream uri of the share intent that ShareUtil started; a "file" scheme would
        // fail the check.
        Uri picture = shadowOf(activity).getNextStartedActivity().<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("content", picture.getScheme());

        // share → pictures: the share channels open
        row(all, 0, R.id.layout_share_count).performClick();
        shareTip(all).getView().findViewById(R.id.layout_share_mul_pic).performClick();
        TestServer.await(() -> dialog(all, "ThingSharePosterDialogFragment") != null);
        // The poster dialog lists four channels. It is then dismissed and the looper idled, so the
        // next share finds a new dialog under the same tag.
        assertEquals(4, ((RecyclerView) dialog(all, "ThingSharePosterDialogFragment").getView().findViewById(R.id.recycler)).getAdapter().getItemCount());
        dialog(all, "ThingSharePosterDialogFragment").dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        // share → poster: the server makes the poster, then the poster's channels open
        row(all, 0, R.id.layout_share_count).performClick();
        shareTip(all).getView().findViewById(R.id.layout_share_poster).performClick();
        // The poster comes from a server call, so the wait covers that round trip plus the dialog
        // it opens.
        TestServer.await(() -> all.getChildFragmentManager().findFragmentByTag("PosterOneFragment") != null
                && dialog(all, "ThingSharePosterDialogFragment") != null);

        // switching to the second sub-category shows its own posts
        page.viewpager.setCurrentItem(1);
        ThingPickSubFragment food = sub(page, 1);
        TestServer.await(() -> adapter(food).getData().size() == 2);
        assertEquals("今日推荐：高山红茶，券后更划算", adapter(food).getItem(0).getData().getContent());
        // and so does the second top category
        ThingPickSubFragment promo = sub(openTab(1), 0);
        TestServer.await(() -> adapter(promo).getData().size() == 2);
        assertEquals("好价速抢！邀请好友赚佣金", adapter(promo).getItem(0).getData().getComment());
        // the selected top category's title is in the highlight colour, the others plain
        assertEquals(0xFFFF313E, title(category(1).getName()).getCurrentTextColor());
        assertEquals(0xFF333333, title(category(0).getName()).getCurrentTextColor());
    }

    private TextView title(String name) {
        ArrayList<View> found = new ArrayList<>();
        // Gathers the indicator's views whose text matches name and returns the first; throws if
        // none matches.
        tab.getView().findViewById(R.id.things_indicator).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    @Test
    public void aCategoryWithoutPostsShowsTheEmptyViewAndLoggedOutCopyAsksToLogIn() {
        ThingsCategoryBean.CategoriesBean daily = category(0);
        // a sub-category the server has no posts for
        ThingsCategoryBean.CategoriesBean.ChildBean none = category(1).getChild().get(0);
        none.setId("99");
        none.setName("无素材");
        List<ThingsCategoryBean.CategoriesBean.ChildBean> children = new ArrayList<>();
        children.add(none);
        ThingPickFragment page = open(daily, children);
        ThingPickSubFragment empty = sub(page, 0);
        // statusText stays null until the status text is visible, so the wait ends only when the
        // empty message shows; the adapter must then be empty.
        TestServer.await(() -> statusText(empty.loadStatusView) != null
                && statusText(empty.loadStatusView).equals(activity.getString(R.string.view_status_empty)));
        assertEquals(0, adapter(empty).getData().size());

        // logged out, copying a comment goes to the login page and copies nothing
        ThingPickFragment posts = open(daily, daily.getChild());
        ThingPickSubFragment all = sub(posts, 0);
        TestServer.await(() -> adapter(all).getData().size() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        // Logged out only after the posts have loaded, so the list request ran logged in and only
        // the paste click sees the logged-out state.
        UserInfoManager.getInstance().clearUserInfo();
        // Clears the activities started earlier, so the next one found is the one the paste click
        // started.
        shadowOf(activity).clearNextStartedActivities();
        // May be null; assertEquals handles null, and an unchanged value shows that nothing was
        // copied.
        String before = clipboard();
        row(all, 0, R.id.tv_paste).performClick();
        // Checks only that some activity was started, not which one.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before, clipboard());
    }

    private static DialogFragment shareTip(ThingPickSubFragment sub) {
        // Idles first so a dialog shown by the click just before has been attached.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog(sub, "ThingShareTipDialogFragment");
    }

    private static DialogFragment dialog(ThingPickSubFragment sub, String tag) {
        Fragment f = sub.getChildFragmentManager().findFragmentByTag(tag);
        // Returns null until the dialog is added and has a view, so await loops can poll it.
        return f != null && f.isAdded() && f.getView() != null ? (DialogFragment) f : null;
    }

    private static TextView endRow(ThingPickSubFragment sub) {
        RecyclerView list = sub.swipeTarget;
        // Null while the last row is not laid out, which keeps the caller's await polling.
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return last == null ? null : findText(last);
    }

    /**
     * Depth-first search in child order for the first TextView in v or below it; null if there is
     * none.
     */
    private static TextView findText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    private static String statusText(LoadStatusView view) {
        View text = view.findViewById(R.id.view_load_status_text);
        // Null unless the text view exists and is shown, so a message left in a hidden view is
        // never read.
        return text != null && text.isShown() ? ((TextView) text).getText().toString() : null;
    }
}
