/*
 * Keeps the notes cached in NoteCache and the remote notes service in step. syncNotes pushes
 * pending inserts and updates, then pending removals, using blocking calls under a lock on this
 * subscriber. A NotesRequestEvent runs that push first and then fetches the server list,
 * overlaying unsent local changes when the push was incomplete. The add, show and delete handlers
 * call the server directly and fall back to recording the change in NoteCache when the call is
 * rejected or fails. Each outcome is reported back through EventBus events such as
 * NotesLoadedEvent, NotesEmptyEvent, NoteSelectedEvent and NoteUpdatedEvent.
 */
package br.com.velrerix.audio.events;

import android.util.Log;

import br.com.velrerix.audio.events.messages.NoteAddedEvent;
import br.com.velrerix.audio.events.messages.NoteCacheClearEvent;
import br.com.velrerix.audio.events.messages.NoteDeletedEvent;
import br.com.velrerix.audio.events.messages.NoteSelectedEvent;
import br.com.velrerix.audio.events.messages.NoteShownEvent;
import br.com.velrerix.audio.events.messages.NoteUpdatedEvent;
import br.com.velrerix.audio.events.messages.NotesEmptyEvent;
import br.com.velrerix.audio.events.messages.NotesLoadedEvent;
import br.com.velrerix.audio.events.messages.NotesRequestEvent;
import br.com.velrerix.audio.events.messages.NotesSyncEvent;
import br.com.velrerix.cache.NoteCache;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.format.AppLogger;
import br.com.velrerix.models.Note;
import br.com.velrerix.models.NotesResponse;
import br.com.velrerix.network.client.RetrofitClient;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotesSyncSubscriber {
    private final static String LOG_TAG = AppLogger.getTag(NotesSyncSubscriber.class);

    /**
     * Returns true only when every insert, update and removal it attempted was accepted by the
     * server; with nothing pending it returns true without any network call. A failure on one note
     * is logged and recorded in a flag but does not stop the loop, so the remaining notes are
     * still sent. An exception outside the per-note handlers makes the method return false.
     */
    private boolean syncNotes() {
        // Locking on this serialises the NotesRequestEvent and NotesSyncEvent handlers, which can
        // run on different background threads, so two passes through this instance do not send the
        // same pending notes at the same time.
        synchronized (this) {
            try {
                boolean successInsert = true;
                boolean successUpdate = true;

                // The insert/update pass is gated on the two NoteCache flags rather than on the
                // individual notes, so per-note flags are looked at only when one of these flags
                // is set.
                if (NoteCache.hasNoteToSend() || NoteCache.hasNoteToUpdate()) {
                    Log.d(LOG_TAG, "------------------ Iniciando o envio de ic_annotations ------------------");

                    final VelreRixApi velreRixApi = RetrofitClient.create(VelreRixApi.class);

                    // Insert is checked first and update only for notes not marked for insert, so
                    // a new note edited before it was ever sent goes out as a single insert
                    // carrying its current text.
                    for (final Note note : NoteCache.getNotes()) {
                        if (note.isToInsert()) {
                            Log.d(LOG_TAG, "------------------ Salvando a anotacao " + note.getId() + " ------------------");

                            try {
                                // Only the text is sent; the note the server returns, with its own
                                // id, replaces the local one in the cache and is marked
                                // wasInserted so the merge in onResponse still treats it as a
                                // local addition.
                                Response<Note> response = velreRixApi.saveNote(new Note(note.getText())).execute();

                                if (response.isSuccessful()) {
                                    Note newNote = response.body();

                                    newNote.setWasInserted(true);

                                    NoteCache.replaceNoteInList(note, newNote);

                                    Log.d(LOG_TAG, "------------------ Anotacao " + note.getId() + " salva com sucesso ------------------");
                                } else {
                                    Log.d(LOG_TAG, "------------------ Anotacao " + note.getId() + " nao foi salva ------------------");

                                    successInsert = false;
                                }
                            } catch (Exception e) {
                                successInsert = false;

                                Log.e(LOG_TAG, "Ocorreu um erro ao salvar a anotacao " + note.getId() + ".", e);
                            }
                        } else if (note.isToUpdate()) {
                            Log.d(LOG_TAG, "------------------ Atualizando a anotacao " + note.getId() + " ------------------");

                            try {
                                Response<String> response = velreRixApi.updateNote(note.getId(), note).execute();

                                if (response.isSuccessful()) {
                                    // The flag is cleared before replaceNote so the cache stores
                                    // the note as synced and a later pass does not send the same
                                    // update again.
                                    note.setToUpdate(false);

                                    NoteCache.replaceNote(note);

                                    Log.d(LOG_TAG, "------------------ Anotacao " + note.getId() + " atualizada com sucesso ------------------");
                                } else {
                                    Log.d(LOG_TAG, "------------------ Anotacao " + note.getId() + " nao foi atualizada ------------------");

                                    successUpdate = false;
                                }
                            } catch (Exception e) {
                                successUpdate = false;

                                Log.e(LOG_TAG, "Ocorreu um erro ao atualizar a anotacao " + note.getId() + ".", e);
                            }
                        }
                    }

                    // Each cache flag is cleared only when every note of that kind succeeded; a
                    // single failed insert keeps hasNoteToSend set and clearLastId unrun, so the
                    // next pass tries inserts again.
                    if (successInsert) {
                        NoteCache.setHasNoteToSend(false);
                        NoteCache.clearLastId();
                    }

                    if (successUpdate) {
                        NoteCache.setHasNoteToUpdate(false);
                    }

                    Log.d(LOG_TAG, "------------------ Finalizando o envio de ic_annotations ------------------");
                }

                boolean successRemove = true;
                // Removals are tracked by their own list rather than a flag, and they run even
                // when the insert or update pass failed.
                List<Note> notesToRemove = NoteCache.getNotesToRemove();

                if (!notesToRemove.isEmpty()) {
                    Log.d(LOG_TAG, "------------------ Iniciando a remocao de ic_annotations ------------------");

                    VelreRixApi velreRixApi = RetrofitClient.create(VelreRixApi.class);

                    for (Note noteToRemove : notesToRemove) {
                        Log.d(LOG_TAG, "------------------ Removendo a anotacao " + noteToRemove.getId() + " ------------------");

                        try {
                            Response<String> response = velreRixApi.removeNote(noteToRemove.getId()).execute();

                            if (response.isSuccessful()) {
                                // Each accepted removal drops that note from the pending list, so
                                // only the ones that failed remain for the next sync.
                                NoteCache.removeFromNotesToRemove(noteToRemove);

                                Log.d(LOG_TAG, "------------------ Anotacao " + noteToRemove.getId() + " removida com sucesso ------------------");
                            } else {
                                Log.d(LOG_TAG, "------------------ Anotacao " + noteToRemove.getId() + " nao foi removida ------------------");
                            }
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "Ocorreu um erro ao remover a anotacao " + noteToRemove.getId() + ".", e);
                        }
                    }

                    // Success is judged by re-reading the pending list after the loop. For
                    // example, three pending removals with one server error leave one entry, so
                    // successRemove becomes false and the method returns false.
                    if (NoteCache.getNotesToRemove().isEmpty()) {
                        NoteCache.clearNotesToRemove();

                        successRemove = true;
                    } else {
                        successRemove = false;
                    }

                    Log.d(LOG_TAG, "------------------ Finalizando a remocao de ic_annotations ------------------");
                }

                return successInsert && successUpdate && successRemove;
            } catch (Exception e) {
                Log.e(LOG_TAG, "Ocorreu um erro no sync do cache.");
            }

            return false;
        }
    }

    /**
     * The blocking sync completes before the fetch is queued, so the server list already includes
     * whatever could be pushed. syncSuccess then decides whether that list replaces the cache
     * outright or is only shown after being overlaid with local changes that are still waiting.
     */
    @SuppressWarnings("unused")
    public void onEventAsync(NotesRequestEvent event) {
        final boolean syncSuccess = syncNotes();

        // Get data from remote service...
        Call<NotesResponse> notesCall = RetrofitClient.create(VelreRixApi.class).getNotes();

        notesCall.enqueue(new Callback<NotesResponse>() {
            @Override
            public void onResponse(Call<NotesResponse> call, Response<NotesResponse> response) {
                // Check if response is success...
                if (response.isSuccessful()) {
                    List<Note> notes = response.body().notes;

                    // After a full sync the server copy is authoritative, so it overwrites
                    // NoteCache and is posted unchanged.
                    if (syncSuccess) {
                        NoteCache.setNotes(notes);

                        de.greenrobot.event.EventBus.getDefault().post(new NotesLoadedEvent(notes));
                    } else {
                        // After a partial sync the server list is posted but not stored. Notes
                        // pending removal are taken out, local inserts it lacks are appended, and
                        // pending local updates replace the server version at the same index, with
                        // matching done by Note.equals. Example: server [A, B], pending removal of
                        // B and pending update A' that equals A give [A'].
                        if (notes != null && !notes.isEmpty()) {
                            // When removeAll removes nothing, the pending-removal list is cleared,
                            // so syncNotes will not try those removals again.
                            if (!notes.removeAll(NoteCache.getNotesToRemove())) {
                                // None of the pending removals were in the response
                                NoteCache.clearNotesToRemove();
                            }

                            Iterator<Note> iterator = NoteCache.getNotes().iterator();

                            while (iterator.hasNext()) {
                                Note note = iterator.next();

                                if (note.isToInsert() || note.wasInserted()) {
                                    if (!notes.contains(note)) {
                                        notes.add(note);
                                    }
                                } else if (note.isToUpdate()) {
                                    int index = notes.indexOf(note);

                                    if (index != -1) {
                                        notes.set(index, note);
                                    }
                                }
                            }
                        }

                        de.greenrobot.event.EventBus.getDefault().post(new NotesLoadedEvent(notes));
                    }
                } else {
                    // Check if there is something in the cache...
                    List<Note> cache = NoteCache.getNotes();

                    // Whether it is this HTTP-error branch or onFailure, listeners get exactly one
                    // event: the cached list when it has notes, otherwise NotesEmptyEvent.
                    if (!cache.isEmpty()) {
                        de.greenrobot.event.EventBus.getDefault().post(new NotesLoadedEvent(cache));
                    } else {
                        de.greenrobot.event.EventBus.getDefault().post(new NotesEmptyEvent());
                    }
                }
            }

            @Override
            public void onFailure(Call<NotesResponse> call, Throwable t) {
                // Check if there is something in the cache...
                List<Note> cache = NoteCache.getNotes();

                if (!cache.isEmpty()) {
                    de.greenrobot.event.EventBus.getDefault().post(new NotesLoadedEvent(cache));
                } else {
                    de.greenrobot.event.EventBus.getDefault().post(new NotesEmptyEvent());
                }
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEventAsync(final NoteAddedEvent event) {
        VelreRixApi velreRixApi = RetrofitClient.create(VelreRixApi.class);

        Call<Note> call = velreRixApi.saveNote(event.note);

        call.enqueue(new Callback<Note>() {
            @Override
            public void onResponse(Call<Note> call, Response<Note> response) {
                if (response.isSuccessful()) {
                    NoteCache.add(response.body());

                    de.greenrobot.event.EventBus.getDefault().post(new NoteSelectedEvent(response.body()));
                } else {
                    Note newNote = NoteCache.addNewNote(event.note);

                    de.greenrobot.event.EventBus.getDefault().post(new NoteSelectedEvent(newNote));
                }
            }

            @Override
            public void onFailure(Call<Note> call, Throwable t) {
                Note newNote = NoteCache.addNewNote(event.note);

                de.greenrobot.event.EventBus.getDefault().post(new NoteSelectedEvent(newNote));
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEventAsync(final NoteShownEvent event) {
        VelreRixApi velreRixApi = RetrofitClient.create(VelreRixApi.class);

        Call<String> call = velreRixApi.updateNote(event.note.getId(), event.note);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    NoteCache.replaceNote(event.note);
                } else {
                    NoteCache.updateNote(event.note);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                NoteCache.updateNote(event.note);
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEventAsync(final NoteDeletedEvent event) {
        VelreRixApi velreRixApi = RetrofitClient.create(VelreRixApi.class);

        Call<String> call = velreRixApi.removeNote(event.note.getId());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    NoteCache.removeFromNotes(event.note);

                    de.greenrobot.event.EventBus.getDefault().post(new NoteUpdatedEvent(event.note));
                } else {
                    NoteCache.removeNote(event.note);

                    de.greenrobot.event.EventBus.getDefault().post(new NoteUpdatedEvent(event.note));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                NoteCache.removeNote(event.note);

                de.greenrobot.event.EventBus.getDefault().post(new NoteUpdatedEvent(event.note));
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEventAsync(NoteCacheClearEvent event) {
        NoteCache.clear();
    }

    @SuppressWarnings("unused")
    public void onEventAsync(NotesSyncEvent event) {
        syncNotes();
    }
}
