/*
 * Opens the share page the way the goods detail does and drives it through clicks, checking the
 * clipboard, the picture counter, the templates and the poster file written to storage. open fills
 * the intent data, lets PageNavigator.goShare start the activity, takes that intent back from the
 * application shadow to build the page, then waits until the rebate text is filled. The server
 * starts once for the class and a user is logged in before each test. savedPosters looks in three
 * picture folders for files whose names start with dtk_share_.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsIntentData;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Sharing a goods item: share text from the server, chosen pictures, templates, the poster with its
 * QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareGoodActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Runs before each test, so every share page is opened as a logged-in user.
     */
    @Before
    public void login() {
        TestServer.logIn();
    }

    /** the share page as the goods detail opens it (PageNavigator.goShare) */
    private static ShareGoodActivity open(List<String> pics) {
        // Price 99, original 129, coupon 30; the title set here is what the share text, template
        // and poster checks look for.
        ShareGoodsIntentData data = new ShareGoodsIntentData();
        data.setGoodsId("600100015838");
        data.setDtkGoodsId("30003");
        data.setPlatType("taobao");
        data.setTitle("三只松鼠坚果大礼包1500g");
        data.setPrice("99");
        data.setOriginalPrice("129");
        data.setCouponPrice("30");
        data.setPicList(pics);
        Application app = RuntimeEnvironment.getApplication();
        PageNavigator.goShare(app, data);
        // goShare only starts an activity on the application; the started intent is taken back
        // from the shadow and used to build the real page.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ShareGoodActivity activity = Robolectric.buildActivity(ShareGoodActivity.class, intent).setup().get();
        // Returns only once the rebate text is not empty, which the tests take as the sign that
        // the server's answer has been shown.
        TestServer.await(() -> !text(activity, R.id.rebate_amount_text).isEmpty());
        return activity;
    }

    private static String text(ShareGoodActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager manager = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip; with nothing copied yet this
        // throws instead of returning.
        return manager.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static View item(RecyclerView list, int position) {
        // Only rows the RecyclerView has laid out have a holder; a null fails the test here rather
        // than throwing later.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** pictures saved by the app: its "dtk" picture folder, or the one in its own files when that can't be written */
    private static List<File> savedPosters(Context context) {
        List<File> found = new ArrayList<>();
        // Three places in turn: the public pictures folder, the app's external files pictures
        // folder, and a pictures folder under its internal files.
        for (File dir : new File[]{new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dtk"),
                new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "dtk"),
                new File(new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES), "dtk")}) {
            // listFiles returns null for a folder that does not exist, and the check below skips
            // that case.
            File[] files = dir.listFiles((d, name) -> name.startsWith("dtk_share_"));
            if (files != null) {
                found.addAll(Arrays.asList(files));
            }
        }
        return found;
    }

    @Test
    public void picturesTemplatesCopiedTextAndTheSavedPoster() {
        ShareGoodActivity share = open(Arrays.asList("/img/p1.png", "/img/p2.png", "/img/p3.png"));

        // the share text: the goods' title and prices, then the lines the server made
        RecyclerView lines = share.findViewById(R.id.reson_rv);
        // Row 0 of the share lines holds the goods title.
        assertEquals("三只松鼠坚果大礼包1500g", ((TextView) item(lines, 0).findViewById(R.id.content_text)).getText().toString());
        share.findViewById(R.id.copy_reson_layout).performClick();
        // The copied text starts with the title and a newline, with the server's lines after it.
        assertTrue(clipboard().startsWith("三只松鼠坚果大礼包1500g\n"));

        // the first picture comes picked; pick a second one
        RecyclerView pics = share.findViewById(R.id.share_pic_rv);
        // Row 1 is clicked because the first picture is already picked, so the counter goes from
        // 1/3 to 2/3.
        item(pics, 1).findViewById(R.id.choose_img).performClick();
        assertEquals("2/3", text(share, R.id.pic_num_text));

        // template two, copied
        share.findViewById(R.id.template2_text).performClick();
        share.findViewById(R.id.copy_template_layout).performClick();
        // clipboard() is read anew for each part of the check, and the first read serves as the
        // failure message.
        assertTrue(clipboard(), clipboard().startsWith("复制") && clipboard().endsWith("打开淘宝领券"));
        share.findViewById(R.id.template1_text).performClick();
        share.findViewById(R.id.copy_template_layout).performClick();
        // Switching back to template one changes the copied text to the title, a newline, then the
        // original price line.
        assertTrue(clipboard(), clipboard().startsWith("三只松鼠坚果大礼包1500g\n【原价】"));

        // the poster with the QR code of the link, saved as a picture
        share.findViewById(R.id.switch_img).performClick();
        ImageView qr = share.findViewById(R.id.img_qr_share1);
        // The QR image counts as ready once its drawable is a BitmapDrawable.
        TestServer.await(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertTrue(text(share, R.id.tv_goods_name).contains("三只松鼠坚果大礼包1500g"));
        // Both storage permissions are granted just before sharing, so saving the poster can write
        // its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.share_pic_text).performClick();
        TestServer.await(() -> share.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment");
        GridView grid = dialog.getDialog().findViewById(R.id.grid_pop_share);
        // The last cell of the share grid is the save entry; it is clicked with no view and id 0.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0); // 保存图片
        List<File> saved = savedPosters(share);
        // Exactly one matching file across all three folders is expected.
        assertEquals(1, saved.size());
        Bitmap poster = BitmapFactory.decodeFile(saved.get(0).getPath());
        // The saved bitmap must have the poster layout's width, so the picture is drawn from that
        // view at its size.
        assertEquals(share.findViewById(R.id.poster_layout).getWidth(), poster.getWidth());
    }

    @Test
    public void withNoPictureTheAppRemindsToPickOne() {
        // An empty but mutable list opens the page with no pictures to pick.
        ShareGoodActivity share = open(new ArrayList<>(Collections.<String>emptyList()));
        share.findViewById(R.id.share_pic_text).performClick();
        // With no picture picked, the share click only shows a toast.
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
    }
}
