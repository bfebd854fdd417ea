/*
 * Adapts BaseQuickAdapter to ViewBinding items. onCreateDefViewHolder takes the binding class from
 * the first type argument that the subclass gives this class and calls its static inflate to build
 * each holder. convert forwards each item to the abstract convertItem. Subclasses extend this
 * class directly with concrete VB and T and fill views through holder.binding.
 */
package com.rensarix.fino.base.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseQuickBindingAdapter<VB extends ViewBinding, T> extends BaseQuickAdapter<T, BaseVBViewHolder<VB>> {

    public BaseQuickBindingAdapter() {
        // Layout id 0 is passed because item views come from the binding created in onCreateDefViewHolder, not from a
        // layout resource.
        super(0);
    }

    /**
     * Also passes layout id 0; data may be null and is handed to BaseQuickAdapter as is.
     */
    public BaseQuickBindingAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    @Override
    protected void convert(@NonNull BaseVBViewHolder<VB> holder, T t) {
        convertItem(holder, t);
    }

    protected abstract void convertItem(@NonNull BaseVBViewHolder<VB> holder, T item);

    @Override
    protected BaseVBViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        VB vb = null;
        // genericSuperclass得到的是泛型父类,如果是'ChildClass extends ParentClass<VB, T></>' 那就能直接得到BaseQuickBindingAdapter<VB, T></>泛型的VB
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            try {
                // Index 0 is VB; index 1 would be the item type T.
                Class<VB> bindingClazz = (Class<VB>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                // 反射VB的inflate 从而创建出需要的 binding
                Method inflateMethod = bindingClazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // Null receiver because inflate is static; attachToParent false leaves attaching
                // the view to RecyclerView.
                vb = (VB) inflateMethod.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException("Cannot create item binding", e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot create item binding", e);
            } catch (InvocationTargetException e) {
                // The cause is unwrapped so the exception thrown inside inflate is reported
                // instead of the reflection wrapper.
                throw new IllegalStateException("Cannot create item binding", e.getCause());
            }
        }
        return new BaseVBViewHolder(vb, vb.getRoot());
    }
}
