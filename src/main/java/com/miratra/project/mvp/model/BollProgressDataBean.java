/*
 * Pairs an incident type with its time, both kept as strings.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class BollProgressDataBean {
    public String incidentType;
    public String incidentTime;
}
