package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.QuestionResp;

import java.util.HashMap;

/**
 * Analysis of a question picked from a list: the favourites (QSViewModule 3) or the learning
 * records (1 recent, 2 practice). QSOrdinal is the 0-based row of the question in that list; the
 * previous and next buttons step through the same list, which the server resolves from
 * QSViewModule and QSOrdinal. The "text" extra names the page for statistics.
 */
public class ZhentiCommonInterfaceActivity extends TiMuAnalysisActivity {

    @BindView(R.id.backtopic)
    AppCompatTextView backtopic;
    @BindView(R.id.nexttopic)
    AppCompatTextView nexttopic;
    @BindView(R.id.pageDes)
    AppCompatTextView pageDes;

    private int qsOrdinal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before the base class sends the first request.
        qsOrdinal = getIntent().getIntExtra("QSOrdinal", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhenti_common_interface;
    }

    @Override
    protected String getPageName() {
        String text = getIntent().getStringExtra("text");
        // A missing or empty text extra falls back to the default page name.
        return TextUtils.isEmpty(text) ? getString(R.string.zhenti_common_interface) : text;
    }

    @Override
    protected HashMap<String, Object> questionParams() {
        HashMap<String, Object> map = super.questionParams();
        map.put("QSViewModule", getIntent().getIntExtra("QSViewModule", 0));
        // Each request carries the current ordinal, so the server returns the question at that
        // row.
        map.put("QSOrdinal", qsOrdinal);
        return map;
    }

    @OnClick({R.id.backtopic, R.id.nexttopic, R.id.top_bar_title})
    @Override
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.backtopic:
                // Stops at the first row; the button is also hidden there.
                if (qsOrdinal > 0) {
                    qsOrdinal--;
                    loadQuestion();
                }
                break;
            case R.id.nexttopic:
                // Needs a loaded question, because the list length comes from its QueAmount.
                if (question != null && qsOrdinal + 1 < question.getQueAmount()) {
                    qsOrdinal++;
                    loadQuestion();
                }
                break;
            case R.id.top_bar_title:
                leave();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    protected void showQuestion(QuestionResp resp) {
        super.showQuestion(resp);
        // Shown 1-based: ordinal 0 in a list of 12 reads "1/12".
        pageDes.setText((qsOrdinal + 1) + "/" + resp.getQueAmount());
        // INVISIBLE rather than GONE keeps the bar's layout in place at either end.
        backtopic.setVisibility(qsOrdinal > 0 ? View.VISIBLE : View.INVISIBLE);
        nexttopic.setVisibility(qsOrdinal + 1 < resp.getQueAmount() ? View.VISIBLE : View.INVISIBLE);
    }
}
