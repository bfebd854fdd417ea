/*
 * Fragment counterpart of the view-model base. onCreate captures the context and obtains the
 * ViewModel named by the second generic argument, then onCreateView inflates the ViewBinding named
 * by the first. Each of these objects is stored under two field names. Result pairs from
 * resultLiveData are passed to viewModelCallBack; no event stream is observed here, so loading and
 * error views are left to subclasses. The inflated root is either wrapped in the default layout or
 * returned as it is.
 */
package com.rensarix.fino.base.mv;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.CusBaseFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MvBaseFragment<BD extends ViewBinding, VM extends MvBaseViewModel> extends CusBaseFragment {
    public static final String TAG = "MvBaseFragment";
    protected BD binding = null;
    protected Context context;
    protected VM viewModel;
    // The same objects under the names some subclasses use.
    protected BD mBinding = null;
    protected Context mContext;
    protected VM mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext throws if the fragment is not attached, so both context fields are set
        // from onCreate onward.
        context = mContext = requireContext();
        // Done in onCreate so that the view model and its observer exist before onCreateView.
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<BD> clazz = null;
        Type type = getClass().getGenericSuperclass();
        try {
            if (type instanceof ParameterizedType) {
                Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();//得到泛型里的class类型对象。
                clazz = (Class<BD>) typeArguments[0];
                //因为ViewBinding的${ViewBinding}.inflate() 为静态方法
                Method inflate = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = mBinding = (BD) inflate.invoke(null, getLayoutInflater(), container, false);

            }
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
        if (isDefaultLayout()) {
            // Hands the binding root to wrapContentView, whose result becomes the fragment view.
            return super.wrapContentView(inflater, binding.getRoot());
        } else {
            // Without the default layout, the root is stored in rootView as well as returned.
            rootView = binding.getRoot();
            return binding.getRoot();
        }
    }

    private void callbackView() {
        try {
            if (viewModel == null) return;
            if (viewModel.resultLiveData == null) return;
            // The owner is the fragment, not its view lifecycle, so the observer lives until
            // onDestroy and is registered only once.
            viewModel.resultLiveData.observe(this, new Observer<Pair<Integer, Object>>() {
                @Override
                public void onChanged(Pair<Integer, Object> integerObjectPair) {
                    if (integerObjectPair != null)
                        viewModelCallBack(integerObjectPair.first, integerObjectPair.second);
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, "CallbackView  : " + e.getMessage());
        }
    }

    private void initViewModel() {
        Class clazz = null;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();//得到泛型里的class类型对象。
                clazz = (Class) typeArguments[1];

                if (clazz != MvBaseViewModel.class) {
                    // Scoped to the fragment, so the instance survives configuration changes but
                    // is not shared with the activity.
                    viewModel = mViewModel = (VM) new ViewModelProvider(this).get(clazz);
                    callbackView();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 子类可选重写相应调用 不重写接受不到
     */
    protected void viewModelCallBack(int responseCode, Object response) {

    }

    /**
     * Fragment当前布局是否使用默认布局
     * 默认返回true 定制布局后将其设置为false
     */
    protected boolean isDefaultLayout() {
        return true;
    }

}
