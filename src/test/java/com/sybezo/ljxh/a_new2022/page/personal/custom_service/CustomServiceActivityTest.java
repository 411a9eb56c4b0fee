/*
 * Opens the customer-service page from a plain intent and waits until its contact list, loaded
 * from the server, shows the expected values. contactRow finds a row by the exact text of its
 * value view. The test checks the number of sections, the action label on the phone row and the
 * view type of the QR-code section. Tapping the action on one contact row must put that contact's
 * value on the system clipboard.
 */
package com.sybezo.ljxh.a_new2022.page.personal.custom_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter.CustomServiceListAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomServiceActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The row of the contact list whose value text is the given one. */
    private static View contactRow(View root, String value) {
        // A match needs both the exact text and the id tv_contact_value, so equal text anywhere
        // else in the page is ignored.
        if (root instanceof TextView && value.equals(((TextView) root).getText().toString())
                && root.getId() == R.id.tv_contact_value) {
            View v = root;
            // findViewById also searches a view's descendants, so the first ancestor that contains
            // linear_contact_op is the contact row itself.
            while (v.findViewById(R.id.linear_contact_op) == null) {
                v = (View) v.getParent();
            }
            return v;
        }
        // Searches the children depth-first and returns the first match. null means no row shows
        // this value.
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = contactRow(g.getChildAt(i), value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void contactsFromTheServerAndTheWeChatIdIsCopied() {
        Application app = RuntimeEnvironment.getApplication();
        // PageNavigator.goCustomService builds this intent
        CustomServiceActivity activity = Robolectric.buildActivity(CustomServiceActivity.class,
                new Intent(app, CustomServiceActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_custom_service);
        // Polls until there is more than one adapter item and the WeChat contact row has been
        // bound, so the later lookups find laid-out rows.
        TestServer.await(() -> list.getAdapter().getItemCount() > 1 && contactRow(list, "ljxh_kefu") != null);

        // top, contact list, the QR code section, end
        assertEquals(4, list.getAdapter().getItemCount());
        // The phone row's action label is expected to read 拨打.
        View phone = contactRow(list, "400-000-0000");
        assertNotNull(phone);
        assertEquals("拨打", ((TextView) phone.findViewById(R.id.tv_contact_op_remind)).getText().toString());
        // the QR code picture gets its own section, below the list
        CustomServiceListAdapter adapter = (CustomServiceListAdapter) list.getAdapter();
        // Position 2 uses view type 2, and its section title names the QR code.
        assertEquals(2, adapter.getItemViewType(2));
        assertEquals("客服微信二维码", adapter.getSection(2).getTitle());

        // Tapping the action area of the WeChat row copies its value. The clipboard is then read
        // from the system service.
        contactRow(list, "ljxh_kefu").findViewById(R.id.linear_contact_op).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ljxh_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
