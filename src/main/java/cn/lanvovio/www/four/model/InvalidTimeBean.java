/*
 * Carries one day's opening hours and taken slots as parsed from a response, with getters only.
 */
package cn.lanvovio.www.four.model;

import java.io.Serializable;
import java.util.List;

/**
 * A store's bookable hours on a day. start_time and end_time are whole hours (9 and 18); time_list
 * holds the hour slots already taken, as 1-based offsets from start_time. A null time_list means
 * no bookable time. Serializable, because the time dialog carries it in its arguments.
 */
public class InvalidTimeBean implements Serializable {

    /**
     * Opening hour; together with end_time it bounds the slots, so 9 to 18 spans nine one-hour
     * slots.
     */
    private int start_time;
    private int end_time;
    private List<Integer> time_list;

    public int getStart_time() {
        return start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public List<Integer> getTime_list() {
        return time_list;
    }
}
