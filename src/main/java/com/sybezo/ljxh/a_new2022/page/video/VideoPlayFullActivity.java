package com.sybezo.ljxh.a_new2022.page.video;
// TEMP local only (h17 writes the real one) - do not commit
public class VideoPlayFullActivity extends android.app.Activity {
    public static android.content.Intent createIntent(android.content.Context c, String k) { return new android.content.Intent(c, VideoPlayFullActivity.class); }
}
