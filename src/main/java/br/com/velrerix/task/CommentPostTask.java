/*
 * Posts a comment entity to a URL in the background. On success it shows the comment at the top of
 * the ad's comment list, appends it to the ad's stored comment array and recomputes the displayed
 * average rating. The comment and the ad are both held weakly and are cast to Coment and Anuncio
 * where used, and the activity is cast to BusinessActivity wherever its fields are touched.
 * pendingResult records the outcome, 4 after a failed post and -1 after a successful one, each
 * time with AppConstants.dataChanged set.
 */
package br.com.velrerix.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.network.client.LegacyApi;
import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.Coment;
import br.com.velrerix.models.Entity;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.business.BusinessActivity;
import br.com.velrerix.presentation.utils.ToastUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPostTask extends AsyncTask<String, Void, Boolean> {

	/**
	 * Comment being posted; read in the background to build the request and again on the main
	 * thread to render it.
	 */
	private final WeakReference<Entity> entityRef;
	/**
	 * Ad that owns the comment; its comment array receives the new entry.
	 */
	private final WeakReference<Entity> entity1Ref;
	private Activity activity;

	public CommentPostTask(Entity entityRef, Activity activity, Entity entityRef1) {
		this.entityRef = new WeakReference<>(entityRef);
		this.entity1Ref = new WeakReference<>(entityRef1);
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... url) {
		// Starts false so that a null response and any exception both report failure to
		// onPostExecute.
		Boolean resultado = Boolean.FALSE;

		try {
			Entity entityRef = this.entityRef.get();

			JSONObject pushResults = LegacyApi.postJson(url[0], entityRef);

			// A null response counts as failure; pendingResult 4 is recorded here on the
			// background thread, together with dataChanged.
			if (pushResults == null) {
				((BusinessActivity) activity).pendingResult = 4;
				AppConstants.dataChanged = true;
			} else {
				resultado = Boolean.TRUE;
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			((BusinessActivity) activity).pendingResult = 4;
			AppConstants.dataChanged = true;
		}

		return resultado;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// A cancelled task skips all UI work, and a failed post also leaves the UI untouched,
		// relying only on the pendingResult set in the background.
		if (isCancelled()) {
			return;
		}

		if (result) {
			((BusinessActivity) activity).pendingResult = -1;
			AppConstants.dataChanged = true;

			Coment entityRef = (Coment) this.entityRef.get();

			LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflated without a parent; the view is attached later at index 0 so the newest
			// comment appears first.
			LinearLayout singleComment = (LinearLayout) inflate.inflate(R.layout.comentario_item, null);

			ImageView authorImage = (ImageView) singleComment.findViewById(R.id.imgPhoto);
			TextView authorName = (TextView) singleComment.findViewById(R.id.tvNome);
			TextView commentText = (TextView) singleComment.findViewById(R.id.tvComentario);

			commentText.setText(entityRef.getText());

			ImageView commentStar1 = (ImageView) singleComment.findViewById(R.id.imgStar1);
			ImageView commentStar2 = (ImageView) singleComment.findViewById(R.id.imgStar2);
			ImageView commentStar3 = (ImageView) singleComment.findViewById(R.id.imgStar3);
			ImageView commentStar4 = (ImageView) singleComment.findViewById(R.id.imgStar4);
			ImageView commentStar5 = (ImageView) singleComment.findViewById(R.id.imgStar5);

			// Stars fill cumulatively: a vote of 3 passes the first three checks and lights stars
			// 1 to 3, leaving stars 4 and 5 as the layout defines them.
			if (entityRef.getVote() > 0) {
				commentStar1.setImageResource(R.drawable.star);
			}
			if (entityRef.getVote() > 1) {
				commentStar2.setImageResource(R.drawable.star);
			}
			if (entityRef.getVote() > 2) {
				commentStar3.setImageResource(R.drawable.star);
			}
			if (entityRef.getVote() > 3) {
				commentStar4.setImageResource(R.drawable.star);
			}
			if (entityRef.getVote() > 4) {
				commentStar5.setImageResource(R.drawable.star);
			}

			// A separate task fills the author photo and name asynchronously from the author
			// value.
			new ProfileLoadTask(authorImage, authorName).execute(entityRef.getAuthor());

			((BusinessActivity) activity).anuncioFragment.commentsLayout.addView(singleComment, 0);

			Entity anuncio_ref = entity1Ref.get();

			try {
				// Montado campo a campo para que aspas no texto não quebrem o JSON
				JSONObject json = new JSONObject();
				json.put("author", entityRef.getAuthor());
				json.put("vote", entityRef.getVote());
				json.put("text", entityRef.getText());
				// The ad is stored as a resource path built from the comment's ad id; ad 42 gives
				// "/api/v1/ad/42/".
				json.put("ad", "/api/v1/ad/" + entityRef.getAd() + "/");

				((Anuncio) anuncio_ref).getComent().put(json);

				// The toast and the steps below run only after the JSON entry was added; a
				// JSONException while building it skips all of them.
				ToastUtils.showToast(activity, "Comentário enviado com sucesso");

				((BusinessActivity) activity).anuncioFragment.commentEdit.setText("");

				((BusinessActivity) activity).searchEdit.post(new Runnable() {
					// Runs later on the UI thread through the view's message queue, so focus moves
					// to the search field after this callback finishes.
					public void run() {
						((BusinessActivity) activity).searchEdit.requestFocus();
					}
				});

				// Failures inside this block stay confined to it, so the big rating stars below
				// are reset either way.
				try {
					// The current count is recovered by stripping every non-digit from the label;
					// "(12) Avaliações" gives 12, and the label is rewritten as "(13) Avaliações".
					int numUserEvals = Integer.valueOf(((BusinessActivity) activity).anuncioFragment.rateVerbose.getText().toString().replaceAll("\\D+", ""));
					((BusinessActivity) activity).anuncioFragment.rateVerbose.setText("(" + (numUserEvals + 1) + ") Avaliações");

					// A positive rate is treated as the average over numUserEvals ratings and
					// updated incrementally: rate 4 over 3 ratings plus a new vote of 2 gives
					// (4*3+2)/4, which is 3.5, or 3 if rate is an integer type. A rate of zero or
					// less is replaced by the new vote.
					if (((BusinessActivity) activity).anuncioFragment.rate > 0) {
						((BusinessActivity) activity).anuncioFragment.rate *= numUserEvals;
						((BusinessActivity) activity).anuncioFragment.rate += entityRef.getVote();

						((BusinessActivity) activity).anuncioFragment.rate /= (numUserEvals + 1);
					} else {
						((BusinessActivity) activity).anuncioFragment.rate = entityRef.getVote();
					}
					// Each of the five thresholds switches both the detail star and the evaluation
					// star on or off; a rate of 3.5 lights stars 1 to 4.
					if (((BusinessActivity) activity).anuncioFragment.rate > 0) {
						((BusinessActivity) activity).anuncioFragment.star1Detalhe.setImageResource(R.drawable.star);
						((BusinessActivity) activity).anuncioFragment.star1Ava.setImageResource(R.drawable.star);
					} else {
						((BusinessActivity) activity).anuncioFragment.star1Detalhe.setImageResource(R.drawable.star_off);
						((BusinessActivity) activity).anuncioFragment.star1Ava.setImageResource(R.drawable.star_off);
					}
					if (((BusinessActivity) activity).anuncioFragment.rate > 1) {
						((BusinessActivity) activity).anuncioFragment.star2Detalhe.setImageResource(R.drawable.star);
						((BusinessActivity) activity).anuncioFragment.star2Ava.setImageResource(R.drawable.star);
					} else {
						((BusinessActivity) activity).anuncioFragment.star2Detalhe.setImageResource(R.drawable.star_off);
						((BusinessActivity) activity).anuncioFragment.star2Ava.setImageResource(R.drawable.star_off);
					}
					if (((BusinessActivity) activity).anuncioFragment.rate > 2) {
						((BusinessActivity) activity).anuncioFragment.star3Detalhe.setImageResource(R.drawable.star);
						((BusinessActivity) activity).anuncioFragment.star3Ava.setImageResource(R.drawable.star);
					} else {
						((BusinessActivity) activity).anuncioFragment.star3Detalhe.setImageResource(R.drawable.star_off);
						((BusinessActivity) activity).anuncioFragment.star3Ava.setImageResource(R.drawable.star_off);
					}
					if (((BusinessActivity) activity).anuncioFragment.rate > 3) {
						((BusinessActivity) activity).anuncioFragment.star4Detalhe.setImageResource(R.drawable.star);
						((BusinessActivity) activity).anuncioFragment.star4Ava.setImageResource(R.drawable.star);
					} else {
						((BusinessActivity) activity).anuncioFragment.star4Detalhe.setImageResource(R.drawable.star_off);
						((BusinessActivity) activity).anuncioFragment.star4Ava.setImageResource(R.drawable.star_off);
					}
					if (((BusinessActivity) activity).anuncioFragment.rate > 4) {
						((BusinessActivity) activity).anuncioFragment.star5Detalhe.setImageResource(R.drawable.star);
						((BusinessActivity) activity).anuncioFragment.star5Ava.setImageResource(R.drawable.star);
					} else {
						((BusinessActivity) activity).anuncioFragment.star5Detalhe.setImageResource(R.drawable.star_off);
						((BusinessActivity) activity).anuncioFragment.star5Ava.setImageResource(R.drawable.star_off);
					}
				} catch (ClassCastException e) {
					e.printStackTrace();
				} catch (NullPointerException noRate) {
					// A null value or view in the rating block only logs, and execution continues
					// to the big-star reset.
					Log.v("Deu NUll", "nulo");
				}

				((BusinessActivity) activity).anuncioFragment.star1Big.setBackgroundResource(R.drawable.star_big_off);
				((BusinessActivity) activity).anuncioFragment.star2Big.setBackgroundResource(R.drawable.star_big_off);
				((BusinessActivity) activity).anuncioFragment.star3Big.setBackgroundResource(R.drawable.star_big_off);
				((BusinessActivity) activity).anuncioFragment.star4Big.setBackgroundResource(R.drawable.star_big_off);
				((BusinessActivity) activity).anuncioFragment.star5Big.setBackgroundResource(R.drawable.star_big_off);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
	}
}
