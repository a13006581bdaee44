/*
 * Models one zone in a tree: each AddressBean has a string id, a name and a list of child
 * AddressBeans of the same type.
 */
package com.dravobex.kaola_exam_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：省市Bean类
 *
 */
public class AddressBean implements Serializable {
    private String adminZoneId;
    private String adminName;
    /**
     * There are no Jackson annotations here, so binding uses the bean names; null means no
     * children were set.
     */
    private List<AddressBean> addressList;

    public List<AddressBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressBean> addressList) {
        this.addressList = addressList;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdminZoneId() {
        return adminZoneId;
    }

    public void setAdminZoneId(String adminZoneId) {
        this.adminZoneId = adminZoneId;
    }
}
