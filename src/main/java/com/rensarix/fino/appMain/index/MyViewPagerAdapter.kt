/*
 * Serves a fixed list of prebuilt views as pages, using each view itself as its page key.
 */
package com.rensarix.fino.appMain.index

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

/**
 * ViewPager页面适配器，负责加载和显示view的容器
 */
class MyViewPagerAdapter : PagerAdapter {
    private val items: List<View>?

    constructor(mViewList: List<View>?) {
        items = mViewList
    }

    override fun getCount(): Int {
        // A null list reports zero pages, so the pager never asks for an item from it.
        return items?.size ?: 0
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        //每一个image确定了一个索引号，故来源对象正确对应
        return view === o
    }

    //实例化一个组件，并添加到容器
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The same view instance is added and returned, which is why isViewFromObject compares by
        // identity.
        container.addView(items!![position])
        return items!![position]
    }

    //销毁一个组件
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(items!![position])
    }

}
