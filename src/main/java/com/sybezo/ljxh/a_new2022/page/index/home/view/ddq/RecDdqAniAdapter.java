/*
 * Feeds a list of buyer records into a RecyclerView, one avatar image per row. The adapter keeps
 * the list it was given and reports its size as the item count. It hands each record to the
 * holder's bindData, which turns the head-picture string into a load URL and loads it with a
 * default avatar placeholder. The insert, remove, append and set methods change that list and then
 * notify the RecyclerView so the rows redraw.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.ddq;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.AvatarCircleImageView;
import com.lordatix.lib_base.entity.DetailOthersBuyBean;
import com.lordatix.lib_base.utinity.ImageDefaults;
import com.lordatix.lib_view.imageview.PicLoadUtil;

import java.util.List;

public class RecDdqAniAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<DetailOthersBuyBean> dataList;

    public RecDdqAniAdapter(Activity activity, List<DetailOthersBuyBean> dataList) {
        this.activity = activity;
        // Resource lookups and image loads use the application context; the activity must be
        // non-null here or this line throws.
        this.context = this.activity.getApplicationContext();
        this.dataList = dataList;
    }

    /**
     * Leaves the list and context null; getItemCount then reports zero until setItems supplies a
     * list.
     */
    public RecDdqAniAdapter() {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.new_2022_home_pick_module_ddq_item_rec_ani, null);
        return new DdqAniPicListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DdqAniPicListViewHolder) {
            DetailOthersBuyBean bodyBean = dataList.get(position);
            ((DdqAniPicListViewHolder) holder).bindData(bodyBean);
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    public DetailOthersBuyBean getItem(int position) {
        return dataList.get(position);
    }

    public void insertItem(int position, DetailOthersBuyBean item) {
        dataList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Removes the row with a removal notice, then the full refresh rebinds every row so rows after
     * the removed one show their new data.
     */
    public void removeItem(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Adds to the same list object the adapter was given, so the caller's list grows too; a list
     * must already be set.
     */
    public void appendItems(List<DetailOthersBuyBean> items) {
        for (DetailOthersBuyBean itemData : items) {
            dataList.add(itemData);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<DetailOthersBuyBean> items) {
        this.dataList = items;
        notifyDataSetChanged();
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for
     * rows at the same position and each new position inflates a fresh row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class DdqAniPicListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_home_modules_ddq_ani_user_pic)
        AvatarCircleImageView img_home_modules_ddq_ani_user_pic;

        public DdqAniPicListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(DetailOthersBuyBean bodyBean) {
            String taobao_user_head = bodyBean.getTaobao_user_head();
            // An empty or null head string leaves the image view as it is, with no placeholder
            // load.
            if (TextUtils.isEmpty(taobao_user_head))
                return;
            String loadUrl = ImageDefaults.toLoadUrl(taobao_user_head);
            PicLoadUtil.loadImageWithPlaceholder(context, loadUrl, img_home_modules_ddq_ani_user_pic, R.drawable.icon_tb_user_df_avator);

        }
    }

}
