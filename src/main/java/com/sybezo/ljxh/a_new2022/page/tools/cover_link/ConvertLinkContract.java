/*
 * Groups the three MVP roles of the conversion screen: the repository returns the server reply as
 * a Flowable, the presenter triggers it, and the view receives the converted text.
 */
package com.sybezo.ljxh.a_new2022.page.tools.cover_link;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ToolsConvertedContent;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

/**
 * 合约-转链
 */
public class ConvertLinkContract {

    public interface Repository {
        Flowable<BaseResult<ToolsConvertedContent>> convertLink(Context context, String content);
    }

    public interface View extends BaseView {
        void showConvertedLink(String convertedLink);
    }

    public interface Presenter {
        void convertLink(Context context, String content);
    }
}
