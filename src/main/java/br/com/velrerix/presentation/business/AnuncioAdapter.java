/*
 * Binds each Anuncio to a list row, filling in its title, star rating, category, distance, address
 * and tags. It shows or hides the coupon, e-commerce, delivery and group icons according to the
 * ad's string flags. Taps on row elements open confirmation dialogs that hand off to the browser
 * (ACTION_VIEW) or dialer (ACTION_DIAL), show an owner tooltip, or start a coupon load through the
 * host activity. The context is cast to BusinessActivity in the coupon and route paths, so the
 * adapter must be built with that activity. The list size is captured once, at construction, to
 * recognise the last row.
 */
package br.com.velrerix.presentation.business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.task.EntityLoadTask;
import br.com.velrerix.task.DirectionsUrlTask;
import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.DimensionUtils;

import java.util.List;

public class AnuncioAdapter extends ArrayAdapter<Anuncio> {

	Context context;
	int layoutResId;
    /**
     * List size taken in the constructor and not updated afterwards; getView compares each
     * position against it to find the last row.
     */
    int count;

    public AnuncioAdapter(Context context, int layoutResourceId, List<Anuncio> anuncios) {
		super(context, layoutResourceId, anuncios);
		count = anuncios.size();
		this.layoutResId = layoutResourceId;
		this.context = context;
	}

    /**
     * Resets the activity's coupon fragment before loading: pageCount goes back to 0, and the logo
     * and default title and message are hidden. The fragment therefore starts empty while the
     * progress message is shown. The result comes back through EntityLoadTask, which is given the
     * activity and the CupomDesconto type.
     */
    private void fetchCoupon(final Anuncio anuncio, View view) {
        BusinessActivity activity = (BusinessActivity)context;
        activity.showProgress("Buscando o cupom...");

        CouponFragment k = activity.descontoFragment;
        k.pageCount = 0;
        k.logoImage.setVisibility(View.GONE);
        k.defaultMsgDesc.setVisibility(View.GONE);
        k.defaultMsgTitle.setVisibility(View.GONE);

        // Filters coupons by ad id; an id of 42, for example, gives baseUrl +
        // "/api/v1/coupon/?format=json&ad=42".
        String url = AppConstants.baseUrl + "/api/v1/coupon/?format=json&ad=" + anuncio.getId();
        new EntityLoadTask<>(activity, CupomDesconto.class, 1).execute(url);
    }

    /**
     * Builds the confirmation dialog up front. The target URL is parsed only when "Sim" is tapped,
     * and the browser is then opened with ACTION_VIEW.
     */
    private void showEcommerceRedirect(final Anuncio ad, View view) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.redirect, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        builder.setCancelable(true)
                .setPositiveButton("Sim",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int id) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(ad.geteCommerce()));
                                context.startActivity(browserIntent);
                            }
                        });
        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // no action here
            }
        });
        AlertDialog alert = builder.create();

        // The dialog is shown only when the e-commerce value is neither empty nor the literal text
        // "null", which is how a missing link can arrive as a string.
        if (!ad.geteCommerce().equals("") && !ad.geteCommerce().equals("null"))
            alert.show();
    }

    /**
     * Fills the owner tooltip. The owner name is always set. Group, subgroup, tertiary group,
     * occupation and message are each checked with StringUtils2.isNullOrEmpty, and when a value is
     * absent its label and value views are hidden together so no empty caption remains.
     */
    private void showGroupTooltip(final Anuncio anuncio, View view) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated with a null parent because the AlertDialog becomes the view's container once it
		// is passed to setView.
		View layout = inflater.inflate(R.layout.tooltip_my_group, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setView(layout);

		AlertDialog dialog = builder.create();

        // nomes grupos
        if (StringUtils2.isNullOrEmpty(anuncio.getOwnerGroupName())) {
            layout.findViewById(R.id.tooltip_my_group_txt_group_label).setVisibility(View.GONE);
            layout.findViewById(R.id.tooltip_my_group_txt_group).setVisibility(View.GONE);
        } else {
            ((TextView) layout.findViewById(R.id.tooltip_my_group_txt_group)).setText(anuncio.getOwnerGroupName());
        }
        // owner_name
        ((TextView)layout.findViewById(R.id.tooltip_my_group_txt_owner_name)).setText(anuncio.getOwnerFullName());
        // exibe subgrupo
        if (StringUtils2.isNullOrEmpty(anuncio.getOwnerSubGroupName())) {
			layout.findViewById(R.id.tooltip_my_group_txt_subgroup_label).setVisibility(View.GONE);
			layout.findViewById(R.id.tooltip_my_group_txt_subgroup).setVisibility(View.GONE);
		} else {
            ((TextView) layout.findViewById(R.id.tooltip_my_group_txt_subgroup)).setText(anuncio.getOwnerSubGroupName());
		}

        // exibe grupo terciário
        if (StringUtils2.isNullOrEmpty(anuncio.getOwnerTertiaryGroupName())) {
            layout.findViewById(R.id.tooltip_my_group_txt_tertiary_group_label).setVisibility(View.GONE);
            layout.findViewById(R.id.tooltip_my_group_txt_tertiary_group).setVisibility(View.GONE);
        } else {
            ((TextView) layout.findViewById(R.id.tooltip_my_group_txt_tertiary_group)).setText(anuncio.getOwnerTertiaryGroupName());
        }
        // profissão
        if (StringUtils2.isNullOrEmpty(anuncio.getAdvertiserOcu())) {
            layout.findViewById(R.id.tooltip_my_group_txt_owner_occupation_label).setVisibility(View.GONE);
            layout.findViewById(R.id.tooltip_my_group_txt_owner_occupation).setVisibility(View.GONE);
        } else {
            ((TextView) layout.findViewById(R.id.tooltip_my_group_txt_owner_occupation)).setText(anuncio.getAdvertiserOcu());
        }
        // mensagem do anunciante
        if (StringUtils2.isNullOrEmpty(anuncio.getAdvertiserMesssage())) {
            layout.findViewById(R.id.tooltip_my_group_txt_owner_message_label).setVisibility(View.GONE);
            layout.findViewById(R.id.tooltip_my_group_txt_owner_message).setVisibility(View.GONE);
        } else {
            ((TextView) layout.findViewById(R.id.tooltip_my_group_txt_owner_message)).setText(anuncio.getAdvertiserMesssage());
        }

        // Shown only after every field has been filled or hidden, so the dialog opens in its final
        // state.
        dialog.show();
	}

	/**
	 * The dialog and id parameters are not read; they mirror the click listener arguments so the
	 * lambda can pass them straight through.
	 */
	private void openUrl(String url, DialogInterface dialog, int id) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        context.startActivity(browserIntent);
	}

	/**
	 * DirectionsUrlTask receives the ad's location and produces the route URL. onPostExecute runs
	 * on the UI thread, where it builds and shows the "Sim"/"Não" confirmation.
	 */
	private void showRouteDialog(final Anuncio anuncio, View view) {
		// a tarefa monta a URL da rota fora da thread de interface e abre o diálogo ao terminar
		new DirectionsUrlTask(this.context) {
			@Override
			protected void onPostExecute(String url) {
				// Does nothing when no URL was produced, or when the activity is finishing, since
				// a dialog cannot be attached to a closing activity's window.
				if (url == null || ((BusinessActivity) context).isFinishing()) {
					return;
				}
				final String finalUrl = url;

				LayoutInflater inflater = LayoutInflater.from(context);
				View layout = inflater.inflate(R.layout.redirect, null);

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setView(layout);
				builder.setCancelable(true)
						.setPositiveButton("Sim",
								(dialog, id) -> openUrl(finalUrl, dialog, id));
				builder.setNegativeButton("Não", (dialog, id) -> {
					// no action here
				});
				AlertDialog alert = builder.create();

				alert.show();
			}
		}.execute(anuncio.getLocation());
	}

    /**
     * Uses ACTION_DIAL, which only opens the dialer with the number filled in; the user still
     * places the call.
     */
    private void dialPhone(Uri call, DialogInterface dialog, int id) {
		Intent callIntent = new Intent(Intent.ACTION_DIAL, call);
		context.startActivity(callIntent);
	}

	/**
	 * Turns the stored phone text into a tel: Uri, and shows nothing when no usable number
	 * results.
	 */
	private void showPhoneDialog(Anuncio anuncio, View view){
        final Uri call;
        if(anuncio.getPhone() == null || anuncio.getPhone().equals("null")){
            call = null;
        } else {
            // Without a space, every non-digit is stripped: "51-9999" becomes "tel: 519999". If
            // nothing numeric remains, call stays null.
            if(!anuncio.getPhone().contains(" ")){
                String digits = anuncio.getPhone().replaceAll("[^0-9]", "");
                call = digits.isEmpty() ? null : Uri.parse("tel: " + digits);
            } else {
                // With spaces, exactly two parts are required. "(51) 3333-4444" splits into "(51)"
                // and "3333-4444", giving "tel: 5133334444". Something like "+55 51 3333-4444" has
                // three parts, leaves call null, and no dialog appears.
                String[] phone = anuncio.getPhone().split(" ");
                if(phone.length == 2){
                    call = Uri.parse("tel: " + phone[0].replace("(", "").replace(")", "") + phone[1].replace("-", ""));
                } else {
                    call = null;
                }
            }
        }

        // sem telefone válido não há o que exibir
        if (call == null) {
            return;
        }

		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.redirect, null);

		// The display text comes from the Uri itself: "tel: 5133334444" is shown as "Tel.:
		// 5133334444".
		String text = call.toString().replace("tel:", "Tel.: ");
		TextView tvText = layout.findViewById(R.id.tvMensagem);
		tvText.setText(text);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(layout);
		builder.setCancelable(true)
				.setPositiveButton("Ligar",
						(dialog, id) -> dialPhone(call, dialog, id))
				.setNegativeButton("Fechar", (dialog, id) -> {
                    // no action here
                });
		AlertDialog alert = builder.create();

        alert.show();
	}

	/**
	 * Reuses the passed row when there is one. Otherwise a new LinearLayout is created and the
	 * item layout is inflated into it with attachToRoot true, so the row wraps the item views.
	 */
	@Override
	public View getView(int position, View layout, ViewGroup parent) {
		Anuncio anuncio = getItem(position);
		LinearLayout row = (LinearLayout) layout;
		if (row == null) {
			row = new LinearLayout(getContext());
			String inflater = Context.LAYOUT_INFLATER_SERVICE;
			LayoutInflater li = (LayoutInflater) getContext().getSystemService(inflater);
			li.inflate(this.layoutResId, row, true);
		}

		// se for o último, adiciona margem inferior
		if (count - 1 == position) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, 0, DimensionUtils.dpToPx(context, 20));
			row.setLayoutParams(lp);

		}

		// exibe ou remove o ícone de desconto
		ImageView couponImage = row.findViewById(R.id.imgDesconto);
		// The flags are strings. Only the exact text "true" shows the icon; any other value,
		// including "false", hides it. A click listener is attached only while the icon is
		// visible.
		if(anuncio.getHasCupon().equals("true")){
            couponImage.setVisibility(View.VISIBLE);
			couponImage.setOnClickListener(view -> fetchCoupon(anuncio, view));
		} else {
            couponImage.setVisibility(View.GONE);
		}

		// exibe ou remove o ícone do ecommerce
		ImageView ecommerceImage = row.findViewById(R.id.imgCar);
		if(anuncio.getHasECommerce().equals("true")){
            ecommerceImage.setVisibility(View.VISIBLE);
			ecommerceImage.setOnClickListener(view -> showEcommerceRedirect(anuncio, view));
		} else {
            ecommerceImage.setVisibility(View.GONE);
		}

		// exibe ou remove o ícone de entrega
		ImageView deliveryImage = row.findViewById(R.id.imgDel);
		// The delivery icon is informational only and gets no click handler.
		if (!anuncio.getDelivery().equals("true")) {
			deliveryImage.setVisibility(View.GONE);
		} else {
            deliveryImage.setVisibility(View.VISIBLE);
		}

		// se for do mesmo grupo, coloca o ícone com clique
		ImageView groupImage = (ImageView) row.findViewById(R.id.imgGrupo);
		// For same-group ads, the icon distinguishes a same-subgroup match (subgroup icon) from a
		// group-only match (logo icon). Both variants open the owner tooltip.
		if (anuncio.isSameGroup()) {
			if (anuncio.isSameSubgroup()) {
                groupImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_search_subgroup));
			} else {
                groupImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.logo_icon));
			}
            groupImage.setVisibility(View.VISIBLE);
			// mensagem em tooltip (ao clicar)
			groupImage.setOnClickListener(view -> showGroupTooltip(anuncio, view));
		} else {
            groupImage.setVisibility(View.GONE);
		}

		/* monta os campos view */
		// título
		TextView titulo = row.findViewById(R.id.tvTitle);
		titulo.setText(anuncio.getTitle());
		titulo.setTypeface(null, Typeface.BOLD);

		// imagens para as estrelas
		ImageView startOne = row.findViewById(R.id.imgStart1);
		ImageView startTwo = row.findViewById(R.id.imgStart2);
		ImageView startThree = row.findViewById(R.id.imgStart3);
		ImageView startFour = row.findViewById(R.id.imgStart4);
		ImageView startFive = row.findViewById(R.id.imgStart5);

		// The rate is parsed as an integer, and star n is lit when rate > n - 1. A rate of 3
		// lights stars one to three and dims four and five. Values of 0 or below dim all five, 5
		// or above light all five, and non-numeric text makes parseInt throw
		// NumberFormatException.
		int rate = Integer.parseInt(anuncio.getRate());
		startOne.setImageResource(rate > 0 ? R.drawable.star : R.drawable.star_off);
		startTwo.setImageResource(rate > 1 ? R.drawable.star : R.drawable.star_off);
		startThree.setImageResource(rate > 2 ? R.drawable.star : R.drawable.star_off);
		startFour.setImageResource(rate > 3 ? R.drawable.star : R.drawable.star_off);
		startFive.setImageResource(rate > 4 ? R.drawable.star : R.drawable.star_off);
	
		TextView tipo = row.findViewById(R.id.tvType);
		// Category, address and tags are rendered through Html.fromHtml, so any markup they
		// contain is shown as formatted text.
		tipo.setText(Html.fromHtml(anuncio.getCategory()));

		// distância
		TextView distancia = row.findViewById(R.id.tvDistancia);
		String distance = anuncio.getDistance();
		distancia.setText(distance);

		// endereço
		TextView endereco = row.findViewById(R.id.tvEndereco);
		endereco.setText(Html.fromHtml(anuncio.getAddress()));

		// especialidades
		TextView tags = row.findViewById(R.id.tvEsp);
		tags.setText(Html.fromHtml(anuncio.getTags()));

		// traça rota
		TextView tracarRota = row.findViewById(R.id.tvRota);
		// The route and phone actions are attached on every row. The route task and
		// showPhoneDialog decide afterwards whether a dialog actually appears.
		tracarRota.setOnClickListener(view -> showRouteDialog(anuncio, view));


		// ao clicar, permite chamada
		TextView tele = row.findViewById(R.id.tvTele);
		tele.setOnClickListener(view -> showPhoneDialog(anuncio, view));

		return row;
	}
}
