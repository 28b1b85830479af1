/*
 * Application entry point that sets up local storage, starts Koin with the app's modules and two
 * string properties, and registers six EventBus subscribers that live as long as the process. The
 * companion's logout wipes the stored preferences and then broadcasts a note-cache clear event to
 * those subscribers.
 */
package br.com.velrerix

import android.app.Application
import br.com.velrerix.audio.events.AudioEventHandler
import br.com.velrerix.audio.events.BibleDownloadSubscriber
import br.com.velrerix.audio.events.CacheResetSubscriber
import br.com.velrerix.audio.events.NotesSyncSubscriber
import br.com.velrerix.audio.events.SubGroupSubscriber
import br.com.velrerix.audio.events.UserUpdateSubscriber
import br.com.velrerix.audio.events.messages.NoteCacheClearEvent
import br.com.velrerix.data.di.repositoryModules
import br.com.velrerix.data.network.service.getServiceModule
import br.com.velrerix.domain.di.facadeModules
import br.com.velrerix.domain.di.useCaseModules
import br.com.velrerix.format.PreferencesWrapper
import br.com.velrerix.presentation.di.viewModelModules
import de.greenrobot.event.EventBus
import io.paperdb.Paper
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class VelreRixApp : Application() {

    override fun onCreate() {
        super.onCreate()

        PreferencesWrapper.initPreferences(this)
        Paper.init(this)

        startKoin {
            // Definitions that call androidApplication() or androidContext() only work once this
            // line has run, so it must stay ahead of any resolution.
            androidContext(this@VelreRixApp)
            // Both property values are passed as strings, so any definition that reads them
            // receives a String.
            properties(mapOf("donation.bankAccount.count" to "2", "home.pro.totalLastPreaches" to "10"))
            modules(getServiceModule(), repositoryModules, useCaseModules, facadeModules, viewModelModules)
        }

        val bus = EventBus.getDefault()
        // Each subscriber is a fresh instance registered once on the default bus and never
        // unregistered here.
        listOf(AudioEventHandler(), BibleDownloadSubscriber(), CacheResetSubscriber(), NotesSyncSubscriber(),
            SubGroupSubscriber(), UserUpdateSubscriber()).forEach { bus.register(it) }
    }

    companion object {
        /** Clears the stored session: token, user, church and the user's notes. */
        @JvmStatic
        fun logout() {
            // Preferences are cleared before the event is posted, so a subscriber that reads them
            // while handling this event already sees them empty.
            PreferencesWrapper.getInstance().clear()
            EventBus.getDefault().post(NoteCacheClearEvent())
        }
    }
}
