/*
 * Lists hymns from the API a page at a time, with a delayed search in the action bar.
 * setupRecyclerView, run from onCreate, builds the adapter and scroll listener and starts the
 * first load, and onCreateOptionsMenu later wires the search view. loadHymnals is the single entry
 * point for requests: it picks a loading indicator from offset and meta, replaces any call in
 * flight, and on success either replaces or appends rows. query, offset and meta are the shared
 * paging state, and resetPaging resets them together whenever the query changes.
 */
package br.com.velrerix.presentation.hymnal;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.hymnal.Hymnal;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.adapters.EndlessScrollListener;
import br.com.velrerix.presentation.utils.DrawableUtils;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class HymnalActivity extends BaseOldActivity {

    @BindView(R.id.hymnal_view_root)
    protected View mViewRoot;

    @BindView(R.id.hymnal_rcv_hymns)
    protected PowerfulRecyclerView mRcvHymns;

    private SearchView searchView;
    private EndlessScrollListener scrollListener;
    private HymnalAdapter hymnalAdapter;
    private Call<BaseListResponse<Hymnal>> call;
    /**
     * Used only to delay and cancel search submissions.
     */
    private Handler handler = new Handler();

    /**
     * Offset sent with the next request, where 0 means the first page of the current query.
     */
    private long offset;
    /**
     * Paging metadata of the last successful page. Null means nothing has loaded since the last
     * reset, which makes the next success replace the list rather than append to it.
     */
    private Meta meta;
    /**
     * Trimmed search text, which stays null until a non-empty text is first applied.
     */
    private String query;

    /**
     * Must run before reloading for a new query, because clearing meta and offset makes the next
     * result replace the rows. scrollListener is created in onCreate, before any query can be
     * applied.
     */
    private void resetPaging() {
        meta = null;
        offset = 0;
        scrollListener.resetState();
    }

    private void onSearchFocusChange(View v, boolean hasFocus) {
        // Acts only when focus leaves while no query is applied (null, empty or whitespace-only),
        // and leaves an active search as it is.
        if (!hasFocus && StringUtils.isBlank(query)) {
            searchView.setIconified(true);
        }
    }

    private void openHymnal(Hymnal hymnal) {
        HymnalDetailActivity.start(HymnalActivity.this, hymnal.getId(), hymnal.getTitle());
    }

    private void bindEmptyView(View view) {
        TextView txtEmpty = view.findViewById(R.id.txt_empty);

        // A non-null query selects the message that includes the query text, and null selects the
        // generic one.
        if (query != null) {
            txtEmpty.setText(getString(R.string.hymnal_msg_search_empty, query));
        } else {
            txtEmpty.setText(getString(R.string.hymnal_msg_empty));
        }
    }

    private void onErrorRetry(View view) {
        loadHymnals();
    }

    private void bindErrorView(View view) {
        // The whole error view works as a retry, reloading at the current offset.
        view.setOnClickListener(this::onErrorRetry);
    }

    private void onRetryClicked(View view) {
        loadHymnals();
    }

    private void loadHymnals() {
        // Offset 0 goes through updateLoadState, and a later page only asks the adapter to show
        // loading.
        if (offset == 0) {
            updateLoadState();
        } else {
            hymnalAdapter.showLoading();
        }

        // Only one request is kept in call, so an earlier one is cancelled before its replacement
        // is created.
        if (call != null) {
            call.cancel();
        }

        call = RetrofitClient.create(VelreRixApi.class).getHymnalBook(1L, query, offset);

        CallbackWrapper<BaseListResponse<Hymnal>> callbackWrapper = new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<Hymnal>>() {
            @Override
            public void onSuccess(Call<BaseListResponse<Hymnal>> call, Response<BaseListResponse<Hymnal>> response) {
                // Loading is cleared before the response is inspected, for success and error
                // alike.
                showContentState();

                if (response.isSuccessful()) {
                    BaseListResponse<Hymnal> body = response.body();

                    if (body != null && body.getObjects() != null) {
                        // meta is null only for the first page after a reset, so that page
                        // replaces the rows and every later page appends. For example, a first
                        // page of 20 sets meta, then onLoadMore moves offset to meta's next offset
                        // and the following success appends to those 20.
                        boolean clear = meta == null;
                        hymnalAdapter.updateHymnals(body.getObjects(), clear);
                        meta = body.getMeta();
                    } else {
                        // A successful response without a list clears all rows.
                        hymnalAdapter.updateHymnals(new ArrayList<>(), true);
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<Hymnal>> call, Throwable t) {
                showContentState();

                showError();
            }
        }, this);

        call.enqueue(callbackWrapper);
    }

    private void applyQuery(String text) {
        // Nothing happens when no search was ever applied and the text is null or empty.
        if (query == null && StringUtils2.isNullOrEmpty(text)) {
            return;
        }

        boolean fromNullToValue = query == null && StringUtils2.isNotNullOrEmpty(text);
        // The comparison ignores case. After "Psalm", a text of "psalm" causes no reload, while
        // any other change, including clearing the text, resets paging and reloads.
        boolean hasChanged = !StringUtils.equalsIgnoreCase(query, text);

        if (fromNullToValue || hasChanged) {
            query = text;

            resetPaging();

            loadHymnals();
        }
    }

    private void setupSearchView(MenuItem menuItem) {
        searchView = (SearchView) (menuItem.getActionView());
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(R.string.hymnal_hint_query));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Drops any pending submission and schedules this text 500 ms later, so only the
                // text present after a 500 ms pause is applied. For example, three quick
                // keystrokes post three times, but the first two posts are removed before they
                // run.
                handler.removeCallbacksAndMessages(null);

                handler.postDelayed(() -> {
                    submitQuery(query);
                }, 500);

                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                return false;
            }

            private void submitQuery(String text) {
                // Trimming before the comparison means surrounding spaces never count as a change.
                applyQuery(StringUtils.trim(text));
            }
        });

        searchView.setOnQueryTextFocusChangeListener(this::onSearchFocusChange);
    }

    private void setupRecyclerView() {
        hymnalAdapter = new HymnalAdapter(this::openHymnal);

        // The scroll listener below casts the layout manager to LinearLayoutManager, so this must
        // be set first.
        mRcvHymns.setLayoutManager(new LinearLayoutManager(this));
        mRcvHymns.setAdapter(hymnalAdapter);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        divider.setDrawable(DrawableUtils.getDrawable(this, R.drawable.divider_on_background));

        mRcvHymns.getRecyclerView().addItemDecoration(divider);

        scrollListener = new EndlessScrollListener((LinearLayoutManager) mRcvHymns.getRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads more only when the last page reported a next one, and the offset then
                // comes from meta, not from page or totalItemsCount.
                if (meta != null && meta.hasNext()) {
                    offset = meta.getNextOffset();

                    loadHymnals();
                }
            }
        };

        mRcvHymns.getRecyclerView().addOnScrollListener(scrollListener);

        mRcvHymns.setOnEmptyInflate(this::bindEmptyView);
        mRcvHymns.setOnErrorInflate(this::bindErrorView);

        // The first page is requested as soon as the list is ready, with query still null.
        loadHymnals();
    }

    private void showError() {
        // Returns quietly when the list is no longer bound.
        if (mRcvHymns == null) {
            return;
        }

        // The offset picks the route. A first-page failure goes to mRcvHymns, while a later page
        // keeps its loaded rows and shows an indefinite Snackbar whose action retries the same
        // offset.
        if (offset == 0) {
            mRcvHymns.r();
        } else {
            if (mViewRoot != null) {
                Snackbar.make(mViewRoot, R.string.error_internet_unavailable, Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.label_try_again), this::onRetryClicked).show();
            }
        }
    }

    @Override
    protected void showContentState() {
        // The null checks let this run from a response callback even when the adapter or the list
        // is not set.
        if (hymnalAdapter != null) {
            hymnalAdapter.hideLoading();
        }

        if (mRcvHymns != null) {
            mRcvHymns.f();
        }
    }

    /**
     * Only called for offset 0. With meta null the call goes to mRcvHymns, otherwise the adapter
     * shows loading.
     */
    private void updateLoadState() {
        if (hymnalAdapter != null && mRcvHymns != null) {
            if (meta == null) {
                mRcvHymns.s();
            } else {
                hymnalAdapter.showLoading();
            }
        }
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.hymnal_title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hymnal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();

        setupRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_hymnal, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search view exists only from here on, after onCreate has built the list and the
        // scrollListener that applyQuery relies on.
        setupSearchView(searchItem);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the last request on teardown so its callbacks are not left pending.
        CallCanceller.cancelCalls(call);

        handler.removeCallbacksAndMessages(null);
    }
}
