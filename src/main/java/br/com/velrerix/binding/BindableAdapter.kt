package br.com.velrerix.binding

interface BindableAdapter<T> {

	/**
	 * Method to bind a model T to a view
	 **/
	fun bind(item: T)
}
