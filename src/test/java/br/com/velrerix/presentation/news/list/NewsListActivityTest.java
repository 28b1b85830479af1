/*
 * Exercises the news list screen. Its tests cover category filtering with paging, a view model
 * that keeps only the answer to the latest request, and the error view with retry. The first and
 * last tests run against the StandIn server. The middle one drives NewsViewModel directly through
 * a proxy repository whose suspend calls stay pending until the test resumes them.
 */
package br.com.velrerix.presentation.news.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import br.com.velrerix.common.model.Result;
import br.com.velrerix.data.state.PageMeta;
import br.com.velrerix.data.state.PagedList;
import br.com.velrerix.databinding.FragmentNewsBinding;
import br.com.velrerix.domain.repository.NewsRepository;
import br.com.velrerix.format.AppConstants;
import br.com.velrerix.models.News;
import br.com.velrerix.news.usecase.GetNews;
import br.com.velrerix.news.usecase.GetNewsCategories;
import br.com.velrerix.news.usecase.GetNewsPage;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.PagedAdapter;
import br.com.velrerix.presentation.base.components.CategoryType;
import br.com.velrerix.presentation.model.UiState;
import br.com.velrerix.testing.StandIn;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import stubs.server.ApiServer;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    @Rule public StandIn standIn = new StandIn();

    private static FragmentNewsBinding open() {
        FragmentActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ViewGroup content = activity.findViewById(R.id.content_fragment);
        StandIn.await(() -> content.getChildCount() > 0);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /**
     * The PagedAdapter may add a footer row, so it is left out to count news items only: 21
     * adapter rows with a footer means 20 shown.
     */
    private static int shown(FragmentNewsBinding binding) {
        PagedAdapter<?> adapter = (PagedAdapter<?>) binding.rcvNews.getRecyclerView().getAdapter();
        return adapter.getItemCount() - (adapter.hasFooter() ? 1 : 0);
    }

    /**
     * The category bar's first child holds one button per category, indexed by position.
     */
    private static View categoryButton(FragmentNewsBinding binding, int position) {
        return ((ViewGroup) binding.categoryButton.getChildAt(0)).getChildAt(position);
    }

    @Test
    public void filtersByCategoryAndKeepsTheCategoryWhenPaging() throws Exception {
        standIn.logIn();
        Store store = standIn.server().store();
        // Adds 25 published pages in category 2, each linked to the news section through a group
        // page. For i = 1 the url is /news/5/.
        for (int i = 1; i <= 25; i++) {
            JsonObject page = new JsonObject();
            page.addProperty("title", "Missão " + i);
            page.addProperty("url", "/news/" + (4 + i) + "/");
            page.addProperty("published", 1);
            JsonArray categories = new JsonArray();
            categories.add("/api/v1/velrerix_category/2/");
            page.add("categories", categories);
            JsonObject item = new JsonObject();
            // insert returns the stored object, whose resource_uri links the group page to the
            // page.
            item.addProperty("page", store.insert("page", "/api/v1/page/", page).get("resource_uri").getAsString());
            item.addProperty("section", "news");
            item.addProperty("app_active", true);
            item.addProperty("subgroup", "/api/v2/subgroup/1/");
            store.insert("velrerix_group_page", "/api/v2/velrerix_group_page/", item);
        }
        FragmentNewsBinding binding = open();
        // The first page holds 20 rows, and three category buttons must have loaded before any
        // tap.
        StandIn.await(() -> shown(binding) == 20 && ((ViewGroup) binding.categoryButton.getChildAt(0)).getChildCount() == 3);

        categoryButton(binding, 2).performClick();
        StandIn.await(() -> shown(binding) == 20);
        RecyclerView list = binding.rcvNews.getRecyclerView();
        // Scrolling to row 19, the last one shown, loads the next page. 27 means the 25 added here
        // plus 2 the store already has in that category.
        list.scrollToPosition(19);
        StandIn.await(() -> shown(binding) == 27);

        // Switching category replaces the list rather than appending to it, so only that
        // category's 2 remain.
        categoryButton(binding, 1).performClick();
        StandIn.await(() -> shown(binding) == 2);
    }

    /**
     * Two category taps with no wait between, the first one's page answered after the second's: the
     * list's view model keeps the second's page. The stand-in answers in the order asked, and two
     * answers close together reach the list as one, so here a repository that answers when told
     * stands in for the network.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aPageAnsweredAfterTheNextTapIsDropped() {
        // The proxy is called from coroutine code while the test thread polls the size, so a
        // copy-on-write list is used.
        List<Continuation<Object>> asked = new CopyOnWriteArrayList<>();
        // Each repository call stores its last argument, the suspend call's continuation, and
        // returns COROUTINE_SUSPENDED. The call then stays pending until the test resumes it by
        // hand.
        NewsRepository repository = (NewsRepository) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {NewsRepository.class},
                (proxy, method, args) -> {
                    asked.add((Continuation<Object>) args[args.length - 1]);
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                });
        NewsViewModel viewModel = new NewsViewModel(new GetNews(repository), new GetNewsPage(repository), new GetNewsCategories(repository),
                RuntimeEnvironment.getApplication());
        StandIn.await(() -> asked.size() == 2); // the categories and all news
        viewModel.retrieveNewsByCategory(new CategoryType(2L, "Missões", null));
        // The third call is the category-2 request and the fourth is all news, so indexes 2 and 3
        // match them.
        StandIn.await(() -> asked.size() == 3);
        viewModel.retrieveNews();
        StandIn.await(() -> asked.size() == 4);

        PageMeta meta = new PageMeta(20, null, 0, 1);
        List<News> all = Collections.singletonList(new News());
        // The latest request is answered first and the earlier one after it. The result must be
        // the latest one's list.
        asked.get(3).resumeWith(new Result.Success<>(new PagedList<>(meta, all)));
        // A separate list instance, so assertSame can tell the two answers apart.
        asked.get(2).resumeWith(new Result.Success<>(new PagedList<>(meta, Collections.singletonList(new News()))));
        StandIn.await(() -> true);
        assertSame(all, ((UiState.Processed<?>) viewModel.getNewsResult().getValue()).getData());
    }

    @Test
    public void showsTheErrorAndRetries() throws Exception {
        // A free port with nothing listening, so the first load fails, as in the live home retry
        // test.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        AppConstants.baseUrl = "http://127.0.0.1:" + port;
        FragmentNewsBinding binding = open();
        StandIn.await(() -> binding.filterError.getVisibility() == View.VISIBLE);

        ApiServer server = ApiServer.start(port);
        try {
            binding.filterErrorTryAgain.performClick();
            // After the retry, the server store's own 3 news items show and the error view is
            // GONE.
            StandIn.await(() -> shown(binding) == 3 && binding.filterError.getVisibility() == View.GONE);
        } finally {
            server.stop();
        }
    }
}
