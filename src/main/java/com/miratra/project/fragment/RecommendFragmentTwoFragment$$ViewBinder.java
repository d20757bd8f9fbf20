/*
 * Connects every view field of RecommendFragmentTwoFragment to a view found under a given source,
 * and clears those fields again. bind runs one lookup-then-cast pair per field. unbind sets the
 * same fields back to null, so the two methods must name the same set of fields. A field that is
 * bound but never cleared keeps its view referenced by the fragment after unbind. Each field's
 * type comes from its declaration in the fragment, because castView's generic result is assigned
 * straight to it.
 */
package com.miratra.project.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.miratra.project.views.NestRecycleview;
import com.miratra.project.views.SmartScrollView;
import com.google.android.material.navigation.NavigationView;
import com.youth.banner.Banner;

/**
 * T is bounded by the fragment, so this binder also accepts any subclass of it. The direct
 * assignments below compile only because every one of these fields is non-private in the fragment,
 * which sits in the same package.
 */
public class RecommendFragmentTwoFragment$$ViewBinder<T extends RecommendFragmentTwoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if no view with the given id exists under source, so a layout that
   * lacks any of these views fails here rather than through a later null. The quoted text names
   * the field in that error. castView then converts the found View to the field's declared type
   * and uses the same id and text if that cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value it holds is consumed by the castView
    // directly after it, so the pairs can be reordered but must not be split.
    View view;
    // The first field the fragment needs in initView's click setup is ivRight, whose tap opens the
    // drawer. A missing view anywhere in this list stops binding at that line.
    view = finder.findRequiredView(source, 2131296610, "field 'ivRight'");
    target.ivRight = finder.castView(view, 2131296610, "field 'ivRight'");
    view = finder.findRequiredView(source, 2131296815, "field 'nrvProduct'");
    target.nrvProduct = finder.castView(view, 2131296815, "field 'nrvProduct'");
    view = finder.findRequiredView(source, 2131297204, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, 2131297204, "field 'tvSearch'");
    view = finder.findRequiredView(source, 2131296979, "field 'slidebanner'");
    target.slidebanner = finder.castView(view, 2131296979, "field 'slidebanner'");
    view = finder.findRequiredView(source, 2131296816, "field 'nrvProductCategory'");
    target.nrvProductCategory = finder.castView(view, 2131296816, "field 'nrvProductCategory'");
    view = finder.findRequiredView(source, 2131297151, "field 'tvNew'");
    target.tvNew = finder.castView(view, 2131297151, "field 'tvNew'");
    view = finder.findRequiredView(source, 2131297152, "field 'tvNewText'");
    target.tvNewText = finder.castView(view, 2131297152, "field 'tvNewText'");
    view = finder.findRequiredView(source, 2131296602, "field 'ivNewDown'");
    target.ivNewDown = finder.castView(view, 2131296602, "field 'ivNewDown'");
    view = finder.findRequiredView(source, 2131296603, "field 'ivNewUp'");
    target.ivNewUp = finder.castView(view, 2131296603, "field 'ivNewUp'");
    view = finder.findRequiredView(source, 2131297184, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131297184, "field 'tvPrice'");
    view = finder.findRequiredView(source, 2131297186, "field 'tvPriceText'");
    target.tvPriceText = finder.castView(view, 2131297186, "field 'tvPriceText'");
    view = finder.findRequiredView(source, 2131296606, "field 'ivPriceDown'");
    target.ivPriceDown = finder.castView(view, 2131296606, "field 'ivPriceDown'");
    view = finder.findRequiredView(source, 2131296607, "field 'ivPriceUp'");
    target.ivPriceUp = finder.castView(view, 2131296607, "field 'ivPriceUp'");
    view = finder.findRequiredView(source, 2131297127, "field 'tvFloatval'");
    target.tvFloatval = finder.castView(view, 2131297127, "field 'tvFloatval'");
    view = finder.findRequiredView(source, 2131297128, "field 'tvFloatvalText'");
    target.tvFloatvalText = finder.castView(view, 2131297128, "field 'tvFloatvalText'");
    view = finder.findRequiredView(source, 2131296591, "field 'ivFloatvalDown'");
    target.ivFloatvalDown = finder.castView(view, 2131296591, "field 'ivFloatvalDown'");
    view = finder.findRequiredView(source, 2131296592, "field 'ivFloatvalUp'");
    target.ivFloatvalUp = finder.castView(view, 2131296592, "field 'ivFloatvalUp'");
    view = finder.findRequiredView(source, 2131296486, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131296486, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131296758, "field 'llTop'");
    target.llTop = finder.castView(view, 2131296758, "field 'llTop'");
    view = finder.findRequiredView(source, 2131296351, "field 'attributeList'");
    target.attributeList = finder.castView(view, 2131296351, "field 'attributeList'");
    view = finder.findRequiredView(source, 2131296934, "field 'rlViewone'");
    target.rlViewone = finder.castView(view, 2131296934, "field 'rlViewone'");
    view = finder.findRequiredView(source, 2131297200, "field 'tvReset'");
    target.tvReset = finder.castView(view, 2131297200, "field 'tvReset'");
    view = finder.findRequiredView(source, 2131297123, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, 2131297123, "field 'tvEnsure'");
    view = finder.findRequiredView(source, 2131296703, "field 'llButtom'");
    target.llButtom = finder.castView(view, 2131296703, "field 'llButtom'");
    // The fragment locks drawerLayout closed in initView and opens it onto navigationView from the
    // ivRight click, so both views must exist in the layout.
    view = finder.findRequiredView(source, 2131296793, "field 'navigationView'");
    target.navigationView = finder.castView(view, 2131296793, "field 'navigationView'");
    view = finder.findRequiredView(source, 2131296453, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, 2131296453, "field 'drawerLayout'");
    view = finder.findRequiredView(source, 2131297160, "field 'tvNoproduct'");
    target.tvNoproduct = finder.castView(view, 2131297160, "field 'tvNoproduct'");
    // etMinimum and etHighest are the price fields the fragment's ensure button reads and trims
    // into min_price and max_price.
    view = finder.findRequiredView(source, 2131296478, "field 'etMinimum'");
    target.etMinimum = finder.castView(view, 2131296478, "field 'etMinimum'");
    view = finder.findRequiredView(source, 2131296476, "field 'etHighest'");
    target.etHighest = finder.castView(view, 2131296476, "field 'etHighest'");
    view = finder.findRequiredView(source, 2131297096, "field 'tvCarttitle'");
    target.tvCarttitle = finder.castView(view, 2131297096, "field 'tvCarttitle'");
    view = finder.findRequiredView(source, 2131297094, "field 'tvCartname'");
    target.tvCartname = finder.castView(view, 2131297094, "field 'tvCartname'");
    view = finder.findRequiredView(source, 2131297105, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131297105, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131297131, "field 'tvGetcoupon'");
    target.tvGetcoupon = finder.castView(view, 2131297131, "field 'tvGetcoupon'");
    view = finder.findRequiredView(source, 2131297097, "field 'tvCarttitle1'");
    target.tvCarttitle1 = finder.castView(view, 2131297097, "field 'tvCarttitle1'");
    view = finder.findRequiredView(source, 2131297095, "field 'tvCartname1'");
    target.tvCartname1 = finder.castView(view, 2131297095, "field 'tvCartname1'");
    view = finder.findRequiredView(source, 2131297106, "field 'tvContent1'");
    target.tvContent1 = finder.castView(view, 2131297106, "field 'tvContent1'");
    view = finder.findRequiredView(source, 2131297132, "field 'tvGetcoupon1'");
    target.tvGetcoupon1 = finder.castView(view, 2131297132, "field 'tvGetcoupon1'");
    view = finder.findRequiredView(source, 2131296709, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, 2131296709, "field 'llCoupon'");
    view = finder.findRequiredView(source, 2131296710, "field 'llCoupon1'");
    target.llCoupon1 = finder.castView(view, 2131296710, "field 'llCoupon1'");
    // The fragment attaches its paging listener to nestScrollView, so this view must be bound
    // before initScrollView runs.
    view = finder.findRequiredView(source, 2131296795, "field 'nestScrollView'");
    target.nestScrollView = finder.castView(view, 2131296795, "field 'nestScrollView'");
    view = finder.findRequiredView(source, 2131296725, "field 'llNewDown'");
    target.llNewDown = finder.castView(view, 2131296725, "field 'llNewDown'");
    view = finder.findRequiredView(source, 2131296726, "field 'llNewUp'");
    target.llNewUp = finder.castView(view, 2131296726, "field 'llNewUp'");
    view = finder.findRequiredView(source, 2131296735, "field 'llPriceDown'");
    target.llPriceDown = finder.castView(view, 2131296735, "field 'llPriceDown'");
    view = finder.findRequiredView(source, 2131296736, "field 'llPriceUp'");
    target.llPriceUp = finder.castView(view, 2131296736, "field 'llPriceUp'");
    view = finder.findRequiredView(source, 2131296712, "field 'llFloatvalDown'");
    target.llFloatvalDown = finder.castView(view, 2131296712, "field 'llFloatvalDown'");
    view = finder.findRequiredView(source, 2131296713, "field 'llFloatvalUp'");
    target.llFloatvalUp = finder.castView(view, 2131296713, "field 'llFloatvalUp'");
  }

  /**
   * Nulls each field that bind set, in the same order, so the fragment no longer holds the views.
   * Any fragment code that reads these fields after this point gets null. A field added to bind
   * needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.ivRight = null;
    target.nrvProduct = null;
    target.tvSearch = null;
    target.slidebanner = null;
    target.nrvProductCategory = null;
    target.tvNew = null;
    target.tvNewText = null;
    target.ivNewDown = null;
    target.ivNewUp = null;
    target.tvPrice = null;
    target.tvPriceText = null;
    target.ivPriceDown = null;
    target.ivPriceUp = null;
    target.tvFloatval = null;
    target.tvFloatvalText = null;
    target.ivFloatvalDown = null;
    target.ivFloatvalUp = null;
    target.etSearch = null;
    target.llTop = null;
    target.attributeList = null;
    target.rlViewone = null;
    target.tvReset = null;
    target.tvEnsure = null;
    target.llButtom = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.tvNoproduct = null;
    target.etMinimum = null;
    target.etHighest = null;
    target.tvCarttitle = null;
    target.tvCartname = null;
    target.tvContent = null;
    target.tvGetcoupon = null;
    target.tvCarttitle1 = null;
    target.tvCartname1 = null;
    target.tvContent1 = null;
    target.tvGetcoupon1 = null;
    target.llCoupon = null;
    target.llCoupon1 = null;
    target.nestScrollView = null;
    target.llNewDown = null;
    target.llNewUp = null;
    target.llPriceDown = null;
    target.llPriceUp = null;
    target.llFloatvalDown = null;
    target.llFloatvalUp = null;
  }
}
