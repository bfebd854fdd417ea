/*
 * Supplies one vlayout section whose item views come from a ViewBinding created by reflection.
 * onCreateViewHolder reads the binding class from the subclass's generic superclass and calls its
 * static inflate(LayoutInflater, ViewGroup, boolean), and onBindViewHolder forwards each position
 * to the abstract bindItem. The section reports a fixed itemCount and the LayoutHelper given to
 * the constructor. When position 0 is bound with an offset, that offset is kept in a field where
 * subclasses can read it. The nested holder keeps static counters of holders created and not yet
 * finalized.
 */
package com.rensarix.fino.base.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 基于 vlayout {@link DelegateAdapter.Adapter}，通过反射泛型参数的 inflate 创建 item 的 ViewBinding
 *
 * @param <BD> Binding 的ViewBinding
 */
public abstract class BaseDelegateBindingAdapter<BD extends ViewBinding> extends DelegateAdapter.Adapter<BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<BD>> {
    public static final String TAG = "HomeContainerAdapter";
    /**
     * Returned unchanged from onCreateLayoutHelper, so the vlayout DelegateAdapter lays out this
     * section with it.
     */
    protected LayoutHelper layoutHelper;
    protected OnItemClickListener itemClickListener;
    /**
     * Start of this section within the whole DelegateAdapter, recorded when position 0 is bound
     * with an offset; stays 0 until then.
     */
    protected int offset = 0;
    /**
     * One item per section unless a subclass changes it; getItemCount returns this value directly.
     */
    protected int itemCount = 1;

    public BaseDelegateBindingAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateBDViewHolder<BD> holder, int position) {
        bindItem(holder, position);
    }

    public abstract void bindItem(BaseDelegateBDViewHolder<BD> holder, int position);

    @Override
    protected void onBindViewHolderWithOffset(BaseDelegateBDViewHolder<BD> holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
        // offsetTotal is the item's position across the whole DelegateAdapter, so at local
        // position 0 it equals the section start; e.g. after earlier sections holding 3 items it
        // is 3.
        if (position == 0) {
            offset = offsetTotal;
        }
    }

    @NonNull
    @Override
    public BaseDelegateBDViewHolder<BD> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BD bd = null;
        // genericSuperclass得到的是泛型父类,如果是'ChildClass extends ParentClass<BD></>' 那就能直接得到BaseDelegateBindingAdapter<BD></>泛型的BD
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            try {
                // Index 0 is BD, the only type argument of this class.
                Class<BD> bindingClazz = (Class<BD>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                // 反射BD的inflate 从而创建出需要的 binding
                Method inflateMethod = bindingClazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // The static inflate is invoked with a null receiver and attachToParent false,
                // leaving RecyclerView to attach the item view.
                bd = (BD) inflateMethod.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            } catch (NoSuchMethodException e) {
                // Each reflection failure is rethrown unchecked, since onCreateViewHolder cannot
                // declare checked exceptions.
                throw new IllegalStateException(e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        }
        // The binding's root becomes the holder's itemView, and the binding stays on the holder
        // for bindItem.
        return new BaseDelegateBDViewHolder<>(bd.getRoot(), bd);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Section-specific click callback; this class only stores it through setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int positionInChild);
    }

    public static class BaseDelegateBDViewHolder<BD extends ViewBinding> extends RecyclerView.ViewHolder {
        /**
         * Incremented in the constructor and decremented in finalize, both under the class lock,
         * so it counts holders not yet finalized by the garbage collector.
         */
        public volatile static int liveCount = 0;
        /**
         * Counts every holder ever constructed; it is incremented outside the lock and never
         * decreased.
         */
        public static int createdCount = 0;
        public BD binding;

        public BaseDelegateBDViewHolder(View itemView, BD binding) {
            super(itemView);
            this.binding = binding;
            ++createdCount;
            synchronized (BaseDelegateBDViewHolder.class) {
                ++liveCount;
            }
        }

        @Override
        protected void finalize() throws Throwable {
            synchronized (BaseDelegateBDViewHolder.class) {
                --liveCount;
            }
            super.finalize();
        }
    }
}
