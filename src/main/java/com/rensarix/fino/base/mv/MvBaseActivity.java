/*
 * Base activity for view-model screens that reads its own two generic arguments by reflection,
 * using the first to inflate a ViewBinding and the second to obtain a ViewModel. onCreate calls
 * initViewModel before inflating, so the view model's LiveData observers are registered on this
 * activity before the content view is set. Result pairs go to ViewModelCallBack, event pairs drive
 * the page helper's loading and error views, and the retry button calls loadData. Only a direct
 * subclass that names concrete classes for both arguments gets either object.
 */
package com.rensarix.fino.base.mv;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.CusBaseActivity;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.utils.StatusUtil;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

@Instrumented
public abstract class MvBaseActivity<BD extends ViewBinding, VM extends MvBaseViewModel> extends CusBaseActivity {

    /**
     * Inflated in onCreate; stays null when the generic superclass is not parameterized.
     */
    public BD mBinding = null;
    public VM mViewModel;

    private void initViewModel() {
        Class clazz = null;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();//得到泛型里的class类型对象。
                // Index 1 is VM; index 0 is the binding type, which onCreate reads separately.
                clazz = (Class) typeArguments[1];
                // A subclass that passes MvBaseViewModel itself gets no view model and no
                // observers.
                if (clazz != MvBaseViewModel.class) {
                    // A ViewModelProvider scoped to this activity returns the same instance across
                    // configuration changes.
                    mViewModel = (VM) new ViewModelProvider(this).get(clazz);
                    callbackView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void callbackView() {
        try {
            if (mViewModel == null) return;
            // This activity is the lifecycle owner, so updates arrive only while it is at least
            // started, and observation stops on destroy.
            mViewModel.resultLiveData.observe(this, new Observer<Pair<Integer, Object>>() {
                @Override
                public void onChanged(Pair<Integer, Object> integerObjectPair) {
                    if (integerObjectPair != null) {
                        ViewModelCallBack(integerObjectPair.first, integerObjectPair.second);
                    }
                }
            });
            // Event codes: 1 shows loading, 2 dismisses it, and 3 shows the error view with the
            // message or a default text when it is null. Other codes are ignored.
            mViewModel.eventLiveData.observe(this, integerObjectPair -> {
                if (integerObjectPair != null) {
                    //发出loading事件
                    if (integerObjectPair.first == 1) {
                        getBasePageHelper().showLoading();
                        //发出加载结束事件
                    } else if (integerObjectPair.first == 2) {
                        getBasePageHelper().dismissLoading();
                        //发出错误事件
                    } else if (integerObjectPair.first == 3) {
                        getBasePageHelper().showError(integerObjectPair.second != null ? integerObjectPair.second.toString() : "网络出错,请稍后重试");
                    }
                }
            });
        } catch (Exception e) {
            Logger.e("CusBaseActivity", "CallbackView  : " + e.getMessage());
        }

        // Reached only when mViewModel is set, because the early return above leaves the method; a
        // retry click reloads through loadData between the MethodInfo enter and end calls.
        getBasePageHelper().setRetryListener(v -> {
            MethodInfo.onClickEventEnter(v, MvBaseActivity.class);
            loadData();
            MethodInfo.onClickEventEnd();
        });
    }

    /**
     * 这里是相应ViewModel传来的数据 相当于Observer<T> 返回的 Integer即为RESPONSE各种状态码
     */
    protected void ViewModelCallBack(int code, Object obj) {

    }

    /**
     * 加载数据方法
     */
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the binding is inflated, so the observers exist before any layout.
        initViewModel();
        Class<BD> clazz = null;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();//得到泛型里的class类型对象。
                clazz = (Class<BD>) typeArguments[0];
                //因为ViewBinding的${ViewBinding}.inflate() 为静态方法
                Method inflate = clazz.getMethod("inflate", LayoutInflater.class);
                mBinding = (BD) inflate.invoke(null, getLayoutInflater());
                // With true the root goes through setContentViewWithRoot; subclasses that return
                // false from IsDefaultLayout install it as the whole content view.
                if (IsDefaultLayout()) {
                    setContentViewWithRoot(mBinding.getRoot());
                } else {
                    setContentView(mBinding.getRoot());
                }
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown inside inflate so that the real cause is rethrown.
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }


        }
    }

    /**
     * Activity当前布局是否使用默认布局
     * 默认返回true 定制布局后将其设置为false
     */
    protected boolean IsDefaultLayout() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /*****toolbar*****/
    protected void setToolBarThemeBlue() {
        // Makes the status bar transparent and pads the toolbar by the status bar height, so its
        // blue background fills behind the bar while the title stays below it.
        setStatus(getResources().getColor(R.color.transparent), true, false);
        getToolbar().setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0);
        getToolbar().setBgColor(getResources().getColor(R.color.theme_color));
        getToolbar().setMainTitleColor(getResources().getColor(R.color.white));
        getToolbar().setMainTitleRightColor(getResources().getColor(R.color.white));
        getToolbar().setMainTitleLeftDrawable(R.mipmap.icon_back_white);
    }
}
