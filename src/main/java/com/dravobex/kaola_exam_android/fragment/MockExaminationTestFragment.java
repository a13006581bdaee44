/*
 * Renders one mock-exam question inside a page of the host MockExaminationTestActivity. It works
 * either as an answerable question or, when the "ifDodo" argument is true, as a read-only
 * explanation with colouring and analysis. onCreateView reads the question and ad lists from the
 * arguments and fills the material, images and banner, then initQuestionState builds the option
 * rows through showQuestion and, in explain mode, adds the analysis and answer summary. A tap on
 * an option goes through selectOption, which records the choice in the activity's shared map keyed
 * by question index and submits it through RequestPresenter. Results return through responeT1 and
 * responeT2, and success either moves the ViewPager on or asks the activity for results data.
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
import android.support.v7.widget.OrientationHelper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.ImageViewActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.MockExaminationTestActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.activity.YourFeedBackActivity;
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
import com.dravobex.kaola_exam_android.htmltextview.HtmlImageGetter;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Implements BannerClickListener for taps on the ad banner and ReportCallback so the presenter can
 * report submission results back to this fragment.
 */
public class MockExaminationTestFragment extends Fragment implements BannerClickListener,ReportCallback{
    private int ownerPosition=-1;
    private int cachedPosition=-1;
    private boolean requesting;
    private HashMap<String, Integer> answeredMap=new HashMap<>();
    /**
     * Index of the option currently chosen, -1 while none is; submitAnswer uses it as a list
     * index, so it must be valid whenever a submission runs.
     */
    private int selectedOption=-1;
    private PrefsStore preferenceHelper = PrefsStore.getInstance();
    /**
     * Set from the "ifDodo" argument; when true, option rows get no click handlers and the
     * analysis, answer summary and correct/wrong colouring are shown instead.
     */
    private boolean explainMode;
    private List<VideoADList> videoADLists;
    private List<CourseADList> courseADLists;
    private int examId;
    /**
     * Both handled message codes open LoginActivity: what 0 starts it for a result with request
     * code 1888, what 1 starts it without a result, and any other code does nothing beyond the
     * default dispatch.
     */
    private Handler handler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what){
                case 0:
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class),1888);
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
            }
        }
    };
    /**
     * The presenter is given this fragment, and its outcomes arrive through the ReportCallback
     * methods below.
     */
    private RequestPresenter presenter=new RequestPresenter<>(this);
    /**
     * Success entry point; the response must be a BaseResponse or the cast throws
     * ClassCastException.
     */
    @Override
    public void responeT1(Object response) {
        handleSubmitSuccess((BaseResponse)response);
    }
    /**
     * Failure entry point, with the same cast rule, routed to handleSubmitError.
     */
    @Override
    public void responeT2(Object response) {
        handleSubmitError((BaseResponse)response);
    }

    /**
     * rootView is cached across view recreation, so the arguments are read and the question
     * rendered only on the first call; later calls just detach and return the same view. The
     * arguments must exist and "resp" must hold a QuestionResp, since question is dereferenced
     * without a null check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screenWidth=CommonUtils.getScreenWidth(getActivity());
        screenHeight=CommonUtils.getAvailableHeight(getActivity());
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragemnt_answer_interface,container,false);
            ButterKnife.bind(this,rootView);
            explainMode=getArguments().getBoolean("ifDodo",false);
            examId=getArguments().getInt("examId",-1);
            question = (QuestionResp) getArguments().getSerializable("resp");
            videoADLists= (List<VideoADList>) getArguments().getSerializable("videoADLists");
            courseADLists= (List<CourseADList>) getArguments().getSerializable("courseADLists");
            // Video ads take precedence: course ads show only when the video list is null or
            // empty, and the banner is hidden when both are. OnBannerClick applies the same
            // precedence to decide what a tapped index means.
            if(videoADLists!=null    &&     videoADLists.size()    >      0){
                banner.setVisibility(View.VISIBLE);
                /**
                 * 视频ad
                 */
                banner.setImages(videoADLists).setBannerStyle(0).setOnBannerClickListener(this).start();
            }else{
                /**
                 * 课程ad
                 */
                if(courseADLists!=null  &&    courseADLists.size()   >   0){
                    banner.setVisibility(View.VISIBLE);
                    banner.setImages(courseADLists).setBannerStyle(0).setOnBannerClickListener(this).start();
                }else{
                    banner.setVisibility(View.GONE);
                }
            }
            // Material content is loaded into both materialContent and materialContent1, with
            // newlines turned into HTML breaks, because initQuestionState later decides which
            // container stays visible.
            if(!TextUtils.isEmpty(question.getDataContent())){
                scrollView1.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                materialContent.setHtml(question.getDataContent().replace("\n", "<br>"), new
                        HtmlImageGetter(materialContent, true));
                materialContent1.setHtml(question.getDataContent().replace("\n", "<br>"), new
                        HtmlImageGetter(materialContent1, true));

                // Two separate adapters with identical click handling back the two image lists; a
                // click opens ImageViewActivity with that image's URL under the "images" extra.
                imageAdapter=new ImageListAdapter() {
                    @Override
                    public void onItemClick(QuestionImageListBean questionImageListBean, int pos) {
                        startActivity(new Intent(getActivity(),ImageViewActivity.class).putExtra("images",questionImageListBean.getImageUrl()));
                    }
                };
                imageAdapter1=new ImageListAdapter() {
                    @Override
                    public void onItemClick(QuestionImageListBean questionImageListBean, int pos) {
                        startActivity(new Intent(getActivity(),ImageViewActivity.class).putExtra("images",questionImageListBean.getImageUrl()));
                    }
                };
                // A null image list hides both lists; otherwise each list gets its own
                // LinearLayoutManager instance and the same image data.
                if(question.getQuestionImageList()!=null){
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL,false);
                    imageRecList.setLayoutManager(linearLayoutManager);
                    imageRecList.setAdapter(imageAdapter);
                    LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL,false);
                    imageRecList1.setLayoutManager(linearLayoutManager1);
                    imageRecList1.setAdapter(imageAdapter1);
                    imageRecList.setVisibility(View.VISIBLE);
                    imageRecList1.setVisibility(View.VISIBLE);
                    imageAdapter.setData(question.getQuestionImageList());
                    imageAdapter1.setData(question.getQuestionImageList());
                }else{
                    imageRecList.setVisibility(View.GONE);
                    imageRecList1.setVisibility(View.GONE);
                }
            }else{
                scrollView1.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
            // Runs only on the first inflation, so option rows are added to layoutOptions once per
            // root view.
            initQuestionState();

        }
        // A view can have only one parent; the cached root may still be attached to the previous
        // container, and Android throws IllegalStateException when a view that already has a
        // parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // If the bindings are missing while rootView survived, they are rebound to the cached
        // view.
        if(queTitle==null){
            ButterKnife.bind(this,rootView);
        }
        return rootView;
    }

    @BindView(R.id.queTitle)
    HtmlTextView queTitle;
    @BindView(R.id.queType)
    AppCompatTextView queType;
    @BindView(R.id.currentPage)
    AppCompatTextView currentPage;
    @BindView(R.id.layout_options)
    LinearLayout layoutOptions;
    @BindView(R.id.testAnalysisContent)
    HtmlTextView testAnalysisContent;
    @BindView(R.id.correct_rate)
    AppCompatTextView correctRate;
    @BindView(R.id.error_rate)
    AppCompatTextView errorRate;
    @BindView(R.id.come_from)
    AppCompatTextView comeFrom;
    @BindView(R.id.star)
    CustomRatingBar star;
    @BindView(R.id.layout_material)
    LinearLayout layout_material;
    @BindView(R.id.materialContent)
    HtmlTextView materialContent;
    @BindView(R.id.materialContent1)
    HtmlTextView materialContent1;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.feekBackLayout)
    LinearLayout feekBackLayout;
    @BindView(R.id.testExplainLayout)
    LinearLayout testExplainLayout;
    @BindView(R.id.tvExplain)
    AppCompatTextView tvExplain;

    @BindView(R.id.scrollView1)
    ScrollView scrollView1;

    @BindView(R.id.imageRecList)
    CustomRecyleView imageRecList;
    @BindView(R.id.imageRecList1)
    CustomRecyleView imageRecList1;
    /**
     * Zero-based position of this question, from the "current" argument (-1 when absent); as a
     * string it is also the key into the activity's answer map.
     */
    private int currentIndex;
    QuestionResp question;
    @BindView(R.id.come_from_text)
    AppCompatTextView comeFromText;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;

    private View rootView;
    private boolean isLastQuestion;
    private ImageListAdapter imageAdapter;
    private ImageListAdapter imageAdapter1;
    private int screenWidth;
    private int screenHeight;

    /**
     * Must run after binding and after question is set. It reads "last" and "current" before
     * showQuestion because showQuestion needs currentIndex for the page label and saved-answer
     * lookup.
     */
    private void initQuestionState() {
        isLastQuestion=getArguments().getBoolean("last",false);
        currentIndex=getArguments().getInt("current",-1);
        showQuestion();

        // In explain mode the material moves from scrollView1 to layout_material. showAnalysis
        // must follow showQuestion because it styles the option rows that showQuestion inflated.
        if(explainMode){
                if(!TextUtils.isEmpty(question.getDataContent())){
                    layout_material.setVisibility(View.VISIBLE);
                }else{
                    layout_material.setVisibility(View.GONE);
                }
                view.setVisibility(View.GONE);
                scrollView1.setVisibility(View.GONE);
                showAnalysis();
                tvExplain.setVisibility(View.VISIBLE);
                showAnswerText();
                testExplainLayout.setVisibility(View.VISIBLE);
        }else{
            tvExplain.setVisibility(View.GONE);
            testExplainLayout.setVisibility(View.GONE);
        }
    }

    //show answer(explain andswer）
    private void showAnswerText() {
        tvExplain.setText(CommonUtils.buildAnswerSummary(question.getAnswerOptionList()));
    }

    /**
     * Fills the explanation panel with the analysis HTML, accuracy and star rating, most
     * error-prone option with its rate, source text, and a colour for each option row.
     */
    private void showAnalysis() {
        testAnalysisContent.setHtml(question.getAnalysis().replace("\n", "<br>"), new
                HtmlImageGetter(testAnalysisContent, true));
        int correctRateInt=question.getAccuracy();
        correctRate.setText(correctRateInt + "%");
        // Lower accuracy gives more stars in half-star steps: an accuracy of 30 falls in 26 to 34
        // and sets 4.0, and 90 sets 1.0. Values below 0 or above 100 match no branch and leave the
        // rating unchanged.
        if (correctRateInt >= 0 && correctRateInt < 16) {
            star.setStar(5.0f);
        } else if (correctRateInt >= 16 && correctRateInt < 26) {
            star.setStar(4.5f);
        } else if (correctRateInt >= 26 && correctRateInt < 35) {
            star.setStar(4.0f);
        } else if (correctRateInt >= 35 && correctRateInt < 45) {
            star.setStar(3.5f);
        } else if (correctRateInt >= 45 && correctRateInt < 55) {
            star.setStar(3.0f);
        } else if (correctRateInt >= 55 && correctRateInt < 65) {
            star.setStar(2.5f);
        } else if (correctRateInt >= 65 && correctRateInt < 75) {
            star.setStar(2.0f);
        } else if (correctRateInt >= 75 && correctRateInt < 85) {
            star.setStar(1.5f);
        } else if (correctRateInt >= 85 && correctRateInt <= 100) {
            star.setStar(1.0f);
        }

        // The initial string is a placeholder kept when no option id equals the error-prone answer
        // id. The loop does not stop at a match, so the last matching index wins, and index h
        // becomes a letter via ASCII 65, e.g. h=2 gives "C".
        String errorOption="无";
        for(int h=0;h<question.getAnswerOptionList().size();h++){
            if(((AnswerBean)question.getAnswerOptionList().get(h)).getAnswerId()==question.getErrorProneAnswerId()){
                errorOption=""+((char)(h + 65));
            }
        }
        if(errorOption.equals("无")){
            errorRate.setText(errorOption);
        }else{
            // The size span starts at index 1, so only the part after the option letter (" / 40%"
            // in "C / 40%") gets the txsize18 size while the letter keeps the view's own size.
            SpannableStringBuilder spanStrBuilder=new SpannableStringBuilder(errorOption+" / "+question.getErrorRate()+"%");
            spanStrBuilder.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.txsize18)), 1, spanStrBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            errorRate.setText(spanStrBuilder);
        }
        // The source label and its text are shown or hidden together.
        if(TextUtils.isEmpty(question.getComeFromDescription())){
            comeFrom.setVisibility(View.GONE);
            comeFromText.setVisibility(View.GONE);
        }else{
            comeFrom.setVisibility(View.VISIBLE);
            comeFromText.setVisibility(View.VISIBLE);
            comeFromText.setText(question.getComeFromDescription());
        }

        // Assumes layoutOptions holds one row per option in list order, as showQuestion added
        // them. Right options are green and bold; a wrong option is orange only if its selected
        // flag is at least 1; every other row gets the theme's default colours.
        for(int i=0;i<question.getAnswerOptionList().size();i++){
            AnswerBean answerBean = (AnswerBean) question.getAnswerOptionList().get(i);
            View childAt=layoutOptions.getChildAt(i);
            AppCompatTextView option= (AppCompatTextView) childAt.findViewById(R.id.option);
            HtmlTextView anwer= (HtmlTextView) childAt.findViewById(R.id.anwer);
            if(answerBean.getIsRight()==1){
                option.setBackgroundResource(R.drawable.option_right_shape);
                anwer.setTextColor(Color.parseColor("#60D501"));
                option.setTextColor(Color.WHITE);
                anwer.getPaint().setFakeBoldText(true);
                option.getPaint().setFakeBoldText(true);
            }else{
                if(answerBean.getIsSelected()>=1){
                    option.setBackgroundResource(R.drawable.option_wrong_shape);
                    anwer.setTextColor(Color.parseColor("#FF8417"));
                    option.setTextColor(Color.WHITE);
                    anwer.getPaint().setFakeBoldText(true);
                    option.getPaint().setFakeBoldText(true);
                }else{
                    option.setBackgroundResource(R.drawable.option_default_shape);
                    if(ThemeUtils.isNightMode){
                        anwer.setTextColor(Color.WHITE);
                        option.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f1));
                    }else{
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
     * Sets the type label and page counter, renders the title and inflates one row per option into
     * layoutOptions; a null question leaves everything blank.
     */
    private void showQuestion() {
        if(question==null){
            return;
        }
        // Types 1 and 3 use the same label; any other type leaves the label text unchanged.
        if (question.getQueType()== 1) {
            queType.setText("单选题");
        } else if (question.getQueType()== 2) {
            queType.setText("多选题");
        }else if (question.getQueType()== 3) {
            queType.setText("单选题");
        }

        // The question's own ordinal is preferred; when it is -1 the label falls back to
        // currentIndex+1, so currentIndex 4 with an activity size of 20 reads "5/20".
        String currentSuquence="";
        if(question.getqSOrdinal()!=-1){
            currentSuquence=String.valueOf(question.getqSOrdinal());
        }else{
            currentSuquence=String.valueOf(currentIndex+1);
        }
        currentPage.setText(currentSuquence + "/" + ((MockExaminationTestActivity)getActivity()).size);
        // For type 3 in explain mode the title is rendered with the right option's content
        // highlighted; if several options are right the last one is used, and if none is, null is
        // passed.
        if(explainMode&&question.getQueType()==3){
            String    answerContent=null;
            for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
                if(((AnswerBean)question.getAnswerOptionList().get(i)).getIsRight()==1){
                    answerContent=((AnswerBean)question.getAnswerOptionList().get(i)).getAnswerContent();
                }
            }
            queTitle.setHtml(CommonUtils.highlightFillAnswers(question.getQueContent().replace("\n", "<br>"),answerContent), new
                    HtmlImageGetter(queTitle, true,answerContent));
        }else{
            queTitle.setHtml(question.getQueContent().replace("\n", "<br>"), new
                    HtmlImageGetter(queTitle, true));
        }
        // Receives the choice saved earlier in the activity's map for this index, or stays -1; the
        // lookup repeats each iteration but yields the same value.
        int position=-1;
        if (question.getAnswerOptionList() != null) {
            LayoutInflater layoutInflater = CommonUtils.getLayoutInflater(getActivity());
            for(int i=0;i<question.getAnswerOptionList().size();i++){
                final View view=layoutInflater.inflate(R.layout.options_item_layout,null,false);
                final AppCompatTextView option= (AppCompatTextView) view.findViewById(R.id.option);
                final HtmlTextView anwer= (HtmlTextView) view.findViewById(R.id.anwer);
                if(((MockExaminationTestActivity)getActivity()).map.containsKey(currentIndex+"")){
                    position=((MockExaminationTestActivity)getActivity()).map.get(currentIndex+"");
                }
                final int pos=i;
                // Click handlers are attached only in answering mode, so rows in explain mode do
                // nothing when tapped.
                if(!explainMode){
                    view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a network the tap only shows the activity's no-network
                            // layout. Tapping a different option selects and submits it. Tapping
                            // the selected option again calls getZhentiData instead of
                            // resubmitting, but only on the last question or when the map holds an
                            // entry for every question.
                            if(!explainMode){
                                if(!NetUtil.isNetConnected(getActivity())){
                                    ((MockExaminationTestActivity)getActivity()).setNoNetHasDataLayout(false);
                                    return;
                                }
                                if(selectedOption!=pos){
                                    selectedOption=pos;
                                    selectOption(selectedOption,true);
                                }else if(currentIndex==((MockExaminationTestActivity)getActivity()).size-1){
                                    ((MockExaminationTestActivity)getActivity()).getZhentiData();
                                }else{
                                    if(getActivity()!=null&&!getActivity().isFinishing()){
                                        if(((MockExaminationTestActivity)getActivity()).map.size()==((MockExaminationTestActivity)getActivity()).size){
                                            ((MockExaminationTestActivity)getActivity()).getZhentiData();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                // Letters come from ASCII 65, so the first option reads "A" and the second "B";
                // option content is HTML with newlines converted to breaks.
                option.setText("" + ((char)(pos + 65)));
                anwer.setHtml(((AnswerBean)question.getAnswerOptionList().get(i)).getAnswerContent().replace("\n", "<br>"),
                        new HtmlImageGetter(anwer, false));
                layoutOptions.addView(view);
            }

            // A restored choice is passed with isFromClick false, so it is highlighted but not
            // submitted again. Setting selectedOption makes a later tap on it count as a repeat
            // tap.
            if(!explainMode&&position!=-1){
                selectedOption=position;
                selectOption(position,false);
            }

        }
    }

    /**
     * Handles the feedback and help buttons, logging each click with StatService before acting.
     */
    @OnClick({
            R.id.feekBackLayout,
            R.id.ivHelp
    }) void onClick(View view){
        switch (view.getId()){
            case R.id.feekBackLayout:
                StatService.onEvent(getActivity(), "mock_exam_test_feedback_ans", "模拟考-解析页-反馈按钮");
                // The feedback screen receives a query-style string of question id, first-level
                // category id and exam id, plus feedbackType 20.
                startActivity(new Intent(getActivity(),YourFeedBackActivity.class).putExtra(
                        "paramsString","QuestionId="+question.getQuestionId()+"&CategoryId="+question
                        .getCategory1stId()+"&ObjectId="+examId).putExtra(
                        "feedbackType",20));
                break;
            case R.id.ivHelp:
                // The logged event differs between the explanation page and the answering page;
                // both then open the activity's share popup.
                if(explainMode){
                    StatService.onEvent(getActivity(), "mock_exam_test_help_ans", "模拟考-解析页-解题求助按钮");
                }else{
                    StatService.onEvent(getActivity(), "mock_exam_test_help", "模拟考-做题页-解题求助按钮");
                }

                if(getActivity()!=null){
                    ((MockExaminationTestActivity)getActivity()).initSharePopupWindow();
                }
                break;
        }
    }

    /**
     * Sends the chosen option for this question; selectedOption must index the option list. With
     * no network only the no-network layout is shown and nothing is sent.
     */
    private void submitAnswer() {
        if(!NetUtil.isNetConnected(getActivity())){
            ((MockExaminationTestActivity)getActivity()).setNoNetHasDataLayout(false);
            return;
        }
        HashMap<String, Object> map=new HashMap<>();
        map.put("QuestionId",question.getQuestionId());
        map.put("ChooseAnswerId",((AnswerBean)question.getAnswerOptionList().get(selectedOption)).getAnswerId());
        map.put("IsRight",((AnswerBean)question.getAnswerOptionList().get(selectedOption)).getIsRight());
        map.put("ExamId",examId);
        // The value from getRecLen is sent as WithTime and raised to 1 when zero or negative, so 0
        // becomes 1 and 125 stays 125.
        int remainingSeconds=((MockExaminationTestActivity)getActivity()).getRecLen();
        map.put("WithTime",(remainingSeconds<=0)?1:remainingSeconds);
        /**
         * 上报考试过程
         */
        presenter.submitMockExamAnswer(System.currentTimeMillis(),map);
    }

    private void goToNextPage() {
        scrollToNextPage();
    }

    /**
     * Advances the activity's ViewPager (found by R.id.viewpager) to the page after this question.
     * The change is posted to the UI thread so it works from whichever thread calls it, and
     * nothing happens once the activity is gone or finishing.
     */
    private void scrollToNextPage() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewPager viewPager = (ViewPager) getActivity().findViewById(R.id.viewpager);
                    viewPager.setCurrentItem(currentIndex + 1);
                }
            });
        }
    }

    /**
     * Highlights option pos, records it in the activity's map under the string form of
     * currentIndex, and submits only when isFromClick is true; a null question or pos of -1 does
     * nothing.
     */
    private void selectOption(final int pos, boolean isFromClick) {
        if(question==null) return;
        if (pos == -1) {
            return;
        }
        // For type 3 the title is re-rendered with the chosen option's content highlighted,
        // replacing any earlier highlight.
        if(question.getQueType()==3){
            String    answerContent=((AnswerBean)question.getAnswerOptionList().get(pos)).getAnswerContent();
            queTitle.setHtml(CommonUtils.highlightFillAnswers(question.getQueContent().replace("\n", "<br>"),answerContent), new
                    HtmlImageGetter(queTitle, true,answerContent));
        }
        ((MockExaminationTestActivity)getActivity()).map.put(currentIndex+"",pos);
        // Only the chosen row gets the selected shape and blue bold text; all others are reset to
        // the theme defaults, which clears a previous choice.
        for(int i=0;i<question.getAnswerOptionList().size();i++){
            View childAt=layoutOptions.getChildAt(i);
            AppCompatTextView option= (AppCompatTextView) childAt.findViewById(R.id.option);
            HtmlTextView anwer= (HtmlTextView) childAt.findViewById(R.id.anwer);
            if(i==pos){
                option.setBackgroundResource(R.drawable.option_select_shape);
                option.setTextColor(Color.WHITE);
                anwer.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));
                anwer.getPaint().setFakeBoldText(true);
                option.getPaint().setFakeBoldText(true);
            }else{
                option.setBackgroundResource(R.drawable.option_default_shape);
                if(ThemeUtils.isNightMode){
                    anwer.setTextColor(Color.WHITE);
                    option.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f1));
                }else{
                    anwer.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                    option.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                }
                anwer.getPaint().setFakeBoldText(false);
                option.getPaint().setFakeBoldText(false);

            }
        }
        // Submission follows the map update, so the map-size check in handleSubmitSuccess already
        // counts this answer.
        if(isFromClick)submitAnswer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called when the server accepts an answer. With size 10, currentIndex 9 fetches results at
     * once. currentIndex 3 fetches results if all 10 indices are in the map; otherwise the pager
     * moves to index 4.
     */
    public void handleSubmitSuccess(BaseResponse resp) {
        if(getActivity()!=null&&currentIndex==((MockExaminationTestActivity)getActivity()).size-1){
            ((MockExaminationTestActivity)getActivity()).getZhentiData();
            return;
        }
        if(getActivity()!=null&&!getActivity().isFinishing()&&((MockExaminationTestActivity)getActivity()).map.size()==((MockExaminationTestActivity)getActivity()).size){
            ((MockExaminationTestActivity)getActivity()).getZhentiData();
        }else{
            goToNextPage();
        }
    }

    /**
     * Only a non-empty message produces a toast.
     */
    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg))
            com.dravobex.kaola_exam_android.customview.ToastManager.show(getActivity(), msg, 1, 2).fadeIn();
    }

    /**
     * Clears the requesting flag and hands the expired-token case to the activity.
     */
    @Override
    public void tokenInvalid() {
        requesting = false;
        ((MockExaminationTestActivity)getActivity()).tokenInvalid();
    }

    /**
     * Shows the message carried by the failed response; resp must be non-null.
     */
    public void handleSubmitError(BaseResponse resp) {
        requesting = false;
        com.dravobex.kaola_exam_android.customview.ToastManager.show(getActivity(), resp.getMsg(), 1, 2).fadeIn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @BindView(R.id.banner)
    Banner banner;
    /**
     * p is the banner page index. If the stored "userLoginState" is not 100, LoginActivity is
     * started for a result with request code 1001. Otherwise course ads are used only when there
     * are no video ads, and an index outside the chosen list opens nothing.
     */
    @Override
    public void OnBannerClick(int p) {
        if(preferenceHelper.getInt("userLoginState", 0) == 100) {
            if((videoADLists==null || videoADLists.isEmpty())   &&   courseADLists!=null   &&   courseADLists.size()>p){
                StatService.onEvent(getActivity(), "mock_test_ani_course_banner", "模拟考解析页-点击推荐课程图");
                startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("ComeFromAD", 40).putExtra(
                        "CourseId", courseADLists.get(p).getCourseId()));
            }else  if(videoADLists!=null   &&   videoADLists.size()>p){
                StatService.onEvent(getActivity(), "mock_test_ani_video_banner", "模拟考解析页-点击小视频图");
                startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("VideoId",
                        videoADLists.get(p).getVideoId()));
            }
        } else {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
        }
    }
}
