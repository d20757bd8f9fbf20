/*
 * Shows a list of items to reprice, keeps a pay price (etprice) and a receive price (etgetprice)
 * in step for each row, and submits the new prices. initData fills both prices for every row from
 * the intent extra and shows the totals. After that, the adapter callbacks, the fee-free checkbox,
 * the one-key undercut button and the grouping toggle rewrite the prices and recompute
 * allpaymoney, allgetmoney and allfare. The same flag decides whether the rows shown are list4
 * itself or newdata2, a copy grouped by goods_id whose prices are copied back to every matching
 * list4 row. Submission always reads list4, and getUserInformation reveals cbTrade only for a user
 * holding an unexpired equity of type 1.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.miratra.project.mvp.model.StockListModel;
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

/**
 * The Bind fields are public because ChangePrice2Activity$$ViewBinder assigns them directly.
 */
public class ChangePrice2Activity extends BaseActivity {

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
     * Rows taken from the intent extra; submission always reads its product ids and prices from
     * this list.
     */
    public List<StockListModel.DataBean.ListBean> list4;
    /**
     * Sent as game_id with every price edit.
     */
    public int game_id = 730;
    /**
     * Sent as is_free_trade on submit: 1 while cbTrade is checked, 0 otherwise.
     */
    public String is_free_trade = "0";
    public ProductAdapter productAdapter;
    /**
     * Running totals of receive price, pay price and their difference; each handler zeroes the
     * totals it recomputes before summing.
     */
    public double allgetmoney;
    public double allpaymoney;
    public String from;
    public double allfare;
    /**
     * newdata holds the first list4 row for each goods_id, with num set to that id's count.
     * newdata2 is a serialized copy of newdata, so edits made in grouped mode reach list4 only
     * where they are copied back by goods_id.
     */
    public List<StockListModel.DataBean.ListBean> newdata;
    public List<StockListModel.DataBean.ListBean> newdata2;
    /**
     * True while rows are grouped by goods_id and newdata2 is the adapter's data.
     */
    public boolean same;
    /**
     * detailPopup and its two text views are created once, in initPopup.
     */
    public PopupWindow detailPopup;
    public TextView callsephone;
    public TextView tv_label;
    /**
     * Set by cbTrade. When true, the receive price equals the pay price and no fee is deducted.
     */
    public boolean haveequity;
    public int equity_type;
    public boolean havechange;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_price2;
    }

    @Override
    public void initView() {
        // initPopup runs first so that detailPopup exists before any ivDetail click tries to show
        // it.
        initPopup();
        nrlChangeList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        productAdapter = new ProductAdapter(this, new ArrayList<>());
        // vView is shown while a row's edit field has focus and hidden once it loses focus.
        ProductAdapter.setChangeViewListener(new ProductAdapter.ChangeViewListener() {
            @Override
            public void onEditingChanged(boolean hasFocus) {
                if (hasFocus) {
                    vView.setVisibility(View.VISIBLE);
                } else {
                    vView.setVisibility(View.GONE);
                }
            }
        });

        // Called when a row's receive price is edited, and derives the pay price from it. Without
        // fee-free mode the pay price is receive / 0.99, so a receive price of 99 gives
        // formatPrice(100.0); with fee-free mode both prices are equal. The row's havechange flag
        // alternates between calls: on a call where it is unset, the prices, the edit text and the
        // totals are recomputed and the flag is set, and on the next call the flag is only
        // cleared.
        ProductAdapter.setPriceInputListener(new ProductAdapter.PriceInputListener() {
            @Override
            public void onPriceInputChanged(int position, EditText editText) {
                allgetmoney = 0;
                allpaymoney = 0;
                allfare = 0;
                // In grouped mode, position indexes newdata2; otherwise it indexes list4. The same
                // arithmetic runs on whichever list is shown.
                if (same) {
                    if (!newdata2.get(position).isHavechange()) {
                        // The receive text is parsed with parseFloat, so null or non-numeric text
                        // throws here.
                        double getprice = Float.parseFloat(newdata2.get(position).getEtgetprice());
                        double ratio = 0.99;
                        if (haveequity) {
                            newdata2.get(position).setEtprice(newdata2.get(position).getEtgetprice());
                        } else {
                            newdata2.get(position).setEtprice(String.valueOf(CommonUtil.formatPrice(getprice / ratio)));
                        }
                        newdata2.get(position).setHavechange(true);
                        if (haveequity) {
                            editText.setText(newdata2.get(position).getEtgetprice());
                        } else {
                            editText.setText(String.valueOf(CommonUtil.formatPrice(getprice / ratio)));
                        }
                        // Totals weight each row by num, so a grouped row with num 3 counts three
                        // times. Rows without a pay price are skipped.
                        for (StockListModel.DataBean.ListBean listBean1 : newdata2) {
                            if (listBean1.getEtprice() != null) {
                                allpaymoney = allpaymoney + (Float.valueOf(listBean1.getEtprice()) * listBean1.getNum());
                                allgetmoney = allgetmoney + (Float.valueOf(listBean1.getEtgetprice()) * listBean1.getNum());
                            }
                        }
                        allfare = allpaymoney - allgetmoney;
                    } else {

                        newdata2.get(position).setHavechange(false);

                    }
                    //如果是一样的话,同步给所有的
                    for (StockListModel.DataBean.ListBean listBean1 : list4) {
                        // Every list4 row sharing the edited goods_id takes the new pair of
                        // prices, because submission reads list4 rather than newdata2.
                        if (listBean1.getGoods_id().equals(newdata2.get(position).getGoods_id())) {
                            listBean1.setEtprice(newdata2.get(position).getEtprice());
                            listBean1.setEtgetprice(newdata2.get(position).getEtgetprice());
                        }
                    }


                } else {


                    // Same steps as the grouped branch, applied to list4 directly, so no copy-back
                    // is needed.
                    if (!list4.get(position).isHavechange()) {
                        double getprice = Float.parseFloat(list4.get(position).getEtgetprice());
                        double ratio = 0.99;
                        if (haveequity) {
                            list4.get(position).setEtprice(list4.get(position).getEtgetprice());
                        } else {
                            list4.get(position).setEtprice(String.valueOf(CommonUtil.formatPrice(getprice / ratio)));
                        }
                        list4.get(position).setHavechange(true);
                        if (haveequity) {
                            editText.setText(list4.get(position).getEtgetprice());
                        } else {
                            editText.setText(String.valueOf(CommonUtil.formatPrice(getprice / ratio)));
                        }
                        for (StockListModel.DataBean.ListBean listBean1 : list4) {
                            if (listBean1.getEtprice() != null) {
                                allpaymoney = allpaymoney + (Float.valueOf(listBean1.getEtprice()) * listBean1.getNum());
                                allgetmoney = allgetmoney + (Float.valueOf(listBean1.getEtgetprice()) * listBean1.getNum());
                            }
                        }
                        allfare = allpaymoney - allgetmoney;
                    } else {

                        list4.get(position).setHavechange(false);
                    }


                }


                // In fee-free mode the pay total is shown as the amount received, together with a
                // zero-fee label. Otherwise the receive total and the fee difference are shown.
                if (haveequity) {
                    tvGetmoney.setText("" + CommonUtil.formatPrice(allpaymoney));
                    tvFare.setText("(已扣除¥ 0手续费)");
                } else {
                    tvGetmoney.setText("" + CommonUtil.formatPrice(allgetmoney));
                    tvFare.setText(CommonUtil.formatPrice(allfare) + "");
                }


            }
        });


        // Called when a row's pay price is edited, and derives the receive price by subtracting a
        // fee of 1% clamped to [0.01, 30]. For a pay price of 50 the fee is 0.5 and the receive
        // price is formatPrice(49.5). For 5000 the 1% is 50, which is capped to 30, giving 4970.
        // For 0.5 the 0.005 is raised to 0.01. The havechange alternation and the grouped/list4
        // split work as in the price listener above.
        ProductAdapter.setEditTextListener(new ProductAdapter.EditTextListener() {

            @Override
            public void onEditTextChanged(int position, EditText editText) {


                allgetmoney = 0;
                allpaymoney = 0;
                allfare = 0;

                if (same) {
                    if (!newdata2.get(position).isHavechange()) {
                        double getprice = Float.parseFloat(newdata2.get(position).getEtprice());
                        double fare = (getprice) * 0.01;
                        if (fare > 30) {
                            fare = 30;
                        }
                        if (fare < 0.01) {
                            fare = 0.01;
                        }
                        fare = CommonUtil.formatPrice(fare);
                        // With fee-free mode on, the receive price simply copies the pay price and
                        // the computed fee is not used.
                        if (haveequity) {
                            newdata2.get(position).setEtgetprice(newdata2.get(position).getEtprice());
                        } else {
                            newdata2.get(position).setEtgetprice(String.valueOf(CommonUtil.formatPrice((getprice - fare))));
                        }

                        newdata2.get(position).setHavechange(true);
                        if (haveequity) {
                            editText.setText(newdata2.get(position).getEtprice());
                        } else {
                            editText.setText(String.valueOf(CommonUtil.formatPrice((getprice - fare))));
                        }
                        for (StockListModel.DataBean.ListBean listBean1 : newdata2) {
                            if (listBean1.getEtprice() != null) {
                                allpaymoney = allpaymoney + (Float.valueOf(listBean1.getEtprice()) * listBean1.getNum());
                                allgetmoney = allgetmoney + (Float.valueOf(listBean1.getEtgetprice()) * listBean1.getNum());
                            }
                        }
                        allfare = allpaymoney - allgetmoney;
                    } else {

                        newdata2.get(position).setHavechange(false);

                    }


                    for (StockListModel.DataBean.ListBean listBean1 : list4) {
                        if (listBean1.getGoods_id().equals(newdata2.get(position).getGoods_id())) {
                            listBean1.setEtprice(newdata2.get(position).getEtprice());
                            listBean1.setEtgetprice(newdata2.get(position).getEtgetprice());
                        }
                    }

                } else {


                    if (!list4.get(position).isHavechange()) {
                        double getprice = Float.parseFloat(list4.get(position).getEtprice());
                        double fare = (getprice) * 0.01;
                        if (fare > 30) {
                            fare = 30;
                        }
                        if (fare < 0.01) {
                            fare = 0.01;
                        }
                        fare = CommonUtil.formatPrice(fare);
                        if (haveequity) {
                            list4.get(position).setEtgetprice(list4.get(position).getEtprice());
                        } else {
                            list4.get(position).setEtgetprice(String.valueOf(CommonUtil.formatPrice((getprice - fare))));
                        }
                        list4.get(position).setHavechange(true);
                        if (haveequity) {
                            editText.setText(list4.get(position).getEtprice());
                        } else {
                            editText.setText(String.valueOf(CommonUtil.formatPrice((getprice - fare))));
                        }
                        for (StockListModel.DataBean.ListBean listBean1 : list4) {
                            if (listBean1.getEtprice() != null) {
                                allpaymoney = allpaymoney + (Float.valueOf(listBean1.getEtprice()) * listBean1.getNum());
                                allgetmoney = allgetmoney + (Float.valueOf(listBean1.getEtgetprice()) * listBean1.getNum());
                            }
                        }
                        allfare = allpaymoney - allgetmoney;
                    } else {

                        list4.get(position).setHavechange(false);
                    }


                }


                if (haveequity) {
                    tvGetmoney.setText("" + CommonUtil.formatPrice(allpaymoney));
                    tvFare.setText("(已扣除¥ 0手续费)");
                } else {
                    tvGetmoney.setText("" + CommonUtil.formatPrice(allgetmoney));
                    tvFare.setText(CommonUtil.formatPrice(allfare) + "");
                }


            }

        });


        // The adapter is attached after the static listeners are set, and holds an empty list
        // until initData supplies rows.
        nrlChangeList.setAdapter(productAdapter);


        // Checking cbTrade makes every row fee-free, with the receive price set equal to the pay
        // price. Unchecking recomputes each receive price using the clamped 1% fee. Both branches
        // update haveequity and is_free_trade, which the other handlers and submission read, and
        // then redraw the adapter.
        cbTrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                allgetmoney = 0;
                allfare = 0;
                if (isChecked) {
                    if (same) {
                        for (StockListModel.DataBean.ListBean listBean2 : newdata2) {
                            listBean2.setEtgetprice(listBean2.getEtprice());
                            if (listBean2.getEtgetprice() != null) {
                                // In grouped mode the receive total is weighted by num; the list4
                                // branch adds each row once.
                                allgetmoney = allgetmoney + (Float.valueOf(listBean2.getEtgetprice()) * listBean2.getNum());
                            }
                        }
                    } else {
                        for (StockListModel.DataBean.ListBean listBean2 : list4) {
                            listBean2.setEtgetprice(listBean2.getEtprice());
                            if (listBean2.getEtgetprice() != null) {
                                allgetmoney = allgetmoney + (Float.valueOf(listBean2.getEtgetprice()));
                            }
                        }
                    }
                    haveequity = true;
                    is_free_trade = "1";
                    // The fee label shows zero because no fee is deducted in this mode.
                    tvFare.setText("(已扣除¥ 0手续费)");
                    tvGetmoney.setText("" + CommonUtil.formatPrice(allgetmoney));
                    productAdapter.notifyDataSetChanged();
                } else {

                    // Unchecked: each receive price becomes the pay price minus the clamped fee.
                    // For example, a pay price of 2000 gives a 1% fee of 20 and a receive price of
                    // 1980.
                    if (same) {
                        for (StockListModel.DataBean.ListBean listBean2 : newdata2) {

                            double fare = (Float.valueOf(listBean2.getEtprice())) * 0.01;
                            if (fare > 30) {
                                fare = 30.000;
                            }
                            if (fare < 0.01) {
                                fare = 0.01;
                            }
                            fare = CommonUtil.formatPrice(fare);
                            // The per-unit fee is multiplied by num so that allfare covers every
                            // grouped item; a fee of 0.5 with num 3 adds 1.5.
                            double yongjin = fare;
                            listBean2.setEtgetprice(String.valueOf(CommonUtil.formatPrice((Float.valueOf(listBean2.getEtprice()) - fare))));
                            allgetmoney = allgetmoney + (Float.valueOf(listBean2.getEtgetprice()) * listBean2.getNum());
                            yongjin = yongjin * listBean2.getNum();
                            allfare = allfare + yongjin;
                        }
                    } else {
                        for (StockListModel.DataBean.ListBean listBean2 : list4) {

                            double fare = (Float.valueOf(listBean2.getEtprice())) * 0.01;
                            if (fare > 30) {
                                fare = 30.000;
                            }
                            if (fare < 0.01) {
                                fare = 0.01;
                            }
                            fare = CommonUtil.formatPrice(fare);
                            double yongjin = fare;
                            listBean2.setEtgetprice(String.valueOf(CommonUtil.formatPrice((Float.valueOf(listBean2.getEtprice()) - fare))));
                            allgetmoney = allgetmoney + (Float.valueOf(listBean2.getEtgetprice()));

                            allfare = allfare + yongjin;
                        }
                    }
                    haveequity = false;
                    is_free_trade = "0";
                    tvFare.setText(CommonUtil.formatPrice(allfare) + "");
                    tvGetmoney.setText("" + CommonUtil.formatPrice(allgetmoney));
                    productAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        from = getIntent().getStringExtra("from");
        tvTitle.setText("");
        tvChangeprice.setText("");
        // The list extra must be present. If it is missing, list4 is null and the loop below
        // throws.
        list4 = (List<StockListModel.DataBean.ListBean>) getIntent().getSerializableExtra("list");
        for (StockListModel.DataBean.ListBean listBean2 : list4) {
            // The starting pay price is the row's sale_price. The receive price is derived with
            // the same clamped 1% fee used elsewhere.
            listBean2.setEtprice(listBean2.getSale_price());

            double fare = (Float.valueOf(listBean2.getEtprice())) * 0.01;
            if (fare > 30) {
                fare = 30;
            }
            if (fare < 0.01) {
                fare = 0.01;
            }
            fare = CommonUtil.formatPrice(fare);
            listBean2.setEtgetprice(String.valueOf(CommonUtil.formatPrice((Float.valueOf(listBean2.getEtprice()) - fare))));
        }
        // The initial totals add each row once, without weighting by num.
        for (StockListModel.DataBean.ListBean listBean1 : list4) {
            if (listBean1.getEtprice() != null) {
                allpaymoney = allpaymoney + (Float.valueOf(listBean1.getEtprice()));
                allgetmoney = allgetmoney + (Float.valueOf(listBean1.getEtgetprice()));
            }

        }
        allfare = allpaymoney - allgetmoney;
        tvGetmoney.setText("" + CommonUtil.formatPrice(allgetmoney));
        tvFare.setText(CommonUtil.formatPrice(allfare) + "");

        // Rows start ungrouped. productAdapter is created in initView, so initView must have run
        // before this line.
        productAdapter.setNewData(ProcessTradeListData(list4));
        llGetmoney.setVisibility(View.VISIBLE);
        llOnekeylayout.setVisibility(View.VISIBLE);
        // cbTrade keeps the visibility it has in the layout until the user-info response arrives.
        getUserInformation();
    }

    /**
     * Copies a list by writing it to a byte array with Java serialization and reading it back, so
     * the copy shares no element objects with src. Every element must be Serializable. On any
     * exception the stack trace is printed and an empty list is returned instead of null.
     */
    public <E> List<E> deepCopy(List<E> src) {
        List<E> dest = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            dest = (List<E>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            dest = new ArrayList<>();
        }
        return dest;
    }

    @Override
    public void initDisable() {

        // Each click stream reacts only to the first click in any one-second window, and each
        // subscription is registered through addDisposable.
        addDisposable(
                RxView.clicks(ivPurchaseClose).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    finish();
                }),
                RxView.clicks(tvOnekeyprice).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {

                    // One-key pricing undercuts each row's market price by a step that depends on
                    // the price tier: 0.01 below 10, 0.1 from 10 to 100, and 0.5 above 100. The
                    // receive price then subtracts a 1% fee clamped to [0.01, 30]. A market price
                    // of 50 gives a pay price of formatPrice(49.9) and a receive price of
                    // formatPrice(50 - 0.1 - 0.499). A market price of 4000 gives 3999.5, with the
                    // fee capped at 30, leaving 3969.5.
                    if (same) {
                        for (StockListModel.DataBean.ListBean listBean2 : newdata2) {
                            if (listBean2.getMarket_price() < 10) {

                                listBean2.setEtprice(String.valueOf(CommonUtil.formatPrice(listBean2.getMarket_price() - 0.01)));
                                // The fee is computed on the formatted undercut price, but the fee
                                // itself is not passed through formatPrice before it is
                                // subtracted.
                                double fare1 = CommonUtil.formatPrice(listBean2.getMarket_price() - 0.01) * 0.01;
                                if (fare1 < 0.01) {
                                    fare1 = 0.01;
                                }
                                if (fare1 > 30) {
                                    fare1 = 30;
                                }
                                listBean2.setEtgetprice(String.valueOf(CommonUtil.formatPrice((listBean2.getMarket_price() - 0.01 - fare1))));
                            } else if (listBean2.getMarket_price() >= 10 && listBean2.getMarket_price() <= 100) {

                                listBean2.setEtprice(String.valueOf(CommonUtil.formatPrice(listBean2.getMarket_price() - 0.1)));
                                double fare1 = CommonUtil.formatPrice(listBean2.getMarket_price() - 0.1) * 0.01;
                                if (fare1 < 0.01) {
                                    fare1 = 0.01;
                                }
                                if (fare1 > 30) {
                                    fare1 = 30;
                                }
                                listBean2.setEtgetprice(String.valueOf(CommonUtil.formatPrice((listBean2.getMarket_price() - 0.1 - fare1))));

                            } else if (listBean2.getMarket_price() > 100) {
                                listBean2.setEtprice(String.valueOf(CommonUtil.formatPrice(listBean2.getMarket_price() - 0.5)));
                                double fare1 = CommonUtil.formatPrice(listBean2.getMarket_price() - 0.5) * 0.01;
                                if (fare1 < 0.01) {
                                    fare1 = 0.01;
                                }
                                if (fare1 > 30) {
                                    fare1 = 30;
                                }
                                listBean2.setEtgetprice(String.valueOf(CommonUtil.formatPrice((listBean2.getMarket_price() - 0.5 - fare1))));
                            }

                            // Grouped rows push their new prices to every list4 row with the same
                            // goods_id, so submission sees them.
                            for (StockListModel.DataBean.ListBean listBean1 : list4) {
                                if (listBean1.getGoods_id().equals(listBean2.getGoods_id())) {
                                    listBean1.setEtprice(listBean2.getEtprice());
                                    listBean1.setEtgetprice(listBean2.getEtgetprice());

                                }
                            }
                        }

                        allgetmoney = 0;
                        allpaymoney = 0;
                        allfare = 0;

                        // Totals are recomputed from the list being shown, with each row weighted
                        // by num.
                        for (StockListModel.DataBean.ListBean listBean1 : newdata2) {
                            if (listBean1.getEtgetprice() != null) {
                                allgetmoney = allgetmoney + (Float.valueOf(listBean1.getEtgetprice()) * listBean1.getNum());
                                allpaymoney = allpaymoney + (Float.valueOf(listBean1.getEtprice()) * listBean1.getNum());
                            }
                        }
                        allfare = allpaymoney - allgetmoney;
                        if (haveequity) {
                            tvGetmoney.setText("" + CommonUtil.formatPrice(allpaymoney));
                            tvFare.setText("(已扣除¥ 0手续费)");
                        } else {
                            tvGetmoney.setText("" + CommonUtil.formatPrice(allgetmoney));
                            tvFare.setText(CommonUtil.formatPrice(allfare) + "");
                        }
                        productAdapter.notifyDataSetChanged();

                    } else {
                        for (StockListModel.DataBean.ListBean listBean2 : list4) {

                            if (listBean2.getMarket_price() < 10) {
                                listBean2.setEtprice(String.valueOf(CommonUtil.formatPrice(listBean2.getMarket_price() - 0.01)));
                                double fare1 = CommonUtil.formatPrice(listBean2.getMarket_price() - 0.01) * 0.01;
                                if (fare1 < 0.01) {
                                    fare1 = 0.01;
                                }
                                if (fare1 > 30) {
                                    fare1 = 30;
                                }
                                listBean2.setEtgetprice(String.valueOf(CommonUtil.formatPrice((listBean2.getMarket_price() - 0.01 - fare1))));
                            } else if (listBean2.getMarket_price() >= 10 && listBean2.getMarket_price() <= 100) {

                                listBean2.setEtprice(String.valueOf(CommonUtil.formatPrice(listBean2.getMarket_price() - 0.1)));
                                double fare1 = CommonUtil.formatPrice(listBean2.getMarket_price() - 0.1) * 0.01;
                                if (fare1 < 0.01) {
                                    fare1 = 0.01;
                                }
                                if (fare1 > 30) {
                                    fare1 = 30;
                                }
                                listBean2.setEtgetprice(String.valueOf(CommonUtil.formatPrice((listBean2.getMarket_price() - 0.1 - fare1))));

                            } else if (listBean2.getMarket_price() > 100) {
                                listBean2.setEtprice(String.valueOf(CommonUtil.formatPrice(listBean2.getMarket_price() - 0.5)));
                                double fare1 = CommonUtil.formatPrice(listBean2.getMarket_price() - 0.5) * 0.01;
                                if (fare1 < 0.01) {
                                    fare1 = 0.01;
                                }
                                if (fare1 > 30) {
                                    fare1 = 30;
                                }
                                listBean2.setEtgetprice(String.valueOf(CommonUtil.formatPrice((listBean2.getMarket_price() - 0.5 - fare1))));
                            }
                        }

                        allgetmoney = 0;
                        allpaymoney = 0;
                        allfare = 0;
                        for (StockListModel.DataBean.ListBean listBean1 : list4) {
                            if (listBean1.getEtgetprice() != null) {
                                allgetmoney = allgetmoney + (Float.valueOf(listBean1.getEtgetprice()) * listBean1.getNum());
                                allpaymoney = allpaymoney + (Float.valueOf(listBean1.getEtprice()) * listBean1.getNum());
                            }
                        }
                        allfare = allpaymoney - allgetmoney;
                        if (haveequity) {
                            tvGetmoney.setText("" + CommonUtil.formatPrice(allpaymoney));
                            tvFare.setText("(已扣除¥ 0手续费)");
                        } else {
                            tvGetmoney.setText("" + CommonUtil.formatPrice(allgetmoney));
                            tvFare.setText(CommonUtil.formatPrice(allfare) + "");
                        }
                        productAdapter.notifyDataSetChanged();

                    }
                }),

                RxView.clicks(ivDetail).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // Opens the detail popup centred on the window and dims the background to 0.5.
                    // The popup's callsephone click restores the alpha to 1.
                    detailPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    CommonUtil.setBackgroundAlpha(0.5f, this);
                }),
                RxView.clicks(cbSame).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // Toggles grouping. Turning it off shows list4 again. Turning it on reloads
                    // list4 from the intent, groups the rows by goods_id, and shows newdata2.
                    if (same) {
                        same = false;
                        productAdapter.setNewData(ProcessTradeListData(list4));
                    } else {
                        same = true;
                        list4 = (List<StockListModel.DataBean.ListBean>) getIntent().getSerializableExtra("list");
                        List<String> idlist = new ArrayList<>();
                        for (StockListModel.DataBean.ListBean listBean2 : list4) {
                            idlist.add(listBean2.getGoods_id());
                        }
                        // The HashSet drops duplicate ids, so idlistnew has one entry per
                        // goods_id, in the set's iteration order rather than the list order.
                        HashSet hs = new HashSet(idlist);
                        Iterator<String> iterator = hs.iterator();
                        List<String> idlistnew = new ArrayList<>();
                        while (iterator.hasNext()) {
                            idlistnew.add(iterator.next());
                        }
                        //计算数量
                        List<Integer> idlistnum = new ArrayList<>();
                        // idlistnum[b] counts the rows whose goods_id is idlistnew[b]; for
                        // example, ids [A, B, A] give counts 2 for A and 1 for B.
                        for (String id : idlistnew) {
                            int num = 0;
                            for (StockListModel.DataBean.ListBean listBean2 : list4) {
                                if (id.equals(listBean2.getGoods_id())) {
                                    num++;
                                }
                            }
                            idlistnum.add(num);
                        }
                        newdata = new ArrayList<>();
                        for (int b = 0; b < idlistnew.size(); b++) {
                            boolean isFirst = true;
                            for (StockListModel.DataBean.ListBean listBean2 : list4) {

                                // isFirst keeps only the first matching row for each id, and that
                                // row receives the count as its num. For ids [A, B, A], newdata
                                // becomes the first A with num 2 and B with num 1.
                                if (idlistnew.get(b).equals(listBean2.getGoods_id()) && isFirst) {
                                    listBean2.setNum(idlistnum.get(b));
                                    newdata.add(listBean2);
                                    isFirst = false;
                                }
                            }
                        }
                        //得到去重后的数据 移接数量 得到的list用来显示
                        newdata2 = deepCopy(newdata);

                        // newdata holds the list4 objects themselves, so their num was changed
                        // above. This loop sets num back to 1 and gives every row of an id the
                        // prices of the grouped copy at the same index b.
                        for (int b = 0; b < idlistnew.size(); b++) {

                            for (StockListModel.DataBean.ListBean listBean2 : list4) {

                                if (idlistnew.get(b).equals(listBean2.getGoods_id())) {
                                    listBean2.setEtprice(newdata2.get(b).getEtprice());
                                    listBean2.setEtgetprice(newdata2.get(b).getEtgetprice());
                                    listBean2.setNum(1);
                                }
                            }
                        }
                        // Grouped totals weight each row by num, so they match the sum over all
                        // ungrouped rows.
                        allgetmoney = 0;
                        allpaymoney = 0;
                        allfare = 0;
                        for (StockListModel.DataBean.ListBean listBean1 : newdata2) {
                            if (listBean1.getEtgetprice() != null) {
                                allgetmoney = allgetmoney + (Float.valueOf(listBean1.getEtgetprice()) * listBean1.getNum());
                                allpaymoney = allpaymoney + (Float.valueOf(listBean1.getEtprice()) * listBean1.getNum());
                            }
                        }
                        allfare = allpaymoney - allgetmoney;
                        if (haveequity) {
                            tvGetmoney.setText("" + CommonUtil.formatPrice(allpaymoney));
                            tvFare.setText("(已扣除¥ 0手续费)");
                        } else {
                            tvGetmoney.setText("" + CommonUtil.formatPrice(allgetmoney));
                            tvFare.setText(CommonUtil.formatPrice(allfare) + "");
                        }

                        productAdapter.setNewData(ProcessTradeListData(newdata2));
                    }


                }),
                RxView.clicks(tvChangeprice).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // Joins list4's product ids and pay prices into comma-separated lists in the
                    // same order, then drops the trailing comma. For example, ids 11 and 12 priced
                    // 5.0 and 6.0 give 11,12 and 5.0,6.0. With an empty list4, length - 1 is -1
                    // and substring throws.
                    String product_ids = "";
                    String prices = "";
                    for (StockListModel.DataBean.ListBean listBean2 : list4) {
                        product_ids = product_ids + listBean2.getProduct_id() + ",";
                        prices = prices + listBean2.getEtprice() + ",";
                    }
                    Edit_Product_Sale(game_id, product_ids.substring(0, product_ids.length() - 1), prices.substring(0, prices.length() - 1), is_free_trade);
                })

        );
    }

    /**
     * Loads the holder drawable into ivDetail through Glide with rounded-corner and circle-crop
     * options, then builds detailPopup from purchase_more_view with callsephone and tv_label
     * looked up inside it.
     */
    private void initPopup() {

        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.holder))
                .apply(new RequestOptions().transform(new Transformation[]{new RoundedCorners(12)}))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivDetail);

        // The view is inflated without a parent because it becomes the popup's content view.
        View contentView = LayoutInflater.from(this).inflate(R.layout.purchase_more_view, null);
        callsephone = contentView.findViewById(R.id.callsephone);
        tv_label = contentView.findViewById(R.id.tv_label);
        detailPopup = new PopupWindow(contentView);
        detailPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        detailPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup do not dismiss it. The callsephone click dismisses it and
        // restores the alpha that was set when it was shown.
        detailPopup.setOutsideTouchable(false);

        callsephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPopup.dismiss();
                CommonUtil.setBackgroundAlpha(1f, ChangePrice2Activity.this);

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listeners were registered through static setters on ProductAdapter, so they are
        // cleared here to drop references to this activity's callbacks.
        ProductAdapter.setChangeViewListener(null);
        ProductAdapter.setPriceInputListener(null);
        ProductAdapter.setEditTextListener(null);
    }

    /**
     * Puts from and the list into the intent. The list must implement Serializable, or the cast
     * throws ClassCastException.
     */
    public static void start(Context context, String from, List<StockListModel.DataBean.ListBean> list) {
        Intent starter = new Intent(context, ChangePrice2Activity.class);
        starter.putExtra("from", from);
        starter.putExtra("list", (Serializable) list);
        context.startActivity(starter);

    }


    /**
     * Wraps each row in a BaseEntity with the same item type 29, keeping list order. The adapter
     * receives the wrappers, not the rows.
     */
    public List<BaseEntity> ProcessTradeListData(List<StockListModel.DataBean.ListBean> list) {

        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();

        for (StockListModel.DataBean.ListBean listBean : list) {
            baseMultiItemEntities.add(new BaseEntity(29, listBean));
        }
        return baseMultiItemEntities;

    }


    /**
     * Posts the new prices as a form to trade/customer/editProductSale, with the stored cookie
     * header and token. is_free_trade is variadic: only its first value is sent, and with no value
     * the field is added as null. On code 200 the method shows a success toast, posts
     * EventChangePriceCurrent on the default EventBus and finishes. Other codes show the server's
     * msg, request errors go to onEditProductSaleError, and RxLife ties the subscription to this
     * activity.
     */
    public void Edit_Product_Sale(final int game_id, final String product_ids, final String prices, final String... is_free_trade) {
        String is_free_tradenew = null;
        if (is_free_trade.length != 0) {
            is_free_tradenew = is_free_trade[0];
        }
        RxHttpFormParam formRequest = RxHttp.postForm("trade/customer/editProductSale");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("product_ids", product_ids);
        formRequest.add("prices", prices);
        formRequest.add("is_free_trade", is_free_tradenew);
        formRequest.asObject(EditProductSaleModel.class).as(RxLife.as(this))
                .subscribe(editProductSaleModel -> {
                    if (editProductSaleModel.getCode() == 200) {
                        ToastUtils.show("饰品改价成功");
                        EventBus.getDefault().post(new EventChangePriceCurrent());
                        finish();
                    } else {
                        ToastUtils.show(editProductSaleModel.getMsg());

                    }
                }, (OnError) ChangePrice2Activity::onEditProductSaleError);
    }

    /**
     * Static so it can be passed as a method reference; it only shows the network error string.
     */
    public static void onEditProductSaleError(ErrorInfo throwable) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    //判断是否存在手续费权益卡
    public void getUserInformation() {
        // Requests user_info with the stored cookie and token. The payload is parsed in two steps:
        // first into DataBean, then its user_info field is passed through CommonUtil.decode and
        // parsed into UserInfoBean.
        RxHttp request = RxHttp.postForm("trade/customer/user_info");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        RxHttpFormParam formRequest = (RxHttpFormParam) request;
        formRequest.add("token", (Object) PreferenceStore.getString("token"));
        ((ObservableLife<UserInformationModel>) formRequest.asObject(UserInformationModel.class).as(RxLife.as(this)))
                .subscribe((Consumer<UserInformationModel>) userInformationModel -> {
                    if (userInformationModel.getCode() == 200) {
                        UserInformationModel.DataBean dataBean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                        UserInformationModel.DataBean.UserInfoBean userInfoBean;
                        userInfoBean = new Gson().fromJson(CommonUtil.decode(dataBean.getUser_info(), ""), UserInformationModel.DataBean.UserInfoBean.class);
                        if (userInfoBean.getCustomer_equity() != null) {
                            for (UserInformationModel.DataBean.UserInfoBean.CustomerEquityBean customerEquityBean : userInfoBean.getCustomer_equity()) {
                                // An entry counts only if its equity_type is 1 and its
                                // expire_time, compared in epoch seconds, is still in the future.
                                // Any such entry makes cbTrade visible; this method never hides
                                // it.
                                if (customerEquityBean.getEquity_type() == 1 && customerEquityBean.getExpire_time() > System.currentTimeMillis() / 1000) {
                                    equity_type = customerEquityBean.getEquity_type();
                                    cbTrade.setVisibility(View.VISIBLE);
                                }
                            }

                        }


                    }
                }, (OnError) ChangePrice2Activity::onUserInformationError);


    }

    /**
     * Handled the same way as onEditProductSaleError, with a network error toast.
     */
    public static void onUserInformationError(ErrorInfo throwable) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }


}
