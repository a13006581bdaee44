/*
 * Loads a single question by id and shows it read-only with its answer, analysis and statistics.
 * onCreate reads the id and calls loadQuestion, which records requestType 0 and sends
 * questionParams() through requestQuestion. The presenter answers in responeSuc, which calls
 * showQuestion to fill the views and markOptions to colour the rows. Subclasses reuse that path by
 * overriding getLayoutId, getPageName, questionParams, requestQuestion, markOptions or leave, or
 * by setting pickedIndex. question stays null until the first answer, and the menu and share taps
 * check it before use.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.ImageListAdapter;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.QuestionImageListBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.customview.CustomRatingBar;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlImageGetter;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.ExamPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;
import com.dravobex.kaola_exam_android.view.ApiCallback;

import java.util.HashMap;

/**
 * Analysis of one question found by search ("QuestionId" extra): the question, its options with
 * the right one marked, and the analysis, loaded through Question/QSInfoGetById2018.
 * ZhentiCommonInterfaceActivity and NewWrongQuestionActivity show their questions the same way
 * and extend this screen; their binders fill the fields they share with it.
 */
public class TiMuAnalysisActivity extends BaseQuestionActivity implements ApiCallback<BaseResponse<GetFavoriteIdBean>, AppShareDataGetResp> {

    @BindView(R.id.top_bar_back_button)
    AppCompatImageView topBarBackButton;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.draft)
    AppCompatTextView draft;
    @BindView(R.id.popMenu)
    AppCompatImageView popMenu;
    @BindView(R.id.height)
    ImageView height;
    @BindView(R.id.queType)
    AppCompatTextView queType;
    @BindView(R.id.queTitle)
    HtmlTextView queTitle;
    @BindView(R.id.layout_material)
    LinearLayout layout_material;
    @BindView(R.id.materialContent1)
    HtmlTextView materialContent1;
    @BindView(R.id.imageRecList1)
    CustomRecyleView imageRecList1;
    @BindView(R.id.layout_options)
    LinearLayout layoutOptions;
    @BindView(R.id.tvExplain)
    AppCompatTextView tvExplain;
    @BindView(R.id.testExplainLayout)
    LinearLayout testExplainLayout;
    @BindView(R.id.testAnalysisContent)
    HtmlTextView testAnalysisContent;
    @BindView(R.id.star)
    CustomRatingBar star;
    @BindView(R.id.correct_rate)
    AppCompatTextView correctRate;
    @BindView(R.id.error_rate)
    AppCompatTextView errorRate;
    @BindView(R.id.come_from)
    AppCompatTextView comeFrom;
    @BindView(R.id.come_from_text)
    AppCompatTextView comeFromText;

    /**
     * From the intent, 0 when absent; sent as QuestionId and in the feedback parameters.
     */
    protected int questionId;
    /**
     * The question on screen; null until the first load answers.
     */
    protected QuestionResp question;
    /**
     * Answers the question request in responeSuc, and also carries the share-data request.
     */
    private ExamPresenter presenter = new ExamPresenter(this);
    /**
     * An option picked on this screen (NewWrongQuestionActivity's practice), -1 for none.
     */
    protected int pickedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the theme is in force when the layout is inflated.
        ThemeUtils.applyTheme(this);
        // Subclasses may swap the layout through getLayoutId.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        questionId = getIntent().getIntExtra("QuestionId", 0);
        topBarTitle.getPaint().setFakeBoldText(true);
        topBarTitle.setText("题目解析");
        showNoNetLoading(NetUtil.isNetConnected(this));
        loadQuestion();
    }

    protected int getLayoutId() {
        return R.layout.activity_timu_analysis;
    }

    protected String getPageName() {
        return getString(R.string.timu_analysis);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getPageName());
    }

    /**
     * The parameters of the question request; subclasses add the list the question sits in.
     */
    protected HashMap<String, Object> questionParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("QuestionId", questionId);
        return map;
    }

    protected void loadQuestion() {
        // Recorded before the checks, so that replay() reloads once the network or login is back.
        requestType = 0;
        if (!NetUtil.isNetConnected(this) || !loggedIn()) {
            return;
        }
        animationLoading.setVisibility(View.VISIBLE);
        // Subclasses may route the same parameters to another endpoint by overriding
        // requestQuestion.
        requestQuestion(questionParams());
    }

    protected void requestQuestion(HashMap<String, Object> params) {
        presenter.getFavoriteQuestion(System.currentTimeMillis(), params);
    }

    @OnClick({R.id.top_bar_back_button, R.id.draft, R.id.popMenu, R.id.feekBackLayout, R.id.ivHelp})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_button:
                leave();
                break;
            case R.id.draft:
                startActivity(new Intent(this, DraftPaperActivity.class));
                break;
            case R.id.popMenu:
                // The more menu needs the loaded question, so the tap is ignored before it
                // arrives.
                if (question != null) {
                    startActivity(new Intent(this, MorePopMenuActivity.class).putExtra("resp", question).putExtra("FavoriteType", "1"));
                }
                break;
            case R.id.feekBackLayout:
                // The feedback form gets the id as a query-style string, for example
                // QuestionId=123.
                startActivity(new Intent(this, YourFeedBackActivity.class).putExtra("paramsString", "QuestionId=" + questionId).putExtra("feedbackType", 40));
                break;
            case R.id.ivHelp:
                // Sharing reads question through shareQuestionId, so it waits for the load.
                if (question != null) {
                    initSharePopupWindow();
                }
                break;
        }
    }

    /**
     * Leaving reports RESULT_OK, so a list that opened this screen for a result reloads in case the
     * favourite was changed from the more menu.
     */
    protected void leave() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Gives the system back key the same result as the back button in the bar.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Shows the question in analysis form: options coloured by the right answer and the user's
     * pick (IsSelected), then the analysis, the accuracy stars and the most chosen wrong option.
     */
    protected void showQuestion(QuestionResp resp) {
        question = resp;
        // QueType 2 is labelled multiple choice and anything else single choice; the third-level
        // category name, if any, goes in front.
        String type = resp.getQueType() == 2 ? "(多选题)" : "(单选题)";
        queType.setText(TextUtils.isEmpty(resp.getCategory3rdName()) ? type : resp.getCategory3rdName() + type);
        if (TextUtils.isEmpty(resp.getDataContent())) {
            layout_material.setVisibility(View.GONE);
        } else {
            layout_material.setVisibility(View.VISIBLE);
            // Newlines become <br> because HTML rendering would otherwise fold them into spaces;
            // the title, options and analysis get the same treatment.
            materialContent1.setHtml(resp.getDataContent().replace("\n", "<br>"), new HtmlImageGetter(materialContent1, true));
            // Images are listed only inside the material block and only when the list is non-null.
            if (resp.getQuestionImageList() != null) {
                ImageListAdapter imageAdapter = new ImageListAdapter() {
                    @Override
                    public void onItemClick(QuestionImageListBean bean, int position) {
                        startActivity(new Intent(TiMuAnalysisActivity.this, ImageViewActivity.class).putExtra("images", bean.getImageUrl()));
                    }
                };
                imageRecList1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                imageRecList1.setAdapter(imageAdapter);
                imageAdapter.setData(resp.getQuestionImageList());
                imageRecList1.setVisibility(View.VISIBLE);
            } else {
                imageRecList1.setVisibility(View.GONE);
            }
        }
        queTitle.setHtml(resp.getQueContent().replace("\n", "<br>"), new HtmlImageGetter(queTitle, true));
        // Rows are cleared first so a reload does not append a second set; markOptions depends on
        // row i matching option i.
        layoutOptions.removeAllViews();
        // Without options the method stops here, leaving the explanation, stars and source as they
        // were.
        if (resp.getAnswerOptionList() == null) {
            return;
        }
        LayoutInflater inflater = CommonUtils.getLayoutInflater(this);
        String errorProne = "无";
        // Each option gets its own inflated row, added in list order.
        for (int i = 0; i < resp.getAnswerOptionList().size(); i++) {
            View item = inflater.inflate(R.layout.options_item_layout, null, false);
            AppCompatTextView option = item.findViewById(R.id.option);
            HtmlTextView answer = item.findViewById(R.id.anwer);
            // Letters follow the option order starting from 65, 'A', so the third option (i = 2)
            // is C.
            option.setText("" + (char) (65 + i));
            answer.setHtml(resp.getAnswerOptionList().get(i).getAnswerContent().replace("\n", "<br>"), new HtmlImageGetter(answer, false));
            layoutOptions.addView(item);
            // The most chosen wrong option is found by answer id; if no option matches, the label
            // stays 无.
            if (resp.getAnswerOptionList().get(i).getAnswerId() == resp.getErrorProneAnswerId()) {
                errorProne = "" + (char) (65 + i);
            }
        }
        markOptions(resp);
        tvExplain.setText(CommonUtils.buildAnswerSummary(resp.getAnswerOptionList()));
        testAnalysisContent.setHtml(resp.getAnalysis().replace("\n", "<br>"), new HtmlImageGetter(testAnalysisContent, true));
        int accuracy = resp.getAccuracy();
        correctRate.setText(accuracy + "%");
        // A lower correct rate gives more stars, in half-star steps, as on the answer screens.
        int[] bounds = {16, 26, 35, 45, 55, 65, 75, 85, 101};
        for (int i = 0; i < bounds.length; i++) {
            if (accuracy >= 0 && accuracy < bounds[i]) {
                star.setStar(5f - i * 0.5f);
                break;
            }
        }
        if (errorProne.equals("无")) {
            errorRate.setText(errorProne);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(errorProne + " / " + resp.getErrorRate() + "%");
            // The span starts after the one-letter label, so in "B / 23%" the letter keeps the
            // view's size and the rest takes the txsize18 dimension.
            builder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize18)), 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            errorRate.setText(builder);
        }
        comeFromText.setText(resp.getComeFromDescription());
        // The explanation sections are made visible only after everything above them is filled.
        tvExplain.setVisibility(View.VISIBLE);
        testExplainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A picked wrong option is orange, the right option green, the others neutral. The pick comes
     * from the server's IsSelected or from pickedIndex.
     */
    protected void markOptions(QuestionResp resp) {
        for (int i = 0; i < resp.getAnswerOptionList().size(); i++) {
            View item = layoutOptions.getChildAt(i);
            AppCompatTextView option = item.findViewById(R.id.option);
            HtmlTextView answer = item.findViewById(R.id.anwer);
            boolean right = resp.getAnswerOptionList().get(i).getIsRight() == 1;
            // pickedIndex is -1 when nothing was picked here, which never equals a row index.
            boolean picked = resp.getAnswerOptionList().get(i).getIsSelected() >= 1 || i == pickedIndex;
            if (right || picked) {
                // A right option stays green even when picked; orange marks only picked wrong
                // ones.
                option.setBackgroundResource(right ? R.drawable.option_right_shape : R.drawable.option_wrong_shape);
                answer.setTextColor(Color.parseColor(right ? "#60D501" : "#FF8417"));
                option.setTextColor(Color.WHITE);
            } else {
                option.setBackgroundResource(R.drawable.option_default_shape);
                // Neutral colours follow the night-mode flag.
                answer.setTextColor(ThemeUtils.isNightMode ? Color.WHITE : ContextCompat.getColor(this, R.color.text_color_c7));
                option.setTextColor(ContextCompat.getColor(this, ThemeUtils.isNightMode ? R.color.color_f1 : R.color.text_color_c7));
            }
            answer.getPaint().setFakeBoldText(right || picked);
            option.getPaint().setFakeBoldText(right || picked);
        }
    }

    @Override
    protected int shareQuestionId() {
        // question must already be loaded; the ivHelp tap checks for that before sharing.
        return question.getQuestionId();
    }

    @Override
    protected void requestShareData(HashMap<String, Object> params) {
        // Share data goes through the same presenter as the question.
        presenter.getShareData(System.currentTimeMillis(), params);
    }

    /**
     * Replays the request that waited for login or the network: 0 load, 2 share.
     */
    @Override
    protected void replay() {
        if (requestType == 0) {
            loadQuestion();
        } else if (requestType == 2) {
            shareQuestion();
        }
    }

    @Override
    public void responeSuc(QuestionResp resp, int mode) {
        requestType = -1;
        animationLoading.setVisibility(View.GONE);
        // A null body only hides the loading view and clears the pending request, leaving the
        // screen empty.
        if (resp != null) {
            showQuestion(resp);
        }
    }

    @Override
    public void responeT2(BaseResponse<GetFavoriteIdBean> response) {
    }

    @Override
    public void commitSuccess() {
    }

    @Override
    protected boolean hasContent() {
        // Content counts as present once a question has been shown.
        return question != null;
    }
}
