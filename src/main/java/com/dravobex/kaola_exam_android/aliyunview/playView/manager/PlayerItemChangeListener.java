package com.dravobex.kaola_exam_android.aliyunview.playView.manager;

import com.dravobex.kaola_exam_android.aliyunview.playView.meta.MetaData;

/**
 * 当正在播放的item改变时回调
 */
public interface PlayerItemChangeListener {

    /**
     * 当正在播放的item改变时回调。
     */
    void onPlayerItemChanged(MetaData metaData);

}
