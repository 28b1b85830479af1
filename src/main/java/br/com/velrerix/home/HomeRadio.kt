/*
 * One radio entry: an integer id with a nullable title, image and url.
 */
package br.com.velrerix.home

data class HomeRadio(val id: Int, val title: String?, val image: String?, val url: String?) {
    override fun toString(): String {
        return "HomeRadio(id=$id, title=$title, image=$image, url=$url)"
    }
}
