/*
 * Completes BaseRecyclerAdapter for ViewBinding items: onCreateViewHolder reads the binding class
 * as the second type argument of the subclass's generic superclass, invokes its static inflate and
 * wraps the result in a BaseBindingViewHolder, leaving subclasses to implement only bindItem. The
 * subclass must extend this class directly with concrete arguments; otherwise holder creation
 * fails with an IllegalStateException naming the class.
 */
package com.rensarix.fino.base.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 这个 Adapter 的好处
 *
 * 你不用自去 overWrite {@link BaseRecyclerAdapter} 的 {@link BaseRecyclerAdapter#getItemCount()} 和 {@link BaseRecyclerAdapter#onCreateViewHolder(ViewGroup, int)}
 * 继承此类的子类传入:
 * @param <T> 数据类型
 * @param <BD> item 的Binding, 需要的Binding的ViewBinding
 */
public abstract class BaseRecyclerBindingAdapter<T, BD extends ViewBinding> extends BaseRecyclerAdapter<T, BaseBindingViewHolder<BD>> {
    @NonNull
    @Override
    public BaseBindingViewHolder<BD> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BD bd = null;
        // genericSuperclass得到的是泛型父类,如果是'ChildClass extends ParentClass<T, BD></>' 那就能直接得到BaseRecyclerBindingAdapter<T, BD></>泛型的BD
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            try {
                // Index 1 because the arguments are declared T then BD; reordering them in the
                // class declaration would break this lookup.
                Class<BD> bindingClazz = (Class<BD>) ((ParameterizedType) superClass).getActualTypeArguments()[1];
                // 反射BD的inflate 从而创建出需要的 binding
                Method inflateMethod = bindingClazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // Null receiver for the static inflate; attachToParent false because RecyclerView
                // adds the view itself.
                bd = (BD) inflateMethod.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException("Cannot create binding for " + getClass().getName(), e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot create binding for " + getClass().getName(), e);
            } catch (InvocationTargetException e) {
                // Unwraps the InvocationTargetException so the error raised inside inflate becomes
                // the cause.
                throw new IllegalStateException("Cannot create binding for " + getClass().getName(), e.getCause());
            }
        } else {
            // Reached when the subclass's direct superclass has no type arguments, e.g. it extends
            // a non-generic subclass of this class.
            throw new IllegalStateException(getClass().getName() + " must directly extend BaseRecyclerBindingAdapter with concrete type arguments");
        }
        return new BaseBindingViewHolder(bd, bd.getRoot());
    }
}
