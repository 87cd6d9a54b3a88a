/*
 * Holds the seven integers of a ZAMAN row, each set once by the constructor and returned unchanged
 * by its getter. Nothing here checks ranges or derives values, so every rule about the streak
 * lives in the code that builds and reads these objects.
 */
package com.vellario.dewran.a4wenepirsek.model;

// The row of table ZAMAN: when the daily bonus streak started, its state and the days ticked
public class TimerRow {
    private final int time;
    private final int state;
    private final int day1, day2, day3, day4, day5;

    public TimerRow(int time, int state, int day1, int day2, int day3, int day4, int day5) {
        this.time = time;
        this.state = state;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
    }

    public int getTime() {
        return time;
    }

    public int getState() {
        return state;
    }

    public int getDay1() {
        return day1;
    }

    public int getDay2() {
        return day2;
    }

    public int getDay3() {
        return day3;
    }

    public int getDay4() {
        return day4;
    }

    public int getDay5() {
        return day5;
    }
}
