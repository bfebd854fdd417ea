/*
 * Coordinates a tab strip (CostTopView) and a list (CostBottomView) so the user walks a cost-type
 * tree one level at a time. selectBeans holds the chosen node for each level, ending in a "请选择"
 * placeholder while a deeper level is still open; the top view's currentIndex says which slot the
 * latest pick replaces. A pick in the list trims the path after that slot, then either opens the
 * node's children as a new level or finishes and notifies the select listener. A tab tap rebuilds
 * the list for that level by walking allTypes along the current path.
 */
package com.rensarix.fino.flow.view;

import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.flow.entity.CostTypeBean;
import com.rensarix.fino.flow.entity.CostTypeTreeBean;

import java.util.ArrayList;
import java.util.List;

public class CostControll implements CostBottomView.OnCitySelectLinstener, CostTopView.OnCityTabLinstener {
    /**
     * True once the path ends in a real pick rather than a placeholder; getSelectedResult returns
     * null while it is false.
     */
    private boolean finished;
    private OnCostTypeSelectLinstener selectListener;
    private List<CostTypeTreeBean> allTypes = new ArrayList<>();
    //可选择的最大层级深度
    private int limitDepth = 10;
    /**
     * Keeps the value given to setDepthLimit; limitDepth is reset to it on every pick.
     */
    private int commonDepth = 10;
    private CostBottomView bottomView;
    private CostTopView topView;
    /**
     * Passed by reference to the top view through setCitySelect, so edits here show up on its next
     * render.
     */
    private List<CostTypeTreeBean> selectBeans = new ArrayList<>();


    public CostControll(CostBottomView bottomView, CostTopView topView, List<CostTypeTreeBean> allDatas) {

        this.bottomView = bottomView;
        this.topView = topView;
        allTypes.clear();
        allTypes.addAll(allDatas);
        this.bottomView.setItems(allTypes, null);
        this.bottomView.setOnCitySelectLinstener(this);
        this.topView.setOnCityTabLinstener(this);
        // The path starts with one placeholder tab for the root level.
        selectBeans.add(addLabel());
        this.topView.setCitySelect(selectBeans);
    }

    /**
     * Builds a placeholder node whose fee has only a name and no id; its tab shows that name until
     * a real pick takes the slot.
     */
    private CostTypeTreeBean addLabel() {
        CostTypeTreeBean treeBean = new CostTypeTreeBean();
        CostTypeBean fee = new CostTypeBean();
        fee.setName("请选择");
        treeBean.setFee(fee);
        return treeBean;
    }

    @Override
    public void onCitySelected(CostTypeTreeBean bean, boolean isNomore) {
        if (bean == null) {
            return;
        }
        int index = topView.getCurrentIndex();

        // Replace selection at index
        if (index < selectBeans.size()) {
            selectBeans.set(index, bean);
        }

        // Remove everything after index
        for (int i = selectBeans.size() - 1; i > index; i--) {
            selectBeans.remove(i);
        }

        limitDepth = commonDepth;

        // Depth limit reached
        if (topView.getCurrentIndex() >= limitDepth) {
            bottomView.setCurrentId(bean.getFee().getId());
            topView.setCitySelect(selectBeans);
            finished = true;
            if (selectListener != null) {
                selectListener.onSelectionConfirmed(selectBeans);
            }
            return;
        }

        // Has valid children and user wants to dig deeper
        if (bean.getChildren() != null && !bean.getChildren().isEmpty() && !isNomore) {
            bottomView.setItems(bean.getChildren(), bean.getFee().getId());

            selectBeans.add(addLabel());
            topView.setCurrentIndex(index + 1);
            finished = false;
        }
        // No children OR user explicitly stops
        else {
            // A leaf or a direct pick stays as the last path entry with no placeholder after it.
            bottomView.setCurrentId(bean.getFee().getId());
            finished = true;
        }

        // Notify confirmed selection
        if (finished) {
            if (selectListener != null) {
                selectListener.onSelectionConfirmed(selectBeans);
            }
        }

        // Always update Top UI
        topView.setCitySelect(selectBeans);
    }

    @Override
    public void onCityTabSelected(String id, int level) {
        // Only the list changes; the path and the finished flag stay as they are, the top view
        // having already set its own index.
        int index = level;
        List<CostTypeTreeBean> list = getChildrenAtLevel(index);
        updateBottomView(id, list);
    }

    public List<CostTypeTreeBean> getSelectedResult() {
        if (finished) {
            // Hands out the live path list, not a copy.
            return selectBeans;
        } else {
            //表示没有选择完成
            return null;
        }
    }


    /**
     * Descends from the root one level per step, following a node whose fee id equals the path
     * entry's id at that level and that has children; if nothing matches, that step stays on the
     * same list. selectBeans must hold at least level entries. Example: level 2 with path [A, B,
     * ...] returns B's children found under A.
     */
    public List<CostTypeTreeBean> getChildrenAtLevel(int level) {
        List<CostTypeTreeBean> currentNodes = allTypes;

        for (int currentLevel = 0; currentLevel < level; currentLevel++) {

            for (int i = 0; i < currentNodes.size(); i++) {
                CostTypeTreeBean node = currentNodes.get(i);

                String id = node.getFee().getId();
                if (id.equals(selectBeans.get(currentLevel).getFee().getId())
                        && !ListUtils.isEmpty(node.getChildren())) {
                    currentNodes = node.getChildren();
                }
            }
        }
        return currentNodes;
    }

    public void updateBottomView(String id, List<CostTypeTreeBean> list) {
        bottomView.setItems(list, id);
    }

    /**
     * Replaces the path and redraws the tabs without touching the list, the finished flag or the
     * active tab.
     */
    public void setSelectedPath(List<CostTypeTreeBean> beans) {
        if (beans != null) {
            selectBeans.clear();
            selectBeans.addAll(beans);
            topView.setCitySelect(selectBeans);
        }
    }

    /**
     * Moves the active tab without calling the tab listener or changing the list.
     */
    public void selectLevel(int level) {
        topView.setCurrentIndex(level);
        topView.renderTabs();
    }

    public void setDepthLimit(int depthLimit) {
        // Both fields are set so the limit survives the reset done on each pick.
        this.limitDepth = depthLimit;
        this.commonDepth = depthLimit;
    }

    public void setSelectListener(OnCostTypeSelectLinstener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnCostTypeSelectLinstener {
        public void onSelectionConfirmed(List<CostTypeTreeBean> result);
    }

}
