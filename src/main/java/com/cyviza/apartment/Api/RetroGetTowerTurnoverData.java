/*
 * Wraps a tower turnover response that holds the strings first and last plus the list of turnover
 * rows Gson builds from the JSON array.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetTowerTurnoverData {

    @SerializedName("first")
    private String first ;

    @SerializedName("last")
    private String last ;

    /**
     * The field is named turnovers but binds to the singular key turnover. If that key is absent
     * the list stays null rather than empty, and getTurnovers returns this same list instance.
     */
    @SerializedName("turnover")
    private ArrayList<RetroGetTowerTurnoverDataTurnover> turnovers ;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public ArrayList<RetroGetTowerTurnoverDataTurnover> getTurnovers() {
        return turnovers;
    }

    public void setTurnovers(ArrayList<RetroGetTowerTurnoverDataTurnover> turnovers) {
        this.turnovers = turnovers;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }
}
