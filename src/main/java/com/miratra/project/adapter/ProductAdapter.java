/*
 * Binds many kinds of list rows for a RecyclerView from one multi-type adapter: trade listings,
 * stock items, orders, followed products, fund records, coupons, help entries, activity cards,
 * attribute filter chips and sticker icons. Each row is a BaseEntity whose integer type picks both
 * the layout registered in the constructor and the branch of convert that fills it. Some branches
 * build child ProductAdapter instances for nested lists, using the build helpers at the bottom to
 * wrap beans in the entity types those children render. Price editing rows report back through
 * three static listener interfaces, and attribute chip clicks are announced as EventPassIdCurrent
 * events on the default EventBus. Several branches write user edits and selection flags straight
 * into the bound model beans, so the data list doubles as the screen's editing state.
 */
package com.miratra.project.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.miratra.project.R;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.ActivityCenterModel;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.Attribute_OneModel;
import com.miratra.project.mvp.model.BollProgressDataBean;
import com.miratra.project.mvp.model.CapitalFlowModel;
import com.miratra.project.mvp.model.EventPassIdCurrent;
import com.miratra.project.mvp.model.ExteriorListModel;
import com.miratra.project.mvp.model.FocusListModel;
import com.miratra.project.mvp.model.FocusProductModel;
import com.miratra.project.mvp.model.HelpListModel;
import com.miratra.project.mvp.model.IndexShoppingMallProductModel;
import com.miratra.project.mvp.model.OrderListModel;
import com.miratra.project.mvp.model.StickerModel;
import com.miratra.project.mvp.model.StockListModel;
import com.miratra.project.mvp.model.SubmitRecordModel;
import com.miratra.project.mvp.model.TradeModel;
import com.miratra.project.mvp.model.UserInformationModel;
import com.miratra.project.views.HorizontalProgressSeekBar;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.SoftKeyboardListener;
import app.util.TimestampCountdown;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Multi-type adapter built on BaseMultiItemQuickAdapter; the outer screens and the nested chip and
 * sticker lists all use this same class, so a change to any branch of convert affects every list
 * that carries that item type.
 */
public class ProductAdapter extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {
    /**
     * Used for image loading, resource lookups and building nested adapters; it must stay valid
     * for as long as the adapter binds rows.
     */
    public Context context;
    /**
     * Static, so it is shared by every ProductAdapter instance and the most recent setter call
     * wins. It stays null until setChangeViewListener runs, and the price-row callbacks call it
     * without a null check, so it must be set before those rows gain focus or hide the keyboard.
     */
    public static ChangeViewListener changeViewListener;
    /**
     * Shared by every instance like the field above; the type 28 and 29 price watchers call it
     * without a null check, so it must be set before the user types in those rows.
     */
    public static EditTextListener editTextListener;
    /**
     * Shared by every instance; called from the second price field of type 28 and 29 rows whenever
     * non-blank text is entered, so it must be set first.
     */
    public static PriceInputListener priceInputListener;

    /**
     * Registers the item-type to layout map the base adapter uses to inflate each row. The numbers
     * here must match both the case labels in convert and the type codes passed to BaseEntity
     * elsewhere, including by the build helpers below.
     */
    public ProductAdapter(Context context, List<BaseEntity> data) {
        super(data);
        this.context = context;
        // Types 1 to 3 are trade and mall product cards; each type code needs exactly one layout,
        // and a data item whose type is not registered here has no layout to inflate.
        addItemType(1, R.layout.item_tradeproduct);
        addItemType(2, R.layout.item_indexbuy);
        addItemType(3, R.layout.item_product);
        addItemType(4, R.layout.item_attribute);
        // Types 5, 6, 7, 8, 10 and 27 all share item_attributeone: they differ only in which
        // AttributeModel bean they cast to in convert, so the chip look stays the same for
        // quality, rarity, exterior, type, item and weapon options.
        addItemType(5, R.layout.item_attributeone);
        addItemType(6, R.layout.item_attributeone);
        addItemType(7, R.layout.item_attributeone);
        addItemType(8, R.layout.item_attributeone);
        // Type 9 uses its own layout and is styled by bold text rather than a background;
        // buildTypeEntities emits this type, not 8.
        addItemType(9, R.layout.item_attributethree);
        addItemType(10, R.layout.item_attributeone);
        // Types 11 and 12 share the on-live layout but bind different fields and selection rules
        // in convert.
        addItemType(11, R.layout.item_onlive);
        addItemType(12, R.layout.item_onlive);
        // Types 13, 15 and 25 share the price change layout and each keeps its typed price in the
        // bean's etprice on keyboard hide.
        addItemType(13, R.layout.item_changeprice);
        addItemType(14, R.layout.item_exterior);
        addItemType(15, R.layout.item_changeprice);
        addItemType(16, R.layout.item_order);
        addItemType(17, R.layout.item_focus);
        addItemType(18, R.layout.item_myfoucs);
        addItemType(19, R.layout.item_sendsubmit);
        addItemType(20, R.layout.item_capitalflow);
        addItemType(21, R.layout.item_tabrecommend);
        addItemType(22, R.layout.item_tabrecommend);
        addItemType(23, R.layout.item_mycoupon);
        addItemType(24, R.layout.item_help);
        addItemType(25, R.layout.item_changeprice);
        addItemType(26, R.layout.item_activitcenter);
        addItemType(27, R.layout.item_attributeone);
        // Types 28 and 29 share item_key and bind identically, each row with two linked price
        // fields.
        addItemType(28, R.layout.item_key);
        addItemType(29, R.layout.item_key);
        // Type 30 shows a sticker image with its text; type 31 shows the image only and is what
        // buildStickerEntities emits for the nested sticker strip.
        addItemType(30, R.layout.item_stickerreselect);
        addItemType(31, R.layout.item_stickerreselectcheck);
        // Type 32 reuses the order layout but maps statuses without the buy or sell distinction
        // that type 16 makes.
        addItemType(32, R.layout.item_order);
    }


    /**
     * Called by the base adapter for every bind; it switches on the entity's type and casts
     * item.getData() to the bean that type carries. A mismatch between type and data class throws
     * ClassCastException, and a type with no case leaves the inflated row unfilled.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseEntity item) {
        switch (item.getItemType()) {
            case 1:
                // Full trade listing card: seller avatar, item icon, nickname and sale price,
                // followed by wear, wish, ownership and sticker sections.
                TradeModel.DataBean.ListBean listBean = (TradeModel.DataBean.ListBean) item.getData();
                CommonUtil.loadAvatar(context, listBean.getSteam_avatar_full(), (ImageView) helper.getView(R.id.iv_steamhead));
                CommonUtil.loadImage(context, listBean.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_steamname, listBean.getNick_name());
                helper.setText(R.id.tv_saleprice, "¥" + listBean.getSale_price());
                HorizontalProgressSeekBar horizontalProgressSeekBar = (HorizontalProgressSeekBar) helper.getView(R.id.hpsb_floatval);
                TextView tv_abrasion = (TextView) helper.getView(R.id.tv_abrasion);
                // A weapon_id of 0 hides both the wear bar and its label; any other id shows them,
                // and they are filled only when floatval is non-empty.
                if (listBean.getWeapon_id() != 0) {
                    horizontalProgressSeekBar.setVisibility(View.VISIBLE);
                    tv_abrasion.setVisibility(View.VISIBLE);
                    // floatval must be non-null here, and when non-empty it must parse as a double
                    // or Double.parseDouble throws NumberFormatException during the bind.
                    if (!listBean.getFloatval().equals("")) {
                        helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(listBean.getFloatval())));
                        // The wear bar takes a list of points; a single point is built whose time
                        // field holds the raw floatval string, with incident type "2", and setData
                        // is given a count of 1.
                        List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                        BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                        bollProgressDataBean.setIncidentTime(listBean.getFloatval());
                        bollProgressDataBean.setIncidentType("2");
                        bollProgressDataBeans.add(bollProgressDataBean);
                        horizontalProgressSeekBar.setData(1, bollProgressDataBeans);
                    }
                } else {
                    horizontalProgressSeekBar.setVisibility(View.GONE);
                    tv_abrasion.setVisibility(View.GONE);
                }
                // The heart icon reflects is_wish; toggling it is left to whoever handles the
                // iv_wish child click registered below.
                ImageView wish_img = (ImageView) helper.getView(R.id.iv_wish);
                if (listBean.is_wish()) {
                    wish_img.setImageDrawable(context.getResources().getDrawable(R.drawable.product_wished));
                } else {
                    wish_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_wish));
                }
                TextView tv_buyorchange = (TextView) helper.getView(R.id.tv_buyorchange);
                // The seller id is turned into a string and compared with the stored customer_id,
                // so id 42 matches only the stored text "42". A match labels the button for
                // changing the price; any other seller gets the buy label.
                if ((String.valueOf(listBean.getCustomer_id())).equals(PreferenceStore.getString("customer_id"))) {
                    tv_buyorchange.setText("修改价格");
                } else {
                    tv_buyorchange.setText("购买");
                }
                // Child clicks on the wish icon and the buy or change button go to the adapter's
                // item child click listener, set by the hosting screen, with this row's position.
                helper.addOnClickListener(R.id.iv_wish);
                helper.addOnClickListener(R.id.tv_buyorchange);
                //从属性文本中解析印花图片地址和名称
                List<StickerModel> imagelist = new ArrayList<>();
                // Holds the raw text of the current sticker entry; it is reassigned for each
                // attribute entry whose value carries the sticker marker.
                String path = "";
                for (int j = 0; j < listBean.getAttr_text().size(); j++) {
                    // Only entries whose value contains "sticker_info" are scanned; all other
                    // attribute entries add nothing, so a listing without such an entry gets an
                    // empty sticker strip.
                    if (listBean.getAttr_text().get(j).getValue().contains("sticker_info")) {
                        // Each entry's stickers are parsed from that entry alone, after the
                        // stickers of earlier entries (they start at index start).
                        int start = imagelist.size();
                        path = listBean.getAttr_text().get(j).getValue();
                        String[] items = path.split("src=");
                        for (int i = 0; i < items.length; i++) {
                            // Only pieces that begin with a quote followed by http are taken as
                            // image sources; the text before the first src= and any non-http
                            // source are skipped.
                            if (items[i].startsWith("\"http")) {
                                Log.d("mikelll", items[i]);
                                String[] srcParts = items[i].split("><");
                                for (int k = 0; k < srcParts.length; k++) {
                                    Log.d("mikeaaa", srcParts[k].substring(1, srcParts[k].length() - 1));
                                    StickerModel stickerModel = new StickerModel();
                                    stickerModel.setPath(srcParts[k].substring(1, srcParts[k].length() - 1));
                                    imagelist.add(stickerModel);
                                    // The break keeps only the first part of each source piece, so
                                    // each src= yields at most one sticker.
                                    break;
                                }
                            }
                        }
                        // This expects the entry's text to contain the price marker. Without
                        // it, index 1 of the split throws. The prices are the text between the
                        // marker and the next "<", split on commas, so "a,b" yields two prices.
                        String[] sticker_price = path.split("印花:")[1].split("<")[0].split(",");
                        // Prices are matched to this entry's stickers by position: the i-th price
                        // goes to the i-th sticker found in the entry; prices beyond the last
                        // sticker are not shown.
                        for (int i = 0; i < sticker_price.length && start + i < imagelist.size(); i++) {
                            imagelist.get(start + i).setText(sticker_price[i]);
                        }
                    }
                }
                // The sticker strip is a horizontal nested list backed by a fresh ProductAdapter
                // on every bind, so it always reflects the current listing's parsed stickers.
                NestRecycleview StickerInfoRecycleview = (NestRecycleview) helper.getView(R.id.rv_labeliconsrecycleview);
                StickerInfoRecycleview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // buildStickerEntities wraps each sticker as type 31, which binds only the image,
                // so the price text stored on each StickerModel above is not drawn by this strip.
                ProductAdapter productAdapter = new ProductAdapter(context, buildStickerEntities(imagelist));
                StickerInfoRecycleview.setAdapter(productAdapter);
                break;
            case 2:
                // Mall product tile: icon, price, market name and an on-sale count shown as
                // "在售N件", for example 5 becomes 在售5件.
                IndexShoppingMallProductModel.DataBean.ListBean indexshoppingmallproduct = (IndexShoppingMallProductModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, indexshoppingmallproduct.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_price, "¥" + indexshoppingmallproduct.getSale_price());
                helper.setText(R.id.tv_producttitle, indexshoppingmallproduct.getMarket_name());
                helper.setText(R.id.tv_amount, "在售" + indexshoppingmallproduct.getOn_sale_count() + "件");
                TextView tv_attribute = (TextView) helper.getView(R.id.tv_attribute);
                // An empty exterior hides the label with INVISIBLE rather than GONE, so the tile
                // keeps the label's space and lines up with tiles that show one.
                if (!indexshoppingmallproduct.getExterior().equals("")) {
                    tv_attribute.setVisibility(View.VISIBLE);
                    // Quality text "普通" gets the moreblue color and every other quality gets
                    // redd2; getQuality must be non-null whenever exterior is non-empty.
                    if (indexshoppingmallproduct.getQuality().equals("普通")) {
                        tv_attribute.setTextColor(context.getResources().getColor(R.color.moreblue));
                    } else {
                        tv_attribute.setTextColor(context.getResources().getColor(R.color.redd2));
                    }
                    helper.setText(R.id.tv_attribute, indexshoppingmallproduct.getExterior());
                } else {
                    tv_attribute.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                // Compact trade product tile that shows wear under an ll_abrasion container rather
                // than the separate bar and label views of type 1.
                TradeModel.DataBean.ListBean tradeproductList = (TradeModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, tradeproductList.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_price, "¥" + tradeproductList.getSale_price());
                helper.setText(R.id.tv_producttitle, tradeproductList.getMarket_name());
                HorizontalProgressSeekBar horizontalProgressSeekBar33 = (HorizontalProgressSeekBar) helper.getView(R.id.hpsb_floatval);
                LinearLayout ll_abrasion1 = (LinearLayout) helper.getView(R.id.ll_abrasion);
                // "0".equals is used so a null floatval does not throw; only the exact string "0"
                // hides the wear section.
                if (!"0".equals(tradeproductList.getFloatval())) {
                    ll_abrasion1.setVisibility(View.VISIBLE);
                    // A null or empty floatval still leaves the wear section visible but skips
                    // filling its text and bar; for "0.12" both are filled.
                    if (!(tradeproductList.getFloatval() == null || tradeproductList.getFloatval().equals(""))) {
                        helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(tradeproductList.getFloatval())));
                        List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                        BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                        bollProgressDataBean.setIncidentTime(tradeproductList.getFloatval());
                        bollProgressDataBean.setIncidentType("2");
                        bollProgressDataBeans.add(bollProgressDataBean);
                        horizontalProgressSeekBar33.setData(1, bollProgressDataBeans);
                    }
                } else {
                    ll_abrasion1.setVisibility(View.GONE);
                }
                break;
            case 4:
                // Attribute filter row: a title, the currently chosen option name, an expand arrow
                // and a nested chip grid. The "type" attribute gets a two-level picker (types then
                // weapons); every other attribute gets one grid of options.
                Attribute_OneModel attribute_oneModel = (Attribute_OneModel) item.getData();
                helper.setText(R.id.tv_typename, attribute_oneModel.getTypename());
                // The rl_search area is routed to the adapter's child click listener, which the
                // hosting screen can use to expand or collapse the row.
                helper.addOnClickListener(R.id.rl_search);
                TextView tv_attribute_text = (TextView) helper.getView(R.id.tv_attribute_text);
                // The chosen name is kept on the model so it survives rebinding; the click
                // handlers below update both the model and this view.
                tv_attribute_text.setText(attribute_oneModel.getSelecttypename());
                ImageView iv_arrow = (ImageView) helper.getView(R.id.iv_arrow);
                NestRecycleview nestRecycleview = (NestRecycleview) helper.getView(R.id.rv);
                // getType() must be non-null, since equals is called on it directly.
                if(attribute_oneModel.getType().equals("type")){
                    NestRecycleview weaponRecycleview = (NestRecycleview) helper.getView(R.id.weaponrecycleview);
                    // Scrolling is turned off on the weapon grid so it sizes to its content inside
                    // the outer list.
                    weaponRecycleview.setScroll(false);
                    weaponRecycleview.setLayoutManager(new GridLayoutManager(context, 3));
                    // The weapon grid is rebuilt from selectweaponlist on each bind, so whatever
                    // the type click stored there is what reappears after scrolling or a refresh.
                    ProductAdapter weaponAdapter = new ProductAdapter(context, attribute_oneModel.getSelectweaponlist());
                    weaponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Weapon choice is single-select across the whole attribute: the flag
                            // is cleared on every weapon in the model's full list and on every
                            // entry currently shown before the clicked one is toggled.
                            for(AttributeModel.DataBean.WeaponListBean weaponListBean :attribute_oneModel.getWeaponlist()){
                                weaponListBean.setSelect(false);
                            }
                            List<BaseEntity> data = adapter.getData();
                            for (int i = 0; i < data.size(); i++) {
                                AttributeModel.DataBean.WeaponListBean itemListBean = ((AttributeModel.DataBean.WeaponListBean) data.get(i).getData());
                                itemListBean.setSelect(false);
                            }
                            int id = 0;
                            String selectedText = "";
                            // The clicked weapon's id and text are taken only while it ends up
                            // selected; otherwise id stays 0 and the text stays empty.
                            AttributeModel.DataBean.WeaponListBean clickedOption = ((AttributeModel.DataBean.WeaponListBean) data.get(position).getData());
                            clickedOption.setSelect(!clickedOption.isSelect());
                            if (clickedOption.isSelect()) { //代表被选中
                                id = clickedOption.getWeapon_id();
                                selectedText = clickedOption.getText();
                            }
                            // The event carries the attribute kind, the outer row's current
                            // adapter position read at click time, and the chosen id, so a
                            // listener can tell which filter row changed.
                            EventBus.getDefault().post(new EventPassIdCurrent("weapon",helper.getAdapterPosition(),id));
                            //设置选中效果
                            adapter.notifyDataSetChanged();
                            attribute_oneModel.setSelecttypename(selectedText);
                            tv_attribute_text.setText(attribute_oneModel.getSelecttypename());
                        }
                    });
                    weaponRecycleview.setAdapter(weaponAdapter);
                    // opentype decides whether the weapon grid is expanded and which arrow is
                    // shown; it is set true by a type click and read again on each bind.
                    if(attribute_oneModel.isOpentype()){
                        weaponRecycleview.setVisibility(View.VISIBLE);
                        iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_arrow2));
                    }else{
                        weaponRecycleview.setVisibility(View.GONE);
                        iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_arrow));
                    }
                    nestRecycleview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    // The type list starts empty and is filled after setAdapter, once its click
                    // handler is in place.
                    ProductAdapter typeAdapter = new ProductAdapter(context, new ArrayList<>());
                    typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Type choice is single-select and not a toggle: all types are
                            // cleared, then the clicked one is always set, so clicking the same
                            // type twice keeps it selected.
                            List<BaseEntity> data = adapter.getData();
                            for (BaseEntity baseEntity : data) {
                                AttributeModel.DataBean.TypeListBean itemListBean = ((AttributeModel.DataBean.TypeListBean) baseEntity.getData());
                                itemListBean.setSelect(false);
                            }
                            AttributeModel.DataBean.TypeListBean clickedOption = ((AttributeModel.DataBean.TypeListBean) data.get(position).getData());
                            clickedOption.setSelect(true);
                            //设置选中效果
                            adapter.notifyDataSetChanged();
                            // Weapons are filtered by parent id; for a type_id of 3, only weapons
                            // with pid 3 are kept, in their original order. No match gives an
                            // empty weapon grid.
                            List<AttributeModel.DataBean.WeaponListBean> weaponListBeans = new ArrayList<>();
                            for (AttributeModel.DataBean.WeaponListBean weaponListBean :attribute_oneModel.getWeaponlist()){
                                if(weaponListBean.getPid()==clickedOption.getType_id()){
                                    weaponListBeans.add(weaponListBean);
                                }
                            }
                            // The live weapon grid gets the filtered list right away, so the user
                            // sees it without waiting for a rebind.
                            weaponAdapter.setNewData(buildWeaponEntities(weaponListBeans));
                            attribute_oneModel.setOpentype(true); //展开武器
                            iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_arrow2));
                            // The same filtered weapons are also stored on the model as type 27
                            // entities, so the next bind rebuilds the weapon grid with them
                            // instead of the old list.
                            List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
                            for(AttributeModel.DataBean.WeaponListBean weaponListBean:weaponListBeans){
                                baseMultiItemEntities.add(new BaseEntity(27, weaponListBean));
                            }
                            attribute_oneModel.setSelectweaponlist(baseMultiItemEntities);
                            weaponRecycleview.setVisibility(View.VISIBLE);
                        }
                    });
                    nestRecycleview.setAdapter(typeAdapter);
                    // getObject() must hold a list of TypeListBean for the "type" attribute; the
                    // unchecked cast fails only when an element is read as that class.
                    typeAdapter.setNewData(buildTypeEntities(((List<AttributeModel.DataBean.TypeListBean>)attribute_oneModel.getObject())));
                }else{
                    // Quality, rarity, exterior and item options share one three-column grid and
                    // one click handler that branches on the attribute kind.
                    nestRecycleview.setLayoutManager(new GridLayoutManager(context, 3));
                    ProductAdapter optionAdapter = new ProductAdapter(context, new ArrayList<>());
                    optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Every other option of the same kind is cleared first; the clicked
                            // option is left untouched here so the toggle below can turn it off.
                            // Clicking a chip that is already selected therefore deselects it, and
                            // the event carries id 0 with an empty name.
                            List<BaseEntity> data = adapter.getData();
                            for (int i = 0; i < data.size(); i++) {
                                // The kind check runs inside the loop for each entry; an attribute
                                // kind outside the five listed clears nothing and posts id 0.
                                if (attribute_oneModel.getType().equals("quality")) {
                                    if (i != position) {
                                        AttributeModel.DataBean.QualityListBean itemListBean = ((AttributeModel.DataBean.QualityListBean) data.get(i).getData());
                                        itemListBean.setSelect(false);
                                    }
                                } else if (attribute_oneModel.getType().equals("rarity")) {
                                    if (i != position) {
                                        AttributeModel.DataBean.RarityListBean itemListBean = ((AttributeModel.DataBean.RarityListBean) data.get(i).getData());
                                        itemListBean.setSelect(false);
                                    }
                                } else if (attribute_oneModel.getType().equals("exterior")) {
                                    if (i != position) {
                                        AttributeModel.DataBean.ExteriorListBean itemListBean = ((AttributeModel.DataBean.ExteriorListBean) data.get(i).getData());
                                        itemListBean.setSelect(false);
                                    }
                                } else if (attribute_oneModel.getType().equals("type")) {
                                    if (i != position) {
                                        AttributeModel.DataBean.TypeListBean itemListBean = ((AttributeModel.DataBean.TypeListBean) data.get(i).getData());
                                        itemListBean.setSelect(false);
                                    }
                                } else if (attribute_oneModel.getType().equals("item")) {
                                    if (i != position) {
                                        AttributeModel.DataBean.ItemListBean itemListBean = ((AttributeModel.DataBean.ItemListBean) data.get(i).getData());
                                        itemListBean.setSelect(false);
                                    }
                                }
                            }
                            int id = 0;
                            String selectedText = "";
                            // The clicked option's flag is flipped; if it ends selected, its
                            // kind's own id and its text are reported, for example a quality chip
                            // reports its quality id.
                            if (attribute_oneModel.getType().equals("quality")) {
                                AttributeModel.DataBean.QualityListBean clickedOption = ((AttributeModel.DataBean.QualityListBean) data.get(position).getData());
                                clickedOption.setSelect(!clickedOption.isSelect());
                                if (clickedOption.isSelect()) { //代表被选中
                                    id = clickedOption.getQuality_id();
                                    selectedText = clickedOption.getText();
                                }
                            } else if (attribute_oneModel.getType().equals("rarity")) {
                                AttributeModel.DataBean.RarityListBean clickedOption = ((AttributeModel.DataBean.RarityListBean) data.get(position).getData());
                                clickedOption.setSelect(!clickedOption.isSelect());
                                if (clickedOption.isSelect()) { //代表被选中
                                    id = clickedOption.getRarity_id();
                                    selectedText = clickedOption.getText();
                                }
                            } else if (attribute_oneModel.getType().equals("exterior")) {
                                AttributeModel.DataBean.ExteriorListBean clickedOption = ((AttributeModel.DataBean.ExteriorListBean) data.get(position).getData());
                                clickedOption.setSelect(!clickedOption.isSelect());
                                if (clickedOption.isSelect()) { //代表被选中
                                    id = clickedOption.getExterior_id();
                                    selectedText = clickedOption.getText();
                                }
                            } else if (attribute_oneModel.getType().equals("type")) {
                                AttributeModel.DataBean.TypeListBean clickedOption = ((AttributeModel.DataBean.TypeListBean) data.get(position).getData());
                                clickedOption.setSelect(!clickedOption.isSelect());
                                if (clickedOption.isSelect()) { //代表被选中
                                    id = clickedOption.getType_id();
                                    selectedText = clickedOption.getText();
                                }
                            } else if (attribute_oneModel.getType().equals("item")) {
                                AttributeModel.DataBean.ItemListBean clickedOption = ((AttributeModel.DataBean.ItemListBean) data.get(position).getData());
                                clickedOption.setSelect(!clickedOption.isSelect());
                                if (clickedOption.isSelect()) { //代表被选中
                                    id = clickedOption.getItem_id();
                                    selectedText = clickedOption.getText();
                                }
                            }
                            // Posted after the model flags change but before the redraw, so a
                            // listener reading the beans sees the new selection.
                            EventBus.getDefault().post(new EventPassIdCurrent(attribute_oneModel.getType(),helper.getAdapterPosition(),id));
                            //设置选中效果
                            adapter.notifyDataSetChanged();
                            // An empty name here means nothing is selected for this attribute and
                            // the header text is cleared.
                            attribute_oneModel.setSelecttypename(selectedText);
                            tv_attribute_text.setText(attribute_oneModel.getSelecttypename());
                        }
                    });
                    nestRecycleview.setAdapter(optionAdapter);
                    // A shownum of 3 means collapsed: at most the first three options are shown
                    // with the down arrow; any other value shows all options with the other arrow.
                    if (attribute_oneModel.getType().equals("quality")) {
                        if (attribute_oneModel.getShownum() == 3) {
                            // The list is built once to check its size and again to fill the grid,
                            // so a list of 2 or 3 options is shown whole and a list of 5 is cut to
                            // its first 3.
                            if (buildQualityEntities(((List<AttributeModel.DataBean.QualityListBean>) attribute_oneModel.getObject())).size() <= 3) {
                                optionAdapter.setNewData(buildQualityEntities((List<AttributeModel.DataBean.QualityListBean>) attribute_oneModel.getObject()));
                            } else {
                                // subList gives a view of the newly built list, holding entries 0,
                                // 1 and 2.
                                optionAdapter.setNewData(buildQualityEntities((List<AttributeModel.DataBean.QualityListBean>) attribute_oneModel.getObject()).subList(0, 3));
                            }
                            iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_arrow));
                        } else {
                            iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_arrow2));
                            optionAdapter.setNewData(buildQualityEntities((List<AttributeModel.DataBean.QualityListBean>) attribute_oneModel.getObject()));
                        }
                    } else if (attribute_oneModel.getType().equals("rarity")) {
                        if (attribute_oneModel.getShownum() == 3) {
                            if (buildRarityEntities(((List<AttributeModel.DataBean.RarityListBean>) attribute_oneModel.getObject())).size() <= 3) {
                                optionAdapter.setNewData(buildRarityEntities((List<AttributeModel.DataBean.RarityListBean>) attribute_oneModel.getObject()));
                            } else {
                                optionAdapter.setNewData(buildRarityEntities((List<AttributeModel.DataBean.RarityListBean>) attribute_oneModel.getObject()).subList(0, 3));
                            }
                            iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_arrow));
                        } else {
                            optionAdapter.setNewData(buildRarityEntities((List<AttributeModel.DataBean.RarityListBean>) attribute_oneModel.getObject()));
                            iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_arrow2));
                        }
                    } else if (attribute_oneModel.getType().equals("exterior")) {
                        if (attribute_oneModel.getShownum() == 3) {
                            if (buildExteriorEntities(((List<AttributeModel.DataBean.ExteriorListBean>) attribute_oneModel.getObject())).size() <= 3) {
                                optionAdapter.setNewData(buildExteriorEntities((List<AttributeModel.DataBean.ExteriorListBean>) attribute_oneModel.getObject()));
                            } else {
                                optionAdapter.setNewData(buildExteriorEntities((List<AttributeModel.DataBean.ExteriorListBean>) attribute_oneModel.getObject()).subList(0, 3));
                            }
                            iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_arrow));
                        } else {
                            optionAdapter.setNewData(buildExteriorEntities((List<AttributeModel.DataBean.ExteriorListBean>) attribute_oneModel.getObject()));
                            iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_arrow2));
                        }
                    } else if (attribute_oneModel.getType().equals("item")) {
                        if (attribute_oneModel.getShownum() == 3) {
                            if (buildItemEntities(((List<AttributeModel.DataBean.ItemListBean>) attribute_oneModel.getObject())).size() <= 3) {
                                optionAdapter.setNewData(buildItemEntities((List<AttributeModel.DataBean.ItemListBean>) attribute_oneModel.getObject()));
                            } else {
                                optionAdapter.setNewData(buildItemEntities((List<AttributeModel.DataBean.ItemListBean>) attribute_oneModel.getObject()).subList(0, 3));
                            }
                            iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_arrow));
                        } else {
                            optionAdapter.setNewData(buildItemEntities((List<AttributeModel.DataBean.ItemListBean>) attribute_oneModel.getObject()));
                            iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_arrow2));
                        }
                    }
                }

                break;
            case 5:
                // Quality chip: selected options get the red rounded background and red text,
                // others the transparent background and dark text. Types 6, 7, 8, 10 and 27 follow
                // the same pattern with their own bean classes.
                AttributeModel.DataBean.QualityListBean listBean0 = (AttributeModel.DataBean.QualityListBean) item.getData();
                helper.setText(R.id.tv_text, listBean0.getText());
                TextView tv_text = (TextView) helper.getView(R.id.tv_text);
                if (listBean0.isSelect()) {
                    tv_text.setBackground(context.getDrawable(R.drawable.rb5_redfffdf9));
                    tv_text.setTextColor(context.getResources().getColor(R.color.redfe6770));
                } else {
                    tv_text.setBackground(context.getDrawable(R.drawable.rb5_transparent2));
                    tv_text.setTextColor(context.getResources().getColor(R.color.black27262c));
                }
                break;
            case 6:
                AttributeModel.DataBean.RarityListBean listBean01 = (AttributeModel.DataBean.RarityListBean) item.getData();
                helper.setText(R.id.tv_text, listBean01.getText());
                TextView tv_text1 = (TextView) helper.getView(R.id.tv_text);
                if (listBean01.isSelect()) {
                    tv_text1.setBackground(context.getDrawable(R.drawable.rb5_redfffdf9));
                    tv_text1.setTextColor(context.getResources().getColor(R.color.redfe6770));
                } else {
                    tv_text1.setBackground(context.getDrawable(R.drawable.rb5_transparent2));
                    tv_text1.setTextColor(context.getResources().getColor(R.color.black27262c));
                }
                break;
            case 7:
                AttributeModel.DataBean.ExteriorListBean listBean02 = (AttributeModel.DataBean.ExteriorListBean) item.getData();
                helper.setText(R.id.tv_text, listBean02.getText());
                TextView tv_text2 = (TextView) helper.getView(R.id.tv_text);
                if (listBean02.isSelect()) {
                    tv_text2.setBackground(context.getDrawable(R.drawable.rb5_redfffdf9));
                    tv_text2.setTextColor(context.getResources().getColor(R.color.redfe6770));
                } else {
                    tv_text2.setBackground(context.getDrawable(R.drawable.rb5_transparent2));
                    tv_text2.setTextColor(context.getResources().getColor(R.color.black27262c));
                }
                break;
            case 8:
                AttributeModel.DataBean.TypeListBean listBean03 = (AttributeModel.DataBean.TypeListBean) item.getData();
                helper.setText(R.id.tv_text, listBean03.getText());
                TextView tv_text3 = (TextView) helper.getView(R.id.tv_text);
                if (listBean03.isSelect()) {
                    tv_text3.setBackground(context.getDrawable(R.drawable.rb5_redfffdf9));
                    tv_text3.setTextColor(context.getResources().getColor(R.color.redfe6770));
                } else {
                    tv_text3.setBackground(context.getDrawable(R.drawable.rb5_transparent2));
                    tv_text3.setTextColor(context.getResources().getColor(R.color.black27262c));
                }
                break;
            case 9:
                // Type option in the horizontal type list: selection is shown only by faking bold
                // on the text paint, with no background change.
                AttributeModel.DataBean.TypeListBean listBean04 = (AttributeModel.DataBean.TypeListBean) item.getData();
                helper.setText(R.id.tv_text, listBean04.getText());
                TextView tv_text4 = (TextView) helper.getView(R.id.tv_text);
                if (listBean04.isSelect()) {
                    // Both branches set the flag, so a recycled view never keeps bold text from an
                    // earlier row.
                    tv_text4.getPaint().setFakeBoldText(true);
                } else {
                    tv_text4.getPaint().setFakeBoldText(false);
                }
                break;
            case 10:
                AttributeModel.DataBean.ItemListBean listBean05 = (AttributeModel.DataBean.ItemListBean) item.getData();
                helper.setText(R.id.tv_text, listBean05.getText());
                TextView tv_text5 = (TextView) helper.getView(R.id.tv_text);
                if (listBean05.isSelect()) {
                    tv_text5.setBackground(context.getDrawable(R.drawable.rb5_redfffdf9));
                    tv_text5.setTextColor(context.getResources().getColor(R.color.redfe6770));
                } else {
                    tv_text5.setBackground(context.getDrawable(R.drawable.rb5_transparent2));
                    tv_text5.setTextColor(context.getResources().getColor(R.color.black27262c));
                }
                break;
            case 11:
                // Keeps this holder out of the recycle pool, so the countdown started below stays
                // on the row it was built for.
                helper.setIsRecyclable(false);
                StockListModel.DataBean.ListBean listBean11 = (StockListModel.DataBean.ListBean) item.getData();
                // The price shown is the market price run through CommonUtil.formatPrice, while
                // the sale price appears only in the status line below.
                helper.setText(R.id.tv_price, "¥" + CommonUtil.formatPrice(listBean11.getMarket_price()));
                CommonUtil.loadImage(context, listBean11.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_producttitle, listBean11.getMarket_name());
                TextView tv_attribute1 = (TextView) helper.getView(R.id.tv_attribute);
                if (!listBean11.getExterior().equals("")) {
                    tv_attribute1.setVisibility(View.VISIBLE);
                    if (listBean11.getQuality().equals("普通")) {
                        tv_attribute1.setTextColor(context.getResources().getColor(R.color.moreblue));
                    } else {
                        tv_attribute1.setTextColor(context.getResources().getColor(R.color.redd2));
                    }
                    helper.setText(R.id.tv_attribute, listBean11.getExterior());
                } else {
                    tv_attribute1.setVisibility(View.INVISIBLE);
                }
                ImageView iv_time = (ImageView) helper.getView(R.id.iv_time);
                ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);
                TextView tv_onsaleprice_or_updatetime = (TextView) helper.getView(R.id.tv_onsaleprice_or_updatetime);
                // A block_state of 1 shows the blocked notice and skips every other status branch.
                if (listBean11.getBlock_state()==1){
                    tv_onsaleprice_or_updatetime.setVisibility(View.VISIBLE);
                    tv_onsaleprice_or_updatetime.setText("封号中，暂不能上架");
                }else{
                    // An is_sale of 1 means listed for sale: the selection mark and clock are
                    // hidden and the line shows "出售价:¥" plus the sale price.
                    if (listBean11.getIs_sale() == 1) { //在售
                        iv_select.setVisibility(View.GONE);
                        iv_time.setVisibility(View.GONE);
                        tv_onsaleprice_or_updatetime.setVisibility(View.VISIBLE);
                        tv_onsaleprice_or_updatetime.setText("出售价:¥" + listBean11.getSale_price());
                    } else {
                        // When isShow is set the row is in selection mode: only the check mark is
                        // shown, drawn checked or unchecked from isSelect.
                        if (listBean11.isShow()) {
                            iv_time.setVisibility(View.GONE);
                            tv_onsaleprice_or_updatetime.setVisibility(View.GONE);
                            iv_select.setVisibility(View.VISIBLE);
                            if (listBean11.isSelect()) {
                                iv_select.setImageDrawable(context.getDrawable(R.drawable.ico_choicet));
                            } else {
                                iv_select.setImageDrawable(context.getDrawable(R.drawable.ico_choiceunt));
                            }
                        } else {
                            iv_select.setVisibility(View.GONE);
                            // tradable_time is in seconds, so the current time in milliseconds is
                            // divided by 1000 before comparing; a tradable_time later than now
                            // shows the clock and a countdown.
                            if (listBean11.getTradable_time() > (System.currentTimeMillis() / 1000)) {
                                iv_time.setVisibility(View.VISIBLE);
                                tv_onsaleprice_or_updatetime.setVisibility(View.VISIBLE);
                                // A new countdown is created on each bind with the tradable time
                                // as a string; once the time has passed, the clock and text are
                                // hidden and the text is cleared.
                                TimestampCountdown countDownTimerUtil = new TimestampCountdown(tv_onsaleprice_or_updatetime);
                                countDownTimerUtil.startCountdown(String.valueOf(listBean11.getTradable_time()));
                            } else {
                                iv_time.setVisibility(View.GONE);
                                tv_onsaleprice_or_updatetime.setVisibility(View.GONE);
                                tv_onsaleprice_or_updatetime.setText("");
                            }
                        }
                    }
                }
                break;
            case 12:
                // Stock item in a selection list: price is the sale price, and the check mark
                // appears only in selection mode.
                StockListModel.DataBean.ListBean listBeanselect = (StockListModel.DataBean.ListBean) item.getData();
                helper.setText(R.id.tv_price, "¥" + listBeanselect.getSale_price());
                CommonUtil.loadImage(context, listBeanselect.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_producttitle, listBeanselect.getMarket_name());
                TextView tv_attribute2 = (TextView) helper.getView(R.id.tv_attribute);
                if (!listBeanselect.getExterior().equals("")) {
                    tv_attribute2.setVisibility(View.VISIBLE);
                    if (listBeanselect.getQuality().equals("普通")) {
                        tv_attribute2.setTextColor(context.getResources().getColor(R.color.moreblue));
                    } else {
                        tv_attribute2.setTextColor(context.getResources().getColor(R.color.redd2));
                    }
                    helper.setText(R.id.tv_attribute, listBeanselect.getExterior());
                } else {
                    tv_attribute2.setVisibility(View.INVISIBLE);
                }
                ImageView iv_select1 = (ImageView) helper.getView(R.id.iv_select);
                if (listBeanselect.isShow()) {
                    iv_select1.setVisibility(View.VISIBLE);
                    if (listBeanselect.isSelect()) {
                        iv_select1.setImageDrawable(context.getDrawable(R.drawable.ico_choicet));
                    } else {
                        iv_select1.setImageDrawable(context.getDrawable(R.drawable.ico_choiceunt));
                    }
                } else {
                    iv_select1.setVisibility(View.GONE);
                }
                ImageView iv_time1 = (ImageView) helper.getView(R.id.iv_time);
                TextView tv_onsaleprice_or_updatetime1 = (TextView) helper.getView(R.id.tv_onsaleprice_or_updatetime);
                // Any positive order_time marks the item as on sale, showing the clock with the
                // in-sale text; zero or less hides both.
                if (listBeanselect.getOrder_time() > 0) {
                    iv_time1.setVisibility(View.VISIBLE);
                    tv_onsaleprice_or_updatetime1.setVisibility(View.VISIBLE);
                    tv_onsaleprice_or_updatetime1.setText("在售中");
                } else {
                    iv_time1.setVisibility(View.GONE);
                    tv_onsaleprice_or_updatetime1.setVisibility(View.GONE);
                }
                break;
            case 13:
                // Price change row for a stock item: the listed market price, an editable price
                // restored from the bean's etprice, and the wear bar.
                StockListModel.DataBean.ListBean pricemodify = (StockListModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, pricemodify.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_producttitle, pricemodify.getMarket_name());
                // The iv_steamhead view is filled with the item's icon url, the same image as the
                // product icon.
                CommonUtil.loadImage(context, pricemodify.getIcon_url(), (ImageView) helper.getView(R.id.iv_steamhead));
                helper.setText(R.id.tv_price, "¥" + pricemodify.getMarket_price());
                EditText et_price = (EditText) helper.getView(R.id.et_price);
                // The field is refilled from etprice on every bind, so the value survives
                // scrolling only if it was stored back on keyboard hide below.
                et_price.setText(pricemodify.getEtprice());
                HorizontalProgressSeekBar horizontalProgressSeekBar13 = (HorizontalProgressSeekBar) helper.getView(R.id.hpsb_abrasion);
                if (!pricemodify.getFloatval().equals("")) {
                    helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(pricemodify.getFloatval())));
                    List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                    BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                    bollProgressDataBean.setIncidentTime(pricemodify.getFloatval());
                    bollProgressDataBean.setIncidentType("2");
                    bollProgressDataBeans.add(bollProgressDataBean);
                    horizontalProgressSeekBar13.setData(1, bollProgressDataBeans);
                }
                // Gaining focus on the row flagged by isThepenultimate tells the listener to
                // change its view with true; losing focus does nothing here.
                et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            if (pricemodify.isThepenultimate()) {
                                changeViewListener.onEditingChanged(true);
                            }
                        }
                    }
                });

                // SoftKeyboardListener watches the keyboard for this field; the shown callback is
                // left empty and only the hide callback does work.
                SoftKeyboardListener.attach(et_price, new SoftKeyboardListener.SoftKeyboardChangeListener() {

                            @Override
                            public void onKeyboardShown(int height) {
                            }

                            @Override
                            public void onKeyboardHidden(int height) {
                                // The trimmed text is copied into etprice when the keyboard
                                // closes, so text typed without closing the keyboard is not yet in
                                // the bean.
                                pricemodify.setEtprice(et_price.getText().toString().trim());
                                // The flag read here is isLastbutone, a different property from
                                // the isThepenultimate read on focus, and only it triggers the
                                // false call.
                                if (pricemodify.isLastbutone()) {
                                    changeViewListener.onEditingChanged(false);
                                }
                            }
                        }
                );
                break;
            case 14:
                // Exterior choice tile: selected tiles use the red rounded background with light
                // text on both the name and the price; others use the transparent background with
                // dark text.
                ExteriorListModel.DataBean exteriorlist = (ExteriorListModel.DataBean) item.getData();
                helper.setText(R.id.tv_exterior, exteriorlist.getText());
                helper.setText(R.id.tv_price, "¥"+exteriorlist.getPrice());
                LinearLayout linearLayout1 = (LinearLayout) helper.getView(R.id.ll_select);
                TextView tv_exterior = (TextView) helper.getView(R.id.tv_exterior);
                TextView tv_price = (TextView) helper.getView(R.id.tv_price);
                if(exteriorlist.isSelect()){
                    linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.rb4_redfe6770));
                    tv_exterior.setTextColor(context.getResources().getColor(R.color.whitefff3f3));
                    tv_price.setTextColor(context.getResources().getColor(R.color.whitefff3f3));
                }else{
                    linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.rb4_transparent));
                    tv_exterior.setTextColor(context.getResources().getColor(R.color.black2a292f));
                    tv_price.setTextColor(context.getResources().getColor(R.color.black2a292f));
                }
                break;
            case 15:
                // Kept out of the recycle pool so the keyboard listener attached below stays with
                // this row's bean.
                helper.setIsRecyclable(false);
                // Price change row for a trade listing; unlike type 13 it shows the product name
                // rather than the market name and has no focus callback.
                TradeModel.DataBean.ListBean selectview = (TradeModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, selectview.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_producttitle, selectview.getProduct_name());
                CommonUtil.loadImage(context, selectview.getIcon_url(), (ImageView) helper.getView(R.id.iv_steamhead));
                helper.setText(R.id.tv_price, "¥" + selectview.getMarket_price());
                EditText et_price15 = (EditText) helper.getView(R.id.et_price);
                et_price15.setText(selectview.getEtprice());
                HorizontalProgressSeekBar horizontalProgressSeekBar15 = (HorizontalProgressSeekBar) helper.getView(R.id.hpsb_abrasion);
                if (!selectview.getFloatval().equals("")) {
                    helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(selectview.getFloatval())));
                    List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                    BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                    bollProgressDataBean.setIncidentTime(selectview.getFloatval());
                    bollProgressDataBean.setIncidentType("2");
                    bollProgressDataBeans.add(bollProgressDataBean);
                    horizontalProgressSeekBar15.setData(1, bollProgressDataBeans);
                }
                SoftKeyboardListener.attach(et_price15, new SoftKeyboardListener.SoftKeyboardChangeListener() {

                            @Override
                            public void onKeyboardShown(int height) {
                            }

                            @Override
                            public void onKeyboardHidden(int height) {
                                // The trimmed text is saved into the listing's etprice when the
                                // keyboard hides; no listener is notified.
                                selectview.setEtprice(et_price15.getText().toString().trim());
                            }
                        }
                );
                break;
            case 16:
                // Order row: time, icon, goods name, price with a space after the currency sign, a
                // status label and an optional wear section.
                OrderListModel.DataBean.ListBean orderListBean = (OrderListModel.DataBean.ListBean) item.getData();
                helper.setText(R.id.tv_ordertime, orderListBean.getOrder_time());
                CommonUtil.loadImage(context, orderListBean.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_producttitle, orderListBean.getGoods_name());
                helper.setText(R.id.tv_price, "¥ " + orderListBean.getPrice());
                // Status codes 0 to 8 each map to a label; codes outside that range set no text,
                // so the view keeps what it had.
                int orderstatus = orderListBean.getOrder_status();
                TextView tv_status = (TextView) helper.getView(R.id.tv_status);
                if (orderstatus == 0) {
                    tv_status.setText("待支付");
                } else if (orderstatus == 1) {
                    tv_status.setText("待报价");
                } else if (orderstatus == 2) {
                    tv_status.setText("已完成");
                } else if (orderstatus == 3) {
                    tv_status.setText("已退单");
                } else if (orderstatus == 4) {
                    tv_status.setText("已取消");
                } else if (orderstatus == 5) {
                    // For statuses 5 and 6 the label depends on the order's side: "sell" gets the
                    // seller-facing text and any other value the buyer-facing text. getFrom must
                    // be non-null.
                    if (orderListBean.getFrom().equals("sell")) {
                        tv_status.setText("待回应报价");
                    } else {
                        tv_status.setText("等待卖家回应报价");
                    }
                } else if (orderstatus == 6) {
                    if (orderListBean.getFrom().equals("sell")) {
                        tv_status.setText("待确认报价");
                    } else {
                        tv_status.setText("卖家已报价");
                    }
                } else if (orderstatus == 7) {
                    tv_status.setText("报价失败");
                } else if (orderstatus == 8) {
                    // For status 8 on the buy side, a label is set only when send_type is 2; the
                    // sell side, and any other from value, shows the seller-confirmed label.
                    if (orderListBean.getFrom().equals("buy")) {
                        if (orderstatus == 8 && orderListBean.getSend_type() == 2) {
                            tv_status.setText("待收货");
                        }
                    } else {
                        tv_status.setText("卖家已确认");
                    }
                }
                RelativeLayout rl_abrasion = (RelativeLayout) helper.getView(R.id.rl_abrASION);
                HorizontalProgressSeekBar horizontalProgressSeekBar2 = (HorizontalProgressSeekBar) helper.getView(R.id.hpsb_abrasion);
                // The wear section shows only when floatval is non-null, non-empty and not "0";
                // the checks run in that order so equals is never called on null.
                if (orderListBean.getFloatval() != null) {
                    if (!orderListBean.getFloatval().equals("")) {
                        if (!orderListBean.getFloatval().equals("0")) {
                            rl_abrasion.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(orderListBean.getFloatval())));
                            List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                            BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                            bollProgressDataBean.setIncidentTime(orderListBean.getFloatval());
                            bollProgressDataBean.setIncidentType("2");
                            bollProgressDataBeans.add(bollProgressDataBean);
                            horizontalProgressSeekBar2.setData(1, bollProgressDataBeans);
                        } else {
                            rl_abrasion.setVisibility(View.GONE);
                        }
                    } else {
                        rl_abrasion.setVisibility(View.GONE);
                    }
                } else {
                    rl_abrasion.setVisibility(View.GONE);
                }
                break;
            case 17:
                // Followed-market tile: icon, the lowest price with a space after the currency
                // sign, and market name.
                FocusListModel.DataBean.ListBean foucsListBean = (FocusListModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, foucsListBean.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_price, "¥ " + foucsListBean.getMin_price());
                helper.setText(R.id.tv_producttitle, foucsListBean.getMarket_name());
                break;
            case 18:
                // Followed listing card: icon, wish price, market name, a buy or change-price
                // button and a wear section.
                FocusProductModel.DataBean.ListBean foucsProductListBean = (FocusProductModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, foucsProductListBean.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_price, "¥ " + foucsProductListBean.getWish_price());
                helper.setText(R.id.tv_producttitle, foucsProductListBean.getMarket_name());
                helper.addOnClickListener(R.id.tv_buyorchange);
                TextView tv_buyorchange1 = (TextView) helper.getView(R.id.tv_buyorchange);
                // getSeller_id is compared as a string with the stored customer_id; an equal id
                // shows the change-price label and any other shows the buy label. It must be
                // non-null.
                if ((foucsProductListBean.getSeller_id()).equals(PreferenceStore.getString("customer_id"))) {
                    tv_buyorchange1.setText("修改价格");
                } else {
                    tv_buyorchange1.setText("购买");
                }
                LinearLayout ll_abrasion = (LinearLayout) helper.getView(R.id.ll_abrasion);
                // As in type 3, only the exact string "0" hides wear; null keeps the section
                // visible without filling it.
                if (!"0".equals(foucsProductListBean.getFloatval())) {
                    ll_abrasion.setVisibility(View.VISIBLE);
                    HorizontalProgressSeekBar horizontalProgressSeekBar3 = (HorizontalProgressSeekBar) helper.getView(R.id.seekbar_abrasion);
                    if (!(foucsProductListBean.getFloatval() == null || foucsProductListBean.getFloatval().equals(""))) {
                        helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(foucsProductListBean.getFloatval())));
                        List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                        BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                        bollProgressDataBean.setIncidentTime(foucsProductListBean.getFloatval());
                        bollProgressDataBean.setIncidentType("2");
                        bollProgressDataBeans.add(bollProgressDataBean);
                        horizontalProgressSeekBar3.setData(1, bollProgressDataBeans);
                    }
                } else {
                    ll_abrasion.setVisibility(View.GONE);
                }
                break;
            case 19:
                // Submission record: icon, price and the trade time after a "交易时间:" prefix.
                SubmitRecordModel.DataBean.ListBean submitRecordList = (SubmitRecordModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, submitRecordList.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_price, "¥ " + submitRecordList.getPrice());
                helper.setText(R.id.tv_time, "交易时间:" + submitRecordList.getOrder_time());
                break;
            case 20:
                // Fund flow entry: record id, direction, the balance after the change, the amount
                // and the log time.
                CapitalFlowModel.DataBean.ListBean capitalFlowList = (CapitalFlowModel.DataBean.ListBean) item.getData();
                helper.setText(R.id.tv_flowcode, capitalFlowList.getId());
                // A log_type of "out" labels it as spending and subtracts; any other value labels
                // it as income and adds. With before_amount "100" and amount "30", out shows 70
                // and in shows 130.
                if (capitalFlowList.getLog_type().equals("out")) {
                    helper.setText(R.id.tv_changename, "支出");
                    // Both amounts are strings parsed with Float.valueOf, so a non-numeric value
                    // throws NumberFormatException during the bind.
                    helper.setText(R.id.tv_money_out, String.valueOf(CommonUtil.formatPrice(Float.valueOf(capitalFlowList.getBefore_amount()) - Float.valueOf(capitalFlowList.getAmount()))));
                } else {
                    helper.setText(R.id.tv_changename, "收入");
                    helper.setText(R.id.tv_money_out, String.valueOf(CommonUtil.formatPrice(Float.valueOf(capitalFlowList.getBefore_amount()) + Float.valueOf(capitalFlowList.getAmount()))));
                }
                helper.setText(R.id.tv_money, capitalFlowList.getAmount());
                // log_time is a string of seconds; it is parsed to a long and multiplied by 1000
                // before formatting, so "1700" becomes 1700000 milliseconds.
                helper.setText(R.id.tv_createtime, CommonUtil.formatDate(Long.valueOf(capitalFlowList.getLog_time()) * 1000));
                break;
            case 21:
                // Recommended trade tile: icon, seller avatar, sale price, nickname and a wear bar
                // filled only when floatval is non-empty.
                TradeModel.DataBean.ListBean recommendTradeBean = (TradeModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, recommendTradeBean.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                CommonUtil.loadImage(context, recommendTradeBean.getSteam_avatar_full(), (ImageView) helper.getView(R.id.iv_user));
                helper.setText(R.id.tv_price, "¥" + recommendTradeBean.getSale_price());
                helper.setText(R.id.tv_steamname, recommendTradeBean.getNick_name());
                HorizontalProgressSeekBar horizontalProgressSeekBarTab = (HorizontalProgressSeekBar) helper.getView(R.id.hpsb_abrasion);
                if (!recommendTradeBean.getFloatval().equals("")) {
                    helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(recommendTradeBean.getFloatval())));
                    List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                    BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                    bollProgressDataBean.setIncidentTime(recommendTradeBean.getFloatval());
                    bollProgressDataBean.setIncidentType("2");
                    bollProgressDataBeans.add(bollProgressDataBean);
                    horizontalProgressSeekBarTab.setData(1, bollProgressDataBeans);
                }
                break;
            case 22:
                // Recommended followed-product tile: icon, sale price and wear; no name or seller
                // is shown.
                FocusProductModel.DataBean.ListBean recommendFocusBean = (FocusProductModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, recommendFocusBean.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_price, "¥" + recommendFocusBean.getSale_price());
                HorizontalProgressSeekBar horizontalProgressSeekBarb = (HorizontalProgressSeekBar) helper.getView(R.id.hpsb_abrasion);
                if (!recommendFocusBean.getFloatval().equals("")) {
                    helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(recommendFocusBean.getFloatval())));
                    List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                    BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                    bollProgressDataBean.setIncidentTime(recommendFocusBean.getFloatval());
                    bollProgressDataBean.setIncidentType("2");
                    bollProgressDataBeans.add(bollProgressDataBean);
                    horizontalProgressSeekBarb.setData(1, bollProgressDataBeans);
                }
                break;
            case 23:
                // Privilege card: the card name, background and text colors depend on the equity
                // type and on whether it has expired.
                UserInformationModel.DataBean.UserInfoBean.CustomerEquityBean customerEquityBean = (UserInformationModel.DataBean.UserInfoBean.CustomerEquityBean) item.getData();
                RelativeLayout rl_coupon = (RelativeLayout) helper.getView(R.id.rl_coupon);
                TextView tv_cartname = (TextView) helper.getView(R.id.tv_cartname);
                TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                TextView tv_date = (TextView) helper.getView(R.id.tv_date);
                //equity_type 权益类型 2 提现特权卡，其他 饰品交易特权卡
                if (customerEquityBean.getEquity_type() == 2) {
                    helper.setText(R.id.tv_cartname, "提现特权卡");
                    // expire_time is in seconds and is multiplied by 1000L so it compares with
                    // currentTimeMillis in long arithmetic; an expire_time of 100 means 100000 ms.
                    // Expired cards get the gray background and gray text, live cards show the
                    // expiry date.
                    if ((System.currentTimeMillis()) > (customerEquityBean.getExpire_time() * 1000L)) {
                        rl_coupon.setBackground(context.getResources().getDrawable(R.drawable.ico_cardbggray));
                        helper.setText(R.id.tv_date, "已过期");
                        tv_cartname.setTextColor(context.getResources().getColor(R.color.graybfbcce));
                        tv_content.setTextColor(context.getResources().getColor(R.color.graybfbcce));
                        tv_date.setTextColor(context.getResources().getColor(R.color.graybfbcce));
                    }else{
                        rl_coupon.setBackground(context.getResources().getDrawable(R.drawable.ico_cardbgcashwithdrawalt));
                        helper.setText(R.id.tv_date, "权益有效期至："+CommonUtil.formatDate(customerEquityBean.getExpire_time() * 1000L));
                        tv_cartname.setTextColor(context.getResources().getColor(R.color.fff8eaff));
                        tv_content.setTextColor(context.getResources().getColor(R.color.fff8eaff));
                        tv_date.setTextColor(context.getResources().getColor(R.color.fff8eaff));
                    }
                } else {
                    helper.setText(R.id.tv_cartname, "饰品交易特权卡");
                    if ((System.currentTimeMillis()) > (customerEquityBean.getExpire_time() * 1000L)) {
                        rl_coupon.setBackground(context.getResources().getDrawable(R.drawable.ico_cardbggray2));
                        helper.setText(R.id.tv_date, "已失效");
                        tv_cartname.setTextColor(context.getResources().getColor(R.color.graybfbcce));
                        tv_content.setTextColor(context.getResources().getColor(R.color.graybfbcce));
                        tv_date.setTextColor(context.getResources().getColor(R.color.graybfbcce));
                    }else{
                        rl_coupon.setBackground(context.getResources().getDrawable(R.drawable.ico_cardbgtradet));
                        helper.setText(R.id.tv_date, "权益有效期至："+CommonUtil.formatDate(customerEquityBean.getExpire_time() * 1000L));
                        tv_cartname.setTextColor(context.getResources().getColor(R.color.fff8eaff));
                        tv_content.setTextColor(context.getResources().getColor(R.color.fff8eaff));
                        tv_date.setTextColor(context.getResources().getColor(R.color.fff8eaff));
                    }
                }
                break;
            case 24:
                // Help entry row showing only the title.
                HelpListModel.DataBean helpListModel = (HelpListModel.DataBean) item.getData();
                helper.setText(R.id.tv_text, helpListModel.getTitle());
                break;
            case 25:
                // Price change row for a followed product: sale price plus an editable price
                // restored from etprice and saved back on keyboard hide.
                FocusProductModel.DataBean.ListBean focusPriceBean = (FocusProductModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, focusPriceBean.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_producttitle, focusPriceBean.getMarket_name());
                CommonUtil.loadImage(context, focusPriceBean.getIcon_url(), (ImageView) helper.getView(R.id.iv_steamhead));
                helper.setText(R.id.tv_price, "¥" + focusPriceBean.getSale_price());
                EditText et_price25 = (EditText) helper.getView(R.id.et_price);
                et_price25.setText(focusPriceBean.getEtprice());
                HorizontalProgressSeekBar horizontalProgressSeekBar25 = (HorizontalProgressSeekBar) helper.getView(R.id.hpsb_abrasion);
                if (!focusPriceBean.getFloatval().equals("")) {
                    helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(focusPriceBean.getFloatval())));
                    List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                    BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                    bollProgressDataBean.setIncidentTime(focusPriceBean.getFloatval());
                    bollProgressDataBean.setIncidentType("2");
                    bollProgressDataBeans.add(bollProgressDataBean);
                    horizontalProgressSeekBar25.setData(1, bollProgressDataBeans);
                }
                SoftKeyboardListener.attach(et_price25, new SoftKeyboardListener.SoftKeyboardChangeListener() {

                            @Override
                            public void onKeyboardShown(int height) {
                            }

                            @Override
                            public void onKeyboardHidden(int height) {
                                // Only this bean's etprice is updated; no listener hears about the
                                // change.
                                focusPriceBean.setEtprice(et_price25.getText().toString().trim());
                            }
                        }
                );
                break;
            case 26:
                // Activity card: title, description, end time and banner image.
                ActivityCenterModel.DataBean activitycenter = (ActivityCenterModel.DataBean) item.getData();
                helper.setText(R.id.tv_title, activitycenter.getTitle());
                helper.setText(R.id.tv_description, activitycenter.getDescription());
                // e_time is in seconds and is widened to milliseconds with 1000L before
                // formatting.
                helper.setText(R.id.tv_overtime, "结束时间：" + CommonUtil.formatDate(activitycenter.getE_time() * 1000L));
                CommonUtil.loadImage(context, activitycenter.getImage(), (ImageView) helper.getView(R.id.iv_producticon));
                break;
            case 27:
                // Weapon chip inside the type picker, styled like the other option chips; its
                // selection is driven by the weapon click handler in the type 4 branch.
                AttributeModel.DataBean.WeaponListBean listBean28 = (AttributeModel.DataBean.WeaponListBean) item.getData();
                helper.setText(R.id.tv_text, listBean28.getText());
                TextView tv_text55 = (TextView) helper.getView(R.id.tv_text);
                if (listBean28.isSelect()) {
                    tv_text55.setBackground(context.getDrawable(R.drawable.rb5_redfffdf9));
                    tv_text55.setTextColor(context.getResources().getColor(R.color.redfe6770));
                } else {
                    tv_text55.setBackground(context.getDrawable(R.drawable.rb5_transparent2));
                    tv_text55.setTextColor(context.getResources().getColor(R.color.black27262c));
                }
                break;
            case 28:
                // Kept out of the recycle pool, so the text watchers added below belong only to
                // this row's bean.
                helper.setIsRecyclable(false);
                StockListModel.DataBean.ListBean stockListBean = (StockListModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, stockListBean.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_producttitle, stockListBean.getMarket_name());
                helper.setText(R.id.tv_price, "¥" + stockListBean.getMarket_price());
                EditText et_priceA = (EditText) helper.getView(R.id.et_price);
                // Both fields are filled from the bean before any watcher is added, so restoring
                // the saved text does not fire the callbacks below.
                et_priceA.setText(stockListBean.getEtprice());
                EditText et_price28get = (EditText) helper.getView(R.id.et_priceget);
                et_price28get.setText(stockListBean.getEtgetprice());
                // The quantity is shown with an x prefix, for example 3 becomes x3.
                helper.setText(R.id.tv_num, "x"+stockListBean.getNum());
                HorizontalProgressSeekBar horizontalProgressSeekBarA = (HorizontalProgressSeekBar) helper.getView(R.id.hpsb_abrasion);
                if (!stockListBean.getFloatval().equals("")) {
                    helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(stockListBean.getFloatval())));
                    List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                    BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                    bollProgressDataBean.setIncidentTime(stockListBean.getFloatval());
                    bollProgressDataBean.setIncidentType("2");
                    bollProgressDataBeans.add(bollProgressDataBean);
                    horizontalProgressSeekBarA.setData(1, bollProgressDataBeans);
                }
                // Every non-blank edit of the first price is stored into etprice and reported to
                // editTextListener along with the second field, so the listener can update that
                // field from the new value.
                et_priceA.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Blank text is ignored, so clearing the field leaves the last stored
                        // etprice in the bean.
                        if (!s.toString().trim().equals("")) {
                            stockListBean.setEtprice(s.toString().trim());
                            // The position is read when the text changes, giving the row's current
                            // place in the list.
                            editTextListener.onEditTextChanged(helper.getAdapterPosition(), et_price28get);
                        }
                    }
                });
                // The second field mirrors the first: non-blank edits go into etgetprice, and
                // priceInputListener receives the first field to update.
                et_price28get.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!s.toString().trim().equals("")) {
                            stockListBean.setEtgetprice(s.toString().trim());
                            // priceInputListener must be set before typing here, since it is
                            // called without a null check.
                            priceInputListener.onPriceInputChanged(helper.getAdapterPosition(),et_priceA);
                        }
                    }
                });
                break;
            case 29:
                // Same two linked price fields as type 28, bound from the same bean class with the
                // same watchers and rules.
                helper.setIsRecyclable(false);
                StockListModel.DataBean.ListBean stockListBean2 = (StockListModel.DataBean.ListBean) item.getData();
                CommonUtil.loadImage(context, stockListBean2.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_producttitle, stockListBean2.getMarket_name());
                helper.setText(R.id.tv_price, "¥" + stockListBean2.getMarket_price());
                EditText et_price289 = (EditText) helper.getView(R.id.et_price);
                et_price289.setText(stockListBean2.getEtprice());
                EditText et_price28get9 = (EditText) helper.getView(R.id.et_priceget);
                et_price28get9.setText(stockListBean2.getEtgetprice());
                helper.setText(R.id.tv_num, "x"+stockListBean2.getNum());
                HorizontalProgressSeekBar horizontalProgressSeekBar289 = (HorizontalProgressSeekBar) helper.getView(R.id.hpsb_abrasion);
                if (!stockListBean2.getFloatval().equals("")) {
                    helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(stockListBean2.getFloatval())));
                    List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                    BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                    bollProgressDataBean.setIncidentTime(stockListBean2.getFloatval());
                    bollProgressDataBean.setIncidentType("2");
                    bollProgressDataBeans.add(bollProgressDataBean);
                    horizontalProgressSeekBar289.setData(1, bollProgressDataBeans);
                }
                et_price289.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!s.toString().trim().equals("")) {
                            stockListBean2.setEtprice(s.toString().trim());
                            editTextListener.onEditTextChanged(helper.getAdapterPosition(), et_price28get9);
                        }
                    }
                });
                et_price28get9.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!s.toString().trim().equals("")) {
                            stockListBean2.setEtgetprice(s.toString().trim());
                            priceInputListener.onPriceInputChanged(helper.getAdapterPosition(),et_price289);
                        }
                    }
                });
                break;
            case 30:
                // Sticker row with its image and the text set on the sticker model.
                StickerModel stickerinfo = (StickerModel) item.getData();
                CommonUtil.loadImage(context, stickerinfo.getPath(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_text, stickerinfo.getText());
                break;
            case 31:
                // Image-only sticker cell; this is the type the type 1 listing card uses for its
                // sticker strip.
                StickerModel stickerChooseModel = (StickerModel) item.getData();
                CommonUtil.loadImage(context, stickerChooseModel.getPath(), (ImageView) helper.getView(R.id.iv_producticon));
                break;
            case 32:
                // Order row like type 16 but with one label per status and no buy or sell split.
                OrderListModel.DataBean.ListBean orderListBean0 = (OrderListModel.DataBean.ListBean) item.getData();
                helper.setText(R.id.tv_ordertime, orderListBean0.getOrder_time());
                CommonUtil.loadImage(context, orderListBean0.getIcon_url(), (ImageView) helper.getView(R.id.iv_producticon));
                helper.setText(R.id.tv_producttitle, orderListBean0.getGoods_name());
                helper.setText(R.id.tv_price, "¥ " + orderListBean0.getPrice());
                int orderstatus1 = orderListBean0.getOrder_status();
                TextView tv_status1 = (TextView) helper.getView(R.id.tv_status);
                //订单状态：0待支付 1待报价 2已完成 3已退单 4已取消 5买家已报价 6卖家已报价 7报价失败
                if (orderstatus1 == 0) {
                    tv_status1.setText("待支付");
                } else if (orderstatus1 == 1) {
                    tv_status1.setText("待报价");
                } else if (orderstatus1 == 2) {
                    tv_status1.setText("已完成");
                } else if (orderstatus1 == 3) {
                    tv_status1.setText("已退单");
                } else if (orderstatus1 == 4) {
                    tv_status1.setText("已取消");
                } else if (orderstatus1 == 5) {
                    tv_status1.setText("买家已报价");
                } else if (orderstatus1 == 6) {
                    tv_status1.setText("卖家已报价未确认");
                } else if (orderstatus1 == 7) {
                    tv_status1.setText("报价失败");
                } else if (orderstatus1 == 8) {
                    tv_status1.setText("卖家已确认");
                }
                RelativeLayout rl_abrasion1 = (RelativeLayout) helper.getView(R.id.rl_abrASION);
                HorizontalProgressSeekBar horizontalProgressSeekBar21 = (HorizontalProgressSeekBar) helper.getView(R.id.hpsb_abrasion);
                // Wear is shown under the same rule as type 16: floatval must be non-null,
                // non-empty and not "0".
                if (orderListBean0.getFloatval() != null) {
                    if (!orderListBean0.getFloatval().equals("")) {
                        if (!orderListBean0.getFloatval().equals("0")) {
                            rl_abrasion1.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_abrasion, "磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(orderListBean0.getFloatval())));
                            List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
                            BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                            bollProgressDataBean.setIncidentTime(orderListBean0.getFloatval());
                            bollProgressDataBean.setIncidentType("2");
                            bollProgressDataBeans.add(bollProgressDataBean);
                            horizontalProgressSeekBar21.setData(1, bollProgressDataBeans);
                        } else {
                            rl_abrasion1.setVisibility(View.GONE);
                        }
                    } else {
                        rl_abrasion1.setVisibility(View.GONE);
                    }
                } else {
                    rl_abrasion1.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Implemented by the host screen to react when price rows of type 13 gain focus (true) or, for
     * the flagged row, when the keyboard hides (false).
     */
    public interface ChangeViewListener {
        void onEditingChanged(boolean showAll);
    }

    /**
     * Receives the row position and the second price field whenever the first price of a type 28
     * or 29 row gets non-blank text.
     */
    public interface EditTextListener {
        void onEditTextChanged(int position, EditText editText);
    }

    /**
     * Receives the row position and the first price field whenever the second price of a type 28
     * or 29 row gets non-blank text.
     */
    public interface PriceInputListener {
        void onPriceInputChanged(int position, EditText editText);
    }

    /**
     * Replaces the one listener shared by all instances; passing null removes it, and later focus
     * or keyboard events on type 13 rows would then throw.
     */
    public static void setChangeViewListener(ChangeViewListener listener) {
        changeViewListener = listener;
    }

    /**
     * Replaces the shared listener used by the first price field of type 28 and 29 rows.
     */
    public static void setEditTextListener(EditTextListener listener) {
        editTextListener = listener;
    }

    /**
     * Replaces the shared listener used by the second price field of type 28 and 29 rows.
     */
    public static void setPriceInputListener(PriceInputListener listener) {
        priceInputListener = listener;
    }

    //////quality
    public List<BaseEntity> buildQualityEntities(List<AttributeModel.DataBean.QualityListBean> qualityListBeans) {
        // Wraps each quality bean as a type 5 entity in the same order; an empty input gives an
        // empty list and a null input throws.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (AttributeModel.DataBean.QualityListBean qualityListBean : qualityListBeans) {
            baseMultiItemEntities.add(new BaseEntity(5, qualityListBean));
        }
        return baseMultiItemEntities;
    }

    //////rarity
    public List<BaseEntity> buildRarityEntities(List<AttributeModel.DataBean.RarityListBean> rarityListBeans) {
        // Wraps each rarity bean as a type 6 entity, keeping input order.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (AttributeModel.DataBean.RarityListBean rarityListBean : rarityListBeans) {
            baseMultiItemEntities.add(new BaseEntity(6, rarityListBean));
        }
        return baseMultiItemEntities;
    }

    //////exterior
    public List<BaseEntity> buildExteriorEntities(List<AttributeModel.DataBean.ExteriorListBean> exteriorListBeans) {
        // Wraps each exterior bean as a type 7 entity, keeping input order.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (AttributeModel.DataBean.ExteriorListBean exteriorListBean : exteriorListBeans) {
            baseMultiItemEntities.add(new BaseEntity(7, exteriorListBean));
        }
        return baseMultiItemEntities;
    }

    //////type
    public List<BaseEntity> buildTypeEntities(List<AttributeModel.DataBean.TypeListBean> typeListBeans) {
        // Uses type 9, the bold-text style, not type 8, so type options show as text in the
        // horizontal list rather than as boxed chips.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (AttributeModel.DataBean.TypeListBean TypeListBean : typeListBeans) {
            baseMultiItemEntities.add(new BaseEntity(9, TypeListBean));
        }
        return baseMultiItemEntities;
    }

    //////item
    public List<BaseEntity> buildItemEntities(List<AttributeModel.DataBean.ItemListBean> itemListBeans) {
        // Wraps each item bean as a type 10 entity, keeping input order.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (AttributeModel.DataBean.ItemListBean ItemListBean : itemListBeans) {
            baseMultiItemEntities.add(new BaseEntity(10, ItemListBean));
        }
        return baseMultiItemEntities;
    }

    //////weapon
    public List<BaseEntity> buildWeaponEntities(List<AttributeModel.DataBean.WeaponListBean> weaponListBeans) {
        // Wraps each weapon bean as a type 27 entity; the type 4 branch builds the same entities
        // by hand when it stores selectweaponlist.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (AttributeModel.DataBean.WeaponListBean WeaponListBean : weaponListBeans) {
            baseMultiItemEntities.add(new BaseEntity(27, WeaponListBean));
        }
        return baseMultiItemEntities;
    }

    /**
     * Wraps each sticker as type 31, the image-only cell; a listing with no parsed stickers gives
     * an empty strip.
     */
    public List<BaseEntity> buildStickerEntities(List<StickerModel> stickerModels) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (StickerModel stickerModel : stickerModels) {
            baseMultiItemEntities.add(new BaseEntity(31, stickerModel));
        }
        return baseMultiItemEntities;
    }
}
