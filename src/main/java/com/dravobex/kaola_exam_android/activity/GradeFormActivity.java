/*
 * Shows a table of levels and their titles fetched from the server, and highlights the row whose
 * level matches the user's current level. onCreate binds the views and calls loadData. loadData
 * either shows the progress overlay and asks the RequestPresenter for the level data, or shows the
 * no-network state. The result comes back through responeSuc, which stores the response and the
 * row list, inserts a blank header entry at index 0, refreshes DataAdapter and reveals the list.
 * loginSuc repeats the request after a login, and the error callbacks hide the progress overlay.
 */
package com.dravobex.kaola_exam_android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LevelExplainResp;
import com.dravobex.kaola_exam_android.bean.LevelInfoListBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.DataView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradeFormActivity extends BaseTopActivity implements DataView<LevelExplainResp> {


    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.kaola)
    AppCompatImageView kaola;
    @BindView(R.id.tree)
    AppCompatImageView tree;

    private DataAdapter dataAdapter;
    /**
     * The whole response is kept so that getView can compare each row with its getLevelNumber, the
     * user's current level.
     */
    private LevelExplainResp levelExplain;
    /**
     * The rows the adapter shows; once a response arrives, index 0 is a blank entry standing for
     * the header row.
     */
    private List<LevelInfoListBean> levelInfos;
    /**
     * Stays -1 until measureListViewHeight has run.
     */
    private int listHeight = -1;
    /**
     * Built with this activity as its DataView, so results and errors come back through
     * responeSuc, showError and the other callbacks here.
     */
    private RequestPresenter<LevelExplainResp> presenter = new RequestPresenter<>(this);
    private PrefsStore appConfig = PrefsStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_form);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        loadData();
        // The adapter reads levelInfos directly, so it shows zero rows until the first response
        // fills the list.
        dataAdapter = new DataAdapter();
        mListView.setAdapter(dataAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.grade_form));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations removes the transition when the screen goes away.
        overridePendingTransition(0, 0);
        StatService.onPageEnd(this, getString(R.string.grade_form));
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    private void countLevels() {
        levelInfos.size();
    }

    /**
     * Measures each row with a 0 spec (unspecified), adds the heights, then adds one divider for
     * each gap between rows. For example, 3 rows of 40 px with a 2 px divider give 120 + 2 × 2 =
     * 124.
     */
    public void measureListViewHeight(ListView lv) {
        ListAdapter la = lv.getAdapter();
        if (la == null) return;
        int height = 0;
        for (int i = 0; i < la.getCount(); i++) {
            View view = la.getView(i, null, lv);
            view.measure(0, 0);
            height += view.getMeasuredHeight();
        }
        listHeight = height + (lv.getDividerHeight() * (la.getCount() - 1));
    }

    private void loadData() {
        if (NetUtil.isNetConnected(this)) {
            // The overlay stays visible until responeSuc or one of the error callbacks hides it.
            progress.setVisibility(View.VISIBLE);
            requestLevels();
        } else {
            showNoNetLoading(NetUtil.isNetConnected(this));
        }
    }


    @Override
    public void responeSuc(LevelExplainResp levelExplainResp) {
        levelExplain = levelExplainResp;
        levelInfos = levelExplainResp.getLevelInfoList();
        // placeholder entry for the header row
        levelInfos.add(0, new LevelInfoListBean());
        // Notifying the adapter makes the ListView call getCount again and pick up the new rows,
        // including the header.
        dataAdapter.notifyDataSetChanged();
        if (levelInfos != null && levelInfos.size() > 0)
            countLevels();
        progress.setVisibility(View.GONE);
        kaola.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loginSuc(LoginResp data) {
        super.loginSuc(data);
        // After a successful login the level request is sent again, with the overlay shown as in
        // loadData.
        progress.setVisibility(View.VISIBLE);
        requestLevels();
    }

    private void requestLevels() {
        HashMap<String, Object> map = new HashMap<>();
        // The current time is passed together with an empty parameter map.
        presenter.getLevelExplain(System.currentTimeMillis(), map);
    }

    @Override
    public void showError(String info) {
        // A toast appears only for a non-empty message; the overlay is hidden either way.
        if (!TextUtils.isEmpty(info))
            ToastManager.show(this, info, 1, 2).display();
        // Returns early if the views have not been bound.
        if (progress == null) return;
        progress.setVisibility(View.GONE);
    }

    @Override
    public void oneShowError(String info) {
        super.oneShowError(info);
        if (progress == null) return;
        progress.setVisibility(View.GONE);
    }

    @Override
    public void tokenInvalid() {
        // The overlay is hidden before the base class handles the invalid token.
        progress.setVisibility(View.GONE);
        super.tokenInvalid();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with no transition animation, and the key is still passed on to
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list means no rows, which covers the time before the first response.
            return levelInfos == null ? 0 : levelInfos.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read from levelInfos by position, so getItem is not used for them.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A newly inflated row gets its ViewHolder stored as the view tag, and a recycled row
            // reuses that holder instead of looking up its views again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_listview, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Position 0 is the placeholder inserted by responseSuc, so it shows fixed header
            // labels instead of bean data.
            if (position == 0) {
                holder.tvRank.setText("等级");
                holder.tvTitle.setText("称号");
                holder.imgLeft.setVisibility(View.INVISIBLE);
                holder.imgRight.setVisibility(View.INVISIBLE);
                // Every branch sets both the colours and the marker visibility, because a recycled
                // view still carries whatever the earlier row left on it.
                holder.tvRank.setTextColor(Color.parseColor("#686765"));
                holder.tvTitle.setTextColor(Color.parseColor("#686765"));
            } else {
                int levelNum = levelInfos.get(position).getLevelNumber();
                holder.tvRank.setText(levelNum + "");
                holder.tvTitle.setText(levelInfos.get(position).getLevelName());
                // Highlights the row for the user's current level. For example, if the current
                // level is 3, only the row with levelNumber 3 gets the highlight colour and both
                // side markers.
                if (levelNum == levelExplain.getLevelNumber()) {
                    holder.tvRank.setTextColor(Color.parseColor("#FC9C58"));
                    holder.tvTitle.setTextColor(Color.parseColor("#FC9C58"));
                    holder.imgLeft.setVisibility(View.VISIBLE);
                    holder.imgRight.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRank.setTextColor(Color.parseColor("#686765"));
                    holder.tvTitle.setTextColor(Color.parseColor("#686765"));
                    holder.imgLeft.setVisibility(View.INVISIBLE);
                    holder.imgRight.setVisibility(View.INVISIBLE);
                }
            }
            return convertView;
        }

        /**
         * Holds one row's rank and title text and its two side markers, bound by ButterKnife from
         * the inflated item layout.
         */
        class ViewHolder {
            @BindView(R.id.img_left)
            RelativeLayout imgLeft;
            @BindView(R.id.img_right)
            RelativeLayout imgRight;
            @BindView(R.id.tv_rank)
            AppCompatTextView tvRank;
            @BindView(R.id.tv_title)
            AppCompatTextView tvTitle;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


    }


}
