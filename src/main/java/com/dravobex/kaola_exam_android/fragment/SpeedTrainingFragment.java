/*
 * Shows one speed-training question taken from the fragment arguments, either as a question to
 * answer or, when the "ifDodo" flag is set, as an analysis page with the right answer, accuracy
 * stars, error-prone option and explanation. onCreateView builds the view once and caches it, then
 * initView reads the position arguments and calls showQuestion, adding showAnalysis and
 * showExplain in analysis mode. A tap on an option goes to selectOption, which restyles the
 * options, records the choice in the host activity's map under the question index and submits it
 * through RequestPresenter. The presenter answers through responeT1 and responeT2, and
 * onCommitSuccess then moves the ViewPager on or calls the activity's getZhentiData. The host must
 * be a SpeedTrainingActivity, since it is cast to that type throughout.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.SpeedTrainingActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.activity.YourFeedBackActivity;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.AnswerBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.QuickQuestionResp;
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
 * Acts as the ReportCallback for its own RequestPresenter and as the click listener for the video
 * banner.
 */
public class SpeedTrainingFragment extends Fragment implements BannerClickListener, ReportCallback{

    @BindView(R.id.queType)
    AppCompatTextView queType;
    @BindView(R.id.queTitle)
    HtmlTextView queTitle;
    @BindView(R.id.imageRecList)
    CustomRecyleView imageRecList;
    @BindView(R.id.imageRecList1)
    CustomRecyleView imageRecList1;
    @BindView(R.id.layout_material)
    LinearLayout layoutMaterial;
    @BindView(R.id.currentPage)
    AppCompatTextView currentPage;
    @BindView(R.id.layout_options)
    LinearLayout layoutOptions;
    @BindView(R.id.materialContent)
    HtmlTextView materialContent;
    @BindView(R.id.materialContent1)
    HtmlTextView materialContent1;
    @BindView(R.id.scrollView1)
    ScrollView scrollView1;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;
    /**
     * Index of the chosen option, or -1 when none is chosen; the click handler compares against
     * it, so a second tap on the same option does not submit again.
     */
    private int selectedOption = -1;
    private View rootView;
    /**
     * Zero-based page position from the "current" argument; as a string it is the key into the
     * activity's answer map, and plus one it gives both the fallback page number and the next
     * ViewPager item.
     */
    private int currentIndex;
    private boolean isLast;
    /**
     * Read from "ifDodo"; when true the page shows the analysis and no click listeners are set on
     * the options.
     */
    private boolean showAnalysis;
    QuickQuestionResp question;
    @BindView(R.id.correct_rate)
    AppCompatTextView correctRate;
    @BindView(R.id.error_rate)
    AppCompatTextView errorRate;
    @BindView(R.id.come_from)
    AppCompatTextView comeFrom;
    @BindView(R.id.come_from_text)
    AppCompatTextView comeFromText;

    @BindView(R.id.star)
    CustomRatingBar star;
    @BindView(R.id.feekBackLayout)
    LinearLayout feekBackLayout;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.testExplainLayout)
    LinearLayout testExplainLayout;

    @BindView(R.id.testAnalysisContent)
    HtmlTextView testAnalysisContent;

    @BindView(R.id.tvExplain)
    AppCompatTextView tvExplain;
    /**
     * Sent as QuickExeId with each submitted answer; -1 if the argument is absent.
     */
    private int quickExeId;
    private PrefsStore prefs = PrefsStore.getInstance();
    private boolean requesting;
    private boolean firstCreate;
    @BindView(R.id.banner)
    Banner banner;
    private List<VideoADList> videoAdList;
    /**
     * Only chooses which statistics event a banner click logs; 1 is the all-answers analysis page,
     * per the comment in OnBannerClick.
     */
    private int analysisType;

    /**
     * Message 0 opens login expecting a result with request code 1888; message 1 opens login
     * without expecting a result.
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
    };
    /**
     * Receives this fragment as its callback, so results arrive in responeT1, responeT2, showError
     * and tokenInvalid.
     */
    private RequestPresenter presenter = new RequestPresenter(this);

    @Override
    public void responeT1(Object object) {
        onCommitSuccess((BaseResponse) object);
    }

    @Override
    public void responeT2(Object object) {
        onCommitFailure((BaseResponse) object);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching rootView means a ViewPager that recreates the view gets back the same tree;
        // rebuilding it would make showQuestion add every option row a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragemnt_answer_interface, container, false);
            firstCreate = true;
            ButterKnife.bind(this, rootView);
            // Arguments must be set and "resp" must be present, because question is used below
            // without a null check.
            analysisType = getArguments().getInt("AnalysisType", 0);
            showAnalysis = getArguments().getBoolean("ifDodo", false);
            question = (QuickQuestionResp) getArguments().getSerializable("resp");
            videoAdList = (List<VideoADList>) getArguments().getSerializable("videoADLists");
            //如果videoadlist没数据，隐藏banner
            if (videoAdList != null && videoAdList.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                banner.setImages(videoAdList).setBannerStyle(0).setOnBannerClickListener(this).start();
            } else {
                banner.setVisibility(View.GONE);
            }
            // Material text is turned into HTML, with newlines becoming <br>, and shown in both
            // material views, while the image lists are hidden.
            if (!TextUtils.isEmpty(question.getDataContent())) {
                scrollView1.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                String content = question.getDataContent().replace("\n", "<br>");
                materialContent.setHtml(content, new HtmlImageGetter(materialContent, true));
                materialContent1.setHtml(content, new HtmlImageGetter(materialContent1, true));
                imageRecList.setVisibility(View.GONE);
                imageRecList1.setVisibility(View.GONE);
            } else {
                scrollView1.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
            // Runs only after binding, since it writes to the bound views.
            initView();
        }
        // the cached view may still be attached to the previous container
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binds again only when the bound fields are empty while the cached view exists.
        if (queTitle == null) {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    private void initView() {
        // Each missing argument falls back to -1 or false.
        quickExeId = getArguments().getInt("QuickExeId", -1);
        isLast = getArguments().getBoolean("last", false);
        currentIndex = getArguments().getInt("current", -1);
        showQuestion();
        // In analysis mode the material moves into layoutMaterial, and the scroll view and divider
        // shown by onCreateView are hidden again.
        if (showAnalysis) {
            if (!TextUtils.isEmpty(question.getDataContent())) {
                layoutMaterial.setVisibility(View.VISIBLE);
            } else {
                layoutMaterial.setVisibility(View.GONE);
            }
            view.setVisibility(View.GONE);
            scrollView1.setVisibility(View.GONE);
            showAnalysis();
            tvExplain.setVisibility(View.VISIBLE);
            showExplain();
            testExplainLayout.setVisibility(View.VISIBLE);
        } else {
            tvExplain.setVisibility(View.GONE);
            testExplainLayout.setVisibility(View.GONE);
        }
    }

    private void showExplain() {
        // The summary text is built by CommonUtils from the whole option list.
        CharSequence s = CommonUtils.buildAnswerSummary(question.getAnswerOptionList());
        tvExplain.setText(s);
    }

    private void showAnalysis() {
        //解析
        HtmlImageGetter imageGetter = new HtmlImageGetter(testAnalysisContent,true);
        // getAnalysis must not be null; newlines become <br> so the text renders as HTML.
        testAnalysisContent.setHtml(question.getAnalysis().replace("\n", "<br>"), imageGetter);
        //正确率
        int totalAnswerCount = question.getAccuracy();
        correctRate.setText(totalAnswerCount + "%");
        // Lower accuracy gives more stars: 30% falls in 26–34 and gives 4.0, 90% gives 1.0; a
        // value outside 0–100 leaves the stars unchanged.
        if (totalAnswerCount >= 0 && totalAnswerCount <= 15) {
            star.setStar(5.0F);
        } else if (totalAnswerCount >= 16 && totalAnswerCount <= 25) {
            star.setStar(4.5F);
        } else if (totalAnswerCount >= 26 && totalAnswerCount <= 34) {
            star.setStar(4.0F);
        } else if (totalAnswerCount >= 35 && totalAnswerCount <= 44) {
            star.setStar(3.5F);
        } else if (totalAnswerCount >= 45 && totalAnswerCount <= 54) {
            star.setStar(3.0F);
        } else if (totalAnswerCount >= 55 && totalAnswerCount <= 64) {
            star.setStar(2.5F);
        } else if (totalAnswerCount >= 65 && totalAnswerCount <= 74) {
            star.setStar(2.0F);
        } else if (totalAnswerCount >= 75 && totalAnswerCount <= 84) {
            star.setStar(1.5F);
        } else if (totalAnswerCount >= 85 && totalAnswerCount <= 100) {
            star.setStar(1.0F);
        }
        //易错项
        String errorOption = "无";
        // Index 0 becomes 'A' and index 2 becomes 'C' (index + 65); if several answers match, the
        // last one wins, and with no match the default "无" stays.
        for (int index = 0; index < question.getAnswerOptionList().size(); index++) {
            if (question.getAnswerOptionList().get(index).getAnswerId() == question.getErrorProneAnswerId()) {
                errorOption = (char) (index + 65) + "";
            }
        }
        if (errorOption.equals("无")) {
            errorRate.setText(errorOption);
        } else {
            // For "B / 37%" the span runs from index 1 to the end, so the letter keeps its default
            // size and " / 37%" gets the txsize18 size.
            SpannableStringBuilder builder = new SpannableStringBuilder(errorOption + " / " + question.getErrorRate() + "%");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (getResources().getDimension(R.dimen.txsize18)));//字号
            builder.setSpan(sizeSpan, 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            errorRate.setText(builder);
        }
        //题目来源
        comeFromText.setText(question.getComeFromDescription());

        // Relies on layoutOptions holding one row per option in the same order, which showQuestion
        // adds earlier in initView. The right answer is drawn green, a wrong option that was
        // selected is orange, and any other option gets the default style for the current theme.
        for (int index = 0; index < question.getAnswerOptionList().size(); index++) {
            AnswerBean answer = question.getAnswerOptionList().get(index);
            View optionLayout = layoutOptions.getChildAt(index);
            AppCompatTextView optionTV = (AppCompatTextView) optionLayout.findViewById(R.id.option);
            HtmlTextView anwerTV = (HtmlTextView) optionLayout.findViewById(R.id.anwer);

            if (answer.getIsRight() == 1) {
                optionTV.setBackgroundResource(R.drawable.option_right_shape);
                anwerTV.setTextColor(Color.parseColor("#60D501"));
                optionTV.setTextColor(Color.WHITE);
                anwerTV.getPaint().setFakeBoldText(true);
                optionTV.getPaint().setFakeBoldText(true);
            } else if (answer.getIsSelected() >= 1) {
                optionTV.setBackgroundResource(R.drawable.option_wrong_shape);
                anwerTV.setTextColor(Color.parseColor("#FF8417"));
                optionTV.setTextColor(Color.WHITE);
                anwerTV.getPaint().setFakeBoldText(true);
                optionTV.getPaint().setFakeBoldText(true);
            } else {
                optionTV.setBackgroundResource(R.drawable.option_default_shape);
                if (ThemeUtils.isNightMode) {
                    anwerTV.setTextColor(Color.WHITE);
                    optionTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f1));
                } else {
                    anwerTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                    optionTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));

                }
                anwerTV.getPaint().setFakeBoldText(false);
                optionTV.getPaint().setFakeBoldText(false);
            }
        }
    }

    private void showQuestion() {
        if (question == null) {
            return;
        }
        // Types 1 and 3 get the same single-choice label, and 2 gets the multi-choice label; type
        // 3 also has its answer highlighted inside the question text elsewhere.
        if (question.getQueType() == 1) {
            queType.setText("单选题");
        } else if (question.getQueType() == 2) {
            queType.setText("多选题");
        } else if (question.getQueType() == 3) {
            queType.setText("单选题");
        }
        String currentLocation;
        // A qSOrdinal other than -1 wins; otherwise index 4 shows "5".
        if (question.getqSOrdinal() != -1) {
            currentLocation = String.valueOf(question.getqSOrdinal());
        } else {
            currentLocation = String.valueOf(currentIndex + 1);
        }
        currentPage.getPaint().setFakeBoldText(true);
        // With 20 questions the text reads "5/20", and only the "5" part is coloured blue and
        // enlarged.
        Spannable spannable = new SpannableString(currentLocation + "/" + ((SpeedTrainingActivity) getActivity()).size);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.blue_text_color)), 0, currentLocation.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (getResources().getDimension(R.dimen.txsize18)));//字号
        spannable.setSpan(sizeSpan, 0, currentLocation.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentPage.setText(spannable);
        // In analysis mode a type 3 question has the content of the right option highlighted in
        // its text (the last right option if there are several), and that content is also passed
        // to the image getter.
        if (showAnalysis && question.getQueType() == 3) {
            String found = null;
            for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
                if (question.getAnswerOptionList().get(i).getIsRight() == 1) {
                    found = question.getAnswerOptionList().get(i).getAnswerContent();
                }
            }
            String content = question.getQueContent().replace("\n", "<br>");
            content = CommonUtils.highlightFillAnswers(content, found);
            HtmlImageGetter imageGetter = new HtmlImageGetter(queTitle, true, found);
            queTitle.setHtml(content, imageGetter);

        } else {
            HtmlImageGetter imageGetter = new HtmlImageGetter(queTitle,true);
            queTitle.setHtml(question.getQueContent().replace("\n", "<br>"), imageGetter);
        }
        // Restores an earlier choice: an option with a non-zero isSelected is used, otherwise the
        // entry the activity's map holds for this index.
        int selected = -1;
        LayoutInflater inflater = CommonUtils.getLayoutInflater(getActivity());
        for (int index = 0; index < question.getAnswerOptionList().size(); index++) {
            // Each option row is inflated without a parent and then added to layoutOptions in
            // order, so child index equals option index.
            View view = inflater.inflate(R.layout.options_item_layout, null, false);
            AppCompatTextView optionTV = (AppCompatTextView) view.findViewById(R.id.option);
            HtmlTextView anwerTV = (HtmlTextView) view.findViewById(R.id.anwer);
            if (question.getAnswerOptionList().get(index).getIsSelected() != 0) {
                selected = index;
            } else {
                if (((SpeedTrainingActivity) getActivity()).map.containsKey(currentIndex + "")) {
                    selected = ((SpeedTrainingActivity) getActivity()).map.get(currentIndex + "");//当前没选择，但答题卡里有数据，还原状态
                }
            }
            final int afterIndex = index;
            if (!showAnalysis) {
                view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!showAnalysis) {
                            // With no network the activity shows its no-network layout and the tap
                            // changes nothing.
                            if (!NetUtil.isNetConnected(getActivity())) {
                                ((SpeedTrainingActivity) getActivity()).setNoNetHasDataLayout(false);
                                return;
                            }
                            // A new option is selected and submitted. Tapping the chosen option
                            // again does not resubmit; it calls getZhentiData only on the last
                            // page or once the map holds an entry for every question.
                            if (selectedOption != afterIndex) {
                                selectedOption = afterIndex;
                                selectOption(selectedOption, true);
                            } else {

                                if (currentIndex == ((SpeedTrainingActivity) getActivity()).size - 1) {
                                    ((SpeedTrainingActivity) getActivity()).getZhentiData();
                                }else if(getActivity()!=null&&!getActivity().isFinishing()&&((SpeedTrainingActivity) getActivity()).map.size()==((SpeedTrainingActivity) getActivity()).size) {
                                    ((SpeedTrainingActivity) getActivity()).getZhentiData();
                                    return;
                                }
                            }

                        }
                    }
                });
            }
            // Labels the options A, B, C and so on from their index.
            optionTV.setText((char) (index + 65) + "");
            HtmlImageGetter imageGetter = new HtmlImageGetter(anwerTV,false);
            anwerTV.setHtml(question.getAnswerOptionList().get(index).getAnswerContent().replace("\n", "<br>"), imageGetter);

            layoutOptions.addView(view);
        }
        // A restored choice is only styled, with submit set to false, so reopening a page never
        // sends the answer again.
        if (!showAnalysis && selected != -1) {
            selectedOption = selected;
            selectOption(selectedOption, false);
        }
    }

    @OnClick({R.id.feekBackLayout, R.id.ivHelp})
    void onClick(View view) {
        // Feedback sends the question and category as a "QuestionId=…&CategoryId=…" string with
        // feedbackType 7. Help logs a different statistics event on the analysis and answering
        // pages, then asks the activity to show its share popup.
        switch (view.getId()) {
            case R.id.feekBackLayout:
                StatService.onEvent(getActivity(),"speed_training_feedback_ans","速练-解析页-反馈");
                startActivity(new Intent(getActivity(), YourFeedBackActivity.class).putExtra("paramsString", "QuestionId=" + question.getQuestionId() + "&CategoryId=" + ((SpeedTrainingActivity) getActivity()).CategoryNoteId).putExtra("feedbackType", 7));
                break;
            case R.id.ivHelp:
                if (showAnalysis) {
                    StatService.onEvent(getActivity(),"speed_training_help_ans","速练-解析页-解题求助按钮");
                } else {
                    StatService.onEvent(getActivity(),"speed_training_help","速练-做题页-解题求助按钮");
                }
                if (getActivity()!=null){
                    ((SpeedTrainingActivity) getActivity()).initSharePopupWindow();
                }

                break;
        }
    }


    private void submitAnswer() {
        // Requires selectedOption to be a valid index into the option list.
        if (!NetUtil.isNetConnected(getActivity())) {
            ((SpeedTrainingActivity) getActivity()).setNoNetHasDataLayout(false);
            return;
        }
        HashMap map = new HashMap();
        map.put("QuestionId", question.getQuestionId());
        map.put("ChooseAnswerId", question.getAnswerOptionList().get(selectedOption).getAnswerId());
        map.put("IsRight", question.getAnswerOptionList().get(selectedOption).getIsRight());
        int time = ((SpeedTrainingActivity) getActivity()).getRecLen();
        // The activity's elapsed time is clamped to at least 1, so 0 or a negative value is sent
        // as 1.
        map.put("WithTime", time <= 0 ? 1 : time);
        map.put("QuickExeId", quickExeId);
        presenter.submitQuickExeAnswer(System.currentTimeMillis(), map);
    }

    private void advancePage() {
        // Stops if the fragment is detached or its activity is finishing, so a late reply does not
        // page a closed screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(this::moveToNextPage);
    }

    /**
     * The activity layout must contain R.id.viewpager; the pager moves to the page after this one.
     */
    private void moveToNextPage() {
        ((ViewPager) getActivity().findViewById(R.id.viewpager)).setCurrentItem(currentIndex + 1);
    }

    private void selectOption(int selected, boolean submit) {
        // -1 means nothing is chosen, so nothing is styled or sent.
        if (question == null || selected == -1) {
            return;
        }
        if (question.getQueType() == 3) {
            // Before highlighting, "&nbsp;" is replaced with a plain space in the chosen text.
            String selectAnswer = question.getAnswerOptionList().get(selected).getAnswerContent();
            selectAnswer = selectAnswer.replaceAll("&nbsp;", " ");
            String content = question.getQueContent().replace("\n", "<br>");
            content = CommonUtils.highlightFillAnswers(content, selectAnswer);
            HtmlImageGetter imageGetter = new HtmlImageGetter(queTitle, true, selectAnswer);
            queTitle.setHtml(content, imageGetter);
        }

        ((SpeedTrainingActivity) getActivity()).map.put(currentIndex + "", selected);
        // The choice has just been stored in the activity's map under the index string, where
        // showQuestion reads it back and the completion checks count it. Each row is then
        // restyled: the chosen one blue and bold, the others in the default style for the theme.
        for (int index = 0; index < question.getAnswerOptionList().size(); index++) {
            View optionLayout = layoutOptions.getChildAt(index);
            AppCompatTextView optionTV = (AppCompatTextView) optionLayout.findViewById(R.id.option);
            HtmlTextView anwerTV = (HtmlTextView) optionLayout.findViewById(R.id.anwer);
            if (index == selected) {
                optionTV.setBackgroundResource(R.drawable.option_select_shape);
                optionTV.setTextColor(Color.WHITE);
                anwerTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));
                anwerTV.getPaint().setFakeBoldText(true);
                optionTV.getPaint().setFakeBoldText(true);

            } else {
                optionTV.setBackgroundResource(R.drawable.option_default_shape);
                if (ThemeUtils.isNightMode) {
                    anwerTV.setTextColor(Color.WHITE);
                    optionTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f1));
                } else {
                    anwerTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                    optionTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));

                }
                anwerTV.getPaint().setFakeBoldText(false);
                optionTV.getPaint().setFakeBoldText(false);
            }
        }
        // Only user taps pass true; restored choices are never sent.
        if (submit) {
            submitAnswer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Marks the activity's ifCommit flag. On the last page, or when the map holds an entry for
     * every question, it calls getZhentiData; otherwise it advances. For example, with size 10,
     * index 3 and 4 map entries, the pager moves to page 4.
     */
    public void onCommitSuccess(BaseResponse baseResponse) {
            if (getActivity() == null) {
                return;
            }
            ((SpeedTrainingActivity) getActivity()).ifCommit = true;
            if (currentIndex == ((SpeedTrainingActivity) getActivity()).size - 1) {
                ((SpeedTrainingActivity) getActivity()).getZhentiData();
            } else {
                if (getActivity()!=null&&!getActivity().isFinishing()){
                    if (((SpeedTrainingActivity) getActivity()).map.size() == ((SpeedTrainingActivity) getActivity()).size) {
                        ((SpeedTrainingActivity) getActivity()).getZhentiData();
                    } else {
                        advancePage();
                    }
                }
            }

    }


    @Override
    public void showError(String errorMsg) {
        requesting = false;
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastManager.show(getActivity(), errorMsg, 1, 2).fadeIn();
        }
    }

    @Override
    public void tokenInvalid() {
        requesting = false;
        ((SpeedTrainingActivity) getActivity()).tokenInvalid();
    }

    public void onCommitFailure(BaseResponse baseResponse) {
        // Shows the server's message from the failed response.
        requesting = false;
        ToastManager.show(getActivity(), baseResponse.getMsg(), 1, 2).fadeIn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void OnBannerClick(int position) {
        if (prefs.getInt("userLoginState", 0) == 100) {
            if (analysisType == 1) {//全部解析页
                StatService.onEvent(getActivity(),"sptrain_all_ansi_video_banner","速练解析页-题目序号-点击小视频图");
            } else {//错题解析页
                StatService.onEvent(getActivity(),"sptrain_err_ansi_video_banner","速练解析页-错题解析-点击小视频图");
            }
            startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("VideoId", videoAdList.get(position).getVideoId()));
        } else {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
        }
    }
}
