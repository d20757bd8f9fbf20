/*
 * Shows a searchable two-column product grid with a side drawer of filters and sort options,
 * loading products and filter data through IndexShoppingMallPresenter and getting results back
 * through the IndexShoppingMallView callbacks. onCreate binds views, sets up both lists and all
 * listeners, then requests the first product page and the filter options. The drawer's sort
 * buttons only change fields and icons; a query is sent on Enter in the search box, on the
 * drawer's confirm and reset buttons, and on the top-bar price toggle. Filter ids arrive as
 * EventBus messages and wait in fields until the next query, which passes whatever the fields hold
 * at that moment.
 */
package com.miratra.project.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.Attribute_OneModel;
import com.miratra.project.mvp.model.EventPassIdCurrent;
import com.miratra.project.mvp.model.IndexShoppingMallProductModel;
import com.miratra.project.mvp.presenter.IndexShoppingMallPresenter;
import com.miratra.project.mvp.view.IndexShoppingMallView;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.navigation.NavigationView;
import com.urun.libmvp.presenter.InjectPresenter;

import app.shared.core.widget.SpaceItemDecoration;
import app.util.CommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.urun.libmvp.proxy.PresenterProxyImpl;
import com.urun.libmvp.proxy.PresenterProxyInterface;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing IndexShoppingMallView lets the presenter return results through
 * getIndexShoppingMallProduct, getAttribute and LoadFail; implementing View.OnClickListener lets
 * one onClick switch serve every view registered in setClick.
 */
public class SearchProductActivity extends Activity implements  IndexShoppingMallView, View.OnClickListener {
    @InjectPresenter
    public IndexShoppingMallPresenter indexShoppingMallPresenter;
    /**
     * Starts at 730 and is passed unchanged as the first argument of both the product query and
     * the filter query.
     */
    public int game_id=730;
    /**
     * Each id is null when its filter is unset; onMessageEvent fills them from events and the
     * reset button clears them all.
     */
    public String type_id,weapon_id,item_id,rarity_id,quality_id,exterior_id;
    /**
     * orderBy is the single sort string sent to the server; the other three each hold one sort key
     * such as "sale_time:DESC" or null, and the confirm button joins the non-null ones into
     * orderBy.
     */
    public String orderBy,orderByprice,orderBynew,orderByfloatval;
    public String search;
    public String language_id;
    public String market_name;
    /**
     * page is sent as a string through String.valueOf and limit is sent as given, so each query
     * asks for page 1 with 20 items unless these fields change.
     */
    public int page=1;
    public String limit="20";
    /**
     * Created lazily in initPresenter and unbound in onDestroy.
     */
    public PresenterProxyInterface mPresenterProxy;
    /**
     * Both price bounds are trimmed text from the drawer inputs, or null when the field was left
     * blank.
     */
    public String max_price;
    public String min_price;
    public ProductAdapter productAdapter;
    /**
     * Each flag pair records which arrow is active for one sort key. The click branches keep at
     * most one of the pair true, and tapping the active one turns both off.
     */
    public boolean priceup;
    public boolean pricedown;
    public boolean newup;
    public boolean newdown;
    public boolean floatvalup;
    public boolean floatvaldown;

    //具体的ui
    @Bind(R.id.nrl_ProductList)
    public NestRecycleview nrlProductList;
    @Bind(R.id.tv_newText)
    public TextView tvNewText;
    @Bind(R.id.tv_priceText)
    public TextView tvPriceText;
    @Bind(R.id.attribute_list)
    public NestRecycleview attributeList;
    @Bind(R.id.navigationView)
    public NavigationView navigationView;
    @Bind(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @Bind(R.id.iv_newDown)
    public ImageView ivNewDown;
    @Bind(R.id.iv_newUp)
    public ImageView ivNewUp;
    @Bind(R.id.iv_price_down)
    public ImageView ivPriceDown;
    @Bind(R.id.iv_price_up)
    public ImageView ivPriceUp;
    @Bind(R.id.et_low)
    public EditText etLow;
    @Bind(R.id.et_high)
    public EditText etHigh;
    @Bind(R.id.tv_reset)
    public TextView tvReset;
    @Bind(R.id.tv_ensure)
    public TextView tvEnsure;
    @Bind(R.id.iv_filter)
    public ImageView ivFilter;
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.ll_change_price)
    public LinearLayout llChangePrice;
    @Bind(R.id.ll_top)
    public LinearLayout llTop;
    @Bind(R.id.iv_updown)
    public ImageView ivUpdown;
    @Bind(R.id.tv_product_num)
    public TextView tvProductNum;
    @Bind(R.id.rl_text)
    public RelativeLayout rlText;
    @Bind(R.id.et_search)
    public EditText etSearch;
    @Bind(R.id.iv_up)
    public ImageView ivUp;
    @Bind(R.id.iv_down)
    public ImageView ivDown;
    @Bind(R.id.tv_new)
    public TextView tvNew;
    @Bind(R.id.tv_price)
    public TextView tvPrice;
    @Bind(R.id.tv_floatval)
    public TextView tvFloatval;
    @Bind(R.id.tv_floatvalText)
    public TextView tvFloatvalText;
    @Bind(R.id.iv_floatval_down)
    public ImageView ivFloatvalDown;
    @Bind(R.id.iv_floatval_up)
    public ImageView ivFloatvalUp;
    @Bind(R.id.ll_buttom)
    public LinearLayout llButtom;
    @Bind(R.id.rl_viewone)
    public RelativeLayout rlViewone;
    @Bind(R.id.ll_newDown)
    public LinearLayout llNewDown;
    @Bind(R.id.ll_newUp)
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
     * A second ProductAdapter instance drives the drawer's filter list. Its rows are tagged 4 by
     * ProcessAttributeListData, where product rows are tagged 2.
     */
    public ProductAdapter attributeAdapter;
    /**
     * Filled by getAttribute and walked again by the reset button, which clears every selection
     * these groups hold.
     */
    public List<Attribute_OneModel> attributelist=new ArrayList<>();

    /**
     * The order matters: views must be bound before initrecyclerView and setClick dereference
     * them, and initPresenter runs before the first presenter call at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);
        // Registered here and unregistered in onDestroy, so filter events reach onMessageEvent
        // only while this activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initPresenter();
        initrecyclerView();
        setClick();
        // Starts with a white status bar; the drawer listener switches it to main_bg while the
        // drawer is open and back to white when it closes.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarColor(R.color.main_bg_white);
        immersionBar.init();

        // The first query sends every filter and sort field as null, with page "1" and limit "20",
        // so the grid opens with unfiltered results.
        indexShoppingMallPresenter.getIndexShoppingMall(game_id,type_id,weapon_id,item_id,rarity_id,quality_id,exterior_id,language_id,market_name,orderBy,max_price,min_price,search,String.valueOf(page),limit);
        // Asks for the filter options, which come back through getAttribute and fill the drawer
        // list.
        indexShoppingMallPresenter.getFilter_items(game_id,language_id);
        // Locking the drawer closed stops it opening by swipe; the filter icon still opens it in
        // code through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The proxy is null only if onCreate did not reach initPresenter, and the check avoids
        // calling unbind on a null reference.
        if (mPresenterProxy != null) {
            mPresenterProxy.unbindPresenter();
        }
    }

    /**
     * Routes the back, filter, reset, confirm, six sort toggles, price toggle and rl_text clicks
     * into onClick. Only those ids have case branches there, and rl_text has none, so its clicks
     * do nothing.
     */
    private void setClick() {

        ivBack.setOnClickListener(this);
        ivFilter.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvEnsure.setOnClickListener(this);
        llNewDown.setOnClickListener(this);
        llNewUp.setOnClickListener(this);
        llPriceDown.setOnClickListener(this);
        llPriceUp.setOnClickListener(this);
        llFloatvalDown.setOnClickListener(this);
        llFloatvalUp.setOnClickListener(this);
        llChangePrice.setOnClickListener(this);
        rlText.setOnClickListener(this);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            // Both drawer callbacks rebuild the same ImmersionBar setup as onCreate and differ
            // only in status bar colour, so the bar matches the drawer's background while it is
            // shown.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                ImmersionBar immersionBar = ImmersionBar.with(SearchProductActivity.this);
                immersionBar.fitsSystemWindows(true);
                immersionBar.transparentNavigationBar();
                immersionBar.statusBarColor(R.color.main_bg);
                immersionBar.init();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                ImmersionBar immersionBar = ImmersionBar.with(SearchProductActivity.this);
                immersionBar.fitsSystemWindows(true);
                immersionBar.transparentNavigationBar();
                immersionBar.statusBarColor(R.color.main_bg_white);
                immersionBar.init();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Searches when Enter is pressed in the search box, keeping every other filter and sort
        // field as it is.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter produces both a down and an up event; acting on ACTION_UP alone sends
                    // one query per key press instead of two.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        CommonUtil.hideKeyboard(SearchProductActivity.this);
                        // The trimmed text replaces search, so "  knife " is sent as "knife", and
                        // an empty box sends "".
                        search = etSearch.getText().toString().trim();
                        indexShoppingMallPresenter.getIndexShoppingMall(game_id,type_id,weapon_id,item_id,rarity_id,quality_id,exterior_id,language_id,market_name,orderBy,max_price,min_price,search,String.valueOf(page),limit);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still applies
                // its own Enter handling.
                return false;
            }
        });
    }


    /**
     * Sets up both lists: the two-column product grid with item clicks that open a detail screen,
     * and the vertical drawer list whose child clicks expand or collapse filter groups.
     */
    private void initrecyclerView() {
        // Adding the spacing only when none is present keeps a repeated call from stacking 7dp
        // gaps on top of each other.
        if (nrlProductList.getItemDecorationCount()==0){
            nrlProductList.addItemDecoration(new SpaceItemDecoration(CommonUtil.dpToPx(this,7)));
        }
        nrlProductList.setLayoutManager(new GridLayoutManager(this, 2));
        productAdapter = new ProductAdapter(this,new ArrayList<>());
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> list = adapter.getData();
                // The cast holds because the product adapter's data only comes from
                // ProcessProductListData, which wraps ListBean objects.
                IndexShoppingMallProductModel.DataBean.ListBean data = (IndexShoppingMallProductModel.DataBean.ListBean) list.get(position).getData();
                // Passes the tapped product's fields to TabLayoutActivity.launch, with the numeric
                // ids converted to strings through String.valueOf.
                TabLayoutActivity.launch(SearchProductActivity.this,data.getIcon_url(),data.getSale_price(),data.getMarket_name(),data.getProduct_name(),String.valueOf(data.getWeapon_id()),String.valueOf(data.getType_id()),String.valueOf(data.getExterior_id()),String.valueOf(data.getQuality_id()),String.valueOf(data.getItem_id()),String.valueOf(data.getRarity_id()),data.getGoods_id());

            }
        });//添加监听
        nrlProductList.setAdapter(productAdapter);//为recycleview添加适配器

        attributeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        attributeAdapter= new ProductAdapter(this,new ArrayList<>());
        // A child click changes a group's display state on its model and then redraws; no query is
        // sent from here.
        attributeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> list = adapter.getData();
                Attribute_OneModel data = (Attribute_OneModel) list.get(position).getData();
                // The "type" group is expanded or collapsed through its opentype flag, since
                // getAttribute never gives it a shownum.
                if (data.getType().equals("type")){
                    data.setOpentype(!data.isOpentype());

                }else {
                    // Other groups switch between showing 3 entries and all of them. For a group
                    // of 8 entries shownum goes 3, 8, 3; for a group of 3 it stays 3.
                    if (data.getShownum()==3){
                        data.setShownum(data.getDatanum());
                    }else {
                        data.setShownum(3);
                    }
                }

                // A full refresh is used because the adapter has no other signal that the model
                // inside the clicked row changed.
                adapter.notifyDataSetChanged();
            }
        });

        attributeList.setAdapter(attributeAdapter);//为recycleview添加适配器
    }

    /**
     * Opens this screen with an empty intent, so every filter starts unset.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchProductActivity.class);
        context.startActivity(starter);
    }

    /**
     * Result callback for each product query. It replaces the grid's contents rather than
     * appending to them, so every query shows only its own page.
     */
    @Override
    public void getIndexShoppingMallProduct(IndexShoppingMallProductModel indexShoppingMallProductModel) {
        // The count shown comes from the server's product_count, not from the list size, e.g. a
        // count of 57 gives "共57件商品" even when only 20 rows arrive.
        tvProductNum.setText("共"+indexShoppingMallProductModel.getData().getProduct_count()+"件商品");
        productAdapter.setNewData(ProcessProductListData(indexShoppingMallProductModel.getData().getList()));
    }

    /**
     * Builds the drawer's five filter groups from one response, each holding its source list and
     * its list size as datanum, then hands all five to the adapter at once.
     */
    @Override
    public void getAttribute(AttributeModel attributeModel) {
        // A response with any code other than 200 leaves the drawer list as it was.
        if (attributeModel.getCode()==200) {

            // quality, rarity, exterior and item groups start collapsed at 3 visible entries.
            Attribute_OneModel qualityModel = new Attribute_OneModel();
            qualityModel.setTypename("类别");
            qualityModel.setType("quality");
            qualityModel.setObject(attributeModel.getData().getQuality_list());
            qualityModel.setShownum(3);
            qualityModel.setDatanum(attributeModel.getData().getQuality_list().size());
            attributelist.add(qualityModel);


            Attribute_OneModel rarityModel = new Attribute_OneModel();
            rarityModel.setTypename("品质");
            rarityModel.setType("rarity");
            rarityModel.setObject(attributeModel.getData().getRarity_list());
            rarityModel.setShownum(3);
            rarityModel.setDatanum(attributeModel.getData().getRarity_list().size());
            attributelist.add(rarityModel);

            Attribute_OneModel exteriorModel = new Attribute_OneModel();
            exteriorModel.setTypename("外观");
            exteriorModel.setType("exterior");
            exteriorModel.setObject(attributeModel.getData().getExterior_list());
            exteriorModel.setShownum(3);
            exteriorModel.setDatanum(attributeModel.getData().getExterior_list().size());
            attributelist.add(exteriorModel);

            // The type group also carries the weapon list, which the reset branch clears through
            // getWeaponlist, and it starts closed through opentype instead of a shownum.
            Attribute_OneModel typeModel = new Attribute_OneModel();
            typeModel.setTypename("类型");
            typeModel.setType("type");
            typeModel.setObject(attributeModel.getData().getType_list());
            typeModel.setWeaponlist(attributeModel.getData().getWeapon_list());
            typeModel.setOpentype(false);
            typeModel.setDatanum(attributeModel.getData().getType_list().size());
            attributelist.add(typeModel);


            Attribute_OneModel itemModel = new Attribute_OneModel();
            itemModel.setTypename("收藏品");
            itemModel.setType("item");
            itemModel.setObject(attributeModel.getData().getItem_list());
            itemModel.setShownum(3);
            itemModel.setDatanum(attributeModel.getData().getItem_list().size());
            attributelist.add(itemModel);
            // setNewData replaces the adapter's rows with the wrapped groups from attributelist.
            attributeAdapter.setNewData(ProcessAttributeListData(attributelist));

        }
    }

    /**
     * Failures are dropped here, so the grid and drawer keep whatever they last showed.
     */
    @Override
    public void LoadFail(String message) {

    }

    /**
     * Wraps each product in a BaseEntity tagged 2, keeping the input order; an empty list gives an
     * empty result, which empties the grid.
     */
    public List<BaseEntity> ProcessProductListData(List<IndexShoppingMallProductModel.DataBean.ListBean> list) {
        List<BaseEntity> mList = new ArrayList<>();
        for (IndexShoppingMallProductModel.DataBean.ListBean listBean : list) {
            mList.add(new BaseEntity(2, listBean));
        }
        return mList;
    }

    /**
     * Same wrapping for filter groups, tagged 4, so both lists can share the ProductAdapter class.
     */
    public List<BaseEntity> ProcessAttributeListData(List<Attribute_OneModel> list) {
        List<BaseEntity> mList = new ArrayList<>();
        for (Attribute_OneModel attribute : list) {
            mList.add(new BaseEntity(4, attribute));
        }
        return mList;
    }
    /**
     * Reuses an existing proxy and binds it on each call.
     */
    private void initPresenter() {
        if (mPresenterProxy == null) {
            mPresenterProxy = new PresenterProxyImpl<>(this);
        }
        mPresenterProxy.bindPresenter();
    }

    /**
     * Handles every click registered in setClick, switching on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_filter:
                drawerLayout.openDrawer(navigationView);
                break;
            case R.id.tv_reset:
                // Clears the selected name on every group and the select flag on every entry,
                // casting each group's object to the list type matching its type string.
                for (Attribute_OneModel datum : attributelist) {
                    datum.setSelecttypename("");
                    // The "type" entry holds the type entries in its object and the weapon
                    // selections in its weapon list, so both are cleared there.
                    if (datum.getType().equals("type")){
                        // These casts depend on getAttribute storing each group's matching list
                        // type under that type string.
                        List<AttributeModel.DataBean.TypeListBean> typelist = (List<AttributeModel.DataBean.TypeListBean>) datum.getObject();
                        for (AttributeModel.DataBean.TypeListBean typeListBean : typelist) {
                            typeListBean.setSelect(false);
                        }
                        List<AttributeModel.DataBean.WeaponListBean> weaponlist = datum.getWeaponlist();
                        for (AttributeModel.DataBean.WeaponListBean weaponListBean : weaponlist) {
                            weaponListBean.setSelect(false);
                        }
                    }else if (datum.getType().equals("weapon")){
                        List<AttributeModel.DataBean.WeaponListBean> object = (List<AttributeModel.DataBean.WeaponListBean>) datum.getObject();
                        for (AttributeModel.DataBean.WeaponListBean weaponListBean : object) {
                            weaponListBean.setSelect(false);
                        }

                    }else if (datum.getType().equals("quality")){
                        List<AttributeModel.DataBean.QualityListBean> object = (List<AttributeModel.DataBean.QualityListBean>) datum.getObject();
                        for (AttributeModel.DataBean.QualityListBean qualityListBean : object) {
                            qualityListBean.setSelect(false);

                        }
                    }else if (datum.getType().equals("exterior")){
                        List<AttributeModel.DataBean.ExteriorListBean> object = (List<AttributeModel.DataBean.ExteriorListBean>) datum.getObject();
                        for (AttributeModel.DataBean.ExteriorListBean exteriorListBean : object) {
                            exteriorListBean.setSelect(false);

                        }
                    }else if (datum.getType().equals("rarity")){
                        List<AttributeModel.DataBean.RarityListBean> object = (List<AttributeModel.DataBean.RarityListBean>) datum.getObject();
                        for (AttributeModel.DataBean.RarityListBean rarityListBean : object) {
                            rarityListBean.setSelect(false);

                        }
                    }else if (datum.getType().equals("item")){
                        List<AttributeModel.DataBean.ItemListBean> object = (List<AttributeModel.DataBean.ItemListBean>) datum.getObject();
                        for (AttributeModel.DataBean.ItemListBean itemListBean : object) {
                            itemListBean.setSelect(false);

                        }
                    }
                }
                // Redraws the drawer list so the cleared selections show.
                attributeAdapter.notifyDataSetChanged();
                // All filter ids, both price bounds and all sort keys end null, so the reset query
                // asks for the same unfiltered, unsorted results as the first query in onCreate.
                type_id=null;
                weapon_id=null;
                item_id=null;
                rarity_id=null;
                quality_id=null;
                exterior_id=null;
                tvNewText.setText("");
                orderBynew=null;
                tvPriceText.setText("");
                orderByprice="";
                etLow.setText("");
                min_price=null;
                etHigh.setText("");
                max_price=null;

                orderBy=null;
                orderByprice=null;
                orderBynew=null;
                tvFloatvalText.setText("");
                orderByfloatval=null;
                newup=false;
                newdown=false;
                priceup=false;
                pricedown=false;
                floatvalup=false;
                floatvaldown=false;
                // Puts all six sort buttons back to white with grey arrows, matching the flags
                // just set false.
                llNewDown.setBackgroundColor(getResources().getColor(R.color.common_white));
                ivNewDown.setImageDrawable(getResources().getDrawable(R.drawable.down_gary));
                llNewUp.setBackgroundColor(getResources().getColor(R.color.common_white));
                ivNewUp.setImageDrawable(getResources().getDrawable(R.drawable.up_gray));

                llPriceDown.setBackgroundColor(getResources().getColor(R.color.common_white));
                ivPriceDown.setImageDrawable(getResources().getDrawable(R.drawable.down_gary));
                llPriceUp.setBackgroundColor(getResources().getColor(R.color.common_white));
                ivPriceUp.setImageDrawable(getResources().getDrawable(R.drawable.up_gray));

                llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.common_white));
                ivFloatvalDown.setImageDrawable(getResources().getDrawable(R.drawable.down_gary));
                llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.common_white));
                ivFloatvalUp.setImageDrawable(getResources().getDrawable(R.drawable.up_gray));

                // Also returns the top-bar price arrows to their plain drawables.
                ivUp.setImageDrawable(getDrawable(R.drawable.zhang));
                ivDown.setImageDrawable(getDrawable(R.drawable.dao));

                // The query runs before the drawer closes, with search kept, so a search term
                // survives a reset.
                indexShoppingMallPresenter.getIndexShoppingMall(game_id,type_id,weapon_id,item_id,rarity_id,quality_id,exterior_id,language_id,market_name,orderBy,max_price,min_price,search,String.valueOf(page),limit);
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_ensure:
                // Joins the set sort keys in the order new, price, floatval. Example: new
                // "sale_time:ASC", price null, floatval "floatval:DESC" fails the first three
                // tests and matches the fourth, giving "sale_time:ASC,floatval:DESC"; with none
                // set, orderBy is null.
                if (orderBynew!=null&&orderByprice!=null&&orderByfloatval!=null){
                    orderBy=orderBynew+","+orderByprice+","+orderByfloatval;
                }else if (orderBynew!=null&&orderByprice!=null){
                    orderBy=orderBynew+","+orderByprice;
                }else if (orderByprice!=null&&orderByfloatval!=null){
                    orderBy=orderByprice+","+orderByfloatval;
                }else if (orderBynew!=null&&orderByfloatval!=null){
                    orderBy=orderBynew+","+orderByfloatval;
                }else if (orderBynew!=null){
                    orderBy=orderBynew;
                }else if (orderByprice!=null){
                    orderBy=orderByprice;
                }else if (orderByfloatval!=null){
                    orderBy=orderByfloatval;
                }else {
                    orderBy=null;

                }

                // A blank field sets min_price or max_price back to null. Non-blank text is passed
                // as typed after trimming.
                if (!etLow.getText().toString().trim().equals("")){
                    // Example: "  100 " becomes min_price "100".
                    min_price=etLow.getText().toString().trim();
                }else {
                    min_price=null;
                }
                if (!etHigh.getText().toString().trim().equals("")){
                    max_price=etHigh.getText().toString().trim();
                }else {
                    max_price=null;
                }
                // Sends the combined sort, price range and stored filter ids in one query, then
                // closes the drawer.
                indexShoppingMallPresenter.getIndexShoppingMall(game_id,type_id,weapon_id,item_id,rarity_id,quality_id,exterior_id,language_id,market_name,orderBy,max_price,min_price,search,String.valueOf(page),limit);
                drawerLayout.closeDrawers();
                // Keeps the top-bar arrows in step with the drawer: DESC lights the down arrow,
                // ASC the up arrow, and null leaves both plain.
                if (orderByprice==null){
                    ivUp.setImageDrawable(getDrawable(R.drawable.zhang));
                    ivDown.setImageDrawable(getDrawable(R.drawable.dao));
                }else {
                    if (orderByprice.equals("sale_price:DESC")){//降序
                        ivUp.setImageDrawable(getDrawable(R.drawable.zhang));
                        ivDown.setImageDrawable(getDrawable(R.drawable.dao_red));
                    }else if (orderByprice.equals("sale_price:ASC")){//升序
                        ivUp.setImageDrawable(getDrawable(R.drawable.zhang_red));
                        ivDown.setImageDrawable(getDrawable(R.drawable.dao));
                    }
                }
                break;
            // The six sort toggle branches only change fields and icons; nothing is queried until
            // confirm is tapped. Tapping an active arrow clears that key.
            case R.id.ll_newDown:
                if (newdown){
                    newdown=false;
                    tvNewText.setText("");
                    orderBynew=null;
                    llNewDown.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivNewDown.setImageDrawable(getDrawable(R.drawable.down_gary));

                }else {
                    // Choosing this direction turns off the opposite one for the same key, so at
                    // most one of the pair stays active.
                    newdown=true;
                    tvNewText.setText("降序");
                    orderBynew="sale_time:DESC";
                    newup=false;
                    llNewDown.setBackgroundColor(getResources().getColor(R.color.main_red));
                    ivNewDown.setImageDrawable(getResources().getDrawable(R.drawable.down_red));
                    llNewUp.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivNewUp.setImageDrawable(getResources().getDrawable(R.drawable.up_gray));

                }
                break;
            // Mirror of the branch above for ascending sale_time.
            case R.id.ll_newUp:
                if (newup){
                    newup=false;
                    tvNewText.setText("");
                    orderBynew=null;
                    llNewUp.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivNewUp.setImageDrawable(getResources().getDrawable(R.drawable.up_gray));
                }else {
                    newup=true;
                    tvNewText.setText("升序");
                    orderBynew="sale_time:ASC";
                    newdown=false;
                    llNewDown.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivNewDown.setImageDrawable(getResources().getDrawable(R.drawable.down_gary));
                    llNewUp.setBackgroundColor(getResources().getColor(R.color.main_red));
                    ivNewUp.setImageDrawable(getResources().getDrawable(R.drawable.up_red));

                }
                break;
            // Descending price toggle, building the orderByprice value that confirm and the
            // top-bar toggle both read.
            case R.id.ll_price_down:
                if (pricedown){
                    pricedown=false;
                    tvPriceText.setText("");
                    orderByprice=null;
                    llPriceDown.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivPriceDown.setImageDrawable(getResources().getDrawable(R.drawable.down_gary));
                }else {
                    pricedown=true;
                    tvPriceText.setText("降序");
                    orderByprice="sale_price:DESC";
                    priceup=false;
                    llPriceDown.setBackgroundColor(getResources().getColor(R.color.main_red));
                    ivPriceDown.setImageDrawable(getResources().getDrawable(R.drawable.down_red));
                    llPriceUp.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivPriceUp.setImageDrawable(getResources().getDrawable(R.drawable.up_gray));

                }
                break;
            // Ascending price toggle; it also turns off the descending arrow.
            case R.id.ll_price_up:
                if (priceup){
                    priceup=false;
                    tvPriceText.setText("");
                    orderByprice=null;
                    llPriceUp.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivPriceUp.setImageDrawable(getResources().getDrawable(R.drawable.up_gray));
                }else {
                    priceup=true;
                    tvPriceText.setText("升序");
                    orderByprice="sale_price:ASC";
                    pricedown=false;
                    llPriceDown.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivPriceDown.setImageDrawable(getResources().getDrawable(R.drawable.down_gary));
                    llPriceUp.setBackgroundColor(getResources().getColor(R.color.main_red));
                    ivPriceUp.setImageDrawable(getResources().getDrawable(R.drawable.up_red));

                }
                break;
            // Descending floatval toggle.
            case R.id.ll_floatval_down:
                if (floatvaldown){
                    floatvaldown=false;
                    tvFloatvalText.setText("");
                    orderByfloatval=null;
                    llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivFloatvalDown.setImageDrawable(getResources().getDrawable(R.drawable.down_gary));
                }else {
                    floatvaldown=true;
                    tvFloatvalText.setText("降序");
                    orderByfloatval="floatval:DESC";
                    floatvalup=false;
                    llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.main_red));
                    ivFloatvalDown.setImageDrawable(getResources().getDrawable(R.drawable.down_red));
                    llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivFloatvalUp.setImageDrawable(getResources().getDrawable(R.drawable.up_gray));

                }
                break;
            // Ascending floatval toggle.
            case R.id.ll_floatval_up:
                if (floatvalup){
                    floatvalup=false;
                    tvFloatvalText.setText("");
                    orderByfloatval=null;
                    llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivFloatvalUp.setImageDrawable(getResources().getDrawable(R.drawable.up_gray));
                }else {
                    floatvalup=true;
                    tvFloatvalText.setText("升序");
                    orderByfloatval="floatval:ASC";
                    floatvaldown=false;
                    llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivFloatvalDown.setImageDrawable(getResources().getDrawable(R.drawable.down_gary));
                    llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.main_red));
                    ivFloatvalUp.setImageDrawable(getResources().getDrawable(R.drawable.up_red));

                }
                break;
            // The top-bar price toggle cycles orderByprice through null, ASC, DESC and back to
            // null, updates the drawer's price arrows to match, rebuilds orderBy from orderBynew
            // and the new price part, and queries at once without opening the drawer.
            case R.id.ll_change_price:
                // null becomes ASC. Example: with orderBynew "sale_time:DESC" the result is
                // orderBy "sale_time:DESC,sale_price:ASC".
                if (orderByprice==null){
                    ivUp.setImageDrawable(getDrawable(R.drawable.zhang_red));
                    ivDown.setImageDrawable(getDrawable(R.drawable.dao));
                    llPriceUp.setBackgroundColor(getResources().getColor(R.color.main_red));
                    ivPriceUp.setImageDrawable(getResources().getDrawable(R.drawable.up_red));
                    llPriceDown.setBackgroundColor(getResources().getColor(R.color.common_white));
                    ivPriceDown.setImageDrawable(getResources().getDrawable(R.drawable.down_gary));
                    priceup=true;
                    pricedown=false;
                    orderByprice="sale_price:ASC";//升序
                    if (orderBynew!=null){
                        orderBy=orderBynew+","+orderByprice;
                    }else {
                        orderBy=orderByprice;
                    }

                }else {
                    // ASC becomes DESC, lighting the down arrows in both the top bar and the
                    // drawer.
                    if (orderByprice.equals("sale_price:ASC")){//升序
                        ivUp.setImageDrawable(getDrawable(R.drawable.zhang));
                        ivDown.setImageDrawable(getDrawable(R.drawable.dao_red));
                        llPriceUp.setBackgroundColor(getResources().getColor(R.color.common_white));
                        ivPriceUp.setImageDrawable(getResources().getDrawable(R.drawable.up_gray));
                        llPriceDown.setBackgroundColor(getResources().getColor(R.color.main_red));
                        ivPriceDown.setImageDrawable(getResources().getDrawable(R.drawable.down_red));
                        priceup=false;
                        pricedown=true;
                        orderByprice="sale_price:DESC";//降序
                        if (orderBynew!=null){
                            orderBy=orderBynew+","+orderByprice;
                        }else {
                            orderBy=orderByprice;
                        }
                    }else if (orderByprice.equals("sale_price:DESC")){//降序
                        ivUp.setImageDrawable(getDrawable(R.drawable.zhang));
                        ivDown.setImageDrawable(getDrawable(R.drawable.dao));
                        llPriceUp.setBackgroundColor(getResources().getColor(R.color.common_white));
                        ivPriceUp.setImageDrawable(getResources().getDrawable(R.drawable.up_gray));
                        llPriceDown.setBackgroundColor(getResources().getColor(R.color.common_white));
                        ivPriceDown.setImageDrawable(getResources().getDrawable(R.drawable.down_gary));
                        pricedown=false;
                        orderByprice=null;//不处理
                        // With the price part gone, orderBy falls back to orderBynew alone, which
                        // may be null.
                        orderBy=orderBynew;



                    }
                }

                // Runs after whichever branch above matched, so each tap sends one query.
                indexShoppingMallPresenter.getIndexShoppingMall(game_id,type_id,weapon_id,item_id,rarity_id,quality_id,exterior_id,language_id,market_name,orderBy,max_price,min_price,search,String.valueOf(page),limit);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the id fields are written on the same thread the click
     * handlers read them from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPassIdCurrent message) {
                // from selects which filter id to set. An event only stores the id; the next query
                // sent from Enter, confirm, reset or the price toggle uses it.
                String from = message.getFrom();
                int id = message.getId();
                if (from.equals("quality")){
                    // An id of 0 clears the filter. Any other id is stored as its decimal string,
                    // e.g. from "rarity" with id 5 sets rarity_id to "5".
                    if (id==0){
                        quality_id=null;
                    }else {
                        quality_id=String.valueOf(id);
                    }
                }else if(from.equals("rarity")){
                    if (id==0){
                        rarity_id=null;
                    }else {
                        rarity_id=String.valueOf(id);
                    }
                }else if(from.equals("exterior")){
                    if (id==0){
                        exterior_id=null;
                    }else {
                        exterior_id=String.valueOf(id);
                    }
                }else if(from.equals("type")){
                    if (id==0){
                        type_id=null;
                    }else {
                        type_id=String.valueOf(id);
                    }
                }else if(from.equals("item")){
                    if (id==0){
                        item_id=null;
                    }else {
                        item_id=String.valueOf(id);
                    }
                }else if(from.equals("weapon")){
                    if (id==0){
                        weapon_id=null;
                    }else {
                        weapon_id=String.valueOf(id);
                    }
                }
    }

}
