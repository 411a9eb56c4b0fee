package com.sybezo.ljxh.a_new2022.page.personal.browse_goods;
// TEMP local only (h17 writes the real one) - do not commit
public class BrowseGoodsActivity extends android.app.Activity {
}
