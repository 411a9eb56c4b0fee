package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail;
// TEMP local only (h17 writes the real one) - do not commit
public class EarningsDetailActivity extends android.app.Activity {
    public static android.content.Intent createIntent(android.content.Context c) { return new android.content.Intent(c, EarningsDetailActivity.class); }
}
