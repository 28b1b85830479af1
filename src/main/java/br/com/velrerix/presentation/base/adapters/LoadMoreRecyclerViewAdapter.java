package br.com.velrerix.presentation.base.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public abstract class LoadMoreRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean loadingShown;

    public void hideLoading() {
        if (loadingShown) {
            loadingShown = false;
            notifyItemRemoved(getDataItemCount());
        }
    }

    public boolean isLoadingShown() {
        return loadingShown;
    }

    @Override
    public int getItemCount() {
        return loadingShown ? getDataItemCount() + 1 : getDataItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return loadingShown && position >= getDataItemCount() ? 1 : 0;
    }

    public void showLoading() {
        if (!loadingShown) {
            loadingShown = true;
            notifyItemInserted(getDataItemCount());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).mContainerLoading.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ((LoadingViewHolder) holder).mContainerLoading.setLayoutParams(params);
            ((LoadingViewHolder) holder).mContainerLoading.requestLayout();
            ((LoadingViewHolder) holder).mTxtLoading.setVisibility(View.GONE);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params1.setMargins(0, 0, 0, 0);
            ((LoadingViewHolder) holder).mPgbLoading.setLayoutParams(params1);
        } else {
            bindItem(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_load, parent, false);
            return new LoadingViewHolder(view);
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    /**
     * Retorna o tamanho dos itens de dados (desconsiderando o tamanho da view de Load). Deve
     * retornar um size consistente com quantidade de itens retornada em getItemCount().
     *
     * @return - quantidade de itens de dados.
     */
    protected abstract int getDataItemCount();

    /**
     * Bind um view holder de item com a posição informada.
     *
     * @param holder - view holder a ser preenchida.
     * @param position - posição a ser preenchida.
     */
    protected abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    /**
     * Cria um view holder de item com o tipo de view informado.
     *
     * @param parent - a viewgroup pai na qual será injetado o view holder.
     * @param viewType - tipo da view a ser criada.
     * @return - view holder criada.
     */
    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_container_load)
        protected LinearLayout mContainerLoading;

        @BindView(R.id.txt_load)
        protected TextView mTxtLoading;

        @BindView(R.id.pgb_load)
        protected ProgressBar mPgbLoading;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
