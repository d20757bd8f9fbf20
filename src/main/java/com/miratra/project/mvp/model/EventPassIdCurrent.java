/*
 * Carries a from tag, a position and an id, all set by the only constructor.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * id传递
 */

@Data
public class EventPassIdCurrent {
    public int position;
    public int id;
    public String from;

    public EventPassIdCurrent(String from, int position, int id) {
        this.from = from;
        this.position = position;
        this.id = id;
    }
}
