/*
 * Lazily created singleton that wraps one Android MediaPlayer and reports its state to registered
 * callbacks. prepare, change and changeToDisk reset the player and pick the disk URL when present,
 * else the stream URL. They then prepare asynchronously, and the prepared listener records mAudio,
 * reports success and, for change and changeToDisk, starts playback. If loading a disk file
 * throws, the disk URL is cleared and prepare retries. releasePlayer frees the MediaPlayer and
 * drops the singleton.
 */
package br.com.velrerix.models.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

import br.com.velrerix.format.AppLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicPlayer implements Player {
	
	private static final String TAG = AppLogger.makeLogTag(MusicPlayer.class);
	
	private static MusicPlayer sInstance = null;
	
	private Audio mAudio;
	
	private List<Player.Callback> mCallbacks = new ArrayList<>();
	private boolean mIsPaused;
	private MediaPlayer mPlayer = new MediaPlayer();
	/**
	 * Set when the current source is a disk file, telling the IOException handler to clear the
	 * disk URL and retry.
	 */
	private boolean retryPrepare = false;
	
	private MusicPlayer() {
	}
	
	private void notifyPlayerPaused() {
		for (Callback callback : mCallbacks) {
			callback.onPaused();
		}
	}
	
	private void notifyPlayerPrepared(boolean status) { 
		for (Callback callback : mCallbacks) {
			callback.onPrepareStatusChange(status);
		}
	}
	
	private void notifyPlayerStarted() {
		for (Callback callback : mCallbacks) {
			callback.onStarted(mAudio);
		}
	}
	
	private void notifyPlayerStopped() {
		// Iterates over a copy, so a callback that unregisters itself in onStopped cannot cause a
		// ConcurrentModificationException.
		for (Callback callback : new ArrayList<>(mCallbacks)) { 
			callback.onStopped();
		}
	}

	@Override
	public void change(Audio audio) {
		try {
			mPlayer.reset();
			if (!audio.isInDisk()) {
				retryPrepare = false;
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.setDataSource(audio.getUrlStreaming());
			} else {
				retryPrepare = true;
				mPlayer.setDataSource(audio.getUrlDisk());
			}
			
			// When preparation finishes, playWhenPrepared sets mAudio and starts playback.
			mPlayer.setOnPreparedListener(mp -> playWhenPrepared(audio, mp));
			mPlayer.prepareAsync();
		} catch (IOException e) {
			AppLogger.logError(TAG, "Ocorreu um erro enquanto preparava o player.");
			
			// prepare then sees isInDisk as false and, if it reloads, uses the stream URL.
			if (retryPrepare) {
				audio.setUrlDisk(null);
				prepare(audio);
			} else {
				notifyPlayerPrepared(false);
			}
		}	
	}
	
	@Override
	public void changeToDisk(Audio audio) {
		try {
			// Read before reset, which clears the position, and sought to once the new source is
			// prepared. For example, 42000 ms into the stream continues at 42000 ms in the file.
			int position = mPlayer.getCurrentPosition();
			
			mPlayer.reset();
			if (!audio.isInDisk()) {
				retryPrepare = false;
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.setDataSource(audio.getUrlStreaming());
			} else {
				retryPrepare = true;
				mPlayer.setDataSource(audio.getUrlDisk());
			}
			
			mPlayer.setOnPreparedListener(mp -> playWhenPreparedAt(audio, position, mp));
			mPlayer.prepareAsync();
		} catch (IOException e) {
			AppLogger.logError(TAG, "Ocorreu um erro enquanto preparava o player.");
			if (retryPrepare) {
				audio.setUrlDisk(null);
				prepare(audio);
			} else {
				notifyPlayerPrepared(false);
			}
			
		}
	}
	
	@Override
	public Audio getCurrentAudio() {
		return mAudio;
	}
	
	@Override
	public int getDuration() {
		if (mPlayer != null)
			return mPlayer.getDuration();
		else
			return 0;
	}
	
	@Override
	public int getProgress() {
		if (mPlayer != null)
			return mPlayer.getCurrentPosition();
		else
			return 0;
	}

	@Override
	public boolean isPlaying(Audio audio) {
		return isPlaying() && mAudio != null && mAudio.equals(audio);
	}
	
	@Override
	public boolean isPlaying() {
		return mPlayer != null && mPlayer.isPlaying();
	}
	
	@Override
	public boolean pause() {
		if (isPlaying()) {
			mPlayer.pause();
			mIsPaused = true;
			notifyPlayerPaused();
		}
		
		return false;
	}
	
	@Override
	public void play() {
		if (!isPlaying()) {
			mPlayer.start();
			mIsPaused = false;
			notifyPlayerStarted();
		}
	}
	
	@Override
	public void prepare(Audio audio) {
		try {
			if (mPlayer == null) {
				mPlayer = new MediaPlayer();
			}
			
			// Only an idle player is reloaded. While paused or playing, it just reports whether
			// the requested track is the one already loaded.
			if (!mIsPaused && !isPlaying()) {
				mPlayer.reset();
				if (!audio.isInDisk()) {
					retryPrepare = false;
					mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mPlayer.setDataSource(audio.getUrlStreaming());
				} else {
					retryPrepare = true;
					mPlayer.setDataSource(audio.getUrlDisk());
				}
				
				mPlayer.setOnPreparedListener(mp -> setPreparedAudio(audio, mp));
				mPlayer.prepareAsync();
			} else {
				if (mAudio != null && mAudio.equals(audio)) {
					notifyPlayerPrepared(true);
				} else {
					notifyPlayerPrepared(false);
				}
			}
		} catch (IOException e) {
			AppLogger.logError(TAG, "Ocorreu um erro enquanto preparava o player.");
			if (retryPrepare) {
				audio.setUrlDisk(null);
				prepare(audio);
			} else {
				notifyPlayerPrepared(false);
			}
			
		}
	}
	
	@Override
	public void registerCallback(Callback callback) {
		mCallbacks.add(callback);
	}
	
	@Override
	public void releasePlayer() {
		if (mPlayer != null) {
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
		}
		mIsPaused = false;
		
		// Clearing the singleton makes the next getInstance build a new MusicPlayer with a fresh
		// MediaPlayer and an empty callback list.
		sInstance = null;
	}
	
	public static MusicPlayer getInstance() {
		if (sInstance == null) {
			// Double-checked creation: the second null check stops two threads that both passed
			// the first check from building two instances.
			synchronized (MusicPlayer.class) {
				if (sInstance == null) {
					sInstance = new MusicPlayer();
				}
			}
		}
		
		return sInstance;
	}
	
	@Override
	public void seekTo(long position) {
		if (mPlayer != null) { 
			// The long is narrowed to int for MediaPlayer, so positions above Integer.MAX_VALUE ms
			// wrap around.
			mPlayer.seekTo((int)position);
		}
	}
	
	@Override
	public boolean stop() {
		// A paused player counts as well, so stopping after a pause still stops and releases it.
		// Callbacks receive onStopped before the release.
		if (isPlaying() || mIsPaused) {
			mPlayer.stop();
			notifyPlayerStopped();
			releasePlayer();
		}
		
		return false;
	}
	
	@Override
	public void unregisterCallback(Callback callback) {
		mCallbacks.remove(callback);
	}
	
	private void playWhenPrepared(Audio audio, MediaPlayer mp) {
		mAudio = audio;
		notifyPlayerPrepared(true);
		play();
	}
	
	private void playWhenPreparedAt(Audio audio, int position, MediaPlayer mp) {
		mAudio = audio;
		notifyPlayerPrepared(true);
		mPlayer.seekTo(position);
		play();
	}
	
	private void setPreparedAudio(Audio audio, MediaPlayer mp) {
		mAudio = audio;
		notifyPlayerPrepared(true);
	}
	
}
