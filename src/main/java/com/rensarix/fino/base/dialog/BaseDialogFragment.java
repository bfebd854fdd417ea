/*
 * Base dialog fragment that builds its content from a ViewBinding chosen by the subclass's type
 * argument. onCreateView finds that binding class by reflection, calls its static
 * inflate(LayoutInflater) and stores the result in both binding and mBinding. onViewCreated then
 * clears the window background and calls the subclass's initView, and onStart positions the window
 * by getGravity. Lifecycle overrides wrap the super call in ActivityInfo start and end calls, and
 * showSafely skips showing once the FragmentManager is destroyed or has saved state.
 */
package com.rensarix.fino.base.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.utils.ToastUtils;
import com.rennoria.sdk.agent.engine.external.ActivityInfo;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

@Instrumented
public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {
  /**
   * Optional listener, run after the fragment's own dismiss handling in onDismiss.
   */
  private DialogInterface.OnDismissListener onDismissListener;
  public T binding = null;
  // Same binding under the name some subclasses use.
  public T mBinding = null;

  // 控制展示在底部还是中间
  public int getGravity() {
    // Bottom by default; onStart gives the window full width for any value other than
    // Gravity.CENTER, and wrap-content width for CENTER.
    return Gravity.BOTTOM;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
    super.setUserVisibleHint(isVisibleToUser);
    ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
  }

  protected abstract void initView();

  public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
    this.onDismissListener = onDismissListener;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ActivityInfo.startCreateFragment(getActivity(), this);
    super.onCreate(savedInstanceState);
    // setStyle only takes effect before the dialog is created, which happens after onCreate, so it
    // belongs here.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    ActivityInfo.endCreateFragment(getActivity(), this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    ActivityInfo.startTraceFragment(this.getClass().getName());
    Type type = getClass().getGenericSuperclass();
    // If the direct superclass carries no type argument, binding stays null, and getRoot below
    // then throws. A reflection failure is rethrown with its cause.
    if (type instanceof ParameterizedType) {
      try {
        // Takes the first type argument of the runtime class's superclass. It must be a concrete
        // class with a public static inflate(LayoutInflater), as the generated bindings such as
        // ViewToolbarBinding have.
        Method method = ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]).getMethod("inflate", LayoutInflater.class);
        // The static method is invoked with a null receiver and the fragment's own layout
        // inflater, not the inflater passed in, and nothing is attached to container.
        binding = mBinding = (T) method.invoke(null, getLayoutInflater());
      } catch (NoSuchMethodException e) {
        throw new RuntimeException(e);
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
        // InvocationTargetException only wraps; unwrapping surfaces the exception thrown inside
        // inflate, such as the missing-view NullPointerException.
        throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
      }
    }
    View rootView = binding.getRoot();
    ActivityInfo.endTraceFragment(this.getClass().getName());
    return rootView;
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (onDismissListener != null) {
      // Runs after super.onDismiss, so the fragment's dismissal is already under way when the
      // listener sees it.
      onDismissListener.onDismiss(dialog);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
    super.onHiddenChanged(hidden);
    ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
  }

  @Override
  public void onPause() {
    ActivityInfo.startOnPauseFragment(getActivity(), this);
    super.onPause();
    ActivityInfo.endOnPauseFragment(getActivity(), this);
  }

  @Override
  public void onResume() {
    ActivityInfo.startOnResumeFragment(getActivity(), this);
    super.onResume();
    ActivityInfo.endOnResumeFragment(getActivity(), this);
  }

  @Override
  public void onStart() {
    ActivityInfo.startOnStartFragment(getActivity(), this);
    super.onStart();
    Window window = getDialog().getWindow();
    //添加动画
    window.setWindowAnimations(R.style.Animation_Bottom_window);
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = getGravity();
    // For example, getGravity returning Gravity.CENTER gives a wrap-content width, while the
    // default BOTTOM spans the full width; height always wraps content.
    params.width = getGravity() == Gravity.CENTER ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    // The modified attributes only apply once they are handed back to the window.
    window.setAttributes(params);
    ActivityInfo.endOnStartFragment(getActivity(), this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // 设置背景透明
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    // initView runs after onCreateView has set the binding, so subclasses can use binding there.
    initView();
  }

  /**
   * show dialog
   */
  public void showSafely(@NonNull FragmentManager manager) {
    // show commits a fragment transaction, which throws IllegalStateException after state is
    // saved, so the call is dropped silently instead.
    if (manager.isDestroyed() || manager.isStateSaved()) {
      return;
    }
    try {
      // Every subclass uses the same tag, the simple name BaseDialogFragment; any exception from
      // show is only printed.
      super.show(manager, BaseDialogFragment.class.getSimpleName());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void showToast(String msg) {
    ToastUtils.showShort(msg);
  }
}
