/*
 * Activity base for MVP screens. onCreate creates the presenter and attaches this activity as its
 * view, and onDestroy detaches it and disposes its subscriptions.
 */
package com.rensarix.fino.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.rensarix.fino.base.CusBaseActivity;

public abstract class MvpBaseActivity<V extends MvpBaseView, P extends BasePresenter<V>> extends CusBaseActivity {

    protected P presenter;

    protected P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always replaces any presenter made earlier by getPresenter; the cast below needs the
        // subclass to implement V.
        presenter = createPresenter();
        if (presenter == null) {
            throw new NullPointerException("Presenter is null, You should create the presenter!");
        }
        //绑定
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
            presenter.dispose();
        }
    }

    public abstract P createPresenter();

}
