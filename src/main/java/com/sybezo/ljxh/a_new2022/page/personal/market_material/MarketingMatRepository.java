/*
 * Fetches the marketing material through ExPhpApiHelper, running the request on the IO scheduler
 * and delivering the result on the Android main thread, so subscribers can update views directly.
 */
package com.sybezo.ljxh.a_new2022.page.personal.market_material;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserMarketingMatEntity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MarketingMatRepository implements UserMarketingMatContract.IRepository {
	@Override
	public Flowable<BaseResult<UserMarketingMatEntity>> fetchMarketingMat(Context context) {
		return ExPhpApiHelper.INSTANCE
				.getMarketingMat()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
