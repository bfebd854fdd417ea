/*
 * Drives a filter bar of four text tabs and a mask, and shows at most one drop-down panel at a
 * time. setupMenu must supply the panel views, in the order of the MENU_ constants, before any tab
 * that opens a panel is tapped. Every click goes through onMenuClick. The apply-state tab, and the
 * company tab only on the home enter type, open or close a panel via toggleMenu. The label and
 * other tabs only restyle themselves, close any panel and leave the rest to the OnClickMenu
 * listener. setTextFilterStyle repaints the tabs from a filter DTO to mark which filters are
 * active.
 */
package com.rensarix.fino.invoice.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ViewInvoiceFilterMenuBinding;
import com.rensarix.fino.invoice.model.dto.InvoiceFilterDTO;
import com.rensarix.fino.invoice.ui.input.data.InvoiceSort;

import java.util.List;

/**
 * des：发票筛选菜单view
 */

public class InvoiceDownMenu extends LinearLayout {

    /**
     * These values index the menuViews list given to setupMenu and are also the codes sent to
     * onMenuSelected; -1 stands for no menu.
     */
    public static final int MENU_APPLY_STATE = 0;
    public static final int MENU_COMPANY = 1;
    public static final int MENU_LABEL = 2;
    public static final int MENU_OTHER = 3;

    private ViewInvoiceFilterMenuBinding binding;
    /**
     * Panel views indexed by MENU_ value; null until setupMenu runs.
     */
    private List<View> menuViews;
    private OnClickMenu listener;
    /**
     * MENU_ value whose panel is showing, or -1 when none is open.
     */
    private int currentMenu = -1;
    /**
     * 进入类型，为首页时购买方筛选可展开
     */
    private String enterType;

    public InvoiceDownMenu(Context context) {
        super(context);
        initViews();

    }

    public InvoiceDownMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void updateTextStyle(TextView text, boolean isSelected) {
        if (isSelected) {
            text.setTextColor(getResources().getColor(R.color.theme_color));
            ViewUtil.setRightDrawable(getContext(), text, R.mipmap.icon_expand_click);
        } else {
            text.setTextColor(getResources().getColor(R.color.txt_color_main));
            ViewUtil.setRightDrawable(getContext(), text, R.mipmap.icon_expand_default);
        }
    }

    private void initViews() {
        // With attachToRoot true, the binding's views become children of this layout.
        binding = ViewInvoiceFilterMenuBinding.inflate(LayoutInflater.from(getContext()), this, true);
        View[] views = {
                binding.tvApplyState,
                binding.tvCompanyFilter,
                binding.tvLableFilter,
                binding.tvOtherFilter,
                binding.viewMask};
        for (View view : views) {
            // All five views share onMenuClick, which tells them apart by id.
            view.setOnClickListener(this::onMenuClick);
        }
    }


    /**
     * 切换筛选项状态，选中或者不选中
     *
     * @param menu MENU_
     */
    private void toggleMenu(int menu) {
        // Checks only the upper bound; menuViews must already be set by setupMenu, or this line
        // throws NullPointerException.
        if (menu >= menuViews.size()) {
            throw new IllegalArgumentException("按钮与视图不匹配");
        }

        Logger.i("tag", currentMenu + "");

        // Tapping the open tab again closes it. Tapping another tab swaps the panel without a
        // close callback, and when nothing is open the deselect call below gets -1, which
        // setMenuSelected ignores.
        if (currentMenu == menu) {
            // 关闭
            setMenuSelected(menu, false);
            closeMenu();
        } else {
            // 打开
            setMenuSelected(currentMenu, false);
            setMenuSelected(menu, true);

            binding.lyBottomContainer.setVisibility(View.VISIBLE);
            binding.lyPopupMenuViews.setVisibility(View.VISIBLE);
            binding.lyPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
            binding.viewMask.setVisibility(View.VISIBLE);
            binding.viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));

            binding.lyPopupMenuViews.removeAllViews();

            binding.lyPopupMenuViews.addView(menuViews.get(menu));
            currentMenu = menu;
        }

    }

    /**
     * Notifies the listener even when no menu was open; it hides the popup and the mask, but
     * lyBottomContainer stays visible as toggleMenu left it.
     */
    public void closeMenu() {
        if (currentMenu != -1) {
            setMenuSelected(currentMenu, false);
            binding.lyPopupMenuViews.setVisibility(View.GONE);
            binding.lyPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            binding.viewMask.setVisibility(View.GONE);
            binding.viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            currentMenu = -1;
        }

        if (listener != null) {
            listener.onMenuClosed();
        }
    }

    /**
     * 隐藏购买方筛选
     */
    public void hideCompanyFilter() {
        binding.tvCompanyFilter.setVisibility(View.GONE);
    }

    /**
     * 隐藏标签筛选
     */
    public void hideLabelFilter() {
        binding.tvLableFilter.setVisibility(View.GONE);
    }

    public void onMenuClick(View view) {
        // Stays -1 for the mask and for the company tab outside the home enter type, and the
        // listener still receives that -1.
        int menu = -1;

        if (view.getId() == binding.tvApplyState.getId()) {
            menu = MENU_APPLY_STATE;
            toggleMenu(menu);
        } else if (view.getId() == binding.tvCompanyFilter.getId()) {
            // Outside ENTER_TYPE_HOME the company tab opens nothing and reports -1.
            if ("ENTER_TYPE_HOME".equals(enterType)) {
                menu = MENU_COMPANY;
                toggleMenu(menu);
            }
        } else if (view.getId() == binding.tvLableFilter.getId()) {
            menu = MENU_LABEL;
            //设置标签筛选选中效果
            binding.tvLableFilter.setTextColor(getResources().getColor(R.color.theme_color));
            // closeMenu fires onMenuClosed before onMenuSelected below. Example: tapping the label
            // tab while the apply-state panel is open deselects tab 0, hides the panel, calls
            // onMenuClosed, then onMenuSelected(2).
            closeMenu();
        } else if (view.getId() == binding.tvOtherFilter.getId()) {
            menu = MENU_OTHER;
            //设置剩余选中效果
            binding.tvOtherFilter.setTextColor(getResources().getColor(R.color.theme_color));
            ViewUtil.setRightDrawable(getContext(), binding.tvOtherFilter, R.mipmap.icon_filter_selected);
            closeMenu();
        } else if (view.getId() == binding.viewMask.getId()) {
            closeMenu();
        }

        if (listener != null) {
            listener.onMenuSelected(menu);
        }
    }

    /**
     * 设置各个文本显示的颜色以及图片背景
     *
     * @param menu     位于哪个下拉
     * @param selected 是否被选中，true被选中(蓝色)，false没被选中(黑色)
     */
    public void setMenuSelected(int menu, boolean selected) {
        // Any value outside 0 to 3, such as -1, changes no tab. The other tab uses filter icons
        // and the description colour, while the other three use expand arrows and the main colour.
        if (menu == MENU_APPLY_STATE) {
            //申请状态
            updateTextStyle(binding.tvApplyState, selected);
        } else if (menu == MENU_COMPANY) {
            //购买方
            updateTextStyle(binding.tvCompanyFilter, selected);
        } else if (menu == MENU_LABEL) {
            //标签筛选
            updateTextStyle(binding.tvLableFilter, selected);
        } else if (menu == MENU_OTHER) {
            //其他筛选

            if (selected) {
                binding.tvOtherFilter.setTextColor(getResources().getColor(R.color.theme_color));
                ViewUtil.setRightDrawable(getContext(), binding.tvOtherFilter, R.mipmap.icon_filter_selected);
            } else {
                binding.tvOtherFilter.setTextColor(getResources().getColor(R.color.txt_color_desc));
                ViewUtil.setRightDrawable(getContext(), binding.tvOtherFilter, R.mipmap.icon_filter);
            }
        }
    }

    /**
     * 传入各下拉菜单的view、底部筛选view及进入类型
     */
    public void setupMenu(List<View> menuViews, View filterView, String enterType) {
        // The list is kept by reference; its order must follow the MENU_ constants because
        // toggleMenu indexes it by those values.
        this.menuViews = menuViews;
        // Puts the filter view first in the bottom container; each call adds one more view and
        // removes none.
        this.binding.lyBottomContainer.addView(filterView, 0);
        // Compared against ENTER_TYPE_HOME in onMenuClick to decide whether the company tab opens
        // a panel.
        this.enterType = enterType;
    }

    /**
     * 设置申请状态筛选文本
     */
    public void setApplyStateText(String str) {
        // Null or empty text is ignored, so the tab keeps its current label.
        if (!TextUtils.isEmpty(str)) {
            binding.tvApplyState.setText(str);
        }
    }

    /**
     * 设置购买方筛选文本
     */
    public void setCompanyText(String str) {
        // Unlike setApplyStateText, null or empty text resets the tab to its default label.
        if (!TextUtils.isEmpty(str)) {
            binding.tvCompanyFilter.setText(str);
        } else {
            binding.tvCompanyFilter.setText("购买方");
        }
    }

    public void setOnClickMenu(OnClickMenu listener) {
        this.listener = listener;
    }


    public void setTextFilterStyle(InvoiceFilterDTO filterDTO) {
        // A null DTO leaves the tabs as they are.
        if (filterDTO != null) {
            // All four tabs go back to their plain look first, so a filter cleared since the last
            // call loses its highlight.
            updateTextStyle(binding.tvApplyState, false);
            updateTextStyle(binding.tvCompanyFilter, false);
            updateTextStyle(binding.tvLableFilter, false);

            binding.tvOtherFilter.setTextColor(getResources().getColor(R.color.txt_color_main));
            ViewUtil.setRightDrawable(getContext(), binding.tvOtherFilter, R.mipmap.icon_filter);

            if (!TextUtils.isEmpty(filterDTO.getInvoiceRecentStatusList())) {
                //申请状态
                binding.tvApplyState.setTextColor(getResources().getColor(R.color.theme_color));
                ViewUtil.setRightDrawable(getContext(), binding.tvApplyState, R.mipmap.icon_filter_blue);
            }

            if (!TextUtils.isEmpty(filterDTO.getBuyerTaxCodeList())) {
                //购买方筛选
                binding.tvCompanyFilter.setTextColor(getResources().getColor(R.color.theme_color));
                ViewUtil.setRightDrawable(getContext(), binding.tvCompanyFilter, R.mipmap.icon_filter_blue);
            }

            if (!TextUtils.isEmpty(filterDTO.getTagIdList())) {
                //标签筛选
                binding.tvLableFilter.setTextColor(getResources().getColor(R.color.theme_color));
                ViewUtil.setRightDrawable(getContext(), binding.tvLableFilter, R.mipmap.icon_filter_blue);
            }

            // The other tab lights up when the sort is not ENTERDT_DESC or any listed field is
            // set; a null sort also counts, since equals then returns false. Example: sort
            // ENTERDT_DESC with only buyerTaxCodeList set highlights just the company tab, while a
            // set tagIdList highlights both the label and the other tab.
            if (!InvoiceSort.ENTERDT_DESC.name().equals(filterDTO.getInvoiceFilterType()) ||
                    !TextUtils.isEmpty(filterDTO.getInvoiceSourceList()) ||
                    !TextUtils.isEmpty(filterDTO.getInvoiceTypeList()) ||
                    !TextUtils.isEmpty(filterDTO.getMinBillingDate()) ||
                    !TextUtils.isEmpty(filterDTO.getMaxBillingDate()) ||
                    !TextUtils.isEmpty(filterDTO.getMinEnterDate()) ||
                    !TextUtils.isEmpty(filterDTO.getMinAmountTax()) ||
                    !TextUtils.isEmpty(filterDTO.getMaxAmountTax()) ||
                    !TextUtils.isEmpty(filterDTO.getTagIdList()) ||
                    !TextUtils.isEmpty(filterDTO.getMaxEnterDate())) {
                //其他条件
                binding.tvOtherFilter.setTextColor(getResources().getColor(R.color.theme_color));
                ViewUtil.setRightDrawable(getContext(), binding.tvOtherFilter, R.mipmap.icon_filter_selected);
            }
        }
    }

    /**
     * Callback for tab choices and panel closes; onMenuSelected gets a MENU_ value or -1.
     */
    public interface OnClickMenu {
        void onMenuSelected(int menu);

        void onMenuClosed();
    }


}
