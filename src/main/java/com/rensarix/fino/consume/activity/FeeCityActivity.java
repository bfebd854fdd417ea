/*
 * Screen for picking a city from grouped lists. initView reads the preselected group id, shows
 * loading, requests the groups and wires three lists: groups, the selected group's cities and
 * search results; initData then attaches the observers. The group response picks the current group
 * and requests its tree. Tree responses are flattened into mMapData by group id, which group
 * clicks and searchCity read from. mCurrentCityGroupInfo is the shared selection that decides
 * which tree response reaches the city list.
 */
package com.rensarix.fino.consume.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.consume.R;
import com.rensarix.fino.consume.adapter.CityGroupAdapter;
import com.rensarix.fino.consume.adapter.CityListAdapter;
import com.rensarix.fino.consume.databinding.ActivityFeeCityBinding;
import com.rensarix.fino.consume.entity.CityGroupInfo;
import com.rensarix.fino.consume.entity.FeeCityInfo;
import com.rensarix.fino.consume.viewmodel.FeeCityViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缴费城市选择
 */
public class FeeCityActivity extends MvBaseActivity<ActivityFeeCityBinding, FeeCityViewModel> {

    private static final String TAG = "FeeCityActivity";

    private static final String PARAM_CITY_GROUP_ID = "CITY_GROUP_ID";

    /**
     * 关键字
     */
    private static final String Key_city_type = "Key_city_type";
    /**
     * 省流
     */
    public static final int CityType_1 = 1;
    /**
     * 热点
     */
    public static final int CityType_2 = 2;
    /**
     * 检索
     */
    public static final int CityType_3 = 3;

    /**
     * 其它
     */
    public static final int CityType_other = 4;

    private String mCurrentGroupId;

    /**
     * Starts the screen with the group id to preselect; a null or unknown id falls back to the
     * first group.
     */
    public static void ToActivity(Context context, String groupId) {
        Intent intent = new Intent(context, FeeCityActivity.class);
        intent.putExtra(PARAM_CITY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    /**
     * Maps a group id to its flattened city list, filled only by tree responses with a non-empty
     * tree.
     */
    private Map<String, List<FeeCityInfo>> mMapData = new HashMap<>();

    private CityGroupAdapter cityGroupAdapter;
    private CityListAdapter cityListAdapter;
    private CityListAdapter citysearchAdapter;
    private CityGroupInfo mCurrentCityGroupInfo;

    private void initData() {

        mViewModel.cityGroupList.observeState(this, new IStateObserver<CommonPageData<CityGroupInfo>>() {

            @Override
            public void onSuccess(CommonPageData<CityGroupInfo> item, String jsonStr, String msg) {
                getBasePageHelper().dismissLoading();
                // A null or empty group list requests no tree, so the city list stays empty.
                if (item != null && ListUtils.isNotEmpty(item.getItems())) {
                    List<CityGroupInfo> groupInfos = item.getItems();
                    cityGroupAdapter.setData(item.getItems());
                    isGroupFound = false;
                    //校验是否存在
                    for (int i = 0; i < groupInfos.size(); i++) {
                        CityGroupInfo groupInfo = groupInfos.get(i);
                        if (groupInfo.getId().equals(mCurrentGroupId)) {
                            isGroupFound = true;
                            mCurrentCityGroupInfo = groupInfo;
                            cityGroupAdapter.setSelectedPosition(i);
                        }
                    }
                    if (!isGroupFound) {
                        mCurrentCityGroupInfo = groupInfos.get(0);
                    }
                    mViewModel.loadCityGroupTree(mCurrentCityGroupInfo.getId());
                }
            }

            @Override
            public void onError(String code, String jsonStr, String msg) {
                getBasePageHelper().dismissLoading();
                showToast(msg);
            }

        });

        mViewModel.cityGroupTree.observeState(this, new IStateObserver<CityGroupInfo>() {
            @Override
            public void onSuccess(CityGroupInfo item, String jsonStr, String msg) {
                // The response's own id keys the cache. An empty tree is not cached, so clicking
                // that group requests it again. Only the selected group's response updates the list.
                boolean isCurrent = item != null && mCurrentCityGroupInfo != null
                        && TextUtils.equals(item.getId(), mCurrentCityGroupInfo.getId());
                if (item != null && ListUtils.isNotEmpty(item.getCity_tree())) {

                    List<FeeCityInfo> cityInfos = new ArrayList<>();
                    item.getCity_tree().forEach(groupCity -> collectCity(cityInfos, groupCity));

                    if (isCurrent) {
                        cityListAdapter.setData(cityInfos);
                    }

                    // Cached even when the group is not current, so a later click on that group
                    // shows it without a request.
                    mMapData.put(item.getId(), cityInfos);
                } else if (isCurrent) {
                    cityListAdapter.setData(new ArrayList<>());
                }
            }

            // Flattens one level: a node without cities is added itself, otherwise only its direct
            // cities are. Node A with [B, C] adds B and C, and node D with none adds D.
            private void collectCity(List<FeeCityInfo> cityInfos, FeeCityInfo groupCity) {
                if (ListUtils.isEmpty(groupCity.getCities())) {
                    cityInfos.add(groupCity);
                } else {
                    groupCity.getCities().forEach(city -> addToList(cityInfos, city));
                }
            }

            private void addToList(List<FeeCityInfo> cityInfos, FeeCityInfo city) {
                cityInfos.add(city);
            }

            @Override
            public void onError(String code, String jsonStr, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void initView() {
        mCurrentGroupId = getIntent().getStringExtra(PARAM_CITY_GROUP_ID);

        getToolbar().setMainTitle(getString(R.string.title_fee_city));
        getToolbar().setBackVisible(false);


        getBasePageHelper().showLoading();
        mViewModel.loadCityGroups();
        mBinding.rvCityGroup.setLayoutManager(new LinearLayoutManager(this));

        mBinding.rvCityList.setLayoutManager(new LinearLayoutManager(this));

        mBinding.rvCitySearch.setLayoutManager(new LinearLayoutManager(this));

        cityGroupAdapter = new CityGroupAdapter();
        mBinding.rvCityGroup.setAdapter(cityGroupAdapter);

        cityListAdapter = new CityListAdapter();
        mBinding.rvCityList.setAdapter(cityListAdapter);

        citysearchAdapter = new CityListAdapter();
        mBinding.rvCitySearch.setAdapter(citysearchAdapter);

        // A cached group shows at once. Otherwise the list is cleared and the tree requested, and
        // that response is shown only if this group is still selected when it arrives.
        cityGroupAdapter.setOnItemClickListener((viewId, position, model) -> {
            mCurrentCityGroupInfo = model;
            if (mMapData.get(model.getId()) != null) {
                cityListAdapter.setData(mMapData.get(model.getId()));
            } else {
                cityListAdapter.setData(new ArrayList<>());
                mViewModel.loadCityGroupTree(model.getId());
            }

        });

        // Any non-empty text filters and shows the search list; clearing the text hides the list
        // without emptying it.
        mBinding.viewSearch.setSearchListener(value -> {
            if (!TextUtils.isEmpty(value)) {
                searchCity(value);
                mBinding.rvCitySearch.setVisibility(View.VISIBLE);
            } else {
                mBinding.rvCitySearch.setVisibility(View.GONE);
            }
        });
        initData();
    }

    /**
     * Reset before each scan of a group response; only that handler reads it.
     */
    boolean isGroupFound = false;

    /**
     * Uses a case-sensitive substring match within the current group's cached cities only. If that
     * group is not cached yet the result is empty, and before any group is chosen nothing changes.
     */
    public void searchCity(String value) {
        if (mCurrentCityGroupInfo != null) {
            List<FeeCityInfo> cityInfos = mMapData.get(mCurrentCityGroupInfo.getId());
            List<FeeCityInfo> searchInfos = new ArrayList<>();
            if (ListUtils.isNotEmpty(cityInfos)) {
                cityInfos.forEach(cityInfo -> {
                    if (cityInfo.getCity_name().contains(value)) {
                        searchInfos.add(cityInfo);
                    }
                });
            }
            citysearchAdapter.setData(searchInfos);
        }
    }
}
