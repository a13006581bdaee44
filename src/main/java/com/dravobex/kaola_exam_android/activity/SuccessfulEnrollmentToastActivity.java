/*
 * Shows the post-enrollment dialog screen, filled from an ExamInfoBean read from the launching
 * intent. A long press on the QR code downloads that image on a worker thread and saves it as a
 * JPEG, and saveResultHandler reports the result on the main thread. A tap on the copy link puts
 * the WeChat number on the clipboard. A tap outside the card closes the screen, while the card and
 * the image absorb their own taps.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ExamInfoBean;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class SuccessfulEnrollmentToastActivity extends BaseTopActivity {

	@BindView(R.id.kaola)
	AppCompatImageView kaola;
	@BindView(R.id.QRCode)
	AppCompatImageView QRCode;
	@BindView(R.id.textInfo)
	AppCompatTextView  textInfo;
	@BindView(R.id.copy)
	AppCompatTextView  copy;
	@BindView(R.id.groupNo)
	AppCompatTextView  groupNo;
	@BindView(R.id.text)
	AppCompatTextView  text;
	@BindView(R.id.layout)
	LinearLayout   layout;
	private ExamInfoBean examInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_up_dialog);
		ButterKnife.bind(this);
		// Null if the "examInfoBean" extra is missing; setUpViews then fills nothing and only sets
		// the tap-to-close and tap-absorbing listeners.
		examInfo = (ExamInfoBean) getIntent().getSerializableExtra("examInfoBean");
		setUpViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, getString(R.string.sucess_enroll_toast));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Zero animation resources turn off the transition animation while the screen leaves.
		overridePendingTransition(0, 0);
		StatService.onPageEnd(this, getString(R.string.sucess_enroll_toast));
	}

	private void setUpViews() {
		if (examInfo != null) {
			// Image loading and long-press saving are set up only when a QR URL is present, so an
			// empty URL leaves the image blank and not savable.
			if (!TextUtils.isEmpty(examInfo.getqRCodesURl())) {
				Glide.with(this).load(examInfo.getqRCodesURl()).into(QRCode);
				QRCode.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						StatService.onEvent(SuccessfulEnrollmentToastActivity.this,"mock_exam_save_image" ,
								"模拟考报名成功页-保存图片");
						saveImage(examInfo.getqRCodesURl());
						// Returning false leaves the long press unconsumed.
						return false;
					}
				});
			}
			text.setText(examInfo.getWeChatGuide());
			groupNo.setText(examInfo.getWeChatGuide() + examInfo.getWeChatNO());
			textInfo.setText(examInfo.getWeChatInviteDescribe());
			// 为文本字体添加下划线
			copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			// 抗锯齿
			copy.getPaint().setAntiAlias(true);

			copy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//将文本内容放到系统剪贴板里。
					StatService.onEvent(SuccessfulEnrollmentToastActivity.this, "mock_exam_copy_text",
							"模拟考报名成功页-复制微信号按钮");
					ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					cm.setText(examInfo.getWeChatNO());
					ToastManager.show(SuccessfulEnrollmentToastActivity.this, "复制文本成功", 1, 3)
							.fadeIn();
				}
			});
		}
		// A tap anywhere on the content root closes the screen.
		getWindow().getDecorView().findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// These empty listeners make the card and the image clickable, so taps on them are
		// consumed and do not reach the root listener that finishes.
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		kaola.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}


	private void saveImage(final String url) {
		// The target file is created on the calling thread before the download starts; if it
		// cannot be made, failure is reported at once and no thread is started.
		final File file = CommonUtils.createImageFile(this);
		if (file == null) {
			ToastManager.show(this, "保存失败，请重试", 0, 1).fadeIn();
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL img_url = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) img_url.openConnection();
					conn.setDoInput(true);
					conn.connect();
					// Only HTTP 200 is decoded; any other status falls through to the failure
					// message.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
						// decodeStream gives null when the body is not a decodable image, which
						// counts as a failure.
						if (bitmap != null) {
							FileOutputStream os = new FileOutputStream(file);
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
							os.flush();
							os.close();
							Message message = new Message();
							message.what = 0;
							message.obj = file.getPath();
							saveResultHandler.sendMessage(message);
							// Returning here keeps the failure message below from also being sent.
							return;
						}
					}
					// download failed or the response was not an image
					saveResultHandler.sendEmptyMessage(1);
				} catch (IOException e) {
					e.printStackTrace();
					// Covers bad URLs, network errors and file write errors alike, all reported as
					// message 1.
					saveResultHandler.sendEmptyMessage(1);
				}
			}
		}).start();

	}
	/**
	 * Created when the activity is constructed, so it runs on the main thread. Message 0 carries
	 * the saved file path and means success; message 1 means failure.
	 */
	private Handler saveResultHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case 0:
				// Asks the media scanner to index the new file so the gallery shows it.
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(Uri.fromFile(new File((String) msg.obj)));
				sendBroadcast(intent);
				ToastManager.show(SuccessfulEnrollmentToastActivity.this, "图片保存成功！", 1, 3)
						.fadeIn();
				break;
			case 1:
				ToastManager.show(SuccessfulEnrollmentToastActivity.this, "图片保存失败！请检查网络是否正常或权限是否允许", 1, 3)
						.fadeIn();
				break;
			default:
				break;
			}
		}

	};

}
