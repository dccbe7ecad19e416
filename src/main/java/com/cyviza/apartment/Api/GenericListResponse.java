/*
 * Gson envelope whose data key holds ConsultingItem entries. getData returns the raw list, so
 * callers cast each element, and status reads 0 when absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class GenericListResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<ConsultingItem> data;

    public final ArrayList getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final int getStatus() {
        return status;
    }
}
