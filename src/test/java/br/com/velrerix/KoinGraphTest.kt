/*
 * Resolves each definition in the Koin graph once, so a missing binding or a mismatched parameter
 * list fails a unit test. Robolectric creates the Application, which starts Koin, before the test
 * reads GlobalContext. The test first checks that five known types are among the collected
 * definitions, then asks Koin for every one, with parameters from a map keyed by class or an empty
 * list.
 */
package br.com.velrerix

import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.domain.repository.ConfigRepository
import br.com.velrerix.facade.DonationUseCases
import br.com.velrerix.news.usecase.GetNews
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingViewModel
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel
import br.com.velrerix.presentation.live.ChannelType
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel
import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel
import br.com.velrerix.presentation.news.list.NewsViewModel
import java.util.Calendar
import kotlin.reflect.KClass
import br.com.velrerix.testing.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** Walks every definition Koin holds once VelreRixApp has started it, as checkModules does. */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @get:Rule
    val standIn = StandIn()

    @OptIn(KoinInternal::class)
    @Test
    fun everyDefinitionOfEveryModuleResolves() {
        // GlobalContext.get throws when no Koin has been started, so this line also fails if the
        // Application never started one.
        val koin = GlobalContext.get()
        val meeting = ReportCellMeetingUI(1, "", Calendar.getInstance(), "", "", "", "", false, false, 0, "", "",
            emptyList(), emptyList(), null, "", "", "", 1, "/api/v1/cell/1/", "")
        val status = ReportCellMeetingRegisterMemberStatus.PARTICIPANT
        // Definitions read these values in the order given, as with ReportCellMeetingViewModel's
        // Long, String and Int; a class absent from this map gets an empty parametersOf().
        val parameters = mapOf<KClass<*>, DefinitionParameters>(
            LiveDetailViewModel::class to parametersOf(LiveChannelUI("", ChannelType.YOUTUBE, "", null, null, null, false, null, false)),
            LiveDetailAskForPrayerViewModel::class to parametersOf(true),
            ReportCellMeetingViewModel::class to parametersOf(1L, "", 0),
            ReportCellMeetingDetailViewModel::class to parametersOf(meeting),
            ReportCellMeetingCancelViewModel::class to parametersOf(meeting),
            ReportCellMeetingRegisterViewModel::class to parametersOf(meeting, 1),
            MaterialCellDetailViewModel::class to parametersOf(null, "/api/v1/cell_materials/1/", ""),
            ReportCellMeetingRegisterAddMemberViewModel::class to parametersOf(status, meeting),
            ReportCellMeetingRegisterSearchMemberViewModel::class to parametersOf(status, meeting),
        )
        val definitions = koin.scopeRegistry.scopeDefinitions.values.flatMap { it.definitions }

        // Without this check an empty or partial definition list would let the forEach pass while
        // checking nothing; the five types come from different packages of the graph.
        assertTrue(listOf(GeneralService::class, ConfigRepository::class, GetNews::class, DonationUseCases::class, NewsViewModel::class)
            .all { type -> definitions.any { it.primaryType == type } })
        // Each get creates the instance, so any missing dependency or unusable parameter throws
        // and fails the test; the cast is needed because primaryType is a KClass of unknown type.
        @Suppress("UNCHECKED_CAST")
        definitions.forEach { koin.get(it.primaryType as KClass<Any>, it.qualifier) { parameters[it.primaryType] ?: parametersOf() } }
    }
}
