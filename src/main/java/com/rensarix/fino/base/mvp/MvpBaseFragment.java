/*
 * Fragment base for MVP screens that ties the presenter to the view lifecycle. It attaches in
 * onCreate, detaches in onDestroyView and attaches again when a new view is created, while
 * subscriptions are disposed only in onDestroy.
 */
package com.rensarix.fino.base.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensarix.fino.base.CusBaseFragment;

public abstract class MvpBaseFragment<V extends MvpBaseView, P extends BasePresenter<V>> extends CusBaseFragment {

    protected P presenter;

    /**
     * Set by onDestroyView so onViewCreated knows a re-attach is needed; the first view needs none
     * because onCreate already attached.
     */
    private boolean viewDetached;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (viewDetached && null != presenter) {
            presenter.attachView((V) this);
            viewDetached = false;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // Disposes rather than clears, so the presenter cannot keep new subscriptions after
            // this point.
            presenter.dispose();
        }
    }

    /**
     * Detaches with the view, while subscriptions live until onDestroy. A recreated view is
     * attached again in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.detachView();
            viewDetached = true;
        }
    }

    protected P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    public abstract P createPresenter();
}
