/*
 * Holds one second-level subcategory cell: an image and a name, both bound by ButterKnife from the
 * icon layout. The root view sends taps through the base holder's click handling. bindItem either
 * fills the cell from an item or blanks it.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.adapter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.category.view.ExRvItemViewHolderBase;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;
import com.lordatix.lib_view.imageview.PicLoadUtil;

public class CategoryIndexLevel2IconVH extends ExRvItemViewHolderBase {
    @BindView(R.id.fivCover)
    ImageView mFivCover;
    @BindView(R.id.tvName)
    TextView mTvName;

    public CategoryIndexLevel2IconVH(ViewGroup parent) {
        super(parent, R.layout.layout_category_pro_level2_vh_icon);
        // Binding must come after the super call, which inflates itemView; until then both fields
        // are null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void initConvertView(View root) {
        // Registering the holder itself means a tap anywhere on the cell reaches the adapter's
        // item click listener with the bound data position.
        root.setOnClickListener(this);
    }

    public void bindItem(CategoryProBean.SubcategoriesDTO item) {
        // A null item, which getItem returns for an out-of-range position, clears the name and
        // passes a null picture to the loader, so the recycled cell does not keep its old text.
        if (item == null) {
            mTvName.setText("");
            PicLoadUtil.loadImageWithDefaults(GuideApplication.getContext(),
                    null, mFivCover);
        } else {
            mTvName.setText(item.getSubcname());
            PicLoadUtil.loadImageWithDefaults(GuideApplication.getContext(),
                    item.getScpic(), mFivCover);
        }
    }
}
