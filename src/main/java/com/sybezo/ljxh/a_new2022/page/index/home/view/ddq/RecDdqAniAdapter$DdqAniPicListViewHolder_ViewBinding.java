/*
 * Connects the avatar holder's image field to its view in the inflated row. The constructor finds
 * the required view by id and casts it. unbind drops both the holder reference and the field, so
 * the row's views can be released.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.ddq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.AvatarCircleImageView;

public class RecDdqAniAdapter$DdqAniPicListViewHolder_ViewBinding implements Unbinder {
  private RecDdqAniAdapter.DdqAniPicListViewHolder target;

  @UiThread
  public RecDdqAniAdapter$DdqAniPicListViewHolder_ViewBinding(RecDdqAniAdapter.DdqAniPicListViewHolder target,
      View source) {
    this.target = target;

    target.img_home_modules_ddq_ani_user_pic = Utils.findRequiredViewAsType(source, R.id.img_home_modules_ddq_ani_user_pic, "field 'img_home_modules_ddq_ani_user_pic'", AvatarCircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecDdqAniAdapter.DdqAniPicListViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_home_modules_ddq_ani_user_pic = null;
  }
}
