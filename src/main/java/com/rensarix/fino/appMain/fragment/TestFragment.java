/*
 * Builds a demo screen with a toolbar titled with the app name and a pull-to-refresh and load-more
 * wrapper whose spinners simply stop after three seconds. Inside it is a vlayout list: an image
 * banner followed by the Module, Func and Test sections, each a sticky title row above a linear
 * list of labeled entries. Each entry list is created with a section type. A tap passes that type,
 * the entry list and the row position to handleItemClick, which picks the view model call for that
 * section. The TYPE_ constants give each entry an id within its own list, so values repeat across
 * groups.
 */
package com.rensarix.fino.appMain.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.R;
import com.rensarix.fino.appMain.adapters.MainDemoItemAdapter;
import com.rensarix.fino.appMain.viewmodel.TestViewModel;
import com.rensarix.fino.base.CusBaseActivity;
import com.rensarix.fino.base.adapters.BannerDelegateAdapter;
import com.rensarix.fino.base.adapters.BannerRecyclerPagerAdapter;
import com.rensarix.fino.base.adapters.BaseDelegateAdapter;
import com.rensarix.fino.base.model.CommonBanner;
import com.rensarix.fino.base.mv.MvBaseFragment;
import com.rensarix.fino.base.utils.ToastUtils;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rensarix.fino.databinding.FragmentTestBinding;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description: Test Fragment
 */
public class TestFragment extends MvBaseFragment<FragmentTestBinding, TestViewModel> {
    /**
     * Ids are only unique inside one list: TYPE_9 and TYPE_ORDER_DETAIL are both 9, and the Test
     * ids 3 to 7 reuse Module ids, so handleItemClick chooses a handler by section type and passes
     * the whole pair on.
     */
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    /* 模块连接 */
    public static final int TYPE_USER = 1;
    public static final int TYPE_INVOICE = 2;
    public static final int TYPE_CONSUME_SCENE = 3;
    public static final int TYPE_ORGANIZATION = 4;
    public static final int TYPE_SWITCH_COMPANY = 5;
    public static final int TYPE_CASHIER = 6;
    public static final int TYPE_PAY_RESULT = 7;
    public static final int TYPE_ORDER_DETAIL = 9;
    public static final int TYPE_WX = 10;
    public static final int TYPE_UPLOAD = 11;
    public static final int TYPE_TOKEN_JWT = 12;
    public static final int TYPE_SCAN = 13;
    /* 测试列表 */
    public static final int TYPE_CITY = 3;
    public static final int TYPE_CAMERA_ALBUM = 4;
    public static final int TYPE_EVENT = 5;
    public static final int TYPE_ALIPAY_INVOICE = 6;
    public static final int TYPE_WECHAT_INVOICE = 7;
    public static final String TAG = "IndexFragment";
    /**
     * Func-list ids; TYPE_REQUEST (2) also serves as the Func section's type and
     * TYPE_MODULE_CONNECT (3) as the Test section's type in initDelegateAdapters.
     */
    public static final int TYPE_PERMISSION = 1;
    public static final int TYPE_REQUEST = 2;
    public static final int TYPE_MODULE_CONNECT = 3;
    public static final int TYPE_LOADING = 4;
    public static final int TYPE_ACTION_LOADING = 5;
    public static final int TYPE_DIALOG = 6;
    public static final int TYPE_WEB_ACTIVITY = 7;

    /**
     * Parent adapter set on rvDemo; once initDelegateAdapters runs it holds the banner and section
     * adapters in screen order.
     */
    private DelegateAdapter delegateAdapter;

    @Override
    protected boolean isDefaultLayout() {
        return true;
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews2 uses getCusRootView(), binding and viewModel, so it runs only after
        // super.onCreateView has produced the view, while the initViews override stays empty.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews2();
        return view;
    }

    @Override
    protected void initViews() {
    }

    private void initViews2() {
        setToolbar((CustomToolbar) getCusRootView().findViewById(R.id.view_toolbar));
        getToolbar().setMainTitle(getResources().getString(R.string.app_name));
        getToolbar().setBackVisible(false);

        getBasePageHelper().setContentView(binding.viewContent);
        viewModel.liveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
            }
        });
        initDelegateAdapters();

        binding.viewRefresh.setEnableRefresh(true);
        binding.viewRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.i(TAG, "onRefresh  : ");
                // No data is reloaded; a handler on the main looper just ends the refresh
                // animation 3000 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.viewRefresh.finishRefresh();
                    }
                }, 3000);

            }
        });
        binding.viewRefresh.setEnableLoadMore(true);
        binding.viewRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.i(TAG, "onLoadMore  : ");
                // As with refresh, only finishLoadMore is called after 3000 ms, so the list never
                // grows.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.viewRefresh.finishLoadMore();
                    }
                }, 3000);
            }
        });
    }

    private void initRecycler() {
        RecyclerView recyclerView = binding.rvDemo;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        List<String> items = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            items.add(String.format("Item_%d", i + 1));
        }

        MyAdapter myAdapter = new MyAdapter(getActivity(), items);
        recyclerView.setAdapter(myAdapter);
    }

    @Instrumented
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private static final String TAG = "MyAdapter";

        private List<String> items;
        private LayoutInflater inflater;

        public MyAdapter(Context context, List<String> items) {
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.titleView.setText(items.get(position));
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(inflater.inflate(R.layout.layout_item, parent, false));
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;

            public MyViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.title);
            }
        }
    }


    /**
     * Wires rvDemo for vlayout with one VirtualLayoutManager, one RecycledViewPool shared with the
     * banner pager, and one DelegateAdapter. Its sub-adapters are laid out in the order they are
     * added below, each placed by its own LayoutHelper.
     */
    private void initDelegateAdapters() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        binding.rvDemo.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views for view type 0; other types keep the pool's default limit
        // of 5.
        viewPool.setMaxRecycledViews(0, 20);
        binding.rvDemo.setRecycledViewPool(viewPool);

        // Passing true tells DelegateAdapter that sub-adapters use consistent item view types, so
        // their types are kept as they are rather than remapped per adapter.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        binding.rvDemo.setAdapter(delegateAdapter);

        // The order of this list becomes the on-screen order of the sections.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        List<CommonBanner> banners = new ArrayList<>();
        banners.add(new CommonBanner("https://mall.s.maizuo.com/1464d6b9397cc74c936ca7667876b600.jpg"));
        banners.add(new CommonBanner("https://mall.s.maizuo.com/7d491e21bb394ff29d989701ba00cd2a.jpg"));
        banners.add(new CommonBanner("https://mall.s.maizuo.com/2c5c7c9c472a3d55ad08df0ce9b27f5f.jpg"));
        banners.add(new CommonBanner("https://mall.s.maizuo.com/798a2e70856dc2b982c93778284d9c0a.jpg"));
        banners.add(new CommonBanner("https://mall.s.maizuo.com/06c6ce842d97bd7809dada19e4708bdb.jpg"));

        // The banner takes a LinearLayoutHelper section and embeds a pager whose adapter is built
        // with the same view pool as the list.
        BannerDelegateAdapter bannerDelegateAdapter = new BannerDelegateAdapter(getActivity(), new LinearLayoutHelper());
        BannerRecyclerPagerAdapter pagerAdapter = new BannerRecyclerPagerAdapter(getActivity(), bannerDelegateAdapter, viewPool) {

            @Override
            public int resolveHeight() {
                return super.resolveHeight();
            }

            @Override
            public void onBindViewHolder(BaseDelegateAdapter.BaseDelegateViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        // Banners and the click handler go onto the pager adapter before it is attached. The
        // banner section's height is then read from it with getTotalHeight.
        pagerAdapter.setBanners(banners);
        // The handler receives only the tapped banner's position and shows it in a toast.
        pagerAdapter.setOnItemClickListener(TestFragment::onBannerClick);
        bannerDelegateAdapter.setPagerAdapter(pagerAdapter);
        bannerDelegateAdapter.setBannerHeight(pagerAdapter.getTotalHeight());
        adapters.add(bannerDelegateAdapter);


        // Module section: a sticky title, then one entry per pair, created with TYPE_USER (1) so
        // taps go to onModuleItemClick.
        adapters.add(createTitleAdapter("Module"));
        List<Pair<Integer, String>> itemsModuleConnect = new ArrayList<>();
        itemsModuleConnect.add(new Pair<>(TestFragment.TYPE_USER, "用户"));
        itemsModuleConnect.add(new Pair<>(TestFragment.TYPE_INVOICE, "发票"));
        itemsModuleConnect.add(new Pair<>(TestFragment.TYPE_CONSUME_SCENE, "消费场景"));
        itemsModuleConnect.add(new Pair<>(TestFragment.TYPE_ORGANIZATION, "组织"));
        itemsModuleConnect.add(new Pair<>(TestFragment.TYPE_SWITCH_COMPANY, "切换企业"));
        itemsModuleConnect.add(new Pair<>(TestFragment.TYPE_CASHIER, "收银台"));
        itemsModuleConnect.add(new Pair<>(TestFragment.TYPE_PAY_RESULT, "支付结果页"));
        itemsModuleConnect.add(new Pair<>(TestFragment.TYPE_8, "使用规则"));
        itemsModuleConnect.add(new Pair<>(TestFragment.TYPE_ORDER_DETAIL, "订单详情"));
        adapters.add(createItemAdapter(TestFragment.TYPE_USER, itemsModuleConnect));

        adapters.add(createTitleAdapter("Func"));
        List<Pair<Integer, String>> itemsFunc = new ArrayList<>();
        itemsFunc.add(new Pair<>(TestFragment.TYPE_PERMISSION, "权限"));
        itemsFunc.add(new Pair<>(TestFragment.TYPE_REQUEST, "Request"));
        itemsFunc.add(new Pair<>(TestFragment.TYPE_MODULE_CONNECT, "Module Connect"));
        itemsFunc.add(new Pair<>(TestFragment.TYPE_LOADING, "Loading"));
        itemsFunc.add(new Pair<>(TestFragment.TYPE_ACTION_LOADING, "Action Loading"));
        itemsFunc.add(new Pair<>(TestFragment.TYPE_DIALOG, "Dialog"));
        itemsFunc.add(new Pair<>(TestFragment.TYPE_WEB_ACTIVITY, "Web Activity"));
        itemsFunc.add(new Pair<>(TestFragment.TYPE_9, "Location"));
        itemsFunc.add(new Pair<>(TestFragment.TYPE_WX, "Wx"));
        itemsFunc.add(new Pair<>(TestFragment.TYPE_UPLOAD, "上传"));
        itemsFunc.add(new Pair<>(TestFragment.TYPE_TOKEN_JWT, "Tocken_JWT"));
        itemsFunc.add(new Pair<>(TestFragment.TYPE_SCAN, "Scan"));
        // Created with TYPE_REQUEST, which is 2 like TYPE_INVOICE, so handleItemClick sends Func
        // taps through its TYPE_INVOICE branch to onFuncItemClick along with the page helper.
        adapters.add(createItemAdapter(TestFragment.TYPE_REQUEST, itemsFunc));


        adapters.add(createTitleAdapter("Test"));
        List<Pair<Integer, String>> itemsTest = new ArrayList<>();
        itemsTest.add(new Pair<>(TestFragment.TYPE_CITY, "城市"));
        itemsTest.add(new Pair<>(TestFragment.TYPE_CAMERA_ALBUM, "相机/相册"));
        itemsTest.add(new Pair<>(TestFragment.TYPE_EVENT, "Event"));
        itemsTest.add(new Pair<>(TestFragment.TYPE_ALIPAY_INVOICE, "支付宝发票"));
        itemsTest.add(new Pair<>(TestFragment.TYPE_WECHAT_INVOICE, "微信发票"));
        // Adds 15 numbered entries with ids 1000 to 1014, for a total of 20 Test entries; for i =
        // 0 the pair is (1000, "1") and for i = 14 it is (1014, "15").
        for (int i = 0; i < 15; i++) {
            itemsTest.add(new Pair<>(1000 + i, String.format("%d", i + 1)));
        }
        // Section type 3 (TYPE_MODULE_CONNECT) selects the branch that shows a toast and then
        // calls onTestItemClick.
        adapters.add(createItemAdapter(TestFragment.TYPE_MODULE_CONNECT, itemsTest));


        // Hands the whole list to the parent adapter in one call: the banner first, then Module,
        // Func and Test, each after its title.
        delegateAdapter.setAdapters(adapters);
    }

    private static void onBannerClick(int position) {
        ToastUtils.showShort("click banner position: " + position);
    }

    /**
     * Builds a one-row title section on a StickyLayoutHelper so vlayout can keep it stuck at the
     * top while scrolling. No items are set, so the row count comes from the base adapter's
     * itemCount fallback. The override below replaces MainDemoItemAdapter's bind entirely, so it
     * never reads items and never attaches a click listener.
     */
    private BaseDelegateAdapter createTitleAdapter(String title) {
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
        return new MainDemoItemAdapter(getActivity(), stickyLayoutHelper) {
            @Override
            public void onBindViewHolder(@NonNull BaseDelegateViewHolder holder, int position) {
                // Shows the bottom divider and colors the title with the theme color, which sets
                // title rows apart from entries.
                holder.itemView.findViewById(R.id.view_line_bottom).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(title);
                ((TextView) holder.itemView.findViewById(R.id.title)).setTextColor(TestFragment.this.getResources().getColor(R.color.theme_color));
            }
        };
    }

    /**
     * Binds one entry list to a LinearLayoutHelper section. The click lambda captures both the
     * type and this same items list, so the position it receives indexes exactly the pairs the
     * rows display.
     */
    private BaseDelegateAdapter createItemAdapter(int type, List<Pair<Integer, String>> items) {
        LinearLayoutHelper linearItemHelper = new LinearLayoutHelper();
        MainDemoItemAdapter adapter = new MainDemoItemAdapter(getActivity(), linearItemHelper);
        adapter.setItems(items);
        adapter.setOnItemClickListener((viewType, position) -> handleItemClick(type, items, viewType, position));
        return adapter;
    }

    /**
     * Routes by the section type given to createItemAdapter, not by the entry id; types other than
     * 1, 2 and 3 fall through with no action. Each branch casts getActivity() to CusBaseActivity,
     * so the host activity must be one.
     */
    private void handleItemClick(int type, List<Pair<Integer, String>> items, int viewType, int position) {
        if (type == TYPE_USER) {
            viewModel.onModuleItemClick((CusBaseActivity) getActivity(), items.get(position));
        } else if (type == TYPE_INVOICE) {
            viewModel.onFuncItemClick((CusBaseActivity) getActivity(), items.get(position), getBasePageHelper());
        } else if (type == TestFragment.TYPE_MODULE_CONNECT) {
            ToastUtils.showShort(items.get(position).second);
            viewModel.onTestItemClick((CusBaseActivity) getActivity(), items.get(position));
        }
    }
}
