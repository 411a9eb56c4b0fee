/*
 * Binds the collection activity's annotated view fields to the views found by id, and clears them
 * again, in the ButterKnife view-binding style. The constructor looks up each view in the given
 * root, casts it to the field's type and writes it into the activity's field. unbind later sets
 * the same fields to null and forgets the activity. The activity's getters and its null-checked
 * load status callbacks rely on this pairing: fields are valid between construction and unbind,
 * and null afterwards.
 */
package com.sybezo.ljxh.a_new2022.page.personal.collect_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

public class CollectGoodsListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It stays non-null until unbind, which uses the null to detect a repeated
     * call.
     */
    private CollectGoodsListActivity target;

    @UiThread
    public CollectGoodsListActivity_ViewBinding(CollectGoodsListActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectGoodsListActivity_ViewBinding(CollectGoodsListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted text names the field in that error. Changing a layout id or widget type therefore
        // breaks the screen at bind time, not at first use.
        target.tvGoodsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'", TextView.class);
        target.linearLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearLeftBack'", LinearLayout.class);

        target.linear_collect_manage = Utils.findRequiredViewAsType(source, R.id.linear_collect_manage, "field 'linear_collect_manage'", LinearLayout.class);
        target.tv_collect_manage = Utils.findRequiredViewAsType(source, R.id.tv_collect_manage, "field 'tv_collect_manage'", TextView.class);

        target.linear_invalid_base = Utils.findRequiredViewAsType(source, R.id.linear_invalid_base, "field 'linear_invalid_base'", LinearLayout.class);
        target.linear_invalid_cbx = Utils.findRequiredViewAsType(source, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'", LinearLayout.class);
        target.checkbox_collect_invalid = Utils.findRequiredViewAsType(source, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'", CheckBox.class);
        target.tv_collect_invalid_remind = Utils.findRequiredViewAsType(source, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'", TextView.class);
        target.tv_collect_invalid_bracket1 = Utils.findRequiredViewAsType(source, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'", TextView.class);
        target.tv_collect_invalid_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'", TextView.class);
        target.tv_collect_invalid_bracket2 = Utils.findRequiredViewAsType(source, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'", TextView.class);

        target.linear_all_base = Utils.findRequiredViewAsType(source, R.id.linear_all_base, "field 'linear_all_base'", LinearLayout.class);
        target.linear_all_cbx = Utils.findRequiredViewAsType(source, R.id.linear_all_cbx, "field 'linear_all_cbx'", LinearLayout.class);
        target.checkbox_collect_all = Utils.findRequiredViewAsType(source, R.id.checkbox_collect_all, "field 'checkbox_collect_all'", CheckBox.class);
        target.tv_collect_all_remind = Utils.findRequiredViewAsType(source, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'", TextView.class);
        target.tv_collect_all_bracket1 = Utils.findRequiredViewAsType(source, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'", TextView.class);
        target.tv_collect_all_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_all_num, "field 'tv_collect_all_num'", TextView.class);
        target.tv_collect_all_bracket2 = Utils.findRequiredViewAsType(source, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'", TextView.class);

        target.linear_collect_delete = Utils.findRequiredViewAsType(source, R.id.linear_collect_delete, "field 'linear_collect_delete'", LinearLayout.class);

        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // The list is looked up by the id swipe_target, not by an id named after the field.
        target.recyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerGoodsList'", RecyclerView.class);

        target.linear_not_login = Utils.findRequiredViewAsType(source, R.id.linear_not_login, "field 'linear_not_login'", LinearLayout.class);
        target.btn_to_login = Utils.findRequiredViewAsType(source, R.id.btn_to_login, "field 'btn_to_login'", TextView.class);

        // The title layout is bound as well; the activity passes it to StatusBarUtil to pad the
        // title bar.
        target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target into a local before the member is cleared, so the fields below can
        // still be nulled.
        CollectGoodsListActivity target = this.target;
        if (target == null) {
            // A second unbind call ends here with an exception instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding object no longer holds the activity.
        this.target = null;

        // Every field set in the constructor is nulled here, so activity code that touches a view
        // after unbind sees null. Adding a binding means adding its line in both places.
        target.tvGoodsListTitle = null;
        target.linearLeftBack = null;

        target.linear_collect_manage = null;
        target.tv_collect_manage = null;

        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;

        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;

        target.linear_collect_delete = null;

        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.recyclerGoodsList = null;

        target.linear_not_login = null;
        target.btn_to_login = null;

        target.layout_title = null;
    }
}
