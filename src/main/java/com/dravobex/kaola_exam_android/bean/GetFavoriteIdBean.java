/*
 * Wraps the single FavoriteId value from the response. If the key is absent Jackson leaves it at
 * 0, and any other keys are ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetFavoriteIdBean implements Serializable{

    @JsonProperty("FavoriteId")
    private int favoriteId;

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }
}
