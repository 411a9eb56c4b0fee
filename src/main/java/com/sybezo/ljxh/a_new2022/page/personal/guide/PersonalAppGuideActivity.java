package com.sybezo.ljxh.a_new2022.page.personal.guide;

import android.support.v4.view.ViewPager;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.PagerAdapterIntro;
import com.lordatix.lib_base.entity.IntroPicEntity;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们里的"引导页"：再看一遍应用引导图，点最后一页或"跳过"结束
 */
public class PersonalAppGuideActivity extends BaseMvpActivity {

    private static final int[] INTRO_PICS = {R.drawable.new_2022_intro_page_1, R.drawable.new_2022_intro_page_2,
            R.drawable.new_2022_intro_page_3};

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_activity_personal_intro;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return new BasePresenter2();
    }

    @Override
    protected void initView() {
        ViewPager viewPager = findViewById(R.id.view_pager_intro);
        List<IntroPicEntity> pics = new ArrayList<>();
        for (int resId : INTRO_PICS) {
            IntroPicEntity entity = new IntroPicEntity();
            entity.setIntroPicResId(resId);
            pics.add(entity);
        }
        PagerAdapterIntro adapter = new PagerAdapterIntro(this, pics);
        adapter.setOnItemClickListener((view, position) -> {
            if (position < pics.size() - 1) {
                viewPager.setCurrentItem(position + 1);
            } else {
                finish();
            }
        });
        viewPager.setAdapter(adapter);
        findViewById(R.id.tv_intro_skip).setOnClickListener(v -> finish());
    }
}
