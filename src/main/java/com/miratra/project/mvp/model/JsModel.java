/*
 * Lombok @Data holder for three strings; canEqual backs the generated equals.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class JsModel {
    public String nc_token;
    public String sessionid;
    public String sig;

    public boolean canEqual(Object other) {
        return other instanceof JsModel;
    }
}
