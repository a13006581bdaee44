/*
 * Shows one question of a multi-page practice test as a ViewPager page, in answering mode or in
 * analysis mode as chosen by the "ifDodo" argument. onCreateView binds the views and initData
 * reads the arguments and fills the advert banner. setupQuestion then builds the title, the
 * material and one inflated row per answer option, and the analysis panels are shown after it. In
 * answering mode a tap records the pick in the host ExerciseTestActivity's map, keyed by page
 * index, highlights it and posts it through RequestPresenter. The reply returns via responeT1 or
 * responeT2 and either reveals the commit button or turns the pager; the host is cast to
 * ExerciseTestActivity throughout.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.ExerciseTestActivity;
import com.dravobex.kaola_exam_android.activity.ImageViewActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.activity.YourFeedBackActivity;
import com.dravobex.kaola_exam_android.adapter.ImageListAdapter;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.AnswerBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.QuestionImageListBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.VideoADList;
import com.dravobex.kaola_exam_android.contract.ReportCallback;
import com.dravobex.kaola_exam_android.customview.CustomRatingBar;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.htmltextview.HtmlImageGetter;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Implements BannerClickListener for the advert banner, and ReportCallback so RequestPresenter can
 * hand back submit results and errors.
 */
public class ExerciseTestFragment extends Fragment implements BannerClickListener, ReportCallback {
    private String categoryName;

    //题目区域
    @BindView(R.id.queTitle)
    HtmlTextView queTitle;
    @BindView(R.id.queType)
    AppCompatTextView queType;

    //设置区域
    @BindView(R.id.feekBackLayout)
    LinearLayout feekBackLayout;

    //解析区域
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
    @BindView(R.id.view_padding)
    View viewPadding;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvExplain)
    AppCompatTextView tvExplain;
    /**
     * Question shown on this page, taken from the "resp" argument; initData and setupQuestion
     * dereference it without a check.
     */
    QuestionResp questionResp;

    /**
     * True when the "ifDodo" argument is set: option rows then get no click listeners, and the
     * analysis panels are shown.
     */
    private boolean isAnalysisMode;
    /**
     * Page index from the "current" argument, default -1; its decimal string is the key into the
     * activity's map of picks, e.g. page 1 uses key "1".
     */
    private int currentIndex;
    private int screenWidth;
    private int screenHeight;
    @BindView(R.id.imageRecList)
    CustomRecyleView imageRecList;
    @BindView(R.id.imageRecList1)
    CustomRecyleView imageRecList1;
    @BindView(R.id.materialContent)
    HtmlTextView materialContent;
    @BindView(R.id.materialContent1)
    HtmlTextView materialContent1;


    @BindView(R.id.scrollView1)
    ScrollView scrollView1;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;
    @BindView(R.id.layout_material)
    LinearLayout layout_material;
    private int correctIndex = -1;//正确答案序号
    /**
     * Holds only the picked option index, mapped to itself, and is passed with correctIndex to
     * CommonUtils.buildAnswerSpannable.
     */
    private HashMap<String, Integer> answerMap = new HashMap<>();
    //图片列表显示
    private ImageListAdapter imageAdapter;
    private ImageListAdapter secondImageAdapter;
    @BindView(R.id.layout_options)
    LinearLayout layoutOptions;
    /**
     * Row picked in answering mode; it is -1 until a tap or a restored pick sets it, and each tap
     * is compared with it so that re-tapping the same row neither re-highlights nor re-posts.
     */
    private int selectedIndex = -1;
    private int categoryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragemnt_answer_interface, container, false);
        // Views must be bound before initData, which writes to them straight away.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @BindView(R.id.banner)
    Banner banner;

    private void initData() {
        categoryName = getArguments().getString("categoryName");
        screenWidth = CommonUtils.getScreenWidth(getActivity());
        screenHeight = CommonUtils.getAvailableHeight(getActivity());
        isAnalysisMode = getArguments().getBoolean("ifDodo", false);
        questionResp = (QuestionResp) getArguments().getSerializable("resp");
        currentIndex = getArguments().getInt("current", -1);
        categoryId = getArguments().getInt("categoryId", -1);
        videoAdList = (List<VideoADList>) getArguments().getSerializable("videoADLists");
        // The banner is shown only when the advert list has entries; each click comes back to
        // OnBannerClick with the tapped position.
        if (videoAdList != null && videoAdList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setImages(videoAdList)
                    .setBannerStyle(0)
                    .setOnBannerClickListener(ExerciseTestFragment.this)
                    .start();
        } else {
            banner.setVisibility(View.GONE);
        }
        // setupQuestion runs first so the option rows exist before showAnalysis recolours them;
        // its visibility choices for the material area are then overridden below in analysis mode.
        setupQuestion();

        if (isAnalysisMode) {

            if (!TextUtils.isEmpty(questionResp.getDataContent())) {
                layout_material.setVisibility(View.VISIBLE);
            } else {
                layout_material.setVisibility(View.GONE);
            }
            // In analysis mode the view field and scrollView1 are hidden whatever setupQuestion
            // chose, and layout_material is shown only when dataContent is non-empty.
            view.setVisibility(View.GONE);
            scrollView1.setVisibility(View.GONE);
            showAnalysis();
            tvExplain.setVisibility(View.VISIBLE);
            updateExplanation();
            testExplainLayout.setVisibility(View.VISIBLE);
        } else {
            tvExplain.setVisibility(View.GONE);
            testExplainLayout.setVisibility(View.GONE);
        }
    }

    //解析测试
    private void updateExplanation() {
        // The activity map must hold an entry for this page, since the Integer it returns is
        // unboxed. The loop stores the pick in answerMap and leaves correctIndex at the last
        // option marked right: pick 0 with option 2 right gives answerMap {"0":0} and correctIndex
        // 2.
        int selected = ((ExerciseTestActivity) getActivity()).map.get("" + currentIndex);
        for (int i = 0; i < questionResp.getAnswerOptionList().size(); i++) {
            if (i == selected) {
                answerMap.put("" + i, i);
                if (questionResp.getAnswerOptionList().get(selected).getIsRight() >= 1) {
                    correctIndex = i;
                }
            } else {
                if (questionResp.getAnswerOptionList().get(i).getIsRight() == 1) {
                    correctIndex = i;
                }
            }
        }
        tvExplain.setText(CommonUtils.buildAnswerSpannable(answerMap, correctIndex));
    }

    private void showAnalysis() {
        // Line breaks become <br> because the text is rendered as HTML.
        testAnalysisContent.setHtml(questionResp.getAnalysis().replace("\n", "<br>"), new HtmlImageGetter(testAnalysisContent, true));
        // Stars fall as accuracy rises, in half steps: 10% gives 5, 40% gives 3.5 and 90% gives 1;
        // a value outside 0..100 leaves the bar unchanged.
        int accuracy = questionResp.getAccuracy();
        correctRate.setText(accuracy + "%");
        if (0 <= accuracy && accuracy < 16) {
            star.setStar(5);
        } else if (16 <= accuracy && accuracy < 26) {
            star.setStar((float) 4.5);
        } else if (26 <= accuracy && accuracy < 35) {
            star.setStar(4);
        } else if (35 <= accuracy && accuracy < 45) {
            star.setStar((float) 3.5);
        } else if (45 <= accuracy && accuracy < 55) {
            star.setStar(3);
        } else if (55 <= accuracy && accuracy < 65) {
            star.setStar((float) 2.5);
        } else if (65 <= accuracy && accuracy < 75) {
            star.setStar(2);
        } else if (75 <= accuracy && accuracy < 85) {
            star.setStar((float) 1.5);
        } else if (85 <= accuracy && accuracy <= 100) {
            star.setStar(1);
        }
        comeFromText.setText(questionResp.getComeFromDescription());
        int selectedIndex = ((ExerciseTestActivity) getActivity()).map.get("" + currentIndex);
        // Stays "无" unless an option whose index differs from the selectedIndex field carries the
        // error-prone answer id; it then becomes that option's letter, 65 + i giving 'A', 'B' and
        // so on.
        String errorRateIndex = "无";
        for (int i = 0; i < questionResp.getAnswerOptionList().size(); i++) {
            if (this.selectedIndex != i) {
                if (questionResp.getAnswerOptionList().get(i).getAnswerId() == questionResp.getErrorProneAnswerId()) {
                    errorRateIndex = "" + (char) (65 + i);
                }
            }
            // Assumes layoutOptions holds one child per option in list order, as setupQuestion
            // builds it. The picked row turns orange if wrong and green if right, any other right
            // option is also green, and the rest take theme-dependent default colours.
            View view = layoutOptions.getChildAt(i);
            AppCompatTextView option = view.findViewById(R.id.option);
            HtmlTextView answer = view.findViewById(R.id.anwer);
            if (i == selectedIndex) {
                if (questionResp.getAnswerOptionList().get(selectedIndex).getIsRight() == 0) {
                    option.setBackgroundResource(R.drawable.option_wrong_shape);
                    answer.setTextColor(Color.parseColor("#FF8417"));
                } else {
                    option.setBackgroundResource(R.drawable.option_right_shape);
                    answer.setTextColor(Color.parseColor("#60D501"));
                }
                answer.getPaint().setFakeBoldText(true);
                option.getPaint().setFakeBoldText(true);
                option.setTextColor(Color.WHITE);
            } else if (questionResp.getAnswerOptionList().get(i).getIsRight() == 1) {
                option.setBackgroundResource(R.drawable.option_right_shape);
                answer.setTextColor(Color.parseColor("#60D501"));
                option.setTextColor(Color.WHITE);
                answer.getPaint().setFakeBoldText(true);
                option.getPaint().setFakeBoldText(true);
            } else {
                option.setBackgroundResource(R.drawable.option_default_shape);
                if (ThemeUtils.isNightMode) {
                    answer.setTextColor(Color.WHITE);
                    option.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f1));
                } else {
                    answer.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                    option.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                }
                answer.getPaint().setFakeBoldText(false);
                option.getPaint().setFakeBoldText(false);
            }
        }
        if (errorRateIndex.equals("无")) {
            errorRate.setText(errorRateIndex);
        } else {
            // Only the text after the letter is enlarged: for letter "C" and an error rate of 30
            // the string "C / 30%" gets the size span from index 1 to its end.
            SpannableStringBuilder secondBuilder = new SpannableStringBuilder(errorRateIndex + " / " + questionResp.getErrorRate() + "%");
            secondBuilder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize18)), 1, secondBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            errorRate.setText(secondBuilder);
        }
    }

    private void setupQuestion() {
        // Types 1 and 3 both get the single-choice label and type 2 the multiple-choice label; any
        // other type gets no suffix.
        String quetypestr = "";
        if (questionResp.getQueType() == 1) {
            quetypestr = "(单选题)";
        } else if (questionResp.getQueType() == 2) {
            quetypestr = "(多选题)";
        } else if (questionResp.getQueType() == 3) {
            quetypestr = "(单选题)";
        }
        SpannableString ss = new SpannableString(categoryName + quetypestr);
        // Only the type suffix is coloured, because the span starts where categoryName ends.
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.text_color_c3));
        ss.setSpan(span, categoryName.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        queType.setText(ss);
        // Empty dataContent hides the material area. Otherwise the same material and images go
        // into both materialContent and materialContent1, each list with its own adapter, and
        // tapping an image opens ImageViewActivity with that image's URL.
        if (TextUtils.isEmpty(questionResp.getDataContent())) {
            scrollView1.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            scrollView1.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            imageAdapter = new ImageListAdapter() {
                @Override
                public void onItemClick(QuestionImageListBean bean, int position) {
                    startActivity(new Intent(getActivity(), ImageViewActivity.class).putExtra("images", bean.getImageUrl()));
                }
            };
            secondImageAdapter = new ImageListAdapter() {
                @Override
                public void onItemClick(QuestionImageListBean bean, int position) {
                    startActivity(new Intent(getActivity(), ImageViewActivity.class).putExtra("images", bean.getImageUrl()));
                }
            };
            // With no image list both lists are hidden, but the material text below is still set.
            if (questionResp.getQuestionImageList() != null) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                imageRecList.setLayoutManager(manager);
                imageRecList.setAdapter(imageAdapter);
                LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                imageRecList1.setLayoutManager(manager1);
                imageRecList1.setAdapter(secondImageAdapter);
                imageRecList.setVisibility(View.VISIBLE);
                imageRecList1.setVisibility(View.VISIBLE);
                imageAdapter.setData(questionResp.getQuestionImageList());
                secondImageAdapter.setData(questionResp.getQuestionImageList());
            } else {
                imageRecList.setVisibility(View.GONE);
                imageRecList1.setVisibility(View.GONE);
            }
            // Newlines become <br> because both views render dataContent as HTML.
            materialContent.setHtml(questionResp.getDataContent().replace("\n", "<br>"), new HtmlImageGetter(materialContent, true));
            materialContent1.setHtml(questionResp.getDataContent().replace("\n", "<br>"), new HtmlImageGetter(materialContent1, true));
        }

        // For type 3 in analysis mode the title is rendered with the text of the last option
        // marked right filled in by CommonUtils.highlightFillAnswers; ans stays null if no option
        // is marked right.
        if (isAnalysisMode && questionResp.getQueType() == 3) {
            String ans = null;
            for (int i = 0; i < questionResp.getAnswerOptionList().size(); i++) {
                if (questionResp.getAnswerOptionList().get(i).getIsRight() == 1) {
                    ans = questionResp.getAnswerOptionList().get(i).getAnswerContent();
                }
            }
            String html = CommonUtils.highlightFillAnswers(questionResp.getQueContent().replace("\n", "<br>"), ans);
            queTitle.setHtml(html, new HtmlImageGetter(queTitle, true, ans));
        } else {
            queTitle.setHtml(questionResp.getQueContent().replace("\n", "<br>"), new HtmlImageGetter(queTitle, true));
        }

        // One row per option is appended to layoutOptions, so child i matches option i, which
        // showAnalysis and selectOption rely on.
        if (questionResp.getAnswerOptionList() != null) {
            LayoutInflater inflater = CommonUtils.getLayoutInflater(getActivity());
            // Local copy of this page's earlier pick from the activity map, so a rebuilt view
            // keeps that answer; it stays -1 when the map has none.
            int selectedIndex = -1;
            for (int i = 0; i < questionResp.getAnswerOptionList().size(); i++) {
                // Inflating without a parent drops the row root's XML layout params, so addView
                // gives the row layoutOptions' default params.
                final View view = inflater.inflate(R.layout.options_item_layout, null, false);
                AppCompatTextView option = view.findViewById(R.id.option);
                HtmlTextView answer = view.findViewById(R.id.anwer);

                if (((ExerciseTestActivity) getActivity()).map.containsKey("" + currentIndex)) {
                    selectedIndex = ((ExerciseTestActivity) getActivity()).map.get("" + currentIndex);
                }
                // Rows get a click listener only outside analysis mode. Without a network
                // connection the activity shows its no-network state and the pick is not recorded.
                if (!isAnalysisMode) {
                    final int finalI = i;
                    view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isAnalysisMode) {
                                if (!NetUtil.isNetConnected(getActivity())) {
                                    ((ExerciseTestActivity) getActivity()).setNoNetHasDataLayout(false);
                                    return;
                                }
                                // Re-tapping the current row does nothing; a new pick is
                                // highlighted and stored before submitAnswer posts it.
                                if (ExerciseTestFragment.this.selectedIndex != finalI) {
                                    ExerciseTestFragment.this.selectedIndex = finalI;
                                    selectOption(ExerciseTestFragment.this.selectedIndex);
                                    submitAnswer();
                                }
                            }
                        }
                    });
                }
                // 48 + 17 + i is 65 + i, so rows are lettered 'A', 'B', 'C' and so on.
                option.setText("" + (char) (48 + 17 + i));
                answer.setHtml(questionResp.getAnswerOptionList().get(i).getAnswerContent().replace("\n", "<br>"), new HtmlImageGetter(answer, false));
                layoutOptions.addView(view);
            }
            // Re-highlights a restored pick once all rows exist. The answer is not posted again.
            if (!isAnalysisMode && selectedIndex != -1) {
                this.selectedIndex = selectedIndex;
                selectOption(selectedIndex);
            }
        }
    }

    @OnClick({R.id.feekBackLayout, R.id.ivHelp})
    void onClick(View view) {
        // Feedback opens YourFeedBackActivity with a query-style string such as
        // QuestionId=12&CategoryId=3&CheckPointId=7 and feedbackType 3. Help logs an event named
        // for the current mode, then asks the activity for its share popup.
        switch (view.getId()) {
            case R.id.feekBackLayout:
                StatService.onEvent(getActivity(), "exercise_test_feedback_ans", "小测试-解析页-反馈");
                startActivity(new Intent(getActivity(), YourFeedBackActivity.class).putExtra("paramsString", "QuestionId=" + questionResp.getQuestionId()
                        + "&CategoryId=" + categoryId + "&CheckPointId=" + questionResp.getCheckPointId()).putExtra("feedbackType", 3));
                break;
            case R.id.ivHelp:
                if (isAnalysisMode) {
                    StatService.onEvent(getActivity(), "exercise_test_help_ans", "小测试-解析页-解题求助按钮");
                } else {
                    StatService.onEvent(getActivity(), "exercise_test_help", "小测试-做题页-解题求助按钮");
                }
                if (getActivity() != null) {
                    ((ExerciseTestActivity) getActivity()).initSharePopupWindow();
                }
                break;
        }
    }

    private void submitAnswer() {
        if (!NetUtil.isNetConnected(getActivity())) {
            ((ExerciseTestActivity) getActivity()).setNoNetHasDataLayout(false);
            return;
        }
        // Sends the answer id and right flag of the option at the selectedIndex field, so that
        // field must be set before this call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuestionId", questionResp.getQuestionId());
        params.put("ChooseAnswerId", questionResp.getAnswerOptionList().get(selectedIndex).getAnswerId());
        params.put("IsRight", questionResp.getAnswerOptionList().get(selectedIndex).getIsRight());
        int recLen = ((ExerciseTestActivity) getActivity()).getRecLen();
        // WithTime is the activity's timer value with a floor of 1: 0 or a negative value becomes
        // 1, while 37 stays 37.
        params.put("WithTime", recLen <= 0 ? 1 : recLen);
        params.put("CheckPointId", questionResp.getCheckPointId());
        // The reply arrives through responeT1 on success or responeT2 on failure.
        presenter.submitTestAnswer(System.currentTimeMillis(), params);
    }

    private void advanceAfterAnswer() {
        advanceToNextPage();
    }

    private void advanceToNextPage() {
        // Posts to the UI thread and moves the pager one page forward, except on the page at index
        // 2, where it stays put; nothing happens if the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (currentIndex != 2)
                        ((ViewPager) getActivity().findViewById(R.id.viewpager)).setCurrentItem(currentIndex + 1);
                }
            });
        }
    }

    /**
     * Records the pick in the activity map, shows the commit button once every page has a pick,
     * and highlights the chosen row. Indexes of -1 are ignored.
     */
    private void selectOption(final int selectedIndex) {
        if (questionResp == null) {
            return;
        }
        if (selectedIndex == -1) {
            return;
        }
        // Fill-in questions show the picked option's text inside the title.
        if (questionResp.getQueType() == 3) {
            String ans = questionResp.getAnswerOptionList().get(selectedIndex).getAnswerContent();
            String html = CommonUtils.highlightFillAnswers(questionResp.getQueContent().replace("\n", "<br>"), ans);
            queTitle.setHtml(html, new HtmlImageGetter(queTitle, true, ans));
        }
        ((ExerciseTestActivity) getActivity()).map.put("" + currentIndex, selectedIndex);
        // The commit button appears once the map holds as many picks as the activity's size, e.g.
        // 3 of 3; a size of 0 never shows it.
        if (((ExerciseTestActivity) getActivity()).size != 0 && ((ExerciseTestActivity) getActivity()).map.size() == ((ExerciseTestActivity) getActivity()).size) {
            ((ExerciseTestActivity) getActivity()).showCommitButton();
        }
        // Recolours every row: the pick gets the select shape and blue text, and the rest revert
        // to the theme's default colours.
        for (int i = 0; i < questionResp.getAnswerOptionList().size(); i++) {
            View view = layoutOptions.getChildAt(i);
            AppCompatTextView option = view.findViewById(R.id.option);
            HtmlTextView answer = view.findViewById(R.id.anwer);
            if (i == selectedIndex) {
                option.setBackgroundResource(R.drawable.option_select_shape);
                option.setTextColor(Color.WHITE);
                answer.getPaint().setFakeBoldText(true);
                option.getPaint().setFakeBoldText(true);
                answer.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));
            } else {
                option.setBackgroundResource(R.drawable.option_default_shape);
                if (ThemeUtils.isNightMode) {
                    answer.setTextColor(Color.WHITE);
                    option.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f1));
                } else {
                    answer.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                    option.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                }
                answer.getPaint().setFakeBoldText(false);
                option.getPaint().setFakeBoldText(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Passes this fragment as the ReportCallback, so presenter results come back to responeT1,
     * responeT2, showError and tokenInvalid.
     */
    private RequestPresenter presenter = new RequestPresenter(this);
    private boolean isRequesting;
    private PrefsStore preferences = PrefsStore.getInstance();

    @Override
    public void responeT1(Object data) {
        // The data is cast to BaseResponse without a check.
        onAnswerSubmitted((BaseResponse) data);
    }

    @Override
    public void responeT2(Object data) {
        onAnswerFailed((BaseResponse) data);
    }

    /**
     * Updates the activity's progress for this page, then shows the commit button when every page
     * has a pick, or else advances to the next page; a detached fragment returns early.
     */
    public void onAnswerSubmitted(BaseResponse result) {
        if (getActivity() == null) {
            return;
        }
        ((ExerciseTestActivity) getActivity()).switchProgress(currentIndex);
        if (((ExerciseTestActivity) getActivity()).size != 0 && ((ExerciseTestActivity) getActivity()).map.size() == ((ExerciseTestActivity) getActivity()).size) {
            ((ExerciseTestActivity) getActivity()).showCommitButton();
        } else {
            advanceAfterAnswer();
        }
    }

    @Override
    public void showError(String content) {
        // An empty or null message shows no toast.
        if (!TextUtils.isEmpty(content)) {
            ToastManager.show(getActivity(), content, 1, 2).fadeIn();
        }
    }

    @Override
    public void tokenInvalid() {
        isRequesting = false;
        ((ExerciseTestActivity) getActivity()).tokenInvalid();
    }

    public void onAnswerFailed(BaseResponse result) {
        // Shows the server message and writes this page's question back into the activity's
        // respList at currentIndex; the pick already stored in the map is left as it is.
        isRequesting = false;
        ToastManager.show(getActivity(), result.getMsg(), 1, 2).fadeIn();
        ((ExerciseTestActivity) getActivity()).respList.set(currentIndex, questionResp);
    }

    public void showPaddingView() {
        // viewPadding is null until onCreateView binds the views, so a call made earlier is
        // ignored.
        if (viewPadding == null) {
            return;
        } else {
            viewPadding.setVisibility(View.VISIBLE);
        }
    }

    private List<VideoADList> videoAdList;

    @Override
    public void OnBannerClick(int position) {
        //点击事件
        if (preferences.getInt("userLoginState", 0) == 100) {
            StatService.onEvent(getActivity(), "test_ani_video_banner", "刷题之小测试解析页-题目序号-点击小视频图");
            startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("VideoId", videoAdList.get(position).getVideoId()));
        } else {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
        }
    }

    /**
     * Message what 0 starts LoginActivity for a result with request code 1888, and what 1 starts
     * it plainly; other values are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
            }
        }
    };
}
