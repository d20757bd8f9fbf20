/*
 * Base for fragments that build their UI inside a shared frame with a header slot and a body slot,
 * and that load data once, lazily. onCreate binds a presenter proxy. onCreateView inflates the
 * frame, fills the body from the layout id returned by setFragmentView, runs both initView hooks
 * and calls getData if the fragment is already visible; otherwise setUserVisibleHint triggers it
 * later. onDestroy unbinds the presenter and disposes every tracked Rx subscription.
 */
package app.error.consumers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miratra.project.R;

import com.urun.libmvp.proxy.PresenterProxyImpl;
import com.urun.libmvp.proxy.PresenterProxyInterface;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment  implements android.view.View.OnClickListener {
    public PresenterProxyInterface mPresenterProxy;
    public View view;
    /**
     * Collects subscriptions registered through addDisposable so they all end together on destroy.
     */
    public final CompositeDisposable compositeDisposable;
    public FrameLayout fl_head;
    public FrameLayout fl_body;
    public LayoutInflater inflater;
    public ProgressBar progressBar;
    /**
     * Guards getData so it runs at most once per fragment instance, whether called from
     * onCreateView or from setUserVisibleHint.
     */
    public boolean mIsDataInited;

    public BaseFragment() {
        this.compositeDisposable = new CompositeDisposable();
    }

    private void initPresenter() {
        if (this.mPresenterProxy == null) {
            this.mPresenterProxy = new PresenterProxyImpl(this);
        }

        if (this.mPresenterProxy != null) {
            this.mPresenterProxy.bindPresenter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mPresenterProxy != null) {
            this.mPresenterProxy.unbindPresenter();
        }
        // Once disposed, the container disposes anything added later at once, so addDisposable
        // after destroy cancels immediately.
        this.compositeDisposable.dispose();
    }

    public void addDisposable(Disposable... disposable) {
        this.compositeDisposable.addAll(disposable);
    }

    public void dispose() {
        if (this.compositeDisposable != null) {
            this.compositeDisposable.dispose();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so later calls return the same view
        // without re-inflating it or rerunning the hooks.
        if (view == null) {
            this.inflater = inflater;
            view = initParentView(inflater, container);
            setBodyView(setFragmentView());

            this.initView();
            this.initView(inflater, container, savedInstanceState);

            // If the fragment is not visible yet, loading waits for setUserVisibleHint.
            if (!this.mIsDataInited && this.getUserVisibleHint()) {
                this.getData();
                this.mIsDataInited = true;
            }
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is false until the view exists, so a hint that arrives before onCreateView
        // leaves the loading to onCreateView.
        if (isVisibleToUser && this.isVisible() && !this.mIsDataInited) {
            this.getData();
            this.mIsDataInited = true;
        }
    }

    private View initParentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        fl_head =view.findViewById(R.id.fl_head);
        fl_body =view.findViewById(R.id.fl_body);
        return view;
    }
    // 初始化子View
    public void initView() {
    }

    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {}


    /**
     * 获取数据
     */
    public abstract void getData();

    /**
     * Subclasses return a layout id here, and the default -1 leaves the body empty and progressBar
     * unset.
     */
    public  int setFragmentView(){
        return -1;
    }
    public void setBodyView(int recId){
        if (recId!=-1){
            View bodyView = inflater.inflate(recId, null);
             View baseLineraLayout =  LayoutInflater.from(getContext()).inflate(R.layout.base_linear_layout, null);
            // The body goes in first and the progress overlay second, so the overlay is drawn
            // above the content.
            fl_body.removeAllViews();
            fl_body.addView(bodyView);
            fl_body.addView(baseLineraLayout);
            progressBar = baseLineraLayout.findViewById(R.id.progressBar);
        }
    }
    /**
     * 设置头
     */
    public void setHeaderView(View view){
        fl_head.removeAllViews();
        fl_head.addView(view);
    }

    public void setHeaderView(int res){
        View inflate = View.inflate(getActivity(), res, null);
        setHeaderView(inflate);
    }

    /**
     * 获取整个body view
     */
    public View getFragmentView(){
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    public void hideHead(){
        this.fl_head.setVisibility(View.GONE);
    }

    /**
     * Only usable after setBodyView received an id other than -1, because that is where
     * progressBar is assigned.
     */
    public void show(){
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public void dismiss(){
        this.progressBar.setVisibility(View.GONE);
    }

}
