/*
 * Holds login result fields, including a token; Lombok @Data generates accessors, equals, hashCode
 * and toString.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class LoginSuccessModel {
    public String customer_id;
    public String nick_name;
    public String email;
    public String mobile_phone;
    public String user_name;
    public String token;
    public String reg_time;
}
