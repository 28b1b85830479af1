/*
 * Builds résumé list rows from Curriculo objects the same way as the coupon list. It wraps the
 * inflated item layout in a LinearLayout or reuses the recycled row, and adds a bottom margin to
 * the last row. It then fills a group badge, a bold name, a bold area label with the desired area,
 * and a profile summary capped at 110 characters.
 */
package br.com.velrerix.presentation.business;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.velrerix.models.Curriculo;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.DimensionUtils;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

/**
 * Adaptador de lista customizado de um Curriculo
 */
public class CurriculoAdapter extends ArrayAdapter<Curriculo> {
    int itemCount;
    int itemLayoutId;
    Context context;

    public CurriculoAdapter(Context context, int itemLayoutResource, List<Curriculo> objects) {
        super(context, itemLayoutResource, objects);

        this.itemCount = objects.size();
        this.itemLayoutId = itemLayoutResource;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Curriculo anuncio = getItem(position);
        LinearLayout anuncioView;

        if (convertView == null) {
            anuncioView = new LinearLayout(getContext());
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(itemLayoutId, anuncioView, true);
        } else {
            anuncioView = (LinearLayout) convertView;
        }

        // The last row (position itemCount-1) gets a 20dp bottom margin; unlike the coupon list,
        // the width here is WRAP_CONTENT.
        if ((itemCount-1) == position) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, DimensionUtils.dpToPx(this.context, 20));
            anuncioView.setLayoutParams(layoutParams);
        }

        ImageView iconeGrupo = (ImageView) anuncioView.findViewById(R.id.imgGrupo);

        // Badge only for résumés in the same group: the subgroup icon if the subgroup matches as
        // well, the logo otherwise, and GONE when the group differs.
        if (anuncio.isSameGroup()) {
            if(anuncio.isSameSubgroup()) {
                iconeGrupo.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_search_subgroup));
            }
            else {
                iconeGrupo.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.logo_icon));
            }

            iconeGrupo.setVisibility(View.VISIBLE);
        }
        else {
            iconeGrupo.setVisibility(View.GONE);
        }

        TextView textView = (TextView) anuncioView.findViewById(R.id.tvNome);
        // Passing the current typeface with BOLD keeps its family and adds bold; the area label
        // below only receives the style, no text is set on it here.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        textView.setText(Html.fromHtml(anuncio.getNome()));
        textView = (TextView) anuncioView.findViewById(R.id.tvAreaLabel);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        textView = (TextView) anuncioView.findViewById(R.id.tvArea);
        textView.setText(Html.fromHtml(anuncio.getDesiredArea()));

        textView = (TextView) anuncioView.findViewById(R.id.tvResumo);
        // Profiles of up to 110 characters are shown whole; longer ones are cut to the first 110
        // with no ellipsis, so a 150-character profile shows characters 0 to 109.
        if (anuncio.getProfile().length()<=110)
            textView.setText(Html.fromHtml(anuncio.getProfile()));
        else
            textView.setText(Html.fromHtml((String)anuncio.getProfile().subSequence(0, 110)));

        return anuncioView;
    }
}
