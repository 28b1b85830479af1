package br.com.velrerix.binding

interface Refreshable {

	/**
	 * Method to refresh the content
	 **/
	fun refresh()
}
