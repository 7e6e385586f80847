/*
 * Carries the password string that SignUpActivity stores through SessionHelper.
 */
package com.midetec.SecureNote.Entities;

public class User {

    private String userPassword;

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
