/*
 * Carries an account-deletion response's status code, message and redirect URL.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class DeleteAccountModel {

    public int code;
    public String msg;
    public String redirect_url;
}
