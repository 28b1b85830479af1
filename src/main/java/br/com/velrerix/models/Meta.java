/*
 * Paging data of a list response.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Meta implements Serializable {

    private long limit;
    private String next;
    private long offset;
    @SerializedName("total_count")
    private long totalCount;

    /**
     * A null or empty next means there is no further page.
     */
    public boolean hasNext() {
        return next != null && !next.isEmpty();
    }

    /**
     * Gives the offset of the next page, so limit 20 and offset 40 give 60.
     */
    public long getNextOffset() {
        return limit + offset;
    }

    public long getTotalCount() {
        return totalCount;
    }
}
