/*
 * Shows a paged two-column product list with a banner above it and a side drawer of filter groups,
 * sort toggles and price limits. getData starts the banner, filter-list and first-page requests.
 * getIndexShoppingMall posts the current filter, sort and price fields with a page number, then
 * replaces or appends to the list depending on the page field. The scroll listener asks for the
 * next page while havadata is true, or reloads page 1. The drawer's ensure button builds orderBy
 * and the price bounds from its controls, while reset clears them all and reloads. Filter ids
 * arrive through EventPassIdCurrent events and only take effect on the next request.
 */
package com.miratra.project.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.activity.AppApplication;
import com.miratra.project.activity.SearchProductActivity;
import com.miratra.project.activity.TabLayoutActivity;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.Attribute_OneModel;
import com.miratra.project.mvp.model.BannerModel;
import com.miratra.project.mvp.model.EventPassIdCurrent;
import com.miratra.project.mvp.model.IndexShoppingMallProductModel;
import com.miratra.project.mvp.model.RefrshSaleCurrent;
import com.miratra.project.mvp.presenter.IndexShoppingMallPresenter;
import com.miratra.project.mvp.view.IndexShoppingMallView;
import com.miratra.project.views.NestRecycleview;
import com.miratra.project.views.SmartScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.navigation.NavigationView;
import com.urun.libmvp.presenter.InjectPresenter;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import app.ui.adapter.BannerImageAdapter;
import app.error.consumers.BannerClickListener;
import app.error.consumers.BaseFragment;
import app.util.CommonUtil;
import app.util.ToastUtils;
import app.shared.core.widget.SpaceItemDecoration;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class RecommendFragmentTwoFragment extends BaseFragment implements IndexShoppingMallView {
    @Bind(R.id.iv_right)
    public ImageView ivRight;
    @Bind(R.id.nrv_product)
    public NestRecycleview nrvProduct;
    @Bind(R.id.tv_search)
    public TextView tvSearch;
    @Bind(R.id.slidebanner)
    public Banner slidebanner;
    @Bind(R.id.nrv_product_category)
    public NestRecycleview nrvProductCategory;
    @Bind(R.id.tv_new)
    public TextView tvNew;
    @Bind(R.id.tv_new_text)
    public TextView tvNewText;
    @Bind(R.id.iv_new_down)
    public ImageView ivNewDown;
    @Bind(R.id.iv_new_up)
    public ImageView ivNewUp;
    @Bind(R.id.tv_price)
    public TextView tvPrice;
    @Bind(R.id.tv_price_text)
    public TextView tvPriceText;
    @Bind(R.id.iv_price_down)
    public ImageView ivPriceDown;
    @Bind(R.id.iv_price_up)
    public ImageView ivPriceUp;
    @Bind(R.id.tv_floatval)
    public TextView tvFloatval;
    @Bind(R.id.tv_floatval_text)
    public TextView tvFloatvalText;
    @Bind(R.id.iv_floatval_down)
    public ImageView ivFloatvalDown;
    @Bind(R.id.iv_floatval_up)
    public ImageView ivFloatvalUp;
    @Bind(R.id.et_search)
    public EditText etSearch;
    @Bind(R.id.ll_top)
    public LinearLayout llTop;
    @Bind(R.id.attribute_list)
    public NestRecycleview attributeList;
    @Bind(R.id.rl_viewone)
    public RelativeLayout rlViewone;
    @Bind(R.id.tv_reset)
    public TextView tvReset;
    @Bind(R.id.tv_ensure)
    public TextView tvEnsure;
    @Bind(R.id.ll_buttom)
    public LinearLayout llButtom;
    @Bind(R.id.navigation_view)
    public NavigationView navigationView;
    @Bind(R.id.nest_scrollView)
    public SmartScrollView nestScrollView;
    @Bind(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @Bind(R.id.tv_noproduct)
    public TextView tvNoproduct;
    @Bind(R.id.et_minimum)
    public EditText etMinimum;
    @Bind(R.id.et_highest)
    public EditText etHighest;
    @Bind(R.id.tv_carttitle)
    public TextView tvCarttitle;
    @Bind(R.id.tv_cartname)
    public TextView tvCartname;
    @Bind(R.id.tv_content)
    public TextView tvContent;
    @Bind(R.id.tv_getcoupon)
    public TextView tvGetcoupon;
    @Bind(R.id.tv_carttitle1)
    public TextView tvCarttitle1;
    @Bind(R.id.tv_cartname1)
    public TextView tvCartname1;
    @Bind(R.id.tv_content1)
    public TextView tvContent1;
    @Bind(R.id.tv_getcoupon1)
    public TextView tvGetcoupon1;
    @Bind(R.id.ll_coupon)
    public LinearLayout llCoupon;
    @Bind(R.id.ll_coupon1)
    public LinearLayout llCoupon1;
    @Bind(R.id.ll_new_down)
    public LinearLayout llNewDown;
    @Bind(R.id.ll_new_up)
    public LinearLayout llNewUp;
    @Bind(R.id.ll_price_down)
    public LinearLayout llPriceDown;
    @Bind(R.id.ll_price_up)
    public LinearLayout llPriceUp;
    @Bind(R.id.ll_floatval_down)
    public LinearLayout llFloatvalDown;
    @Bind(R.id.ll_floatval_up)
    public LinearLayout llFloatvalUp;
    /**
     * getData asks this presenter for the filter items of game_id in language_id.
     */
    @InjectPresenter
    public IndexShoppingMallPresenter indexShoppingMallPresenter;
    /**
     * Fixed game id sent with every list and filter request; nothing in this class changes it.
     */
    public int game_id = 730;
    /**
     * language_id and market_name are never assigned in this class, so they are sent as null
     * unless other code sets these public fields.
     */
    public String language_id;
    /**
     * Each filter id is a string holding a nonzero id, or null for no filter. The
     * EventPassIdCurrent handler maps an id of 0 to null, and reset nulls them all.
     */
    public String rarity_id;
    public String quality_id;
    public String exterior_id;
    public String type_id;
    public String item_id;
    public String weapon_id;
    public String market_name;
    /**
     * Price bounds copied, trimmed, from etMinimum and etHighest when ensure is tapped; null means
     * no bound.
     */
    public String min_price;
    public String max_price;
    /**
     * Page last requested, starting at 1. The response handler reads this field, not the page
     * number it sent, to choose between replacing and appending, so every caller sets it before
     * requesting.
     */
    public int page = 1;
    /**
     * Page size, sent as a string.
     */
    public String limit = "10";
    public ProductAdapter productAdapter;
    /**
     * Comma-joined sort keys built on ensure from the three per-column values below; null sends no
     * sort.
     */
    public String orderBy;
    // sort toggles; at most one direction per column is active
    public boolean newup, newdown;
    public boolean priceup, pricedown;
    public boolean floatvalup, floatvaldown;
    /**
     * Each per-column value is either null or one key such as "sale_price:ASC". A toggle tap
     * changes only these values, and the list is re-sorted only when ensure joins them into
     * orderBy.
     */
    public String orderBynew;
    public String orderByprice;
    public String orderByfloatval;
    /**
     * Drawer list of filter groups. It uses the same ProductAdapter class as the product list but
     * is filled with entities of type code 4.
     */
    public ProductAdapter attributeAdapter;
    /**
     * Filter groups in display order, appended by getAttribute; reset walks this list to clear
     * every selection.
     */
    public List<Attribute_OneModel> attributelist = new ArrayList<>();
    /**
     * Set false when a request returns an empty list. loadNextPage then stops asking for pages
     * until a non-empty response sets it true again.
     */
    public boolean havadata = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts three independent requests: the banner, the filter list through the presenter, and
     * the product page held in page, using whatever filters and sort are current. Note that
     * getIndexShoppingMall takes max_price before min_price.
     */
    @Override
    public void getData() {
        getBanner();
        indexShoppingMallPresenter.getFilter_items(game_id, language_id);
        getIndexShoppingMall(game_id, type_id, weapon_id, item_id, rarity_id, quality_id, exterior_id, language_id, market_name, orderBy, max_price, min_price, null, String.valueOf(page), limit);
    }

    /**
     * Order matters here. The layout must be set before ButterKnife.bind can find views in it, and
     * bind must run before the init helpers because each of them uses bound fields. The drawer is
     * locked closed so a swipe cannot open it; ivRight opens it in code, which the locked-closed
     * mode of DrawerLayout still permits.
     */
    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_recommendtwofragment);
        ButterKnife.bind(this, getFragmentView());
        initrecyclerView();
        initclick();
        initScrollView();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * SmartScrollView calls these two methods, and both reuse the current filters, sort and price
     * bounds.
     */
    private void initScrollView() {
        nestScrollView.setScanScrollChangedListener(new SmartScrollView.ScanScrollChangedListener() {
            @Override
            public void loadNextPage() {
                // page is raised before the request, and the error handler lowers it again on
                // failure. Example: after page 2 has loaded, a scroll sets page to 3 and asks for
                // page 3. An empty reply leaves page at 3 and sets havadata to false, so later
                // scrolls send nothing until page 1 is reloaded.
                if (havadata) {
                    page++;
                    getIndexShoppingMall(game_id, type_id, weapon_id, item_id, rarity_id, quality_id, exterior_id, language_id, market_name, orderBy, max_price, min_price, null, String.valueOf(page), limit);
                }
            }

            @Override
            public void reloadFirstPage() {
                // Setting page to 1 makes the reply replace the list, and havadata becomes true
                // again once that page comes back non-empty.
                page = 1;
                getIndexShoppingMall(game_id, type_id, weapon_id, item_id, rarity_id, quality_id, exterior_id, language_id, market_name, orderBy, max_price, min_price, null, String.valueOf(page), limit);

            }
        });
    }

    /**
     * All click subscriptions are passed to addDisposable in one call. Search, drawer, reset and
     * ensure ignore repeat taps within one second; the six sort toggles pass a window of zero.
     */
    private void initclick() {
        addDisposable(RxView.clicks(tvSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            SearchProductActivity.start(getActivity());
        }), RxView.clicks(ivRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            drawerLayout.openDrawer(navigationView);
        }), RxView.clicks(llNewDown).throttleFirst(0, TimeUnit.SECONDS).subscribe(o -> {
            // Each sort column has a down toggle and an up toggle. Tapping the active one clears
            // it. Tapping the other one makes it active and turns off the opposite flag and its
            // look. Example: with newup on, tapping llNewDown sets newdown, clears newup and sets
            // orderBynew to "sale_time:DESC". No request is made until ensure.
            if (newdown) {
                newdown = false;
                tvNewText.setText("");
                orderBynew = null;
                llNewDown.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivNewDown.setImageDrawable(getContext().getDrawable(R.drawable.xiala));
            } else {
                newdown = true;
                tvNewText.setText("降序");
                orderBynew = "sale_time:DESC";
                newup = false;
                llNewDown.setBackgroundColor(getResources().getColor(R.color.colorMainThree));
                ivNewDown.setImageDrawable(getContext().getDrawable(R.drawable.xialaerji));
                llNewUp.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivNewUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiao));
            }

        }), RxView.clicks(llNewUp).throttleFirst(0, TimeUnit.SECONDS).subscribe(o -> {
            // Ascending counterpart of the toggle above, using the "sale_time:ASC" key.
            if (newup) {
                newup = false;
                tvNewText.setText("");
                orderBynew = null;
                llNewUp.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivNewUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiao));
            } else {
                newup = true;
                tvNewText.setText("升序");
                orderBynew = "sale_time:ASC";
                newdown = false;
                llNewDown.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivNewDown.setImageDrawable(getContext().getDrawable(R.drawable.xiala));
                llNewUp.setBackgroundColor(getResources().getColor(R.color.colorMainThree));
                ivNewUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiaoerji));
            }
        }), RxView.clicks(llPriceDown).throttleFirst(0, TimeUnit.SECONDS).subscribe(o -> {
            // Same down/up scheme for the price column, using sale_price keys and tvPriceText.
            if (pricedown) {
                pricedown = false;
                tvPriceText.setText("");
                orderByprice = null;
                llPriceDown.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivPriceDown.setImageDrawable(getContext().getDrawable(R.drawable.xiala));
            } else {
                pricedown = true;
                tvPriceText.setText("降序");
                orderByprice = "sale_price:DESC";
                priceup = false;
                llPriceDown.setBackgroundColor(getResources().getColor(R.color.colorMainThree));
                ivPriceDown.setImageDrawable(getContext().getDrawable(R.drawable.xialaerji));
                llPriceUp.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivPriceUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiao));
            }
        }), RxView.clicks(llPriceUp).throttleFirst(0, TimeUnit.SECONDS).subscribe(o -> {
            if (priceup) {
                priceup = false;
                tvPriceText.setText("");
                orderByprice = null;
                llPriceUp.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivPriceUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiao));
            } else {
                priceup = true;
                tvPriceText.setText("升序");
                orderByprice = "sale_price:ASC";
                pricedown = false;
                llPriceDown.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivPriceDown.setImageDrawable(getContext().getDrawable(R.drawable.xiala));
                llPriceUp.setBackgroundColor(getResources().getColor(R.color.colorMainThree));
                ivPriceUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiaoerji));
            }
        }), RxView.clicks(llFloatvalDown).throttleFirst(0, TimeUnit.SECONDS).subscribe(o -> {
            // Same down/up scheme for the floatval column.
            if (floatvaldown) {
                floatvaldown = false;
                tvFloatvalText.setText("");
                orderByfloatval = null;
                llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.drawable.xiala));
            } else {
                floatvaldown = true;
                tvFloatvalText.setText("降序");
                orderByfloatval = "floatval:DESC";
                floatvalup = false;
                llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.colorMainThree));
                ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.drawable.xialaerji));
                llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiao));
            }
        }), RxView.clicks(llFloatvalUp).throttleFirst(0, TimeUnit.SECONDS).subscribe(o -> {
            if (floatvalup) {
                floatvalup = false;
                tvFloatvalText.setText("");
                orderByfloatval = null;
                llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiao));
            } else {
                floatvalup = true;
                tvFloatvalText.setText("升序");
                orderByfloatval = "floatval:ASC";
                floatvaldown = false;
                llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
                ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.drawable.xiala));
                llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.colorMainThree));
                ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiaoerji));
            }
        }), RxView.clicks(tvReset).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Reset clears the selection flags held in the shared group beans and empties each
            // group's selecttypename. It then restores every sort control and the filter, sort and
            // price fields, reloads page 1 and closes the drawer.
            for (Attribute_OneModel attribute : attributelist) {
                attribute.setSelecttypename("");
                // These type strings must match those set in getAttribute, and each cast relies on
                // the list stored there for that type. The "type" group clears the type beans held
                // in its object and the beans in its weapon list.
                if (attribute.getType().equals("type")) {
                    List<AttributeModel.DataBean.TypeListBean> typeModeldata = (List<AttributeModel.DataBean.TypeListBean>) attribute.getObject();
                    for (AttributeModel.DataBean.TypeListBean bean : typeModeldata) {
                        bean.setSelect(false);
                    }
                    List<AttributeModel.DataBean.WeaponListBean> attributeModeldata = attribute.getWeaponlist();
                    for (AttributeModel.DataBean.WeaponListBean bean : attributeModeldata) {
                        bean.setSelect(false);
                    }
                } else if (attribute.getType().equals("weapon")) {
                    List<AttributeModel.DataBean.WeaponListBean> attributeModeldata = (List<AttributeModel.DataBean.WeaponListBean>) attribute.getObject();
                    for (AttributeModel.DataBean.WeaponListBean bean : attributeModeldata) {
                        bean.setSelect(false);
                    }
                } else if (attribute.getType().equals("quality")) {
                    List<AttributeModel.DataBean.QualityListBean> attributeModeldata = (List<AttributeModel.DataBean.QualityListBean>) attribute.getObject();
                    for (AttributeModel.DataBean.QualityListBean bean : attributeModeldata) {
                        bean.setSelect(false);
                    }
                } else if (attribute.getType().equals("exterior")) {
                    List<AttributeModel.DataBean.ExteriorListBean> attributeModeldata = (List<AttributeModel.DataBean.ExteriorListBean>) attribute.getObject();
                    for (AttributeModel.DataBean.ExteriorListBean bean : attributeModeldata) {
                        bean.setSelect(false);
                    }
                } else if (attribute.getType().equals("rarity")) {
                    List<AttributeModel.DataBean.RarityListBean> attributeModeldata = (List<AttributeModel.DataBean.RarityListBean>) attribute.getObject();
                    for (AttributeModel.DataBean.RarityListBean bean : attributeModeldata) {
                        bean.setSelect(false);
                    }
                } else if (attribute.getType().equals("item")) {
                    List<AttributeModel.DataBean.ItemListBean> attributeModeldata = (List<AttributeModel.DataBean.ItemListBean>) attribute.getObject();
                    for (AttributeModel.DataBean.ItemListBean bean : attributeModeldata) {
                        bean.setSelect(false);
                    }
                }
            }
            // A single notify after the loop redraws every group with its cleared selections.
            attributeAdapter.notifyDataSetChanged();
            llNewDown.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
            ivNewDown.setImageDrawable(getContext().getDrawable(R.drawable.xiala));
            llNewUp.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
            ivNewUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiao));
            llPriceDown.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
            ivPriceDown.setImageDrawable(getContext().getDrawable(R.drawable.xiala));
            llPriceUp.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
            ivPriceUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiao));
            llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
            ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.drawable.xiala));
            llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.colorTranslucent));
            ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.drawable.shengsanjiao));
            newup = false;
            newdown = false;
            priceup = false;
            pricedown = false;
            floatvalup = false;
            floatvaldown = false;
            // page must be 1 before the request so that the reply replaces the list instead of
            // appending to it.
            page = 1;
            type_id = null;
            weapon_id = null;
            item_id = null;
            rarity_id = null;
            quality_id = null;
            exterior_id = null;
            tvNewText.setText("");
            orderBynew = null;
            tvPriceText.setText("");
            orderByprice = null;
            tvFloatvalText.setText("");
            orderByfloatval = null;
            orderBy = null;
            min_price = null;
            max_price = null;
            // orderBy and both price bounds are passed as literal nulls, matching the fields just
            // cleared. The text in etMinimum and etHighest is left in place, so the next ensure
            // reads it again.
            getIndexShoppingMall(game_id, type_id, weapon_id, item_id, rarity_id, quality_id, exterior_id, language_id, market_name, null, null, null, null, String.valueOf(page), limit);
            drawerLayout.closeDrawers();
        }), RxView.clicks(tvEnsure).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // page returns to 1 so the reply replaces the list. The chain joins the non-null
            // per-column keys in the fixed order new, price, floatval. Example: orderBynew null,
            // orderByprice "sale_price:ASC" and orderByfloatval "floatval:DESC" give
            // "sale_price:ASC,floatval:DESC". All three null give null.
            page = 1;
            if (orderBynew != null && orderByprice != null && orderByfloatval != null) {
                orderBy = orderBynew + "," + orderByprice + "," + orderByfloatval;
            } else if (orderBynew != null && orderByprice != null) {
                orderBy = orderBynew + "," + orderByprice;
            } else if (orderByprice != null && orderByfloatval != null) {
                orderBy = orderByprice + "," + orderByfloatval;
            } else if (orderBynew != null && orderByfloatval != null) {
                orderBy = orderBynew + "," + orderByfloatval;
            } else if (orderBynew != null) {
                orderBy = orderBynew;
            } else if (orderByprice != null) {
                orderBy = orderByprice;
            } else if (orderByfloatval != null) {
                orderBy = orderByfloatval;
            } else {
                orderBy = null;
            }
            // A blank field sets min_price or max_price back to null. Input is trimmed but not
            // checked to be a number.
            if (!etMinimum.getText().toString().trim().equals("")) {
                min_price = etMinimum.getText().toString().trim();
            } else {
                min_price = null;
            }
            if (!etHighest.getText().toString().trim().equals("")) {
                max_price = etHighest.getText().toString().trim();
            } else {
                max_price = null;
            }
            // The filter ids sent here are the ones stored by earlier EventPassIdCurrent events,
            // or null for groups never picked.
            getIndexShoppingMall(game_id, type_id, weapon_id, item_id, rarity_id, quality_id, exterior_id, language_id, market_name, orderBy, max_price, min_price, null, String.valueOf(page), limit);
            drawerLayout.closeDrawers();

        }));
    }


    /**
     * The decoration-count check stops the 12 dp spacing from stacking if this runs again on the
     * same RecyclerView. Products are laid out two per row.
     */
    private void initrecyclerView() {
        if (nrvProduct.getItemDecorationCount() == 0) {
            nrvProduct.addItemDecoration(new SpaceItemDecoration(CommonUtil.dpToPx(getContext(), 12)));
        }
        nrvProduct.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        productAdapter = new ProductAdapter(getActivity(), new ArrayList<>());
        // The clicked entity's data is cast back to a product ListBean, which holds because
        // ProcessProductListData wraps only those. The product's fields go to
        // TabLayoutActivity.launch, with its ids converted to strings.
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> listdata = adapter.getData();
                IndexShoppingMallProductModel.DataBean.ListBean productdata = (IndexShoppingMallProductModel.DataBean.ListBean) listdata.get(position).getData();
                TabLayoutActivity.launch(getActivity(), productdata.getIcon_url(), productdata.getSale_price(), productdata.getMarket_name(), productdata.getProduct_name(), String.valueOf(productdata.getWeapon_id()), String.valueOf(productdata.getType_id()), String.valueOf(productdata.getExterior_id())
                        , String.valueOf(productdata.getQuality_id()), String.valueOf(productdata.getItem_id()), String.valueOf(productdata.getRarity_id()), productdata.getGoods_id());
            }
        });
        // The adapter's own load-more is turned off; paging comes only from the scroll listener
        // set in initScrollView.
        productAdapter.setEnableLoadMore(false);
        nrvProduct.setAdapter(productAdapter);
        attributeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        attributeAdapter = new ProductAdapter(getContext(), new ArrayList<>());
        // A child click in a group row changes how much of that group shows. The "type" group
        // flips opentype, and every other group switches shownum between 3 and its datanum.
        // Example: a group of 8 entries goes from 3 to 8 and back to 3, while a group of exactly 3
        // stays at 3. The whole list is redrawn afterwards.
        attributeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> listdata = adapter.getData();
                Attribute_OneModel one = (Attribute_OneModel) listdata.get(position).getData();
                if (one.getType().equals("type")) {
                    one.setOpentype(!one.isOpentype());
                } else {
                    if (one.getShownum() == 3) {
                        one.setShownum(one.getDatanum());
                    } else {
                        one.setShownum(3);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        attributeList.setAdapter(attributeAdapter);
    }

    /**
     * Returns a new instance on each call; the fragment takes no arguments.
     */
    public static RecommendFragmentTwoFragment getInstance() {
        return new RecommendFragmentTwoFragment();
    }


    /**
     * Posts form fields to trade/index/index and handles the reply on a subscription tied to this
     * fragment's lifecycle through RxLife. The parameters shadow the fields of the same name, but
     * both handlers read the page field rather than pageNo, so callers keep the two equal. Every
     * caller in this class passes null for search.
     */
    public void getIndexShoppingMall(int game_id, String type_id, String weapon_id, String item_id, String rarity_id,
                                     String quality_id, String exterior_id, String language_id, String market_name, String orderBy, String max_price, String min_price, String search, String pageNo, String limit) {
        RxHttpFormParam httpRequest = RxHttp.postForm("trade/index/index");
        httpRequest.add("game_id", game_id);
        httpRequest.add("type_id", type_id);
        httpRequest.add("weapon_id", weapon_id);
        httpRequest.add("item_id", item_id);
        httpRequest.add("rarity_id", rarity_id);
        httpRequest.add("quality_id", quality_id);
        httpRequest.add("exterior_id", exterior_id);
        httpRequest.add("language_id", language_id);
        httpRequest.add("market_name", market_name);
        httpRequest.add("orderBy", orderBy);
        httpRequest.add("max_price", max_price);
        httpRequest.add("min_price", min_price);
        httpRequest.add("search", search);
        httpRequest.add("page", pageNo);
        httpRequest.add("limit", limit);
        httpRequest.asObject(IndexShoppingMallProductModel.class)
                .as(RxLife.as(this))
                .subscribe(indexShoppingMallProductModel -> {
                    // A reply whose code is not 200 is ignored, leaving the list, page and
                    // havadata unchanged.
                    if (indexShoppingMallProductModel.getCode() == 200) {
                        if (indexShoppingMallProductModel.getData().getList().size() != 0) {
                            if (page == 1) {
                                nrvProduct.setVisibility(View.VISIBLE);
                                tvNoproduct.setVisibility(View.GONE);
                                // setNewData replaces the list's contents, so a first page never
                                // mixes with products from earlier filters.
                                productAdapter.setNewData(ProcessProductListData(indexShoppingMallProductModel.getData().getList()));
                            } else {
                                productAdapter.addData(ProcessProductListData(indexShoppingMallProductModel.getData().getList()));
                            }
                            havadata = true;
                        } else {
                            // An empty later page keeps what is already shown and only stops
                            // further paging. An empty first page swaps the list for the
                            // no-product text.
                            if (page == 1) {
                                nrvProduct.setVisibility(View.GONE);
                                tvNoproduct.setVisibility(View.VISIBLE);
                            }
                            havadata = false;
                        }
                    }
                }, (OnError) errorInfo -> {
                    // A next page that failed steps page back, so the next scroll asks for it again.
                    if (page > 1) {
                        page--;
                    }
                    onIndexLoadError(errorInfo);
                });
    }

    /**
     * A failed load shows the network error and leaves the list and havadata as they were.
     */
    public static void onIndexLoadError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }


    /**
     * Loads the banner on each getData call. A reply with code 200 replaces the banner adapter and
     * sets a centred circle indicator with a 20 dp bottom margin. Failures and other codes leave
     * the banner as it was.
     */
    public void getBanner() {
        RxHttp.get("trade/index/banner_index").
                asObject(BannerModel.class)
                .as(RxLife.as(this))
                .subscribe(bannerModel -> {
                    if (bannerModel.getCode() == 200) {
                        slidebanner.setAdapter(new BannerImageAdapter(getContext(), bannerModel.getData()));
                        slidebanner.setIndicator(new CircleIndicator(getContext()));
                        slidebanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                        slidebanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(20)));
                        // The click listener is given this fragment, presumably as the context it
                        // works from.
                        slidebanner.setOnBannerListener(new BannerClickListener(RecommendFragmentTwoFragment.this));
                    }
                }, (OnError) RecommendFragmentTwoFragment::onBannerLoadError);
    }

    public static void onBannerLoadError(ErrorInfo errorInfo) throws Exception {

    }


    @Override
    public void getIndexShoppingMallProduct(IndexShoppingMallProductModel indexShoppingMallProductModel) {

    }

    /**
     * Builds five filter groups in display order quality, rarity, exterior, type and item, appends
     * them to attributelist, then wraps the whole list for the adapter. Each group's type string
     * is what reset and the child-click handler test against. The plain groups start by showing 3
     * entries, with datanum set to their full size. The type group also carries the weapon list
     * and starts collapsed through opentype. A code other than 200 adds nothing.
     */
    @Override
    public void getAttribute(AttributeModel attributeModel) {
        if (attributeModel.getCode() == 200) {

            Attribute_OneModel one3 = new Attribute_OneModel();
            one3.setTypename("类别");
            one3.setType("quality");
            one3.setObject(attributeModel.getData().getQuality_list());
            one3.setShownum(3);
            one3.setDatanum(attributeModel.getData().getQuality_list().size());
            attributelist.add(one3);

            Attribute_OneModel one4 = new Attribute_OneModel();
            one4.setTypename("品质");
            one4.setType("rarity");
            one4.setObject(attributeModel.getData().getRarity_list());
            one4.setShownum(3);
            one4.setDatanum(attributeModel.getData().getRarity_list().size());
            attributelist.add(one4);

            Attribute_OneModel one5 = new Attribute_OneModel();
            one5.setTypename("外观");
            one5.setType("exterior");
            one5.setObject(attributeModel.getData().getExterior_list());
            one5.setShownum(3);
            one5.setDatanum(attributeModel.getData().getExterior_list().size());
            attributelist.add(one5);

            Attribute_OneModel one1 = new Attribute_OneModel();
            one1.setTypename("类型");
            one1.setType("type");
            one1.setObject(attributeModel.getData().getType_list());
            one1.setWeaponlist(attributeModel.getData().getWeapon_list());
            one1.setOpentype(false);
            one1.setDatanum(attributeModel.getData().getType_list().size());
            attributelist.add(one1);

            Attribute_OneModel one6 = new Attribute_OneModel();
            one6.setTypename("收藏品");
            one6.setType("item");
            one6.setObject(attributeModel.getData().getItem_list());
            one6.setShownum(3);
            one6.setDatanum(attributeModel.getData().getItem_list().size());
            attributelist.add(one6);

            attributeAdapter.setNewData(ProcessAttributeListData(attributelist));
        }
    }

    @Override
    public void LoadFail(String msg) {

    }

    /**
     * Wraps each product with type code 2 for the product adapter; an empty input gives an empty
     * list.
     */
    public List<BaseEntity> ProcessProductListData(List<IndexShoppingMallProductModel.DataBean.ListBean> ProductData) {
        List<BaseEntity> multiItemEntities = new ArrayList<>();
        for (IndexShoppingMallProductModel.DataBean.ListBean bean : ProductData) {
            multiItemEntities.add(new BaseEntity(2, bean));
        }
        return multiItemEntities;
    }

    /**
     * Wraps each group with type code 4; the child-click handler casts these back to
     * Attribute_OneModel.
     */
    public List<BaseEntity> ProcessAttributeListData(List<Attribute_OneModel> AttributeData) {
        List<BaseEntity> multiItemEntities = new ArrayList<>();
        for (Attribute_OneModel bean : AttributeData) {
            multiItemEntities.add(new BaseEntity(4, bean));
        }
        return multiItemEntities;
    }

    /**
     * Reloads page 1 on the main thread with the current filters, sort and price bounds. page is
     * set first so that the reply replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefrshSaleCurrent message) {
        page = 1;
        getIndexShoppingMall(game_id, type_id, weapon_id, item_id, rarity_id, quality_id, exterior_id, language_id, market_name, orderBy, max_price, min_price, null, String.valueOf(1), limit);
    }

    /**
     * Stores the id picked in one filter group, keyed by the from string. An id of 0 clears that
     * filter, and any other from value is ignored. Example: from "rarity" with id 12 sets
     * rarity_id to "12". No request is sent here; the value is used by the next
     * getIndexShoppingMall call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPassIdCurrent event) {
        String from = event.getFrom();
        int id = event.getId();
        if (from.equals("quality")) {
            if (id == 0) {
                quality_id = null;
            } else {
                quality_id = String.valueOf(id);
            }
        } else if (from.equals("rarity")) {
            if (id == 0) {
                rarity_id = null;
            } else {
                rarity_id = String.valueOf(id);
            }
        } else if (from.equals("exterior")) {
            if (id == 0) {
                exterior_id = null;
            } else {
                exterior_id = String.valueOf(id);
            }
        } else if (from.equals("type")) {
            if (id == 0) {
                type_id = null;
            } else {
                type_id = String.valueOf(id);
            }
        } else if (from.equals("item")) {
            if (id == 0) {
                item_id = null;
            } else {
                item_id = String.valueOf(id);
            }
        } else if (from.equals("weapon")) {
            if (id == 0) {
                weapon_id = null;
            } else {
                weapon_id = String.valueOf(id);
            }
        }

    }
}
