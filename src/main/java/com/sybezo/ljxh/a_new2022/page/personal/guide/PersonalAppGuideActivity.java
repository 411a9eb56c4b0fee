package com.sybezo.ljxh.a_new2022.page.personal.guide;

import com.sybezo.ljxh.a_new2022.page.personal.intro.NewUserIntroActivity;

/**
 * 关于我们里的"引导页"：再看一遍应用引导图（与新手教程同一组图片），点最后一页或"跳过"结束
 */
public class PersonalAppGuideActivity extends NewUserIntroActivity {
}
