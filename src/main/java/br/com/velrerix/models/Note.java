/*
 * Holds a note's id and text, plus two local status flags annotated with Expose set to neither
 * serialize nor deserialize. isToInsert derives from the id, while the update and inserted flags
 * are set by callers. Equality and hashing use only the id.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Note implements Serializable {
    private Long id;
    private String text;

    @Expose(deserialize = false, serialize = false)
    private boolean isToUpdate;
    @Expose(deserialize = false, serialize = false)
    private boolean wasInserted;

    /**
     * Creates the note with a null id, so isToInsert returns false for it.
     */
    public Note(String text) {
        this(null, text);
    }

    public Note(Long id, String text) {
        this.id = id;
        this.text = text;
    }

    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /**
     * Only a non-null id of zero or less marks a note for insertion. For example, -1 gives true, 5
     * gives false, and null gives false.
     */
    public boolean isToInsert() {
        if (id != null)
            return id <= 0;

        return false;
    }

    public boolean isToUpdate() {
        return isToUpdate;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToUpdate(boolean isToUpdate) {
        this.isToUpdate = isToUpdate;
    }

    public boolean wasInserted() {
        return wasInserted;
    }

    public void setWasInserted(boolean wasInserted) {
        this.wasInserted = wasInserted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Note note = (Note) o;

        // Ids are compared with equals, and two null ids count as equal. Notes with different text
        // but the same id are therefore equal.
        return !(id != null ? !id.equals(note.id) : note.id != null);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode consistent with equals.
        return id != null ? id.hashCode() : 0;
    }
}
