/*
 * Gives every item of a RecyclerView the same fixed left, top, right and bottom offsets, so each
 * cell gets even spacing around it. The four values are set once in the constructor and copied
 * into the offset rect for each item.
 */
package com.rensarix.fino.invoice.recy_callback;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可设置recyclerview.ItemGrid的分割线
 * */
public class RecyclerSpacingItemDecoration extends RecyclerView.ItemDecoration {

    //分割线距左
    private int left;
    //分割线距下
    private int bottom;
    //分割线距右
    private int right;
    //分割线距上
    private int top;


    /**
     * Parameters come in the order left, top, right, bottom, and RecyclerView reads them as pixel
     * offsets.
     */
    public RecyclerSpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;

    }

    /**
     *  让recyclerview在绘制item时，为item设置好位置
     * 可以在该方法中为Item设置偏移量，让RecyclerView留出空白区域来绘制ItemDecorator
     * @param outRect    继承自Rect用来设置itemView的上下左右的偏移量
     * @param view       设置具体Item
     * @param parent     RecyclerView
     * @param state      RecyclerView的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.top = top;
        outRect.bottom = bottom;
    }

}
