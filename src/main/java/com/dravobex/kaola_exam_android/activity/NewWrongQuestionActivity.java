/*
 * Shows one wrong-book question at a time by 0-based ordinal. This class adds CategoryRootId,
 * QSOrdinal and InfoFor to the base class's question request, and the back and next buttons change
 * qsOrdinal and reload. All wrong-book requests go through its own ExamPresenter2, whose callbacks
 * in wrongView send loaded questions to responeSuc, delete replies to onDeleted and answer replies
 * to onAnswered. In practice mode, showQuestion makes each option start answer, and onAnswered
 * drops the question from the book if the pick was right. removedFromBook keeps qsOrdinal,
 * totalPage, deleteCount and categoryMap in step, and leave returns the counts to the caller.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.CustomScrollView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.ExamPresenter2;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.view.ExamView;

import java.util.HashMap;

/**
 * The wrong-question book, one question at a time, for the wrong questions of one subject
 * (CategoryRootId) in list order; QSOrdinal is the 0-based row and totalPage the number of rows.
 * InfoFor 0 shows each question with its analysis; InfoFor 10 lets the user answer it again first.
 * A question answered right in practice, or deleted, leaves the book; the caller gets the count as
 * "deleteCount" and "categoryMap" (subject id to count) so it can reload its list.
 */
public class NewWrongQuestionActivity extends TiMuAnalysisActivity {

    @BindView(R.id.delete)
    AppCompatTextView delete;
    @BindView(R.id.pageDes)
    AppCompatTextView pageDes;
    @BindView(R.id.backtopic)
    AppCompatTextView backtopic;
    @BindView(R.id.nexttopic)
    AppCompatTextView nexttopic;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    /**
     * The right-answer mark; showQuestion hides it and onAnswered shows it only for a right
     * practice pick.
     */
    @BindView(R.id.doRight)
    AppCompatImageView doRight;
    @BindView(R.id.imageRecList)
    CustomRecyleView imageRecList;
    @BindView(R.id.materialContent)
    HtmlTextView materialContent;
    @BindView(R.id.scrollView1)
    CustomScrollView scrollView1;
    @BindView(R.id.scrollView2)
    CustomScrollView scrollView2;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view_padding)
    View viewPadding;
    @BindView(R.id.boder_line)
    View boderLine;
    @BindView(R.id.loading_error_layout)
    LinearLayout loadingErrorLayout;
    @BindView(R.id.reConnection)
    AppCompatTextView reConnection;
    @BindView(R.id.no_net_has_data_layout)
    LinearLayout noNetHasDataLayout;
    @BindView(R.id.no_net_loading_layout)
    LinearLayout noNetLoadingLayout;

    /**
     * The wrong-question requests answer here. The base class already takes responeT2/T3 for its
     * own presenter with other types, so this screen's callbacks sit in a separate object.
     */
    private ExamView<QuestionResp, BaseResponse, BaseResponse, AppShareDataGetResp, BaseResponse<GetFavoriteIdBean>> wrongView =
            new ExamView<QuestionResp, BaseResponse, BaseResponse, AppShareDataGetResp, BaseResponse<GetFavoriteIdBean>>() {
        @Override
        public void responeT1(QuestionResp resp) {
            // The loaded question is handed to the base class's responeSuc, with 0 passed as is.
            responeSuc(resp, 0);
        }

        @Override
        public void responeT2(BaseResponse response) {
            onDeleted(response);
        }

        @Override
        public void responeT3(BaseResponse response) {
            // The reply body is not read; onAnswered decides from the locally kept pickedIndex.
            onAnswered();
        }

        @Override
        public void responeT4(AppShareDataGetResp data) {
            // Share data is forwarded to the activity's own responeT3, which handles it for the
            // base page.
            NewWrongQuestionActivity.this.responeT3(data);
        }

        @Override
        public void responeT5(BaseResponse<GetFavoriteIdBean> response) {
        }

        @Override
        public void showError(String msg) {
            NewWrongQuestionActivity.this.showError(msg);
        }

        @Override
        public void tokenInvalid() {
            NewWrongQuestionActivity.this.tokenInvalid();
        }
    };
    /**
     * Field initializers run in declaration order, so wrongView is already set when it is passed
     * here; declaring presenter first would hand it null.
     */
    private ExamPresenter2 presenter = new ExamPresenter2(wrongView);
    /**
     * Stays in 0..totalPage-1 through the back and next guards and the clamp in onDeleted;
     * questionParams reads it for each load.
     */
    private int qsOrdinal;
    /**
     * Starts as the caller's row count and drops by one for each question that leaves the book.
     */
    private int totalPage;
    private int categoryRootId;
    private int infoFor;
    /**
     * Counts both deleted questions and those answered right in practice.
     */
    private int deleteCount;
    /**
     * Only one key is ever written, the current CategoryRootId, and each put overwrites it with
     * the running deleteCount.
     */
    private HashMap<String, Integer> categoryMap = new HashMap<>();
    /**
     * Set once the question on screen left the book (answered right in practice): the rows after
     * it moved up, so the next question now has its ordinal.
     */
    private boolean currentRemoved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before the base class sends the first request.
        qsOrdinal = getIntent().getIntExtra("QSOrdinal", 0);
        totalPage = getIntent().getIntExtra("totalPage", 0);
        categoryRootId = getIntent().getIntExtra("CategoryRootId", 0);
        infoFor = getIntent().getIntExtra("InfoFor", 0);
        super.onCreate(savedInstanceState);
        // InfoFor 10 gives the practice title; any other value gives the analysis title.
        topBarTitle.setText(infoFor == 10 ? "练习错题" : "错题解析");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_wrong_question;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.new_wrong_question);
    }

    @Override
    protected HashMap<String, Object> questionParams() {
        // Starts from the base parameters and adds this screen's keys, so every reload sends the
        // ordinal current at that moment.
        HashMap<String, Object> map = super.questionParams();
        map.put("CategoryRootId", categoryRootId);
        map.put("QSOrdinal", qsOrdinal);
        map.put("InfoFor", infoFor);
        return map;
    }

    @Override
    protected void requestQuestion(HashMap<String, Object> params) {
        // Uses this screen's presenter, so the reply arrives in wrongView.responeT1.
        presenter.loadWrongQuestion(System.currentTimeMillis(), params);
    }

    @OnClick({R.id.delete, R.id.backtopic, R.id.nexttopic})
    @Override
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // Ignores the tap before a question has loaded or while another dialog is open.
                if (question == null || isShowLoginDialog) {
                    return;
                }
                // Set before the dialog opens to block a second tap; both buttons clear it again.
                isShowLoginDialog = true;
                DialogUtility.comfirm(this, null, "确定要把这道题移出错题本吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShowLoginDialog = false;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShowLoginDialog = false;
                        StatService.onEvent(NewWrongQuestionActivity.this, "wrong_question_delete", "错题本-详情页-删除");
                        deleteQuestion();
                    }
                });
                break;
            case R.id.backtopic:
                // At ordinal 0 the tap does nothing.
                if (qsOrdinal > 0) {
                    qsOrdinal--;
                    loadQuestion();
                }
                break;
            case R.id.nexttopic:
                // Worked example: with 5 rows at ordinal 2, a normal next checks 3 < 5. After a
                // right answer, totalPage is 4 and ordinal 2 already holds the old row 3, so it
                // checks 2 < 4 and keeps the ordinal.
                if (currentRemoved ? qsOrdinal < totalPage : qsOrdinal + 1 < totalPage) {
                    qsOrdinal += currentRemoved ? 0 : 1;
                    loadQuestion();
                }
                break;
            default:
                // Other ids go to the base class's handler.
                super.onClick(v);
        }
    }

    private void deleteQuestion() {
        // Offline, the no-net layout is shown and nothing is sent; when online, the reply comes
        // back in onDeleted.
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(false);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("QuestionId", question.getQuestionId());
        presenter.deleteWrongQuestion(System.currentTimeMillis(), map);
    }

    /**
     * Practice answer: the pick is posted with the time spent, and the analysis is shown.
     */
    private void answer(int index) {
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(false);
            return;
        }
        // Set first so that the option listeners ignore further taps and onAnswered knows which
        // pick the reply belongs to.
        pickedIndex = index;
        // The question timer stops before getRecLen is read, so the time spent no longer changes.
        stopQuestionTimer();
        HashMap<String, Object> map = new HashMap<>();
        map.put("QuestionId", question.getQuestionId());
        map.put("ChooseAnswerId", question.getAnswerOptionList().get(index).getAnswerId());
        map.put("IsRight", question.getAnswerOptionList().get(index).getIsRight());
        // A time of zero or less is sent as 1, for example when the pick comes at once.
        map.put("WithTime", getRecLen() <= 0 ? 1 : getRecLen());
        presenter.answerWrongQuestion(System.currentTimeMillis(), map);
        // Options are marked locally without waiting for the server's reply.
        markOptions(question);
        HashMap<String, Integer> picked = new HashMap<>();
        picked.put("" + index, index);
        int right = -1;
        // If several options are marked right, the last one wins; if none is, right stays -1.
        for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
            if (question.getAnswerOptionList().get(i).getIsRight() == 1) {
                right = i;
            }
        }
        tvExplain.setText(CommonUtils.buildAnswerSpannable(picked, right));
        tvExplain.setVisibility(View.VISIBLE);
        testExplainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showQuestion(QuestionResp resp) {
        // Both flags are reset before the base class draws, because a new question has neither
        // been picked nor left the book.
        pickedIndex = -1;
        currentRemoved = false;
        super.showQuestion(resp);
        scrollView1.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        doRight.setVisibility(View.GONE);
        // Shown 1-based: ordinal 0 of 3 reads "1/3".
        pageDes.setText((qsOrdinal + 1) + "/" + totalPage);
        // INVISIBLE rather than GONE keeps the button's space in the row.
        backtopic.setVisibility(qsOrdinal > 0 ? View.VISIBLE : View.INVISIBLE);
        nexttopic.setVisibility(qsOrdinal + 1 < totalPage ? View.VISIBLE : View.INVISIBLE);
        // Analysis mode, or a question without options, keeps the base class's display as drawn.
        if (infoFor != 10 || resp.getAnswerOptionList() == null) {
            return;
        }
        // Practice: the options start unmarked and the analysis waits for the answer.
        tvExplain.setVisibility(View.GONE);
        testExplainLayout.setVisibility(View.GONE);
        // Relies on layoutOptions having one child per option, in the same order as the answer
        // list.
        for (int i = 0; i < resp.getAnswerOptionList().size(); i++) {
            final int index = i;
            View item = layoutOptions.getChildAt(i);
            ((AppCompatTextView) item.findViewById(R.id.option)).setBackgroundResource(R.drawable.option_default_shape);
            item.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first tap on any option counts.
                    if (pickedIndex == -1) {
                        answer(index);
                    }
                }
            });
        }
        restartQuestionTimer(true);
    }

    /**
     * One question fewer in the book: the rows after it move up, so the same ordinal now holds the
     * next question.
     */
    private void removedFromBook() {
        // Counts a question only once, so deleting a question that an earlier right answer already
        // removed does not lower totalPage a second time.
        if (currentRemoved) {
            return;
        }
        deleteCount++;
        categoryMap.put("" + categoryRootId, deleteCount);
        // totalPage can reach 0 here, which onDeleted then treats as an empty book.
        totalPage--;
    }

    private void onDeleted(BaseResponse response) {
        showToast(response.getMsg());
        removedFromBook();
        // The book is empty, so the screen closes and returns its counts.
        if (totalPage <= 0) {
            leave();
            return;
        }
        // Worked example: deleting ordinal 2 of 3 leaves totalPage 2, so the ordinal is clamped to
        // 1, the new last row.
        if (qsOrdinal >= totalPage) {
            qsOrdinal = totalPage - 1;
        }
        // Reloads the same ordinal, which now holds the question that followed the removed one.
        loadQuestion();
    }

    private void onAnswered() {
        // With no pick on record, for example after showQuestion reset it, the reply is ignored.
        if (pickedIndex == -1) {
            return;
        }
        // A wrong pick leaves the question in the book and only shows the analysis that answer
        // already displayed.
        if (question.getAnswerOptionList().get(pickedIndex).getIsRight() == 1) {
            doRight.setVisibility(View.VISIBLE);
            removedFromBook();
            // Set after removedFromBook, because that method returns early once the flag is true.
            currentRemoved = true;
            // The same ordinal now holds the next row, if one is left: at ordinal 4 with totalPage
            // now 4, next is hidden.
            nexttopic.setVisibility(qsOrdinal < totalPage ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void requestShareData(HashMap<String, Object> params) {
        // Goes through this screen's presenter, so the reply arrives in wrongView.responeT4.
        presenter.loadShareData(System.currentTimeMillis(), params);
    }

    @Override
    protected void leave() {
        // The result is set even when nothing was removed, with counts of 0, and InfoFor tells the
        // caller which mode ran.
        setResult(RESULT_OK, new Intent().putExtra("deleteCount", deleteCount).putExtra("categoryMap", categoryMap)
                .putExtra("InfoFor", infoFor));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through leave so that the caller still gets the counts.
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
