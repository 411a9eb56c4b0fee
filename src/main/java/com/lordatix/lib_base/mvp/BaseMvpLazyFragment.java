package com.lordatix.lib_base.mvp;

/**
 * 懒加载 MVP Fragment：视图准备好（子类在 initView 末尾置 isPrepared = true 并调用 lazyLoad()）且对用户可见时
 * 才加载数据，子类在 lazyLoad 中判断 isVisible && isPrepared。
 * 可见性来源：ViewPager 的 setUserVisibleHint（见 BaseFragment）；不在 ViewPager 中的页面在 onResume
 * 时、以及 show 出来（onHiddenChanged(false)）时变为可见。隐藏时子类自行调用 onInvisible。
 */
public abstract class BaseMvpLazyFragment<P extends BasePresenter2> extends BaseMvpFragment<P> {

    /**
     * 同 getPresenter()
     */
    protected P presenter;

    @Override
    protected abstract void lazyLoad();

    @Override
    public void bindPresenter() {
        super.bindPresenter();
        // Set after super, so it is always the same object as mPresenter, including null when
        // buildPresenter returns null.
        presenter = mPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The !isVisible check stops a second onVisible when setUserVisibleHint already made the
        // page visible.
        if (getUserVisibleHint() && !isHidden() && !isVisible) {
            isVisible = true;
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isVisible = false;
        } else if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        }
    }
}
