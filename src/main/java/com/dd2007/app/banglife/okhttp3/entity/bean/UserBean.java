/*
 * The signed-in user's id and phone; loadHouses sends the id as the userId query parameter.
 */
package com.dd2007.app.banglife.okhttp3.entity.bean;

public class UserBean {

    private String userId;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
