package br.com.velrerix.models.player;

/**
 * Player of preach audios (from disk or streamed), with callbacks for its state changes.
 */
public interface Player {

	void change(Audio audio);

	void changeToDisk(Audio audio);

	Audio getCurrentAudio();

	int getDuration();

	int getProgress();

	boolean isPlaying();

	boolean isPlaying(Audio audio);

	boolean pause();

	void play();

	void prepare(Audio audio);

	void registerCallback(Callback callback);

	void releasePlayer();

	void seekTo(long position);

	boolean stop();

	void unregisterCallback(Callback callback);

	interface Callback {

		void onPaused();

		void onPrepareStatusChange(boolean prepared);

		void onStarted(Audio audio);

		void onStopped();
	}
}
