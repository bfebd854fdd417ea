/*
 * Shows and hides a page's inline loading view, its error view and a modal loading dialog, all
 * found by id under one page view. The page view starts as the root view given to the constructor,
 * and setCustomView can swap it. The three states exclude each other: showLoading hides the error
 * and the dialog, showLoadingDialog hides inline loading, and showError hides both loading forms.
 * Each view method first checks for a page view or context and catches exceptions, so calls on a
 * helper with no views do nothing.
 */
package com.rensarix.fino.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.BasePageHelper;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.loading.ActionLoadingDialog;

public class BasePageHelperImpl implements BasePageHelper {
    public static final String TAG = "BasePageHelperImpl";

    private static BasePageHelperImpl instance ;


    private View rootView ;
    protected View placeholderView;

    private AnimationDrawable loadingAnimation ;
    private Drawable loadingDrawable ;
    protected View  loadingView ;
    /**
     * showError reads this when it runs, so setRetryListener must come before showError. A later
     * change does not reach views that are already bound.
     */
    private View.OnClickListener retryListener ;

    private Context context ;
    private ImageView errorImage;
    /**
     * 标准页容器
     */
    private View pageView;


    /**
     * Created on the first showLoadingDialog and then reused. It is null until then, which is why
     * dismissLoadingDialog checks it first.
     */
    private ActionLoadingDialog actionLoadingDialog;


    public static BasePageHelperImpl create( Context context,View rootView){
        return new BasePageHelperImpl(context,rootView);
    }


    public BasePageHelperImpl(Context context,View rootView) {
        this.context=context ;
        this.rootView=rootView ;
        this.pageView=rootView ;
        // Runs last, after the context and views are set; it does nothing in this class.
        initData();
    }

    /**
     * Gives package code the private context; CenterPaddingListener reads the screen height
     * through it.
     */
    static Context getContext(BasePageHelperImpl impl) {
        return impl.context;
    }


    @Override
    public void hideError(){
        try {
            if(pageView==null){
                return;
            }
            View errorView = pageView.findViewById(com.rensarix.fino.base.R.id.view_error);
            if(errorView!=null){
                errorView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void dismissLoadingDialog(){
        try {
            if (actionLoadingDialog != null && actionLoadingDialog.isShowing()) {
                actionLoadingDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public boolean isErrorShown(){
        try {
            if(pageView==null){
                return false;
            }
            View errorView = pageView.findViewById(com.rensarix.fino.base.R.id.view_error);
            if(errorView!=null){
               return errorView.getVisibility()==View.VISIBLE ;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 隐藏加载
     */
    @Override
    public void dismissLoading(){
        try {
            if(this.pageView==null){
                return;
            }
            // Looked up once and then cached. setCustomView clears the cache so the new page's
            // view is looked up.
            if(loadingView==null){
                loadingView=this.pageView.findViewById(R.id.view_loading);
            }
            if(loadingView!=null){
                loadingView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Logger.e(TAG, "showLoading  : "+e.getMessage()  );
        }
    }


    @Override
    public void initData(){ }

    /**
     * Leaves the context and page view null, so view methods return at once and showLoadingDialog
     * never shows anything.
     */
    public BasePageHelperImpl() { }

    @Override
    public void showError(String msg) {
        // Passes -1 for the default icon, no description, and true so that only the reload text
        // triggers a retry.
        showError(-1, msg, null, true);
    }

    @Override
    public void setCustomView(View customView) {
          this.pageView=customView ;
          this.loadingView=null ;
    }

    @Override
    public void showError(int iconRes, String errorMsg, String errorDes,boolean isRefresh) {
        try{
            // Both loading forms are dismissed first, so no spinner stays on top of the error.
            dismissLoadingDialog();
            dismissLoading();
            if(pageView==null){
                return;
            }
            View errorLayout = pageView.findViewById(R.id.view_error);
            if(errorLayout!=null){
                 errorLayout.setVisibility(View.VISIBLE);
                ImageView ivErr = (ImageView) pageView.findViewById(R.id.iv_err_img);
                TextView tvErr = (TextView) pageView.findViewById(R.id.tv_err);

                LinearLayout erroInfo = (LinearLayout) errorLayout.findViewById(R.id.ll_erro_info);
                TextView tvReload = (TextView) errorLayout.findViewById(R.id.tv_reload);
                // With isRefresh, only the reload text calls retryListener. Otherwise the reload
                // text is hidden and the whole error layout is clickable. Clearing the other
                // listener leaves just one active target.
                if (isRefresh) {
                    tvReload.setVisibility(View.VISIBLE);
                    tvReload.setOnClickListener(retryListener);
                    errorLayout.setOnClickListener(null);
                } else {
                    tvReload.setVisibility(View.GONE);
                    tvReload.setOnClickListener(null);
                    errorLayout.setOnClickListener(retryListener);
                }

                // -1 means no icon was given, so showError("x") ends up showing
                // R.mipmap.artwork_retry.
                if (iconRes == -1) {
                    iconRes = R.mipmap.artwork_retry;
                }

                if (ivErr != null) {
                    ivErr.setImageResource(iconRes);

                }

                // An empty errorMsg keeps whatever text tv_err already shows.
                if (tvErr != null && !StringUtils.isEmptyText(errorMsg)) {
                    tvErr.setText(errorMsg);
                }

                TextView tvErrDes = (TextView) errorLayout.findViewById(R.id.tv_err_des);
                // The description is shown only when it has text, and hidden otherwise, so text
                // from an earlier call does not linger.
                if (!StringUtils.isEmptyText(errorDes)) {
                    tvErrDes.setText(errorDes);
                    tvErrDes.setVisibility(View.VISIBLE);
                } else { tvErrDes.setVisibility(View.GONE);  }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    // The names the screens call these by.
    public void hideLoading() { dismissLoading(); }

    public void setOnRetryListener(View.OnClickListener listener) { setRetryListener(listener); }

    /**
     * Same as setCustomView, so it also clears the cached loading view.
     */
    public void bindHelperView(View view) { setCustomView(view); }

    @Override
    public void showLoadingDialog() {
          // With no context, for example after the no-arg constructor, no dialog is shown.
          if(this.context==null){
              return;
          }
          try {
              dismissLoading();
              if(actionLoadingDialog==null){
                  actionLoadingDialog =new ActionLoadingDialog(this.context) ;
                  // The back key can cancel the dialog, but a touch outside it cannot.
                  actionLoadingDialog.setCancelable(true);
                  actionLoadingDialog.setCanceledOnTouchOutside(false);
              }
              if(!actionLoadingDialog.isShowing()){
                  actionLoadingDialog.show();
              }
          }catch (Exception e){
              e.printStackTrace();
          }

    }

    /**
     * 展示页面加载
     */
    @Override
    public void showLoading(){
        hideError();
        dismissLoadingDialog();
        try {
            if(pageView==null){
                return;
            }
            // Looks the view up again on every call and refreshes the cache that dismissLoading
            // uses.
            loadingView=pageView.findViewById(com.rensarix.fino.base.R.id.view_loading);
            if(loadingView!=null){
                loadingView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            Logger.e(TAG, "showLoading  : "+e.getMessage()  );
        }
    }



}
