package app.error.consumers;

import com.miratra.project.R;

/**
 * 资讯 - 赛事: the server publishes no match news, so the page only says so.
 */
public class MatchFragment extends BaseFragment {

    public static MatchFragment getInstance() {
        return new MatchFragment();
    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_match);
    }

    @Override
    public void getData() {
    }
}
