/*
 * Declares the root LinearLayout, the included ask-for-prayer binding and the toolbar of the
 * prayer request screen as public fields, filled by FragmentHomePrayerRequestBindingImpl.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomePrayerRequestBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LiveDetailAskForPrayerFragmentBinding askForPrayerInclude;
    @NonNull
    public final Toolbar toolbar;

    protected FragmentHomePrayerRequestBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , LiveDetailAskForPrayerFragmentBinding askForPrayerInclude
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        // The root field holds the rootLayout argument, not the root View that is handed to the
        // superclass.
        this.root = rootLayout;
        this.askForPrayerInclude = askForPrayerInclude;
        this.toolbar = toolbar;
    }

}
