/*
 * Shows one exam question as a page of a ZhenTiViewPagerActivity pager, in either an answering
 * mode or a read-only analysis mode chosen by the "ifDodo" argument. onCreateView reads the
 * question and the ad lists from the arguments and inflates the layout once, then
 * initQuestionViews calls showQuestion to build one option row per answer and, in analysis mode,
 * colours those rows with showAnalysis. In answering mode a tap on an option goes to selectOption,
 * which records it in the host activity's shared map and submits it through RequestPresenter. The
 * presenter's reply reaches onAnswerCommitted, which either turns the pager to the next page or
 * asks the host for the answer sheet. The fragment casts its activity to ZhenTiViewPagerActivity
 * throughout, so it must be hosted by that activity.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.ImageViewActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.activity.YourFeedBackActivity;
import com.dravobex.kaola_exam_android.activity.ZhenTiViewPagerActivity;
import com.dravobex.kaola_exam_android.adapter.ImageListAdapter;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.AnswerBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.CourseADList;
import com.dravobex.kaola_exam_android.bean.QuestionImageListBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.VideoADList;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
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
 * Presenter results come back through the ReportCallback methods, and banner taps come back
 * through OnBannerClick.
 */
public class ZhenTiTestFragment extends Fragment implements BannerClickListener, ReportCallback {

    /**
     * Set from the "ifDodo" argument. When true, the option rows get no tap handlers and are
     * coloured right or wrong instead of being selectable.
     */
    private boolean analysisMode;
    /**
     * Only used by OnBannerClick to choose between two analytics event names: 1 picks one name and
     * any other value, including the default -1, picks the other.
     */
    private int analysisType = -1;
    /**
     * Sent with each submitted answer and as ObjectId in feedback. It is -1 when the argument is
     * absent.
     */
    private int mockExamId;
    private boolean isLast;
    private String comeFromSource;
    /**
     * Read from the "resp" argument. Every rendering method reads its text, options and statistics
     * from it.
     */
    QuestionResp question;
    private boolean viewCreated;
    private List<VideoADList> videoAdList;
    /**
     * This page's index in the host pager. As a string it is the key into the host map, and +1
     * gives the next page and the default page number.
     */
    private int currentPosition;
    /**
     * Passed through unchanged to the server with each answer. It is -1 when the argument is
     * absent.
     */
    private int actualQueId;

    /**
     * Replies delivered through responeT2 end here and are ignored.
     */
    public void onSecondaryResponse(BaseResponse response) {
    }

    private int pendingIndex = -1;

    @Override
    public void responeT1(Object t) {
        onAnswerCommitted((BaseResponse) t);
    }

    @Override
    public void responeT2(Object t) {
        onSecondaryResponse((BaseResponse) t);
    }

    /**
     * Holds the material images while answering, inside scrollView1.
     */
    @BindView(R.id.imageRecList)
    CustomRecyleView imageRecList;

    /**
     * Holds the material images in analysis mode, inside layout_material.
     */
    @BindView(R.id.imageRecList1)
    CustomRecyleView imageRecList1;

    private ImageListAdapter imageAdapter;
    private ImageListAdapter explainImageAdapter;

    @BindView(R.id.come_from)
    AppCompatTextView comeFrom;

    @BindView(R.id.come_from_text)
    AppCompatTextView comeFromText;

    @BindView(R.id.currentPage)
    AppCompatTextView currentPage;

    @BindView(R.id.queType)
    AppCompatTextView queType;
    @BindView(R.id.queTitle)
    HtmlTextView queTitle;

    @BindView(R.id.testAnalysisContent)
    HtmlTextView testAnalysisContent;

    @BindView(R.id.testExplainLayout)
    LinearLayout testExplainLayout;


    @BindView(R.id.materialContent)
    HtmlTextView materialContent;

    @BindView(R.id.materialContent1)
    HtmlTextView materialContent1;

    @BindView(R.id.layout_material)
    LinearLayout layout_material;

    @BindView(R.id.layout_options)
    LinearLayout layoutOptions;

    private HashMap<String, Integer> selectedAnswers = new HashMap<>();

    /**
     * Index of the option chosen on this page, or -1 for none. The tap handler compares against it
     * to tell a new choice from a repeated tap on the same option.
     */
    private int selectedOption = -1;

    @BindView(R.id.feekBackLayout)
    LinearLayout feekBackLayout;
    @BindView(R.id.scrollView1)
    ScrollView scrollView1;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvExplain)
    AppCompatTextView tvExplain;
    @BindView(R.id.correct_rate)
    AppCompatTextView correctRate;
    @BindView(R.id.error_rate)
    AppCompatTextView errorRate;
    @BindView(R.id.star)
    CustomRatingBar star;
    @BindView(R.id.banner)
    Banner banner;

    private List<CourseADList> courseAdList;

    /**
     * Message 0 opens the login screen for a result with request code 1888, and message 1 opens it
     * without waiting for a result.
     */
    private Handler handler = new Handler() {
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

        ;
    };

    /**
     * Built with this fragment as its callback, so its replies arrive in responeT1, responeT2,
     * showError and tokenInvalid.
     */
    private RequestPresenter answerPresenter = new RequestPresenter(this);
    private PrefsStore prefs = PrefsStore.getInstance();
    /**
     * Cached so that when the pager asks for the view again, the already bound and populated
     * layout is returned instead of being rebuilt.
     */
    private View rootView;

    public ZhenTiTestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Inflated with attachToRoot false, because the caller attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.fragemnt_answer_interface, container, false);
            viewCreated = true;
            ButterKnife.bind(this, rootView);
            // getArguments() must be non-null here: every field below comes from it, and "resp"
            // must hold a question for the rendering that follows.
            comeFromSource = getArguments().getString("comfrom");
            analysisType = getArguments().getInt("AnalysisType", -1);
            analysisMode = getArguments().getBoolean("ifDodo", false);
            mockExamId = getArguments().getInt("MockExamId", -1);
            question = (QuestionResp) getArguments().getSerializable("resp");
            videoAdList = (List<VideoADList>) getArguments().getSerializable("videoADLists");
            courseAdList = (List<CourseADList>) getArguments().getSerializable("courseADLists");

            // Video ads take precedence over course ads. Both start from position 0, and the
            // banner is hidden when neither list has entries.
            if (videoAdList != null && videoAdList.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                banner.setData(videoAdList).setCurrentPosition(0).setClickListener(this).start();
            } else if (courseAdList != null && courseAdList.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                banner.setData(courseAdList).setCurrentPosition(0).setClickListener(this).start();
            } else {
                banner.setVisibility(View.GONE);
            }

            // Material text is shown in one of two places: layout_material in analysis mode, or
            // scrollView1 together with the divider view while answering. Newlines become "<br>"
            // because the text is rendered as HTML, where a raw newline would collapse to a space.
            if (!TextUtils.isEmpty(question.getDataContent())) {
                if (analysisMode) {
                    scrollView1.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    layout_material.setVisibility(View.VISIBLE);
                    materialContent1.setHtml(question.getDataContent().replace("\n", "<br>"), new HtmlImageGetter(materialContent1, true));
                    // A tap on an image opens ImageViewActivity with that image's URL under
                    // "images".
                    explainImageAdapter = new ImageListAdapter() {
                        @Override
                        public void onItemClick(QuestionImageListBean questionImageListBean, int position) {
                            startActivity(new Intent(getActivity(), ImageViewActivity.class).putExtra("images", questionImageListBean.getImageUrl()));
                        }
                    };
                    // Only a null image list hides the recycler. An empty list leaves it visible
                    // with no rows.
                    if (question.getQuestionImageList() != null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        imageRecList1.setLayoutManager(linearLayoutManager);
                        imageRecList1.setAdapter(explainImageAdapter);
                        imageRecList1.setVisibility(View.VISIBLE);
                        explainImageAdapter.setData(question.getQuestionImageList());
                    } else {
                        imageRecList1.setVisibility(View.GONE);
                    }
                } else {
                    scrollView1.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    materialContent.setHtml(question.getDataContent().replace("\n", "<br>"), new HtmlImageGetter(materialContent, true));
                    imageAdapter = new ImageListAdapter() {
                        @Override
                        public void onItemClick(QuestionImageListBean questionImageListBean, int position) {
                            startActivity(new Intent(getActivity(), ImageViewActivity.class).putExtra("images", questionImageListBean.getImageUrl()));
                        }
                    };
                    if (question.getQuestionImageList() != null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        imageRecList.setLayoutManager(linearLayoutManager);
                        imageRecList.setAdapter(imageAdapter);
                        imageRecList.setVisibility(View.VISIBLE);
                        imageAdapter.setData(question.getQuestionImageList());
                    } else {
                        imageRecList.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without material text, both the material scroll area and the divider are hidden.
                scrollView1.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }

            // Runs only on the first inflation. This prevents option rows being appended a second
            // time to layoutOptions when the cached view is reused.
            initQuestionViews();
        }
        // A view can have only one parent, so the cached root is detached from the container it
        // was last in before it is returned. Otherwise adding it again would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binds the views again when the bound references were cleared while rootView was kept.
        if (queTitle == null) {
            ButterKnife.bind(this, rootView);
        }
        return rootView;

    }

    private void initQuestionViews() {


        // The source labels are hidden in both modes; comeFromSource is read but not shown.
        comeFrom.setVisibility(View.GONE);
        comeFromText.setVisibility(View.GONE);

        // Must be read before showQuestion, which uses currentPosition for the page number and as
        // the map key.
        isLast = getArguments().getBoolean("last", false);
        currentPosition = getArguments().getInt("current", -1);
        actualQueId = getArguments().getInt("ActualQueId", -1);


        // Must run before showAnalysis, because showAnalysis finds each option row by its child
        // index in layoutOptions, and showQuestion creates those rows.
        showQuestion();

        if (analysisMode) {
            showAnalysis();
            tvExplain.setVisibility(View.VISIBLE);
            showExplanation();
            testExplainLayout.setVisibility(View.VISIBLE);
        } else {
            tvExplain.setVisibility(View.GONE);
            testExplainLayout.setVisibility(View.GONE);

        }
    }

    private void showExplanation() {
        // The answer summary text is built by CommonUtils from the full option list.
        CharSequence answerSummary = CommonUtils.buildAnswerSummary(question.getAnswerOptionList());
        tvExplain.setText(answerSummary);
    }

    /**
     * Fills the analysis panel: the explanation HTML, the accuracy with a difficulty rating, the
     * most often chosen wrong option, and right/wrong colouring of each option row.
     */
    private void showAnalysis() {
        testAnalysisContent.setHtml(question.getAnalysis().replace("\n", "<br>"), new HtmlImageGetter(testAnalysisContent, true));
        int accuracy = question.getAccuracy();
        correctRate.setText(accuracy + "%");
        // Lower accuracy gives more stars. For example, 40 falls in 35..44 and gives 3.5 stars,
        // and 90 gives 1 star. A value outside 0..100 leaves the rating unchanged.
        if (accuracy >= 0 && accuracy < 16) {
            star.setStar(5);
        } else if (accuracy >= 16 && accuracy < 26) {
            star.setStar(4.5f);
        } else if (accuracy >= 26 && accuracy < 35) {
            star.setStar(4);
        } else if (accuracy >= 35 && accuracy < 45) {
            star.setStar(3.5f);
        } else if (accuracy >= 45 && accuracy < 55) {
            star.setStar(3);
        } else if (accuracy >= 55 && accuracy < 65) {
            star.setStar(2.5f);
        } else if (accuracy >= 65 && accuracy < 75) {
            star.setStar(2);
        } else if (accuracy >= 75 && accuracy < 85) {
            star.setStar(1.5f);
        } else if (accuracy >= 85 && accuracy <= 100) {
            star.setStar(1);
        }
        // Finds the option whose id matches getErrorProneAnswerId and turns its index into a
        // letter: index 0 gives 'A' and index 2 gives 'C'. If several options match, the last one
        // wins, and if none match the placeholder string stays.
        String alphaStr = "无";
        for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
            if (question.getAnswerOptionList().get(i).getAnswerId() == question.getErrorProneAnswerId()) {
                alphaStr = (char) (65 + i) + "";
            }
        }
        if (alphaStr.equals("无")) {
            errorRate.setText(alphaStr);
        } else {
            // The size span runs from index 1 to the end, so the option letter keeps its default
            // size. For example, in "B / 37%" only " / 37%" is drawn at the txsize18 size.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(alphaStr + " / " + question.getErrorRate() + "%");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize18));
            spannableString.setSpan(absoluteSizeSpan, 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            errorRate.setText(spannableString);
        }
        // Assumes layoutOptions has at least one row per option, with row i belonging to option i,
        // as showQuestion builds them.
        for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
            AnswerBean answerBean = question.getAnswerOptionList().get(i);
            View childAt = layoutOptions.getChildAt(i);
            AppCompatTextView viewById = (AppCompatTextView) childAt.findViewById(R.id.option);
            HtmlTextView answer = (HtmlTextView) childAt.findViewById(R.id.anwer);

            // The right answer is checked first, so a correct option the user picked shows as
            // right rather than as a wrong selection.
            if (answerBean.getIsRight() == 1) {
                viewById.setBackgroundResource(R.drawable.option_right_shape);
                answer.setTextColor(Color.parseColor("#60D501"));
                viewById.setTextColor(Color.WHITE);
                answer.getPaint().setFakeBoldText(true);
                viewById.getPaint().setFakeBoldText(true);
            } else if (answerBean.getIsSelected() >= 1) {
                viewById.setBackgroundResource(R.drawable.option_wrong_shape);
                answer.setTextColor(Color.parseColor("#FF8417"));
                viewById.setTextColor(Color.WHITE);
                answer.getPaint().setFakeBoldText(true);
                viewById.getPaint().setFakeBoldText(true);
            } else {
                viewById.setBackgroundResource(R.drawable.option_default_shape);
                if (ThemeUtils.isNightMode) {
                    answer.setTextColor(Color.WHITE);
                    viewById.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f1));
                } else {
                    answer.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                    viewById.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                }
                answer.getPaint().setFakeBoldText(false);
                viewById.getPaint().setFakeBoldText(false);
            }
        }

    }

    private void showQuestion() {
        if (question == null) return;
        // Types 1 and 3 get the same label. Any type other than 1, 2 or 3 leaves the label text
        // unchanged.
        if (question.getQueType() == 1) {
            queType.setText("单选题");
        } else if (question.getQueType() == 2) {
            queType.setText("多选题");
        } else if (question.getQueType() == 3) {
            queType.setText("单选题");
        }
        // The server ordinal is used when it is not -1, otherwise the page index plus one. For
        // example, page index 4 with a host size of 20 shows "5/20".
        String pageNum = "";
        if (question.getqSOrdinal() != -1) {
            pageNum = String.valueOf(question.getqSOrdinal());
        } else {
            pageNum = String.valueOf(currentPosition + 1);
        }


        currentPage.setText(pageNum + "/" + ((ZhenTiViewPagerActivity) getActivity()).size);
        // For a type 3 question in analysis mode, the correct option's text is highlighted inside
        // the question body. If several options are marked right, the last one's text is used, and
        // if none is, rightStr stays null.
        if (analysisMode && question.getQueType() == 3) {
            String rightStr = null;
            for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
                if (question.getAnswerOptionList().get(i).getIsRight() == 1) {
                    rightStr = question.getAnswerOptionList().get(i).getAnswerContent();
                }
            }
            String orgStr = question.getQueContent().replace("\n", "<br>");
            orgStr = CommonUtils.highlightFillAnswers(orgStr, rightStr);
            queTitle.setHtml(orgStr, new HtmlImageGetter(queTitle, true, rightStr));
        } else {
            queTitle.setHtml(question.getQueContent().replace("\n", "<br>"), new HtmlImageGetter(queTitle, true));

        }

        // tag becomes the option to preselect. It is updated on every pass, so the last option
        // decides. If that option is selected on the server, its index wins. If it is not and the
        // host map has an entry for this page, the map value replaces any earlier server-selected
        // index.
        int tag = -1;
        LayoutInflater layoutInflater = CommonUtils.getLayoutInflater(getActivity());
        for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
            // Rows are inflated without a parent and appended in option order, which keeps child
            // index i equal to option index i for showAnalysis and selectOption.
            View childAt = layoutInflater.inflate(R.layout.options_item_layout, null, false);
            AppCompatTextView option = (AppCompatTextView) childAt.findViewById(R.id.option);
            HtmlTextView htmlTextView = (HtmlTextView) childAt.findViewById(R.id.anwer);

            if (question.getAnswerOptionList().get(i).getIsSelected() != 0) {
                tag = i;
            } else {
                if (((ZhenTiViewPagerActivity) getActivity()).map.containsKey("" + currentPosition)) {
                    tag = ((ZhenTiViewPagerActivity) getActivity()).map.get("" + currentPosition);
                }
            }

            if (!analysisMode) {
                // The handler captures this copy of the loop index, so each row reports its own
                // option.
                int index = i;
                childAt.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (analysisMode)
                            return;

                        // With no network the host shows its no-network layout and the tap changes
                        // nothing.
                        if (!NetUtil.isNetConnected(getActivity())) {
                            ((ZhenTiViewPagerActivity) getActivity()).setNoNetHasDataLayout(false);
                            return;
                        }

                        // A tap on a new option selects it and submits it at once. A repeated tap
                        // on the chosen option submits nothing. Instead it opens the answer sheet
                        // through getZhentiData, but only on the last page or when the host map
                        // holds an entry for every page.
                        if (selectedOption != index) {
                            selectedOption = index;
                            selectOption(selectedOption, true);
                        } else {

                            if (currentPosition == ((ZhenTiViewPagerActivity) getActivity()).size - 1) {
                                // 最后一题，再次点击已选项时弹出答题卡
                                ((ZhenTiViewPagerActivity) getActivity()).getZhentiData();
                            } else {
                                if (getActivity() != null && !getActivity().isFinishing() && ((ZhenTiViewPagerActivity) getActivity()).map.size() == ((ZhenTiViewPagerActivity) getActivity()).size) {
                                    // 所有题目均已作答，弹出答题卡
                                    ((ZhenTiViewPagerActivity) getActivity()).getZhentiData();
                                }
                            }
                        }
                    }
                });
            }

            // Letters come from 65 + i, so the options are labelled 'A', 'B', 'C' and so on in
            // list order.
            option.setText((char) (65 + i) + "");
            htmlTextView.setHtml(question.getAnswerOptionList().get(i).getAnswerContent().replace("\n", "<br>"), new HtmlImageGetter(htmlTextView, false));
            layoutOptions.addView(childAt);
        }

        // Restores an earlier choice with submit set to false. Recreating the page therefore
        // highlights the choice again without sending the answer a second time.
        if (!analysisMode && tag != -1) {
            selectedOption = tag;
            selectOption(tag, false);
        }

    }

    @OnClick({R.id.ivHelp, R.id.feekBackLayout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivHelp:
                if (analysisMode) {
                    // Analysis mode and answering mode log different event ids, so help taps can
                    // be counted separately for each mode.
                    StatService.onEvent(getActivity(), "zt_test_help_ans", getString(R.string.zhenti_viewpager) + "-解析页-解题求助按钮");
                } else {
                    StatService.onEvent(getActivity(), "zt_test_help", getString(R.string.zhenti_viewpager) + "-解题求助按钮");
                }

                // The help action itself is handled by the host's share popup. The null check
                // skips it when the fragment is detached.
                if (getActivity() != null)
                    ((ZhenTiViewPagerActivity) getActivity()).initSharePopupWindow();
                break;

            case R.id.feekBackLayout:
                StatService.onEvent(getActivity(), "zt_test_feedback_ans", getString(R.string.zhenti_viewpager) + "-解析页-反馈按钮");

                // Feedback is given as a query-style string, for example
                // "QuestionId=12&CategoryId=3&ObjectId=7", with feedbackType 10.
                startActivity(new Intent(getActivity(), YourFeedBackActivity.class)
                        .putExtra("paramsString", "QuestionId=" + question.getQuestionId() + "&CategoryId=" + question.getCategory1stId() + "&ObjectId=" + mockExamId)
                        .putExtra("feedbackType", 10));
                break;
        }


    }

    /**
     * Requires selectedOption to be a valid option index. It is only reached from selectOption,
     * whose index comes from a row tap.
     */
    private void submitAnswer() {
        if (!NetUtil.isNetConnected(getActivity())) {
            ((ZhenTiViewPagerActivity) getActivity()).setNoNetHasDataLayout(false);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuestionId", question.getQuestionId());
        params.put("ChooseAnswerId", question.getAnswerOptionList().get(selectedOption).getAnswerId());
        params.put("IsRight", question.getAnswerOptionList().get(selectedOption).getIsRight());
        params.put("MockExamId", mockExamId);
        // The elapsed time comes from the host. Values of 0 or less are sent as 1, so 0 becomes 1
        // while 45 stays 45.
        int withTime = ((ZhenTiViewPagerActivity) getActivity()).getRecLen();
        params.put("WithTime", withTime > 0 ? withTime : 1);
        params.put("ActualQueId", actualQueId);
        // The current time in milliseconds is passed to the presenter as its first argument.
        answerPresenter.submitActualQsAnswer(System.currentTimeMillis(), params);

    }


    private void goToNextPage() {
        switchToNextPage();
    }


    /**
     * runOnUiThread runs the page change straight away on the UI thread, or posts it there from
     * any other thread. The check skips it once the activity is gone or finishing.
     */
    private void switchToNextPage() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ViewPager) getActivity().findViewById(R.id.viewpager)).setCurrentItem(currentPosition + 1);
                }
            });
        }
    }

    /**
     * Marks option index as chosen: it records the choice in the host map, highlights its row,
     * greys the others, and optionally submits. A null question or an index of -1 does nothing.
     */
    private void selectOption(int index, boolean submit) {
        if (question == null || index == -1) {
            return;
        }

        // For a fill-in question the chosen option's text is put into the question body; "&nbsp;"
        // is turned into a plain space first.
        if (question.getQueType() == 3) {
            // The chosen option's text is put into the fill-in question body, with "&nbsp;"
            // replaced by a space before highlighting.
            String rightStr = question.getAnswerOptionList().get(index).getAnswerContent().replaceAll("&nbsp;", " ");
            String orgStr = question.getQueContent().replace("\n", "<br>");
            orgStr = CommonUtils.highlightFillAnswers(orgStr, rightStr);
            queTitle.setHtml(orgStr, new HtmlImageGetter(queTitle, true, rightStr));
        }

        ((ZhenTiViewPagerActivity) getActivity()).map.put("" + currentPosition, index);

        for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
            View childAt = layoutOptions.getChildAt(i);
            AppCompatTextView option = (AppCompatTextView) childAt.findViewById(R.id.option);
            HtmlTextView htmlTextView = (HtmlTextView) childAt.findViewById(R.id.anwer);
            // Only one row is highlighted at a time. Every other row is reset to the default look
            // for the current day or night theme.
            if (i == index) {
                option.setBackgroundResource(R.drawable.option_select_shape);
                option.setTextColor(Color.WHITE);
                htmlTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));
                htmlTextView.getPaint().setFakeBoldText(true);
                option.getPaint().setFakeBoldText(true);
            } else {
                option.setBackgroundResource(R.drawable.option_default_shape);
                if (ThemeUtils.isNightMode) {
                    htmlTextView.setTextColor(Color.WHITE);
                    option.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f1));
                } else {
                    htmlTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                    option.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                }
                htmlTextView.getPaint().setFakeBoldText(false);
                option.getPaint().setFakeBoldText(false);
            }
        }

        // Only a user tap passes true. Restoring a saved choice passes false so nothing is resent.
        if (submit) {
            submitAnswer();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * request success update ui
     *
     * @param baseResponse
     */
    public void onAnswerCommitted(BaseResponse baseResponse) {
        // A reply can arrive after the fragment has left its activity. In that case it is dropped
        // before the host is touched.
        if (getActivity() == null) {
            return;
        }
        ((ZhenTiViewPagerActivity) getActivity()).ifCommit = true;
        // Decides what happens after a saved answer. For example, with a host size of 10, page
        // index 9 opens the answer sheet. Page index 3 also opens it when the map already has 10
        // entries. Otherwise the pager moves to page index 4.
        if (currentPosition == ((ZhenTiViewPagerActivity) getActivity()).size - 1) {
            ((ZhenTiViewPagerActivity) getActivity()).getZhentiData();
        } else {
            if (getActivity() != null && !getActivity().isFinishing() && ((ZhenTiViewPagerActivity) getActivity()).map.size() == ((ZhenTiViewPagerActivity) getActivity()).size) {
                ((ZhenTiViewPagerActivity) getActivity()).getZhentiData();
            } else {
                //不是最后一题，也不是全部做完，自动翻页
                goToNextPage();
            }
        }

    }

    @Override
    public void showError(String errorMsg) {
        // Empty or null messages show nothing. Other messages appear as a long toast that fades
        // in.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastManager.show(getActivity(), errorMsg, Toast.LENGTH_LONG, 2).fadeIn();
        }
    }

    @Override
    public void tokenInvalid() {
        ((ZhenTiViewPagerActivity) getActivity()).tokenInvalid();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * banner position点击事件
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        // Only a stored login state of 100 lets the tap through. Any other value, including an
        // absent one read as 0, opens login for a result with request code 1001.
        if (prefs.getInt("userLoginState", 0) != 100) {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
        } else {
            // Video ads take priority over course ads, matching the banner; the size check keeps
            // the position inside the list.
            if ((videoAdList == null || videoAdList.size() == 0) && courseAdList != null && courseAdList.size() > position) {
                // analysisType 1 logs the all-analysis event name and any other value logs the
                // wrong-answer event name. The course id is sent with ComeFromAD 40.
                if (analysisType == 1) {
                    StatService.onEvent(getActivity(), "zt_test_all_ansi_course_banner", "真题解析页-全部解析-点击推荐课程图");
                } else {
                    StatService.onEvent(getActivity(), "zt_test_err_ansi_course_banner", "真题解析页-错题解析-点击推荐课程图");
                }
                startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("ComeFromAD", 40).putExtra("CourseId", courseAdList.get(position).getCourseId()));
            } else if (videoAdList != null && videoAdList.size() > position) {
                // The same analysisType split applies to the video event names. Only the video id
                // is passed to the details screen.
                if (analysisType == 1) {
                    StatService.onEvent(getActivity(), "zt_test_all_ansi_video_banner", "真题解析页-全部解析-点击小视频图");
                } else {
                    StatService.onEvent(getActivity(), "zt_test_err_ansi_video_banner", "真题解析页-错题解析-点击小视频图");
                }
                startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("VideoId", videoAdList.get(position).getVideoId()));
            }
        }

    }
}
