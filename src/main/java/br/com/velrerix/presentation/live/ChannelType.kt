/*
 * Three channel kinds as plain enum constants, UNKNOWN among them.
 */
package br.com.velrerix.presentation.live

enum class ChannelType {
    STEAMING,
    YOUTUBE,
    UNKNOWN
}
