/*
 * A Jackson-mapped page holding the favorites of that page and the page count, each left at null
 * or 0 when its key is absent.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's favorites.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FavoriteInfoListResp implements Serializable {

    @JsonProperty("FavoriteInfoList")
    private List<FavoriteInfoListBean> favoriteInfoList;
    /**
     * The key is TotalPage, singular, unlike TotalPages in the search reply.
     */
    @JsonProperty("TotalPage")
    private int totalPage;

    public List<FavoriteInfoListBean> getFavoriteInfoList() {
        return favoriteInfoList;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
