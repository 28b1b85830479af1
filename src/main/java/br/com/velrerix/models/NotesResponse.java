/*
 * Gson model that maps the objects JSON key to the notes list.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotesResponse implements Serializable {

    @SerializedName("objects")
    public List<Note> notes;
}
