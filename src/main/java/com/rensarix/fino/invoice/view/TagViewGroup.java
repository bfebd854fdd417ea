/*
 * Builds TextView tags from strings and lays them out in wrapping rows. The constructor sets
 * defaults in dp, converts them to px and lets TagGroup XML attributes replace them. The setter
 * methods then clear or append children, each styled with a GradientDrawable from
 * createTagBackground. onMeasure and onLayout use the same wrap test, so the measured height
 * matches where the children are placed. Tags created while click is enabled report their index to
 * whichever OnTagClickListener is set when they are tapped.
 */
package com.rensarix.fino.invoice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.rensarix.fino.base.utils.DisplayUtil;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.List;

/**
 * 自定义标签布局，可设置点击事件
 */
@Instrumented
public class TagViewGroup extends ViewGroup {

    private Context context;
    private int verticalSpacing = 0;//垂直间隔
    private int horizontalSpacing = 0;//水平间隔
    private float textSize = 10;//字体大小 默认10
    private float cornerRadius = 0; // 圆角半径
    private int borderSize = 1;
    private int borderColor = 0;
    /**
     * Padding inside each tag TextView, in px; it is not this group's own padding, which onMeasure
     * and onLayout read through getPaddingLeft() and the like.
     */
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int textColor = 0; // 文字颜色
    /**
     * When true, each set call replaces the tags; when false, it appends to them.
     */
    private boolean removeViews = true;
    private OnTagClickListener tagClickListener;

    /**
     * Read only as each tag is created, so setClick must come before the set call for those tags
     * to get a click listener.
     */
    private boolean clickable = false;

    public TagViewGroup(Context context) {
        this(context, null);
    }

    public TagViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // These dp defaults become px here, and the XML attributes below override them when
        // present.
        paddingLeft = DisplayUtil.dpToPx(context, 4);
        paddingTop = DisplayUtil.dpToPx(context, 2);
        paddingRight = DisplayUtil.dpToPx(context, 4);
        paddingBottom = DisplayUtil.dpToPx(context, 2);
        cornerRadius = DisplayUtil.dpToPx(context, 2);

        verticalSpacing = DisplayUtil.dpToPx(context, 5);
        horizontalSpacing = DisplayUtil.dpToPx(context, 5);
        textColor = getResources().getColor(R.color.txt_color_desc);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagGroup);
        try {
            float density = getResources().getDisplayMetrics().density;
            // textSize is kept in dp: the attribute is read in px and divided by density, so with
            // no attribute it stays 10. Example: a 36px value at density 3.0 gives 12, applied
            // later with COMPLEX_UNIT_DIP.
            textSize = typedArray.getDimension(R.styleable.TagGroup_tag_textSize, textSize * density) / density;
            horizontalSpacing = (int) typedArray.getDimension(R.styleable.TagGroup_tag_horizontalSpacing, horizontalSpacing);
            verticalSpacing = (int) typedArray.getDimension(R.styleable.TagGroup_tag_verticalSpacing, verticalSpacing);
            paddingLeft = (int) typedArray.getDimension(R.styleable.TagGroup_tag_padding_Left, paddingLeft);
            paddingTop = (int) typedArray.getDimension(R.styleable.TagGroup_tag_padding_Top, paddingTop);
            paddingRight = (int) typedArray.getDimension(R.styleable.TagGroup_tag_padding_Right, paddingRight);
            paddingBottom = (int) typedArray.getDimension(R.styleable.TagGroup_tag_padding_Bottom, paddingBottom);
            textColor = typedArray.getColor(R.styleable.TagGroup_tag_textColor, textColor);
            cornerRadius = typedArray.getDimension(R.styleable.TagGroup_tag_radius, cornerRadius);
            borderSize = (int) typedArray.getDimension(R.styleable.TagGroup_tag_borderSize, borderSize);
            borderColor = typedArray.getColor(R.styleable.TagGroup_tag_borderColor, borderColor);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            typedArray.recycle();
        }
    }

    public void setTagView(List<String> list) {
        // A null or empty list is ignored and the current tags stay, unlike setTagViewsWithStyle
        // with no values, which clears them when removeViews is true.
        if (list != null && list.size() > 0) {
            String[] array = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                array[i] = list.get(i);
            }
            setTagView(array);
        }
    }

    private void setTagView(String... valArray) {
        if (removeViews) {
            removeAllViews();
        }
        // Indices restart at 0 on every call, so with removeViews false the appended tags repeat
        // earlier indices. Example: adding a and b, then c, gives c index 0, the same as a.
        int i = 0;
        for (String s : valArray) {
            addTextTag(s, i);
            i++;
        }
    }

    private void addTextTag(CharSequence text, final int index) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Size in dp, the unit textSize was converted to in the constructor.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        tv.setTextColor(textColor);
        // Uses the field border colour and a fill of 0.
        GradientDrawable tagBackground = createTagBackground(borderColor, cornerRadius, borderSize, 0);
        tv.setBackground(tagBackground);

        if (clickable) {
            tv.setOnClickListener(v -> onTagClick(index, v));
        }
        addView(tv);
    }

    private void addStyledTextTag(CharSequence text, final int index,
                                  @ColorInt int textColor, @ColorInt int borderColor, @ColorInt int bgColor) {
        TextView tv = new TextView(context);

        tv.setText(text);
        tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // A textColor of 0 falls back to the group's default colour; borderColor and bgColor have
        // no such fallback.
        tv.setTextColor(textColor == 0 ? this.textColor : textColor);

        // 设置背景，包括透明背景
        GradientDrawable tagBackground = createTagBackground(borderColor, cornerRadius, borderSize, bgColor);
        tv.setBackground(tagBackground);

        if (clickable) {
            tv.setOnClickListener(v -> onStyledTagClick(index, v));
        }
        addView(tv);
    }

    /**
     * Static and reads no field, so it can be used without an instance; the stroke is borderSize
     * px wide in borderColor.
     */
    public static GradientDrawable createTagBackground(int borderColor, float cornerRadius, int borderSize, int fillColor) {
        GradientDrawable tagBackground = new GradientDrawable();
        // fillColor为0时是透明，否则是指定颜色
        tagBackground.setColor(fillColor);
        tagBackground.setCornerRadius(cornerRadius);
        tagBackground.setStroke(borderSize, borderColor);
        return tagBackground;
    }

    /**
     * 通用点击处理
     */
    private void onTagClick(int index, View view) {
        MethodInfo.onClickEventEnter(view, TagViewGroup.class);
        // The listener is read at click time, so one set after the tags were built still receives
        // their clicks.
        OnTagClickListener listener = this.tagClickListener;
        if (listener != null) {
            listener.onTagClicked(index);
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 带样式的标签点击处理
     */
    private void onStyledTagClick(int index, View view) {
        // Same handling as onTagClick; both pass the tag's position within the set call that
        // created it.
        MethodInfo.onClickEventEnter(view, TagViewGroup.class);
        OnTagClickListener listener = this.tagClickListener;
        if (listener != null) {
            listener.onTagClicked(index);
        }
        MethodInfo.onClickEventEnd();
    }

    // 设置带统一颜色的标签
    private void setTagViewsWithColor(@ColorInt int color, String... valArray) {
        if (removeViews) {
            removeAllViews();
        }
        int i = 0;
        for (String s : valArray) {
            // Takes the text colour from the argument, the border from the field and a fill of 0.
            addStyledTextTag(s, i, color, borderColor, 0);
            i++;
        }
    }

    // 支持自定义样式
    public void setTagViewsWithStyle(@ColorInt int textColor,
                                     @ColorInt int borderColor,
                                     @ColorInt int bgColor,
                                     String... valArray) {
        // An empty valArray still clears the tags when removeViews is true.
        if (removeViews) {
            removeAllViews();
        }

        int i = 0;
        for (String s : valArray) {
            addStyledTextTag(s, i, textColor, borderColor, bgColor);
            i++;
        }
    }

    // 列表方法：带颜色的标签
    public void setTagListWithColor(List<String> list, @ColorInt int color) {
        if (list != null && list.size() > 0) {
            String[] array = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                array[i] = list.get(i);
            }
            setTagViewsWithColor(color, array);
        }
    }

    // 列表方法：自定义样式标签
    public void setTagListWithStyle(List<String> list,
                                    @ColorInt int textColor,
                                    @ColorInt int borderColor,
                                    @ColorInt int bgColor) {
        if (list != null && list.size() > 0) {
            String[] array = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                array[i] = list.get(i);
            }
            setTagViewsWithStyle(textColor, borderColor, bgColor, array);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // These locals shadow the tag padding fields and hold this group's own padding.
        int parentLeft = this.getPaddingLeft();
        int parentRight = r - l - this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();

        int childLeft = parentLeft;
        int childTop = paddingTop;
        int lineMaxHeight = 0;
        int childCount = this.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            View child = this.getChildAt(index);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (child.getVisibility() != View.GONE) {
                // Wraps when the tag would pass the right edge; childLeft already includes the
                // spacing after the previous tag. Example: parentRight 100, spacing 5, widths 40,
                // 40, 40 put tags at 0 and 45, then 90 + 40 > 100 moves the third tag to 0 on the
                // next row.
                if (childLeft + width > parentRight) {
                    childLeft = parentLeft;
                    // The next row starts below the tallest tag of the row just ended, plus
                    // verticalSpacing.
                    childTop += verticalSpacing + lineMaxHeight;
                    lineMaxHeight = height;
                } else {
                    lineMaxHeight = Math.max(lineMaxHeight, height);
                }
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
                childLeft += width + horizontalSpacing;
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured with this group's own specs, not with specs reduced by its
        // padding.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int height = 0;
        int lineMaxHeight = 0;
        int rows = 0;
        int lineWidth = 0;
        for (int index = 0, count = this.getChildCount(); index < count; ++index) {
            View child = this.getChildAt(index);
            int width = child.getMeasuredWidth();
            int _height = child.getMeasuredHeight();
            if (View.GONE != child.getVisibility()) {
                // Same test as in onLayout, because lineWidth carries a trailing horizontalSpacing
                // just as childLeft does there.
                if (width + lineWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                    height += verticalSpacing + lineMaxHeight;
                    lineMaxHeight = _height;
                    ++rows;
                    // 换行后从新一行开始计算宽度
                    lineWidth = 0;
                } else {
                    lineMaxHeight = Math.max(lineMaxHeight, _height);
                }
                lineWidth += width;
                lineWidth += horizontalSpacing;
            }
        }

        // Adds the last row, which the loop never closes.
        height += lineMaxHeight;
        height += getPaddingBottom() + getPaddingTop();

        int measuredWidth = widthSize;
        int measuredHeight = height;
        // With a single row the width shrinks to the tags plus padding, trailing spacing included.
        // Example: tags of 30 and 20 px, spacing 5 and no padding give a measured width of 60.
        if (rows == 0) {
            measuredWidth = lineWidth;
            measuredWidth += this.getPaddingLeft() + this.getPaddingRight();
        }

        // An EXACTLY spec overrides the computed size on either axis.
        this.setMeasuredDimension(MeasureSpec.EXACTLY == widthMode ? widthSize : measuredWidth,
                MeasureSpec.EXACTLY == heightMode ? heightSize : measuredHeight);
    }

    /**
     * Affects only tags created after this call.
     */
    public void setClick(boolean click) {
        clickable = click;
    }

    public void setRemoveView(boolean removeView) {
        this.removeViews = removeView;
    }

    public void setTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    /**
     * Receives the tag's index within the set call that created it.
     */
    public interface OnTagClickListener {
        void onTagClicked(final int index);
    }
}
