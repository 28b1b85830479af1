package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

public abstract class LiveHomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewOne;
    @NonNull
    public final RecyclerView recyclerViewTwo;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final EmptyStateBinding emptyStateInclude;
    @NonNull
    public final ViewErrorBinding liveListInclude;
    @NonNull
    public final LoadingBinding liveHeaderInclude;
    @NonNull
    public final ChannelItemBinding liveChannelInclude;

    protected LiveHomeFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , RecyclerView recyclerViewOne
        , RecyclerView recyclerViewTwo
        , TextView emptyText
        , NestedScrollView scrollView
        , EmptyStateBinding emptyStateInclude
        , ViewErrorBinding liveListInclude
        , LoadingBinding liveHeaderInclude
        , ChannelItemBinding liveChannelInclude
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewOne = recyclerViewOne;
        this.recyclerViewTwo = recyclerViewTwo;
        this.emptyText = emptyText;
        this.scrollView = scrollView;
        this.emptyStateInclude = emptyStateInclude;
        this.liveListInclude = liveListInclude;
        this.liveHeaderInclude = liveHeaderInclude;
        this.liveChannelInclude = liveChannelInclude;
    }

    @NonNull
    public static LiveHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LiveHomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_home_fragment, null, false, bindingComponent);
    }
}
