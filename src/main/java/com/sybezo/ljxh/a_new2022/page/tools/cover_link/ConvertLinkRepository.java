/*
 * Builds the signed request for converting text and runs it on an IO thread, delivering the result
 * on the Android main thread.
 */
package com.sybezo.ljxh.a_new2022.page.tools.cover_link;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.ParamSigner;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ToolsConvertedContent;
import com.lordatix.lib_base.util.SceneIdUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Repo-转链
 */
public class ConvertLinkRepository implements ConvertLinkContract.Repository {

    @Override
    public Flowable<BaseResult<ToolsConvertedContent>> convertLink(Context context, String content) {
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns a null value into the text "null" instead of a
        // null map entry.
        params.put("content", ""+content);
        params.put("biz_scene_id", ""+ SceneIdUtil.getBizSceneId(content));
        params.put("promotion_type", "2");

        // The parameters are signed as a whole, so every entry must be added before this call.
        return ExPhpApiHelper.INSTANCE.convertLink(ParamSigner.sign(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
