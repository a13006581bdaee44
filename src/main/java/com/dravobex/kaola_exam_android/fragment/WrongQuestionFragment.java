/*
 * Shows one wrong-answer question in a fragment: optional material text and images, the question
 * stem, lettered options and, when the "ifDodo" argument is true, the analysis with accuracy
 * stars, error-prone option and source. All question data comes from the fragment arguments, read
 * once in onCreateView. setupExplain runs showQuestion, which inflates one row per option, before
 * showAnalysis, which restyles those same rows by index, so that order must be kept. The inflated
 * root view is cached and reused by later onCreateView calls. As a DataView it receives presenter
 * callbacks: responses and errors become toasts, and an invalid token is handed to the host
 * WrongQuestionActivity.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.ImageViewActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.WrongQuestionActivity;
import com.dravobex.kaola_exam_android.adapter.ImageListAdapter;
import com.dravobex.kaola_exam_android.bean.AnswerBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.QuestionImageListBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.customview.CustomRatingBar;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.DataView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlImageGetter;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;

import java.util.HashMap;

/**
 * 错题详情碎片类
 */

public class WrongQuestionFragment extends Fragment implements DataView {
    // 答题界面根视图
    private View rootView;
    @BindView(R.id.layout_material)
    LinearLayout layout_material;
    @BindView(R.id.materialContent1)
    HtmlTextView materialContent1;
    @BindView(R.id.imageRecList1)
    CustomRecyleView imageRecList;
    @BindView(R.id.queType)
    AppCompatTextView queType;
    @BindView(R.id.queTitle)
    HtmlTextView queTitle;
    @BindView(R.id.layout_options)
    LinearLayout layoutOptions;
    @BindView(R.id.testExplainLayout)
    LinearLayout testExplainLayout;
    @BindView(R.id.tvExplain)
    AppCompatTextView tvExplain;
    @BindView(R.id.testAnalysisContent)
    HtmlTextView testAnalysisContent;
    @BindView(R.id.star)
    CustomRatingBar star;
    @BindView(R.id.correct_rate)
    AppCompatTextView correctRate;
    @BindView(R.id.error_rate)
    AppCompatTextView errorRate;
    @BindView(R.id.come_from_text)
    AppCompatTextView comeFromText;
    @BindView(R.id.come_from)
    AppCompatTextView comeFrom;
    // 图片适配器
    private ImageListAdapter imageAdapter;

    // 是否是最后一道题目
    private boolean isLast;
    // 当前的下标
    private int currentIndex;
    // 每道题的内容
    private QuestionResp question;
    // 为true时显示解析
    private boolean isDodo;
    // 视图是否已创建
    private boolean viewInflated;
    // 是否正在请求
    private boolean requesting;
    private int selectedOption = -1;
    private int errorPronePos = -1;
    // 实际的题目id
    private int actualQueId;
    private HashMap<String, Integer> answerIndexMap = new HashMap<>();
    private int pendingIndex = -1;

    // 用于跳转登录页
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Code 0 opens the login screen for a result under request code 1888; code 1 opens it
            // without expecting a result. Any other code does nothing beyond the default dispatch.
            switch (msg.what) {
                case 0:
                    Intent i0 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(i0, 1888);
                    break;
                case 1:
                    Intent i1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(i1);
                    break;
            }
        }
    };
    // 请求类
    private RequestPresenter presenter = new RequestPresenter<DataView>(this);
    private PrefsStore session = PrefsStore.getInstance();

    private boolean isLoading = false;

    // 初始化页面控件
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and filled only on the first call. Later calls reuse the cached
        // rootView, so arguments are not read again and option rows are not added twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragemnt_wrong_question, container, false);
            viewInflated = true;
            //获取控件实例
            ButterKnife.bind(this, rootView);
            Bundle data = getArguments();
            // Precondition: the arguments bundle must exist and hold a non-null QuestionResp under
            // "resp". Otherwise the next lines fail with a NullPointerException.
            isDodo = data.getBoolean("ifDodo", false);
            question = (QuestionResp) getArguments().getSerializable("resp");
            if (!TextUtils.isEmpty(question.getDataContent())) {
                layout_material.setVisibility(View.VISIBLE);
                HtmlImageGetter imageGetter = new HtmlImageGetter(materialContent1, true);
                // Newlines become <br> because HTML rendering collapses plain line breaks. The
                // same replacement is applied to the stem, the options and the analysis.
                materialContent1.setHtml(question.getDataContent().replace("\n", "<br>"), imageGetter);
                //图片listadapter
                imageAdapter = new ImageListAdapter() {
                    @Override
                    public void onItemClick(QuestionImageListBean item, int position) {
                        // Tapping an image opens the image viewer and passes that item's URL under
                        // the "images" extra.
                        startActivity(new Intent(getActivity(), ImageViewActivity.class).putExtra("images", item.getImageUrl()));
                    }
                };
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                imageRecList.setLayoutManager(linearLayoutManager);
                imageRecList.setAdapter(imageAdapter);
                // A null image list leaves the adapter without data, so the list shows no images.
                if (question.getQuestionImageList() != null) {
                    imageAdapter.setData(question.getQuestionImageList());
                }
            } else {
                layout_material.setVisibility(View.GONE);
            }
            setupExplain();
        }
        // A reused rootView may still be attached to the container from an earlier creation.
        // Detaching it first lets the framework add it again without the "child already has a
        // parent" error.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void responeSuc(Object respon) {
        showResponse((BaseResponse) respon);
    }

    private void setupExplain() {
        testExplainLayout.setVisibility(View.VISIBLE);
        // Each missing argument falls back to its default: false for "last", and -1 for both
        // indexes.
        isLast = getArguments().getBoolean("last", false);
        currentIndex = getArguments().getInt("current", -1);
        actualQueId = getArguments().getInt("ActualQueId", -1);
        //显示题目
        showQuestion();
        if (isDodo) {
            showAnalysis();
        }
        //给解析部分的answer赋值
        tvExplain.setText(CommonUtils.buildAnswerSummary(question.getAnswerOptionList()));
    }

    // 显示解析
    private void showAnalysis() {
        // 显示错题解析
        HtmlImageGetter imageGetter = new HtmlImageGetter(testAnalysisContent, true);
        // Requires a non-null analysis string. It is only reached when isDodo is true.
        testAnalysisContent.setHtml(question.getAnalysis().replace("\n", "<br>"), imageGetter);
        int rate = question.getAccuracy();
        correctRate.setText(rate + "%");
        // Lower accuracy gives more stars, so harder questions rate higher. For example, a rate of
        // 30 falls in 26 to 34 and gives 4.0 stars. A rate outside 0 to 100 matches no branch and
        // leaves the rating unchanged.
        if (rate >= 0 && rate < 16) {
            star.setStar(5.0f);
        } else if (rate >= 16 && rate < 26) {
            star.setStar(4.5f);
        } else if (rate >= 26 && rate < 35) {
            star.setStar(4.0f);
        } else if (rate >= 35 && rate < 45) {
            star.setStar(3.5f);
        } else if (rate >= 45 && rate < 55) {
            star.setStar(3.0f);
        } else if (rate >= 55 && rate < 65) {
            star.setStar(2.5f);
        } else if (rate >= 65 && rate < 75) {
            star.setStar(2.0f);
        } else if (rate >= 75 && rate < 85) {
            star.setStar(1.5f);
        } else if (rate >= 85 && rate <= 100) {
            star.setStar(1.0f);
        }
        // "无" stays as the text when no option's id equals the error-prone answer id. If several
        // options match, the last one's letter wins.
        String str = "无";
        for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
            if (question.getAnswerOptionList().get(i).getAnswerId() == question.getErrorProneAnswerId()) {
                // The index becomes a letter by adding the code of 'A', so index 2 gives 'C'.
                char cha = (char) (i + 65);
                str = "" + cha;
            }
        }
        if (str.equals("无")) {
            errorRate.setText(str);
        } else {
            String text = str + " / " + question.getErrorRate() + "%";
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize18));
            // Only the text after the letter is resized. For "C / 30%", the letter keeps the
            // view's own size and " / 30%" gets the txsize18 dimension.
            ssb.setSpan(ass, 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            errorRate.setText(ssb);
        }

        comeFromText.setText(question.getComeFromDescription());
        for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
            AnswerBean ans = question.getAnswerOptionList().get(i);
            // Child i is the row showQuestion inflated for option i, so both loops must use the
            // same option list and order.
            View v = layoutOptions.getChildAt(i);
            AppCompatTextView option = (AppCompatTextView) v.findViewById(R.id.option);
            HtmlTextView answer = (HtmlTextView) v.findViewById(R.id.anwer);

            // The correct option takes priority and is drawn green even if it was selected. A
            // selected incorrect option is drawn orange with bold text. Every other option gets
            // the default shape, with text colours chosen by night mode.
            if (ans.getIsRight() == 1) {
                option.setBackgroundResource(R.drawable.option_right_shape);
                answer.setTextColor(Color.parseColor("#60D501"));
                option.setTextColor(Color.WHITE);
                option.getPaint().setFakeBoldText(true);
                answer.getPaint().setFakeBoldText(true);
            } else if (ans.getIsSelected() >= 1) {
                option.setBackgroundResource(R.drawable.option_wrong_shape);
                answer.setTextColor(Color.parseColor("#FF8417"));
                option.setTextColor(Color.WHITE);
                option.getPaint().setFakeBoldText(true);
                answer.getPaint().setFakeBoldText(true);
            } else {
                option.setBackgroundResource(R.drawable.option_default_shape);
                if (ThemeUtils.isNightMode) {
                    answer.setTextColor(Color.WHITE);
                    option.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f1));
                } else {
                    answer.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                    option.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_c7));
                }
                option.getPaint().setFakeBoldText(false);
                answer.getPaint().setFakeBoldText(false);
            }
        }
    }

    // 显示题目
    private void showQuestion() {
        // 设置题目类型
        if (question.getQueType() == 1) {
            // 单选题
            queType.setText("单选题");
        } else if (question.getQueType() == 2) {
            // 多选题
            queType.setText("多选题");
        } else if (question.getQueType() == 3) {
            // Type 3 is labelled like a single-choice question. When isDodo is true, its stem is
            // filled with the correct answer in the branch below.
            queType.setText("单选题");
        }
        // 读取答案数据
        if (isDodo && question.getQueType() == 3) {
            // 取正确选项的内容
            String answer = null;
            // If more than one option is marked right, the last one's content is used. If none is,
            // answer stays null and is still passed on.
            for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
                if (question.getAnswerOptionList().get(i).getIsRight() == 1) {
                    answer = question.getAnswerOptionList().get(i).getAnswerContent();
                }
            }
            // 填充后的题目
            String fillQuestion = CommonUtils.highlightFillAnswers(question.getQueContent().replace("\n", "<br>"), answer);
            HtmlImageGetter imageGetter = new HtmlImageGetter(queTitle, true, answer);
            queTitle.setHtml(fillQuestion, imageGetter);
        } else {
            // 设置题目
            HtmlImageGetter imageGetter = new HtmlImageGetter(queTitle, true);
            queTitle.setHtml(question.getQueContent().replace("\n", "<br>"), imageGetter);
        }
        // 初始化选项
        if (question.getAnswerOptionList() != null) {
            LayoutInflater layoutInflater = CommonUtils.getLayoutInflater(getActivity());
            for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
                // The row is inflated with no parent and attached explicitly below. The order of
                // addView calls sets the child index that showAnalysis relies on.
                View convertView = layoutInflater.inflate(R.layout.options_item_layout, null, false);
                AppCompatTextView option = (AppCompatTextView) convertView.findViewById(R.id.option);
                HtmlTextView answer = (HtmlTextView) convertView.findViewById(R.id.anwer);
                char cha = (char) (i + 65);
                option.setText("" + cha);
                HtmlImageGetter imageGetter = new HtmlImageGetter(answer, false);
                answer.setHtml(question.getAnswerOptionList().get(i).getAnswerContent().replace("\n", "<br>"), imageGetter);
                layoutOptions.addView(convertView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 请求返回结果显示
    public void showResponse(BaseResponse msg) {
        // Clearing the flag first marks the request as finished before the message is shown.
        requesting = false;
        ToastManager.show(getActivity(), msg.getMsg(), 1, 2).fadeIn();
    }

    @Override
    public void showError(String error) {
        // A null or empty error is ignored, so no blank toast appears.
        if (!TextUtils.isEmpty(error)) {
            ToastManager.show(getActivity(), error, 1, 2).fadeIn();
        }
    }

    @Override
    public void tokenInvalid() {
        // Precondition: the host activity must be a WrongQuestionActivity, or the cast throws a
        // ClassCastException.
        requesting = false;
        ((WrongQuestionActivity) getActivity()).tokenInvalid();
    }
}
