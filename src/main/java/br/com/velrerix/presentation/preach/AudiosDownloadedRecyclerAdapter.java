/*
 * Shows downloaded audios as rows with a title, an author and a play/pause button, and marks the
 * row equal to playingAudio with a pause icon. A button tap goes to the play listener and a long
 * press on the row goes to the remove listener; both listeners come from the constructor.
 * setAudios and setPlayingAudio each redraw every row, since the marker can move between any two
 * positions.
 */
package br.com.velrerix.presentation.preach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.player.Audio;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.DrawableUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AudiosDownloadedRecyclerAdapter
    extends RecyclerView.Adapter<AudiosDownloadedRecyclerAdapter.ViewHolder> {
  /**
   * This list belongs to the adapter; setAudios copies the entries in, so later changes to the
   * caller's list do not show here.
   */
  private List<Audio> audios;
  private OnAudioPlayListener playListener;
  private OnAudioRemoveListener removeListener;

  /**
   * Compared with equals, so an equal but different Audio instance is still marked; null marks no
   * row.
   */
  private Audio playingAudio;

  public AudiosDownloadedRecyclerAdapter(OnAudioPlayListener playListener, OnAudioRemoveListener removeListener) {
    this.playListener = playListener;
    this.removeListener = removeListener;

    this.audios = new ArrayList<>();
  }

  private void onPlayClicked(Audio audio, View view) {
      playListener.onPlayRequested(audio);
  }

  /**
   * Returning false reports the long press as not consumed.
   */
  private boolean onRemoveLongClicked(Audio audio, View view) {
    removeListener.onRemoveRequested(audio);

    return false;
  }

  public void setAudios(List<Audio> audios) {
    this.audios.clear();
    this.audios.addAll(audios);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return audios.size();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Context context = holder.itemView.getContext();

    Audio audio = audios.get(position);

    holder.mTxtTitle.setText(audio.getTitle());
    holder.mTxtAuthor.setText(audio.getAuthor());

    // Example: if playingAudio equals the audio at position 2, that row shows ic_pause and every
    // other row shows ic_play, all tinted with on_surface.
    if (playingAudio != null && playingAudio.equals(audio)) {
      holder.mBtnPlayOrPause.setImageDrawable(
          DrawableUtils.getTintedDrawable(context, R.drawable.ic_pause, R.color.on_surface));
    } else {
      holder.mBtnPlayOrPause.setImageDrawable(
          DrawableUtils.getTintedDrawable(context, R.drawable.ic_play, R.color.on_surface));
    }

    // Listeners are set on every bind, so a reused row acts on the audio it now shows.
    holder.mBtnPlayOrPause.setOnClickListener(v -> onPlayClicked(audio, v));
    holder.itemView.setOnLongClickListener(v -> onRemoveLongClicked(audio, v));
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.item_audio_download, parent, false);
    return new ViewHolder(view);
  }

  /**
   * Passing null clears the marker, as the activity does on pause and on stop.
   */
  public void setPlayingAudio(Audio playingAudio) {
    this.playingAudio = playingAudio;
    notifyDataSetChanged();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_audio_download_txt_title) public TextView mTxtTitle;
    @BindView(R.id.item_audio_download_txt_author) public TextView mTxtAuthor;
    @BindView(R.id.item_audio_download_btn_play_or_pause) public ImageView mBtnPlayOrPause;

    public ViewHolder(View view) {
      super(view);

      ButterKnife.bind(this, view);
    }
  }

  public interface OnAudioPlayListener {
    void onPlayRequested(Audio audio);
  }

  public interface OnAudioRemoveListener {
    void onRemoveRequested(Audio audio);
  }
}
