/*
 * Copies each view of the search product layout into the matching public field of
 * SearchProductActivity, and clears those fields again. bind runs one find-then-cast step per
 * field, looking up the view by its R.id inside source and storing it on the target. unbind sets
 * the same fields back to null. The activity's ButterKnife.bind(this) call in onCreate is what
 * runs bind, so every view field that initrecyclerView, setClick and onClick dereference must be
 * assigned here before those methods run.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.views.NestRecycleview;
import com.google.android.material.navigation.NavigationView;

/**
 * The bound on T lets this binder write straight into the activity's fields, so those fields must
 * stay non-private for the assignments below to compile.
 */
public class SearchProductActivity$$ViewBinder<T extends SearchProductActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines has two steps. findRequiredView looks the id up in source and fails during
   * bind if it is absent, so a removed or renamed layout view surfaces at launch rather than as a
   * later null dereference. castView then converts the found View to the field's declared type.
   * The quoted text only names the field for error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // nrl_ProductList is the product grid that the activity later gives a two-column
    // GridLayoutManager and productAdapter.
    view = finder.findRequiredView(source, R.id.nrl_ProductList, "field 'nrlProductList'");
    target.nrlProductList = finder.castView(view, R.id.nrl_ProductList, "field 'nrlProductList'");
    view = finder.findRequiredView(source, R.id.tv_newText, "field 'tvNewText'");
    target.tvNewText = finder.castView(view, R.id.tv_newText, "field 'tvNewText'");
    view = finder.findRequiredView(source, R.id.tv_priceText, "field 'tvPriceText'");
    target.tvPriceText = finder.castView(view, R.id.tv_priceText, "field 'tvPriceText'");
    // attribute_list is a second NestRecycleview, the filter list shown inside the drawer and
    // backed by attributeAdapter.
    view = finder.findRequiredView(source, R.id.attribute_list, "field 'attributeList'");
    target.attributeList = finder.castView(view, R.id.attribute_list, "field 'attributeList'");
    // navigationView and drawerLayout are both needed: onClick opens the drawer by passing
    // navigationView to drawerLayout.openDrawer, and setClick adds the drawer listener that
    // recolours the status bar.
    view = finder.findRequiredView(source, R.id.navigationView, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.navigationView, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    // From here the ll_ and iv_ ids come in pairs: each ll_ layout is a click target for one sort
    // direction, and the iv_ image beside it is the arrow that onClick swaps between grey and red
    // drawables.
    view = finder.findRequiredView(source, R.id.iv_newDown, "field 'ivNewDown'");
    target.ivNewDown = finder.castView(view, R.id.iv_newDown, "field 'ivNewDown'");
    view = finder.findRequiredView(source, R.id.iv_newUp, "field 'ivNewUp'");
    target.ivNewUp = finder.castView(view, R.id.iv_newUp, "field 'ivNewUp'");
    view = finder.findRequiredView(source, R.id.iv_price_down, "field 'ivPriceDown'");
    target.ivPriceDown = finder.castView(view, R.id.iv_price_down, "field 'ivPriceDown'");
    view = finder.findRequiredView(source, R.id.iv_price_up, "field 'ivPriceUp'");
    target.ivPriceUp = finder.castView(view, R.id.iv_price_up, "field 'ivPriceUp'");
    // et_low and et_high are the price range inputs that the confirm button reads into min_price
    // and max_price.
    view = finder.findRequiredView(source, R.id.et_low, "field 'etLow'");
    target.etLow = finder.castView(view, R.id.et_low, "field 'etLow'");
    view = finder.findRequiredView(source, R.id.et_high, "field 'etHigh'");
    target.etHigh = finder.castView(view, R.id.et_high, "field 'etHigh'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'ivFilter'");
    target.ivFilter = finder.castView(view, R.id.iv_filter, "field 'ivFilter'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ll_change_price, "field 'llChangePrice'");
    target.llChangePrice = finder.castView(view, R.id.ll_change_price, "field 'llChangePrice'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.iv_updown, "field 'ivUpdown'");
    target.ivUpdown = finder.castView(view, R.id.iv_updown, "field 'ivUpdown'");
    view = finder.findRequiredView(source, R.id.tv_product_num, "field 'tvProductNum'");
    target.tvProductNum = finder.castView(view, R.id.tv_product_num, "field 'tvProductNum'");
    view = finder.findRequiredView(source, R.id.rl_text, "field 'rlText'");
    target.rlText = finder.castView(view, R.id.rl_text, "field 'rlText'");
    // et_search receives the Enter key listener that reruns the product query with the typed text.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // iv_up and iv_down are the top-bar price arrows, repainted by the confirm, reset and price
    // toggle branches of onClick.
    view = finder.findRequiredView(source, R.id.iv_up, "field 'ivUp'");
    target.ivUp = finder.castView(view, R.id.iv_up, "field 'ivUp'");
    view = finder.findRequiredView(source, R.id.iv_down, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.iv_down, "field 'ivDown'");
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
    target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_floatval, "field 'tvFloatval'");
    target.tvFloatval = finder.castView(view, R.id.tv_floatval, "field 'tvFloatval'");
    view = finder.findRequiredView(source, R.id.tv_floatvalText, "field 'tvFloatvalText'");
    target.tvFloatvalText = finder.castView(view, R.id.tv_floatvalText, "field 'tvFloatvalText'");
    view = finder.findRequiredView(source, R.id.iv_floatval_down, "field 'ivFloatvalDown'");
    target.ivFloatvalDown = finder.castView(view, R.id.iv_floatval_down, "field 'ivFloatvalDown'");
    view = finder.findRequiredView(source, R.id.iv_floatval_up, "field 'ivFloatvalUp'");
    target.ivFloatvalUp = finder.castView(view, R.id.iv_floatval_up, "field 'ivFloatvalUp'");
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'llButtom'");
    target.llButtom = finder.castView(view, R.id.ll_buttom, "field 'llButtom'");
    view = finder.findRequiredView(source, R.id.rl_viewone, "field 'rlViewone'");
    target.rlViewone = finder.castView(view, R.id.rl_viewone, "field 'rlViewone'");
    view = finder.findRequiredView(source, R.id.ll_newDown, "field 'llNewDown'");
    target.llNewDown = finder.castView(view, R.id.ll_newDown, "field 'llNewDown'");
    view = finder.findRequiredView(source, R.id.ll_newUp, "field 'llNewUp'");
    target.llNewUp = finder.castView(view, R.id.ll_newUp, "field 'llNewUp'");
    view = finder.findRequiredView(source, R.id.ll_price_down, "field 'llPriceDown'");
    target.llPriceDown = finder.castView(view, R.id.ll_price_down, "field 'llPriceDown'");
    view = finder.findRequiredView(source, R.id.ll_price_up, "field 'llPriceUp'");
    target.llPriceUp = finder.castView(view, R.id.ll_price_up, "field 'llPriceUp'");
    view = finder.findRequiredView(source, R.id.ll_floatval_down, "field 'llFloatvalDown'");
    target.llFloatvalDown = finder.castView(view, R.id.ll_floatval_down, "field 'llFloatvalDown'");
    view = finder.findRequiredView(source, R.id.ll_floatval_up, "field 'llFloatvalUp'");
    target.llFloatvalUp = finder.castView(view, R.id.ll_floatval_up, "field 'llFloatvalUp'");
  }

  /**
   * Releases every view reference that bind stored, over the same list of fields, so the activity
   * no longer points into the view hierarchy. Any field added to bind needs its matching null here
   * or it keeps its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.nrlProductList = null;
    target.tvNewText = null;
    target.tvPriceText = null;
    target.attributeList = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.ivNewDown = null;
    target.ivNewUp = null;
    target.ivPriceDown = null;
    target.ivPriceUp = null;
    target.etLow = null;
    target.etHigh = null;
    target.tvReset = null;
    target.tvEnsure = null;
    target.ivFilter = null;
    target.ivBack = null;
    target.llChangePrice = null;
    target.llTop = null;
    target.ivUpdown = null;
    target.tvProductNum = null;
    target.rlText = null;
    target.etSearch = null;
    target.ivUp = null;
    target.ivDown = null;
    target.tvNew = null;
    target.tvPrice = null;
    target.tvFloatval = null;
    target.tvFloatvalText = null;
    target.ivFloatvalDown = null;
    target.ivFloatvalUp = null;
    target.llButtom = null;
    target.rlViewone = null;
    target.llNewDown = null;
    target.llNewUp = null;
    target.llPriceDown = null;
    target.llPriceUp = null;
    target.llFloatvalDown = null;
    target.llFloatvalUp = null;
  }
}
