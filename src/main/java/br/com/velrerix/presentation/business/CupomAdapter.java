/*
 * Builds each row of a coupon list from a CupomDesconto. It inflates the item layout into a fresh
 * LinearLayout or reuses the recycled row, then fills the photo, group badge, two HTML titles,
 * distance and a shortened description. The constructor records the list size and layout id that
 * getView reads, and the last row gets an extra bottom margin.
 */
package br.com.velrerix.presentation.business;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.utils.DimensionUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

/**
 * Adaptador de lista customizado de um cupom de desconto
 */
public class CupomAdapter extends ArrayAdapter<CupomDesconto> {
    /**
     * List size captured once in the constructor; getView compares positions against it to spot
     * the last row.
     */
    int itemCount;
    int itemLayoutId;
    Context context;

    public CupomAdapter(Context context, int itemLayoutResource, List<CupomDesconto> objects) {
        super(context, itemLayoutResource, objects);

        this.itemCount = objects.size();
        this.itemLayoutId = itemLayoutResource;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CupomDesconto cupom = getItem(position);
        LinearLayout cupomView;

        // A new row is a LinearLayout wrapper with the item layout inflated inside it, so the cast
        // in the else branch holds for rows this adapter created.
        if (convertView == null) {
            cupomView = new LinearLayout(getContext());
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(itemLayoutId, cupomView, true);
        } else {
            cupomView = (LinearLayout) convertView;
        }

        // Only the final row, position itemCount-1, gets a 20dp bottom margin; with 5 coupons that
        // is position 4.
        if ((itemCount-1) == position) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, DimensionUtils.dpToPx(this.context, 20));
            cupomView.setLayoutParams(layoutParams);
        }

        ImageView imageView = (ImageView) cupomView.findViewById(R.id.imgPhoto);

        // Rows without an image URL hide the photo with INVISIBLE rather than GONE, so the photo
        // slot keeps its space in the row.
        if (StringUtils2.isNotNullOrEmpty(cupom.getImage())) {
            imageView.setVisibility(View.VISIBLE);

            GlideRequestsProvider
                .withContext(getContext())
                .load(cupom.getImage())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate()
                .into(imageView);
        }
        else {
            imageView.setVisibility(View.INVISIBLE);
        }

        ImageView iconeGrupo = (ImageView) cupomView.findViewById(R.id.imgGrupo);

        // The badge shows only for coupons in the same group: the subgroup icon when the subgroup
        // matches too, otherwise the logo; GONE removes its space.
        if (cupom.isSameGroup()) {
            if(cupom.isSameSubgroup()) {
                iconeGrupo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_search_subgroup));
            }
            else {
                iconeGrupo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.logo_icon));
            }

            iconeGrupo.setVisibility(View.VISIBLE);
        }
        else {
            iconeGrupo.setVisibility(View.GONE);
        }

        TextView textView = (TextView) cupomView.findViewById(R.id.tvTitle);

        textView.setText(Html.fromHtml(cupom.getAdTitle()));

        textView = (TextView) cupomView.findViewById(R.id.tvPromocao);
        textView.setText(Html.fromHtml(cupom.getTitle()));

        textView = (TextView) cupomView.findViewById(R.id.tvDistancia);
        textView.setText(cupom.getDistance());

        textView = (TextView) cupomView.findViewById(R.id.tvRules);

        // Descriptions of 25 characters or more are cut to their first 25 and get ... appended, so
        // a 40-character text shows 25 characters plus the dots; an exactly 25-character text also
        // gets the dots.
        if (cupom.getDescription().length()>=25)
            textView.setText(Html.fromHtml(cupom.getDescription().substring(0, 25)+"..."));
        else
            textView.setText(Html.fromHtml(cupom.getDescription()));

        return cupomView;
    }
}
