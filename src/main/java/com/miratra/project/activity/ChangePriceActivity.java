/*
 * Screen for setting prices on a list of items, either to reprice existing listings or to list
 * stock items for sale, and for submitting those prices to the trade/customer/editProductSale
 * endpoint. Callers launch it through one of the start methods, which pass a "from" tag and a
 * serializable list; initData picks the list type from that tag and feeds wrapped rows to a
 * ProductAdapter. For stock items, listeners registered on ProductAdapter derive buyer payment
 * from seller proceeds or the reverse, using a 1% fee clamped to 0.01..30. They keep the shared
 * totals allpaymoney, allgetmoney and allfare and the labels tvGetmoney and tvFare in step. A
 * merge toggle groups stock items by goods_id into newdata2 and mirrors each group's prices back
 * into list4, which is what gets submitted. A fee-free equity switch, shown only when
 * getUserInformation finds a live equity of type 1, replaces the fee with zero.
 */
package com.miratra.project.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.EditProductSaleModel;
import com.miratra.project.mvp.model.EventChangePriceCurrent;
import com.miratra.project.mvp.model.EventChangePriceCurrent2;
import com.miratra.project.mvp.model.FocusProductModel;
import com.miratra.project.mvp.model.StockListModel;
import com.miratra.project.mvp.model.TradeModel;
import com.miratra.project.mvp.model.UserInformationModel;
import com.miratra.project.views.NestRecycleview;
import com.google.gson.Gson;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class ChangePriceActivity extends BaseActivity {
    @Bind(R.id.iv_purchase_close)
    public ImageView ivPurchaseClose;
    @Bind(R.id.v_line)
    public View vLine;
    @Bind(R.id.nrl_change_list)
    public NestRecycleview nrlChangeList;
    @Bind(R.id.tv_changeprice)
    public TextView tvChangeprice;
    @Bind(R.id.v_view)
    public View vView;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.cb_trade)
    public CheckBox cbTrade;
    @Bind(R.id.ll_check)
    public RelativeLayout llCheck;
    @Bind(R.id.tv_getmoney)
    public TextView tvGetmoney;
    @Bind(R.id.tv_fare)
    public TextView tvFare;
    @Bind(R.id.ll_getmoney)
    public LinearLayout llGetmoney;
    @Bind(R.id.cb_same)
    public CheckBox cbSame;
    @Bind(R.id.iv_detail)
    public ImageView ivDetail;
    @Bind(R.id.tv_onekeyprice)
    public TextView tvOnekeyprice;
    @Bind(R.id.ll_onekeylayout)
    public LinearLayout llOnekeylayout;
    /**
     * Only one of list2, list3 and list4 is set, matching the "from" tag read in initData; the
     * other two stay null.
     */
    public List<TradeModel.DataBean.ListBean> list2;
    public List<FocusProductModel.DataBean.ListBean> list3;
    public ProductAdapter productAdapter;
    /**
     * Sent as game_id with every submit and never changed in the shown code.
     */
    public int game_id = 730;
    /**
     * Sent as the is_free_trade form value on stock submits only. The cbTrade listener sets it to
     * "1" while the fee-free switch is checked and "0" otherwise.
     */
    public String is_free_trade = "0";
    public String from;
    /**
     * Running totals across all rows: allpaymoney sums buyer payment times num, allgetmoney sums
     * seller proceeds times num, and allfare is their difference. Each handler resets the totals
     * it recomputes before summing.
     */
    public double allgetmoney;
    public double allfare;
    /**
     * True while the fee-free switch is checked. In that state proceeds equal payment, tvGetmoney
     * shows allpaymoney, and tvFare shows a fixed zero-fee label instead of allfare.
     */
    public boolean haveequity;
    public PopupWindow detailPopup;
    public double allpaymoney;
    /**
     * Merge mode flag toggled by cbSame. When true, the adapter shows newdata2 and the listeners
     * index positions into newdata2; when false, positions index into list4.
     */
    public boolean same;
    /**
     * Merged rows, one per distinct goods_id, deep-copied from newdata so that their num (group
     * size) survives when list4 items are reset to num 1.
     */
    public List<StockListModel.DataBean.ListBean> newdata2;
    /**
     * Intermediate merged list holding the first list4 item for each goods_id. Its elements are
     * the same objects as in list4.
     */
    public List<StockListModel.DataBean.ListBean> newdata;
    /**
     * Stock items in submit order. Every item in a goods_id group receives the group's prices so
     * that each product_id is sent with a price.
     */
    public List<StockListModel.DataBean.ListBean> list4;
    public int equity_type;
    public boolean havechange;
    public TextView callsephone, tv_label;

    /**
     * The three launchers differ only in the list's element type. Each list is cast to
     * Serializable for the intent, so its runtime class and elements must be serializable or the
     * extra cannot be delivered.
     */
    public static void startWithTradeList(Context context, String from, List<TradeModel.DataBean.ListBean> list) {
        Intent starter = new Intent(context, ChangePriceActivity.class);
        starter.putExtra("from", from);
        starter.putExtra("list", (Serializable) list);
        context.startActivity(starter);
    }

    public static void startWithFocusList(Context context, String from, List<FocusProductModel.DataBean.ListBean> list) {
        Intent starter = new Intent(context, ChangePriceActivity.class);
        starter.putExtra("from", from);
        starter.putExtra("list", (Serializable) list);
        context.startActivity(starter);
    }

    public static void startWithStockList(Context context, String from, List<StockListModel.DataBean.ListBean> list) {
        Intent starter = new Intent(context, ChangePriceActivity.class);
        starter.putExtra("from", from);
        starter.putExtra("list", (Serializable) list);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_changeprice;
    }

    @Override
    public void initView() {
        // The popup and its ivDetail icon are set up first, so the ivDetail click handler
        // registered in initDisable always has a detailPopup to show.
        initPopup();
        nrlChangeList.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));

        // The adapter starts empty; initData fills it later with setNewData, so initView must run
        // before initData.
        productAdapter = new ProductAdapter(ChangePriceActivity.this, new ArrayList<BaseEntity>());

        // The adapter reports a boolean through this static hook, and vView is shown for true and
        // hidden for false.
        ProductAdapter.setChangeViewListener(value -> {
            if (value) {
                vView.setVisibility(View.VISIBLE);
            } else {
                vView.setVisibility(View.GONE);
            }
        });
        // 根据卖家到手价反推买家支付价
        ProductAdapter.setPriceInputListener((position, tvGetPrice) -> {
            // All three totals are cleared at the start of every callback. A call that only resets
            // havechange therefore leaves them at zero, and the labels below show 0 for that call.
            allgetmoney = 0;
            allpaymoney = 0;
            allfare = 0;
            // Only stock rows are handled here, so position is read against newdata2 in merge mode
            // and against list4 otherwise.
            if (same) {
                // havechange alternates per row: a call that recomputes sets it to true, and the
                // next call for that row only sets it back to false and skips the computation.
                if (!newdata2.get(position).isHavechange()) {
                    // Inverse of the 1% fee: for proceeds of 99, payment is 99 / 0.99 = 100 before
                    // CommonUtil.roundPrice. With the fee-free switch on, payment simply equals
                    // proceeds.
                    double getprice = Float.parseFloat(newdata2.get(position).getEtgetprice());

                    if (haveequity) {
                        newdata2.get(position).setEtprice(newdata2.get(position).getEtgetprice());
                    } else {
                        newdata2.get(position).setEtprice(CommonUtil.roundPrice((getprice / 0.99)) + "");

                    }
                    newdata2.get(position).setHavechange(true);
                    if (haveequity) {
                        tvGetPrice.setText(newdata2.get(position).getEtgetprice());
                    } else {
                        tvGetPrice.setText(CommonUtil.roundPrice((getprice / 0.99)) + "");
                    }
                    // Rows whose payment is still null are skipped, so unpriced rows add nothing
                    // to either total. Each row counts num times, which is the group size for
                    // merged rows.
                    for (StockListModel.DataBean.ListBean datas : newdata2) {
                        if (datas.getEtprice() != null) {
                            allpaymoney = allpaymoney + Float.valueOf(datas.getEtprice()) * (datas.getNum());
                            allgetmoney = allgetmoney + Float.valueOf(datas.getEtgetprice()) * (datas.getNum());
                        }
                    }
                    // Fee total as the difference of the two sums. For example, rows paying 100
                    // twice and 50 once, with proceeds 99 and 49.5, give 250 - 247.5 = 2.5.
                    allfare = (allpaymoney - allgetmoney);

                } else {
                    // Second call in the alternation: nothing is recomputed for this row.
                    newdata2.get(position).setHavechange(false);
                }
                // 将合并后的价格同步到 list4
                for (StockListModel.DataBean.ListBean datas : list4) {
                    // Matching is by goods_id, so every ungrouped item of the group receives the
                    // merged row's payment and proceeds. This runs even on the resetting call.
                    if (datas.getGoods_id().equals(newdata2.get(position).getGoods_id())) {
                        datas.setEtprice(newdata2.get(position).getEtprice());
                        datas.setEtgetprice(newdata2.get(position).getEtgetprice());
                    }
                }

            } else {
                // Ungrouped path: the same derivation applied to the list4 row at this position,
                // with no syncing step needed.
                if (!list4.get(position).isHavechange()) {
                    double getprice = Float.parseFloat(list4.get(position).getEtgetprice());

                    if (haveequity) {
                        list4.get(position).setEtprice(list4.get(position).getEtgetprice());
                    } else {
                        list4.get(position).setEtprice(CommonUtil.roundPrice((getprice / 0.99)) + "");

                    }
                    list4.get(position).setHavechange(true);

                    if (haveequity) {
                        tvGetPrice.setText(list4.get(position).getEtgetprice());
                    } else {
                        tvGetPrice.setText(CommonUtil.roundPrice((getprice / 0.99)) + "");
                    }
                    for (StockListModel.DataBean.ListBean datas : list4) {
                        if (datas.getEtprice() != null) {
                            allpaymoney = allpaymoney + Float.valueOf(datas.getEtprice()) * (datas.getNum());
                            allgetmoney = allgetmoney + Float.valueOf(datas.getEtgetprice()) * (datas.getNum());
                        }
                    }
                    allfare = (allpaymoney - allgetmoney);
                } else {
                    list4.get(position).setHavechange(false);
                }
            }

            // The summary labels are refreshed after every callback, including the resetting call
            // in the havechange alternation.
            if (haveequity) {
                tvGetmoney.setText(CommonUtil.roundPrice(allpaymoney) + "");
                tvFare.setText("(已扣除¥ 0手续费)");

            } else {
                tvGetmoney.setText(CommonUtil.roundPrice(allgetmoney) + "");
                tvFare.setText(CommonUtil.roundPrice(allfare) + "");
            }
        });


        // 根据买家支付价计算卖家到手价
        ProductAdapter.setEditTextListener(new ProductAdapter.EditTextListener() {
            @Override
            public void onEditTextChanged(int position, EditText textView) {
                allgetmoney = 0;
                allpaymoney = 0;
                allfare = 0;
                if (same) {
                    if (!newdata2.get(position).isHavechange()) {
                        double lastprice = Float.parseFloat(newdata2.get(position).getEtprice());
                        // 手续费为售价的 1%，限制在 0.01 ~ 30 之间
                        double expend = lastprice * 0.01;
                        // The fee is clamped to 0.01..30 before rounding. Payment 50 gives fee 0.5
                        // and proceeds 49.5; payment 5000 gives fee 50, capped to 30, so proceeds
                        // are 4970; payment 0.5 gives fee 0.005, raised to 0.01, so proceeds are
                        // 0.49.
                        if (expend > 30) {
                            expend = 30;
                        }
                        if (expend < 0.01) {
                            expend = 0.01;
                        }
                        expend = CommonUtil.roundPrice(expend);
                        // With the fee-free switch on, proceeds are copied from payment and the
                        // fee computed above is unused.
                        if (haveequity) {
                            newdata2.get(position).setEtgetprice(newdata2.get(position).getEtprice());
                        } else {
                            newdata2.get(position).setEtgetprice(CommonUtil.roundPrice((lastprice - expend)) + "");

                        }
                        newdata2.get(position).setHavechange(true);
                        if (haveequity) {
                            textView.setText(newdata2.get(position).getEtprice());
                        } else {
                            textView.setText(CommonUtil.roundPrice((lastprice - expend)) + "");
                        }
                        for (StockListModel.DataBean.ListBean datas : newdata2) {
                            if (datas.getEtprice() != null) {
                                allpaymoney = allpaymoney + Float.valueOf(datas.getEtprice()) * (datas.getNum());
                                allgetmoney = allgetmoney + Float.valueOf(datas.getEtgetprice()) * (datas.getNum());
                            }
                        }
                        allfare = (allpaymoney - allgetmoney);

                    } else {
                        newdata2.get(position).setHavechange(false);
                    }
                    // 将合并后的价格同步到 list4
                    for (StockListModel.DataBean.ListBean datas : list4) {
                        // Pushes the merged row's new prices to every list4 item sharing its
                        // goods_id, because list4 is what the submit handler reads.
                        if (datas.getGoods_id().equals(newdata2.get(position).getGoods_id())) {
                            datas.setEtprice(newdata2.get(position).getEtprice());
                            datas.setEtgetprice(newdata2.get(position).getEtgetprice());
                        }
                    }

                } else {
                    // Ungrouped path: the fee and proceeds are computed the same way on the list4
                    // row at this position.
                    if (!list4.get(position).isHavechange()) {
                        double lastprice = Float.parseFloat(list4.get(position).getEtprice());
                        double expend = lastprice * 0.01;
                        if (expend > 30) {
                            expend = 30;
                        }
                        if (expend < 0.01) {
                            expend = 0.01;
                        }
                        expend = CommonUtil.roundPrice(expend);
                        if (haveequity) {
                            list4.get(position).setEtgetprice(list4.get(position).getEtprice());
                        } else {
                            list4.get(position).setEtgetprice(CommonUtil.roundPrice((lastprice - expend)) + "");

                        }
                        list4.get(position).setHavechange(true);

                        if (haveequity) {
                            textView.setText(list4.get(position).getEtprice());
                        } else {
                            textView.setText(CommonUtil.roundPrice((lastprice - expend)) + "");
                        }
                        for (StockListModel.DataBean.ListBean datas : list4) {
                            if (datas.getEtprice() != null) {
                                allpaymoney = allpaymoney + Float.valueOf(datas.getEtprice()) * (datas.getNum());
                                allgetmoney = allgetmoney + Float.valueOf(datas.getEtgetprice()) * (datas.getNum());
                            }
                        }
                        allfare = (allpaymoney - allgetmoney);
                    } else {
                        list4.get(position).setHavechange(false);
                    }
                }
                // In fee-free mode the proceeds label shows allpaymoney, which equals allgetmoney
                // there because each row's proceeds were copied from payment.
                if (haveequity) {
                    tvGetmoney.setText(CommonUtil.roundPrice(allpaymoney) + "");
                    tvFare.setText("(已扣除¥ 0手续费)");

                } else {
                    tvGetmoney.setText(CommonUtil.roundPrice(allgetmoney) + "");
                    tvFare.setText(CommonUtil.roundPrice(allfare) + "");
                }
            }
        });
        // The adapter is attached after the static listeners are registered, so the listeners are
        // in place before any row is bound.
        nrlChangeList.setAdapter(productAdapter);

        // 免手续费权益开关
        cbTrade.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only proceeds and fee totals are cleared here; allpaymoney keeps its last value from
            // another handler.
            allgetmoney = 0;
            allfare = 0;
            // Checking the switch copies each row's payment into its proceeds, removing the fee.
            // Rows with no payment end up with null proceeds and are skipped in the sum.
            if (isChecked) {
                if (same) {
                    for (StockListModel.DataBean.ListBean datas : newdata2) {
                        datas.setEtgetprice(datas.getEtprice());
                        if (datas.getEtgetprice() != null) {
                            allgetmoney = allgetmoney + Float.valueOf(datas.getEtgetprice()) * (datas.getNum());
                        }

                    }
                } else {
                    for (StockListModel.DataBean.ListBean datas : list4) {
                        datas.setEtgetprice(datas.getEtprice());
                        if (datas.getEtgetprice() != null) {
                            allgetmoney = allgetmoney + Float.valueOf(datas.getEtgetprice());
                        }

                    }
                }
                // The equity flags are set after the rows are rewritten, and notifyDataSetChanged
                // then redraws every row with the new proceeds.
                haveequity = true;
                is_free_trade = "1";
                tvFare.setText("(已扣除¥ 0手续费)");
                tvGetmoney.setText(CommonUtil.roundPrice(allgetmoney) + "");
                productAdapter.notifyDataSetChanged();

            } else {
                // Unchecking the switch rebuilds proceeds from payment with the clamped 1% fee,
                // skipping rows that have no payment yet.
                if (same) {
                    for (StockListModel.DataBean.ListBean datas : newdata2) {
                        if (datas.getEtprice() == null) {
                            continue;
                        }
                        // Example: payment 20 gives fee 0.2, so proceeds are 19.8, and allfare
                        // grows by 0.2 times num.
                        double expend = Float.valueOf(datas.getEtprice()) * 0.01;
                        if (expend > 30) {
                            expend = 30;
                        }
                        if (expend < 0.01) {
                            expend = 0.01;
                        }
                        expend = CommonUtil.roundPrice(expend);
                        datas.setEtgetprice(CommonUtil.roundPrice((Float.valueOf(datas.getEtprice()) - expend)) + "");
                        allgetmoney = allgetmoney + Float.valueOf(datas.getEtgetprice()) * (datas.getNum());
                        allfare = allfare + (expend * (datas.getNum()));
                    }
                } else {
                    for (StockListModel.DataBean.ListBean datas : list4) {
                        if (datas.getEtprice() == null) {
                            continue;
                        }
                        double expend = Float.valueOf(datas.getEtprice()) * 0.01;
                        if (expend > 30) {
                            expend = 30;
                        }
                        if (expend < 0.01) {
                            expend = 0.01;
                        }
                        expend = CommonUtil.roundPrice(expend);
                        datas.setEtgetprice(CommonUtil.roundPrice((Float.valueOf(datas.getEtprice()) - expend)) + "");
                        allgetmoney = allgetmoney + Float.valueOf(datas.getEtgetprice());
                        allfare = allfare + expend;
                    }
                }
                // Back to fee mode, so the next submit sends is_free_trade "0".
                haveequity = false;
                is_free_trade = "0";
                tvFare.setText(CommonUtil.roundPrice(allfare) + "");
                tvGetmoney.setText(CommonUtil.roundPrice(allgetmoney) + "");
                productAdapter.notifyDataSetChanged();

            }
        });
    }


    // 通过序列化对列表做深拷贝
    @SuppressWarnings("unchecked")
    public <E> List<E> deepCopy(List<E> src) {
        // Round-trips the list through Java serialization in memory, so the result shares no
        // element objects with src. Every element must be Serializable.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            // The cast is unchecked; it holds because the object just written was a List<E>.
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public void initData() {
        // The "from" extra must be present, because equals is called on it directly. Tags other
        // than the three handled ones leave the adapter empty.
        super.initData();

        // The tag also decides later which list the submit handler reads and which event is posted
        // after a successful submit.
        from = getIntent().getStringExtra("from");
        if (from.equals("TradeFragment")) {
            list2 = (List<TradeModel.DataBean.ListBean>) getIntent().getSerializableExtra("list");
            List<BaseEntity> productBeanList = ProcessTradeListData(list2);
            productAdapter.setNewData(productBeanList);

        } else if (from.equals("FocusProductActivity")) {
            list3 = (List<FocusProductModel.DataBean.ListBean>) getIntent().getSerializableExtra("list");
            List<BaseEntity> productBeanList = ProcessFocusListData(list3);

            productAdapter.setNewData(productBeanList);

        } else if (from.equals("StockFragment")) {
            // The stock path alone replaces the title and button text, shows the proceeds summary
            // and the one-key pricing row, and asks the server whether the fee-free switch may be
            // shown.
            tvTitle.setText("");
            tvChangeprice.setText("");
            // Rows start ungrouped, since same is false until cbSame is clicked.
            list4 = (List<StockListModel.DataBean.ListBean>) getIntent().getSerializableExtra("list");
            List<BaseEntity> productBeanList = ProcessChangePriceListDatas(list4);
            productAdapter.setNewData(productBeanList);
            llGetmoney.setVisibility(View.VISIBLE);
            llOnekeylayout.setVisibility(View.VISIBLE);
            getUserInformation();
        }
    }

    @Override
    public void initDisable() {
        // Each click stream is throttled so that only the first click in any one-second window is
        // acted on. All subscriptions are handed to addDisposable.
        addDisposable(
                RxView.clicks(ivPurchaseClose)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            finish();
                        }),

                // 一键定价：按市场价下调后计算支付价与到手价
                RxView.clicks(tvOnekeyprice)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // One-key pricing rewrites every row from its market_price, using
                            // newdata2 in merge mode and list4 otherwise. The other listeners
                            // reach list4 through syncing instead.
                            if (same) {
                                for (StockListModel.DataBean.ListBean bean : newdata2) {
                                    // The price is cut by a step that depends on the market price:
                                    // 0.01 below 10, 0.1 from 10 to 100 inclusive, and 0.5 above
                                    // 100. Market 8 gives payment 7.99 and fee 0.0799, raised to
                                    // no floor; market 50 gives payment 49.9 and fee 0.499.
                                    if (bean.getMarket_price() < 10) {
                                        bean.setEtprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.01)) + "");
                                        double expend = CommonUtil.roundPrice((bean.getMarket_price() - 0.01)) * 0.01;
                                        if (expend < 0.01) {
                                            expend = 0.01;
                                        }
                                        if (expend > 30) {
                                            expend = 30;
                                        }
                                        bean.setEtgetprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.01 - expend)) + "");
                                    } else if (bean.getMarket_price() >= 10 && (bean.getMarket_price() <= 100)) {
                                        bean.setEtprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.1)) + "");
                                        double expend = CommonUtil.roundPrice((bean.getMarket_price() - 0.1)) * 0.01;
                                        if (expend < 0.01) {
                                            expend = 0.01;
                                        }
                                        if (expend > 30) {
                                            expend = 30;
                                        }
                                        bean.setEtgetprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.1 - expend)) + "");
                                    } else if (bean.getMarket_price() > 100) {
                                        bean.setEtprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.5)) + "");
                                        double expend = CommonUtil.roundPrice((bean.getMarket_price() - 0.5)) * 0.01;
                                        if (expend < 0.01) {
                                            expend = 0.01;
                                        }
                                        if (expend > 30) {
                                            expend = 30;
                                        }
                                        bean.setEtgetprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.5 - expend)) + "");
                                    }
                                    // The list4 sync sits inside the row loop, so each group is
                                    // mirrored as soon as its merged row is priced.
                                    for (StockListModel.DataBean.ListBean datas : list4) {
                                        if (datas.getGoods_id().equals(bean.getGoods_id())) {
                                            datas.setEtprice(bean.getEtprice());
                                            datas.setEtgetprice(bean.getEtgetprice());
                                        }
                                    }
                                }
                                // Totals are rebuilt from scratch over the merged rows, counting
                                // each row num times, after every row has been priced.
                                allgetmoney = 0;
                                allpaymoney = 0;
                                allfare = 0;
                                for (StockListModel.DataBean.ListBean datas : newdata2) {
                                    if (datas.getEtgetprice() != null) {
                                        allgetmoney = allgetmoney + (Float.valueOf(datas.getEtgetprice()) * (datas.getNum()));
                                        allpaymoney = allpaymoney + (Float.valueOf(datas.getEtprice()) * datas.getNum());
                                    }
                                }
                                allfare = allpaymoney - allgetmoney;
                                if (haveequity) {
                                    tvGetmoney.setText(CommonUtil.roundPrice(allpaymoney) + "");
                                    tvFare.setText("(已扣除¥ 0手续费)");

                                } else {
                                    tvGetmoney.setText(CommonUtil.roundPrice(allgetmoney) + "");
                                    tvFare.setText(CommonUtil.roundPrice(allfare) + "");
                                }
                                productAdapter.notifyDataSetChanged();

                            } else {
                                // Ungrouped path: the same pricing applied directly to list4,
                                // followed by the same total rebuild.
                                for (StockListModel.DataBean.ListBean bean : list4) {
                                    if (bean.getMarket_price() < 10) {
                                        bean.setEtprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.01)) + "");
                                        double expend = CommonUtil.roundPrice((bean.getMarket_price() - 0.01)) * 0.01;
                                        if (expend < 0.01) {
                                            expend = 0.01;
                                        }
                                        if (expend > 30) {
                                            expend = 30;
                                        }
                                        bean.setEtgetprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.01 - expend)) + "");
                                    } else if (bean.getMarket_price() >= 10 && (bean.getMarket_price() <= 100)) {
                                        bean.setEtprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.1)) + "");
                                        double expend = CommonUtil.roundPrice((bean.getMarket_price() - 0.1)) * 0.01;
                                        if (expend < 0.01) {
                                            expend = 0.01;
                                        }
                                        if (expend > 30) {
                                            expend = 30;
                                        }
                                        bean.setEtgetprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.1 - expend)) + "");
                                    } else if (bean.getMarket_price() > 100) {
                                        bean.setEtprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.5)) + "");
                                        double expend = CommonUtil.roundPrice((bean.getMarket_price() - 0.5)) * 0.01;
                                        if (expend < 0.01) {
                                            expend = 0.01;
                                        }
                                        if (expend > 30) {
                                            expend = 30;
                                        }
                                        bean.setEtgetprice(CommonUtil.roundPrice((bean.getMarket_price() - 0.5 - expend)) + "");
                                    }
                                }
                                allgetmoney = 0;
                                allpaymoney = 0;
                                allfare = 0;
                                for (StockListModel.DataBean.ListBean datas : list4) {
                                    if (datas.getEtgetprice() != null) {
                                        allgetmoney = allgetmoney + (Float.valueOf(datas.getEtgetprice()) * (datas.getNum()));
                                        allpaymoney = allpaymoney + (Float.valueOf(datas.getEtprice()) * datas.getNum());
                                    }
                                }
                                allfare = allpaymoney - allgetmoney;
                                if (haveequity) {
                                    tvGetmoney.setText(CommonUtil.roundPrice(allpaymoney) + "");
                                    tvFare.setText("(已扣除¥ 0手续费)");

                                } else {
                                    tvGetmoney.setText(CommonUtil.roundPrice(allgetmoney) + "");
                                    tvFare.setText(CommonUtil.roundPrice(allfare) + "");
                                }
                                productAdapter.notifyDataSetChanged();

                            }
                        }),

                RxView.clicks(ivDetail)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Shows the detail popup centered over the whole window and dims the
                            // background. The popup's own close control restores the alpha to 1.0.
                            detailPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                            CommonUtil.setBackgroundAlpha(0.5f, ChangePriceActivity.this);
                        }),


                // 合并相同饰品：按 goods_id 分组并统计数量
                RxView.clicks(cbSame)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Turning merge off switches the adapter back to list4, which already
                            // carries the merged prices synced through goods_id.
                            if (same) {
                                same = false;
                                List<BaseEntity> productBeanList = ProcessChangePriceListDatas(list4);

                                productAdapter.setNewData(productBeanList);
                            } else {
                                same = true;
                                // Turning merge on rebuilds list4 from the launch intent rather
                                // than from its current contents, and then fills it with prices
                                // from the fresh merged copies.
                                list4 = (List<StockListModel.DataBean.ListBean>) getIntent().getSerializableExtra("list");
                                List<String> idlist = new ArrayList<>();
                                for (StockListModel.DataBean.ListBean bean : list4) {
                                    idlist.add(bean.getGoods_id());
                                }
                                // Distinct ids come from a HashSet, so the merged rows follow the
                                // set's iteration order, not the original list order.
                                HashSet hs = new HashSet(idlist);
                                Iterator it = hs.iterator();
                                List<String> idlistnew = new ArrayList<>();
                                while (it.hasNext()) {
                                    idlistnew.add((String) it.next());
                                }
                                // Counts each distinct id, for example ids [A, B, A] give counts 2
                                // for A and 1 for B.
                                List<Integer> idlistnum = new ArrayList<>();
                                for (String id : idlistnew) {
                                    int num = 0;
                                    for (StockListModel.DataBean.ListBean bean : list4) {
                                        if (id.equals(bean.getGoods_id())) {
                                            num++;
                                        }
                                    }
                                    idlistnum.add(num);
                                }
                                newdata = new ArrayList<>();

                                // For each distinct id, only the first list4 item with that id is
                                // kept, with its num set to the group size; the flag stops later
                                // matches from being added.
                                for (int i = 0; i < idlistnew.size(); i++) {
                                    boolean flag = true;
                                    for (StockListModel.DataBean.ListBean datas : list4) {
                                        if (idlistnew.get(i).equals(datas.getGoods_id()) && flag) {
                                            datas.setNum(idlistnum.get(i));
                                            newdata.add(datas);
                                            flag = false;
                                        }
                                    }
                                }

                                // The copy must be made before the next loop sets num back to 1.
                                // newdata holds the same objects as list4, so without the copy the
                                // merged rows would lose their counts.
                                newdata2 = deepCopy(newdata);

                                // Index i in newdata2 matches idlistnew because newdata was built
                                // in that same order. Every list4 item takes its group's prices
                                // and a num of 1.
                                for (int i = 0; i < idlistnew.size(); i++) {
                                    for (StockListModel.DataBean.ListBean datas : list4) {
                                        if (idlistnew.get(i).equals(datas.getGoods_id())) {
                                            datas.setEtprice(newdata2.get(i).getEtprice());
                                            datas.setEtgetprice(newdata2.get(i).getEtgetprice());
                                            datas.setNum(1);
                                        }
                                    }
                                }

                                // Totals are recomputed over the merged rows; for example, a group
                                // of 2 priced at 100 with proceeds 99 adds 200 to allpaymoney and
                                // 198 to allgetmoney.
                                allgetmoney = 0;
                                allpaymoney = 0;
                                allfare = 0;
                                for (StockListModel.DataBean.ListBean datas : newdata2) {
                                    if (datas.getEtgetprice() != null) {
                                        allgetmoney = allgetmoney + (Float.valueOf(datas.getEtgetprice()) * (datas.getNum()));
                                        allpaymoney = allpaymoney + (Float.valueOf(datas.getEtprice()) * datas.getNum());
                                    }
                                }
                                allfare = allpaymoney - allgetmoney;
                                if (haveequity) {
                                    tvGetmoney.setText(CommonUtil.roundPrice(allpaymoney) + "");
                                    tvFare.setText("(已扣除¥ 0手续费)");

                                } else {
                                    tvGetmoney.setText(CommonUtil.roundPrice(allgetmoney) + "");
                                    tvFare.setText(CommonUtil.roundPrice(allfare) + "");
                                }
                                // The adapter shows the merged copies, so later edits land in
                                // newdata2 and are synced to list4 by goods_id.
                                productAdapter.setNewData(ProcessChangePriceListDatas(newdata2));


                            }
                        }),

                RxView.clicks(tvChangeprice)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(
                                o -> {
                                    // Builds comma-joined product_ids and prices from the list
                                    // that matches the "from" tag, then drops the trailing comma.
                                    // For example, ids 11 and 12 give "11,12," and then "11,12".
                                    String product_ids = "";
                                    String prices = "";
                                    // Turns false when any item has no price. The joined string
                                    // would then contain "null", so the request is not sent and a
                                    // toast is shown instead.
                                    boolean flag = true;
                                    if (from.equals("TradeFragment")) {
                                        for (TradeModel.DataBean.ListBean bean : list2) {
                                            product_ids = product_ids + bean.getProduct_id() + ",";
                                            prices = prices + bean.getEtprice() + ",";
                                            if (bean.getEtprice() == null) {
                                                flag = false;
                                            }
                                        }
                                        if (flag) {
                                            // Repricing paths call the method without the optional
                                            // argument, so is_free_trade goes out as null.
                                            Edit_Product_Sale(game_id, product_ids.substring(0, product_ids.length() - 1), prices.substring(0, prices.length() - 1));
                                        } else {

                                            ToastUtils.show("");

                                        }
                                    } else if (from.equals("FocusProductActivity")) {
                                        for (FocusProductModel.DataBean.ListBean bean : list3) {
                                            product_ids = product_ids + bean.getProduct_id() + ",";
                                            prices = prices + bean.getEtprice() + ",";
                                            if (bean.getEtprice() == null) {
                                                flag = false;
                                            }
                                        }
                                        if (flag) {
                                            Edit_Product_Sale(game_id, product_ids.substring(0, product_ids.length() - 1), prices.substring(0, prices.length() - 1));
                                        } else {

                                            ToastUtils.show("");

                                        }
                                    } else if (from.equals("StockFragment")) {
                                        // Stock items are read from list4 even in merge mode, so a
                                        // price set on a merged row only reaches the request
                                        // through the goods_id sync.
                                        for (StockListModel.DataBean.ListBean bean : list4) {
                                            product_ids = product_ids + bean.getProduct_id() + ",";
                                            prices = prices + bean.getEtprice() + ",";
                                            if (bean.getEtprice() == null) {
                                                flag = false;
                                            }
                                        }
                                        if (flag) {
                                            // Stock submits also send the current fee-free flag.
                                            Edit_Product_Sale(game_id, product_ids.substring(0, product_ids.length() - 1), prices.substring(0, prices.length() - 1), is_free_trade);
                                        } else {

                                            // Shown when any stock item is still missing a buyer
                                            // payment.
                                            ToastUtils.show("请填写完所有上架产品的买家支付金额再上架");

                                        }
                                    }
                                }
                        )


        );
    }

    private void initPopup() {
        // Loads the detail icon drawable into ivDetail through Glide, with rounded-corner and
        // circle-crop transforms applied.
        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.change_icon))
                .apply(new RequestOptions().transform(new Transformation[]{new RoundedCorners(12)}))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivDetail);

        // The popup content is inflated with no parent, so its size comes from the WRAP_CONTENT
        // values set on the popup below.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_changeeditdetail, null);
        callsephone = view.findViewById(R.id.tv_call_phone);
        tv_label = view.findViewById(R.id.tv_label);
        detailPopup = new PopupWindow(view);
        detailPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        detailPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not dismiss the popup, so its close control is the only way out that
        // restores the background alpha.
        detailPopup.setOutsideTouchable(false);
        // Dismisses the popup and undoes the 0.5 dimming applied when ivDetail is clicked.
        callsephone.setOnClickListener(v -> {
            detailPopup.dismiss();
            CommonUtil.setBackgroundAlpha(1.0f, ChangePriceActivity.this);
        });
    }

    /**
     * Wraps each item in a BaseEntity with type 15 for the adapter. The Focus and stock variants
     * below do the same with 25 and 28.
     */
    public List<BaseEntity> ProcessTradeListData(List<TradeModel.DataBean.ListBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (TradeModel.DataBean.ListBean sampleList : list) {
            baseMultiItemEntities.add(new BaseEntity(15, sampleList));
        }
        return baseMultiItemEntities;
    }

    public List<BaseEntity> ProcessFocusListData(List<FocusProductModel.DataBean.ListBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (FocusProductModel.DataBean.ListBean listBean : list) {
            baseMultiItemEntities.add(new BaseEntity(25, listBean));
        }
        return baseMultiItemEntities;
    }

    public List<BaseEntity> ProcessChangePriceListDatas(List<StockListModel.DataBean.ListBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (StockListModel.DataBean.ListBean datas : list) {
            baseMultiItemEntities.add(new BaseEntity(28, datas));
        }
        return baseMultiItemEntities;

    }

    /**
     * The varargs parameter acts as an optional argument: only the first value is used, and none
     * means null.
     */
    public void Edit_Product_Sale(final int game_id, final String product_ids, final String prices, final String... is_free_trade) {
        String is_free_tradenew;
        // An empty varargs array gives null for is_free_trade; extra values beyond the first are
        // ignored.
        if (is_free_trade.length == 0) {
            is_free_tradenew = null;
        } else {
            is_free_tradenew = is_free_trade[0];
        }
        // Posts a form with the stored cookie as a header and the stored token as a field,
        // alongside the game, the comma-joined product ids and prices, and the fee-free flag.
        RxHttpFormParam param = RxHttp.postForm("trade/customer/editProductSale");
        param.addHeader("cookie", PreferenceStore.getString("cookie"));
        param.add("token", PreferenceStore.getString("token"));
        param.add("game_id", game_id);
        param.add("product_ids", product_ids);
        param.add("prices", prices);
        param.add("is_free_trade", is_free_tradenew);
        // RxLife ties the subscription to this activity's lifecycle, so a response arriving after
        // the screen is gone is not delivered.
        param.asObject(EditProductSaleModel.class)
                .as(RxLife.as(this))
                .subscribe(editProductSaleModel -> {
                    // Code 200 means success. The stock path shows a listing message and posts
                    // EventChangePriceCurrent2, while the repricing paths show a price-change
                    // message and post EventChangePriceCurrent for listeners elsewhere.
                    if (editProductSaleModel.getCode() == 200) {
                        if (from.equals("StockFragment")) {
                            ToastUtils.show("饰品上架成功");

                            EventBus.getDefault().post(new EventChangePriceCurrent2());
                        } else {

                            ToastUtils.show("饰品改价成功");

                            EventBus.getDefault().post(new EventChangePriceCurrent());
                        }
                        // The screen closes only after a successful submit; on failure it stays
                        // open with the prices intact.
                        finish();
                    } else {

                        // Non-200 responses show the server's message.
                        ToastUtils.show(editProductSaleModel.getMsg());

                    }
                }, (OnError) ChangePriceActivity::onEditProductSaleError);
    }

    /**
     * Transport and parsing errors all map to one network-error toast, read from the application
     * context so the static reference works without this activity.
     */
    public static void onEditProductSaleError(ErrorInfo throwable) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }


    /**
     * Runs only on the stock path. Any live fee-free equity in the reply makes cbTrade visible;
     * otherwise it keeps its layout visibility.
     */
    public void getUserInformation() {
        RxHttp request = RxHttp.postForm("trade/customer/user_info");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        RxHttpFormParam param = (RxHttpFormParam) request;
        param.add("token", (Object) PreferenceStore.getString("token"));
        ((ObservableLife<UserInformationModel>) param.asObject(UserInformationModel.class)
                .as(RxLife.as(this)))
                .subscribe((Consumer<UserInformationModel>) userInformationModel -> {
                    if (userInformationModel.getCode() == 200) {
                        // data arrives as a JSON string and is parsed into DataBean, whose
                        // user_info field is passed through CommonUtil.decode before being parsed
                        // into UserInfoBean.
                        UserInformationModel.DataBean dataBean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                        String info = CommonUtil.decode(dataBean.getUser_info(), "");
                        UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(info, UserInformationModel.DataBean.UserInfoBean.class);
                        Log.d("", userInfoBean.toString());
                        // 存在未过期的免手续费权益时显示开关
                        if (userInfoBean.getCustomer_equity() != null) {
                            for (UserInformationModel.DataBean.UserInfoBean.CustomerEquityBean bean : userInfoBean.getCustomer_equity()) {
                                // An equity counts when its type is 1 and its expire_time,
                                // compared in whole seconds since the epoch, is still in the
                                // future.
                                if ((bean.getEquity_type()) == 1 && (bean.getExpire_time() > (System.currentTimeMillis() / 1000))) {
                                    // Only the last matching equity's type is kept; visibility is
                                    // set once any equity matches.
                                    equity_type = bean.getEquity_type();
                                    cbTrade.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                }, (OnError) ChangePriceActivity::onUserInformationError);
    }

    /**
     * Same single network-error toast as the submit error handler.
     */
    public static void onUserInformationError(ErrorInfo throwable) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The three ProductAdapter listeners are registered through static setters, so they are
        // cleared here to stop the adapter class from holding lambdas that refer to this destroyed
        // activity and its fields.
        ProductAdapter.setChangeViewListener(null);
        ProductAdapter.setPriceInputListener(null);
        ProductAdapter.setEditTextListener(null);
    }
}
