/*
 * The user's notes. They come from NotesSyncSubscriber (server, kept in Paper, synced), which
 * answers the events posted here: the list on NotesRequestEvent, a created note on NoteAddedEvent
 * and a deleted one on NoteDeletedEvent; NoteShownEvent updates a note. The button adds a note, a
 * tap edits one and a long press deletes it.
 */
package br.com.velrerix.presentation.notes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.audio.events.messages.NoteAddedEvent;
import br.com.velrerix.audio.events.messages.NoteDeletedEvent;
import br.com.velrerix.audio.events.messages.NoteSelectedEvent;
import br.com.velrerix.audio.events.messages.NoteShownEvent;
import br.com.velrerix.audio.events.messages.NoteUpdatedEvent;
import br.com.velrerix.audio.events.messages.NotesEmptyEvent;
import br.com.velrerix.audio.events.messages.NotesLoadedEvent;
import br.com.velrerix.audio.events.messages.NotesRequestEvent;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.Note;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.utils.DialogFactory;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes shown here live only in the adapter's list. Rows are added or removed only by the bus
 * handlers below, and each handler ends in showNotes. So the loading view stays up until the first
 * answer arrives, and the empty text always follows the list size.
 */
public class NotesActivity extends BaseOldActivity {
    private RecyclerView notesList;
    private View loadingView;
    private TextView emptyView;

    /**
     * The adapter is an inner class, so its rows can open this activity's edit and delete dialogs,
     * and the handlers can change its list directly.
     */
    private final NotesAdapter adapter = new NotesAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotesActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notes;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.home_menu_option_notes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();

        notesList = findViewById(R.id.notes_rcv_notes);
        loadingView = findViewById(R.id.view_container_load);
        emptyView = findViewById(R.id.notes_txt_empty);

        notesList.setLayoutManager(new LinearLayoutManager(this));
        notesList.setAdapter(adapter);
        // A null note makes the dialog create a new note instead of editing one.
        findViewById(R.id.notes_fab_add).setOnClickListener(v -> showNoteDialog(null));

        // Registering before the post lets an answer to the request reach the handlers below, even
        // when it is delivered right away on the main thread.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new NotesRequestEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This pairs with the register call in onCreate. After it, no more events reach this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the whole list. A null list leaves it empty, so the empty text shows.
     */
    public void onEventMainThread(NotesLoadedEvent event) {
        adapter.notes.clear();
        if (event.notes != null) {
            adapter.notes.addAll(event.notes);
        }
        showNotes();
    }

    public void onEventMainThread(NotesEmptyEvent event) {
        adapter.notes.clear();
        showNotes();
    }

    /**
     * Appends the event's note with no duplicate check, so the same note sent twice shows as two
     * rows.
     */
    public void onEventMainThread(NoteSelectedEvent event) {
        adapter.notes.add(event.note);
        showNotes();
    }

    /**
     * Removes the first note that is equal to the event's note. If none matches, nothing is
     * removed, but the rows are still redrawn.
     */
    public void onEventMainThread(NoteUpdatedEvent event) {
        adapter.notes.remove(event.note);
        showNotes();
    }

    /**
     * Redraws every row and hides the loading view for good. For example, after the last note is
     * removed, isEmpty is true and the empty text appears.
     */
    private void showNotes() {
        adapter.notifyDataSetChanged();
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(adapter.notes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The dialog_note layout's root view is used directly as the EditText. With a null note, the
     * dialog shows the "new" title and an empty field; otherwise it shows the "edit" title and the
     * note's text.
     */
    private void showNoteDialog(Note note) {
        EditText input = (EditText) getLayoutInflater().inflate(R.layout.dialog_note, null);
        if (note != null) {
            input.setText(note.getText());
        }

        // Save passes the same Note object it was opened with, so edits change that instance.
        new MaterialAlertDialogBuilder(this)
                .setTitle(note == null ? R.string.notes_title_new : R.string.notes_title_edit)
                .setView(input)
                .setNegativeButton(R.string.label_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.notes_label_save, (dialog, which) -> saveNote(note, input.getText().toString()))
                .show();
    }

    /**
     * Input that is empty or only spaces, such as "   ", is dropped without any event being
     * posted. Other text is stored untrimmed. A new note is only posted; it appears in the list
     * once a bus handler adds it.
     */
    private void saveNote(Note note, String text) {
        if (StringUtils2.isNullOrEmpty(text.trim())) {
            return;
        }

        if (note == null) {
            EventBus.getDefault().post(new NoteAddedEvent(new Note(text)));
        } else {
            // An existing note is changed in place and redrawn at once, before its event is
            // posted.
            note.setText(text);
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new NoteShownEvent(note));
        }
    }

    /**
     * "Yes" only posts the delete event. The row stays until a bus handler removes it from the
     * list.
     */
    private void confirmDelete(Note note) {
        DialogFactory.createTwoButtonDialog(this,
                getString(R.string.notes_dialog_remove_title),
                getString(R.string.notes_dialog_remove_msg),
                (dialog, which) -> dialog.dismiss(),
                getString(R.string.label_no),
                (dialog, which) -> EventBus.getDefault().post(new NoteDeletedEvent(note)),
                getString(R.string.label_yes)).show();
    }

    /**
     * The notes list is read and changed directly by the activity; the adapter never changes it
     * itself.
     */
    private class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Note> notes = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Note note = notes.get(position);

            ((TextView) holder.itemView.findViewById(R.id.item_note_txt_text)).setText(note.getText());
            // Both listeners are reset on each bind, so a recycled row acts on the note it
            // currently shows.
            holder.itemView.setOnClickListener(v -> showNoteDialog(note));
            holder.itemView.setOnLongClickListener(v -> {
                confirmDelete(note);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return notes.size();
        }
    }
}
