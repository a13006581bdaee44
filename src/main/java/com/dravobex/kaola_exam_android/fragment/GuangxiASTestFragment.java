/*
 * Shows one question of the Guangxi exam inside a ViewPager hosted by GuangxiASTestActivity. It is
 * either an answerable question or, when the "ifDodo" argument is true, a read-only analysis page.
 * onCreateView inflates and caches the root view and fills the shared material text and images.
 * initQuestion then builds the header and one row per answer option, and showAnalysis restyles
 * those rows by child index. Tapping an option records it in the activity's map, keyed by the page
 * index, and posts it through RequestPresenter; the ReportCallback responses then either advance
 * the pager or ask the activity to load the next data set. Page count, answer map and timer live
 * on the host activity, so getActivity() must be that activity.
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
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.activity.GuangxiASTestActivity;
import com.dravobex.kaola_exam_android.activity.ImageViewActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.YourFeedBackActivity;
import com.dravobex.kaola_exam_android.adapter.ImageListAdapter;
import com.dravobex.kaola_exam_android.bean.AnswerBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.QuestionImageListBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.customview.CustomRatingBar;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.htmltextview.HtmlImageGetter;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;
import com.dravobex.kaola_exam_android.view.ReportCallback;

import java.util.HashMap;

/*
 *
 * 广西区情 做题页/解析页
 * */

public class GuangxiASTestFragment extends Fragment implements ReportCallback {


    @BindView(R.id.currentPage)
    AppCompatTextView currentPage;

    @BindView(R.id.materialContent)
    HtmlTextView materialContent;

    @BindView(R.id.queTitle)
    HtmlTextView queTitle;

    @BindView(R.id.queType)
    AppCompatTextView queType;

    @BindView(R.id.feekBackLayout)
    LinearLayout feekBackLayout;

    @BindView(R.id.correct_rate)
    AppCompatTextView correctRate;

    @BindView(R.id.error_rate)
    AppCompatTextView errorRate;
    @BindView(R.id.come_from_text)
    AppCompatTextView comeFromText;
    @BindView(R.id.come_from)
    AppCompatTextView comeFrom;


    /**
     * Question data passed in the "resp" argument; every rendering method reads it, so they only
     * run after onCreateView has set it.
     */
    QuestionResp questionResp;


    /**
     * Zero-based position of this page in the pager, read from the "current" argument; it keys the
     * activity's answer map and decides when the last page is reached.
     */
    private int currentIndex;

    /**
     * True on the analysis page (argument "ifDodo"); option clicks are not wired and rows show
     * right/wrong styling instead of the pending choice.
     */
    private boolean fromAnalysis;



    @BindView(R.id.imageRecList)
    CustomRecyleView imageRecList;
    /**
     * Feeds the material images in the upper scroll area; materialImageAdapter1 feeds the copy
     * inside layout_material, which is shown on the analysis page.
     */
    private ImageListAdapter materialImageAdapter;

    @BindView(R.id.imageRecList1)
    CustomRecyleView imageRecList1;
    @BindView(R.id.materialContent1)
    HtmlTextView materialContent1;
    @BindView(R.id.layout_options)
    LinearLayout layoutOptions;
    @BindView(R.id.layout_material)
    LinearLayout layout_material;

    private ImageListAdapter materialImageAdapter1;
    /**
     * Exercise id from "FeaExeId" (default -1); it is sent with each submitted answer and as
     * ObjectId in feedback.
     */
    private int feaExeId;


    /**
     * Index of the option picked on this page, -1 for none; a second tap on the same index is
     * treated as confirmation rather than a new submission.
     */
    private int selectedOption = -1;

    private boolean submitting;


    /**
     * Feedback opens YourFeedBackActivity with the ids packed into an ampersand-joined string.
     * Help logs a statistics event whose name depends on the page mode, then opens the activity's
     * share popup.
     */
    @OnClick({R.id.ivHelp,R.id.feekBackLayout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.feekBackLayout:
                StatService.onEvent(getActivity(),"guanxias_feedback_ans","广西区情-解析页-反馈");
                startActivity(new Intent(getActivity(), YourFeedBackActivity.class).putExtra("paramsString", "QuestionId=" + questionResp.getQuestionId()
                        + "&CategoryId=" + questionResp.getCategoryId()+"&ObjectId="+feaExeId).putExtra("feedbackType", 5));
                break;
            case R.id.ivHelp:
                if(fromAnalysis){
                    StatService.onEvent(getActivity(),"guanxias_help_ans","广西区情-解析页-解题求助按钮");
                }else{
                    StatService.onEvent(getActivity(),"guanxias_help","广西区情-做题页-解题求助按钮");
                }

                if(getActivity()!=null){
                    ((GuangxiASTestActivity) getActivity()).initSharePopupWindow();
                }
                break;

        }
    }


    private HashMap<String, Integer> answerMap = new HashMap<>();

    private PrefsStore appConfig = PrefsStore.getInstance();


    private int selectedIndex = -1;
    private int screenWidth;
    private int screenHeight;


    /**
     * Message 0 opens the login screen for a result with request code 1888; message 1 opens it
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
                default:
                    break;
            }
        }
    };


    /**
     * Performs the answer submission and reports back through the ReportCallback methods below.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);
    private View rootView;
    private boolean viewCreated;

    /**
     * Success callback from the presenter; the raw object is cast to BaseResponse before routing.
     */
    @Override
    public void responeT1(Object response) {
        handleResponse((BaseResponse) response);
    }

    /**
     * Failure callback; handleError shows the server message.
     */
    @Override
    public void responeT2(Object response) {
        handleError((BaseResponse) response);
    }

    /**
     * The inflated view is cached in rootView, so the question is built only once per fragment
     * instance, even if the view is requested again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screenWidth = CommonUtils.getScreenWidth(getActivity());
        screenHeight = CommonUtils.getAvailableHeight(getActivity());
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragemnt_answer_interface,container,false);
            viewCreated = true;
            ButterKnife.bind(this, rootView);
            fromAnalysis = getArguments().getBoolean("ifDodo", false);
            feaExeId =getArguments().getInt("FeaExeId",-1);
            questionResp = (QuestionResp) getArguments().getSerializable("resp");
            if (questionResp == null) return null;

            // Material text is rendered twice: into the upper scroll area for answering, and into
            // layout_material, which initQuestion reveals in its place on the analysis page.
            if(!TextUtils.isEmpty(questionResp.getDataContent())){
                scrollView1.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                // Newlines become <br> because HTML rendering would otherwise collapse them.
                materialContent.setHtml(questionResp.getDataContent().replace("\n","<br>"),new HtmlImageGetter(materialContent,true));
                materialContent1.setHtml(questionResp.getDataContent().replace("\n","<br>"),new HtmlImageGetter(materialContent1,true));

                materialImageAdapter = new ImageListAdapter() {
                    @Override
                    public void onItemClick(QuestionImageListBean bean, int position) {
                        startActivity(new Intent(getActivity(), ImageViewActivity.class).putExtra("images", bean.getImageUrl()));
                    }
                };

                 materialImageAdapter1 = new ImageListAdapter() {
                    @Override
                    public void onItemClick(QuestionImageListBean bean, int position) {
                        startActivity(new Intent(getActivity(), ImageViewActivity.class).putExtra("images", bean.getImageUrl()));
                    }
                };
                // Each image list gets its own layout manager and adapter, and both are fed the
                // same image list; with no image list both are hidden.
                if (questionResp.getQuestionImageList() != null) {
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    imageRecList.setLayoutManager(manager);
                    imageRecList.setAdapter(materialImageAdapter);
                    LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    imageRecList1.setLayoutManager(manager1);
                    imageRecList1.setAdapter(materialImageAdapter1);
                    imageRecList.setVisibility(View.VISIBLE);
                    imageRecList1.setVisibility(View.VISIBLE);
                    materialImageAdapter.setData(questionResp.getQuestionImageList());
                    materialImageAdapter1.setData(questionResp.getQuestionImageList());
                }else {
                    imageRecList.setVisibility(View.GONE);
                    imageRecList1.setVisibility(View.GONE);
                }
            }else {
                scrollView1.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
            initQuestion();

        }
        // A cached view may still be attached to the container it was first added to. It is
        // detached here because a View can have only one parent, and adding it again would throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebinds the fields if they are not set, so the cached view's widgets stay reachable.
        if (queTitle == null)
            ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Needs bound fields and questionResp. showQuestionHeader creates the option rows that
     * showAnalysis then restyles by index, so the order of these calls matters.
     */
    private void initQuestion() {
        currentIndex = getArguments().getInt("current", -1);
        showQuestionHeader();
        // On the analysis page the upper material area is swapped for layout_material and the
        // explanation block is shown; otherwise the explanation views stay hidden.
        if (fromAnalysis) {
            if(!TextUtils.isEmpty(questionResp.getDataContent())){
                layout_material.setVisibility(View.VISIBLE);
            }else{
                layout_material.setVisibility(View.GONE);
            }
            view.setVisibility(View.GONE);
            scrollView1.setVisibility(View.GONE);
            showAnalysis();

            tvExplain.setVisibility(View.VISIBLE);
            showExplanation();
            testExplainLayout.setVisibility(View.VISIBLE);
        } else {
            tvExplain.setVisibility(View.GONE);
            testExplainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The summary text comes from a helper applied to the full option list.
     */
    private void showExplanation() {
        tvExplain.setText(CommonUtils.buildAnswerSummary(questionResp.getAnswerOptionList()));
    }

    @BindView(R.id.testAnalysisContent)
    HtmlTextView testAnalysisContent;
    @BindView(R.id.star)
    CustomRatingBar star;
    @BindView(R.id.scrollView1)
    ScrollView scrollView1;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;
    @BindView(R.id.view)
    View view;


    /**
     * Renders the analysis text, the accuracy, the difficulty stars and the error-prone choice,
     * then colours each option row created earlier in showQuestionHeader.
     */
    private void showAnalysis() {
        testAnalysisContent.setHtml(questionResp.getAnalysis().replace("\n","<br>"),new HtmlImageGetter(testAnalysisContent,true));

        // Lower accuracy gives more stars. For example, 40% falls in 35..44 and sets 3.5, and 90%
        // sets 1; a value outside 0..100 leaves the bar as it was.
        int number = questionResp.getAccuracy();
        correctRate.setText(number + "%");
        if (number >= 0 && number < 16) {
            star.setStar(5);
        } else if (number >= 16 && number < 26) {
            star.setStar(4.5f);
        } else if (number >= 26 && number < 35) {
            star.setStar(4);
        } else if (number >= 35 && number < 45) {
            star.setStar(3.5f);
        } else if (number >= 45 && number < 55) {
            star.setStar(3);
        } else if (number >= 55 && number < 65) {
            star.setStar(2.5f);
        } else if (number >= 65 && number < 75) {
            star.setStar(2);
        } else if (number >= 75 && number < 85) {
            star.setStar(1.5f);
        } else if (number >= 85 && number <= 100) {
            star.setStar(1);
        }
        // The error-prone option is found by matching answer ids and is turned into a letter, 'A'
        // plus its index. With several matches the last one wins; with none the default text
        // stays.
        String errorNum = "无";
        for (int i = 0; i < questionResp.getAnswerOptionList().size(); i++) {
            if (questionResp.getAnswerOptionList().get(i).getAnswerId() == questionResp.getErrorProneAnswerId()) {
                errorNum = ((char) (65 + i)) + "";
            }
        }
        if (errorNum.equals("无")) {
            errorRate.setText(errorNum);
        } else {
            // For option index 2 and an error rate of 37 this builds "C / 37%"; the size span
            // starts at 1, so the letter keeps its size and only " / 37%" is resized.
            SpannableStringBuilder builder = new SpannableStringBuilder(errorNum + " / " + questionResp.getErrorRate() + "%");
            builder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize18)), 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            errorRate.setText(builder);
        }
        comeFromText.setText(questionResp.getComeFromDescription());
        // Relies on child i of layoutOptions being the row for option i, as added in
        // showQuestionHeader.
        for (int i = 0; i < questionResp.getAnswerOptionList().size(); i++) {
            AnswerBean ab = questionResp.getAnswerOptionList().get(i);
            View view =  layoutOptions.getChildAt(i);
            AppCompatTextView option =  view.findViewById(R.id.option);
            HtmlTextView anwer= view.findViewById(R.id.anwer);
            //正确选项
            if (ab.getIsRight() == 1) {
                option.setBackgroundResource(R.drawable.option_right_shape);
                anwer.setTextColor(Color.parseColor("#60D501"));
                option.setTextColor(Color.WHITE);
                anwer.getPaint().setFakeBoldText(true);
                option.getPaint().setFakeBoldText(true);

            } else { //其他选项
                // A wrong option the user picked (IsSelected at least 1) is marked as wrong;
                // untouched options get default colours that follow the night-mode flag.
                if (ab.getIsSelected() >= 1) {
                    option.setBackgroundResource(R.drawable.option_wrong_shape);
                    anwer.setTextColor(Color.parseColor("#FF8417"));
                    option.setTextColor(Color.WHITE);
                    anwer.getPaint().setFakeBoldText(true);
                    option.getPaint().setFakeBoldText(true);

                } else {
                    option.setBackgroundResource(R.drawable.option_default_shape);

                    if(ThemeUtils.isNightMode){
                        anwer.setTextColor(Color.WHITE);
                        option.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f1));
                    }else {
                        anwer.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                        option.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                    }

                    anwer.getPaint().setFakeBoldText(false);
                    option.getPaint().setFakeBoldText(false);

                }
            }
        }
    }


    /**
     * Sets the type label, the "n/total" counter and the question stem, then inflates one row per
     * answer option and wires its click handling.
     */
    private void showQuestionHeader() {


        if (questionResp.getQueType() == 1) {
            queType.setText("单选题");
        } else if (questionResp.getQueType() == 2) {
            queType.setText("多选题");
        } else if (questionResp.getQueType() == 3) {
            queType.setText("单选题");
        }


        // The counter uses the server ordinal when it is not -1, else the page position plus one.
        // With currentIndex 2, ordinal -1 and 20 questions it shows "3/20", with "3" coloured and
        // enlarged.
        String indexs;
        if(questionResp.getqSOrdinal()!=-1){
            indexs=String.valueOf(questionResp.getqSOrdinal());
        }else {
            indexs=String.valueOf(currentIndex + 1);
        }
        currentPage.getPaint().setFakeBoldText(true);
        Spannable spannable = new SpannableString(indexs + "/" + ((GuangxiASTestActivity) getActivity()).size);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.blue_text_color)), 0, indexs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize18)), 0, indexs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentPage.setText(spannable);

        // For type 3 on the analysis page, the stem is redrawn with the correct option's content
        // highlighted in place; if several options are marked right, the last one is used.
        if(fromAnalysis&&questionResp.getQueType()==3){
            String fillAnswers = null;
            for(int i=0;i<questionResp.getAnswerOptionList().size();i++){
                if(questionResp.getAnswerOptionList().get(i).getIsRight()==1){
                    fillAnswers=questionResp.getAnswerOptionList().get(i).getAnswerContent();
                }
            }
            String test=CommonUtils.highlightFillAnswers(questionResp.getQueContent().replace("\n","<br>"),fillAnswers);
            queTitle.setHtml(test,new HtmlImageGetter(queTitle,true,fillAnswers));
        }else{
            queTitle.setHtml(questionResp.getQueContent().replace("\n","<br>"),new HtmlImageGetter(queTitle,true));
        }

        if (questionResp.getAnswerOptionList() != null) {
            LayoutInflater inflater = CommonUtils.getLayoutInflater(getActivity());
            // Picks up any option index already stored in the activity map for this page, so
            // revisiting a page restores the earlier choice.
            int selectedOptions = -1;
            for (int i = 0; i < questionResp.getAnswerOptionList().size(); i++) {
                final int index = i;
                View optionView = inflater.inflate(R.layout.options_item_layout, null, false);
                AppCompatTextView option = optionView.findViewById(R.id.option);
                HtmlTextView anwer= optionView.findViewById(R.id.anwer);

                if (((GuangxiASTestActivity) getActivity()).map.containsKey("" + currentIndex)) {
                    selectedOptions = ((GuangxiASTestActivity) getActivity()).map.get("" + currentIndex);
                }
                if (!fromAnalysis) {
                    // With no network this shows the activity's offline layout. A new option is
                    // selected and submitted. Tapping the selected option again loads the next
                    // data set if this is the last page or every page has an answer; otherwise it
                    // does nothing.
                    optionView.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (fromAnalysis) return;
                            if(!NetUtil.isNetConnected(getActivity())){
                                ((GuangxiASTestActivity) getActivity()).setNoNetHasDataLayout(false);
                                return;
                            }
                            if (selectedOption != index) {
                                selectedOption = index;
                                selectOption(selectedOption, true);
                            }else{
                                if(currentIndex==((GuangxiASTestActivity) getActivity()).size-1){
                                    ((GuangxiASTestActivity) getActivity()).getZhentiData();
                                }else{
                                    if(getActivity()==null||getActivity().isFinishing())return;
                                    if(((GuangxiASTestActivity) getActivity()).map.size()==((GuangxiASTestActivity) getActivity()).size){
                                        ((GuangxiASTestActivity) getActivity()).getZhentiData();
                                    }
                                }

                            }
                        }
                    });
                }
                // Option letters are 'A' plus the row index, the same scheme showAnalysis uses for
                // the error-prone letter.
                option.setText(((char) (65 + i)) + "");

                anwer.setHtml(questionResp.getAnswerOptionList().get(i).getAnswerContent().replace("\n","<br>"),new HtmlImageGetter(anwer,false));
                // Rows are appended in option order, which the later lookups by child index depend
                // on.
                layoutOptions.addView(optionView);

            }
            // Restores the stored choice without resubmitting, since reSubmit is false.
            if (!fromAnalysis && selectedOptions != -1) {
                selectedOption = selectedOptions;
                selectOption(selectedOptions, false);
            }
        }
    }

    /**
     * Posts the current choice; selectedOption must already hold a valid option index.
     */
    private void submitAnswer() {
        if(!NetUtil.isNetConnected(getActivity())){
            ((GuangxiASTestActivity) getActivity()).setNoNetHasDataLayout(false);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuestionId", questionResp.getQuestionId());
        params.put("ChooseAnswerId", questionResp.getAnswerOptionList().get(selectedOption).getAnswerId());
        params.put("IsRight", questionResp.getAnswerOptionList().get(selectedOption).getIsRight());
        // The elapsed time comes from the activity's timer and is sent as at least 1, so 0 or a
        // negative value becomes 1.
        int lastTime = ((GuangxiASTestActivity) getActivity()).getRecLen();
        params.put("WithTime", lastTime <= 0 ? 1 : lastTime);
        params.put("FeaExeId",feaExeId);
        // The current time is passed to the presenter with the parameters; the result arrives
        // through responeT1 or responeT2.
        presenter.submitFeatureQsAnswer(System.currentTimeMillis(), params);

    }

    private void goToNextPage() {
        moveViewPagerNext();
    }

    /**
     * Moves the activity's pager to the next page on the UI thread; returns early if the activity
     * is gone or finishing.
     */
    private void moveViewPagerNext() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ((ViewPager) getActivity().findViewById(R.id.viewpager)).setCurrentItem(currentIndex + 1);
            }
        });
    }

    /**
     * Records the choice in the activity map before restyling, then highlights row answerIndex and
     * resets every other row. An index of -1, or no question data, is ignored.
     */
    private void selectOption(int answerIndex, boolean reSubmit) {
        if (questionResp == null || answerIndex == -1)
            return;
        View answerView;
        AppCompatTextView optionImage;
        HtmlTextView optionText;
        // For type 3 the chosen option's content is also highlighted inside the stem.
        if(questionResp.getQueType()==3){
            String fillAnswers=questionResp.getAnswerOptionList().get(answerIndex).getAnswerContent();
            String test=CommonUtils.highlightFillAnswers(questionResp.getQueContent().replace("\n","<br>"),fillAnswers);
            queTitle.setHtml(test,new HtmlImageGetter(queTitle,true,fillAnswers));
        }
        ((GuangxiASTestActivity) getActivity()).map.put(currentIndex + "", answerIndex);

        for (int i = 0; i < questionResp.getAnswerOptionList().size(); i++) {
            answerView = layoutOptions.getChildAt(i);
            optionImage = answerView
                    .findViewById(R.id.option);
            optionText = answerView.findViewById(R.id.anwer);
            if (i == answerIndex) {
                optionImage.setBackgroundResource(R.drawable.option_select_shape);
                optionImage.setTextColor(Color.WHITE);
                optionText.setTextColor(ContextCompat.getColor(getActivity(),R.color.blue_text_color));
                optionText.getPaint().setFakeBoldText(true);
                optionImage.getPaint().setFakeBoldText(true);
            } else {
                optionImage.setBackgroundResource(R.drawable.option_default_shape);
                if(ThemeUtils.isNightMode){
                    optionText.setTextColor(Color.WHITE);
                    optionImage.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f1));
                }else {
                    optionText.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                    optionImage.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                }
                optionText.getPaint().setFakeBoldText(false);
                optionImage.getPaint().setFakeBoldText(false);
            }
        }
        // Only user taps pass true; restoring a saved choice must not post it again.
        if (reSubmit) {
            submitAnswer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * After a successful submission the activity loads the next data set if this is the last page
     * or the map holds an answer for every page; otherwise the pager moves on.
     */
    public void handleResponse(BaseResponse resp) {
        if(getActivity()==null||getActivity().isFinishing())return;
        if(currentIndex==((GuangxiASTestActivity) getActivity()).size-1){
            ((GuangxiASTestActivity) getActivity()).getZhentiData();
        }else{
            if(getActivity()==null||getActivity().isFinishing())return;
            if(((GuangxiASTestActivity) getActivity()).map.size()==((GuangxiASTestActivity) getActivity()).size){
                ((GuangxiASTestActivity) getActivity()).getZhentiData();
            }else{
                goToNextPage();
            }
        }
    }


    /**
     * Shows a toast only for a non-empty message.
     */
    @Override
    public void showError(String errorMsg) {
        if(!TextUtils.isEmpty(errorMsg)){
            ToastManager.show(getActivity(),errorMsg,1, 2).fadeIn();
        }
    }

    /**
     * Clears the submitting flag, then hands session expiry to the activity.
     */
    @Override
    public void tokenInvalid() {
        submitting = false;
        ((GuangxiASTestActivity) getActivity()).tokenInvalid();
    }

    /**
     * Shows the server message from a failed response as a toast.
     */
    public void handleError(BaseResponse resp) {
        submitting = false;
        ToastManager.show(getActivity(),resp.getMsg(),1, 2).fadeIn();
    }
    @BindView(R.id.testExplainLayout)
    LinearLayout testExplainLayout;


    @BindView(R.id.tvExplain)
    AppCompatTextView tvExplain;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private int lastIndex=-1;
}
