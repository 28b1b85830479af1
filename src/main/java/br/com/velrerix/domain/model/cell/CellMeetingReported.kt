/*
 * Report of a meeting: presence and acceptedJesus lists of strings plus an observation.
 */
package br.com.velrerix.domain.model.cell

data class CellMeetingReported(
    val isReported: Boolean,
    val presenceList: List<String>,
    val acceptedJesusList: List<String>,
    val observation: String,
)
