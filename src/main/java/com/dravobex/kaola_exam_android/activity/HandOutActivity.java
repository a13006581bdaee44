/*
 * Shows a local document whose path arrives in the "fileName" extra, inside a TbsReaderView that
 * fills the root layout. When the reader cannot pre-open the file's extension, "pdf" and "doc"
 * files go to an external viewer through ACTION_VIEW and a file Uri, and other types show nothing.
 * The reader is stopped in onDestroy.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class HandOutActivity extends BaseTopActivity implements TbsReaderView.ReaderCallback {
    private TbsReaderView readerView;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handout);
        ButterKnife.bind(this);
        filePath = getIntent().getStringExtra("fileName");
        readerView = new TbsReaderView(this, this);
        rootLayout.addView(readerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        // The reader gets the external storage directory as its temporary path.
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        String extName = getFileExtension(filePath);
        // preOpen decides from the extension alone whether the built-in reader handles the file;
        // openFile is called only when it returns true.
        boolean result = readerView.preOpen(extName, false);
        if (result)
            readerView.openFile(bundle);
        else {
            // The extension check is case-sensitive, so "PDF" matches neither branch.
            if (extName.equals("pdf")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The external viewer is started in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Uri uri = Uri.fromFile(new File(filePath));

                    intent.setDataAndType(uri, "application/pdf");

                    startActivity(intent);
                    // After a PDF is handed off this screen closes; the doc branch leaves it open.
                    finish();
                } catch (ActivityNotFoundException e) {
                    String errorStr = e.getMessage();
                    ToastManager.show(this, "没有找到应用打开该类型的文件，您可下载QQ或者微信或者第三方pdf阅读器", Toast.LENGTH_LONG, 2).fadeIn();
                }
            } else if (extName.equals("doc")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Uri uri = Uri.fromFile(new File(filePath));

                    intent.setDataAndType(uri, "application/msword");

                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    String errorStr = e.getMessage();
                    ToastManager.show(this, "没有找到应用打开该类型的文件，您可下载QQ或者微信或者第三方办公软件", Toast.LENGTH_LONG, 2).fadeIn();
                }
            }
        }
    }

    /**
     * Returns the text after the last dot: "notes.v2.pdf" gives "pdf", and a name with no dot is
     * returned whole, because lastIndexOf gives -1 and the substring starts at 0.
     */
    private String getFileExtension(String fileName) {
        String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
        return fileExtension;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader view after the activity's own teardown.
        readerView.onStop();
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }
}
